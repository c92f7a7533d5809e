/*
 * Turns UI messages into calls to the account and device server. Each message code from 128 to 141
 * selects one named server request, filling its parameters from strings in the message's data
 * bundle. sendRequest picks the server host from stored preferences, or a default, and passes
 * everything to AppUtils.sendGetRequest. Code 139 starts Google's SMS retriever instead of sending
 * a request. The activity is held weakly, and messages are dropped once it is gone or finishing.
 */
package app.service;

import android.os.Message;

import androidx.fragment.app.a1_2;

import app.player.FunctionDispatcher;
import app.ui.MyHandler;
import app.util.AppUtils;

import kotlin.collections.ArraysKt;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import device.NameValuePair;

import logging.AppLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import app.logging.UtilityHub;

import net.grandcentrix.tray.core.ItemNotFoundException;

import prefs.PreferenceStore;

import tw.norvatia.mcms.activity.AbstractActivity;

public class AppRequestHandler extends MyHandler {
    /**
     * Read before each request so the handler neither keeps a closed activity alive nor sends work
     * for one that is finishing.
     */
    public final WeakReference activityRef2;
    /**
     * Preference store bound to the activity; sendRequest reads the "serverSite" key from it on
     * every call.
     */
    public final PreferenceStore serverConfig;

    public AppRequestHandler(AbstractActivity paramActivity) {
        super(paramActivity);
        activityRef2 = new WeakReference(paramActivity);
        serverConfig = new PreferenceStore(paramActivity);
    }

    /**
     * Sends one named request with the given pairs as parameters; nothing is sent when the
     * activity is gone or finishing.
     */
    public final void sendRequest(String paramString, NameValuePair... paramVarArgs) {
        AbstractActivity activity = (AbstractActivity) activityRef2.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String s = null;
        // A missing key throws ItemNotFoundException and a stored null returns null; both cases
        // fall through to the default host.
        try {
            PreferenceStore store = serverConfig;
            s = store.getString("serverSite");
        } catch (ItemNotFoundException e) {
            // no stored server, the default host is used below
        }
        if (s == null) {
            s = "service-host.example";
        }
        // The varargs are copied into a list; a call with no pairs sends an empty parameter list.
        ArrayList paramMap = new ArrayList<NameValuePair>();
        NameValuePair[] arrayNVP = paramVarArgs;
        paramMap.addAll(ArraysKt.asList(arrayNVP));

        AppUtils.sendGetRequest(activity, activity, s, paramString, paramMap, true);
    }

    @Override
    public void handleMessage(Message paramMessage) {
        // The base handler runs first, even for messages this handler then drops.
        super.handleMessage(paramMessage);
        AbstractActivity activity = (AbstractActivity) this.activityRef2.get();
        if (activity != null) {
            if (activity.isFinishing()) {
                return;
            }
        } else {
            return;
        }
        // Every field falls back to an empty string, so absent keys are sent as empty values
        // rather than null.
        String phoneNumber = paramMessage.getData().getString("phoneNumber", "");
        String lineId = paramMessage.getData().getString("lineID", "");
        String verifyCode = paramMessage.getData().getString("verifyCode", "");
        String password = paramMessage.getData().getString("password", "");
        String serialNumber = paramMessage.getData().getString("serialNumber", "");
        boolean enable = paramMessage.getData().getBoolean("enable", false);
        paramMessage.getData().getString("token", "");
        switch (paramMessage.what) {
            default:
                break;
            case 141:
                // The flag is sent inverted: enable true sends alertatatus "0", false sends "1".
                sendRequest("SetDeviceAlert",
                        new NameValuePair("lineid", lineId),
                        new NameValuePair("serialNumber", serialNumber),
                        new NameValuePair("alertatatus", enable ? "0" : "1")
                );
                break;
            case 140:
                sendRequest("GetDeviceAlert",
                        new NameValuePair("lineid", lineId),
                        new NameValuePair("serialNumber", serialNumber)
                );
                break;
            case 139:
                // Zero is ConnectionResult.SUCCESS; without Play services the retriever is not
                // started and only a log line is written.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == 0) {
                    // build the SMS retriever client and start listening for the verification SMS
                    SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(activity);
                    Task task = smsRetrieverClient.startSmsRetriever();
                    // The success listener wraps the dispatcher and runs on the main thread; a
                    // failure is only logged.
                    FunctionDispatcher onStarted = new FunctionDispatcher(2);
                    a1_2 successListener = new a1_2(27, onStarted);
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    task.addOnSuccessListener(executor, successListener);
                    task.addOnFailureListener(executor, e -> UtilityHub.logInfo("AppServiceHandler", "sms retriever failed: " + e));
                    break;
                } else {
                    UtilityHub logWriter = AppLog.writer;
                    UtilityHub.logInfo("AppServiceHandler", "Google Api unavailable.");
                    break;
                }
            case 138:
                sendRequest("DelProcess",
                        new NameValuePair("lineid", lineId),
                        new NameValuePair("serialNumber", serialNumber),
                        new NameValuePair("deltype", "2")
                );
                break;
            case 137:
                // The pairs go from array to list and back, so the request still carries userid
                // then userpwd in that order.
                NameValuePair[] arrayNVP = new NameValuePair[]{
                        new NameValuePair("userid", phoneNumber),
                        new NameValuePair("userpwd", password)
                };

                List<NameValuePair> paramSet = Arrays.asList(arrayNVP);
                ArrayList<NameValuePair> arrayList = new ArrayList<NameValuePair>(paramSet);
                NameValuePair[] result = Arrays.copyOf(arrayList.toArray(new NameValuePair[0]), arrayList.size());


                sendRequest("AppGetDevlist", result);
                break;
            case 136:
                // A missing deviceName is sent as the literal text "null", not as an empty string
                // like the other fields.
                String deviceName = paramMessage.getData().getString("deviceName") == null ? "null" : paramMessage.getData().getString("deviceName");
                sendRequest("SetSerialName",
                        new NameValuePair("serialNumber", serialNumber),
                        new NameValuePair("lineid", lineId),
                        new NameValuePair("serialName", deviceName)
                );
                break;
            case 135:
                // RegDev and CheckRegDev send the same two fields, but in opposite order.
                sendRequest("RegDev", new NameValuePair("serialNumber", serialNumber), new NameValuePair("lineid", lineId));
                break;
            case 134:
                sendRequest("CheckRegDev", new NameValuePair("lineid", lineId), new NameValuePair("serialNumber", serialNumber));
                break;
            case 133:
                sendRequest("SetPwd", new NameValuePair("lineid", lineId), new NameValuePair("pwd", password));
                break;
            case 132:
                sendRequest("ChkForgetPasswordVerCode", new NameValuePair("lineid", lineId), new NameValuePair("vercode", verifyCode));
                break;
            case 131:
                // The phone number is used for both lineid and linenm; the lineID field is not
                // read here.
                sendRequest("ChkUserVerCode", new NameValuePair("lineid", phoneNumber), new NameValuePair("linenm", phoneNumber), new NameValuePair("vercode", verifyCode));
                break;
            case 130:
                sendRequest("ForgetPassword", new NameValuePair("lineid", lineId), new NameValuePair("phoneid", phoneNumber));
                break;
            case 129:
                // As in case 131, the phone number fills both lineid and phoneid.
                sendRequest("RegUser", new NameValuePair("lineid", phoneNumber), new NameValuePair("phoneid", phoneNumber));
                break;
            case 128:
                sendRequest("GetLineid", new NameValuePair("userid", phoneNumber));
                break;
        }
    }
}
