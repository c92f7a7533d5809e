package app.tasks;

/**
 * Stand-in for the owner of a library timer merged into app.player.OsdTimeTask (its other kind);
 * the library is unknown and nothing in the app creates that kind, so it is empty.
 */
public interface TaskOwner {
}
