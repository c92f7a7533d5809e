/*
 * Stand-in for Firebase Cloud Messaging's service base (firebase-messaging, not served): an intent
 * with action com.google.firebase.MESSAGING_EVENT becomes onMessageReceived with its extras, and its
 * notification part ("gcm.n.title", "gcm.n.body") is also shown as the SDK shows it while the app is
 * in the background: a tap opens the launcher activity with the message's other extras. One with
 * action com.google.firebase.messaging.NEW_TOKEN becomes onNewToken with its "token" extra.
 */
package com.google.firebase.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            onMessageReceived(new RemoteMessage(extras));
            if (extras.containsKey("gcm.n.title") || extras.containsKey("gcm.n.body")) {
                show(extras);
            }
        } else if (intent != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Posts the message's notification on its channel, or on a fallback one the SDK makes. */
    private void show(Bundle message) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        String channel = message.getString("gcm.n.android_channel_id", "");
        if (manager.getNotificationChannel(channel) == null) {
            channel = "fcm_fallback_notification_channel";
            manager.createNotificationChannel(new NotificationChannel(channel, "Misc", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Bundle extras = new Bundle(message);
        for (String key : message.keySet()) {
            if (key.startsWith("gcm.n.")) {
                extras.remove(key);
            }
        }
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtras(extras);
        Notification notification = new Notification.Builder(this, channel)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(message.getString("gcm.n.title"))
                .setContentText(message.getString("gcm.n.body"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT))
                .build();
        manager.notify(message.getString("google.message_id"), 0, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
