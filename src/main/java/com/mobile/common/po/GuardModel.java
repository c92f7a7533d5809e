/*
 * Pairs an int enable flag with a text description of an arm/disarm mode, both read and written
 * through plain accessors.
 */
package com.mobile.common.po;

/**
 * 布撤防模式设置获取
 */
public class GuardModel {
    private int modelEnable;
    private String modelDesc;

    public String getModelDesc() {
        return modelDesc;
    }

    public int getModelEnable() {
        return modelEnable;
    }

    public void setModelDesc(String modelDesc) {
        this.modelDesc = modelDesc;
    }

    public void setModelEnable(int modelEnable) {
        this.modelEnable = modelEnable;
    }
}
