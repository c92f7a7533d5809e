/*
 * Stand-in for a DialogX dialog's view holder bound to its host as i1_2 (a merged class) names it
 * in a library branch (DialogX keeps it internal); no job of the app runs through it.
 * applyPendingState() moves the host's pending state (above -1) into effect.
 */
package dialogs;

public class DialogLayoutImpl extends DialogLayout {
    public final DialogHost host;

    public DialogLayoutImpl(DialogHost host) {
        this.host = host;
    }

    public void applyPendingState() {
        host.state = host.pendingState;
        host.pendingState = -1;
    }
}
