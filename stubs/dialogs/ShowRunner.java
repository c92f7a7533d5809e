/*
 * Stand-in for a DialogX show task as i1_2 (a merged class) names it in a library branch (DialogX
 * keeps it internal); no job of the app runs through it. layout = the view holder being shown.
 */
package dialogs;

public class ShowRunner {
    public Object layout;
}
