/*
 * Stand-in for RxJava's scheduler pool registry (package-private in the served RxJava) under a
 * renamed name, which app.core.SdkTask's purge branch walks (a merged class; no job of the app
 * runs through it): the executors it holds.
 */
package player;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class CameraPlayer {
    public static final Map<ScheduledThreadPoolExecutor, Object> executors = new ConcurrentHashMap<>();

    private CameraPlayer() {
    }
}
