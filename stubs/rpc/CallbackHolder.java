/*
 * Stand-in for a renamed Play-services Tasks listener holder that i1_2 (a merged class) names in a
 * library branch; no job of the app runs through it. callback is completed under lock.
 */
package rpc;

public class CallbackHolder {
    public final Object lock = new Object();
    public CompletionCallback callback;
}
