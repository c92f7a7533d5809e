package timeline;

import java.util.Locale;

/**
 * One tick of the playback time bar: a time of day, its x position (X, set by the bar) and its
 * label. An empty label draws a short tick; a null one is replaced by the time as "HH:mm".
 */
public final class TimeMarker {
    public final int hour;
    public final int minute;
    public final int second;
    public final String label;
    public float X;

    public TimeMarker(int secondOfDay, String label) {
        this.hour = secondOfDay / 3600;
        this.minute = secondOfDay % 3600 / 60;
        this.second = secondOfDay % 60;
        this.label = label != null ? label : String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
