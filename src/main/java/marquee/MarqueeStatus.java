package marquee;

/** State of AutoScrollTextView's marquee, kept by its handler (android.support.v4.media.a_2 mode 1). */
public enum MarqueeStatus {
    STOPPED,
    STARTING,
    RUNNING
}
