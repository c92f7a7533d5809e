/*
 * Stand-in for DialogX's running-dialog list upkeep as i1_2 (a merged class) names it in a library
 * branch (DialogX keeps it internal); no job of the app runs through it. refresh() drops the
 * dialogs that have finished from the open list.
 */
package dialogs;

public class DialogStack {
    public void refresh() {
        if (TaskOwner.openDialogs != null) {
            TaskOwner.openDialogs.removeIf(dialog -> dialog.finished);
        }
    }
}
