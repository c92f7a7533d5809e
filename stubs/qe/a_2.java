/*
 * Minimal stand-in for kotlin.collections.AbstractCollection under its shortened name, reached
 * only by a library branch of app.callback.DispatchLambda (kind 3, its toString of elements).
 */
package qe;

public abstract class a_2 {
}
