package app.logging;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/** Shows a message in a snackbar at the foot of a screen. */
public final class SnackbarHelper {

    /** Which job this instance does: 3 is the Dahua SDK's disconnect callback (MainThreadHolder). */
    public final int kind;

    public SnackbarHelper(int kind) {
        this.kind = kind;
    }

    private static SnackbarHelper instance;

    /** The one instance the Lechange SDK's log cache and upload task check for. */
    public static synchronized SnackbarHelper getInstance() {
        if (instance == null) {
            instance = new SnackbarHelper(0);
        }
        return instance;
    }

    /** The text wraps to at most maxLines lines. Does nothing without a view. */
    public static void show(View view, String message, int textColor, int backgroundColor, int maxLines) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(backgroundColor);
        TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (text != null) {
            text.setTextColor(textColor);
            text.setMaxLines(maxLines);
        }
        snackbar.show();
    }
}
