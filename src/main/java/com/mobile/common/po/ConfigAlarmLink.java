/*
 * Describes one alarm link rule: the alarm type, the kind of link it drives, whether the link is
 * on, the linked device id and a recording name, with a toString for logging.
 */
package com.mobile.common.po;

/**
 * Fields are public as well as wrapped by accessors, so any class can change them without going
 * through the setters.
 */
public class ConfigAlarmLink {

	// 报警联动类型
	public int alarm_type;
	// 关联类型
	public int alarm_link_type;
	// 是否联动
	public int link_enable;
	// 关联设备 Id
	public int edev_id;
	// 录像名称
	public String recording_name;

	public int getAlarm_link_type() {
		return alarm_link_type;
	}

	public int getAlarm_type() {
		return alarm_type;
	}

	public int getEdev_id() {
		return edev_id;
	}

	public int getLink_enable() {
		return link_enable;
	}

	public String getRecording_name() {
		return recording_name;
	}

	public void setAlarm_link_type(int alarm_link_type) {
		this.alarm_link_type = alarm_link_type;
	}

	public void setAlarm_type(int alarm_type) {
		this.alarm_type = alarm_type;
	}

	public void setEdev_id(int edev_id) {
		this.edev_id = edev_id;
	}

	public void setLink_enable(int link_enable) {
		this.link_enable = link_enable;
	}

	public void setRecording_name(String recording_name) {
		this.recording_name = recording_name;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// recording_name is appended as is, printing null when unset.
		builder.append("ConfigAlarmLink [alarm_type=").append(alarm_type)
				.append(", alarm_link_type=").append(alarm_link_type)
				.append(", link_enable=").append(link_enable)
				.append(", edev_id=").append(edev_id)
				.append(", recording_name=").append(recording_name).append("]");
		return builder.toString();
	}
}
