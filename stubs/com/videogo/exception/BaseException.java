/*
 * Stand-in for the EZVIZ SDK exception (a camera cloud, not served here): a message with its
 * error record.
 */
package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

public class BaseException extends Exception {
    public final ErrorInfo errorInfo;

    public BaseException(String message, ErrorInfo errorInfo) {
        super(message);
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorInfo == null ? 0 : errorInfo.errorCode;
    }
}
