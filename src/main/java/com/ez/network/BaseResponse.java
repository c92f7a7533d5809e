package com.ez.network;

import org.json.JSONException;

/** Turns the body of an EZ cloud reply into a value, or its error code into a BaseException. */
public abstract class BaseResponse {
    public abstract Object parse(String data) throws BaseException, JSONException;

    public abstract int parseCode(String data);
}
