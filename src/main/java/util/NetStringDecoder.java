package util;

import android.content.Context;

import app.logging.UtilityHub;

import logging.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/** Resource ids by name, and the JSON of a server reply. */
public final class NetStringDecoder {
    private NetStringDecoder() {
    }

    /** The id of the view resource with this name in the app's package, or 0 if there is none. */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** The id of the view resource with this name in the app's package, or 0 if there is none. */
    public static int idOf(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** The reply text as a JSON object, or null (logged) when it is not one. */
    public static JSONObject parseJsonObject(String action, String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            UtilityHub.logWarning(AppLog.logger, "NetStringDecoder", "reply of " + action + " is not json. msg:" + e.getMessage());
            return null;
        }
    }
}
