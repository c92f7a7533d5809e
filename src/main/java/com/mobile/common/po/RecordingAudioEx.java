/*
 * Describes one audio recording: id, names, a URL with a username and password string, file size,
 * progress, a recording type, a channel list with its own count, and a selection flag. All values
 * are stored and returned unchanged by plain accessors, with no checks between related fields. The
 * class is Serializable without a declared serialVersionUID, so the JVM derives one from the class
 * shape.
 */
package com.mobile.common.po;

import java.io.Serializable;

/**
 * 录音信息
 */
public class RecordingAudioEx implements Serializable {
    private int audioId;
    private String audioName;
    /**
     * Kept apart from audioName; setting one does not change the other.
     */
    private String newName;
    private String audioUrl;
    private int fileSize;
    /**
     * Any int is accepted, with no bound and no tie to fileSize.
     */
    private int progress;
    /**
     * ftpUname and ftpPwd are plain strings stored and returned exactly as given.
     */
    private String ftpUname;
    private String ftpPwd;
    private int recordingType;
    /**
     * Set separately from channels, so it need not equal channels.length.
     */
    private int chanNum;
    /**
     * Stored and returned by reference, so edits through the getter change this object.
     */
    private int[] channels;
    /**
     * Read through isSelect() and written through setSelect(), so bean tools see this property as
     * "select".
     */
    private boolean isSelect;

    public int getAudioId() {
        return audioId;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getChanNum() {
        return chanNum;
    }

    public int[] getChannels() {
        return channels;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFtpPwd() {
        return ftpPwd;
    }

    public String getFtpUname() {
        return ftpUname;
    }

    public String getNewName() {
        return newName;
    }

    public int getProgress() {
        return progress;
    }

    public int getRecordingType() {
        return recordingType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setChanNum(int chanNum) {
        this.chanNum = chanNum;
    }

    public void setChannels(int[] channels) {
        this.channels = channels;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFtpPwd(String ftpPwd) {
        this.ftpPwd = ftpPwd;
    }

    public void setFtpUname(String ftpUname) {
        this.ftpUname = ftpUname;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRecordingType(int recordingType) {
        this.recordingType = recordingType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
