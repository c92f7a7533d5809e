/*
 * Minimal stand-in for Firebase Sessions' session-data serializer under its shortened name (a =
 * the source of a fresh value), reached only by the corruption branch of
 * app.callback.DispatchLambda.
 */
package za;

public final class f0_2 {
    public final Source a;

    public f0_2(Source source) {
        this.a = source;
    }

    /** Gives a fresh value; its argument is the previous one, or null. */
    public interface Source {
        Object a(Object previous);
    }
}
