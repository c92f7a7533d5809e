/*
 * Holds a result code, a channel number, a point count and an array of LocationPoint sites, and
 * prints them all, including each site, through toString.
 */
package com.mobile.common.po;

import java.util.Arrays;

public class LocationConfig {

    private int result;

    private int chnNum;

    private int pointCount;

    /**
     * pointCount is set separately, so it need not equal sites.length.
     */
    private LocationPoint[] sites;

    public int getChnNum() {
        return chnNum;
    }

    public int getPointCount() {
        return pointCount;
    }

    public int getResult() {
        return result;
    }

    public LocationPoint[] getSites() {
        return sites;
    }

    public void setChnNum(int chnNum) {
        this.chnNum = chnNum;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSites(LocationPoint[] sites) {
        this.sites = sites;
    }

    /**
     * Arrays.toString prints each site through LocationPoint.toString, for example
     * sites=[LocationPoint{XP=1, YP=2}], and prints sites=null when the array was never set.
     */
    @Override
    public String toString() {
        return "LocationConfig{" +
                "result=" + result +
                ", chnNum=" + chnNum +
                ", pointCount=" + pointCount +
                ", sites=" + Arrays.toString(sites) +
                '}';
    }
}
