package parsing;

import app.logging.UtilityHub;

import logging.AppLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/** Reads the values out of a device's XML reply, and the JSON of a server reply. */
public final class NetStringDecoder {
    private NetStringDecoder() {
    }

    /** The text of the first element with this tag name, or an empty string if there is none. */
    public static String getTagText(Document document, String tag) {
        Element element = document.getElementsByTag(tag).first();
        return element == null ? "" : element.text();
    }

    /** The reply text as a JSON object, or null (logged) when it is not one. */
    public static JSONObject parseJson(String action, String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            UtilityHub.logWarning(AppLog.logger, "NetStringDecoder", "reply of " + action + " is not json. msg:" + e.getMessage());
            return null;
        }
    }
}
