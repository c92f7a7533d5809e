/*
 * Serializable holder of a count and an AlarmOutMsg array. The two are set independently, so
 * nothing ties count to the array's length.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class AlarmOutPort implements Serializable {
    public int count;
    public AlarmOutMsg[] list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public AlarmOutMsg[] getList() {
        return list;
    }

    public void setList(AlarmOutMsg[] list) {
        this.list = list;
    }
}
