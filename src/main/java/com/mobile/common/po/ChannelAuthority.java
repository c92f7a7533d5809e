/*
 * Holds one user's remote permissions for a device's channels as three int arrays next to a
 * channel count, set and read through plain accessors, with a toString that prints the arrays
 * element by element for logging.
 */
package com.mobile.common.po;

import java.util.Arrays;

public class ChannelAuthority {
	private String userName;
	private int channelNum;
	private int[] rmtRealplayAuth;
	private int[] rmtHardplayAuth;
	private int[] rmtPtzcontrolAuth;

	public int getChannelNum() {
		return channelNum;
	}

	/**
	 * Returns the stored array itself, not a copy, so a caller that changes it also changes this
	 * object.
	 */
	public int[] getRmtHardplayAuth() {
		return rmtHardplayAuth;
	}

	public int[] getRmtPtzcontrolAuth() {
		return rmtPtzcontrolAuth;
	}

	public int[] getRmtRealplayAuth() {
		return rmtRealplayAuth;
	}

	public String getUserName() {
		return userName;
	}

	public void setChannelNum(int channelNum) {
		this.channelNum = channelNum;
	}

	public void setRmtHardplayAuth(int[] rmtHardplayAuth) {
		this.rmtHardplayAuth = rmtHardplayAuth;
	}

	public void setRmtPtzcontrolAuth(int[] rmtPtzcontrolAuth) {
		this.rmtPtzcontrolAuth = rmtPtzcontrolAuth;
	}

	public void setRmtRealplayAuth(int[] rmtRealplayAuth) {
		this.rmtRealplayAuth = rmtRealplayAuth;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Arrays.toString prints each element, or the text null for an array never set, so
		// toString works on a freshly built object.
		builder.append("ChannelAuthority [userName=").append(userName)
				.append(", channelNum=").append(channelNum)
				.append(", rmtRealplayAuth=").append(Arrays.toString(rmtRealplayAuth))
				.append(", rmtHardplayAuth=").append(Arrays.toString(rmtHardplayAuth))
				.append(", rmtPtzcontrolAuth=").append(Arrays.toString(rmtPtzcontrolAuth))
				.append("]");
		return builder.toString();
	}
}
