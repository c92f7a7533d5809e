package app.codec;

import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;
import java.util.Arrays;

import org.junit.Test;

/** Channel names come as zero-padded bytes in the recorder's charset. */
public class NetStringDecoderTest {
    private static byte[] padded(String name, String charset) {
        byte[] bytes = name.getBytes(Charset.forName(charset));
        return Arrays.copyOf(bytes, 32);
    }

    @Test
    public void gbkAndUtf8ChannelNamesDecode() {
        assertEquals("停车场入口", NetStringDecoder.decode(padded("停车场入口", "GBK")));
        assertEquals("前门", NetStringDecoder.decode(padded("前门", "GBK")));
        assertEquals("大門口攝影機", NetStringDecoder.decode(padded("大門口攝影機", "UTF-8")));
        assertEquals("Camera 01", NetStringDecoder.decode(padded("Camera 01", "UTF-8")));
    }
}
