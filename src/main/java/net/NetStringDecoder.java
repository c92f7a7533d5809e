package net;

import org.json.JSONObject;

/** The JSON of a server reply (the parsing is util.NetStringDecoder's). */
public final class NetStringDecoder {
    private NetStringDecoder() {
    }

    /** The reply text as a JSON object, or null (logged) when it is not one. */
    public static JSONObject parseResponse(String action, String text) {
        return util.NetStringDecoder.parseJsonObject(action, text);
    }

    /** The same as parseResponse, under the name other callers use. */
    public static JSONObject decode(String action, String text) {
        return parseResponse(action, text);
    }
}
