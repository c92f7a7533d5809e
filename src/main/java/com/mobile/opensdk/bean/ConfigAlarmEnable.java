/*
 * Holds alarm type and enable values as long fields starting at 0. The setters widen an int
 * argument, and the getters return the value boxed as Long, which is never null.
 */
package com.mobile.opensdk.bean;

import java.io.Serializable;

/**
 * 类描述：报警使能配置属性
 *
 */
public class ConfigAlarmEnable implements Serializable {

    public long type = 0;
    public long enable = 0;

    public Long getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "ConfigAlarmEnable [type=" + type + ", enable=" + enable + "]";
    }


}
