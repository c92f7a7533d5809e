/*
 * Stand-in for kotlinx.coroutines' Android HandlerContext under its shortened name (t = its
 * handler), for the branch of app.callback.MixedActionLambda that cancels a posted block.
 */
package of;

import android.os.Handler;

public final class c_2 {
    public final Handler t;

    public c_2(Handler handler) {
        this.t = handler;
    }
}
