/*
 * Serializable holder for wireless network settings: a user name, a password, an SSID, an integer
 * level, and a flag recording whether saving succeeded.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class WLANInfo implements Serializable {

    private String WLAN_userName;
    private String WLAN_password;
    private String SSID;
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public boolean isSaveSuccessful() {
        return isSaveSuccessful;
    }

    public void setSaveSuccessful(boolean saveSuccessful) {
        isSaveSuccessful = saveSuccessful;
    }

    /**
     * Defaults to false, so a WLANInfo built with the no-argument constructor reports an
     * unsuccessful save until setSaveSuccessful is called.
     */
    private boolean isSaveSuccessful;

    public String getWLAN_password() {
        return WLAN_password;
    }

    public void setWLAN_password(String wLAN_password) {
        WLAN_password = wLAN_password;
    }

    public String getWLAN_userName() {
        return WLAN_userName;
    }

    public void setWLAN_userName(String wLAN_userName) {
        WLAN_userName = wLAN_userName;
    }

    @Override
    public String toString() {
        // Prints the user name, the password text and the save flag. SSID and level are not
        // included.
        return "WLANInfo [WLAN_userName=" + WLAN_userName
                + ", WLAN_password=" + WLAN_password + ", isSaveSuccessful="
                + isSaveSuccessful + "]";
    }

    /**
     * Sets only the credentials and the save flag, so SSID stays null and level stays 0 until
     * their setters run.
     */
    public WLANInfo(String wLAN_userName, String wLAN_password,
                    boolean isSaveSuccessful) {
        super();
        WLAN_userName = wLAN_userName;
        WLAN_password = wLAN_password;
        this.isSaveSuccessful = isSaveSuccessful;
    }

    public WLANInfo() {
    }

}
