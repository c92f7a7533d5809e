/*
 * Minimal stand-in for Firebase Sessions' session data under its shortened name, reached only by
 * the corruption branch of app.callback.DispatchLambda: a fresh value replacing corrupt data.
 */
package za;

public final class e0_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public e0_2(Object sessionDetails, Object previous, Object extra) {
        this.a = sessionDetails;
        this.b = previous;
        this.c = extra;
    }
}
