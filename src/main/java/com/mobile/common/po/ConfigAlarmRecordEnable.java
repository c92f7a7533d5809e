/*
 * Pairs a channel number with its alarm recording enable flag, read and written through plain
 * accessors.
 */
package com.mobile.common.po;

/**
 * 报警录像请求或设置通道能力集
 */
public class ConfigAlarmRecordEnable {
	/**
	 * 通道号
	 */
	private int channel;
	/**
	 * 报警录像使能
	 */
	private int enable;

	public int getChannel() {
		return channel;
	}

	public int getEnable() {
		return enable;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}
}
