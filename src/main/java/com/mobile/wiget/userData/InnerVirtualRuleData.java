/*
 * Bundles one virtual ruler's gauge data: a base record, point slots, level slots and a blink
 * count. The base starts null.
 */
package com.mobile.wiget.userData;

public class InnerVirtualRuleData {
	private InnerGaugeBase tGaugeBase;
	private InnerGaugePoint[] tGaugePoint;
	private InnerGaugeLevel[] tGaugeLevel;
	private int flashcount;//闪烁次数
	/**
	 * Sizes 64 point slots and 4 level slots, all null, and sets the blink count to 10.
	 * VACTTargetInfo and VACTTargetAttr default it to 3.
	 */
	public InnerVirtualRuleData() {
		tGaugePoint = new InnerGaugePoint[64];
		tGaugeLevel = new InnerGaugeLevel[4];
		flashcount = 10;
	}
	public int getFlashcount() {
		return flashcount;
	}
	public InnerGaugeBase gettGaugeBase() {
		return tGaugeBase;
	}
	public InnerGaugeLevel[] gettGaugeLevel() {
		return tGaugeLevel;
	}

	public InnerGaugePoint[] gettGaugePoint() {
		return tGaugePoint;
	}
	public void setFlashcount(int flashcount) {
		this.flashcount = flashcount;
	}

	public void settGaugeBase(InnerGaugeBase tGaugeBase) {
		this.tGaugeBase = tGaugeBase;
	}
	public void settGaugeLevel(InnerGaugeLevel[] tGaugeLevel) {
		this.tGaugeLevel = tGaugeLevel;
	}
	public void settGaugePoint(InnerGaugePoint[] tGaugePoint) {
		this.tGaugePoint = tGaugePoint;
	}

}
