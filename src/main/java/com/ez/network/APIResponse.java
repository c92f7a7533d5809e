/*
 * Checks the status code in a JSON reply. It first reads the object under "meta" and requires its
 * "code" to equal SUSCCEED. If that object is missing or the text cannot be read that way, it
 * falls back to a top-level "code". parse returns null here, so this type only checks the code.
 */
package com.ez.network;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回的基类
 */
public class APIResponse extends BaseResponse {

    /**
     * 0x00C8 is 200. For example, a meta code of 404 becomes BaseException 200404, and a missing
     * code reads as 0 through optInt, which gives 200000.
     */
    public static final int SUSCCEED = 0x00C8;

    private static final String META = "meta";
    private static final String CODE = "code";

    @Override
    public Object parse(String data) throws JSONException {
        return null;
    }

    @SneakyThrows
    @Override
    public int parseCode(String data) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            JSONObject meta = jsonObject.optJSONObject(META);
            if (meta == null) {
                //兼容
                throw new JSONException("meta not exist");
            }
            int code = meta.optInt(CODE);
            if (code != SUSCCEED) {
                BaseException exception = new BaseException(200000 + code);
                // The message from meta is attached only when the key exists, so a reply without
                // it leaves msg as BaseException sets it.
                if (meta.has("message")) {
                    String message = meta.getString("message");
                    exception.msg = message;
                }
                throw exception;
            }
            return code;
        } catch (JSONException e) {
            try {
                return parseSecondCode(data);
            } catch (JSONException e1) {
                throw new BaseException(200001);
            }
        }
    }

    private int parseSecondCode(String data) throws BaseException, JSONException {
        JSONObject jsonObject = new JSONObject(data);
        int code = jsonObject.optInt(CODE);
        if (code != SUSCCEED) {
            throw new BaseException(200000 + code);
        }
        return code;
    }


}
