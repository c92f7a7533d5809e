/*
 * Attribute record for one target: an id, three 256-entry arrays (iEnable, iType and iValue), the
 * count iAttrParamNum and a blink count.
 */
package com.mobile.wiget.userData;

public class VACTTargetAttr {
	int iTargetId;
	int iEnable[];
	int iType[];
	int iValue[];
	int iAttrParamNum;
	int flashcount;//闪烁次数
	/**
	 * The three arrays are sized alike, so one index can reach all three, and they start at zero.
	 * The setters may swap in arrays of other lengths. The blink count starts at 3, whereas
	 * InnerVirtualRuleData uses 10.
	 */
	public VACTTargetAttr() {
		iEnable = new int[256];
		iType = new int[256];
		iValue = new int[256];
		 flashcount = 3;
	}
	public int getFlashcount() {
		return flashcount;
	}
	public int getiAttrParamNum() {
		return iAttrParamNum;
	}
	public int[] getiEnable() {
		return iEnable;
	}
	public int getiTargetId() {
		return iTargetId;
	}
	public int[] getiType() {
		return iType;
	}
	public int[] getiValue() {
		return iValue;
	}
	public void setFlashcount(int flashcount) {
		this.flashcount = flashcount;
	}
	public void setiAttrParamNum(int iAttrParamNum) {
		this.iAttrParamNum = iAttrParamNum;
	}
	public void setiEnable(int[] iEnable) {
		this.iEnable = iEnable;
	}
	public void setiTargetId(int iTargetId) {
		this.iTargetId = iTargetId;
	}
	public void setiType(int[] iType) {
		this.iType = iType;
	}
	public void setiValue(int[] iValue) {
		this.iValue = iValue;
	}

}
