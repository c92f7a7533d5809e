/*
 * Serializable class declaring no fields, so an instance carries no data.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class ConfigBlackwhite implements Serializable {
}
