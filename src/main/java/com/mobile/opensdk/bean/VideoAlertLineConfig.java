/*
 * Groups the fields of a video alert line setting for one channel: an operation code, a result
 * code, the alert type and the line's points. pointCount is stored apart from linePoint, and
 * setting one does not update the other, so the count and the array length can differ.
 */
package com.mobile.opensdk.bean;

import com.mobile.common.po.LocationPoint;

import java.util.Arrays;

public class VideoAlertLineConfig {
    private int op;
    private int result;
    private int alertType;
    private int channel;
    private LocationPoint[] linePoint;
    private int pointCount;

    public int getOp() {
        return op;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getAlertType() {
        return alertType;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public LocationPoint[] getLinePoint() {
        return linePoint;
    }

    public void setLinePoint(LocationPoint[] linePoint) {
        this.linePoint = linePoint;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    /**
     * Arrays.toString prints each LocationPoint through its own toString, and prints null when
     * linePoint is unset.
     */
    @Override
    public String toString() {
        return "VideoAlertLineConfig{" +
                "op=" + op +
                ", result=" + result +
                ", alertType=" + alertType +
                ", channel=" + channel +
                ", pointCount=" + pointCount +
                ", linePoint=" + Arrays.toString(linePoint) +
                '}';
    }
}
