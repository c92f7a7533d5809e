/*
 * Receives Firebase Cloud Messaging callbacks and only writes debug logs. For each message it logs
 * the id, type, notification channel, title and body. It then builds a map of the message's plain
 * string data, caches it on the message and logs it. A new registration token is logged as well,
 * and nothing here stores it.
 */
package tw.norvatia.mcms.services;

import a4.RepeatingHolder;

import android.os.BaseBundle;

import app.logging.UtilityHub;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.Intrinsics;
import df.StringUtil;

import java.util.HashMap;

import logging.AppLog;

public final class MessageService extends FirebaseMessagingService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        UtilityHub logger = AppLog.logger;
        BaseBundle bundle = remoteMessage.i;
        // Falls back to the "message_id" key when the "google.message_id" key is missing, so
        // either form of the id gets logged.
        String string = bundle.getString("google.message_id");
        if (string == null) {
            string = bundle.getString("message_id");
        }
        String messageId = string;
        String messageType = bundle.getString("message_type");
        RepeatingHolder notification = remoteMessage.H();
        String body = null;
        String channelId;
        // A message without a notification part logs null for its channel, title and body.
        if (notification != null) {
            channelId = (String) notification.channelId;
        } else {
            channelId = null;
        }
        UtilityHub.logDebug("MessageService", StringUtil.builderOf("get message!! ID->", messageId, " type:", messageType, " channelID:").append(channelId).toString());
        RepeatingHolder titleHolder = remoteMessage.H();
        UtilityHub.logDebug("MessageService", "message title ->" + (titleHolder != null ? (String) titleHolder.title : null));
        RepeatingHolder bodyHolder = remoteMessage.H();
        if (bodyHolder != null) {
            body = (String) bodyHolder.body;
        }
        UtilityHub.logDebug("MessageService", "message body ->" + body);
        // The map is built only once and stored back on the message, so later reads of that field
        // reuse it.
        if (remoteMessage.s == null) {
            // Keep only the string extras that are not reserved message keys
            ArrayMap dataMap = new ArrayMap(0);
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    // For example, extras of from="x", gcm.n.e="1" and alarm="1" leave only
                    // alarm="1". Any value that is not a String is dropped even when its key is
                    // allowed.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, text);
                    }
                }
            }
            remoteMessage.s = dataMap;
        }
        // The map is copied into a HashMap before logging. By this point the field has been set,
        // either earlier or by the block above.
        UtilityHub.logDebug("MessageService", "message data ->" + String.valueOf(new HashMap(remoteMessage.s)));
    }

    /**
     * The token is only written to the debug log. Nothing in this method saves it or sends it on.
     */
    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        UtilityHub logger = AppLog.logger;
        UtilityHub.logDebug("MessageService", "message token:" + token);
    }
}
