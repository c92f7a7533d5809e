package app.codec;

import org.mozilla.universalchardet.UniversalDetector;

import java.nio.charset.Charset;

/**
 * Turns the fixed-size name bytes a recorder returns (a channel name, ended by the first zero
 * byte) into text. The charset is detected; a recorder writes UTF-8 or, on Chinese firmware, GBK,
 * and a short GBK name is often taken for a one-byte charset, so any one-byte guess reads as GBK.
 */
public final class NetStringDecoder {
    private NetStringDecoder() {
    }

    public static String decode(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int length = 0;
        while (length < bytes.length && bytes[length] != 0) {
            length++;
        }
        UniversalDetector detector = new UniversalDetector();
        detector.handleData(bytes, 0, length);
        detector.dataEnd();
        String detected = detector.getDetectedCharset();
        Charset charset = Charset.forName("GBK");
        if (detected != null && Charset.isSupported(detected)) {
            Charset found = Charset.forName(detected);
            if (found.newEncoder().maxBytesPerChar() > 1.0f || detected.equals("US-ASCII")) {
                charset = found;
            }
        }
        return new String(bytes, 0, length, charset);
    }
}
