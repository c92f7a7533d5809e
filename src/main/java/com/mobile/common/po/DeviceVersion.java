/*
 * Serializable record of a device's versions and whether it needs an update: type codes, version
 * strings and descriptions for the IE, kernel and UI parts plus the device as a whole, and the
 * channel count. Fields are public and also have accessors, and toString lists every field for
 * logging.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class DeviceVersion implements Serializable {

	/**
	 * needUpdate is reached through getUpdate and setUpdate, so bean-style tools see a property
	 * named update, not needUpdate.
	 */
	public boolean needUpdate;
	public int dev_type;//设备类型
	public int ie_type;//ie 类型
	public int wg_type;//内核类型
	public int ui_type;//ui类型

	public String version;
	public String ie_version;
	public String wg_version;
	public String ui_version;


	public String kernelDescription;        //内核版本描述
	public String ieDescription;            //IE描述
	public String wgDescription;                //内核描述
	public String uiDescription;            //UI描述

	public int channelCount;                //设备通道数量

	public int getChannelCount() {
		return channelCount;
	}

	public int getDev_type() {
		return dev_type;
	}

	public String getIeDescription() {
		return ieDescription;
	}

	/**
	 * Accessors use camel case such as getIeType while fields keep underscores such as ie_type;
	 * code that reads fields by name must use the field names, while bean tools use the accessor
	 * names.
	 */
	public int getIeType() {
		return ie_type;
	}

	public String getIeVersion() {
		return ie_version;
	}

	public String getKernelDescription() {
		return kernelDescription;
	}

	public String getUiDescription() {
		return uiDescription;
	}

	public int getUiType() {
		return ui_type;
	}

	public String getUiVersion() {
		return ui_version;
	}

	/**
	 * Returns the stored flag as is; no version comparison is done here.
	 */
	public boolean getUpdate() {
		return needUpdate;
	}

	public String getVersion() {
		return version;
	}

	public String getWgDescription() {
		return wgDescription;
	}

	public int getWgType() {
		return wg_type;
	}

	public String getWgVersion() {
		return wg_version;
	}

	public void setChannelCount(int channelCount) {
		this.channelCount = channelCount;
	}

	public void setDev_type(int dev_type) {
		this.dev_type = dev_type;
	}

	public void setIeDescription(String ieDescription) {
		this.ieDescription = ieDescription;
	}

	public void setIeType(int ie_type) {
		this.ie_type = ie_type;
	}

	public void setIeVersion(String ie_version) {
		this.ie_version = ie_version;
	}

	public void setKernelDescription(String kernelDescription) {
		this.kernelDescription = kernelDescription;
	}

	public void setUiDescription(String uiDescription) {
		this.uiDescription = uiDescription;
	}

	public void setUiType(int ui_type) {
		this.ui_type = ui_type;
	}

	public void setUiVersion(String ui_version) {
		this.ui_version = ui_version;
	}

	public void setUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWgDescription(String wgDescription) {
		this.wgDescription = wgDescription;
	}

	public void setWgType(int wg_type) {
		this.wg_type = wg_type;
	}

	public void setWgVersion(String wg_version) {
		this.wg_version = wg_version;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("DeviceVersion{");
		// Fields print in declaration order; ints and the boolean appear bare and strings in
		// single quotes, so an unset version shows as 'null'.
		sb.append("needUpdate=").append(needUpdate);
		sb.append(", dev_type=").append(dev_type);
		sb.append(", ie_type=").append(ie_type);
		sb.append(", wg_type=").append(wg_type);
		sb.append(", ui_type=").append(ui_type);
		sb.append(", version='").append(version).append('\'');
		sb.append(", ie_version='").append(ie_version).append('\'');
		sb.append(", wg_version='").append(wg_version).append('\'');
		sb.append(", ui_version='").append(ui_version).append('\'');
		sb.append(", kernelDescription='").append(kernelDescription).append('\'');
		sb.append(", ieDescription='").append(ieDescription).append('\'');
		sb.append(", wgDescription='").append(wgDescription).append('\'');
		sb.append(", uiDescription='").append(uiDescription).append('\'');
		// channelCount closes the list, e.g. a four-channel device ends with channelCount=4}.
		sb.append(", channelCount=").append(channelCount);
		sb.append('}');
		return sb.toString();
	}
}
