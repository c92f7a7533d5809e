package timeline;

/** Receives the time, in milliseconds, picked in the record time picker. */
public interface TimeSeekListener {
    void onTimeSeek(long time);
}
