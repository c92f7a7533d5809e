package com.mobile.common.po;

import java.io.Serializable;

/**
 * Filled by the SDK with the DDNS relay address and port.
 */
public class MyVideoConfigInfo implements Serializable {
    public String address;
    public int port;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
