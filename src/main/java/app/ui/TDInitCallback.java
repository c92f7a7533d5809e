package app.ui;

/**
 * Marks the screen that asked for the TD SDK token to be set (MyApplication.setTdToken): with one,
 * TaskRunner also logs the init code under that screen's tag.
 */
public interface TDInitCallback {
}
