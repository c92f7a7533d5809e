/*
 * Groups area slots with an area count; the getter hands out the stored array itself, so changes
 * made through it show up here.
 */
package com.mobile.wiget.userData;

public class IllegalArea {
	/**
	 * All twelve slots start null.
	 */
	UserDataIllegalParkInfo[] userDataIllegalParkInfos = new UserDataIllegalParkInfo[12];
	int iAreaNum;

	public UserDataIllegalParkInfo[] getUserDataIllegalParkInfo() {
		return userDataIllegalParkInfos;
	}

	public int getiAreaNum() {
		return iAreaNum;
	}

	public void setUserDataIllegalParkInfo(UserDataIllegalParkInfo[] userDataIllegalParkInfos) {
		this.userDataIllegalParkInfos = userDataIllegalParkInfos;
	}

	public void setiAreaNum(int iAreaNum) {
		this.iAreaNum = iAreaNum;
	}

}
