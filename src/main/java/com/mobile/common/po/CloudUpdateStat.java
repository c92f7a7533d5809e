/*
 * Holds one progress report of a cloud upgrade: its type, channel, state, progress value, result
 * and update id, all plain ints with accessors and a toString for logging.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class CloudUpdateStat implements Serializable {

	/**
	 * Fields have package access, so code in this package can set them directly without the
	 * setters.
	 */
	int iType;
	int iChn;
	int iStat;
	int iProgress;
	int iResult;
	int iUpdateId;

	public int getiChn() {
		return iChn;
	}

	public int getiProgress() {
		return iProgress;
	}

	public int getiResult() {
		return iResult;
	}

	public int getiStat() {
		return iStat;
	}

	public int getiType() {
		return iType;
	}

	public int getiUpdateId() {
		return iUpdateId;
	}

	public void setiChn(int iChn) {
		this.iChn = iChn;
	}

	public void setiProgress(int iProgress) {
		this.iProgress = iProgress;
	}

	public void setiResult(int iResult) {
		this.iResult = iResult;
	}

	public void setiStat(int iStat) {
		this.iStat = iStat;
	}

	public void setiType(int iType) {
		this.iType = iType;
	}

	public void setiUpdateId(int iUpdateId) {
		this.iUpdateId = iUpdateId;
	}

	@Override
	public String toString() {
		// Fields print in declaration order; an object never filled in shows every value as 0.
		StringBuilder builder = new StringBuilder();
		builder.append("CloudUpdateStat{").append("iType=").append(iType)
				.append(", iChn=").append(iChn).append(", iStat=")
				.append(iStat).append(", iProgress=").append(iProgress)
				.append(", iResult=").append(iResult).append(", iUpdateId=")
				.append(iUpdateId).append('}');
		return builder.toString();
	}
}
