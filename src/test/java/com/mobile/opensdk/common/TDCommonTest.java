/*
 * TDCommon.checkDeviceId accepts exactly 22 digits, and rejects one digit fewer, one more, a
 * letter, an empty string and null.
 */
package com.mobile.opensdk.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TDCommonTest {

    @Test
    public void deviceIdMustBeExactly22Digits() {
        assertTrue(TDCommon.checkDeviceId("1234567890123456789012"));
        assertFalse(TDCommon.checkDeviceId("123456789012345678901"));
        assertFalse(TDCommon.checkDeviceId("12345678901234567890123"));
        assertFalse(TDCommon.checkDeviceId("12345678901234567890a2"));
        assertFalse(TDCommon.checkDeviceId(""));
        // Null returns false instead of throwing.
        assertFalse(TDCommon.checkDeviceId(null));
    }
}
