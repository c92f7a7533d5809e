/*
 * Holds a Wi-Fi network name and password as plain strings, with no checks on either value.
 */
package com.mobile.common.po;

/**
 * WIFI设置
 */
public class ConfigWifiParam {
	/** Wifi名称 **/
	private String strWifiSSID;
	/** wifi密码 **/
	private String strWifiPwd;

	public String getStrWifiPwd() {
		return strWifiPwd;
	}

	public String getStrWifiSSID() {
		return strWifiSSID;
	}

	public void setStrWifiPwd(String strWifiPwd) {
		this.strWifiPwd = strWifiPwd;
	}

	public void setStrWifiSSID(String strWifiSSID) {
		this.strWifiSSID = strWifiSSID;
	}
}
