/*
 * Pairs a stunIp string with a stunPort int. Neither is validated, so a port outside 0 to 65535 is
 * kept as given.
 */
package com.mobile.opensdk.bean;

public class StunInfo {
	private String stunIp;
	private int stunPort;

	public String getStunIp() {
		return stunIp;
	}

	public void setStunIp(String stunIp) {
		this.stunIp = stunIp;
	}

	public int getStunPort() {
		return stunPort;
	}

	public void setStunPort(int stunPort) {
		this.stunPort = stunPort;
	}
	
	
}
