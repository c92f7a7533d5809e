/*
 * Serializable holder for one speech entry: an integer id and a name, an optional custom name, a
 * channel number, and two flags, one marking the entry as selected and one saying whether a custom
 * entry is supported. All state is in these fields and is set through the constructors or setters.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class Speech  implements Serializable{



    public boolean isSupportCustom() {
        return isSupportCustom;
    }

    public void setSupportCustom(boolean supportCustom) {
        isSupportCustom = supportCustom;
    }

    private int id;
    private String name;

    private String customName;

    private int channelNum;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;

    private boolean isSupportCustom;

    public int getChannelNum() {
        return channelNum;
    }

    public String getCustomName() {
        return customName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves id and channelNum at 0, both strings null and both flags false.
     */
    public Speech(){}

    /**
     * Only the name is set, so id stays 0 and customName stays null.
     */
    public Speech(String name){
        this.name = name;
    }

    public Speech(int id, String name){
        this.id = id;
        this.name = name;
    }
}
