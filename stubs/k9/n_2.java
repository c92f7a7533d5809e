/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. The stored rollout assignments: b(list) stores a changed
 * list and tells whether it changed; a() gives the stored list.
 */
package k9;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    private List stored = new ArrayList();

    public final synchronized boolean b(List list) {
        if (stored.equals(list)) {
            return false;
        }
        stored = new ArrayList(list);
        return true;
    }

    public final synchronized List a() {
        return new ArrayList(stored);
    }
}
