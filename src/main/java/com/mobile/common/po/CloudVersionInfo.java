/*
 * Describes cloud storage version data for one target type as parallel arrays: entry i of iChn,
 * strVer, strDate and strReserv belong together, and iCount gives the number of entries.
 */
package com.mobile.common.po;

import java.io.Serializable;
import java.util.Arrays;

public class CloudVersionInfo implements Serializable {
	/**
	 * 云存储目标类型
	 */
	private int iType;
	/**
	 * count 数组成员数目
	 */
	private int iCount;
	/**
	 * iChn[i] 对应通道号
	 */
	private int[] iChn;
	/**
	 * strVer[i] 版本号信息
	 */
	private String[] strVer;
	/**
	 * strDate[i] 发布日期
	 */
	private String[] strDate;
	/**
	 * strReserv[i] 保留字段
	 */
	private String[] strReserv;

	public String[] getStrDate() {
		return strDate;
	}

	public String[] getStrReserv() {
		return strReserv;
	}

	public String[] getStrVer() {
		return strVer;
	}

	public int[] getiChn() {
		return iChn;
	}

	public int getiCount() {
		return iCount;
	}

	public int getiType() {
		return iType;
	}

	public void setStrDate(String[] strDate) {
		this.strDate = strDate;
	}

	public void setStrReserv(String[] strReserv) {
		this.strReserv = strReserv;
	}

	public void setStrVer(String[] strVer) {
		this.strVer = strVer;
	}

	/**
	 * Arrays are stored as given; iCount is set separately and is not checked against their
	 * lengths here.
	 */
	public void setiChn(int[] iChn) {
		this.iChn = iChn;
	}

	public void setiCount(int iCount) {
		this.iCount = iCount;
	}

	public void setiType(int iType) {
		this.iType = iType;
	}

	@Override
	public String toString() {
		// Arrays.toString prints each array in full, or null for one never set, e.g. an iChn of
		// {1, 2} appears as [1, 2].
		StringBuilder builder = new StringBuilder();
		builder.append("CloudVersionInfo{").append("iType=").append(iType)
				.append(", iCount=").append(iCount).append(", iChn=")
				.append(Arrays.toString(iChn)).append(", strVer=")
				.append(Arrays.toString(strVer)).append(", strDate=")
				.append(Arrays.toString(strDate)).append(", strReserv=")
				.append(Arrays.toString(strReserv)).append('}');
		return builder.toString();
	}
}
