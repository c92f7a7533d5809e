/*
 * Serializable SIP account configuration: a SIP server address and port, a STUN address and port,
 * an account id, a user name, a password and an sId string, each with plain accessors.
 */
package com.mobile.common.vo;

import java.io.Serializable;

public class SipConfig  implements Serializable {

    private String sipIp;

    /**
     * Both ports are ints that default to 0 when unset. The setters do no range check, so values
     * outside 0 to 65535 are accepted.
     */
    private int sipPort;

    private String sipStunIp;

     private int stunPort;

    private String sipAccId;

    private String username;

    /**
     * The password is held as a plain String and is included whenever the object is serialized.
     */
    private String userPassword;

    private String sId;


    public String getSipAccId() {
        return sipAccId;
    }

    public String getSipIp() {
        return sipIp;
    }

    public int getSipPort() {
        return sipPort;
    }

    public String getSipStunIp() {
        return sipStunIp;
    }

    public int getStunPort() {
        return stunPort;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The accessor names getsId and setsId come straight from the field name sId.
     */
    public String getsId() {
        return sId;
    }

    public void setSipAccId(String sipAccId) {
        this.sipAccId = sipAccId;
    }

    public void setSipIp(String sipIp) {
        this.sipIp = sipIp;
    }

    public void setSipPort(int sipPort) {
        this.sipPort = sipPort;
    }

    public void setSipStunIp(String sipStunIp) {
        this.sipStunIp = sipStunIp;
    }

    public void setStunPort(int stunPort) {
        this.stunPort = stunPort;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }
}
