/*
 * Reports the state and result of a cloud upgrade for one channel, with a toString for logging.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class CloudUpdate implements Serializable {
	/**
	 * 通道号
	 */
	private int iChn;
	/**
	 * 升级状态
	 */
	private int iStat;
	/**
	 * 升级结果
	 */
	private int iResult;

	public int getiChn() {
		return iChn;
	}

	public int getiResult() {
		return iResult;
	}

	public int getiStat() {
		return iStat;
	}

	public void setiChn(int iChn) {
		this.iChn = iChn;
	}

	public void setiResult(int iResult) {
		this.iResult = iResult;
	}

	public void setiStat(int iStat) {
		this.iStat = iStat;
	}

	@Override
	public String toString() {
		// Prints the three ints as name=value pairs, e.g. channel 2, state 1, result 0 gives
		// CloudUpdate{iChn=2, iStat=1, iResult=0}.
		StringBuilder builder = new StringBuilder();
		builder.append("CloudUpdate{").append("iChn=").append(iChn)
				.append(", iStat=").append(iStat).append(", iResult=")
				.append(iResult).append('}');
		return builder.toString();
	}
}
