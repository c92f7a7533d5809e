/*
 * Stand-in for the EZVIZ SDK REST client (a camera cloud, not served here): the cloud is not
 * reached, so every request fails with a BaseException before any parser runs.
 */
package com.videogo.util;

import com.videogo.errorlayer.ErrorLayer;
import com.videogo.exception.BaseException;
import com.videogo.openapi.model.ApiResponse;

public class RestfulUtils {
    /** The cloud could not be reached. */
    public static final int ERROR_NO_CLOUD = 99991;
    private static RestfulUtils instance;

    public static synchronized RestfulUtils getInstance() {
        if (instance == null) {
            instance = new RestfulUtils();
        }
        return instance;
    }

    public Object post(Object params, String path, ApiResponse parser) throws BaseException {
        throw new BaseException("cloud not reachable: " + path, ErrorLayer.getErrorLayer(1, ERROR_NO_CLOUD));
    }
}
