/*
 * Pairs one target's track info with its attribute record. Both start null until set, and the
 * getters return the same objects, so edits made through them are shared.
 */
package com.mobile.wiget.userData;

/**
 * 目标信息和目标统计信息
 * */
public class InnerTarget {

	VACTTargetInfo vactTargetInfo;
	VACTTargetAttr vactTargetAttr;
	public VACTTargetAttr getVactTargetAttr() {
		return vactTargetAttr;
	}
	public VACTTargetInfo getVactTargetInfo() {
		return vactTargetInfo;
	}
	public void setVactTargetAttr(VACTTargetAttr vactTargetAttr) {
		this.vactTargetAttr = vactTargetAttr;
	}
	public void setVactTargetInfo(VACTTargetInfo vactTargetInfo) {
		this.vactTargetInfo = vactTargetInfo;
	}
}
