/*
 * Stand-in for Firebase Cloud Messaging's received message (firebase-messaging, not served): the
 * extras of the delivering intent (i), the data map built from them on demand (s), and the
 * notification part (H()) when the extras carry "gcm.n.title" or "gcm.n.body".
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

import a4.RepeatingHolder;

public final class RemoteMessage {
    public final Bundle i;
    public Map s;

    public RemoteMessage(Bundle bundle) {
        this.i = bundle;
    }

    public RepeatingHolder H() {
        String title = i.getString("gcm.n.title");
        String body = i.getString("gcm.n.body");
        if (title == null && body == null) {
            return null;
        }
        return new RepeatingHolder(i.getString("gcm.n.android_channel_id"), title, body);
    }
}
