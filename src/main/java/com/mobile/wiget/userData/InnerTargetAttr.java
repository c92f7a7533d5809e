/*
 * Holds attribute records for up to sixteen targets, plus a count that is set on its own rather
 * than derived from the array.
 */
package com.mobile.wiget.userData;

/**
 *统计目标
 * */
public class InnerTargetAttr {
	int usCount;//目标数量
	/**
	 * All slots start null.
	 */
	VACTTargetAttr[] vacTTargetAttr = new VACTTargetAttr[16];
	public int getUsCount() {
		return usCount;
	}
	public VACTTargetAttr[] getVACTTargetAttr() {
		return vacTTargetAttr;
	}
	public void setUsCount(int usCount) {
		this.usCount = usCount;
	}
	public void setVACTTargetAttr(VACTTargetAttr[] vACTTargetAttr) {
		vacTTargetAttr = vACTTargetAttr;
	}
}
