/*
 * Serializable record of a username, a password, an int auth and a boolean select, each with a
 * plain getter and setter.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class UserManagementParam implements Serializable {
    public String username;
    public String password;
    public int auth;
    /**
     * The boolean's getter is named isSelect, the JavaBean form for booleans, rather than
     * getSelect.
     */
    public boolean select;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
