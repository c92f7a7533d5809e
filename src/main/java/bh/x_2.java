/*
 * Runs when a stream's timeout fires: k cancels the stream with CANCEL and then, unless a ping on
 * the stream's connection is still unanswered, counts a new ping as sent, sets a deadline one
 * second ahead, and schedules the ping task on the connection's queue. l throws a
 * SocketTimeoutException when the inherited i() returns true.
 */
package bh;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class x_2 extends kh.b_2 {
    public final y_2 n;

    public x_2(y_2 stream) {
        n = stream;
    }

    @Override
    public final IOException j(IOException e) {
        return new SocketTimeoutException("timeout");
    }

    @Override
    public final void k() {
        n.g(a_2.CANCEL);
        q_2 connection = n.s;
        synchronized (connection) {
            long received = connection.E;
            long sent = connection.D;
            // A ping is still waiting for its answer.
            if (received < sent) {
                return;
            }
            // Marking the ping as sent under the lock makes sent exceed received, so a second
            // timeout before the answer returns early instead of queuing another ping; the
            // deadline is now plus 1,000,000,000 ns.
            connection.D = sent + 1L;
            connection.F = System.nanoTime() + 1000000000;
        }
        xg.c_2.c(connection.y, df.j_2.n(new StringBuilder(), connection.t, " ping"), new ab.a_2(2, connection));
    }

    public final void l() {
        if (i()) {
            throw sneakyThrow(j(null));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
