package app.logging;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/** Shows a message in a snackbar at the foot of a screen. */
public final class SnackbarHelper {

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
