/*
 * Stand-in for a renamed Play-services Tasks completion listener that i1_2 (a merged class) names in
 * a library branch; no job of the app runs through it.
 */
package rpc;

public interface CompletionCallback {
    void complete();
}
