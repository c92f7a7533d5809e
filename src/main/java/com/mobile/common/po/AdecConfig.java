/*
 * Serializable pair of ints, chnStart and chnNum, exposed both as public fields and through plain
 * accessors.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class AdecConfig implements Serializable {
    /**
     * Both default to 0 until set.
     */
    public int chnStart;
    public int chnNum;

    public int getChnStart() {
        return chnStart;
    }

    public void setChnStart(int chnStart) {
        this.chnStart = chnStart;
    }

    public int getChnNum() {
        return chnNum;
    }

    public void setChnNum(int chnNum) {
        this.chnNum = chnNum;
    }
}
