/*
 * Minimal stand-in for a kotlinx.coroutines internal (a waiting continuation, f = resume) under
 * its shortened name, reached only by a library branch of app.callback.DispatchLambda (kind 6).
 */
package vf;

public interface c_2 {
    void f(Object value);
}
