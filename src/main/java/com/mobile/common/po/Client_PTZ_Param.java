/*
 * Bundles the parameters of a pan-tilt-zoom control action: who issues it, their level and
 * platform, whether the action starts or ends, and a session id.
 */
package com.mobile.common.po;

public class Client_PTZ_Param {
    /**
     * 用户等级
     */
    private int userLevel;

    /**
     * 操作类型 开始或结束
     */
    private int startOrEnd;

    /**
     * 操作者名称
     */
    private String userName;

    /**
     * 所属平台名称
     */
    private String platformName;

    /**
     * SessionId
     */
    private String sId;

    public String getPlatformName() {
        return platformName;
    }

    public int getStartOrEnd() {
        return startOrEnd;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Accessor names keep the lowercase s of sId (getsId, setsId), so bean-style tools see the
     * property as sId.
     */
    public String getsId() {
        return sId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setStartOrEnd(int startOrEnd) {
        this.startOrEnd = startOrEnd;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

}
