/*
 * Shows one device's serial and name, either to register it (isAdd true) or to edit an existing
 * one, and turns taps into messages posted to an ActivityHandler; server replies come back through
 * onResult, which parses them as JSON and posts follow-up messages. Confirm, and the alert switch
 * while no line id is known, first record the wanted operation in pendingFunction and post a
 * request carrying the phone number. When a GetLineid reply arrives, lineId is stored and the
 * follow-up matching pendingFunction is posted. onStart reads the DeviceSet from the launching
 * intent and restores the per-device split choice that onItemSelected saves. Replies are dropped
 * unless the activity is RESUMED, and onStop cancels the lifecycle coroutine scope.
 */
package tw.norvatia.mcms.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.x_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import binding.ConfirmDeviceSerialBinding;

import sdk.DeviceType2;
import common.SplitButtonGroup;

import app.ui.ActivityHandler;
import app.ui.AlarmSwitchCoroutine;
import app.ui.ConfirmSerialFactory;

import logging.AppLog;

import debug.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.logging.UtilityHub;

import net.grandcentrix.tray.core.ItemNotFoundException;

import kotlinx.coroutines.Job;
import nf.w_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pe.f_2;
import kotlin.Lazy;
import kotlin.LazyKt;

import prefs.PreferenceStore;

import q.d_2;

import device.LoginInfoStore;

import tasks.CoroutineTask;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;

public final class ConfirmDeviceSerialActivity extends AbstractActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    public static final int NO_FLAG = 0;

    /**
     * Set fresh in every onStart from the intent extras, and falls back to new DeviceSet(0) when
     * none can be read; its deviceSerial keys the saved split and is sent in most requests.
     */
    public DeviceSet deviceSet;
    /**
     * Created in onCreate; every request and result dialog goes out as a Message obtained from it,
     * so it must exist before any click or result arrives.
     */
    public ActivityHandler handler;
    /**
     * Read from the "isAdd" extra in onStart (false when absent); it hides the split controls and
     * delete button and picks RegDev over SetSerialName on confirm.
     */
    public boolean isAdd;
    /**
     * Groups tvSplit and splitSpinner so that onStart can hide or show both with one call.
     */
    public SplitButtonGroup splitGroup;

    /**
     * Names the operation to resume once a GetLineid reply supplies a line id; an empty or unknown
     * value makes that reply stop after storing lineId.
     */
    public String pendingFunction = "";

    /**
     * Empty until a successful GetLineid reply; onCheckedChanged uses a non-blank value to skip
     * the lookup and send the alert change at once.
     */
    public String lineId = "";

    /**
     * Mirrors the entries of R.array.split in spinner order, so a spinner position indexes
     * straight into it when saving the choice.
     */
    public final ArrayList<String> splitOptions = new ArrayList<>();
    /**
     * Lazy holders built by ConfirmSerialFactory with an index each; store and binding are read
     * through getStore and getBinding, while phoneNumber and password are cast to String where
     * used.
     */
    public final Lazy store = LazyKt.lazy(new ConfirmSerialFactory(this, 0));
    public final Lazy cipher$delegate = LazyKt.lazy(new ConfirmSerialFactory(this, 1));
    public final Lazy phoneNumber = LazyKt.lazy(new ConfirmSerialFactory(this, 2));
    public final Lazy password = LazyKt.lazy(new ConfirmSerialFactory(this, 3));
    public final Lazy binding = LazyKt.lazy(new ConfirmSerialFactory(this, 4));

    /**
     * Built on first use by the lazy holder; onCreate calls it before setContentView, so the view
     * tree exists from then on.
     */
    public final ConfirmDeviceSerialBinding getBinding() {
        return (ConfirmDeviceSerialBinding) this.binding.getValue();
    }

    /**
     * Reacts only to alertSwitch. It disables the switch before sending so further toggles are
     * blocked; this method never re-enables it. With no line id yet, the switch state is not put
     * in the message; the SetDeviceAlert branch of onResult reads alertSwitch.isChecked() later
     * instead.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (Objects.equals(buttonView, getBinding().alertSwitch)) {
            buttonView.setEnabled(false);
            if (kotlin.text.StringsKt.isBlank(this.lineId)) {
                this.pendingFunction = "SetDeviceAlert";
                Message message = this.handler.obtainMessage(128);
                Bundle bundle = new Bundle();
                DebugLog.putAndSend(bundle, "phoneNumber", (String) this.phoneNumber.getValue(), message, bundle);
                return;
            }
            Message message = this.handler.obtainMessage(141);
            Bundle bundle = new Bundle();
            bundle.putString("lineID", this.lineId);
            bundle.putString("serialNumber", this.deviceSet.deviceSerial);
            bundle.putBoolean("enable", isChecked);
            message.setData(bundle);
            message.sendToTarget();
        }
    }

    /**
     * Sorts taps by view id: the cancel icon, cancel text and back arrow all go back; the confirm
     * pair checks the name and starts registration or renaming; delete needs a serial. A null view
     * gives a null id, which fails all three id checks and ends at the early return, so nothing
     * happens.
     */
    @Override
    public void onClick(View v) {
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if ((viewId == null || viewId.intValue() != R.id.iv_cancel) && ((viewId == null || viewId.intValue() != R.id.tv_cancel) && (viewId == null || viewId.intValue() != R.id.iv_go_back))) {
            Lazy lazy = this.phoneNumber;
            if ((viewId == null || viewId.intValue() != R.id.iv_confirm) && (viewId == null || viewId.intValue() != R.id.tv_confirm)) {
                if (viewId == null || viewId.intValue() != R.id.iv_delete) {
                    return;
                }
                // Without a serial there is nothing to delete, so a dialog with the get_info_fail
                // string is posted instead of a request.
                if (kotlin.text.StringsKt.isBlank(this.deviceSet.deviceSerial)) {
                    this.handler.obtainMessage(146, 1, R.string.get_info_fail).sendToTarget();
                    return;
                }
                Message message = this.handler.obtainMessage(0);
                Bundle bundle = new Bundle();
                DebugLog.putAndSend(bundle, "phoneNumber", (String) lazy.getValue(), message, bundle);
                return;
            }
            EditText editText = getBinding().deviceNameInput.getEditText();
            Editable text = editText != null ? editText.getText() : null;
            // A blank name, such as three spaces, falls through to the snackbar; any other text
            // stores the operation to resume and posts a request carrying the phone number.
            if (text != null && !kotlin.text.StringsKt.isBlank(text)) {
                this.pendingFunction = this.isAdd ? "RegDev" : "SetSerialName";
                Message message = this.handler.obtainMessage(128);
                Bundle bundle = new Bundle();
                DebugLog.putAndSend(bundle, "phoneNumber", (String) lazy.getValue(), message, bundle);
                return;
            }
            // The error joins the two strings directly, for example the device_name text followed
            // by the cannot_empty text.
            showErrorSnackbar(getString(R.string.device_name) + getString(R.string.cannot_empty), null);
            return;
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Wires up the views once. The cancel and confirm icon/text pairs share this activity as
     * listener through SplitButtonGroup, while the back and delete icons are set one by one.
     * Nothing data-dependent happens here; onStart fills the views.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        this.handler = new ActivityHandler(this);
        this.splitGroup = new SplitButtonGroup(new View[]{getBinding().tvSplit, getBinding().splitSpinner});
        new SplitButtonGroup(new View[]{getBinding().ivCancel, getBinding().tvCancel}).setListener(this);
        new SplitButtonGroup(new View[]{getBinding().ivConfirm, getBinding().tvConfirm}).setListener(this);
        getBinding().ivGoBack.setOnClickListener(this);
        getBinding().ivDelete.setOnClickListener(this);
    }

    /**
     * Saves the chosen option under the device serial plus "_split"; for serial "ABC" at position
     * 2 it stores splitOptions.get(2) under "ABC_split". onStart reads the same key back.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
        UtilityHub utilityHub = AppLog.logger;
        UtilityHub.logDebug("ConfirmDeviceSerialActivity", "position:" + position + " id:" + id);
        PreferenceStore store = getStore();
        store.put(this.deviceSet.deviceSerial + "_split", this.splitOptions.get(position));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Runs on every start, so the device data and views are refreshed from the current intent each
     * time. The class loader is set on the extras first so a DeviceSet can be read from the
     * "device" parcel.
     */
    @Override
    public final void onStart() {
        DeviceSet deviceSet;
        super.onStart();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.setClassLoader(ConfirmDeviceSerialActivity.class.getClassLoader());
        }
        if (extras != null) {
            Object parsed;
            try {
                Parcelable parcelable;
                // From API 33 the parcel is read through x_2.i; older versions check the type of
                // the "device" extra by hand and use null for anything that is not a DeviceSet.
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = (Parcelable) x_2.i(extras);
                } else {
                    Parcelable candidate = extras.getParcelable("device");
                    parcelable = candidate instanceof DeviceSet ? candidate : null;
                }
                parsed = (DeviceSet) parcelable;
            } catch (Throwable th) {
                // Any throwable while reading is turned into a value by d_2.v; when that value is
                // an f_2 instance deviceSet becomes null, and a null result of either kind is
                // replaced by new DeviceSet(0).
                parsed = d_2.v(th);
            }
            deviceSet = parsed instanceof f_2 ? null : (DeviceSet) parsed;
            if (deviceSet == null) {
                deviceSet = new DeviceSet(0);
            }
        } else {
            deviceSet = new DeviceSet(0);
        }
        this.deviceSet = deviceSet;
        Bundle extras2 = getIntent().getExtras();
        this.isAdd = extras2 != null ? extras2.getBoolean("isAdd", false) : false;
        String name = this.deviceSet.deviceName;
        // A blank stored name makes the input show the serial, so the user always starts from some
        // text.
        if (kotlin.text.StringsKt.isBlank(name)) {
            name = this.deviceSet.deviceSerial;
        }
        TextView textView = getBinding().deviceNameInput.getEditText();
        if (textView != null) {
            textView.setText(name);
        }
        TextView serialView = getBinding().tvSerial;
        serialView.setText(this.deviceSet.deviceSerial);
        if (!this.isAdd) {
            TextView nameView = getBinding().tvDeviceName;
            nameView.setText(this.deviceSet.deviceName);
        }
        // The alert switch is hidden here on every start, whatever its state was before.
        getBinding().alertSwitch.setVisibility(View.GONE);
        SplitButtonGroup splitButtonGroup = this.splitGroup;
        // 8 is View.GONE, so when adding the split controls are hidden; otherwise 0 (View.VISIBLE)
        // shows them.
        Integer visibility = this.isAdd ? 8 : null;
        splitButtonGroup.setVisibility(visibility != null ? visibility.intValue() : 0);
        if (!this.isAdd) {
            getBinding().ivDelete.setVisibility(View.VISIBLE);
            // The option list is cleared before refilling, so repeated starts do not add the
            // entries twice.
            String[] stringArray = getResources().getStringArray(R.array.split);
            List list = kotlin.collections.ArraysKt.asList(stringArray);
            ArrayList<String> arrayList = this.splitOptions;
            arrayList.clear();
            arrayList.addAll(list);
            getBinding().splitSpinner.setAdapter(new ArrayAdapter(this, R.layout.spinner_item, arrayList));
            PreferenceStore store = getStore();
            String savedSplit = "";
            // The general "defaultSplit" value is read first, and the per-device key read next
            // overrides it; if either lookup throws ItemNotFoundException, the value from before
            // is kept.
            try {
                // getString() declares no checked exception, so the catch needs a reachable throw
                if (false) {
                    throw (ItemNotFoundException) null;
                }
                savedSplit = store.getString("defaultSplit");
            } catch (ItemNotFoundException e) {
                // no default split stored
            }
            PreferenceStore store2 = getStore();
            String splitKey = this.deviceSet.deviceSerial + "_split";
            try {
                if (false) {
                    throw (ItemNotFoundException) null;
                }
                savedSplit = store2.getString(splitKey);
            } catch (ItemNotFoundException e) {
                // no split stored for this device
            }
            // A saved value missing from the list gives -1, which falls back to position 0; with
            // no saved value at all, the empty string is looked up and also lands on 0.
            int index = arrayList.indexOf(savedSplit);
            Integer found = index != -1 ? Integer.valueOf(index) : null;
            int selection = found != null ? found.intValue() : 0;
            getBinding().splitSpinner.setSelection(selection, false);
            // The listener is attached only after the stored choice has been restored.
            getBinding().splitSpinner.setOnItemSelectedListener(this);
        }
    }

    /**
     * Cancels the Job of this activity's lifecycle coroutine scope, which also reaches coroutines
     * that onResult launched there; a scope without a Job throws IllegalStateException instead.
     */
    @Override
    public final void onStop() {
        super.onStop();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        Job job = scope.getCoroutineContext().get(Job.Key);
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
        }
        job.cancel((java.util.concurrent.CancellationException) null);
    }

    /**
     * After the base dismissal, the tag "success" posts a request carrying the phone number and
     * password. The DelProcess branch of onResult calls this directly with that tag, and the
     * SetSerialName branch puts the same tag in its dialog bundle.
     */
    @Override
    public final void dismissDialog(Dialog dialog, int i, String tag) {
        super.dismissDialog(dialog, i, tag);
        if ("success".equals(tag)) {
            Message message = this.handler.obtainMessage(137);
            Bundle bundle = new Bundle();
            bundle.putString("phoneNumber", (String) this.phoneNumber.getValue());
            DebugLog.putAndSend(bundle, "password", (String) this.password.getValue(), message, bundle);
        }
    }

    public final PreferenceStore getStore() {
        return (PreferenceStore) this.store.getValue();
    }

    /**
     * Results arriving while the activity is not RESUMED are logged and dropped, so no message or
     * view change happens on a stopped screen. Otherwise the reply is parsed as JSON, and a
     * message field of exactly "Y" counts as success for each function.
     */
    @Override
    public final void onResult(String function, List params, boolean success, String result, int code) {
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            UtilityHub.logWarning(AppLog.logger, "ConfirmDeviceSerialActivity", "lifecycle not RESUMED,app maybe stopped,ignore the request." + ("function:" + function + "."));
            return;
        }
        super.onResult(function, params, success, result, code);
        UtilityHub utilityHub = AppLog.logger;
        // params and result can carry credentials and access tokens
        UtilityHub.logDebug("ConfirmDeviceSerialActivity", "function:" + function + " success:" + success + " code:" + code);
        JSONObject json;
        try {
            // A null result becomes "", which JSONObject rejects; the catch then logs it and
            // leaves json null, so the code below logs a connection failure as well.
            json = new JSONObject(result == null ? "" : result);
        } catch (JSONException e) {
            UtilityHub.logError(AppLog.logger, "ConfirmDeviceSerialActivity", "functionEnum:" + function + " result convert to json fail. result:" + result);
            json = null;
        }
        // Both the success flag and a parsed JSON object are needed. A failed call, or a reply
        // that is not JSON, skips the switch and only logs the connection failure. An unknown
        // function name returns without doing anything.
        if (success && json != null) {
            String resultMessage = json.optString("message", "");
            boolean isSuccess = "Y".equals(resultMessage);
            if (function != null) {
                // The case constants are String.hashCode values, and each case checks equals
                // again, so two names sharing a hash cannot be mixed up.
                switch (function.hashCode()) {
                    case -2042201084:
                        if (function.equals("DelProcess")) {
                            // On success the saved split for the serial is removed so it does not
                            // outlive the device, and dismissDialog is called with "success" to
                            // post the follow-up request. Otherwise the server message, for
                            // example "N", becomes the dialog title.
                            if (isSuccess) {
                                PreferenceStore store = getStore();
                                store.remove(this.deviceSet.deviceSerial + "_split");
                                dismissDialog(null, 0, "success");
                                return;
                            }
                            Message message = this.handler.obtainMessage(146, 1, 0);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", resultMessage);
                            message.setData(bundle);
                            message.sendToTarget();
                            return;
                        }
                        return;
                    case -1850964223:
                        if (function.equals("RegDev")) {
                            if (isSuccess) {
                                // A non-blank UKey is used as the serial number unless the device
                                // is of type TD. A blank UKey, or a TD device, makes the
                                // serialNumber field of the reply be used instead, with "" if that
                                // is missing.
                                String uKey = json.optString("UKey", "");
                                if (uKey == null) {
                                    uKey = "";
                                }
                                if (!kotlin.text.StringsKt.isBlank(uKey)) {
                                    if (this.deviceSet.sdkType != DeviceType2.TD) {
                                        Message message = this.handler.obtainMessage(136);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("serialNumber", uKey);
                                        bundle.putString("lineID", this.lineId);
                                        EditText editText = getBinding().deviceNameInput.getEditText();
                                        Editable text = editText != null ? editText.getText() : null;
                                        String deviceName;
                                        // The name comes from the input when it has an editable,
                                        // and from the device serial otherwise, so the naming
                                        // request always has a value.
                                        if (text != null) {
                                            deviceName = text.toString();
                                        } else {
                                            deviceName = this.deviceSet.deviceSerial;
                                        }
                                        DebugLog.putAndSend(bundle, "deviceName", deviceName, message, bundle);
                                        return;
                                    }
                                }
                                String serialNumber = json.optString("serialNumber", "");
                                String serial = serialNumber != null ? serialNumber : "";
                                Message message = this.handler.obtainMessage(136);
                                Bundle bundle = new Bundle();
                                bundle.putString("serialNumber", serial);
                                bundle.putString("lineID", this.lineId);
                                EditText editText = getBinding().deviceNameInput.getEditText();
                                Editable text = editText != null ? editText.getText() : null;
                                String deviceName;
                                if (text != null) {
                                    deviceName = text.toString();
                                } else {
                                    deviceName = this.deviceSet.deviceSerial;
                                }
                                DebugLog.putAndSend(bundle, "deviceName", deviceName, message, bundle);
                                return;
                            }
                            Message message = this.handler.obtainMessage(146, 1, 0);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", resultMessage);
                            message.setData(bundle);
                            message.sendToTarget();
                            return;
                        }
                        return;
                    case -1697656091:
                        if (function.equals("GetLineid")) {
                            String receivedLineId = json.optString("lineid", "");
                            if (receivedLineId == null) {
                                receivedLineId = "";
                            }
                            // Both a "Y" message and a non-blank lineid are needed;
                            // {"message":"Y","lineid":""} still shows get_info_fail and leaves
                            // lineId unchanged.
                            if (!isSuccess || kotlin.text.StringsKt.isBlank(receivedLineId)) {
                                this.handler.obtainMessage(146, 1, R.string.get_info_fail).sendToTarget();
                                return;
                            }
                            // lineId is stored before the follow-up is posted, so later alert
                            // toggles in onCheckedChanged see a non-blank id and skip the lookup.
                            this.lineId = receivedLineId;
                            switch (this.pendingFunction) {
                                case "DelProcess": {
                                    Message message = this.handler.obtainMessage(138);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("serialNumber", this.deviceSet.deviceSerial);
                                    DebugLog.putAndSend(bundle, "lineID", this.lineId, message, bundle);
                                    return;
                                }
                                case "RegDev": {
                                    Message message = this.handler.obtainMessage(135);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("serialNumber", this.deviceSet.deviceSerial);
                                    DebugLog.putAndSend(bundle, "lineID", this.lineId, message, bundle);
                                    return;
                                }
                                case "SetDeviceAlert": {
                                    Message message = this.handler.obtainMessage(141);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("lineID", this.lineId);
                                    bundle.putString("serialNumber", this.deviceSet.deviceSerial);
                                    // The switch state is read now, when the line id has arrived,
                                    // not at the moment of the toggle.
                                    bundle.putBoolean("enable", getBinding().alertSwitch.isChecked());
                                    message.setData(bundle);
                                    message.sendToTarget();
                                    return;
                                }
                                case "SetSerialName": {
                                    Message message = this.handler.obtainMessage(136);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("serialNumber", this.deviceSet.deviceSerial);
                                    bundle.putString("lineID", this.lineId);
                                    EditText editText = getBinding().deviceNameInput.getEditText();
                                    Editable text = editText != null ? editText.getText() : null;
                                    String deviceName;
                                    if (text != null) {
                                        deviceName = text.toString();
                                    } else {
                                        deviceName = this.deviceSet.deviceSerial;
                                    }
                                    DebugLog.putAndSend(bundle, "deviceName", deviceName, message, bundle);
                                    return;
                                }
                                case "GetDeviceAlert": {
                                    Message message = this.handler.obtainMessage(140);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("lineID", this.lineId);
                                    DebugLog.putAndSend(bundle, "serialNumber", this.deviceSet.deviceSerial, message, bundle);
                                    return;
                                }
                                default:
                                    return;
                            }
                        }
                        return;
                    case -689862908:
                        if (function.equals("SetDeviceAlert")) {
                            // A failed change shows the server message. Either way a CoroutineTask
                            // is then launched in the lifecycle scope, so the same code runs after
                            // success and failure.
                            if (!isSuccess) {
                                Message message = this.handler.obtainMessage(146, 1, 0);
                                Bundle bundle = new Bundle();
                                bundle.putString("title", resultMessage);
                                message.setData(bundle);
                                message.sendToTarget();
                            }
                            w_2.i(LifecycleOwnerKt.getLifecycleScope(this), null, new CoroutineTask(this, null, 2), 3);
                            return;
                        }
                        return;
                    case 581201630:
                        if (function.equals("AppGetDevlist")) {
                            // On success the device list JSON and both access tokens are saved
                            // through LoginInfoStore; a missing devicelist is saved as "" and
                            // missing tokens as "". Either way the activity opens
                            // DeviceListActivity, clearing the activities above it, and finishes.
                            if (isSuccess) {
                                String accessToken = json.optString("accesstoken", "");
                                String accessTokenTd = json.optString("accesstokenTD", "");
                                JSONArray deviceList = json.optJSONArray("devicelist");
                                String deviceListJson = deviceList != null ? deviceList.toString() : null;
                                if (deviceListJson == null) {
                                    deviceListJson = "";
                                }
                                LoginInfoStore loginInfoStore = new LoginInfoStore(this);
                                loginInfoStore.writeDeviceList(deviceListJson);
                                loginInfoStore.writeToken(DeviceType2.HIK, accessToken);
                                loginInfoStore.writeToken(DeviceType2.TD, accessTokenTd);
                            }
                            Intent intent = new Intent(this, (Class<?>) DeviceListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        return;
                    case 676530305:
                        if (function.equals("SetSerialName")) {
                            // On success the title depends on isAdd and the dialog carries the tag
                            // "success". On failure, add mode still tags the dialog "success" but
                            // shows add_device_name_fail, while edit mode shows the server message
                            // with no tag.
                            if (isSuccess) {
                                Message message = this.handler.obtainMessage(146, 1, 0);
                                Bundle bundle = new Bundle();
                                bundle.putString("title", getString(this.isAdd ? R.string.add_device_successfully : R.string.set_device_name_successfully));
                                DebugLog.putAndSend(bundle, "tag", "success", message, bundle);
                                return;
                            }
                            Message message = this.handler.obtainMessage(146, 1, 0);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", this.isAdd ? getString(R.string.add_device_name_fail) : resultMessage);
                            if (this.isAdd) {
                                bundle.putString("tag", "success");
                            }
                            message.setData(bundle);
                            message.sendToTarget();
                            return;
                        }
                        return;
                    case 1081873296:
                        if (function.equals("GetDeviceAlert")) {
                            if (isSuccess) {
                                // The switch target is true only when "alertatatus" is 0; a
                                // missing key defaults to 1 and so gives false. On failure the
                                // switch stays disabled and the server message is shown.
                                w_2.i(LifecycleOwnerKt.getLifecycleScope(this), null, new AlarmSwitchCoroutine(this, json.optInt("alertatatus", 1) == 0, null), 3);
                                return;
                            }
                            getBinding().alertSwitch.setEnabled(false);
                            Message message = this.handler.obtainMessage(146, 1, 0);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", resultMessage);
                            message.setData(bundle);
                            message.sendToTarget();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
            return;
        }
        UtilityHub.logError(AppLog.logger, "ConfirmDeviceSerialActivity", "connect to server fail. result:" + result);
    }
}
