/*
 * Stand-in for a renamed library entry that app.core.EventCache (a merged class) keeps in
 * priority order in its library branch; no job of the app runs through it: the entry's source
 * and that source's priority.
 */
package priority;

public final class PrioritizedItem {
    public Source source;

    public static final class Source {
        public int priority;
    }
}
