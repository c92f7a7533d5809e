/*
 * Stand-in for the EZVIZ SDK reply helpers (a camera cloud, not served here): reads the result
 * code of a JSON reply, true for "200", else a BaseException with that code.
 */
package com.videogo.openapi;

import com.videogo.errorlayer.ErrorLayer;
import com.videogo.exception.BaseException;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayAPI {
    public static Object parserCode(String body) throws BaseException, JSONException {
        String code = new JSONObject(body).optString("code");
        if ("200".equals(code)) {
            return Boolean.TRUE;
        }
        int value;
        try {
            value = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            value = -1;
        }
        throw new BaseException("reply code " + code, ErrorLayer.getErrorLayer(2, value));
    }
}
