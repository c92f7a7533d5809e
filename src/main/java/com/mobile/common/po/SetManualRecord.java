/*
 * Serializable class with no declared fields, so its instances carry no data.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class SetManualRecord implements Serializable {
}
