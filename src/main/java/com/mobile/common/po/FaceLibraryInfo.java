/*
 * Describes one face library by an int id, a name and a text field, with plain accessors and a
 * readable toString.
 */
package com.mobile.common.po;

import java.io.Serializable;

/**
 * 人脸库信息
 */
public class FaceLibraryInfo implements Serializable {
    private int libId;
    private String libName;
    private String libText;

    public int getLibId() {
        return libId;
    }

    public String getLibName() {
        return libName;
    }

    public String getLibText() {
        return libText;
    }

    public void setLibId(int libId) {
        this.libId = libId;
    }

    public void setLibName(String libName) {
        this.libName = libName;
    }

    public void setLibText(String libText) {
        this.libText = libText;
    }

    /**
     * Text fields are quoted, so a null name prints as libName='null' and an empty one as
     * libName=''.
     */
    @Override
    public String toString() {
        return "FaceLibraryInfo{" +
                "libId=" + libId +
                ", libName='" + libName + '\'' +
                ", libText='" + libText + '\'' +
                '}';
    }
}
