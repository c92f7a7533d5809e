/*
 * Holds one location point reply: a result code, a channel count, the number of configured points
 * and a LocationPoint array.
 */
package com.mobile.opensdk.bean;

import com.mobile.common.po.LocationPoint;

public class LocationConfig {
	private int result;
	private int chnNum;//获取设备通道个数
	private int pointCount;//当前通道下已经配置的点数
	/**
	 * Nothing here ties pointCount to the length of sites; the setters store each independently.
	 */
	private LocationPoint[] sites;//配置的位点信息，可能有NUMS个无效数据

	
	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public int getChnNum() {
		return chnNum;
	}
	public void setChnNum(int chnNum) {
		this.chnNum = chnNum;
	}
	public int getPointCount() {
		return pointCount;
	}
	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}
	public LocationPoint[] getSites() {
		return sites;
	}
	public void setSites(LocationPoint[] sites) {
		this.sites = sites;
	}
}
