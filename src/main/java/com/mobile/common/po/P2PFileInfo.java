/*
 * Serializable class declaring no fields, so an instance holds no data.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class P2PFileInfo implements Serializable {
}
