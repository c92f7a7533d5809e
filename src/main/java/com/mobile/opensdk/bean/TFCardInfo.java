/*
 * Carries a type code, a channel number, two free-form strings and a list of integers as one
 * record. Each accessor passes its value through unchanged, and the list reference is stored and
 * returned as given.
 */
package com.mobile.opensdk.bean;

import java.util.List;

public class TFCardInfo {
    
    private int Type;
	private int Chn;
	private String strParam1;
	private String strParam2;
	
	private List<Integer> Param;

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public int getChn() {
		return Chn;
	}

	public void setChn(int chn) {
		Chn = chn;
	}

	public String getStrParam1() {
		return strParam1;
	}

	public void setStrParam1(String strParam1) {
		this.strParam1 = strParam1;
	}

	public String getStrParam2() {
		return strParam2;
	}

	public void setStrParam2(String strParam2) {
		this.strParam2 = strParam2;
	}

	public List<Integer> getParam() {
		return Param;
	}

	public void setParam(List<Integer> param) {
		Param = param;
	}

	
}
