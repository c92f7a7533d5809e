package app.popup;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * A short tip shown over the current screen: the message stays for the given duration (a long
 * toast from 2 seconds up, else a short one). It may be shown from any thread: the toast is posted
 * to the main thread.
 */
public final class TipPopup {
    private int message;
    private long duration;

    public void setMessage(int message) {
        this.message = message;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(Utils.getApp(), message, duration >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
