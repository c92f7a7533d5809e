/*
 * Carries a set of app and device settings as int codes, most of which use 1 and 2 for two
 * choices, as the field comments list. The fields are public and also have getters and setters, so
 * code may read or write them either way. Only getDisk_reserved_space adds logic, and it changes
 * the stored field as a side effect of reading. The full constructor copies its twelve arguments
 * in field order. The empty one leaves every field at 0, which matches none of the listed codes,
 * and toString prints all twelve fields.
 */
package com.mobile.common.vo;

/**
 * 类描述：系统配置对象
 */
public class SystemConfig {
    //前端码流设置1:主流，2:辅流1，3:辅流2
    public int conStreeamType;

    //链路连接通道数 1~8
    public int linkMixChannel;

    //3G/4G网络视频质量提示:1关闭(默认),2打开
    public int mobile_net_notify;

    //3G/4G网络刷新浏览流量提示:1关闭流量提示，2打开流量提示（默认）
    public int mobile_net_flow;

    //推送报警信息:1关闭(默认),2打开
    public int alarm_push;

    //报警回放设置:1开启(默认),2关闭
    public int alarm_receive_back;

    //自动检查新版本:1关闭(默认),2打开
    public int auto_check_update;

    //界面模式:1系统模式(默认)，2暗色模式
    public int show_model;

    //截图尺寸:1大分辨率（默认）,2小分辨率
    public int screenshots_number;

    //磁盘保留空间，取值为50时按100返回
    public int disk_reserved_space;

    //回放拼接:1:关闭 2:打开
    public int split_snap;

    //是否下载高清图片 1:不下载(默认值) 2:下载
    public int download_picture;

    public int getConStreeamType() {
        return conStreeamType;
    }

    public void setConStreeamType(int conStreeamType) {
        this.conStreeamType = conStreeamType;
    }

    public int getMobile_net_notify() {
        return mobile_net_notify;
    }

    public void setMobile_net_notify(int mobile_net_notify) {
        this.mobile_net_notify = mobile_net_notify;
    }

    public int getMobile_net_flow() {
        return mobile_net_flow;
    }

    public void setMobile_net_flow(int mobile_net_flow) {
        this.mobile_net_flow = mobile_net_flow;
    }

    public int getAlarm_push() {
        return alarm_push;
    }

    public void setAlarm_push(int alarm_push) {
        this.alarm_push = alarm_push;
    }

    public int getAlarm_receive_back() {
        return alarm_receive_back;
    }

    public void setAlarm_receive_back(int alarm_receive_back) {
        this.alarm_receive_back = alarm_receive_back;
    }

    public int getAuto_check_update() {
        return auto_check_update;
    }

    public void setAuto_check_update(int auto_check_update) {
        this.auto_check_update = auto_check_update;
    }

    public int getShow_model() {
        return show_model;
    }

    public void setShow_model(int show_model) {
        this.show_model = show_model;
    }

    public int getScreenshots_number() {
        return screenshots_number;
    }

    public void setScreenshots_number(int screenshots_number) {
        this.screenshots_number = screenshots_number;
    }

    /**
     * Reading rewrites a stored 50 to 100 before returning it, so the public field and later
     * toString output also show 100 after the first call. For example, a config built with 50
     * returns 100 here and then prints disk_reserved_space=100, though toString before any call
     * still prints 50. Any other value, including 0, is returned unchanged.
     */
    public int getDisk_reserved_space() {
        if (disk_reserved_space == 50)
            disk_reserved_space = 100;
        return disk_reserved_space;
    }

    public void setDisk_reserved_space(int disk_reserved_space) {
        this.disk_reserved_space = disk_reserved_space;
    }

    public int getLinkMixChannel() {
        return linkMixChannel;
    }

    public void setLinkMixChannel(int linkMixChannel) {
        this.linkMixChannel = linkMixChannel;
    }

    public int getSplit_snap() {
        return split_snap;
    }

    public void setSplit_snap(int split_snap) {
        this.split_snap = split_snap;
    }

    public int getDownload_picture() {
        return download_picture;
    }

    public void setDownload_picture(int download_picture) {
        this.download_picture = download_picture;
    }

    /**
     * Each parameter is copied into the field of the same name with no range checks, so values
     * outside the listed codes, such as a channel count of 0 or 9, are kept as given.
     */
    public SystemConfig(int conStreeamType, int linkMixChannel, int mobile_net_notify, int mobile_net_flow, int alarm_push, int alarm_receive_back, int auto_check_update,
                        int show_model, int screenshots_number, int disk_reserved_space, int split_snap, int download_picture) {
        super();
        this.conStreeamType = conStreeamType;
        this.linkMixChannel = linkMixChannel;
        this.mobile_net_notify = mobile_net_notify;
        this.mobile_net_flow = mobile_net_flow;
        this.alarm_push = alarm_push;
        this.alarm_receive_back = alarm_receive_back;
        this.auto_check_update = auto_check_update;
        this.show_model = show_model;
        this.screenshots_number = screenshots_number;
        this.disk_reserved_space = disk_reserved_space;
        this.split_snap = split_snap;
        this.download_picture = download_picture;
    }

    /**
     * Leaves every field at 0, so each setting must be set before it means one of the listed
     * codes.
     */
    public SystemConfig() {
        super();
    }

    @Override
    public String toString() {
        return "SystemConfig [conStreeamType=" + conStreeamType + ", linkMixChannel=" + linkMixChannel + ", mobile_net_notify=" + mobile_net_notify + ", mobile_net_flow="
               + mobile_net_flow + ", alarm_push=" + alarm_push + ", alarm_receive_back=" + alarm_receive_back + ", auto_check_update=" + auto_check_update + ", show_model="
               + show_model + ", screenshots_number=" + screenshots_number + ", disk_reserved_space=" + disk_reserved_space + ", split_snap=" + split_snap + ", download_picture="
               + download_picture + "]";
    }


}
