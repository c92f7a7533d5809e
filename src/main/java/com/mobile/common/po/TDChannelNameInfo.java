/*
 * Pairs a channel number with its display name. Unlike most of the classes in this package, it
 * does not implement Serializable.
 */
package com.mobile.common.po;

public class TDChannelNameInfo {

    String channelName;

    int channelNo;

    public String getChannelName() {
        return channelName;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    /**
     * The output is labelled TDChannelCaption and the name appears as caption, so the log text
     * does not match this class or field name.
     */
    @Override
    public String toString() {
        return "TDChannelCaption{" +
                "channelNo=" + channelNo +
                ", caption='" + channelName + '\'' +
                '}';
    }

}
