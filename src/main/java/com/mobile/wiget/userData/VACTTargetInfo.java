/*
 * Track record for one target: id, type, direction, a box given by left, top, right and bottom,
 * velocity and a blink count. Every field is a plain int, set and read without checks, so box
 * ordering such as left not exceeding right is left to callers.
 */
package com.mobile.wiget.userData;

public class VACTTargetInfo {
	int id;
	int usType;
	int usDirection;
	int usLeft;
	int usTop;
	int usRight;
	int usBottom;
	int usVelocity;
	int flashcount;//闪烁次数
	/**
	 * The blink count defaults to 3, and every other field starts at 0.
	 */
	public VACTTargetInfo(){
		flashcount = 3;
	}
	public int getFlashcount() {
		return flashcount;
	}
	public int getId() {
		return id;
	}
	public int getUsBottom() {
		return usBottom;
	}
	public int getUsDirection() {
		return usDirection;
	}
	public int getUsLeft() {
		return usLeft;
	}
	public int getUsRight() {
		return usRight;
	}
	public int getUsTop() {
		return usTop;
	}
	public int getUsType() {
		return usType;
	}
	public int getUsVelocity() {
		return usVelocity;
	}
	public void setFlashcount(int flashcount) {
		this.flashcount = flashcount;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setUsBottom(int usBottom) {
		this.usBottom = usBottom;
	}
	public void setUsDirection(int usDirection) {
		this.usDirection = usDirection;
	}
	public void setUsLeft(int usLeft) {
		this.usLeft = usLeft;
	}
	public void setUsRight(int usRight) {
		this.usRight = usRight;
	}
	public void setUsTop(int usTop) {
		this.usTop = usTop;
	}
	public void setUsType(int usType) {
		this.usType = usType;
	}
	public void setUsVelocity(int usVelocity) {
		this.usVelocity = usVelocity;
	}

}
