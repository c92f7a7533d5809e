/*
 * Describes one download task and its result: who owns it, which device sent the file, where the
 * video and its thumbnail come from and are saved, timestamps kept as strings, and int status,
 * progress and size fields. Records can be copied with clone and ordered by creation time through
 * compareTo, which parses createTime with the blankj TimeUtils helper. The selection flag and
 * recordType are kept alongside the transfer data but left out of toString. The class is
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape
 * and adding or removing fields changes it.
 */
package com.mobile.common.po;

import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;

/**
 * 下载记录
 */
public class DownloadRecordInfo implements Serializable, Cloneable, Comparable<DownloadRecordInfo> {

    /**
     * 用户
     */
    private String userId;

    /**
     * 下载Id
     */
    private String fileId;

    /**
     * 传输文件的设备序列号
     */
    private String transIotId;

    /**
     * 下载文件名称
     */
    private String transFileName;

    /**
     * 下载地址
     */
    private String fileUrl;

    /**
     * 视频文件的保存路径
     */
    private String videoFileDir;

    /**
     * 视频文件名称
     */
    private String videoFileName;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 开始下载的时间
     */
    private String beginTime;

    /**
     * 下载完毕的时间
     */
    private String endTime;

    /**
     * 下载文件的大小
     */
    private int fileSize;

    /**
     * 任务状态
     */
    private int taskStatus;

    /**
     * 下载进度
     */
    private int progress;

    /**
     * 最终下载结果
     */
    private int successStatus;

    /**
     * 视频的第一帧图片文件的下载地址
     */
    private String thumbUrl;

    /**
     * 视频的第一帧图片文件的存储路径
     */
    private String thumbLocalPath;

    /**
     * 视频的第一帧图片文件的路径
     */
    private String thumbFileDir;

    /**
     * 视频的第一帧图片文件名称
     */
    private String thumbFileName;

    /**
     * 记录类型
     */
    private int recordType;

    /**
     * Read through isSelect() and written through setSelect(), so bean tools see this property as
     * "select".
     */
    private boolean isSelect;

    public String getBeginTime() {
        return beginTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileId() {
        return fileId;
    }

    /**
     * An int, so a size above 2147483647 cannot be held here.
     */
    public int getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getProgress() {
        return progress;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getSuccessStatus() {
        return successStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getThumbFileDir() {
        return thumbFileDir;
    }

    public String getThumbFileName() {
        return thumbFileName;
    }

    public String getThumbLocalPath() {
        return thumbLocalPath;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTransFileName() {
        return transFileName;
    }

    public String getTransIotId() {
        return transIotId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoFileDir() {
        return videoFileDir;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * compareTo parses this string with TimeUtils' default pattern. If parsing fails the helper
     * returns -1, which divides down to a key of 0 seconds, so such records sort as if created at
     * the epoch.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Any int is stored; nothing here keeps it within a percentage range or in step with
     * taskStatus.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSuccessStatus(int successStatus) {
        this.successStatus = successStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setThumbFileDir(String thumbFileDir) {
        this.thumbFileDir = thumbFileDir;
    }

    public void setThumbFileName(String thumbFileName) {
        this.thumbFileName = thumbFileName;
    }

    public void setThumbLocalPath(String thumbLocalPath) {
        this.thumbLocalPath = thumbLocalPath;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTransFileName(String transFileName) {
        this.transFileName = transFileName;
    }

    public void setTransIotId(String transIotId) {
        this.transIotId = transIotId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoFileDir(String videoFileDir) {
        this.videoFileDir = videoFileDir;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    /**
     * Prints every String and int transfer field, with strings in single quotes; recordType and
     * isSelect are not part of the output.
     */
    @Override
    public String toString() {
        return "DownloadRecordInfo{" +
                "userId='" + userId + '\'' +
                ", fileId='" + fileId + '\'' +
                ", transIotId='" + transIotId + '\'' +
                ", transFileName='" + transFileName + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", videoFileDir='" + videoFileDir + '\'' +
                ", videoFileName='" + videoFileName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", fileSize=" + fileSize +
                ", taskStatus=" + taskStatus +
                ", progress=" + progress +
                ", successStatus=" + successStatus +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", thumbLocalPath='" + thumbLocalPath + '\'' +
                ", thumbFileDir='" + thumbFileDir + '\'' +
                ", thumbFileName='" + thumbFileName + '\'' +
                '}';
    }

    /**
     * Shallow copy through Object.clone. The fields are Strings, ints and a boolean, so later
     * setter calls on the copy do not change the source. The class implements Cloneable, so the
     * declared exception is not raised by this call.
     */
    @Override
    public DownloadRecordInfo clone() throws CloneNotSupportedException {
        return (DownloadRecordInfo) super.clone();
    }

    /**
     * Orders records by createTime, earliest first when used for an ascending sort.
     */
    @Override
    public int compareTo(DownloadRecordInfo o) {
        // Each time is cut to whole seconds before the subtraction. For example, created at
        // 12:00:10 versus 12:00:00 gives 10, a positive result, so this record sorts after the
        // other. Two times that fall in the same second give 0 and compare equal.
        int time = (int) (TimeUtils.string2Millis(this.getCreateTime()) / 1000L) - (int) (TimeUtils.string2Millis(o.getCreateTime()) / 1000L);
        return time;
    }
}
