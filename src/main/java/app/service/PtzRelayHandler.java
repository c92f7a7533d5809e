/*
 * Turns messages from the preview screen into camera device requests on the main thread. Code 2
 * shows a long toast asking the user to wait before trying again. Code 1 reads an "action" from
 * the data bundle: "preset" either moves the camera to a stored preset with a form POST or saves a
 * preset with an XML PUT, and "relay" reads or sets an alarm output. The XML is built in the
 * shared NetStringDecoder.document before buildBody is called. accessToken, deviceSerial and
 * callback are set from outside and must be in place before messages arrive, since every request
 * uses them.
 */
package app.service;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import app.devices.RelayController;
import app.util.AppUtils;

import device.NameValuePair;

import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import strings.PathFormat;

import support.NetStringDecoder;

import tw.norvatia.mcms.activity.PreViewActivity;

public final class PtzRelayHandler extends Handler {
    public final PreViewActivity activity;
    /**
     * Sent as the accessToken parameter or as the EZO-AccessToken header, depending on the
     * request.
     */
    public String accessToken;
    public String deviceSerial;
    /**
     * Handed to AppUtils.sendIsapiRequest with each request.
     */
    public RelayController callback;

    public PtzRelayHandler(PreViewActivity activity) {
        // Bound to the main looper so handleMessage runs on the UI thread, where the toast must be
        // shown.
        super(Looper.getMainLooper());

        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseBundle paramMap = msg.getData();
        Log.d("ParentHandler", "handleMessage: " + this.deviceSerial);
        switch (msg.what) {
            case 2:
                Toast.makeText(this.activity, "操作速度過快，請稍後再試", Toast.LENGTH_LONG).show();
                break;
            case 1:
                ArrayList<NameValuePair> pairsList = new ArrayList<NameValuePair>();
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                try {
                    // A fresh empty document is made for every code 1 message and stored in the
                    // shared static field, since buildBody takes no arguments and the tree is
                    // built there.
                    NetStringDecoder.document = documentBuilderFactory.newDocumentBuilder().newDocument();
                } catch (ParserConfigurationException parserConfigurationException) {
                    parserConfigurationException.printStackTrace();
                }
                Document doc = NetStringDecoder.document;
                HashMap attNameValuePair = new HashMap();
                // Only the preset move clears this flag; saving a preset and both relay requests
                // ask for auth.
                boolean needAuth = true;
                String path = null, httpMethod = null, xmlBody = "", resourcePath = "";
                // A missing action reads as an empty string, matches neither branch, and sends
                // nothing.
                String gategory = paramMap.getString("action", "");
                if (gategory.equals("preset")) {
                    int cameraId = paramMap.getInt("channel", -1);
                    int notifyAction = paramMap.getInt("id", -1);
                    int key = paramMap.getInt("command", -1);
                    // Command 9 moves to a preset: channel 2 and id 5 send a POST to
                    // api/lapp/device/preset/move with channelNo "2" and index "5" as form
                    // parameters.
                    if (key == 9) {
                        if (cameraId == -1 || notifyAction == -1) {
                            return;
                        }
                        pairsList.add(new NameValuePair("accessToken", this.accessToken));
                        pairsList.add(new NameValuePair("deviceSerial", this.deviceSerial));
                        pairsList.add(new NameValuePair("channelNo", String.valueOf(cameraId)));
                        pairsList.add(new NameValuePair("index", String.valueOf(notifyAction)));
                        httpMethod = "POST";
                        path = "api/lapp/device/preset/move";
                        resourcePath = "";
                        needAuth = false;
                    } else if (key == 7) {
                        if (cameraId == -1 || notifyAction == -1) {
                            return;
                        }
                        String presetName = PathFormat.formatPresetName("Camera",cameraId, notifyAction,"Preset");
                        Element rootElement = doc.createElement("PTZPreset");
                        doc.appendChild(rootElement);
                        attNameValuePair.put("xmlns", "urn:psialliance-org");
                        attNameValuePair.put("version", "1.0");
                        // Both attributes are set on the root element; HashMap iteration sets no
                        // order, so their order in the output may vary.
                        for (Object ek : attNameValuePair.keySet()) {
                            System.out.println((String) ek + " : " + (String) attNameValuePair.get(ek));
                            Attr dynamicAttr = NetStringDecoder.document.createAttribute((String) ek);
                            dynamicAttr.setValue((String) attNameValuePair.get(ek));
                            rootElement.setAttributeNode(dynamicAttr);
                        }
                        String presetId = String.valueOf(notifyAction);
                        Element idElement = NetStringDecoder.document.createElement("id");
                        idElement.appendChild(NetStringDecoder.document.createTextNode(presetId));
                        rootElement.appendChild(idElement);
                        Element presetNameElemt = NetStringDecoder.document.createElement("presetName");
                        presetNameElemt.appendChild(NetStringDecoder.document.createTextNode(presetName));
                        rootElement.appendChild(presetNameElemt);
                        xmlBody = NetStringDecoder.buildBody();
                        pairsList.add(new NameValuePair("EZO-AccessToken", this.accessToken));
                        pairsList.add(new NameValuePair("EZO-DeviceSerial", this.deviceSerial));
                        pairsList.add(new NameValuePair("Content-Type", "application/x-www-form-urlencoded"));
                        pairsList.add(new NameValuePair("body", xmlBody));
                        Log.d("ParentHandler", "handleMessage: " + xmlBody);
                        httpMethod = "PUT";
                        path = "ContentMgmt/PTZCtrlProxy/channels";
                        resourcePath = path + "/" + cameraId + "/presets" + "/" + notifyAction;
                    }

                    RelayController relayController = this.callback;
                    AppUtils.sendIsapiRequest(activity, relayController, Boolean.valueOf(needAuth), path, resourcePath, pairsList, httpMethod, Boolean.TRUE);
                } else if (gategory.equals("relay")) {
                    // The token headers are added before the checks below, and are discarded if
                    // the message is rejected.
                    pairsList.add(new NameValuePair("EZO-AccessToken", this.accessToken));
                    pairsList.add(new NameValuePair("EZO-DeviceSerial", this.deviceSerial));
                    int key = paramMap.getInt("command", -1);
                    int command_id = paramMap.getInt("location", -1);
                    pairsList.add(new NameValuePair("Content-Type", "application/x-www-form-urlencoded"));
                    // Both command and location are required; when either is missing, nothing is
                    // sent.
                    if (key == -1 || command_id == -1) {
                        return;
                    }
                    // Command 0 reads the output's status; the path is built by PathFormat from
                    // the location and the "/status" suffix.
                    if (key == 0) {
                        path = PathFormat.formatIoPath(command_id, "System/IO/outputs/", "/status");
                        httpMethod = "GET";
                    } else if (key == 1) {
                        // Command 1 drives the output: active true writes outputState "high", and
                        // false or a missing flag writes "low".
                        boolean isActive = paramMap.getBoolean("active", false);
                        path = PathFormat.formatIoPath(command_id, "System/IO/outputs/", "/trigger");
                        Element rootElement = doc.createElement("IOPortData");
                        doc.appendChild(rootElement);
                        String status = isActive ? "high" : "low";
                        Element actionTypeElement = NetStringDecoder.document.createElement("outputState");
                        actionTypeElement.appendChild(NetStringDecoder.document.createTextNode(status));
                        rootElement.appendChild(actionTypeElement);
                        xmlBody = NetStringDecoder.buildBody();
                        httpMethod = "PUT";
                        pairsList.add(new NameValuePair("body", xmlBody));
                    }
                    // System/IO/outputs is passed as the base path, and auth is always requested
                    // for relay calls.
                    AppUtils.sendIsapiRequest(activity, this.callback, Boolean.TRUE, "System/IO/outputs", path, pairsList, httpMethod,  Boolean.FALSE);
                }
        }
    }
}
