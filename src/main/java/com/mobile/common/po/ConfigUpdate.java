/*
 * Serializable set of four version strings covering the image, IE, UI and kernel, read and written
 * through accessors.
 */
package com.mobile.common.po;

import java.io.Serializable;

/**
 * Fields are public, so callers may read or assign them directly as well as through the getters
 * and setters.
 */
public class ConfigUpdate implements Serializable {
	/** 镜像版本 **/
	public String version;
	/** IE版本 **/
	public String ie_version;
	/** ui程序版本 **/
	public String ui_version;
	/** 内核版本 **/
	public String wg_version;

	public String getIe_version() {
		return ie_version;
	}

	public String getUi_version() {
		return ui_version;
	}

	public String getVersion() {
		return version;
	}

	public String getWg_version() {
		return wg_version;
	}

	public void setIe_version(String ie_version) {
		this.ie_version = ie_version;
	}

	public void setUi_version(String ui_version) {
		this.ui_version = ui_version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWg_version(String wg_version) {
		this.wg_version = wg_version;
	}

}
