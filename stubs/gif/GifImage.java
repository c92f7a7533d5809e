package gif;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for Glide's GifDrawable and its state. */
public final class GifImage {
    public final State state = new State();

    public static final class State {
        public Object frameLoader;
    }
}
