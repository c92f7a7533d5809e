/*
 * Holds an activation result (device MAC, result code and a size); NetAdminController reads the
 * MAC and result when an activation notification arrives.
 */
package com.mobile.wiget.callback;

public class ActiveModifyPwd {
	
	private String mac;
	
	private int result;
	
	private int size;

	public String getMac() {
		return mac;
	}

	public int getResult() {
		return result;
	}

	public int getSize() {
		return size;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setSize(int size) {
		this.size = size;
	}

}
