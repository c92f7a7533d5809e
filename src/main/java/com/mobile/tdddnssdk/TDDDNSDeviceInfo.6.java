package com.mobile.tdddnssdk;

import com.mobile.common.po.AlarmRule;
import com.mobile.common.po.DiskConfig;
import com.mobile.common.po.DiskInfo;
import com.mobile.common.po.RecRule;
import com.mobile.common.po.RecordDaysConfig;
import com.mobile.common.po.RecordDaysInfo;
import com.mobile.common.po.ServerTimeRecordEnable;
import com.mobile.common.po.Speech;
import com.mobile.common.po.TaskSchedule;
import com.mobile.common.po.UserManagementParam;
import com.mobile.opensdk.bean.ConfigUserManagement;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.VideoAlertLineConfig;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device-side implementation of the SDK requests. Each request is checked for online state, then
 * created and started as an asynchronous task. The failure codes follow one pattern: offline gives
 * TD_SDK_DEVICE_NOT_ONLINE, task creation or start failure gives TD_DEFAULT_ERROR, and reply
 * problems mostly give TD_HTTPS_DATA_ERROR.
 */
public class TDDDNSDeviceInfo extends TDDeviceBaseInfo implements Serializable,MessageCallBackController.MessageCallBackControllerListener {

	/**
	 * Listener shared by user-management requests; the other requests create their own controller
	 * per call.
	 */
	private MessageCallBackController messageCallBack = new MessageCallBackController();
	private String strAddress;

	/**
	 * Asks for the days with recordings in one month. The callback must not be null, because it is
	 * called without a check.
	 */
	@Override
	public void getRecordDaysWithChannelNo(int channelNo, final int recordDateType,
										   final int year, final int month, final TDSDKListener.TDGetRecordDaysCallBack tdGetRecordDaysCallBack) {
		// A device counts as online only when getIsOnline() is exactly 1 and a logon fd exists
		// (not -1).
		if (getIsOnline() != 1 || getLogonFd() == (-1)) {
			tdGetRecordDaysCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		RecordDaysConfig recordDaysConfig = new RecordDaysConfig();
		recordDaysConfig.setChan_type(recordDateType);
		recordDaysConfig.setChannel(channelNo);
		recordDaysConfig.setFile_type(1);
		recordDaysConfig.setRecord_type(0);
		recordDaysConfig.setCount(1);

		// Exactly one month is requested, so count and the array length are both 1.
		recordDaysConfig.recordDaysInfos = new RecordDaysInfo[1];
		RecordDaysInfo recordDaysInfo = new RecordDaysInfo();
		recordDaysInfo.setMonth(month);
		recordDaysInfo.setYear(year);
		recordDaysConfig.recordDaysInfos[0] = recordDaysInfo;
		long taskID1 = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
				75,
				recordDaysConfig,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {
						// The reply JSON arrives in strTaskID despite the parameter name. Here the
						// task is not stopped, and the body is not checked for null or empty
						// before parsing.
						try {
							JSONObject jsonObjectData = new JSONObject(strTaskID);
							int ret = jsonObjectData.getInt("ret");
							if (ret == 0){
								JSONObject entryObj = jsonObjectData.getJSONObject("content");

								RecordDaysConfig config = new RecordDaysConfig();
								config.setCount(entryObj.optInt("count"));
								config.setChan_type(entryObj.optInt("chan_type"));
								config.setChannel(entryObj.optInt("channel"));
								config.setFile_type(entryObj.optInt("file_type"));
								config.setRecord_type(entryObj.optInt("record_type"));
								JSONArray record_days_info = entryObj.optJSONArray("record_days_info");
								ArrayList<RecordDaysInfo> recordDaysInfo = new ArrayList<>();
								for (int i = 0; i < record_days_info.length(); i++) {
									RecordDaysInfo info = new RecordDaysInfo();
									info.setMonth(record_days_info.optJSONObject(i).optInt("month"));
									info.setYear(record_days_info.optJSONObject(i).optInt("year"));
									JSONArray dayList = record_days_info.optJSONObject(i).optJSONArray("day_list");
									int[] dayListJson = new int[dayList.length()];
									for (int r = 0; r < dayList.length(); r++) {
										dayListJson[r] = dayList.optInt(r);
									}
									info.setDayList(dayListJson);
									recordDaysInfo.add(info);
								}
								// Only the parsed month list is reported. Each entry keeps its
								// days in the order the device sent them.
								tdGetRecordDaysCallBack.onSuccess(recordDaysInfo);
							}else {
								tdGetRecordDaysCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
							}
						} catch (JSONException e) {
							tdGetRecordDaysCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
							e.printStackTrace();
						}
					}
				}));
		// -1 means the task could not be created; the error is reported once and no task is
		// started.
		if (taskID1 == -1) {
			tdGetRecordDaysCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		// Any non-zero result from startTask is treated as a start failure.
		long i1 = BusinessController.getInstance().startTask(taskID1);
		if (i1 != 0) {
			tdGetRecordDaysCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
		}
	}


	@Override
	public void getRecordModeInfo(int channelNo,final TDSDKListener.TDGetRecordModeInfoCallBack getRecordModeInfoCallBack) {
		if (getRecordModeInfoCallBack == null) {
			L.e("getRecordModeInfoCallBack == null");
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == -1) {
			getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		ServerTimeRecordEnable serverTimeRecordEnable = new ServerTimeRecordEnable();
		serverTimeRecordEnable.setType(1);

		long taskId = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
				33,
				serverTimeRecordEnable,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {

						// The task is stopped before any parsing, so it ends whether the reply
						// later succeeds, fails to parse or reports an error.
						BusinessController.getInstance().stopTaskEx(iLinkID);
						// A null or empty body is reported as TD_HTTPS_DATA_ERROR and is never
						// parsed.
						if (strTaskID == null || "".equals(strTaskID)) {
							L.e("MessageNotify buf == null");
							getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							return;
						}

						try {
							JSONObject jsonObject = new JSONObject(strTaskID);
							if (jsonObject.getInt("ret") == 0) {
								JSONObject content = jsonObject.getJSONObject("content");
								if (content == null || "".equals(content)) {
									getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
									return;
								}
								ServerTimeRecordEnable timeRecordEnable = new ServerTimeRecordEnable();
								timeRecordEnable.setStorage_time(content.getInt("storage_time"));
								JSONArray timeRecordArray = content.getJSONArray("time_record");
								// The arrays hold at most 7 schedules and 4 rules each. A longer
								// time_record or rec_rule throws ArrayIndexOutOfBoundsException,
								// which the JSONException handler does not catch. Shorter lists
								// leave null slots at the end.
								TaskSchedule[] taskScheduleArray = new TaskSchedule[7];
								// If time_record is empty, setTime_record is never called, and the
								// result keeps the default value of a new ServerTimeRecordEnable.
								for (int i = 0; i < timeRecordArray.length(); i++) {
									JSONObject recArr = (JSONObject) timeRecordArray.get(i);
									JSONArray rec_rule = recArr.getJSONArray("rec_rule");
									TaskSchedule schedule = new TaskSchedule();
									RecRule[] recRulesArray = new RecRule[4];
									for (int r = 0; r < rec_rule.length(); r++) {
										RecRule recRule = new RecRule();
										JSONObject recData = (JSONObject) rec_rule.get(r);
										recRule.setEnable(recData.getInt("enable"));
										recRule.setMode(recData.getInt("mode"));
										recRule.setStart_time(recData.getInt("start_time"));
										recRule.setEnd_time(recData.getInt("end_time"));
										recRulesArray[r] = recRule;
										schedule.setRec_rule(recRulesArray);
									}
									taskScheduleArray[i] = schedule;
									timeRecordEnable.setTime_record(taskScheduleArray);
								}
								getRecordModeInfoCallBack.onSuccess(timeRecordEnable);
							} else {
								getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							}
						} catch (JSONException e) {
							e.printStackTrace();
							getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}
					}
				}));
		if (taskId == -1) {
			getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i1 = BusinessController.getInstance().startTask(taskId);
		if (i1 != 0) {
			getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
		}
	}

	@Override
	public void getRecordTotalTimeEnable(TDSDKListener.TDGetAbilityObjectCallBack tdGetAbilityObjectCallBack) {

	}

	@Override
	public void getRedLightIsSupportAutomatic(int channelNo, TDSDKListener.TDRedLightIsSupportAutomaticCallback redLightIsSupportAutomaticCallback) {

	}

	@Override
	public void getRedLightManualOrAutomatic(int channelNo, TDSDKListener.TDGetRedLightManualOrAutomaticCallback redLightManualOrAutomaticCallback) {

	}

	@Override
	public void getSDDiskEnable(TDSDKListener.TDSDDiskEnableCallBack sdDiskEnableCallBack) {

	}

	@Override
	public void getSDDiskInfo(boolean isForceGet,TDSDKListener.TDGetSDDiskCallBack getSDDiskCallBack) {

	}

	@Override
	public void getSettingAlarmParam(final int channelNo, final TDSDKListener.TDGetSettingAlarmParamCallBack getSettingAlarmParamCallBack) {
		if (getSettingAlarmParamCallBack == null) {
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == (-1)) {
			getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		AlarmRule lightjson = new AlarmRule();
		long taskId = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
				31,
				lightjson,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {
						BusinessController.getInstance().stopTaskEx(iLinkID);
						if (strTaskID == null || "".equals(strTaskID)) {
							L.e("MessageNotify buf == null");
							getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							return;
						}
						int ret = 0;
						try {
							JSONObject jsonObject = new JSONObject(strTaskID);
							ret = jsonObject.getInt("ret");
							if (ret != 0) {
								// A non-zero device ret is not passed on. The callback gets the
								// library's last error code instead, and getSpeechList does the
								// same.
								ret = BusinessController.getInstance().getLastErrorCode();
								getSettingAlarmParamCallBack.onError(ret);
								return;
							}

							JSONObject lightjson = jsonObject.getJSONObject("content");

							AlarmRule rule = new AlarmRule();
							// The channel comes from the request argument, not from the reply.
							rule.setChannal(new int[]{channelNo});

							// The reply uses camelCase keys here, while other replies in this
							// class use snake_case.
							rule.setPre_enable(lightjson.getInt("preEnable"));
							rule.setDelay_time(lightjson.getInt("delayTime"));
							rule.setPre_time(lightjson.getInt("preTime"));

							getSettingAlarmParamCallBack.onSuccess(rule);
						} catch (JSONException e) {
							e.printStackTrace();
							getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}

					}
				}));
		if (taskId == -1) {
			getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i1 = BusinessController.getInstance().startTask(taskId);
		if (i1 != 0) {
			getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}

	@Override
	public void getSmartAlarmEnable(int channelNo, final int smartAlarmType, TDSDKListener.TDGetSmartAlarmEnableCallBack getSmartAlarmEnableCallBack) {

	}

	@Override
	public void getSmartAudios(TDSDKListener.TDGetSmartAudiosCallBack getSmartAudiosCallBack) {

	}

	@Override
	public void getSmtAlarmArea(int channelNo, TDSDKListener.TDGetSmtAlarmAreaCallBack getSmtAlarmAreaCallBack) {

	}

	@Override
	public void getSpeechList(int channelNo, final TDSDKListener.TDGetSpeechListCallBack getSpeechListCallBack) {
		if (getSpeechListCallBack == null) {
			L.e("getSpeechListCallBack == null");
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == -1) {
			getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}

		// This call takes channelNo - 1, while the config requests in this class pass channelNo
		// unchanged. For example, channel 1 is sent as 0.
		long fd = BusinessController.getInstance().sdkGetAudioRecordingListEx(getLogonFd(),channelNo - 1,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {
						BusinessController.getInstance().stopTaskEx(iLinkID);
						if (strTaskID == null || "".equals(strTaskID)) {
							L.e("MessageNotify buf == null");
							getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							return;
						}
						try {
							JSONObject jsonObject1 = new JSONObject(strTaskID);
							// If "ret" is absent, the default error is reported. If it is
							// non-zero, the library's last error code is reported.
							if (jsonObject1.has("ret")) {
								int ret = jsonObject1.optInt("ret"); //0是成功
								if (ret == 0) {
									Speech speech = new Speech();
									JSONObject content = jsonObject1.getJSONObject("content");
									JSONArray audoio_name = content.getJSONArray("audio_name");
									speech.setChannelNum(content.optInt("channel"));
									ArrayList<Speech> arrayList = new ArrayList<>();
									for (int i = 0; i < audoio_name.length(); i++) {
										Speech speech2 = new Speech();
										// Each name must be a JSON string. Any other type,
										// including JSON null, fails the cast with
										// ClassCastException.
										String name = (String) audoio_name.opt(i);
										speech2.setName(name);
										arrayList.add(speech2);
									}
									// Only the list of names is reported; the second argument is
									// always null.
									getSpeechListCallBack.onSuccess(arrayList, null);
								} else {
									ret = BusinessController.getInstance().getLastErrorCode();
									getSpeechListCallBack.onError(ret);
								}
							} else {
								getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
							}
						} catch (JSONException e) {
							e.printStackTrace();
							getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}
					}
				}));
		if (fd == -1) {
			getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i = BusinessController.getInstance().startTask(fd);
		if (i != 0) {
			getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}

	@Override
	public String getStrAddress() {
		return strAddress;
	}

	@Override
	public void getTFCardInfo(int channelNo, TDSDKListener.TDGetTFCardInfoCallBack getTFCardInfoCallBack) {

	}

	@Override
	public void getTFCardInformation(TDSDKListener.TDGetTFCardInformationCallBack getTFCardInformationCallBack) {
		if (getTFCardInformationCallBack == null) {
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == (-1) ) {
			getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}

		DiskConfig diskConfig = new DiskConfig();
		// The disk query always uses channel 0, whatever channel the caller uses elsewhere.
		long taskId = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0,
				58,
				diskConfig,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {
						BusinessController.getInstance().stopTaskEx(iLinkID);
						if (strTaskID == null || "".equals(strTaskID)) {
							L.e("MessageNotify buf == null");
							getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							return;
						}
						try {
							JSONObject jsonObjectData = new JSONObject(strTaskID);
							// has("ret") is checked first so that a missing key gives a data error
							// rather than an exception.
							if (jsonObjectData.has("ret") && jsonObjectData.getInt("ret") == 0) {
								JSONObject contentObj = jsonObjectData.getJSONObject("content");
								if (contentObj == null) {
									getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
									return;
								}
								ArrayList<DiskInfo> disks = new ArrayList<>();

								DiskConfig diskConfig1 = new DiskConfig();
								diskConfig1.setDiskcnt(contentObj.getInt("diskcnt"));

								// A diskcnt of 0 or less still reports success, with an empty
								// list. For a positive count, the list length follows disk_info,
								// not diskcnt.
								if (contentObj.getInt("diskcnt") > 0) {
									JSONArray diskInfos = contentObj.optJSONArray("disk_info");
									disks.clear();
									for (int i = 0; i < diskInfos.length(); i++) {
										DiskInfo diskInfo = new DiskInfo();
										// Every disk field is read with getInt or getString. One
										// missing key turns the whole reply into
										// TD_HTTPS_DATA_ERROR.
										diskInfo.setDisk_id(diskInfos.getJSONObject(i).getInt("disk_id"));//硬盘id
										diskInfo.setDiskfree(diskInfos.getJSONObject(i).getInt("disk_free"));//硬盘剩下的容量
										diskInfo.setDiskname(diskInfos.getJSONObject(i).getString("diskname"));//硬盘名字
										diskInfo.setDiskused(diskInfos.getJSONObject(i).getInt("disk_used"));//硬盘使用容量
										diskInfo.setDisksize(diskInfos.getJSONObject(i).getInt("disk_size"));//硬盘容量
										diskInfo.setSubareacnt(diskInfos.getJSONObject(i).getInt("subareacnt"));//硬盘分区数目
										diskInfo.setUseforbackup(diskInfos.getJSONObject(i).getInt("useforbackup"));//用于备份
										diskInfo.setFormatstate(diskInfos.getJSONObject(i).getInt("formatstate"));//格式化状态
										diskInfo.setSleepstate(diskInfos.getJSONObject(i).getInt("sleepstate"));//休眠状态
										disks.add(diskInfo);
									}
									getTFCardInformationCallBack.onSuccess(disks);
								}else
									getTFCardInformationCallBack.onSuccess(disks);
							}else
								getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						} catch (JSONException e) {
							getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							e.printStackTrace();
						}
					}
				}));
		if (taskId == -1) {
			getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i1 = BusinessController.getInstance().startTask(taskId);
		if (i1 != 0) {

			getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}

	@Override
	public void getTakeFrameState(int channelNo, TDSDKListener.TDGetTakeFrameCallBack getTakeFrameCallBack) {

	}

	@Override
	public void getUsersManage(TDSDKListener.TDGetUserManegeCallBack getUserManegeCallBack) {
		// Stops any user-management task that is still running before a new one starts, so only
		// one such task and fd is live at a time.
		if (getGetUserMangeFd() != -1) {
			BusinessController.getInstance().stopTaskEx(getGetUserMangeFd());
			setGetUserMangeFd(-1);
		}
		UserManagementParam[] userManagementParams = new UserManagementParam[1];
		ConfigUserManagement configUserManagement = new ConfigUserManagement(3, userManagementParams);
		// Unlike the other requests, this one reports through the shared messageCallBack field,
		// not a listener made for this call.
		setGetUserMangeFd(BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0,
				36,
				configUserManagement, messageCallBack));
		if (getGetUserMangeFd() == -1) {
			getUserManegeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i1 = BusinessController.getInstance().startTask(getGetUserMangeFd());
		if (i1 != 0) {
			getUserManegeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		// The callback is stored only after the task has started. If creation or start fails, the
		// error goes to this callback directly and it is not kept.
		setGetUserManegeCallBack(getUserManegeCallBack);
	}

	@Override
	public void getVideoAlertLinePoint(int channelNo,int alertType,
									   final TDSDKListener.TDGetVideoAlertLinePointCallBack getVideoAlertLinePointCallBack) {
		if (getVideoAlertLinePointCallBack == null) {
			L.e("getVideoAlertLinePointCallBack == null");
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == (-1)) {
			getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		VideoAlertLineConfig videoAlertLineConfig = new VideoAlertLineConfig();
		videoAlertLineConfig.setAlertType(alertType);
		videoAlertLineConfig.setChannel(channelNo);
		long taskId = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
				73,
				videoAlertLineConfig,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {
						BusinessController.getInstance().stopTaskEx(iLinkID);
						if (strTaskID == null || "".equals(strTaskID)) {
							getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
							return;
						}
						try {
							JSONObject json = new JSONObject(strTaskID);
							// optInt returns 0 for a missing key, so a reply without "ret" counts
							// as success here. In getSpeechList, a missing "ret" is an error
							// instead.
							int ret = json.optInt("ret");
							if (ret != 0) {
								L.e("ret != 0");
								getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
								return;
							}
							JSONObject contentJson = json.optJSONObject("content");
							if (contentJson == null) {
								L.e("contentJson == null");
								getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
								return;
							}
							int alert_type = contentJson.optInt("alert_type");
							JSONArray pointsJsonArray = contentJson.optJSONArray("point_info");
							// An empty or absent point list counts as an error, not as an empty
							// success.
							if (pointsJsonArray == null || pointsJsonArray.length() <= 0) {
								L.e("pointsJsonArray == null || pointsJsonArray.length() <= 0");
								getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
								return;
							}
							// The raw point array is handed on unparsed; alert_type from the reply
							// is not part of the result.
							getVideoAlertLinePointCallBack.onSuccess(pointsJsonArray);
						} catch (JSONException e) {
							e.printStackTrace();
							getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
						}
					}
				})
		);
		if (taskId == -1) {
			getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i = BusinessController.getInstance().startTask(taskId);
		if (i != 0) {
			getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}

}
