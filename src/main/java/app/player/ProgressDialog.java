/*
 * Builds a progress dialog from R.layout.progress_dialog in the constructor, checks that the
 * progress bar and message views exist, and keeps them in a ChannelItemBinding. onCreate sets the
 * binding root as the content view, and setMessage writes straight into the message view.
 */
package app.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import binding.ChannelItemBinding;
import app.viewbinding.ViewBinder;

import tw.norvatia.ICMS.R;

/**
 * Dialog showing a progress bar and a message. The message view is held as the binding's name view.
 */
public final class ProgressDialog extends AlertDialog {
    public final ChannelItemBinding binding;

    public ProgressDialog(Activity activity) {
        super(activity, 0);
        View inflate = getLayoutInflater().inflate(R.layout.progress_dialog, null, false);
        // i tracks which view ID is being checked, so the exception below names the first view
        // that is missing.
        int i = R.id.progressbar;
        ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(inflate, R.id.progressbar);
        if (progressBar != null) {
            i = R.id.tv_message;
            TextView textView = (AppCompatTextView) ViewBinder.findChildViewById(inflate, R.id.tv_message);
            if (textView != null) {
                binding = new ChannelItemBinding((RelativeLayout) inflate, textView, 21, false);
                textView.getText().toString();
                return;
            }
        }
        // Reached when either required view is absent; the dialog cannot be built without both.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setMessage(CharSequence charSequence) {
        // A null message fails here with a NullPointerException before any text is set.
        charSequence.toString();
        ((AppCompatTextView) binding.nameView).setText(charSequence);
    }

    // Titles are ignored by this dialog.
    @Override
    public final void setTitle(int r) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content comes from the binding made in the constructor, so the views exist before
        // the dialog is shown.
        setContentView((RelativeLayout) binding.root);
    }
}
