package motion;

/**
 * The way a MarqueeTextView scrolls its text.
 */
public enum MarqueeDirection {
    LEFT,
    RIGHT
}
