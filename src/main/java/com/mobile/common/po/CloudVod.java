/*
 * Serializable description of one cloud recording: its file name, playback URL, and start and end
 * times kept both as local strings and as UTC strings. Accessors store and return the strings with
 * no parsing or checks.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class CloudVod implements Serializable {
	private String fileName;
	private String vodUrl;
	private String beginTime;
	private String endTime;
	/**
	 * The UTC pair is kept beside the local pair; setting one pair does not update the other.
	 */
	private String beginTimeUTC;
	private String endTimeUTC;

	public String getBeginTime() {
		return beginTime;
	}

	public String getBeginTimeUTC() {
		return beginTimeUTC;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getEndTimeUTC() {
		return endTimeUTC;
	}

	public String getFileName() {
		return fileName;
	}

	public String getVodUrl() {
		return vodUrl;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setBeginTimeUTC(String beginTimeUTC) {
		this.beginTimeUTC = beginTimeUTC;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setEndTimeUTC(String endTimeUTC) {
		this.endTimeUTC = endTimeUTC;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setVodUrl(String vodUrl) {
		this.vodUrl = vodUrl;
	}
}
