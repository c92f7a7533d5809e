/*
 * Implements a QR scanning screen for adding a device: the camera scanner decodes QR codes
 * continuously and passes each result to barcodeResult. Each scanned code is trimmed, cut to a
 * 22-character TD serial where long enough, and checked against the devices passed in the launch
 * intent's "list" extra. A duplicate pauses the scanner and shows a "deviceSerialFail" dialog.
 * Otherwise message 128 carrying the account phone number goes to this activity's
 * AppRequestHandler. Server replies reach onResult, where a "GetLineid" reply leads to message 134
 * and an accepted "CheckRegDev" reply opens ConfirmDeviceSerialActivity. Dismissing any of three
 * tagged failure dialogs resumes the paused scanner.
 */
package tw.norvatia.mcms.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.x_2;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.Lifecycle;

import app.callback.DispatchLambda;
import app.logging.UtilityHub;

import bindings.QRCodeScanAddBinding;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import sdk.DeviceType2;

import app.devices.DeviceCipher;

import kotlin.jvm.internal.Intrinsics;

import app.service.AppRequestHandler;

import debug.DebugLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;
import lf.o_2;

import logging.AppLog;

import net.grandcentrix.tray.core.ItemNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

import prefs.PreferenceStore;

import providers.ActivityProvider;

import app.ui.ScreenTarget;

import tw.norvatia.mcms.objects.DeviceSet;

import app.util.AppUtils;

/**
 * Acts both as the click listener for the back and manual-add buttons and as the decoder callback
 * for the barcode view, so scan results and clicks both arrive here.
 */
public final class QRCodeScanAddActivity extends AbstractActivity implements View.OnClickListener, BarcodeCallback {

    /**
     * Always 0; it becomes arg2 of the duplicate-device message built in barcodeResult.
     */
    public static final int DEFAULT_CODE;
    public AppRequestHandler handler;
    public String phoneNumber;
    public ScreenTarget source = ScreenTarget.NONE;
    /**
     * Holds the last non-blank scan, trimmed and cut to 22 characters for TD codes; onResult sends
     * this value on to the server step and to the confirmation screen.
     */
    public String scannedCode = "";
    /**
     * Set the first time onResume finds no camera, so the manual-entry screen opens automatically
     * only once and is not reopened each time this activity resumes.
     */
    private boolean manualEntryShown = false;
    /**
     * One DeviceSet reused across scans: barcodeResult sets its sdkType and onResult sets its
     * serial just before it is handed to ConfirmDeviceSerialActivity.
     */
    public final DeviceSet device = new DeviceSet(0);
    /**
     * Devices already registered to the account, filled from the "list" extra in onStart and
     * searched in barcodeResult for a matching serial.
     */
    public final ArrayList devices = new ArrayList();
    /**
     * The view binding is created lazily through ActivityProvider on the first getBinding call,
     * after which the same instance is returned.
     */
    public final Lazy binding;

    static {
        DEFAULT_CODE = 0;
    }

    public QRCodeScanAddActivity() {
        super();
        ActivityProvider bindingProvider = new ActivityProvider(7, this);
        this.binding = LazyKt.lazy(bindingProvider);
    }

    @Override
    public final void possibleResultPoints(List list) {
    }

    @Override
    public final void onPermissionsGranted(ArrayList permissions, int requestCode) {
        super.onPermissionsGranted(permissions, requestCode);
        // Request code 1 is the one onResume passes when asking for the camera permission, so a
        // grant restarts the camera preview that could not start before.
        if (requestCode == 1) {
            getBinding().barcodeScanner.resume();
        }
    }

    /**
     * Called for each decoded QR code while continuous decoding runs. A blank result is ignored
     * and the scanner keeps running; any other result pauses it until a dialog is dismissed or a
     * later screen takes over.
     */
    @Override
    public final void barcodeResult(BarcodeResult barcodeResult) {
        String str;
        UtilityHub logger = AppLog.hub;
        UtilityHub.logDebug("QRCodeAddDeviceActivity", "barcode result:" + barcodeResult);
        String rawText = barcodeResult.getText();
        // A null text and a trimmed text both end up as a plain string, so a code such as "  ABC
        // " is stored as "ABC".
        if (rawText == null || (str = StringsKt.trim(rawText).toString()) == null) {
            str = "";
        }
        this.scannedCode = str;
        boolean isBlank = StringsKt.isBlank(str);
        if (isBlank) {
            return;
        }
        // Pausing stops further callbacks while the check and server round trip run; dismissDialog
        // resumes scanning for the failure tags.
        getBinding().barcodeScanner.pause();
        // codes of 22 or more characters belong to TD devices; only the first 22 characters are the serial
        if (this.scannedCode.length() >= 22) {
            // Example: a 30-character code becomes its first 22 characters and the device is
            // marked TD, while a 10-character code is kept whole.
            DeviceSet deviceSet = this.device;
            deviceSet.getClass();
            deviceSet.sdkType = DeviceType2.TD;
            String serial = this.scannedCode.substring(0, 22);
            Intrinsics.checkNotNullExpressionValue(serial, "substring(...)");
            this.scannedCode = serial;
        } else {
            // Resets sdkType to the default of a fresh DeviceSet so a TD type from an earlier scan
            // does not carry over to a shorter code.
            this.device.sdkType = new DeviceSet(0).sdkType;
        }
        // Scans the registered devices in order and stops at the first one for which o_2.x returns
        // true on its serial and the scanned code; only when none matches does the loop reach the
        // end branch.
        Iterator it = this.devices.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (true) {
            if (!it.hasNext()) {
                // Reached only after every registered device was checked; the handler is created
                // in onCreate, so a scan before that throws.
                Handler handler = this.handler;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
                // Message 128 carries the phone number decrypted in onCreate; the server replies
                // handled in onResult use scannedCode, so it must stay unchanged until then.
                Message message = handler.obtainMessage(128);
                Bundle bundle = new Bundle();
                String phone = this.phoneNumber;
                if (phone == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
                    throw null;
                }
                bundle.putString("phoneNumber", phone);
                message.setData(bundle);
                message.sendToTarget();
                return;
            }
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            DeviceSet registeredDevice = (DeviceSet) next;
            if (o_2.x(registeredDevice.deviceSerial, this.scannedCode)) {
                int code = QRCodeScanAddActivity.DEFAULT_CODE;
                // Uses the base class handler, not the AppRequestHandler field, with arg1 1 and
                // arg2 DEFAULT_CODE; the title names the device that already has this serial.
                Message message = super.handler.obtainMessage(146, 1, code);
                Bundle bundle = new Bundle();
                StringBuilder sb = new StringBuilder();
                sb.append(getString(tw.norvatia.ICMS.R.string.already_registered_by_yourself));
                sb.append("\n");
                sb.append(getString(tw.norvatia.ICMS.R.string.device_name));
                sb.append(":");
                sb.append(registeredDevice.deviceName);
                bundle.putString("title", sb.toString());
                // The tag "deviceSerialFail" is one of those dismissDialog matches, so closing
                // this dialog resumes scanning.
                DebugLog.putAndSend(bundle, "tag", "deviceSerialFail", message, bundle);
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Integer num = null;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        }
        // A null view or any unknown id falls through to a plain return, so only the two button
        // ids act.
        if (num == null || num.intValue() != tw.norvatia.ICMS.R.id.iv_go_back) {
            if (num != null && num.intValue() == tw.norvatia.ICMS.R.id.iv_manual_add) {
                Intent intent = new Intent(this, DeviceInfoActivity.class);
                Bundle extras = getIntent().getExtras();
                // Forwards the launch extras, such as the "from" target and "list" devices, to
                // DeviceInfoActivity, or an empty bundle when there are none.
                intent.putExtras(extras == null ? new Bundle() : extras);
                startActivity(intent);
                return;
            }
            return;
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        getBinding().goBackButton.setOnClickListener(this);
        getBinding().manualAddButton.setOnClickListener(this);
        // The handler must exist before any scan result or server reply arrives, since
        // barcodeResult and onResult throw when it is unset.
        this.handler = new AppRequestHandler(this);
        DeviceCipher deviceCipher = new DeviceCipher(this);
        PreferenceStore preferenceStore = new PreferenceStore(this);
        String accountId = "";
        try {
            accountId = preferenceStore.getString("accountID");
        } catch (ItemNotFoundException unused) {
        }
        // A missing "accountID" entry leaves the id empty, so an empty string is decrypted instead
        // of the call failing.
        this.phoneNumber = deviceCipher.decrypt(accountId != null ? accountId : "");
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        DispatchLambda callback = new DispatchLambda(5, this);
        int i = 1;
        // Registers a back-press callback built from DispatchLambda so the dispatcher routes back
        // presses, including the one from the back button, through it.
        onBackPressedDispatcher.addCallback(new g0_2(i, callback));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the camera while the activity is not in the foreground; onResume restarts it.
        getBinding().barcodeScanner.pause();
    }

    /**
     * Starts the preview only when a camera exists and permission is held; otherwise it asks for
     * the permission with request code 1, or opens manual entry once on devices without a camera.
     */
    @Override
    public final void onResume() {
        super.onResume();

        boolean hasCamera = getPackageManager().hasSystemFeature("android.hardware.camera.any");
        if (hasCamera) {
            boolean hasPermissions = AppUtils.hasPermissions(this, "android.permission.CAMERA");
            if (hasPermissions) {
                getBinding().barcodeScanner.resume();
            } else {
                String rationale = getString(tw.norvatia.ICMS.R.string.need_camera_permission);
                requestPermissionsWithRationale(rationale, 1, "android.permission.CAMERA");
            }
        } else if (!this.manualEntryShown) {
            this.manualEntryShown = true;
            // Simulates a tap so onClick opens DeviceInfoActivity with the same extras a real tap
            // would pass.
            getBinding().manualAddButton.performClick();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Limits decoding to QR codes so other barcode formats never reach barcodeResult.
        List formats = Collections.singletonList(BarcodeFormat.QR_CODE);

        BarcodeView bcv = (BarcodeView) getBinding().barcodeScanner.findViewById(tw.norvatia.ICMS.R.id.zxing_barcode_surface);

        // decode QR codes only
        DefaultDecoderFactory decoderFactory = new DefaultDecoderFactory(formats);
        bcv.getClass();
        bcv.setDecoderFactory(decoderFactory);
        // Intent settings are applied after the decoder factory is set, and decodeContinuous
        // follows so decoding starts with both in place.
        getBinding().barcodeScanner.initializeFromIntent(getIntent());
        DecoratedBarcodeView dbv = getBinding().barcodeScanner;

        // decode continuously, reporting results to this activity
        dbv.decodeContinuous(this);


        // Reads the "from" extra; API 33 and later go through x_2.h, while older versions keep the
        // value only if it is a ScreenTarget.
        Intent launchIntent = getIntent();

        ScreenTarget target = null;

        if (launchIntent != null) {
            Bundle extras = launchIntent.getExtras();
            if (extras != null) {
                Serializable serializable;
                if (Build.VERSION.SDK_INT >= 33) {
                    serializable = x_2.h(extras);
                } else {
                    serializable = extras.getSerializable("from");
                    if (!(serializable instanceof ScreenTarget)) {
                        serializable = null;
                    }
                }
                target = (ScreenTarget) serializable;
            }
        }
        // A missing or non-matching extra keeps the current source, which starts as NONE.
        if (target != null) {
            this.source = target;
        }

        Intent intent = getIntent();

        ArrayList temp;
        if (intent != null) {
            Bundle listExtras = intent.getExtras();
            if (listExtras != null) {

                // The registered-device list comes from the "list" extra; a missing intent or
                // extras leaves temp null and adds nothing.
                temp = Build.VERSION.SDK_INT >= 33 ? x_2.k(listExtras) : listExtras.getParcelableArrayList("list");

            } else {
                temp = null;
            }
        } else {
            temp = null;
        }

        if (temp != null) {
            for (Iterator it = temp.iterator(); it.hasNext(); ) {
                DeviceSet deviceSet = (DeviceSet) it.next();
                // Null entries are skipped so the serial loop in barcodeResult can cast each
                // element without a null check.
                if (deviceSet != null) {
                    this.devices.add(deviceSet);
                }
            }
        }
    }

    /**
     * Handles server replies for "GetLineid" and "CheckRegDev"; a reply for any other function
     * with a successful result is ignored.
     */
    @Override
    public final void onResult(String function, List params, boolean success, String result, int code) {
        String value = "";
        // Replies that arrive while the activity is not in the foreground are logged and dropped
        // without showing a dialog.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            UtilityHub.logWarning(AppLog.hub, "QRCodeAddDeviceActivity", "lifecycle not RESUMED,app maybe stopped,ignore the request.function:" + function + ".");
            return;
        }
        UtilityHub logger = AppLog.hub;
        UtilityHub.logDebug("QRCodeAddDeviceActivity", "function:" + function + " params:" + params + " result:" + result + " success:" + success + " code:" + code);
        // A null result becomes an empty string, which fails to parse, leaves jsoItems null and
        // leads to the internet-error branch.
        String tempStr = result == null ? value : result;

        JSONObject jsoItems = null;
        try {
            JSONObject parsed = new JSONObject(tempStr);
            jsoItems = parsed;
        } catch (JSONException e) {
            UtilityHub.logError(AppLog.hub, "QRCodeAddDeviceActivity", "functionEnum:" + function + " result convert to json fail. result:" + result);
        }
        // A reply counts only when the call succeeded and the body is JSON; "message" equal to "Y"
        // marks acceptance for both functions.
        if (success && jsoItems != null) {
            String message = jsoItems.optString("message", "");
            boolean a = Intrinsics.areEqual(message, "Y");
            String jString = "GetLineid";
            if (Intrinsics.areEqual(function, jString)) {
                String lineId = jsoItems.optString("lineid", value);
                // Example: {"message":"Y","lineid":"abc"} passes on to message 134;
                // {"message":"N"} or a blank lineid shows the get_info_fail dialog tagged
                // "lineIDfail", whose dismissal resumes scanning.
                if ((!a || lineId == null || StringsKt.isBlank(lineId))) {
                    Message temp = super.handler.obtainMessage(146, 1, tw.norvatia.ICMS.R.string.get_info_fail);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "lineIDfail");
                    temp.setData(bundle);
                    temp.sendToTarget();
                } else {
                    Handler lineGet = this.handler;
                    Bundle lineGetArgs = new Bundle();
                    // Pairs the serial from this scan with the returned line id in message 134.
                    lineGetArgs.putString("serialNumber", this.scannedCode);
                    lineGetArgs.putString("lineID", lineId);
                    if (lineGet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("handler");
                        throw null;
                    }
                    Message obtainedMessage = lineGet.obtainMessage(134);
                    obtainedMessage.setData(lineGetArgs);
                    obtainedMessage.sendToTarget();
                }
            } else if (Intrinsics.areEqual(function, "CheckRegDev")) {
                // On acceptance the device object gets the scanned serial and, with the launch
                // extras and "isAdd" set to true, goes to ConfirmDeviceSerialActivity; the scanner
                // stays paused.
                if (a) {
                    Intent intent = new Intent(this, ConfirmDeviceSerialActivity.class);
                    Bundle extrasOrNewInstance = getIntent().getExtras();
                    if (extrasOrNewInstance == null) {
                        extrasOrNewInstance = new Bundle();
                    }
                    DeviceSet deviceSet = this.device;
                    deviceSet.getClass();
                    String serial = this.scannedCode;
                    Intrinsics.checkNotNullParameter(serial, "<set-?>");
                    deviceSet.deviceSerial = serial;
                    extrasOrNewInstance.putParcelable("device", deviceSet);
                    extrasOrNewInstance.putBoolean("isAdd", true);
                    intent.putExtras(extrasOrNewInstance);
                    startActivity(intent);
                } else {
                    // On rejection the server's message text is appended to the failure title,
                    // e.g. "<operation failed>->N", and the "deviceSerialFail" tag lets dismissal
                    // resume scanning.
                    Message failMessage = super.handler.obtainMessage(146, 1, 0);
                    Bundle deviceBundle = new Bundle();
                    deviceBundle.putString("tag", "deviceSerialFail");
                    deviceBundle.putString("title", getString(tw.norvatia.ICMS.R.string.operation_failed) + "->" + message);
                    failMessage.setData(deviceBundle);
                    failMessage.sendToTarget();
                }
            }
        } else {
            UtilityHub.logError(AppLog.hub, "QRCodeAddDeviceActivity", "connect to server fail. result:" + result);
            // The string resource id goes as arg2 of message 146 in the base class handler.
            super.handler.obtainMessage(146, 1, tw.norvatia.ICMS.R.string.internet_error).sendToTarget();
        }
    }

    @Override
    public final void dismissDialog(Dialog dialog, int i, String str) {
        super.dismissDialog(dialog, i, str);
        if (str == null) {
            return;
        }
        // Matches the dialog tag by hash and then by equals; each of the three tags resumes the
        // scanner and any other tag, or null, leaves it paused.
        switch (str.hashCode()) {
            case -1953581528:
                if (str.equals("deviceSerialFail")) {
                    getBinding().barcodeScanner.resume();
                    return;
                }
                return;
            case -517749843:
                if (str.equals("lineIDfail")) {
                    getBinding().barcodeScanner.resume();
                    return;
                }
                return;
            case 189976023:
                if (str.equals("deviceAlreadyRegisted")) {
                    getBinding().barcodeScanner.resume();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns the binding built once by the lazy provider, so every call sees the same views.
     */
    public final QRCodeScanAddBinding getBinding() {
        return (QRCodeScanAddBinding) this.binding.getValue();
    }
}
