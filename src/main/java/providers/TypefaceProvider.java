package providers;

import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The typefaces CustomFontTextView has loaded, by font file name.
 */
public final class TypefaceProvider {
    public static final HashMap<String, Typeface> fontCache = new HashMap<>();

    private TypefaceProvider() {
    }
}
