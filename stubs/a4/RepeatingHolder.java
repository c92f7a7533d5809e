/*
 * Stand-in for Firebase Cloud Messaging's notification part of a message (RemoteMessage's
 * Notification; firebase-messaging is not served), under the renamed name MessageService reads:
 * the channel id, title and body the message carried.
 */
package a4;

public final class RepeatingHolder {
    public final Object channelId;
    public final Object title;
    public final Object body;

    public RepeatingHolder(Object channelId, Object title, Object body) {
        this.channelId = channelId;
        this.title = title;
        this.body = body;
    }
}
