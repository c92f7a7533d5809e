package com.mobile.common.po;

import java.io.Serializable;

/**
 * Filled by Gson from the device reply to config key 100.
 */
public class BarCode implements Serializable {
    public String cBarCode;
    public String cAliSn;

    public String getcBarCode() {
        return cBarCode;
    }

    public void setcBarCode(String cBarCode) {
        this.cBarCode = cBarCode;
    }

    public String getcAliSn() {
        return cAliSn;
    }

    public void setcAliSn(String cAliSn) {
        this.cAliSn = cAliSn;
    }
}
