package gif;

import java.nio.ByteBuffer;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for Glide's GifFrameLoader and its decoder's data. */
public final class GifFrameSource {
    public final Decoder decoder = new Decoder();

    public static final class Decoder {
        public ByteBuffer data = ByteBuffer.allocate(0);
    }
}
