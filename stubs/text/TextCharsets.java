package text;

import java.nio.charset.Charset;

/** Stand-in for kotlin.text.Charsets under a renamed name: DEFAULT = UTF_8. */
public final class TextCharsets {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private TextCharsets() {
    }
}
