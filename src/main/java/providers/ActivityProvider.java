package providers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.ui.ActivityHandler;

import bindings.QRCodeScanAddBinding;

import kotlin.jvm.functions.Function0;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import prefs.PreferenceStore;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.QRCodeScanAddActivity;
import tw.norvatia.mcms.activity.SignUpOrForgetPasswordUpperActivity;

/**
 * Lazy initializers for the sign-up and forgot-password screens, chosen by kind: 8 (and 6, for
 * AccountInfoActivity) gives the screen's PreferenceStore, 9 the send-code button's plain label
 * for the countdown of its ActivityHandler; 7 gives QRCodeScanAddActivity's view binding.
 */
public final class ActivityProvider implements Function0 {
    public final int kind;
    public final Object owner;

    public ActivityProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 7: {
                QRCodeScanAddActivity scanActivity = (QRCodeScanAddActivity) owner;
                View root = scanActivity.getLayoutInflater().inflate(R.layout.activity_qrcode_scan_add, null, false);
                return new QRCodeScanAddBinding(root, (ImageView) root.findViewById(R.id.iv_go_back),
                        (ImageView) root.findViewById(R.id.iv_manual_add),
                        (DecoratedBarcodeView) root.findViewById(R.id.zxing_barcode_scanner));
            }
            case 6:
            case 8:
                return new PreferenceStore((Context) owner);
            default:
                // read before the first tick changes it, so it is the label the layout gives
                SignUpOrForgetPasswordUpperActivity activity =
                        (SignUpOrForgetPasswordUpperActivity) ((ActivityHandler) owner).activityRef2.get();
                return activity.getViewBinding().sendButton.getText().toString();
        }
    }
}
