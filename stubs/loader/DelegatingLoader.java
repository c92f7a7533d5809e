package loader;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for a Glide model loader that hands on to another one. */
public final class DelegatingLoader implements ModelLoader {
    public final ModelLoader delegate;
    public final int kind;

    public DelegatingLoader(ModelLoader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
