/*
 * Stand-in for kotlin.Unit under its shortened name: a is the single value that lambdas and
 * coroutine bodies return when they have nothing to return.
 */
package pe;

public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
