/*
 * Holds one point as two int coordinates, XP and YP, with accessors and a compact toString.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class LocationPoint implements Serializable {
    private int XP;

    private int YP;

    public int getXP() {
        return XP;
    }

    public int getYP() {
        return YP;
    }

    public void setXP(int XP) {
        this.XP = XP;
    }

    public void setYP(int YP) {
        this.YP = YP;
    }

    /**
     * A point with XP 3 and YP 7 prints as LocationPoint{XP=3, YP=7}.
     */
    @Override
    public String toString() {
        return "LocationPoint{" +
                "XP=" + XP +
                ", YP=" + YP +
                '}';
    }
}
