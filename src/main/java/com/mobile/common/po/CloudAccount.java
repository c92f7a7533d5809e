/*
 * Serializable record of a cloud storage account bound to a host: cloud id, login name and
 * password, a token, the chosen strategy with its caption, per-channel enable flags and a storage
 * type. Every method is a plain getter or setter with no checks.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class CloudAccount implements Serializable {
	/**
	 * A fixed serialVersionUID keeps the serialized form compatible across recompiles instead of
	 * relying on a computed default; changing it stops older serialized instances from loading.
	 */
	private static final long serialVersionUID = 1L;
	private String hostId;
	private String cloudId;
	private String username;
	private String password;
	private String tokenId;
	private String strategyId;
	private String strategyCaption;
	/**
	 * 各通道使能
	 **/
	private int[] channelsEnable;
	/**
	 * 云存储类型
	 **/
	private int cloudType;

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public int[] getChannelsEnable() {
		return channelsEnable;
	}

	public String getCloudId() {
		return cloudId;
	}

	public int getCloudType() {
		return cloudType;
	}

	public String getHostId() {
		return hostId;
	}

	public String getPassword() {
		return password;
	}

	public String getStrategyCaption() {
		return strategyCaption;
	}

	public String getStrategyId() {
		return strategyId;
	}

	public String getTokenId() {
		return tokenId;
	}

	public String getUsername() {
		return username;
	}

	public void setChannelsEnable(int[] channelsEnable) {
		this.channelsEnable = channelsEnable;
	}

	public void setCloudId(String cloudId) {
		this.cloudId = cloudId;
	}

	public void setCloudType(int cloudType) {
		this.cloudType = cloudType;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setStrategyCaption(String strategyCaption) {
		this.strategyCaption = strategyCaption;
	}

	public void setStrategyId(String strategyId) {
		this.strategyId = strategyId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
