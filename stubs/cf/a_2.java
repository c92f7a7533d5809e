/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function0 under its shortened name (a = invoke): a
 * value supplier, here the initializer that pe.i_2 runs once.
 */
package cf;

public interface a_2 {
    Object a();
}
