package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.BaseAdapter;

/**
 * Main-thread handler of a list adapter: any message redraws the adapter's rows, so updateItems
 * may be called from any thread. An owner that is a Handler.Callback (the playback time bar) gets
 * the message itself.
 */
public final class d_2 extends Handler {
    public final Object owner;
    /** A weak reference a Lechange SdkCore hands its holder (owner 1). */
    public Object b;

    public d_2(Object owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner instanceof BaseAdapter) {
            ((BaseAdapter) owner).notifyDataSetChanged();
        } else if (owner instanceof Handler.Callback) {
            ((Handler.Callback) owner).handleMessage(msg);
        }
    }
}
