/*
 * Plain data holder for a result code, a channel and two int arrays, each with its own count
 * field; setters store values as given, with nothing checking that a count matches its array's
 * length.
 */
package com.mobile.opensdk.bean;

import java.util.Arrays;

/**
 * 设备支持的通知推送类型
 *
 */
public class VideoAlertTypeList {

	private int result;
	private int alertListCount;
	private int channel;
	private int selectTypeCount;
	/**
	 * Stored and returned by reference, so changing an array after passing it in or getting it
	 * back changes this object's contents too.
	 */
	private int[] alertList;
	private int[] selectType;

	public int[] getAlertList() {
		return alertList;
	}

	public int getAlertListCount() {
		return alertListCount;
	}

	public int getChannel() {
		return channel;
	}

	public int getResult() {
		return result;
	}

	public int[] getSelectType() {
		return selectType;
	}

	public int getSelectTypeCount() {
		return selectTypeCount;
	}

	public void setAlertList(int[] alertList) {
		this.alertList = alertList;
	}

	public void setAlertListCount(int alertListCount) {
		this.alertListCount = alertListCount;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setSelectType(int[] selectType) {
		this.selectType = selectType;
	}

	public void setSelectTypeCount(int selectTypeCount) {
		this.selectTypeCount = selectTypeCount;
	}

	@Override
	public String toString() {
		// Arrays.toString prints null for an unset array and the elements otherwise, e.g. [1, 2].
		return "VideoAlertTypeList [result=" + result + ", alertListCount="
				+ alertListCount + ", channel=" + channel + ", selectTypeCount=" + selectTypeCount +
				", alertList=" + Arrays.toString(alertList) +
				", selectType=" + Arrays.toString(selectType) + "]";
	}

}
