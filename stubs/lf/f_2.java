/*
 * Minimal stand-in for a kotlin.text helper under its shortened name, reached only by a library
 * branch of app.callback.DispatchLambda (kind 2): d gives the entry at an index.
 */
package lf;

public interface f_2 {
    Object d(int index);
}
