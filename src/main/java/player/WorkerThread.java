package player;

/**
 * The thread an EZ player tile starts its live view on, so the cloud player's start does not
 * block the UI thread.
 */
public final class WorkerThread extends Thread {
    public WorkerThread(Runnable task) {
        super(task, "WorkerThread");
    }
}
