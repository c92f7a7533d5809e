/*
 * Holds one channel's permission and audio settings as int codes, plus a parent id, a level and
 * two flags, and is serializable so the whole object can be passed or stored as one unit. The
 * constructor seeds the permission-like fields from TDChannelAuthStatus, so an object nobody has
 * updated reads as TDChannelNotSetAuth rather than as a real grant. Every accessor then reads or
 * writes its field directly with no checks, so callers own the meaning and range of each value.
 */
package com.mobile.opensdk.bean;

import com.mobile.opensdk.bean.TDEnumeration.TDChannelAuthStatus;

import java.io.Serializable;

public class TDChannelAuth implements Serializable{
	
	/**
	 * These are the remote permission codes for this channel, and each starts as
	 * TDChannelNotSetAuth in the constructor; the class never interprets the int and only stores
	 * what a setter passes.
	 */
	private int rmtRealplayAuth;
	private int rmtHardplayAuth;
	private int rmtPtzcontrolAuth;
	private int rmtTalkAuth;
	private int rmtFrontTalkAuth;
	private int rmtVCAuth;
	/**
	 * Unlike the remote permission fields, this one starts as TDChannelNoAuth, so a channel that
	 * was never updated reads as lacking the permission instead of as not set.
	 */
	private int playbackOneHoleAuth;
	private int alertPlanEnable;
	private int alertPlanStatus;
	private int voiceUploadEnable;
	private int voiceType;
	private int boxPackage;
	/**
	 * The constructor never touches the audio fields, so they stay at the int default 0 until set;
	 * a 0 here can mean either unset or a real zero.
	 */
	private int channelAudioSample;
	private int iNum;
	private int samples_per_sec;
	private int bit_per_sample;
	/**
	 * This stays null until setParentId is called, and getParentId returns that null unchanged.
	 */
	private String parentId;
	/**
	 * It is exposed through isClickEnable and setClickEnable, so JavaBeans property lookup sees it
	 * as clickEnable, not isClickEnable.
	 */
	private boolean isClickEnable;
	private int level;
	private boolean enableIntelAlarm;
	
	
	/**
	 * Fields not assigned here keep Java defaults: level and the audio ints are 0, parentId is
	 * null, and both booleans are false.
	 */
	public TDChannelAuth() {
		rmtRealplayAuth = TDChannelAuthStatus.TDChannelNotSetAuth.getValue();
		rmtHardplayAuth = TDChannelAuthStatus.TDChannelNotSetAuth.getValue();
		rmtPtzcontrolAuth = TDChannelAuthStatus.TDChannelNotSetAuth.getValue();
		rmtTalkAuth = TDChannelAuthStatus.TDChannelNotSetAuth.getValue();
		rmtFrontTalkAuth = TDChannelAuthStatus.TDChannelNotSetAuth.getValue();
		rmtVCAuth = TDChannelAuthStatus.TDChannelNotSetAuth.getValue();
		playbackOneHoleAuth = TDChannelAuthStatus.TDChannelNoAuth.getValue();
		alertPlanEnable = TDChannelAuthStatus.TDChannelNotSetAuth.getValue();
		voiceUploadEnable = TDChannelAuthStatus.TDChannelNotSetAuth.getValue();
		voiceType = TDChannelAuthStatus.TDChannelNotSetAuth.getValue();
		boxPackage = TDChannelAuthStatus.TDChannelNotSetAuth.getValue();
		alertPlanStatus = TDChannelAuthStatus.TDChannelNotSetAuth.getValue();
		

	}

	
	public int getRmtRealplayAuth() {
		return rmtRealplayAuth;
	}

	public void setRmtRealplayAuth(int rmtRealplayAuth) {
		this.rmtRealplayAuth = rmtRealplayAuth;
	}

	public int getRmtHardplayAuth() {
		return rmtHardplayAuth;
	}

	public void setRmtHardplayAuth(int rmtHardplayAuth) {
		this.rmtHardplayAuth = rmtHardplayAuth;
	}

	public int getRmtPtzcontrolAuth() {
		return rmtPtzcontrolAuth;
	}

	public void setRmtPtzcontrolAuth(int rmtPtzcontrolAuth) {
		this.rmtPtzcontrolAuth = rmtPtzcontrolAuth;
	}

	public int getRmtTalkAuth() {
		return rmtTalkAuth;
	}

	public void setRmtTalkAuth(int rmtTalkAuth) {
		this.rmtTalkAuth = rmtTalkAuth;
	}

	public int getRmtFrontTalkAuth() {
		return rmtFrontTalkAuth;
	}

	public void setRmtFrontTalkAuth(int rmtFrontTalkAuth) {
		this.rmtFrontTalkAuth = rmtFrontTalkAuth;
	}

	public int getRmtVCAuth() {
		return rmtVCAuth;
	}


	public void setRmtVCAuth(int rmtVCAuth) {
		this.rmtVCAuth = rmtVCAuth;
	}

	public int getPlaybackOneHoleAuth() {
		return playbackOneHoleAuth;
	}

	public void setPlaybackOneHoleAuth(int playbackOneHoleAuth) {
		this.playbackOneHoleAuth = playbackOneHoleAuth;
	}

	public int getAlertPlanEnable() {
		return alertPlanEnable;
	}

	public void setAlertPlanEnable(int alertPlanEnable) {
		this.alertPlanEnable = alertPlanEnable;
	}


	public int getVoiceUploadEnable() {
		return voiceUploadEnable;
	}


	public void setVoiceUploadEnable(int voiceUploadEnable) {
		this.voiceUploadEnable = voiceUploadEnable;
	}


	public int getVoiceType() {
		return voiceType;
	}


	public void setVoiceType(int voiceType) {
		this.voiceType = voiceType;
	}

	public int getBoxPackage() {
		return boxPackage;
	}

	public void setBoxPackage(int boxPackage) {
		this.boxPackage = boxPackage;
	}

	public int getAlertPlanStatus() {
		return alertPlanStatus;
	}


	public void setAlertPlanStatus(int alertPlanStatus) {
		this.alertPlanStatus = alertPlanStatus;
	}

	public int getChannelAudioSample() {
		return channelAudioSample;
	}

	public void setChannelAudioSample(int channelAudioSample) {
		this.channelAudioSample = channelAudioSample;
	}

	public int getiNum() {
		return iNum;
	}

	public void setiNum(int iNum) {
		this.iNum = iNum;
	}

	public int getSamples_per_sec() {
		return samples_per_sec;
	}

	public void setSamples_per_sec(int samples_per_sec) {
		this.samples_per_sec = samples_per_sec;
	}

	public int getBit_per_sample() {
		return bit_per_sample;
	}

	public void setBit_per_sample(int bit_per_sample) {
		this.bit_per_sample = bit_per_sample;
	}


	public boolean isClickEnable() {
		return isClickEnable;
	}


	public void setClickEnable(boolean isClickEnable) {
		this.isClickEnable = isClickEnable;
	}


	public String getParentId() {
		return parentId;
	}


	public void setParentId(String parentId) {
		this.parentId = parentId;
	}


	public int getLevel() {
		return level;
	}


	public void setLevel(int level) {
		this.level = level;
	}


	public boolean isEnableIntelAlarm() {
		return enableIntelAlarm;
	}


	public void setEnableIntelAlarm(boolean enableIntelAlarm) {
		this.enableIntelAlarm = enableIntelAlarm;
	}	
}
