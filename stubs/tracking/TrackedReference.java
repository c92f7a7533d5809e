/*
 * Stand-in for a renamed weak reference of a resource cache that i1_2 (a merged class) names in a
 * library branch; no job of the app runs through it. key = what the cache holds it under.
 */
package tracking;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class TrackedReference extends WeakReference<Object> {
    public final Object key;

    public TrackedReference(Object key, Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
        this.key = key;
    }
}
