/*
 * Stand-in for a DialogX hide task as i1_2 (a merged class) names it in a library branch (DialogX
 * keeps it internal); no job of the app runs through it. layout = the view holder being hidden.
 */
package dialogs;

public class HideRunner {
    public DialogLayoutImpl layout;
}
