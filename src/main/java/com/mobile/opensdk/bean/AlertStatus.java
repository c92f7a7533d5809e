/*
 * Holds an alarm status reply: a result code, a channel count and a status array. toString prints
 * the array through Arrays.toString, so its contents appear and a null array prints as null.
 */
package com.mobile.opensdk.bean;

import java.util.Arrays;

/**
 * 类描述： 报警状态对象
 */
public class AlertStatus {
	/**
	 * {"result":1,"channelNum":1, "stats":1,"status":[]}
	 */

	private int result;

	private int channelNum;

	private int[] status;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getChannelNum() {
		return channelNum;
	}

	public void setChannelNum(int channelNum) {
		this.channelNum = channelNum;
	}

	public int[] getStatus() {
		return status;
	}

	public void setStatus(int[] status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "AlertStatus [result=" + result + ", channelNum=" + channelNum + ", status=" + Arrays.toString(status) + "]";
	}

}
