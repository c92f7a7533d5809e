/*
 * Serializable record of an int id, a String name and two ints, type and enable, each with a plain
 * getter and setter.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class LinkInfo implements Serializable {
    public int id;
    /**
     * The only field that starts null; the ints start at 0.
     */
    public String name;
    public int type;
    public int enable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
