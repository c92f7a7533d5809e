/*
 * Pairs parameter names with their states in two arrays pushed from a device, and prints both for
 * logging.
 */
package com.mobile.common.po;

import java.util.Arrays;

/**
 * 设备参数推送
 */
public class DeviceSysConfig {
	/**
	 * 参数名称列表
	 */
	private String[] cname;
	/**
	 * 参数状态列表
	 */
	private int[] iState;

	public String[] getCname() {
		return cname;
	}

	public int[] getiState() {
		return iState;
	}

	public void setCname(String[] cname) {
		this.cname = cname;
	}

	public void setiState(int[] iState) {
		this.iState = iState;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Each array prints element by element, e.g. cname [a] and iState [1] give
		// DeviceSysConfig{cname=[a], iState=[1]}.
		builder.append("DeviceSysConfig{").append("cname=")
				.append(Arrays.toString(cname)).append(", iState=")
				.append(Arrays.toString(iState)).append('}');
		return builder.toString();
	}
}
