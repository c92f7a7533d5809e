package marquee;

/** State of AutoScrollTextView2's marquee, kept by its handler (android.support.v4.media.a_2 mode 2). */
public enum MarqueeStatus2 {
    STOPPED,
    STARTING,
    RUNNING
}
