/*
 * One area outline held as up to sixteen x/y coordinate pairs, with a point count and an area
 * number stored as given.
 */
package com.mobile.wiget.userData;

public class UserDataIllegalParkInfo {
	int usPointNum;
	/**
	 * x[i] and y[i] together form point i.
	 */
	int[] x = new int[16];
	int[] y = new int[16];
	int iAreaNum;
	public int getUsPointNum() {
		return usPointNum;
	}
	public int[] getX() {
		return x;
	}
	public int[] getY() {
		return y;
	}
	public void setUsPointNum(int usPointNum) {
		this.usPointNum = usPointNum;
	}
	public void setX(int[] x) {
		this.x = x;
	}
	public void setY(int[] y) {
		this.y = y;
	}
	public int getiAreaNum() {
		return iAreaNum;
	}
	public void setiAreaNum(int iAreaNum) {
		this.iAreaNum = iAreaNum;
	}

}
