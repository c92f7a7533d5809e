/*
 * Carries the MAC, user name and old and new passwords for an activation request;
 * batchActiveDeviceWithMac fills it and passes it to the native set-config call with command 11.
 */
package com.mobile.wiget.callback;

public class SetActivePwd {
	
	private String mac;
	
	private String userName;
	
	private String oldPass;
	
	private String newPass;

	public String getMac() {
		return mac;
	}

	public String getNewPass() {
		return newPass;
	}

	public String getOldPass() {
		return oldPass;
	}

	public String getUserName() {
		return userName;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setNewPass(String newPass) {
		this.newPass = newPass;
	}

	public void setOldPass(String oldPass) {
		this.oldPass = oldPass;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	
	
	

}
