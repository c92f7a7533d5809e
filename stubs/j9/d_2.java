/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. The core's workers: b runs the tasks handed to a().
 */
package j9;

public final class d_2 {
    public final Worker b = new Worker();

    public static final class Worker {
        public final void a(Runnable task) {
            task.run();
        }
    }
}
