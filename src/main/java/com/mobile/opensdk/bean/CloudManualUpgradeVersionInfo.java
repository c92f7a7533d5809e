/*
 * Holds a manual upgrade version reply: a Result code, a ver string, a date string, a NewVerStat
 * code and a Chn string. Fields are declared next to their accessors rather than at the top, and
 * every accessor simply reads or replaces one field.
 */
package com.mobile.opensdk.bean;

public class CloudManualUpgradeVersionInfo {

    /*CloudXXXXXX，异或结果*/
    private String Chn;

    private int Result;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private String date;

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    private String ver;

    public int getNewVerStat() {
        return NewVerStat;
    }

    public void setNewVerStat(int newVerStat) {
        NewVerStat = newVerStat;
    }

    private int NewVerStat;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public String getChn() {
        return Chn;
    }

    public void setChn(String chn) {
        Chn = chn;
    }
}
