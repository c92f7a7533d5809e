package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * The app's notification channels (API 26+): alarms from the recorders, maintenance notices, and
 * test messages. Their ids are the channel ids a push message names.
 */
public final class NotificationChannels {

    public static NotificationChannel createAlarmChannel(String name) {
        return new NotificationChannel("alarm", name, NotificationManager.IMPORTANCE_HIGH);
    }

    /** Alarms light the LED and vibrate. */
    public static void configure(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
    }

    public static NotificationChannel createMaintenanceChannel(String name) {
        return new NotificationChannel("maintenance", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createTestChannel(String name) {
        return new NotificationChannel("test", name, NotificationManager.IMPORTANCE_LOW);
    }
}
