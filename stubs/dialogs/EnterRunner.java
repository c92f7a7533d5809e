/*
 * Stand-in for a DialogX enter-animation task as i1_2 (a merged class) names it in a library
 * branch (DialogX keeps it internal); no job of the app runs through it. listener.layout = the
 * view holder it ends on.
 */
package dialogs;

public class EnterRunner {
    public final Listener listener = new Listener();

    public static class Listener {
        public Object layout;
    }
}
