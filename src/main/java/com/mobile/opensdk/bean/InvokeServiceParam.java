/*
 * Groups the values sent with one request: an iotId and an identifier string, two untyped Object
 * fields for args and ParamArray, and three string fields. The accessors store and return values
 * as given, and every field stays null until set.
 */
package com.mobile.opensdk.bean;

public class InvokeServiceParam {

	private String iotId;

	private String identifier;

	/**
	 * args and ParamArray are typed Object, so callers may pass any structure and readers must
	 * cast to the type that was stored.
	 */
	private Object args;

	private Object ParamArray;//阿里扩展属性，新增参数

    /**
     * 每个通道对应的布防状态的个数*2, 每2个一组, 开关量, 依次为: 离家告警, 在家告警, 有人告警, 周界告警总开关, 周界告警状态上报
     */
    private String Enable;

    public String getEnable() {
        return Enable;
    }

    public void setEnable(String enable) {
        Enable = enable;
    }

    public String getIotId() {
		return iotId;
	}

	public void setIotId(String iotId) {
		this.iotId = iotId;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public Object getArgs() {
		return args;
	}

	public void setArgs(Object args) {
		this.args = args;
	}

	public Object getParamArray() {
		return ParamArray;
	}

	public void setParamArray(Object paramArray) {
		ParamArray = paramArray;
	}

	/**
	 * 接受 布防或者撤防模式下 是否推送报警信息 1 不推送 ， 不配置是推送
	 */
	private String AlarmPushSwitch;
	private String Type;

	public String getAlarmPushSwitch() {
		return AlarmPushSwitch;
	}

	public void setAlarmPushSwitch(String alarmPushSwitch) {
		AlarmPushSwitch = alarmPushSwitch;
	}


	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}
}
