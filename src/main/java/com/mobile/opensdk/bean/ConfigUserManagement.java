/*
 * Carries a user management outcome code and an array of UserManagementParam entries, built either
 * empty or from both values at once.
 */
package com.mobile.opensdk.bean;

import com.mobile.common.po.UserManagementParam;

/**
 * 类描述：用户管理配置对象
 *
 */
public class ConfigUserManagement {
    /**
     * 0-成功，1-失败，2-找不到用户
     */
    public int deal = -1;
    public UserManagementParam[] userManagementParamArray;

    public int getDeal() {
        return deal;
    }

    public void setDeal(int deal) {
        this.deal = deal;
    }

    public UserManagementParam[] getUserManagementParamArray() {
        return userManagementParamArray;
    }

    public void setUserManagementParamArray(UserManagementParam[] userManagementParamArray) {
        this.userManagementParamArray = userManagementParamArray;
    }

    /**
     * Stores both arguments as given; the array is kept by reference, not copied.
     */
    public ConfigUserManagement(int deal, UserManagementParam[] userManagementParamArray) {
        super();
        this.deal = deal;
        this.userManagementParamArray = userManagementParamArray;
    }

    /**
     * Leaves deal at -1, outside the 0 to 2 codes, so an untouched object can be told apart from a
     * reported result. The array stays null.
     */
    public ConfigUserManagement() {
        super();
    }
}
