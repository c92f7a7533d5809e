/*
 * Serializable pair of a channel number and an integer status value, both defaulting to 0.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class TDChannelStatus implements Serializable {

    int channelNo;

    int status;

    public int getChannelNo() {
        return channelNo;
    }

    public int getStatus() {
        return status;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * For channel 2 with status 1 this prints TDChannelStatus{channelNo=2, status=1}.
     */
    @Override
    public String toString() {
        return "TDChannelStatus{" +
                "channelNo=" + channelNo +
                ", status=" + status +
                '}';
    }

}
