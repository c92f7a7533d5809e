/*
 * Mutable holder for one gauge point: size, y position, type, and an absolute and a relative
 * height. Fields are set and read as given, with no checks.
 */
package com.mobile.wiget.userData;

public class InnerGaugePoint {
	private int uSize;
	private int uPositionY;
	private int usType;
	private float fAbsHigh;
	/**
	 * Stored and exchanged as a float through its getter and setter.
	 */
	private float uRelativeHigh;
	public int getUsType() {
		return usType;
	}
	public float getfAbsHigh() {
		return fAbsHigh;
	}
	public int getuPositionY() {
		return uPositionY;
	}
	public float getuRelativeHigh() {
		return uRelativeHigh;
	}
	public int getuSize() {
		return uSize;
	}
	public void setUsType(int usType) {
		this.usType = usType;
	}
	public void setfAbsHigh(float fAbsHigh) {
		this.fAbsHigh = fAbsHigh;
	}
	public void setuPositionY(int uPositionY) {
		this.uPositionY = uPositionY;
	}
	public void setuRelativeHigh(float uRelativeHigh) {
		this.uRelativeHigh = uRelativeHigh;
	}
	public void setuSize(int uSize) {
		this.uSize = uSize;
	}

}
