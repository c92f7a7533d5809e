package net;

import app.logging.UtilityHub;

import logging.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON of a server reply. */
public final class NetStringDecoder {
    private NetStringDecoder() {
    }

    /** The reply text as a JSON object, or null (logged) when it is not one. */
    public static JSONObject parseResponse(String action, String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            UtilityHub.logWarning(AppLog.logger, "NetStringDecoder", "reply of " + action + " is not json. msg:" + e.getMessage());
            return null;
        }
    }

    /** The reply text as a JSON object, or null (logged) when it is not one. */
    public static JSONObject decode(String action, String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            UtilityHub.logWarning(AppLog.logger, "NetStringDecoder", "reply of " + action + " is not json. msg:" + e.getMessage());
            return null;
        }
    }
}
