/*
 * Serializable holder for one long, flip, public and also wrapped by accessors; it starts at 0.
 */
package com.mobile.opensdk.bean;

import java.io.Serializable;

public class ConfigVideoFlip implements Serializable {
    public long flip;

    public long getFlip() {
        return flip;
    }

    public void setFlip(long flip) {
        this.flip = flip;
    }
}
