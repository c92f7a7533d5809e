/*
 * Serializable holder for one int, deal, public and also wrapped by accessors; it starts at 0.
 */
package com.mobile.opensdk.bean;

import java.io.Serializable;

public class ConfigDeviceState implements Serializable {
    public int deal;

    public int getDeal() {
        return deal;
    }

    public void setDeal(int deal) {
        this.deal = deal;
    }
}
