/*
 * Carries the results of a face-feature capability check: an ability array, an integer return
 * code, and three capability flags. The flags start as false and stay false until their setters
 * are called.
 */
package com.mobile.common.vo;

public class FaceConfigEnable {

    /**
     * The setter stores the array reference it receives and the getter returns that same
     * reference, so callers share one int[] instance. Changing an element through either side
     * changes it for both.
     */
    private int[] faceAlarmConfigAbilityArr;

    private int ret;

    //是否支持新人脸能力
    private boolean isSupportNewAbility = false;

    //是否支持新版人脸告警配置
    private boolean isSupportFaceAlarmConfig = false;

    //是否支持显示新版人脸告警配置界面
    private boolean isSupportShowFaceSetting = false;

    public int[] getFaceAlarmConfigAbilityArr() {
        return faceAlarmConfigAbilityArr;
    }

    public int getRet() {
        return ret;
    }

    public boolean isSupportFaceAlarmConfig() {
        return isSupportFaceAlarmConfig;
    }

    public boolean isSupportNewAbility() {
        return isSupportNewAbility;
    }

    public boolean isSupportShowFaceSetting() {
        return isSupportShowFaceSetting;
    }

    public void setFaceAlarmConfigAbilityArr(int[] faceAlarmConfigAbilityArr) {
        this.faceAlarmConfigAbilityArr = faceAlarmConfigAbilityArr;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSupportFaceAlarmConfig(boolean supportFaceAlarmConfig) {
        isSupportFaceAlarmConfig = supportFaceAlarmConfig;
    }

    public void setSupportNewAbility(boolean supportNewAbility) {
        isSupportNewAbility = supportNewAbility;
    }

    public void setSupportShowFaceSetting(boolean supportShowFaceSetting) {
        isSupportShowFaceSetting = supportShowFaceSetting;
    }

    /**
     * Prints only the three flags. The return code and the ability array are left out, so a logged
     * line shows the flags but not the code or array they came with.
     */
    @Override
    public String toString() {
        return "FaceConfigEnable{" +
                "isSupportNewAbility=" + isSupportNewAbility +
                ", isSupportFaceAlarmConfig=" + isSupportFaceAlarmConfig +
                ", isSupportShowFaceSetting=" + isSupportShowFaceSetting +
                '}';
    }

}
