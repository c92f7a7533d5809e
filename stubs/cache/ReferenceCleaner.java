/*
 * Stand-in for a renamed resource cache's reference cleaner that i1_2 (a merged class) names in a
 * library branch; no job of the app runs through it. queue = where cleared references arrive;
 * cleanUp() drops a cleared reference's entry.
 */
package cache;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tracking.TrackedReference;

public class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Map<Object, TrackedReference> active = new ConcurrentHashMap<>();

    public void cleanUp(TrackedReference reference) {
        active.remove(reference.key, reference);
    }
}
