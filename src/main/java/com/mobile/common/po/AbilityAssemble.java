/*
 * Serializable holder of three ints, iChn, iMajorType and iMinorType, each with a plain getter and
 * setter.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class AbilityAssemble implements Serializable {
    /**
     * Public despite the accessors; both routes touch the same value, which defaults to 0.
     */
    public int iChn;
    public int iMajorType;
    public int iMinorType;

    public int getiChn() {
        return iChn;
    }

    public void setiChn(int iChn) {
        this.iChn = iChn;
    }

    public int getiMajorType() {
        return iMajorType;
    }

    public void setiMajorType(int iMajorType) {
        this.iMajorType = iMajorType;
    }

    public int getiMinorType() {
        return iMinorType;
    }

    public void setiMinorType(int iMinorType) {
        this.iMinorType = iMinorType;
    }
}
