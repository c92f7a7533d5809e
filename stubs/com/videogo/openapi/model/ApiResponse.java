/*
 * Stand-in for the EZVIZ SDK reply parser base (a camera cloud, not served here): turns a reply
 * body into a value.
 */
package com.videogo.openapi.model;

import com.videogo.exception.BaseException;

import org.json.JSONException;

public abstract class ApiResponse {
    public abstract Object parse(String body) throws BaseException, JSONException;
}
