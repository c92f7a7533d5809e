/*
 * Minimal stand-in for androidx.collection's ArrayMap as the MediaBrowser branch of
 * android.support.v4.media.b_2 uses it (subscriptions by media id); hands on to a HashMap.
 */
package collection;

import java.util.HashMap;

public final class SimpleMap extends HashMap<Object, Object> {
    public SimpleMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}
