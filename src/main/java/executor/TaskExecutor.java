package executor;

import android.content.Context;
import android.os.Handler;

/**
 * Runs tasks on the application's main thread. init binds it to the main looper of the
 * application; post queues a task there.
 */
public final class TaskExecutor {

    private static Handler handler;

    private TaskExecutor() {
    }

    public static void init(Context context) {
        handler = new Handler(context.getApplicationContext().getMainLooper());
    }

    public static boolean post(Runnable task) {
        return handler.post(task);
    }
}
