/*
 * Serializable holder of one public int, Hwnd, with no accessors.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class PlayInfo implements Serializable {
    public int Hwnd;
}
