/*
 * Carries the MAC plus reserve info and type that NetAdminController sends with command 10 after a
 * successful activation notification.
 */
package com.mobile.wiget.callback;

public class SetReserveInfo {
	
	private String mac;
	
	private String reserveInfo;
	
	private int reserveType;

	public String getMac() {
		return mac;
	}

	public String getReserveInfo() {
		return reserveInfo;
	}

	public int getReserveType() {
		return reserveType;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setReserveInfo(String reserveInfo) {
		this.reserveInfo = reserveInfo;
	}

	public void setReserveType(int reserveType) {
		this.reserveType = reserveType;
	}
	
	
	
	

}
