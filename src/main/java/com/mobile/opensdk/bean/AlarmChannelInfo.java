/*
 * Pairs a channel count with a per-channel alarm enable array. The setters store the references
 * given, and nothing ties the array length to channelNum.
 */
package com.mobile.opensdk.bean;

public class AlarmChannelInfo {

	public int channelNum;

	/**
	 * 通道报警使能，该通道的报警逻辑与之一一对应
	 */
	public int[] alarmEnabled;

	public int getChannelNum() {
		return channelNum;
	}

	public void setChannelNum(int channelNum) {
		this.channelNum = channelNum;
	}

	public int[] getAlarmEnabled() {
		return this.alarmEnabled;
	}

	public void setAlarmEnabled(int[] alarmEnabled) {
		this.alarmEnabled = alarmEnabled;
	}
	
}
