/*
 * Carries an arm or disarm request or reply: an alert type, a channel array with its count, an
 * enable flag and a result code.
 */
package com.mobile.common.po;

public class ChannelProtectEnable {
	/**
	 * 布防类型
	 */
	private int alertType;
	/**
	 * 设备提供的 通道数组
	 */
	private int[] chn;
	/**
	 * 通道数量
	 */
	private int count;
	/**
	 * 使能
	 */
	private int enable;
	/**
	 * 布防/撤防结果
	 */
	private int result;

	public int getAlertType() {
		return alertType;
	}

	public int[] getChn() {
		return chn;
	}

	public int getCount() {
		return count;
	}

	public int getEnable() {
		return enable;
	}

	public int getResult() {
		return result;
	}

	public void setAlertType(int alertType) {
		this.alertType = alertType;
	}

	public void setChn(int[] chn) {
		this.chn = chn;
	}

	/**
	 * count is stored apart from chn; nothing here makes it match chn.length, so callers keep the
	 * two in step.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
