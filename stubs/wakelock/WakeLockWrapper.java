/*
 * Stand-in for a renamed Play-services stats WakeLock that i1_2 (a merged class) names in a library
 * branch; no job of the app runs through it. heldCount counts acquisitions; acquisitions by key are
 * cleared apart from it.
 */
package wakelock;

import java.util.HashMap;
import java.util.Map;

public class WakeLockWrapper {
    public final Object lock = new Object();
    public final String tag;
    public int heldCount;
    private final Map<String, Integer> acquisitions = new HashMap<>();

    public WakeLockWrapper(String tag) {
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return heldCount > 0;
        }
    }

    public void clearAcquisitions() {
        synchronized (lock) {
            acquisitions.clear();
        }
    }

    public void release() {
        synchronized (lock) {
            if (heldCount > 0) {
                heldCount--;
            }
        }
    }
}
