/*
 * Holds one virtual ruler record: scene number, ruler number, cVcaType, cOsd, and a table of line
 * slots with a line count and a line size. Values are stored as given, and no field is validated
 * here.
 */
package com.mobile.wiget.userData;

/**
 * 虚拟标尺信息
 * */
public class UDRuleData {
	private int  iSceneNo;
	private int  cRuleNo; 	//标尺编号
	private int  cVcaType;
	/**
	 * The constructor fills this with 64 null slots. settLineInfos may replace it with an array of
	 * any length.
	 */
	private TLineInfo[] tLineInfos;
	private int  cLineSize;
	private int  cLineNum;  	//line num
	private int  cOsd;
	public int getcLineNum() {
		return cLineNum;
	}
	public int getcLineSize() {
		return cLineSize;
	}
	public int getcOsd() {
		return cOsd;
	}
	public int getcRuleNo() {
		return cRuleNo;
	}
	public int getcVcaType() {
		return cVcaType;
	}
	public int getiSceneNo() {
		return iSceneNo;
	}
	public TLineInfo[] gettLineInfos() {
		return tLineInfos;
	}
	public void setcLineNum(int cLineNum) {
		this.cLineNum = cLineNum;
	}
	public void setcLineSize(int cLineSize) {
		this.cLineSize = cLineSize;
	}
	public void setcOsd(int cOsd) {
		this.cOsd = cOsd;
	}
	public void setcRuleNo(int cRuleNo) {
		this.cRuleNo = cRuleNo;
	}
	public void setcVcaType(int cVcaType) {
		this.cVcaType = cVcaType;
	}
	public void setiSceneNo(int iSceneNo) {
		this.iSceneNo = iSceneNo;
	}
	public void settLineInfos(TLineInfo[] tLineInfos) {
		this.tLineInfos = tLineInfos;
	}
	public UDRuleData() {
		super();
		tLineInfos = new TLineInfo[64];
	}
}
