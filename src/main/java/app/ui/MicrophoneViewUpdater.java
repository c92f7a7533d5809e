/*
 * Applies the result of a microphone or playback attempt to the preview screen when run. It always
 * hides the microphone progress indicator first. It then either sets the selected state of the
 * microphone button and label to the enabled flag, or, in the non-microphone case, shows a title
 * message chosen by that flag.
 */
package app.ui;

import android.view.View;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.PreViewActivity;
import app.logging.UtilityHub;

public final class MicrophoneViewUpdater implements Runnable {
    public final PreViewActivity activity;
    public final boolean isMicrophone;
    public final boolean enabled;

    public MicrophoneViewUpdater(PreViewActivity preViewActivity, boolean isMicrophone, boolean enabled) {
        this.activity = preViewActivity;
        this.isMicrophone = isMicrophone;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        PreViewActivity preViewActivity = this.activity;
        View progressView = preViewActivity.findViewById(R.id.progress_microphone);
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        // Each view is looked up by id and skipped if absent, so a layout missing the button or
        // the label still gets the other one updated.
        if (this.isMicrophone) {
            View buttonView = preViewActivity.findViewById(R.id.btn_microphone);
            if (buttonView != null) {
                buttonView.setSelected(this.enabled);
                String buttonMessage = "set res:" + buttonView.isSelected();
                UtilityHub.i("PreViewActivity", buttonMessage);
            }
            View textView = preViewActivity.findViewById(R.id.tv_microphone);
            if (textView != null) {
                textView.setSelected(this.enabled);
                String textMessage = "set res:" + textView.isSelected();
                UtilityHub.i("PreViewActivity", textMessage);
            }
        } else {
            int messageRes;
            // enabled true picks talk_failed; false picks playback_fail.
            if (this.enabled) {
                messageRes = R.string.talk_failed;
            } else {
                messageRes = R.string.playback_fail;
            }
            preViewActivity.showTitleResource(messageRes);
        }
    }
}
