package debug;

import android.os.Bundle;
import android.os.Message;

import app.logging.UtilityHub;

import java.util.Iterator;

/**
 * Small shared helpers: string building for log lines, handing a one-string bundle to a handler
 * message, and the error for an element that should not be there.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends value, then logs the line at debug level under tag. */
    public static void appendAndLog(StringBuilder builder, int value, String name, String tag) {
        builder.append(value);
        UtilityHub.logDebug(tag, builder.toString());
    }

    /** Puts key=value into bundle, attaches data to message and sends it to its handler. */
    public static void putAndSend(Bundle bundle, String key, String value, Message message, Bundle data) {
        bundle.putString(key, value);
        message.setData(data);
        message.sendToTarget();
    }

    public static void sendNotice(Bundle bundle, String key, String value, Message message, Bundle data) {
        putAndSend(bundle, key, value, message, data);
    }

    public static void putSecure(Bundle bundle, String key, String value, Message message, Bundle data) {
        putAndSend(bundle, key, value, message, data);
    }

    public static IllegalStateException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    public static IllegalStateException errorFor(Iterator iterator) {
        return unexpectedElement(iterator);
    }
}
