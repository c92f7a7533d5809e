package com.mobile.common.po;

import java.io.Serializable;

/**
 * Filled by the SDK with the channel caption bytes (config key 9).
 */
public class ChannelCaption implements Serializable {
    public byte[] captionByte;

    public ChannelCaption() {
        captionByte = new byte[64];
    }

    public byte[] getCaptionByte() {
        return captionByte;
    }

    public void setCaptionByte(byte[] captionByte) {
        this.captionByte = captionByte;
    }
}
