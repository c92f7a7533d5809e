/*
 * Requests relay (I/O output) states and handles web service replies for the preview screen.
 * sendRelayMessage posts a request to PtzRelayHandler, and its replies return through onResult.
 * Status replies are merged into relayStates. While hideProgress is true, each status reply
 * triggers the query for the next port until retryCount reaches 4, and then the list goes to the
 * activity. Replies to preset calls are only checked and logged.
 */
package app.devices;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import app.logging.UtilityHub;
import app.service.PtzRelayHandler;

import device.ChannelState;
import device.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import logging.AppLog;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import parsing.NetStringDecoder;

import prefs.PreferenceStore;

import text.MessageFormat;

import tw.norvatia.mcms.activity.PreViewActivity;

public final class RelayController implements ResultCallback {

    /**
     * Its callback is set to this, so the handler's results arrive in onResult.
     */
    public PtzRelayHandler handler;
    /**
     * Gives access to the activity that receives status results; its activity may be null and is
     * checked before each call.
     */
    public device.RelayController activityRef;
    /**
     * Collected ChannelState entries, one per port as matched by ChannelState's equals.
     */
    public final ArrayList relayStates = new ArrayList();
    /**
     * Port of the last query in the first polling round; starts at 1 and is reset to 0 when the
     * round ends.
     */
    public int retryCount = 1;
    /**
     * True during the first polling round, when progress stays hidden and each reply advances to
     * the next port.
     */
    public boolean hideProgress = true;

    public RelayController(PreViewActivity preViewActivity) {
        handler = new PtzRelayHandler(preViewActivity);
        handler.callback = this;
        new PreferenceStore(preViewActivity);
    }

    public void sendRelayMessage(int i) {
        if (handler != null) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "relay");
            bundle.putInt("command", 0);
            // The location is the port number; showProgress is the inverse of hideProgress, so
            // only queries after the first round show progress.
            bundle.putInt("location", i);
            bundle.putBoolean("showProgress", !hideProgress);
            // Drops any pending message 1 so only the newest query stays queued.
            handler.removeMessages(1);
            Message obtainMessage = handler.obtainMessage(1);
            obtainMessage.setData(bundle);
            obtainMessage.sendToTarget();
        }
    }

    @Override
    public void onResult(String function, List list, boolean success, String result, int i) {
        Log.d("WebServiceHelper", "serviceResult: success = " + success);
        Log.d("WebServiceHelper", "serviceResult: function =" + function);
        Log.d("WebServiceHelper", "serviceResult: result =" + result);
        // Tells trigger replies apart from status replies.
        boolean contains = result.contains("trigger");
        if (success) {
            // An empty successful reply sends message 2 to the handler and reports "result is
            // null." without a list.
            if (result.isEmpty()) {
                handler.sendEmptyMessage(2);
                PreViewActivity preViewActivity = activityRef.activity;
                if (preViewActivity != null) {
                    preViewActivity.onQueryStatusResult("result is null.", null);
                    return;
                }
                return;
            }
            switch (function) {
                case "System/IO/outputs":
                    if (contains) {
                        // Status code "1" counts as accepted here. The digits of requestURL are
                        // joined into the port to query again: "/System/IO/outputs/2/trigger"
                        // gives 2. Every digit in the URL is joined, and a URL with none makes
                        // parseInt throw.
                        Document triggerDoc = Jsoup.parse(result);
                        String resultCode = NetStringDecoder.getTagText(triggerDoc, "statusCode");
                        if (resultCode.equals("1")) {
                            String requestUrl = NetStringDecoder.getTagText(triggerDoc, "requestURL");
                            sendRelayMessage(Integer.parseInt(Pattern.compile("[^0-9]").matcher(requestUrl).replaceAll("").trim()));
                            return;
                        }
                        AppLog.error("WebServiceHelper", "set Relay fail, the status code:" + resultCode + " ,status Msg:" + NetStringDecoder.getTagText(triggerDoc, "statusString"));
                        return;
                    }
                    Document statusDoc = Jsoup.parse(result);
                    // A reply missing either tag is only logged, but the polling below still
                    // advances.
                    String ioPortId = NetStringDecoder.getTagText(statusDoc, "ioPortID");
                    String ioState = NetStringDecoder.getTagText(statusDoc, "ioState");
                    if (ioPortId.isEmpty() || ioState.isEmpty()) {
                        AppLog.error("WebServiceHelper", "get Relay fail, the status code:" + NetStringDecoder.getTagText(statusDoc, "statusCode") + " ,status Msg:" + NetStringDecoder.getTagText(statusDoc, "statusString"));
                    } else {
                        int channelNum = -1;
                        try {
                            // A non-numeric port id leaves -1.
                            channelNum = Integer.parseInt(ioPortId);
                        } catch (Exception ignored) {
                        }
                        // The lookup relies on ChannelState's equals. A miss adds a new entry and
                        // a hit overwrites its on flag, where "active" means on.
                        int index = relayStates.indexOf(new ChannelState(channelNum, true));
                        String message = MessageFormat.concat("ACTION_P2P_RELAY channelNum:", channelNum, index, " index:");
                        UtilityHub.logDebug("WebServiceHelper", message);
                        ArrayList arrayList = relayStates;
                        if (index == -1) {
                            relayStates.add(new ChannelState(channelNum, ioState.equals("active")));
                        } else {
                            ((ChannelState) arrayList.get(index)).on = ioState.equals("active");
                        }
                    }
                    UtilityHub.logDebug("WebServiceHelper", "alarmStatusArrayList size:" + relayStates.size());

                    // With retryCount starting at 1, successive replies query ports 2, 3 and 4.
                    // The reply that finds retryCount at 4 ends the round, resets both fields and
                    // reports "get all." with the collected list.
                    if (hideProgress) {
                        if (retryCount < 4) {
                            int next = retryCount + 1;
                            retryCount = next;
                            sendRelayMessage(next);
                            break;
                        }
                        hideProgress = false;
                        retryCount = 0;
                        PreViewActivity activity = activityRef.activity;
                        if (activity != null) {
                            activity.onQueryStatusResult("get all.", relayStates);
                        }
                        break;
                    }
                    // After the first round, each status reply reports "not get all." with the
                    // current list and requests nothing more.
                    PreViewActivity activity = activityRef.activity;
                    if (activity != null) {
                        activity.onQueryStatusResult("not get all.", relayStates);
                    }
                    break;
                case "ContentMgmt/PTZCtrlProxy/channels":
                    Log.d("WebServiceHelper", "serviceResult: ACTION_P2P_SET_PRESET");
                    Document presetDoc = Jsoup.parse(result);
                    String statusCode = NetStringDecoder.getTagText(presetDoc, "statusCode");
                    // A preset reply with a status code other than "1" is logged; in either case
                    // nothing is sent to the activity.
                    if (!statusCode.equals("1")) {
                        AppLog.error("WebServiceHelper", "set Preset fail, the status code:" + statusCode + " ,status Msg:" + NetStringDecoder.getTagText(presetDoc, "statusString"));
                        break;
                    }
                    break;
                case "api/lapp/device/preset/move":
                    // A null parse result is ignored silently; otherwise a code other than "200"
                    // is logged.
                    JSONObject json = NetStringDecoder.parseJson(function, result);
                    if (json != null) {
                        String code = json.optString("code", "");
                        String msg = json.optString("msg", "");
                        if (!code.equals("200")) {
                            AppLog.error("WebServiceHelper", "get preset fail, status:" + code + " ,msg:" + msg);
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
