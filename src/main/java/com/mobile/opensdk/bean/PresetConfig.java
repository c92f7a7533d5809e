/*
 * Holds one preset point request or reply: a channel number and point index counted from 0, a
 * command type passed back unchanged, and a result code.
 */
package com.mobile.opensdk.bean;

/**
 * Defines a configuration object of preset point.
 * 
 */
public class PresetConfig {
	private int chnNum;//点位所属通道号，0开始
	private int cmdType;//指令类型，保留，下发时使用同样类型
	private int index;//点位序号编号，0开始
	private int result;//请求结果，参照点位操作枚举
	

	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public int getCmdType() {
		return cmdType;
	}
	public void setCmdType(int cmdType) {
		this.cmdType = cmdType;
	}
	public int getChnNum() {
		return chnNum;
	}
	public void setChnNum(int chnNum) {
		this.chnNum = chnNum;
	}
	public int getIndex() {
		return index;
	}
	/**
	 * No range check is made, so a negative index is stored as given even though numbering starts
	 * at 0.
	 */
	public void setIndex(int index) {
		this.index = index;
	}
}
