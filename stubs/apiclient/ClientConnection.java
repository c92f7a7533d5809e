/*
 * Stand-in for a renamed Play-services GoogleApiManager client connection that i1_2 (a merged class)
 * names in a library branch; no job of the app runs through it. client = the Api.Client it drives;
 * processPending() runs the calls queued while it was connecting.
 */
package apiclient;

import java.util.ArrayDeque;
import java.util.Queue;

public class ClientConnection {
    public final Object client;
    public final Queue<Runnable> pending = new ArrayDeque<>();

    public ClientConnection(Object client) {
        this.client = client;
    }

    public void processPending() {
        Runnable call;
        while ((call = pending.poll()) != null) {
            call.run();
        }
    }
}
