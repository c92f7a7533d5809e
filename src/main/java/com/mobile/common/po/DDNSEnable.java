/*
 * Pairs a channel number with a DDNS login enable flag and renders both for logging.
 */
package com.mobile.common.po;

/**
 * DDNS登录使能请求或设置
 */
public class DDNSEnable {
	/**
	 * 通道号
	 */
	private int channel_num;
	/**
	 * DDNS使能
	 */
	private int ddnslogin_enable;

	public int getChannel_num() {
		return channel_num;
	}

	public int getDdnslogin_enable() {
		return ddnslogin_enable;
	}

	public void setChannel_num(int channel_num) {
		this.channel_num = channel_num;
	}

	public void setDdnslogin_enable(int ddnslogin_enable) {
		this.ddnslogin_enable = ddnslogin_enable;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The enable flag prints before the channel number, e.g. DDNSEnable [ddnslogin_enable=1,
		// channel_num=0].
		builder.append("DDNSEnable [ddnslogin_enable=").append(ddnslogin_enable)
				.append(", channel_num=").append(channel_num).append("]");
		return builder.toString();
	}
}
