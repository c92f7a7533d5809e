package app.tasks;

/**
 * Stand-in for the close step of a library timer merged into app.player.OsdTimeTask (its other
 * kind); the library is unknown and nothing in the app creates that kind, so it does nothing.
 */
public final class CloseTask implements Runnable {
    public final TaskOwner owner;
    public final int mode;

    public CloseTask(TaskOwner owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
    }
}
