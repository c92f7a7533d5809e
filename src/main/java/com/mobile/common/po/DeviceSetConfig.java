/*
 * Holds device mode settings: a find mode, the mode information text with its stated length, and a
 * sync flag.
 */
package com.mobile.common.po;

public class DeviceSetConfig {
	/**
	 * 查找模式
	 */
	private int iFindMode;
	/**
	 * 设备模式信息长度
	 */
	private int iSize;
	/**
	 * 设备模式信息
	 */
	private String cModeInfo;
	/**
	 * 是否需要同步
	 */
	private int iSynFlag;

	public String getcModeInfo() {
		return cModeInfo;
	}

	public int getiFindMode() {
		return iFindMode;
	}

	public int getiSize() {
		return iSize;
	}

	public int getiSynFlag() {
		return iSynFlag;
	}

	public void setcModeInfo(String cModeInfo) {
		this.cModeInfo = cModeInfo;
	}

	public void setiFindMode(int iFindMode) {
		this.iFindMode = iFindMode;
	}

	/**
	 * iSize is stored apart from cModeInfo and is not derived from the string's length here.
	 */
	public void setiSize(int iSize) {
		this.iSize = iSize;
	}

	public void setiSynFlag(int iSynFlag) {
		this.iSynFlag = iSynFlag;
	}
}
