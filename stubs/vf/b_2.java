/*
 * Minimal stand-in for a kotlinx.coroutines internal under its shortened name: the marker
 * argument of app.callback.DispatchLambda's kind-6 constructor.
 */
package vf;

public final class b_2 {
}
