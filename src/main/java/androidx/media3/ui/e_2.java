package androidx.media3.ui;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.ui.LoginCallback;
import app.ui.MultiActionClickListener;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.LoginActivity;
import tw.norvatia.mcms.activity.PreViewActivity;
import tw.norvatia.mcms.views.OverlayView;

/**
 * Mode 3: the gallery viewer overlay's back arrow runs the overlay's close provider. Mode 8: the
 * login screen's news icon shows the news popup again, skipped or not. Mode 9: the
 * live view's set/run preset buttons ask for the preset number (1 to 80).
 */
public final class e_2 implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public e_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (mode == 3) {
            ((OverlayView) target).provider.invoke();
        } else if (mode == 8) {
            LoginActivity activity = (LoginActivity) target;
            activity.prefs.remove("skipNewsId");
            activity.remoteConfig.fetchAndActivate().addOnCompleteListener(new LoginCallback(activity, 3));
        } else if (mode == 9) {
            PreViewActivity activity = (PreViewActivity) target;
            EditText input = new EditText(activity);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setId(R.id.edit_preset_point);
            new AlertDialog.Builder(activity).setTitle(R.string.range1to80).setView(input)
                    .setPositiveButton(android.R.string.ok, new MultiActionClickListener(3, activity, input, view))
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }
}
