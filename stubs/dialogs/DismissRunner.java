/*
 * Stand-in for a DialogX dismiss task as i1_2 (a merged class) names it in a library branch
 * (DialogX keeps it internal); no job of the app runs through it. controller.dialog = the dialog
 * being dismissed.
 */
package dialogs;

public class DismissRunner {
    public final Controller controller = new Controller();

    public static class Controller {
        public Object dialog;
    }
}
