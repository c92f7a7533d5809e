/*
 * Stand-in for the EZVIZ SDK error record (a camera cloud, not served here): the layer and code
 * of an error.
 */
package com.videogo.errorlayer;

public class ErrorInfo {
    public final int layer;
    public final int errorCode;

    public ErrorInfo(int layer, int errorCode) {
        this.layer = layer;
        this.errorCode = errorCode;
    }
}
