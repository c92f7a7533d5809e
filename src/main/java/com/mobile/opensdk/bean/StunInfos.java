/*
 * Groups StunInfo entries in an array with a separate iCount.
 */
package com.mobile.opensdk.bean;

public class StunInfos {
	/**
	 * Begins as 8 null slots until they are filled or setStunInfo replaces the array.
	 */
	private StunInfo[] stunInfo = new StunInfo[8];
	private int iCount;

	public StunInfo[] getStunInfo() {
		return stunInfo;
	}

	public void setStunInfo(StunInfo[] stunInfo) {
		this.stunInfo = stunInfo;
	}

	public int getiCount() {
		return iCount;
	}

	public void setiCount(int iCount) {
		this.iCount = iCount;
	}

}
