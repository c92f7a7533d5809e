package com.ez.network;

import com.videogo.errorlayer.ErrorInfo;

/**
 * An EZ cloud request that failed: the error code (200000 + the reply's code, 300009.. for a
 * network failure, or the local check's code) and the reply's message when it gave one.
 */
public class BaseException extends Exception {
    public String msg;
    private final int errorCode;

    public BaseException(int errorCode) {
        super("error code " + errorCode);
        this.errorCode = errorCode;
    }

    public BaseException(String message, ErrorInfo errorInfo) {
        super(message);
        this.errorCode = errorInfo.errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return msg != null ? msg : super.getMessage();
    }
}
