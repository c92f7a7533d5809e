/*
 * Pairs a local file path with a target path. Both strings start as null and are read and written
 * only through the accessors.
 */
package com.mobile.common.vo;

public class PackageFilePath  {

    private String cLocalPath;
    private String cTargetlPath;

    public String getcLocalPath() {
        return cLocalPath;
    }

    public String getcTargetlPath() {
        return cTargetlPath;
    }

    public void setcLocalPath(String cLocalPath) {
        this.cLocalPath = cLocalPath;
    }

    public void setcTargetlPath(String cTargetlPath) {
        this.cTargetlPath = cTargetlPath;
    }

}
