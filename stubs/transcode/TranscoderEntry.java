/*
 * Stand-in for Glide's TranscoderRegistry entry (private in the served Glide), which
 * app.core.EventCache (a merged class) looks up in its library branch: from and to classes and
 * the served transcoder between them.
 */
package transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final ResourceTranscoder transcoder;

    public TranscoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}
