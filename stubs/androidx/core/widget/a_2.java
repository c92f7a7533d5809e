package androidx.core.widget;

/**
 * Stand-in for androidx.core's AutoScrollHelper ClampedScroller under its renamed name, as i1_2 (a
 * merged class) names it in a library branch; no job of the app runs through it. e = start time,
 * g = stop time (-1 none), f = last delta time, h_2 = value at stop, i = ramp-down ms, d = target
 * velocity; a(t) = the ramp value at time t.
 */
public class a_2 {
    public long e;
    public long g = -1L;
    public long f;
    public float h_2;
    public int i = 500;
    public float d;
    public int rampUp = 500;

    public float a(long time) {
        if (time < e) {
            return 0.0f;
        }
        if (g < 0L || time < g) {
            return 0.5f * Math.min(1.0f, (time - e) / (float) rampUp);
        }
        return (1.0f - h_2) + h_2 * Math.min(1.0f, (time - g) / (float) i);
    }
}
