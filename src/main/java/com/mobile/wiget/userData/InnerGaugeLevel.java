/*
 * Mutable holder for one gauge level: a float level value with its size, colour and type, all
 * stored as given with no checks.
 */
package com.mobile.wiget.userData;

public class InnerGaugeLevel {
	private int usSize;
	private int uiColor;
	private int usType;
	/**
	 * A float, so a level can take a fractional value.
	 */
	private float fLevel;
	public int getUiColor() {
		return uiColor;
	}
	public int getUsSize() {
		return usSize;
	}
	public int getUsType() {
		return usType;
	}
	public float getfLevel() {
		return fLevel;
	}
	public void setUiColor(int uiColor) {
		this.uiColor = uiColor;
	}
	public void setUsSize(int usSize) {
		this.usSize = usSize;
	}
	public void setUsType(int usType) {
		this.usType = usType;
	}
	public void setfLevel(float fLevel) {
		this.fLevel = fLevel;
	}

}
