/*
 * Shows a device's model, serial and software version next to a fixed app version string, fetching
 * the device data through whichever vendor SDK or HTTP request the device's SDK type and P2P flag
 * select. onCreate binds the views and reads a DeviceSet from the intent extras into the inherited
 * deviceSet field. onStart writes the app version and, for P2P devices, the serial, and onResume
 * asks the base class to log in again. The login outcome comes back through handleLoginResult into
 * fetchSystemInfo, which queries the device and hands each result to a coroutine on the lifecycle
 * scope, while HTTP replies arrive later in onResult and responses arrive in onSuccess. Every
 * failure re-enters fetchSystemInfo with success false, and viewBinding must be set in onCreate
 * before any other method reads it.
 */
package tw.norvatia.mcms.activity;

import app.callback.DispatchLambda;
import app.gallery.GalleryTaskCoroutine;
import app.gallery.InfoUpdateCoroutine;

import sdk.DeviceType2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.LifecycleOwnerKt;

import device.NameValuePair;

import androidx.activity.OnBackPressedDispatcher;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SDKDEV_VERSION_INFO;
import com.hikvision.netsdk.NET_DVR_DEVICECFG_V40;
import com.mobile.opensdk.sdk.TDDDNSDevice;
import com.mobile.opensdk.sdk.TDDevice;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.norvatia.libs.views.SafeAreaView;
import com.videogo.openapi.EZGlobalSDK;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils2;
import text.StringUtils;
import kotlin.text.Charsets;

import coroutines.CoroutineBuilders;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import infotask.InfoResultCoroutine;

import app.util.AppUtils;

import net.NetStringDecoder;

import org.json.JSONObject;

import kotlin.Result.Failure;
import kotlin.Unit;

import app.viewbinding.ViewBinder;

import logging.AppLog;

import app.logging.UtilityHub;

import tw.norvatia.mcms.objects.DeviceSet;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import databinding.ActivityDeviceSystemInfoBinding;

/**
 * The class implements the TD kernel-version callback so that fetchSystemInfo can pass this
 * activity itself to getKernelVersion.
 */
public final class DeviceSystemInfoActivity extends AbstractPreView implements TDSDKListener.TDGetDeviceKernelVersionCallBack {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Assigned once in onCreate. Every read checks it for null and throws
     * UninitializedPropertyAccessException, so touching it before onCreate has bound the views
     * fails at once instead of later.
     */
    public ActivityDeviceSystemInfoBinding viewBinding;

    /**
     * Switches to the main dispatcher to run InfoUpdateCoroutine with the two strings. By the
     * suspend calling convention it returns the COROUTINE_SUSPENDED marker when the work suspends,
     * so the caller suspends too, and Unit when it finished at once.
     */
    public static final Object updateInfoOnMain(DeviceSystemInfoActivity activity, String first, String second, Continuation continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new InfoUpdateCoroutine(activity, first, second, null), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /** The failure path's bridge: message, the failure text, is shown in place of the model. */
    public static final Object runSuspendingTask(DeviceSystemInfoActivity activity, String message, Continuation continuation) {
        return updateInfoOnMain(activity, message, null, continuation);
    }

    /**
     * Receives the login outcome and, on success, picks a query path by the ordinal of
     * deviceSet.sdkType and by deviceSet.isP2P. Each failing path calls this method again with
     * success false. That second call skips the switch and launches the failure coroutine at the
     * end, so one call can run super.handleLoginResult twice.
     */
    public final void fetchSystemInfo(String message, boolean success) {
        super.handleLoginResult(message, success);
        UtilityHub instance = AppLog.instance;
        UtilityHub.logDebug("SystemInfoActivity", "sysInfo success:" + success + " message:" + message);
        // Every case below either returns or throws, so the launch at the end of the method runs
        // only when success is false.
        if (success) {
            switch (deviceSet.sdkType.ordinal()) {
                case 0:
                    UtilityHub.logError(instance, "SystemInfoActivity", "unknown sdk type.");
                    return;
                case 1:
                    if (deviceSet.isP2P) {
                        // The token is set on the shared SDK object before the lookup by serial,
                        // so the lookup runs under this device's token.
                        ezGlobalSdk.setAccessToken(deviceSet.token);
                        EZGlobalSDK ezSdk = ezGlobalSdk;
                        Object deviceInfoResult;
                        // Any throwable from the lookup is turned into a Failure value, so one
                        // instanceof test below decides between the launch and the failure path.
                        try {
                            deviceInfoResult = ezSdk.getDeviceInfo(deviceSet.deviceSerial);
                        } catch (Throwable e) {
                            deviceInfoResult = ViewBinder.createFailure(e);
                        }
                        // The value is either an EZDeviceInfo or a Failure. Only a real device
                        // info is launched; a failure is logged and then re-enters with false to
                        // run the failure path.
                        if (!(deviceInfoResult instanceof Failure)) {
                            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new androidx.slidingpanelayout.widget.d_2(this, (EZDeviceInfo) deviceInfoResult, null, 13), 3);
                        }
                        Throwable error = deviceInfoResult instanceof Failure ? ((Failure) deviceInfoResult).exception : null;
                        if (error != null) {
                            UtilityHub.logWarning(AppLog.instance, "SystemInfoActivity", "HIK get device info fail.msg:" + error.getMessage());
                            // The return after the re-entry keeps the method from going on once
                            // the failure path has run.
                            fetchSystemInfo("HIK get device info fail.", false);
                            return;
                        }
                        return;
                    }
                    NET_DVR_DEVICECFG_V40 deviceConfig = new NET_DVR_DEVICECFG_V40();
                    // Fills deviceConfig in place using the session held in loginId; the numeric
                    // arguments are passed as they stand, and a false result means the struct was
                    // not filled.
                    boolean configResult = hcNetSdk.NET_DVR_GetDVRConfig((int) loginId, 1100, -1, deviceConfig);
                    UtilityHub.logDebug("SystemInfoActivity", "HIK Result:" + configResult);
                    if (configResult) {
                        // The name fields are fixed-size byte arrays, and trim drops leading and
                        // trailing characters up to U+0020, which include the NUL padding after
                        // the text.
                        UtilityHub.logDebug("SystemInfoActivity", "name:" + new String(deviceConfig.sDVRName, Charsets.UTF_8).trim());
                        UtilityHub.logDebug("SystemInfoActivity", "sSerialNumber:" + new String(deviceConfig.sSerialNumber, Charsets.UTF_8).trim());
                        UtilityHub.logDebug("SystemInfoActivity", "dwSoftwareVersion:" + deviceConfig.dwSoftwareVersion);
                        UtilityHub.logDebug("SystemInfoActivity", "dwSoftwareBuildDate:" + deviceConfig.dwSoftwareBuildDate);
                        UtilityHub.logDebug("SystemInfoActivity", "dwDSPSoftwareVersion:" + deviceConfig.dwDSPSoftwareVersion);
                        UtilityHub.logDebug("SystemInfoActivity", "dwDSPSoftwareBuildDate:" + deviceConfig.dwDSPSoftwareBuildDate);
                        UtilityHub.logDebug("SystemInfoActivity", "byAlarmInPortNum:" + ((int) deviceConfig.byAlarmInPortNum));
                        UtilityHub.logDebug("SystemInfoActivity", "byAlarmOutPortNum:" + ((int) deviceConfig.byAlarmOutPortNum));
                        UtilityHub.logDebug("SystemInfoActivity", "byDiskNum:" + ((int) deviceConfig.byDiskNum));
                        UtilityHub.logDebug("SystemInfoActivity", "byChanNum:" + ((int) deviceConfig.byChanNum));
                        UtilityHub.logDebug("SystemInfoActivity", "wDevType:" + deviceConfig.wDevType);
                        UtilityHub.logDebug("SystemInfoActivity", "byDevTypeName:" + new String(deviceConfig.byDevTypeName, Charsets.UTF_8).trim());
                        int softwareVersion = deviceConfig.dwSoftwareVersion;
                        int buildDate = deviceConfig.dwSoftwareBuildDate;
                        // The three fields are joined as numbers with no separator, so a high half
                        // of 20, a middle byte of 1 and a low byte of 5 give " build 2015".
                        String build = " build " + ((buildDate >> 16) & 65535) + ((buildDate >> 8) & 255) + (buildDate & 255);
                        // A non-zero top byte selects the three-part form top.bits16–23.low16, so
                        // 0x05030001 gives "5.3.1". Otherwise bits 16–31 and the low byte form two
                        // parts and bits 8–15 are dropped, so 0x00020007 gives "2.7". Either
                        // result overwrites the message parameter, so the login message is gone
                        // from here on.
                        int major = (softwareVersion >> 24) & 255;
                        if (major > 0) {
                            message = major + "." + ((softwareVersion >> 16) & 255) + "." + (65535 & softwareVersion);
                        } else {
                            message = ((softwareVersion >> 16) & 65535) + "." + (softwareVersion & 255);
                        }
                        String softVersion = message + build;
                        UtilityHub.logDebug("SystemInfoActivity", "softVersion:" + softVersion);
                        String model = new String(deviceConfig.byDevTypeName, Charsets.UTF_8).trim();
                        // The serial is the trimmed serial text passed through
                        // StringUtils2.replace with the model string and an empty replacement.
                        String serial = StringUtils2.replace(new String(deviceConfig.sSerialNumber, Charsets.UTF_8).trim(), model, "");
                        // Model and serial go to a coroutine on the lifecycle scope, which the
                        // framework cancels when the activity is destroyed.
                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new androidx.slidingpanelayout.widget.d_2(this, model, serial, 6), 3);
                    } else {
                        UtilityHub.logError(instance, "SystemInfoActivity", "HV get device config error. error code:" + hcNetSdk.NET_DVR_GetLastError());
                        fetchSystemInfo("HV get device config error. ", false);
                    }
                    // Logout runs after both outcomes, and after any failure re-entry has
                    // returned, so each config read ends the loginId session; the next read
                    // depends on the login that onResume starts again.
                    hcNetSdk.NET_DVR_Logout_V30((int) loginId);
                    return;
                case 2:
                    if (deviceSet.isP2P) {
                        // P2P devices have no SDK session here. Token and serial go into a request
                        // whose text is sent as UTF-8 bytes under the tag "bindDeviceInfo", and
                        // onResult only handles replies whose tag matches that string.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(new NameValuePair("token", deviceSet.token));
                        arrayList.add(new NameValuePair("deviceId", deviceSet.deviceSerial));
                        byte[] bytes = ViewBinder.buildRequest("getDeviceInfo", arrayList).toString().getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        AppUtils.sendPostRequest(this, this, "bindDeviceInfo", bytes);
                        return;
                    }
                    SDKDEV_VERSION_INFO versionInfo = new SDKDEV_VERSION_INFO();
                    // Fills versionInfo in place; the state code and the last argument are passed
                    // as they stand, and a false result leads to the failure path.
                    boolean queryResult = INetSDK.QueryDevState(loginId, 15, versionInfo, 10000);
                    UtilityHub.logDebug("SystemInfoActivity", "DH Query state result:" + queryResult);
                    if (queryResult) {
                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new androidx.slidingpanelayout.widget.d_2(this, versionInfo, null, 14), 3);
                    } else {
                        UtilityHub.logError(instance, "SystemInfoActivity", "DH get device state fail.code:" + INetSDK.GetLastError());
                        fetchSystemInfo("get device info fail.", false);
                    }
                    // As in case 1, the session is logged out after either outcome.
                    INetSDK.Logout(loginId);
                    return;
                case 3:
                    // The TD object that matches the P2P flag is asked for its kernel version with
                    // this activity as the callback. The answer does not come back from this call;
                    // if the needed object is null, the failure path runs at once.
                    if (deviceSet.isP2P) {
                        TDDevice device = tdDevice;
                        if (device != null) {
                            device.getKernelVersion(this);
                            return;
                        } else {
                            fetchSystemInfo("td get device status fail. tdDevice is null.", false);
                            return;
                        }
                    }
                    TDDDNSDevice ddnsDevice = tdDdnsDevice;
                    if (ddnsDevice != null) {
                        ddnsDevice.getKernelVersion(this);
                        return;
                    } else {
                        fetchSystemInfo("td get device status fail. td d-dns Device is null.", false);
                        return;
                    }
                // An ordinal past 3 has no branch and throws.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new GalleryTaskCoroutine(this, null, 2), 3);
    }

    @Override
    public final void onSuccess(String responseBody) {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new InfoResultCoroutine(this, responseBody, null, 0), 3);
    }

    @Override
    public final void onResult(String deviceId, List state, boolean z, String response, int i) {
        String str;
        JSONObject jSONObject;
        super.onResult(deviceId, state, z, response, i);
        if ("bindDeviceInfo".equalsIgnoreCase(deviceId) && z) {
            JSONObject decode = NetStringDecoder.decode(deviceId, response);
            if (decode != null) {
                jSONObject = decode.optJSONObject("result");
            } else {
                jSONObject = null;
            }
            // If the decode fails or has no "result" object, the test compares "0" with null and
            // returns. Any code other than "0" also returns, leaving the screen unchanged, so past
            // this line jSONObject is never null.
            if (!"0".equals(jSONObject != null ? jSONObject.optString("code", "") : null)) {
                return;
            }
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (optJSONObject != null) {
                // optString returns an empty string for a missing key, so a missing "deviceModel"
                // and an empty one both end up as null below.
                str = optJSONObject.optString("deviceModel");
            } else {
                str = null;
            }
            if (str == null || StringUtils.isEmpty(str)) {
                str = null;
            }
            if (str == null) {
                // With no usable model, the get_info_fail text is sent instead, so the coroutine
                // always gets a non-null string.
                str = getString(tw.norvatia.ICMS.R.string.get_info_fail);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            }
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new InfoResultCoroutine(this, str, null, 1), 3);
        }
    }

    @Override
    public final void handleLoginResult(String message, Boolean success) {
        // Unboxing throws NullPointerException on a null Boolean. The base handling is not
        // skipped, because fetchSystemInfo calls super.handleLoginResult itself.
        fetchSystemInfo(message, success.booleanValue());
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first for every view. The device list icon and text then open the
        // device list and close this screen, the previous page text and icon go back, and any
        // other view is ignored.
        super.onClick(view);
        // Each view comparison reads viewBinding again with its own null check, so a click that
        // comes before binding throws instead of being ignored.
        ActivityDeviceSystemInfoBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        if (!Intrinsics.areEqual(view, binding.ivDeviceList)) {
            ActivityDeviceSystemInfoBinding binding1 = this.viewBinding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            if (!Intrinsics.areEqual(view, binding1.tvDeviceList)) {
                ActivityDeviceSystemInfoBinding binding2 = this.viewBinding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                if (!Intrinsics.areEqual(view, binding2.tvPreviousPage)) {
                    ActivityDeviceSystemInfoBinding binding3 = this.viewBinding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    if (!Intrinsics.areEqual(view, binding3.ivPreviousPage)) {
                        return;
                    }
                }
                // Previous page buttons
                getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
        // Device list buttons
        startActivity(new Intent(this, DeviceListActivity.class));
        // finish closes this activity, so it is not left on the back stack under the device list.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and without attaching, so the root only becomes the content view
        // after every required child has been found.
        View root = getLayoutInflater().inflate(tw.norvatia.ICMS.R.layout.activity_device_system_info, null, false);
        // Every required view is looked up in turn; the first missing one is reported after the block
        int missingId;
        bind:
        {
            missingId = tw.norvatia.ICMS.R.id.const_bottom;
            if ((ConstraintLayout) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.iv_device_list;
            ImageView ivDeviceList = (ImageView) ViewBinder.findChildViewById(root, missingId);
            if (ivDeviceList == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.iv_previousPage;
            ImageView ivPreviousPage = (ImageView) ViewBinder.findChildViewById(root, missingId);
            if (ivPreviousPage == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.iv_systemInfo;
            if ((ImageView) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.tv_app_version;
            if ((AppCompatTextView) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.tv_device_list;
            AppCompatTextView tvDeviceList = (AppCompatTextView) ViewBinder.findChildViewById(root, missingId);
            if (tvDeviceList == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.tv_device_serial_value;
            AppCompatTextView tvDeviceSerialValue = (AppCompatTextView) ViewBinder.findChildViewById(root, missingId);
            if (tvDeviceSerialValue == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.tv_device_serial_version;
            if ((AppCompatTextView) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.tv_header;
            if ((AppCompatTextView) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.tv_model;
            if ((AppCompatTextView) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.tv_model_value;
            AppCompatTextView tvModelValue = (AppCompatTextView) ViewBinder.findChildViewById(root, missingId);
            if (tvModelValue == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.tv_previousPage;
            AppCompatTextView tvPreviousPage = (AppCompatTextView) ViewBinder.findChildViewById(root, missingId);
            if (tvPreviousPage == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.tv_system_info;
            if ((AppCompatTextView) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.tv_version;
            AppCompatTextView tvVersion = (AppCompatTextView) ViewBinder.findChildViewById(root, missingId);
            if (tvVersion == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.view_safe;
            if ((SafeAreaView) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.view_safe_bottom;
            if ((SafeAreaView) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = tw.norvatia.ICMS.R.id.view_split_line;
            View viewSplitLine = ViewBinder.findChildViewById(root, missingId);
            if (viewSplitLine == null) {
                break bind;
            }
            // Only the views passed to the binding are kept. The others are looked up just so that a
            // layout lacking any of them fails here.
            ConstraintLayout layout = (ConstraintLayout) root;
            // The cast requires the layout's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            this.viewBinding = new ActivityDeviceSystemInfoBinding(layout, ivDeviceList, ivPreviousPage, tvDeviceList, tvDeviceSerialValue,
                    tvModelValue, tvPreviousPage, tvVersion, viewSplitLine);
            setContentView(layout);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Setting the class loader lets the Bundle unmarshal the app's DeviceSet
                // Parcelable.
                extras.setClassLoader(DeviceSystemInfoActivity.class.getClassLoader());
            }
            DeviceSet set = null;
            if (extras != null) {
                Object obj;
                try {
                    Parcelable parcelable;
                    // API 33 and up read through the typed getParcelable. Older releases read the key "deviceSet"
                    // and drop a value of any other type.
                    if (Build.VERSION.SDK_INT >= 33) {
                        parcelable = extras.getParcelable("deviceSet", DeviceSet.class);
                    } else {
                        Parcelable legacyParcelable = extras.getParcelable("deviceSet");
                        parcelable = (DeviceSet) (!(legacyParcelable instanceof DeviceSet) ? null : legacyParcelable);
                    }
                    if (parcelable instanceof DeviceSet) {
                        obj = (DeviceSet) parcelable;
                    } else {
                        obj = null;
                    }
                } catch (Throwable e) {
                    // Any throwable while reading the extra becomes a Failure, which the next line
                    // turns into null, so a bad extra never stops onCreate.
                    obj = ViewBinder.createFailure(e);
                }
                set = (DeviceSet) (obj instanceof Failure ? null : obj);
            }
            if (set == null) {
                // A missing or unreadable extra falls back to new DeviceSet(0), so deviceSet is
                // never null once onCreate returns.
                set = new DeviceSet(0);
            }
            deviceSet = set;
            ActivityDeviceSystemInfoBinding bindingForDeviceListText = this.viewBinding;
            if (bindingForDeviceListText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            bindingForDeviceListText.tvDeviceList.setOnClickListener(this);
            ActivityDeviceSystemInfoBinding bindingForDeviceListIcon = this.viewBinding;
            if (bindingForDeviceListIcon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            bindingForDeviceListIcon.ivDeviceList.setOnClickListener(this);
            ActivityDeviceSystemInfoBinding bindingForPreviousText = this.viewBinding;
            if (bindingForPreviousText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            bindingForPreviousText.tvPreviousPage.setOnClickListener(this);
            ActivityDeviceSystemInfoBinding bindingForPreviousIcon = this.viewBinding;
            if (bindingForPreviousIcon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            bindingForPreviousIcon.ivPreviousPage.setOnClickListener(this);
            OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
            Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
            DispatchLambda onBack = new DispatchLambda(4, this);
            // A back-pressed callback built from this activity is added to the dispatcher, which
            // onClick also calls for the previous page buttons.
            dispatcher.addCallback(new g0_2(1, onBack));
            return;
        }
        // missingId still holds the id set just before the lookup that failed, so the exception
        // names the exact view missing from the layout.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so tryLoginDevices is called again each time the screen returns to
        // the front, with a list holding only this device's SDK type.
        DeviceType2 type = deviceSet.sdkType;
        ArrayList list = new ArrayList();
        list.add(type);
        tryLoginDevices(list, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ActivityDeviceSystemInfoBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        // Written on each start from a literal, not read from the package.
        binding.tvVersion.setText("3.7.2");
        DeviceSet set = deviceSet;
        // Only P2P devices get their serial from deviceSet here. For the others,
        // tvDeviceSerialValue keeps the layout's text until something else sets it.
        if (set.isP2P) {
            ActivityDeviceSystemInfoBinding serialBinding = this.viewBinding;
            if (serialBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            serialBinding.tvDeviceSerialValue.setText(set.deviceSerial);
        }
    }
}
