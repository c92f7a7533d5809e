/*
 * Stand-in for the EZVIZ SDK error lookup (a camera cloud, not served here): builds the record
 * for a layer and code.
 */
package com.videogo.errorlayer;

public class ErrorLayer {
    public static ErrorInfo getErrorLayer(int layer, int errorCode) {
        return new ErrorInfo(layer, errorCode);
    }
}
