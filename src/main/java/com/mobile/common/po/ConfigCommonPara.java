/*
 * Serializable pair of ints, para_type and enable, each a public field with a plain getter and
 * setter.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class ConfigCommonPara implements Serializable {
    public int para_type;
    /**
     * Unset, both read 0.
     */
    public int enable;

    public int getPara_type() {
        return para_type;
    }

    public void setPara_type(int para_type) {
        this.para_type = para_type;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
