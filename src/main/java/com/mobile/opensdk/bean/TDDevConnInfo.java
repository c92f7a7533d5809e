/*
 * Bundles the parameters for reaching one device by one of three routes: device and client
 * identifiers with a module number, a DDNS address and port with credentials, or a P2P server and
 * product id with credentials. Each static factory calls the matching constructor, which fills
 * only that route's fields through the setters and leaves the rest at their defaults. Account
 * credentials, needTiming and resType are not set by any constructor and must be set afterwards
 * through their setters.
 */
package com.mobile.opensdk.bean;

public class TDDevConnInfo {
    
    private String devId;
    private String devSupId;
    private String p2pServerId;
    private String p2pProductId;
    private String clientSupId;
    private String clientSupIp;
    private int clientSupPort;
    /**
     * module_s, iSubConnType and resType start at 1 and needTiming starts at true;
     * getDDNSDeviceInfo overwrites iSubConnType and getMSDeviceInfo overwrites module_s with what
     * the caller passes.
     */
    private int module_s = 1;
    private String ddnsIP;
    private int ddnsPort;
    /**
     * The DDNS and P2P constructors both write userName and password, so the two routes share
     * these two fields.
     */
    private String userName;
    private String password;
    private int iSubConnType = 1;
    private boolean needTiming = true;
    /**
     * These are separate from userName and password; no constructor fills them, only their setters
     * do.
     */
    private String accountUserName;
    private String accountPassword;
    private int resType = 1;

    public TDDevConnInfo() {

    }
    
    /**
     * Returns a new object with every field at its declared default, for example module_s 1,
     * needTiming true and all strings null.
     */
    public static TDDevConnInfo getAliDeviceInfo() {
        return new TDDevConnInfo();
    }

    /**
     * Passes the six values straight to the matching constructor, and the DDNS and P2P fields stay
     * null or 0.
     */
    public static TDDevConnInfo getMSDeviceInfo(String devId, String devSupId, String clientSupId, String clientSupIp, int clientSupPort, int module_s) {
        return new TDDevConnInfo(devId, devSupId, clientSupId, clientSupIp, clientSupPort, module_s);
    }

    public static TDDevConnInfo getDDNSDeviceInfo(String ddnsIP, int ddnsPort, String userName, String password, int iSubConnType) {
        return new TDDevConnInfo(ddnsIP, ddnsPort, userName, password, iSubConnType);
    }

    public static TDDevConnInfo getP2PDeviceInfo(String p2pServerId, String p2pProductId, String userName, String password) {
        return new TDDevConnInfo(p2pServerId, p2pProductId, userName, password);
    }

    /**
     * The overloads differ only by parameter types. This (String, int, String, String, int) form
     * is the DDNS one, four Strings is the P2P form, and four Strings followed by two ints is the
     * device-id form.
     */
    public TDDevConnInfo(String ddnsIP, int ddnsPort, String userName, String password, int iSubConnType) {
        setDdnsIP(ddnsIP);
        setDdnsPort(ddnsPort);
        setUserName(userName);
        setPassword(password);
        setiSubConnType(iSubConnType);
    }

    public TDDevConnInfo(String devId, String devSupId, String clientSupId, String clientSupIp, int clientSupPort, int module_s) {
        setDevId(devId);
        setDevSupId(devSupId);
        setClientSupId(clientSupId);
        setClientSupIp(clientSupIp);
        setClientSupPort(clientSupPort);
        setModule_s(module_s);
    }

    /**
     * Leaves iSubConnType at its default of 1, unlike the DDNS constructor, which overwrites it.
     */
    public TDDevConnInfo(String p2pServerId, String p2pProductId, String userName, String password) {
        setP2pServerId(p2pServerId);
        setP2pProductId(p2pProductId);
        setUserName(userName);
        setPassword(password);
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevSupId() {
        return devSupId;
    }

    public void setDevSupId(String devSupId) {
        this.devSupId = devSupId;
    }

    public String getP2pServerId() {
        return p2pServerId;
    }

    public void setP2pServerId(String p2pServerId) {
        this.p2pServerId = p2pServerId;
    }

    public String getP2pProductId() {
        return p2pProductId;
    }

    public void setP2pProductId(String p2pProductId) {
        this.p2pProductId = p2pProductId;
    }

    public String getClientSupId() {
        return clientSupId;
    }

    public void setClientSupId(String clientSupId) {
        this.clientSupId = clientSupId;
    }

    public String getClientSupIp() {
        return clientSupIp;
    }

    public void setClientSupIp(String clientSupIp) {
        this.clientSupIp = clientSupIp;
    }

    public int getClientSupPort() {
        return clientSupPort;
    }

    public void setClientSupPort(int clientSupPort) {
        this.clientSupPort = clientSupPort;
    }

    public int getModule_s() {
        return module_s;
    }

    public void setModule_s(int module_s) {
        this.module_s = module_s;
    }

    public String getDdnsIP() {
        return ddnsIP;
    }

    public void setDdnsIP(String ddnsIP) {
        this.ddnsIP = ddnsIP;
    }

    public int getDdnsPort() {
        return ddnsPort;
    }

    public void setDdnsPort(int ddnsPort) {
        this.ddnsPort = ddnsPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getiSubConnType() {
        return iSubConnType;
    }

    public void setiSubConnType(int iSubConnType) {
        this.iSubConnType = iSubConnType;
    }

    public boolean isNeedTiming() {
        return needTiming;
    }
    
    public void setNeedTiming(boolean needTiming) {
        this.needTiming = needTiming;
    }
    
    public String getAccountUserName() {
        return accountUserName;
    }

    public void setAccountUserName(String accountUserName) {
        this.accountUserName = accountUserName;
    }

    public String getAccountPassword() {
        return accountPassword;
    }

    public void setAccountPassword(String accountPassword) {
        this.accountPassword = accountPassword;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }
}
