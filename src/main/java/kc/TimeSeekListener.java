package kc;

/**
 * Receives a time the user picked, in milliseconds: from the date picker (its config's n) and from
 * the playback time bar once it is released.
 */
public interface TimeSeekListener {
    void onDateSet(long millis);
}
