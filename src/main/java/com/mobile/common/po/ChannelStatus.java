/*
 * Serializable holder of two ints, channel and streamType, and an int array chnState, each with a
 * plain getter and setter.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class ChannelStatus implements Serializable {
    public int channel;
    public int streamType;
    /**
     * Shared by reference through its accessors, and null until set.
     */
    public int[] chnState;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int[] getChnState() {
        return chnState;
    }

    public void setChnState(int[] chnState) {
        this.chnState = chnState;
    }
}
