/*
 * Carries a light count, an array of light values and a separate size value, all with plain
 * accessors.
 */
package com.mobile.common.po;

import java.io.Serializable;

/**
 * 获取灯光的开关状态
 */
public class LightStatus implements Serializable {
    private int ledcnt;
    /**
     * Stored and returned by reference. ledcnt and ledvaluesize are set apart from it, so neither
     * is tied to the array's length.
     */
    private int[] ledvalue;
    private int ledvaluesize;

    public int getLedcnt() {
        return ledcnt;
    }

    public int[] getLedvalue() {
        return ledvalue;
    }

    public int getLedvaluesize() {
        return ledvaluesize;
    }

    public void setLedcnt(int ledcnt) {
        this.ledcnt = ledcnt;
    }

    public void setLedvalue(int[] ledvalue) {
        this.ledvalue = ledvalue;
    }

    public void setLedvaluesize(int ledvaluesize) {
        this.ledvaluesize = ledvaluesize;
    }
}
