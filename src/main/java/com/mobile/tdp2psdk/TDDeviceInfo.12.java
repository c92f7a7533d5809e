package com.mobile.tdp2psdk;

import com.mobile.common.po.AlarmRule;
import com.mobile.common.po.ChannelProtectEnable;
import com.mobile.common.po.CommonSwitch;
import com.mobile.common.po.ConfigAlarmLink;
import com.mobile.common.po.ConfigBlackwhite;
import com.mobile.common.po.ConfigCommonPara;
import com.mobile.common.po.LightStatus;
import com.mobile.common.po.SetManualRecord;
import com.mobile.common.po.SmartAlarmEnable;
import com.mobile.opensdk.bean.ConfigAlarmEnable;
import com.mobile.opensdk.bean.ConfigDevTime;
import com.mobile.opensdk.bean.PresetConfig;
import com.mobile.opensdk.bean.TDCommonDataParam;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

// Device-configuration and alarm-setting methods that send requests to the SDK
// and report the outcome through callbacks.
@SuppressWarnings("serial")
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable,
		MessageCallBackController.MessageCallBackControllerListener {

	/**
	 * Shared listener for the requests whose handle is stored on the device (alarm enable, push
	 * enable, cruise, face alarm, offline alarm). Methods that parse their own reply build a fresh
	 * controller for each request instead.
	 */
	private MessageCallBackController messageCallBack = new MessageCallBackController();

	/**
	 * A pending request of this kind is stopped before a new one is issued, so at most one
	 * alarm-enable task is tracked. The callback is stored only once the new task has started.
	 */
	@Override
	public void setP2PAlarmEnable(int alarmType, int enable, int channelNo, TDSDKListener.TDSetP2PAlarmEnableCallBack setP2PAlarmEnable) {
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			if (getSetP2PAlarmEnableFd() != -1) {
				BusinessController.getInstance().stopTaskEx(getSetP2PAlarmEnableFd());
				setSetP2PAlarmEnableFd(-1);
			}
			ConfigAlarmEnable configAlarmEnable = new ConfigAlarmEnable();
			configAlarmEnable.setType(alarmType);
			configAlarmEnable.setEnable(enable);
			// A handle of -1 means the SDK could not create the request; a nonzero startTask
			// result means it could not start.
			setSetP2PAlarmEnableFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo, 1, configAlarmEnable, messageCallBack));
			if (getSetP2PAlarmEnableFd() == -1) {
				setP2PAlarmEnable.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(getSetP2PAlarmEnableFd()) != 0) {
				setP2PAlarmEnable.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			// The callback is registered only after both creation and start succeed. Every failure
			// path reports through onError directly instead.
			setSetP2PAlarmEnableCallBack(setP2PAlarmEnable);
		} else {
			setP2PAlarmEnable.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setP2PAlarmPushEnable(int status, int channel, int alarmType, TDSDKListener.TDSetP2PAlarmPushEnableCallBack setP2PAlarmPushEnableCallBack) {
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			ConfigAlarmEnable configAlarmEnable = new ConfigAlarmEnable();
			configAlarmEnable.setType(status);
			configAlarmEnable.setEnable(alarmType);
			if (getSetAlarmPushEnableFd() != -1) {
				BusinessController.getInstance().stopTaskEx(getSetAlarmPushEnableFd());
				setSetAlarmPushEnableFd(-1);
			}
			setSetAlarmPushEnableFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 1, configAlarmEnable, messageCallBack));
			if (getSetAlarmPushEnableFd() == -1) {
				setP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(getSetAlarmPushEnableFd()) != 0) {
				setP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			setSetP2PAlarmPushEnableCallBack(setP2PAlarmPushEnableCallBack);

		} else {
			setP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setP2PCruise(int channel_source_id, int presetIndex, boolean isOn, TDSDKListener.TDSetCruiseCallBack setCruiseCallBack) {
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			if (getSetCruiseFd() != -1) {
				BusinessController.getInstance().stopTaskEx(getSetCruiseFd());
				setSetCruiseFd(-1);
			}
			PresetConfig data = new PresetConfig();
			data.setResult(0);
			data.setIndex(presetIndex);
			data.setChnNum(channel_source_id);
			// Command type 1 turns cruising on and 2 turns it off. The preset index and channel
			// are sent with it.
			if (isOn) {
				data.setCmdType(1);
			} else {
				data.setCmdType(2);
			}
			setSetCruiseFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel_source_id, 67, data, messageCallBack));
			if (getSetCruiseFd() == -1) {
				L.e("getSetCruiseFd() == -1");
				return;
			}
			if (BusinessController.getInstance().startTask(getSetCruiseFd()) != 0) {
				L.e("BusinessController.getInstance().startTask(getSetCruiseFd()) != 0");
				return;
			}
			setSetCruiseCallBack(setCruiseCallBack);
		} else {
			setCruiseCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setChannelsAlertPlanEnable(final ChannelProtectEnable channelProtectEnable, final TDSDKListener.TDSetChannelsAlertPlanEnableCallBack setChannelsAlertPlanEnableCallBack) {
		// A null callback or null config returns silently, with no error reported.
		if (setChannelsAlertPlanEnableCallBack == null) {
			return;
		}
		if (channelProtectEnable == null) {
			return;
		}
		// Sending requires the device to be marked online (1) and to hold a logon handle other
		// than -1. Otherwise the caller gets TD_SDK_DEVICE_NOT_ONLINE.
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			// Shift every channel number down by one before sending
			int[] chns = channelProtectEnable.getChn();
			if (chns != null && chns.length != 0) {
				for (int i = 0; i < chns.length; i++) {
					// The channel numbers are decremented in place inside the caller's
					// ChannelProtectEnable, so the caller sees the shifted values afterwards.
					// Passing the same object twice shifts it twice, for example {1, 2} becomes
					// {0, 1} and then {-1, 0}.
					chns[i]--;
				}
			}
			long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 62, channelProtectEnable, new MessageCallBackController(
					new MessageCallBackController.MessageCallBackControllerListener() {

						@Override
						public void MessageNotify(long SendMsgId, String buf, int iLen, int iType) {
							// The task is stopped before the reply is parsed, so its handle is
							// released whatever the reply holds.
							BusinessController.getInstance().stopTaskEx(SendMsgId);
							if (buf != null && !"".equals(buf)) {
								try {
									JSONObject object = new JSONObject(buf);
									if (object.has("ret")) {
										// A present "ret" of 0 is success; any other value is
										// reported as TD_HTTPS_DATA_ERROR, not as the SDK error
										// code.
										int ret = object.optInt("ret");
										if (ret == 0) {
											setChannelsAlertPlanEnableCallBack.onSuccess(ret);
										} else {
											setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
										}
									} else {
										BusinessController.getInstance().getLastErrorCode();
										setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								L.e("MessageNotify buf == null");
								setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							}
						}
					}));
			// This handle is not stored on the device, so a later call does not cancel it. Each
			// call gets its own listener, and several requests can be in flight at once.
			if (tempFd == -1) {
				setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(tempFd) != 0) {
				setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
		} else {
			setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setP2PFaceAlarmEnable(int enable, TDSDKListener.TDSetP2PFaceAlarmEnableCallBack setP2PFaceAlarmEnableCallBack) {
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			if (getSetP2PFaceAlarmEnableFd() != -1) {
				BusinessController.getInstance().stopTaskEx(getSetP2PFaceAlarmEnableFd());
				setSetP2PFaceAlarmEnableFd(-1);
			}
			// Face alarm switch: channel 0, command 6 and a status array of one entry, with count
			// matching that length of 1.
			CommonSwitch switchs = new CommonSwitch();
			switchs.setChnNum(0);
			switchs.setCmd(6);
			switchs.setCount(1);
			switchs.setStatus(new int[] { enable });
			long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 69, switchs, messageCallBack);
			// The handle is stored before the -1 check, so a failed creation leaves -1 recorded
			// and the next call skips the stop.
			setSetP2PFaceAlarmEnableFd(tempFd);
			if (tempFd == -1) {
				setP2PFaceAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(getSetP2PFaceAlarmEnableFd()) != 0) {
				setP2PFaceAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			setSetP2PFaceAlarmEnableCallBack(setP2PFaceAlarmEnableCallBack);
		} else {
			setP2PFaceAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setP2POffLineAlarmEnable(int alarmType, TDSDKListener.TDSetP2POffLineAlarmEnableCallBack setP2POffLineAlarmEnableCallBack) {
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			if (getSetOfflineAlarmEnableFd() != -1) {
				BusinessController.getInstance().stopTaskEx(getSetOfflineAlarmEnableFd());
				setSetOfflineAlarmEnableFd(-1);
			}
			// This request is keyed by product id and not by the logon handle or a channel. It
			// still requires a logon, though.
			setSetOfflineAlarmEnableFd(BusinessController.getInstance().setOfflineAlarmEnable(alarmType, getProductId(), messageCallBack));
			if (getSetOfflineAlarmEnableFd() == -1) {
				setP2POffLineAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(getSetOfflineAlarmEnableFd()) != 0) {
				setP2POffLineAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			setSetP2POffLineAlarmEnableCallBack(setP2POffLineAlarmEnableCallBack);
		} else {

			setP2POffLineAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setCustomAlertRealName(int channelNo, int alounNo, int spkNo, String CustomAlertName, TDSDKListener.TDSetCustomAlertRealNameListener listener) {

	}

	@Override
	public void setPort(int port) {

	}



	@Override
	public void setInVolCtr(int volume, final int channelNo, final int from, final TDSDKListener.TDSetVolumeCtrCallBack setVolumeCtrCallBack) {
	}

	@Override
	public void setSettingAlarmParam(final int channel, AlarmRule alarmRule, final TDSDKListener.TDSetSettingAlarmParamCallBack setTd) {
		if (setTd == null) {
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == -1) {
			setTd.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		// The rule's channel list is replaced by the single channel passed in, which changes the
		// caller's object. A null alarmRule throws NullPointerException here, after the online
		// check has passed.
		alarmRule.setChannal(new int[] { channel });
		long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 32, alarmRule, new MessageCallBackController(
				new MessageCallBackController.MessageCallBackControllerListener() {
					
					@Override
					public void MessageNotify(long SendMsgId, String buf, int iLen, int iType) {
						BusinessController.getInstance().stopTaskEx(SendMsgId);
						if (buf != null && !"".equals(buf)) {
							try {
								JSONObject object = new JSONObject(buf);
								// getInt throws JSONException when "ret" is missing, so a reply
								// without it ends in TD_HTTPS_DATA_ERROR through the catch block.
								int ret = object.getInt("ret");
								if (ret == 0) {
									setTd.onSuccess(ret);
								} else {
									// A nonzero ret is reported as the SDK's last error code
									// rather than as ret itself.
									int errorcode = BusinessController.getInstance().getLastErrorCode();
									setTd.onError(errorcode);
								}
							} catch (JSONException e) {
									e.printStackTrace();
									setTd.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							}
						} else {
							L.e("MessageNotify buf == null");
							setTd.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}
					}
				}));
		if (tempFd == -1) {
			setTd.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		if (BusinessController.getInstance().startTask(tempFd) != 0) {
			setTd.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}

	@Override
	public void setNetworkWhiteBlackList(final ConfigBlackwhite configBlackwhite, TDSDKListener.TDSetNetworkWhiteBlackList setNetworkWhiteBlackList) {
	}

	@Override
	public void setLightStatus(LightStatus lightStatus, final TDSDKListener.TDSetLightStatusCallBack setLightStatusCallBack) {
		if (setLightStatusCallBack == null) {
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == -1) {
			setLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 60, lightStatus, new MessageCallBackController(
				new MessageCallBackController.MessageCallBackControllerListener() {

					@Override
					public void MessageNotify(long SendMsgId, String buf, int iLen, int iType) {
						BusinessController.getInstance().stopTaskEx(SendMsgId);
						if (buf != null && !"".equals(buf)) {
							int ret;
							try {
								JSONObject jsonObject = new JSONObject(buf);
								// getInt throws JSONException when "ret" is missing, so a reply
								// without it falls through to TD_HTTPS_DATA_ERROR below.
								ret = jsonObject.getInt("ret");
								if (ret == 0) {
									setLightStatusCallBack.onSuccess(ret);
								} else {
									int errorcode = BusinessController.getInstance().getLastErrorCode();
									setLightStatusCallBack.onError(errorcode);
								}
							} catch (JSONException e) {
								e.printStackTrace();
								setLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							}
						} else {
							L.e("MessageNotify buf == null");
							setLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}
					}
				}));
		if (tempFd == -1) {
			setLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		if (BusinessController.getInstance().startTask(tempFd) != 0) {
			setLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}

	@Override
	public void setInfraredLamStatus(ConfigCommonPara lightPara, final TDSDKListener.TDSetInfraredLamStatusCallBack setInfraredLamCallBack) {
		if (setInfraredLamCallBack == null) {
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == -1) {
			setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 17, lightPara, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {

			@Override
			public void MessageNotify(long SendMsgId, String buf, int iLen, int iType) {
				BusinessController.getInstance().stopTaskEx(SendMsgId);
				if (buf != null && !"".equals(buf)) {
					try {
						JSONObject object = new JSONObject(buf);
						// "ret" is checked first, so a missing field reports TD_HTTPS_DATA_ERROR
						// without going through the exception path.
						if (object.has("ret")) {
							int ret = object.getInt("ret");
							if (ret == 0) {
								setInfraredLamCallBack.onSuccess(ret);
							} else {
								int errorcode = BusinessController.getInstance().getLastErrorCode();
								setInfraredLamCallBack.onError(errorcode);
							}
						} else {
							setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}
					} catch (JSONException e) {
						e.printStackTrace();
						setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
					}
				} else {
					L.e("MessageNotify buf == null");
					setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
				}
			}
		}));
		if (tempFd == -1) {
			setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		if (BusinessController.getInstance().startTask(tempFd) != 0) {
			setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}

	}

	@Override
	public void setRedLightManualOrAutomatic(int channelNo, boolean isManual, TDSDKListener.TDSetRedLightManualOrAutomaticCallback setRedLightManualCallback) {
	}

	@Override
	public void setSmartAlarmLink(final ConfigAlarmLink configAlarmLink, final TDSDKListener.TDSetSmartAlarmLinkCallBack setSmartAlarmLinkCallBack) {
		if (setSmartAlarmLinkCallBack == null) {
			return;
		}
		if (configAlarmLink == null) {
			return;
		}
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			// The channel argument is fixed at 1 whatever the link config holds.
			long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 1, 20, configAlarmLink, new MessageCallBackController(
					new MessageCallBackController.MessageCallBackControllerListener() {

						@Override
						public void MessageNotify(long SendMsgId, String buf, int iLen, int iType) {
							BusinessController.getInstance().stopTaskEx(SendMsgId);
							if (buf != null && !"".equals(buf)) {
								try {
									int ret;
									JSONObject object = new JSONObject(buf);
									ret = object.getInt("ret");
									if (ret == 0) {
										setSmartAlarmLinkCallBack.onSuccess(ret);
									} else {
										int errorcode = BusinessController.getInstance().getLastErrorCode();
										setSmartAlarmLinkCallBack.onError(errorcode);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									setSmartAlarmLinkCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
								}
							} else {
								L.e("MessageNotify buf == null");
								setSmartAlarmLinkCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							}
						}
					}));
			if (tempFd == -1) {
				setSmartAlarmLinkCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(tempFd) != 0) {
				setSmartAlarmLinkCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
		} else {
			setSmartAlarmLinkCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setSmartAlarmEnable(int channelNo, int smartType, final SmartAlarmEnable smartAlarmEnable, final TDSDKListener.TDSetSmartAlarmEnableCallBack setSmartAlarmEnableCallBack) {
	}

	@Override
	public void setOutVolCtr(int ctr, int Spkno, int num, TDSDKListener.TDSetVolumeCtrCallBack setTdCallBack) {
	}

	@Override
	public void setDeviceMaintainSetting(int type, TDCommonDataParam param, TDSDKListener.TDSetDeviceMaintainCallBack call) {
	}


	@Override
	public void setDeviceNoticeEnabled(String deviceId, String oid, boolean enabled, TDSDKListener.TDSetDeviceNoticeCallback setTdCallBack) {
	}

	@Override
	public void setShareAlarmEnabled(String oid, String hostUserId, boolean enabled, TDSDKListener.TDSetShareAlarmEnabledCallback setTdCallBack) {
	}

	@Override
	public void setSDDiskFormat(int type, TDSDKListener.TDSetSDDiskFormatCallBack callBack) {
	}

	@Override
	public void setDevTimeEnable(ConfigDevTime devTime, TDSDKListener.TDGetDevTimeEnable td) {
	}

	@Override
	public void setHourlyChimeEnable(int type, boolean enabled, TDSDKListener.TDHourlyChimeEnableCallBack callBack) {

	}

	@Override
	public void setDeviceDHCP(TDSDKListener.TDSetDHCPCallBack callBack) {
	}

	@Override
	public void setManualRecord(final int channelNo, SetManualRecord manualRecord, TDSDKListener.TDSetManualRecordCallBack setManualRecordCallBack) {
		if (setManualRecordCallBack == null) {
			L.e("setManualRecordCallBack == null");
			return;
		}
		// A negative channel is reported with the same not-online code as an offline device.
		if (channelNo < 0 || getIsOnline() != 1 || getLogonFd() == -1) {
			L.e("channelNo < 0 || getIsOnline() != AppMacro.DEVICE_IS_ONLINE || getLogonFd() == -1");
			setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		// This call is synchronous, so the callback runs on the caller's thread before the method
		// returns. A result of -2 maps to TD_DEVICE_NOT_SUPPORT, -3 to
		// TD_DEVICE_NOT_HAVE_AGREEMENT, and any other nonzero value to TD_DEFAULT_ERROR.
		int errorcode = BusinessController.getInstance().sdkSetConfig(getLogonFd(), channelNo, 78, manualRecord);
		if (errorcode == 0) {
			setManualRecordCallBack.onSuccess(errorcode);
		} else {
			if (errorcode == -2) {
				setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_SUPPORT.getValue());
			} else if (errorcode == -3) {
				setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AGREEMENT.getValue());
			} else {
				setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			}
		}
	}
}
