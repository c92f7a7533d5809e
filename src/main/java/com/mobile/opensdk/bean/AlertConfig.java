/*
 * Holds one channel's alarm output settings for serialization: the chosen output type and index, a
 * plan list, an enable value, the offered output types and a set of enable values. Each array sits
 * beside a count field, and counts and arrays are set by separate setters. Callers must therefore
 * keep planCount, modelCount and setenableCount equal to the lengths they mean.
 */
package com.mobile.opensdk.bean;

import java.io.Serializable;

/**
 * 类描述：告警选项的配置属性
 */
public class AlertConfig implements Serializable {
	private int chanNo;
	private int result;
	private int selectType;//当前选项的告警类型1:预设点；2:顺序视频流；3:轨迹；4:录像；5:抓拍；6:视频流；7:告警视频流
	private int selectIndex;//当使用顺序视频流的时候，这个下标标识告警流
	/**
	 * planList and planCount are stored independently. A reader that loops by planCount depends on
	 * the caller having set both together, and the same holds for modelType with modelCount and
	 * setEnable with setenableCount.
	 */
	private int planCount;
	private int[] planList;
	private int enable;
	private int modelCount;//告警输出类型数量
	private int[] modelType;//所有的类型;1:预设点；2:顺序视频流；3:轨迹；4:录像；5:抓拍；6:视频流(主);7:主报警预览;8:附报警预览
	private int setenableCount;
	private int[] setEnable;
	public int getChanNo() {
		return chanNo;
	}

	public void setChanNo(int chanNo) {
		this.chanNo = chanNo;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getSelectType() {
		return selectType;
	}

	public void setSelectType(int selectType) {
		this.selectType = selectType;
	}

	public int getSelectIndex() {
		return selectIndex;
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}

	public int getPlanCount() {
		return planCount;
	}

	public void setPlanCount(int planCount) {
		this.planCount = planCount;
	}

	public int[] getPlanList() {
		return planList;
	}

	public void setPlanList(int[] planList) {
		this.planList = planList;
	}

	public int getEnable() {
		return enable;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public int getModelCount() {
		return modelCount;
	}

	public void setModelCount(int modelCount) {
		this.modelCount = modelCount;
	}

	public int[] getModelType() {
		return modelType;
	}

	public void setModelType(int[] modelType) {
		this.modelType = modelType;
	}

	public int getSetenableCount() {
		return setenableCount;
	}

	public void setSetenableCount(int setenableCount) {
		this.setenableCount = setenableCount;
	}

	public int[] getSetEnable() {
		return setEnable;
	}

	public void setSetEnable(int[] setEnable) {
		this.setEnable = setEnable;
	}

}
