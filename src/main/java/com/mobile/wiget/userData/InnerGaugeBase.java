/*
 * Mutable holder for one gauge's base settings: type, position, size, line width and length,
 * colour, level count, and absolute and relative values with their units. Each getter returns its
 * field and each setter overwrites it with no checks, so any range rules lie with the callers.
 */
package com.mobile.wiget.userData;

public class InnerGaugeBase {
	/**
	 * Held as a full int; no mapping of its values is done here.
	 */
	private int usGaugeType;
	private int uPositionx;
	private int uAbsPositiony;
	private int uSize;
	private int uLineWidth;
	private int uLineLength;
	private int uColor;
	/**
	 * Not checked against the four level slots that InnerVirtualRuleData allocates.
	 */
	private int iLevelNum;
	/**
	 * The only float field here; every other measure is a whole int.
	 */
	private float fAbsolute;
	private int uRelativeNum;
	private int uAbsoluteUnit;
	private int uRelativeUnit;
	public int getUsGaugeType() {
		return usGaugeType;
	}
	public float getfAbsolute() {
		return fAbsolute;
	}
	public int getiLevelNum() {
		return iLevelNum;
	}
	public int getuAbsPositiony() {
		return uAbsPositiony;
	}
	public int getuAbsoluteUnit() {
		return uAbsoluteUnit;
	}
	public int getuColor() {
		return uColor;
	}
	public int getuLineLength() {
		return uLineLength;
	}
	public int getuLineWidth() {
		return uLineWidth;
	}
	public int getuPositionx() {
		return uPositionx;
	}

	public int getuRelativeNum() {
		return uRelativeNum;
	}
	public int getuRelativeUnit() {
		return uRelativeUnit;
	}

	public int getuSize() {
		return uSize;
	}
	public void setUsGaugeType(int usGaugeType) {
		this.usGaugeType = usGaugeType;
	}

	public void setfAbsolute(float fAbsolute) {
		this.fAbsolute = fAbsolute;
	}
	public void setiLevelNum(int iLevelNum) {
		this.iLevelNum = iLevelNum;
	}

	public void setuAbsPositiony(int uAbsPositiony) {
		this.uAbsPositiony = uAbsPositiony;
	}
	public void setuAbsoluteUnit(int uAbsoluteUnit) {
		this.uAbsoluteUnit = uAbsoluteUnit;
	}
	public void setuColor(int uColor) {
		this.uColor = uColor;
	}
	public void setuLineLength(int uLineLength) {
		this.uLineLength = uLineLength;
	}
	public void setuLineWidth(int uLineWidth) {
		this.uLineWidth = uLineWidth;
	}
	public void setuPositionx(int uPositionx) {
		this.uPositionx = uPositionx;
	}
	public void setuRelativeNum(int uRelativeNum) {
		this.uRelativeNum = uRelativeNum;
	}
	public void setuRelativeUnit(int uRelativeUnit) {
		this.uRelativeUnit = uRelativeUnit;
	}
	public void setuSize(int uSize) {
		this.uSize = uSize;
	}

}
