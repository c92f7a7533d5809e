/*
 * Serializable class that declares no fields and so holds no data.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class DeviceActivation implements Serializable {
}
