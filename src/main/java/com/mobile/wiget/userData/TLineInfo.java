/*
 * One line held as up to eight x and y coordinates, with a point count and a cClose value.
 */
package com.mobile.wiget.userData;

/**
 * 线
 * */
public class TLineInfo {
	private int cClose;
	private int cPointNum;
	private int[] x;
	private int[] y;
	/**
	 * Both arrays start as eight zeros, and index i of each forms point i. cPointNum is not
	 * checked against their length.
	 */
	public TLineInfo() {
		x = new int[8];
		y = new int[8];
	}
	public int[] getX() {
		return x;
	}
	public int[] getY() {
		return y;
	}
	public int getcClose() {
		return cClose;
	}

	public int getcPointNum() {
		return cPointNum;
	}

	public void setX(int[] x) {
		this.x = x;
	}

	public void setY(int[] y) {
		this.y = y;
	}

	public void setcClose(int cClose) {
		this.cClose = cClose;
	}

	public void setcPointNum(int cPointNum) {
		this.cPointNum = cPointNum;
	}

}
