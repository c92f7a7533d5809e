package com.mobile.common.po;

import java.io.Serializable;

/**
 * Filled by the SDK with the channel count (config key 15).
 */
public class ChannelNum implements Serializable {
    public int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
