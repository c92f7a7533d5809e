/*
 * Holds one public byte array, caption_byte, which is null until assigned; there are no accessors.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class ConfigOsdInfo implements Serializable {
    public byte[] caption_byte;
}
