/*
 * Serializable description of an update package: type, file count, size, local package path, a
 * reboot indicator, a vendor code and several version numbers. Each field is a plain int or String
 * with matching accessors, and any of them left unset reads as 0 or null.
 */
package com.mobile.common.vo;

import java.io.Serializable;

public class PackageIPC implements Serializable {

    private int iPackageType;
    private int iFileCount;
    /**
     * Because this is an int, a size above 2147483647 cannot be stored here.
     */
    private int iSize;

    public int getiPackageType() {
        return iPackageType;
    }

    public int getiFileCount() {
        return iFileCount;
    }

    public int getiSize() {
        return iSize;
    }

    public void setiPackageType(int iPackageType) {
        this.iPackageType = iPackageType;
    }

    public void setiFileCount(int iFileCount) {
        this.iFileCount = iFileCount;
    }

    public void setiSize(int iSize) {
        this.iSize = iSize;
    }
    //文件的本地地址
    private String cPackagePath;

    public String getcPackagePath() {
        return cPackagePath;
    }

    public void setcPackagePath(String cPackagePath) {
        this.cPackagePath = cPackagePath;
    }

    //是否需要重启
    private int iIsReboot;

    public int getiIsReboot() {
        return iIsReboot;
    }

    public void setiIsReboot(int iIsReboot) {
        this.iIsReboot = iIsReboot;
    }

    //厂商代码
    private int iCompany;

    public int getiCompany() {
        return iCompany;
    }

    public void setiCompany(int iCompany) {
        this.iCompany = iCompany;
    }

    //主程式验证版本
    private int iMainVerification;

    public int getiMainVerification() {
        return iMainVerification;
    }

    public void setiMainVerification(int iMainVerification) {
        this.iMainVerification = iMainVerification;
    }

    //芯片版本
    private int iChipVersion;

    public int getiChipVersion() {
        return iChipVersion;
    }

    public void setiChipVersion(int iChipVersion) {
        this.iChipVersion = iChipVersion;
    }

    //主程式版本
    private int iMainVersion;

    public int getiMainVersion() {
        return iMainVersion;
    }

    public void setiMainVersion(int iMainVersion) {
        this.iMainVersion = iMainVersion;
    }

    //子程式版本
    private int iSubVerSion;

    public int getiSubVerSion() {
        return iSubVerSion;
    }

    public void setiSubVerSion(int iSubVerSion) {
        this.iSubVerSion = iSubVerSion;
    }
}
