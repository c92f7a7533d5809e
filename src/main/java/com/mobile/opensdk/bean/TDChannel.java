/*
 * Holds one channel entry for serialization, with fields named after keys in the sample JSON
 * above: parentId, status, strCaption, strid and iNum. The ids are kept as strings, and status and
 * iNum as ints, matching the sample, where the ids are quoted and status and iNum are bare
 * numbers.
 */
package com.mobile.opensdk.bean;

import java.io.Serializable;

public class TDChannel implements Serializable{
	
	
//		"parentId": "7",
//		      "status": 1,
//		      "strCaption": "Camera 2",
//		      "strid": "8",
//		      "type": "",
//		      "id": "8",
//	          "iNum":2
	private String parentId;
	private int status;
	private String strCaption;
	private String strid;
	private int iNum;
	
	
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getStrCaption() {
		return strCaption;
	}
	public void setStrCaption(String strCaption) {
		this.strCaption = strCaption;
	}
	public String getStrid() {
		return strid;
	}
	public void setStrid(String strid) {
		this.strid = strid;
	}
	public int getiNum() {
		return iNum;
	}
	public void setiNum(int iNum) {
		this.iNum = iNum;
	}
	

}
