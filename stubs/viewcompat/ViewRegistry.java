/*
 * Stand-in for a renamed androidx.core ViewCompat map that i1_2 (a merged class) names in a library
 * branch; no job of the app runs through it.
 */
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
