/*
 * Carries a generic per-channel switch query or set: channel count and number, a command code, a
 * result code and a status array.
 */
package com.mobile.common.po;

import java.util.Arrays;

public class CommonSwitch {
	/**
	 * 通道数
	 */
	private int count;
	/**
	 * 通道号
	 */
	private int chnNum;
	/**
	 * 通用值查询或设置
	 */
	private int cmd;
	/**
	 * 请求结果
	 */
	private int result;
	/**
	 * 通用值查询或设置
	 */
	private int[] status;

	public int getChnNum() {
		return chnNum;
	}

	public int getCmd() {
		return cmd;
	}

	public int getCount() {
		return count;
	}

	public int getResult() {
		return result;
	}

	public int[] getStatus() {
		return status;
	}

	public void setChnNum(int chnNum) {
		this.chnNum = chnNum;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Stores the caller's array itself, so later changes to it show through getStatus.
	 */
	public void setStatus(int[] status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Arrays.toString prints status element by element, or null when it was never set.
		return "CommonSwitch [chnNum=" + chnNum + ", cmd=" + cmd + ", count="
				+ count + ", result=" + result + ", status="
				+ Arrays.toString(status) + "]";
	}
}
