/*
 * Three public ints, cmd, param and speed, with no accessors.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class Client_PTZ_Command implements Serializable {
    public int cmd;
    public int param;
    public int speed;
}
