/*
 * Stand-in for a DialogX dialog's view holder as i1_2 (a merged class) names it in a library
 * branch (DialogX keeps it internal); no job of the app runs through it. rootLayout = its root
 * view, owner = the dialog.
 */
package dialogs;

import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;

public class DialogLayout {
    public DialogXBaseRelativeLayout rootLayout;
    public TaskOwner owner;
}
