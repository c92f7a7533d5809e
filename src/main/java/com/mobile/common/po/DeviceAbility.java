/*
 * Carries a device ability reply: channel figures, a result code, and two parallel arrays where
 * value_list[i] is the value of ability id_list[i].
 */
package com.mobile.common.po;

/**
 * 请求设备能力集
 */
public class DeviceAbility {
	/**
	 * 通道数量
	 */
	private int chnNum;
	/**
	 * 通道的个数
	 */
	private int count;
	/**
	 * 能力项 Id
	 */
	private int[] id_list;
	/**
	 * 请求结果
	 */
	private int result;
	/**
	 * 与能力项对应的值
	 */
	private int[] value_list;

	public int getChnNum() {
		return chnNum;
	}

	public int getCount() {
		return count;
	}

	public int[] getId_list() {
		return id_list;
	}

	public int getResult() {
		return result;
	}

	public int[] getValue_list() {
		return value_list;
	}

	public void setChnNum(int chnNum) {
		this.chnNum = chnNum;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * id_list and value_list are set separately and their lengths are not compared here, so
	 * callers keep them matched.
	 */
	public void setId_list(int[] id_list) {
		this.id_list = id_list;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setValue_list(int[] value_list) {
		this.value_list = value_list;
	}
}
