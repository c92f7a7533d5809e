package com.mobile.common.base;

import java.io.Serializable;

/**
 * A device reply as Gson reads it: the result code "ret" (0 = success) and its "content".
 */
public class BaseBean<T> implements Serializable {
    private int ret = -1;
    private T content;

    public boolean isSuccess() {
        return ret == 0;
    }

    public int getRet() {
        return ret;
    }

    public T getContent() {
        return content;
    }
}
