/*
 * Serializable holder of five strings, m_SvrIP, m_Mask, m_Gateway, m_DNS and m_backDNS, each a
 * public field with a plain getter and setter.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class ChangeSvrIPParam implements Serializable {
    /**
     * All five are null until set. The class stores whatever text it is given without parsing or
     * checking its format.
     */
    public String m_SvrIP;
    public String m_Mask;
    public String m_Gateway;
    public String m_DNS;
    public String m_backDNS;

    public String getM_SvrIP() {
        return m_SvrIP;
    }

    public void setM_SvrIP(String m_SvrIP) {
        this.m_SvrIP = m_SvrIP;
    }

    public String getM_Mask() {
        return m_Mask;
    }

    public void setM_Mask(String m_Mask) {
        this.m_Mask = m_Mask;
    }

    public String getM_Gateway() {
        return m_Gateway;
    }

    public void setM_Gateway(String m_Gateway) {
        this.m_Gateway = m_Gateway;
    }

    public String getM_DNS() {
        return m_DNS;
    }

    public void setM_DNS(String m_DNS) {
        this.m_DNS = m_DNS;
    }

    public String getM_backDNS() {
        return m_backDNS;
    }

    public void setM_backDNS(String m_backDNS) {
        this.m_backDNS = m_backDNS;
    }
}
