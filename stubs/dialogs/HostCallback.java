/*
 * Stand-in for a DialogX lifecycle callback as i1_2 (a merged class) names it in a library branch
 * (DialogX keeps it internal); no job of the app runs through it. attach(host) binds it to the
 * host it watches.
 */
package dialogs;

public class HostCallback {
    public final int kind;
    public final Object target;
    public DialogHost host;

    public HostCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void attach(DialogHost host) {
        this.host = host;
    }
}
