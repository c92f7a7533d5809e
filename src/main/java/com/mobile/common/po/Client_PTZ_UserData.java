/*
 * Wraps a typed custom command: type selects the meaning, param holds the matching
 * Client_PTZ_Param data, and sId carries a session id.
 */
package com.mobile.common.po;

/**
 * Fields have package access, so other classes in this package can read or set them without the
 * accessors.
 */
public class Client_PTZ_UserData {
    /**
     * 自定义命令的类型
     */
    int type;

    /**
     * 与type匹配的数据部分
     */
    Client_PTZ_Param param;

    /**
     * SessionId
     */
    String sId;

    public Client_PTZ_Param getParam() {
        return param;
    }

    public int getType() {
        return type;
    }

    public String getsId() {
        return sId;
    }

    public void setParam(Client_PTZ_Param param) {
        this.param = param;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }
}
