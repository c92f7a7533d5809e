/*
 * Stand-in for DialogX's BaseDialog as i1_2 (a merged class) names it in a library branch (DialogX
 * keeps it internal); no job of the app runs through it. openDialogs = the dialogs showing;
 * finished = this one has finished dismissing.
 */
package dialogs;

import android.view.View;

import java.util.List;

public class TaskOwner {
    public static List<TaskOwner> openDialogs;
    public boolean finished;
    public View dialogView;

    public View getDialogView() {
        return dialogView;
    }
}
