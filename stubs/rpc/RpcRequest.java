/*
 * Stand-in for a renamed Play-services (cloud messaging) Rpc request that i1_2 (a merged class)
 * names in a library branch; no job of the app runs through it. fail() ends a pending request with
 * an error and tells whether it was still pending.
 */
package rpc;

import java.io.IOException;

public class RpcRequest {
    private boolean done;
    public IOException error;

    public synchronized boolean fail(IOException e) {
        if (done) {
            return false;
        }
        done = true;
        error = e;
        return true;
    }
}
