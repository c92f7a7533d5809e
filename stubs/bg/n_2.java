/*
 * Minimal stand-in for kotlinx.serialization's generated serial descriptor under its shortened
 * name (e = element names, j = element descriptor, a = serial name), reached only by a library
 * branch of app.callback.DispatchLambda (kind 1).
 */
package bg;

public abstract class n_2 {
    public final String[] e;

    protected n_2(String[] elementNames) {
        this.e = elementNames;
    }

    public abstract n_2 j(int index);

    public abstract String a();
}
