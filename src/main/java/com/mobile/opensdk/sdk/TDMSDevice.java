/*
 * Holds a device id, a device-side id, and a client-side id, IP and port, all of which can be
 * changed after construction. The video-parameter methods use only deviceId from these fields:
 * they look up a TDDeviceBaseInfo in the TDDeviceManage singleton and forward the request to it.
 */
package com.mobile.opensdk.sdk;

import com.mobile.common.po.VideoParam;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.business.TDDeviceManage;

public class TDMSDevice {
	private String clientSupId;
	private String clientSupIp;
	private int clientSupPort;

	// 设备服务Id
	private String devSupId;

	// 设备id
	private String deviceId;

	/**
	 * 构造函数
	 * 
	 * @param deviceId 设备id
	 */
	public TDMSDevice(String deviceId, String devSupId, String clientSupId, String clientSupIp, int clientSupPort) {
		this.clientSupId = clientSupId;
		this.clientSupIp = clientSupIp;
		this.clientSupPort = clientSupPort;
		this.devSupId = devSupId;
		this.deviceId = deviceId;
	}

	public String getClientSupId() {
		return clientSupId;
	}

	public String getClientSupIp() {
		return clientSupIp;
	}

	public int getClientSupPort() {
		return clientSupPort;
	}

	public String getDevSupId() {
		return devSupId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * Does nothing when callBack is null or no device is registered under deviceId, so in those
	 * cases the callback is never invoked.
	 */
	public void getVideoParam(int id, TDSDKListener.TDGetVideoParamCallBack callBack) {
		if (callBack != null) {
			TDDeviceBaseInfo device = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
			if (device != null) {
				device.getVideoParam(id, callBack);
			}
		}
	}

	public void setClientSupId(String clientSupId) {
		this.clientSupId = clientSupId;
	}

	public void setClientSupIp(String clientSupIp) {
		this.clientSupIp = clientSupIp;
	}

	public void setClientSupPort(int clientSupPort) {
		this.clientSupPort = clientSupPort;
	}

	public void setDevSupId(String devSupId) {
		this.devSupId = devSupId;
	}

	/**
	 * Changing deviceId redirects later getVideoParam and setVideoParam calls to a different
	 * registered device.
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setVideoParam(int id, VideoParam videoParam, TDSDKListener.TDSetVideoParamCallBack callBack) {
		if (callBack != null) {
			TDDeviceBaseInfo device = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
			if (device != null) {
				device.setVideoParam(id, videoParam, callBack);
			}
		}
	}
}
