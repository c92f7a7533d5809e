/*
 * Serializable set of twelve public fields, strings and ints, read and written directly because
 * the class has no accessors.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class LogonHostInfo implements Serializable {
    public int type;
    public String username;
    public String password;
    public String account_name;
    public String account_passwd;
    public int port;
    public String nvs_ip;
    public String dns_name;
    public int dns_server_port;
    public int hasSecret;
    public int relay_enable;
    public int tcp_enable;
}
