package hik;

import logging.AppLog;

/**
 * The HIK SDK's exception callback that a live view registers before it starts (kind 16): each
 * device exception (a lost connection, a failed reconnect) is logged.
 */
public final class ExceptionCallback {
    public final int kind;

    public ExceptionCallback(int kind) {
        this.kind = kind;
    }

    public void onException(int type, int userId, int handle) {
        AppLog.warn("norvatia HV_SurFaceView", "device exception type:" + type + " user:" + userId + " handle:" + handle);
    }
}
