/*
 * Holds one server area entry for serialization: a server id, a domain, an area type, a selection
 * flag, an area name and a tls switch. The accessors store any int for type and tls without
 * checking the listed codes. isSelect starts false, so an entry reads as unselected until set.
 */
package com.mobile.opensdk.bean;

import java.io.Serializable;

public class TDAreaConfig implements Serializable {
	// 	strServerId
//	domain
//	type区域类型（1:域外；2:域内）
	//	isSelect	是否选择
//	areaName	
private String strServerId;
private String domain;
private int type;
private boolean isSelect;
private String areaName;

private int tls;//0 关闭tls，1 打开tls

	public String getStrServerId() {
		return strServerId;
	}
	public void setStrServerId(String strServerId) {
		this.strServerId = strServerId;
	}
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public int getTls() {
		return tls;
	}
	public void setTls(int tls) {
		this.tls = tls;
	}
	

}
