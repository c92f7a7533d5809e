package attrs;

import tw.norvatia.ICMS.R;

/**
 * The attribute sets the app's own views read from their layouts.
 */
public final class Styleables {
    /** SafeAreaView: 0 safeAreaPosition (top 0, bottom 1). */
    public static final int[] safeAreaAttrs = R.styleable.SafeAreaView;
    /** CustomFontTextView: 0 fontFile, 1 fontFolder (an assets folder). */
    public static final int[] fontAttrs = R.styleable.CustomFontTextView;

    private Styleables() {
    }
}
