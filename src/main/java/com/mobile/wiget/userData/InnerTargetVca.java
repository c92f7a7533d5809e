/*
 * Holds track info for up to sixteen targets, with every slot null at start. The count is set
 * separately and is never checked against the array length.
 */
package com.mobile.wiget.userData;

/**
 * 轨迹目标
 * */
public class InnerTargetVca {
	int usCount;
	VACTTargetInfo[] vactTargetInfos = new VACTTargetInfo[16];
	public int getUsCount() {
		return usCount;
	}
	public VACTTargetInfo[] getVactTargetInfos() {
		return vactTargetInfos;
	}
	public void setUsCount(int usCount) {
		this.usCount = usCount;
	}
	public void setVactTargetInfos(VACTTargetInfo[] vactTargetInfos) {
		this.vactTargetInfos = vactTargetInfos;
	}
}
