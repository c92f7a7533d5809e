/*
 * Holds one server entry: its id, its SIP and STUN addresses, the credentials the parser sets to
 * empty, and the login handle and state that TDServerManage maintains. TDSipUtil saves lists of
 * these with Gson, which uses the field names as JSON keys, so renaming a field would leave
 * previously saved lists unreadable for that field.
 */
package com.mobile.tdp2psdk;

public class TDSipInfo {
    private String strServerId;
    private String strSipIp;
    private int sipPort;
    private String strStunIp;
    private int stunPort;
    //登录的信息
    private String strUserName;
    private String strPwd;
    //登录的sdk标识
    private int serverFd;
    //登录的状态
    private int logonState;

    /**
     * TDServerManage sets 0 for logged off, 1 after a registration success event and -1 after a
     * failure event. serverFd is -1 when there is no login.
     */
    public int getLogonState() {
        return logonState;
    }

    public void setLogonState(int logonState) {
        this.logonState = logonState;
    }

    public String getStrServerId() {
        return strServerId;
    }

    public void setStrServerId(String strServerId) {
        this.strServerId = strServerId;
    }

    public String getStrSipIp() {
        return strSipIp;
    }

    public void setStrSipIp(String strSipIp) {
        this.strSipIp = strSipIp;
    }

    public int getSipPort() {
        return sipPort;
    }

    public void setSipPort(int sipPort) {
        this.sipPort = sipPort;
    }

    public String getStrStunIp() {
        return strStunIp;
    }

    public void setStrStunIp(String strStunIp) {
        this.strStunIp = strStunIp;
    }

    public int getStunPort() {
        return stunPort;
    }

    public void setStunPort(int stunPort) {
        this.stunPort = stunPort;
    }

    public String getStrUserName() {
        return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public String getStrPwd() {
        return strPwd;
    }

    public void setStrPwd(String strPwd) {
        this.strPwd = strPwd;
    }

    public int getServerFd() {
        return serverFd;
    }

    public void setServerFd(int serverFd) {
        this.serverFd = serverFd;
    }
}
