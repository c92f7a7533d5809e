/*
 * Serializable holder of one int, enable, with a getter and setter.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class DHCPEnable implements Serializable {
    public int enable;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
