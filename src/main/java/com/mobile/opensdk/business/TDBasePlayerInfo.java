package com.mobile.opensdk.business;

import android.os.Handler;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.mobile.common.po.Client_DVR_TIME;
import com.mobile.common.po.Client_PTZ_UserData;
import com.mobile.common.po.LocationConfig;
import com.mobile.common.po.LogonHostInfo;
import com.mobile.opensdk.sdk.TDSDKListener;

import java.util.Calendar;

/**
 * Contract for one player bound to one device: live view, playback, voice talk, PTZ, capture and
 * local recording. Video goes through the channel from getPlayFd and talk through the separate one
 * from getTalkFd. Most operations return an int status whose values the implementation defines.
 * The decoder type set by setVideoDecoderType uses 0 for auto, 1 for soft and 2 for hard decoding.
 * startPlayback has two overloads, and the one taking recordId is the form for battery-powered
 * devices.
 */
public abstract class TDBasePlayerInfo {
	/**
	 * 播放库ID
	 */
	public abstract String getPlayerId();

	/**
	 * 对应设备ID
	 */
	public abstract String getDeviceId();

	/**
	 * 通道号
	 */
	public abstract int getPlayFd();

	/**
	 * 语音对讲的通道号
	 */
	public abstract int getTalkFd();

	/**
	 * 当前展示的surfaceview
	 */
	public abstract SurfaceView getSurface();

	/**
	 * 使用父控件初始化
	 * @param fatherView
	 */
	public abstract boolean initWithFatherView(FrameLayout fatherView);

	/**
	 * 重新打开surfaceView
	 */
	public abstract void refreshSufaceView();

	/**
	 * @param showNormal 真则显示小窗口，否则显示大窗口
	 */
	public abstract void showSurfaceView(int showNormal);

	/**
	 * 设置当前展示的surfaceview
	 */
	public abstract boolean setSurfaceView(SurfaceView surface);

	/**
	 * 设定视频播放解码类型
	 */
	public abstract void setVideoDecoderType(int type); //0-auto， 1-soft decode， 2-hard decode

	/**
	 * 当前演示系统的解码类型
	 */
	public abstract int getDecoderType();

	/**
	 * 播放类型，主，子，三
	 */
	public abstract int getStreamType();

	/**
	 * 设定码流类型
	 */
	public abstract void setVideoStream(int stream);

	/**
	 * 开始播放
	 */
	public abstract int startRealPlay();

	/**
	 * 结束播放
	 */
	public abstract int stopRealPlay();

	/**
	 * 更新源信息
	 */
	public abstract int updateHardPlay(int[] arrySource);

	/**
	 * 本地播放视频进行密码判断
	 * */
	public abstract boolean sdkLocalPlayVideoDecryptWithPwd(String pwd);

	/**
	 * 直播获取加密视频信息，判断视频是否加密
	 * */
	public abstract boolean videoDecrypt(String host, TDSDKListener.TDRealPlayDecryptCallBack tdRealPlayDecryptCallBack);

	/**
	 * 开启语音对讲最大10s
	 *
	 * @param enable TRUE:开启语音对讲,FALSE:关闭语音对讲
	 *
	 * @return int
	 */
	public abstract int setVoiceTalkStatus(boolean enable, boolean isChangeTalkType);

	/**
	 * Report whether voice talk and local recording are on, as the implementation tracks them.
	 */
	public abstract boolean getTalkStatus();
	public abstract boolean getRecordStatus();

	/**
	 * Reports live-play state only. Playback has its own getter, getPlayBackStatus.
	 */
	public abstract boolean getPlayStatus();

	/**
	 * 开始播放本地录像
	 * @return
	 */
	public abstract int startClientPlayback(Calendar date, Calendar endTime, String url, String userName, int ssid);

	/**
	 * 开始播放录像文件
	 * @return
	 */
	public abstract int startPlaybackByFile(Calendar startDate, Calendar endDate, long nFileID, String url);

	/**
	 * 根据时间播放(直接播放)
	 * @param startTime
	 * @param url
	 * @return
	 */
	public abstract int startPlayback(Calendar startTime, Calendar endTime, String url,  int recordType);

	/**
	 * seek录像播放
	 * @param seekTime
	 * @return
	 */
	public abstract int playBackSeek(Calendar seekTime);

	/**
	 * 停止播放回放
	 */
	public abstract int stopPlayback();

	/**
	 * 暂停播放回放
	 * @return
	 */
	public abstract int pausePlayback();

	/**
	 * 恢复播放回放
	 * @return
	 */
	public abstract int resumePlayback();

	/**
	 * 单帧播放回放
	 * @return
	 */
	public abstract int playBackStep();

	/**
	 * 快速回放
	 * @return
	 */
	public abstract int playBackRewind(int nBackRate);

	/**
	 * 慢速回放
	 * @param nBackRate
	 * @return
	 */
	public abstract int playBackFastForward(int nBackRate);

	/**
	 * 是否是精准时间回放（实时获取回放时间）
	 * @return
	 */
	public abstract boolean isRealStartPlayBack();

	/**
	 * 设置主页面的活动句柄
	 * @param handler
     */
	public abstract void setHandler(Handler handler);

	/**
	 * 获取上次打开的回放类型
	 * @return
	 */
	public abstract boolean getPlayBackStatus();

	/**
	 * 设置回放类型
	 * @param type
	 */
	public abstract void setPlayBackStatus(int type);

	/**
	 * 释放回放系列信息
	 */
	public abstract void releasePlayback();

	/**
	 * 播放库销毁接口
	 * @return
	 */
	public abstract int destroy();

	/**
	 * 获取回放文件列表
	 * @param startTime
	 * @param endTime
	 * @param channel
	 * @param fileType
	 * @warning 必须设置父控件
	 */
	public abstract void findPlaybackFileList(Calendar startTime, Calendar endTime, int channel, int fileType, final TDSDKListener.TDFindPlaybackFileListCallback tdFindPlaybackFileListCallback);

	/**
	 * 获取单个通道的实时下载速度
	 * @return
	 */
	public abstract long remotePlayGetRxBytesPerSec(int channel);

	/**
	 * 恢复视频播放
	 * @return
	 */
	public abstract int resumeVideoPlayback();

	/********************************************设备的的云台动作控制*******************************************/
	public abstract int controlPTZ(int command, int stop);

	/**
	 * Takes the same command and stop pair as controlPTZ(int, int).
	 */
	public abstract int controlZoom(int command, int stop);

	/**
	 * The controlPTZ overloads are told apart only by argument count and types. This form takes
	 * velocity and param along with the user data.
	 */
	public abstract int controlPTZ(int presetCmd, int velocity, int param, Client_PTZ_UserData userData);

	/**
	 * Zoom form with an explicit magnification, sharing the user data type with the PTZ overloads.
	 */
	public abstract int controlZoom(int presetCmd, int magnification, Client_PTZ_UserData userData);

	/**
	 * Differs from the four-argument form only by the missing param. Dropping one int at a call
	 * site still compiles and quietly selects this overload.
	 */
	public abstract int controlPTZ(int presetCmd, int value, Client_PTZ_UserData userData);

	/**
	 * Preset commands use this method instead of the controlPTZ overloads. presetCmd selects the
	 * action and index the preset.
	 */
	public abstract int controlPreset(int presetCmd, int multiplePTZ, int index);

	/********************************************设备的的抓拍和录像动作控制*******************************************/

	/**
	 * 本地抓拍
	 * @param strFileName
	 * @return
	 */
	public abstract int capturePicture(String strFileName);

	/**
	 * 本地开始录像
	 * @param strFileName
	 * @return
	 */
	public abstract int startLocalRecordWithFile(String strFileName);

	/**
	 * 本地停止录像
	 * @return
	 */
	public abstract int stopLocalRecord();

	/********************************************网络连接动作控制*******************************************/

	/**
	 * 链接设备
	 * @param nMainHandle
	 */
	public abstract void setLogonFd(int nMainHandle);

	/**
	 * 向主页面发送消息
	 * @param what
	 * @param msg
	 * @param arg1
	 */
	public abstract void sendMainMessage(int what, String msg, int arg1);

	/**
	 * 显示或者隐藏连接进度
	 * @param show
	 */
	public abstract void setShowConnectProgress(boolean show);

	/**
	 * 播放回放前的准备工作
	 * @param host
	 */
	public abstract void getPlayBackSesson(final String host, int recordType,  final TDSDKListener
			.TDGetPlayBackSessonIdCallBack callBack);

	/**
	 * 播放声音开关
	 * @return
	 */
	public abstract int openSound();

	/**
	 * 关闭声音
	 * @return
	 */
	public abstract int closeSound();

	/**
	 * 获取声音开关状态
	 * @return
	 */
	public abstract boolean getOpenSoundStatus();

	/**
	 * 显示连接进度
	 * @param tdConnectProgressCallBack
	 */
	public abstract void setConnectProgressListener(TDSDKListener.TDConnectProgressCallBack tdConnectProgressCallBack);

	/**
	 * 本地下载分享文件
	 * @param date
	 * @param recordFileName
	 * @param PlaybackURL
	 * @return
	 */
	public abstract int startHlsPlayWithFileName(Calendar date, String recordFileName, long PlaybackURL);

	/**
	 * 支持电池供电设备调用
	 * @return
	 */
	public abstract int startPlayback(Calendar startTime, Calendar endTime, String url, String recordId, int recordType);

	/**
	 * 获取当前Ip的peer2peer 的播放速率
	 * @return
	 */
	public abstract long realPlayGetRxBytesPerSec();

	/**
	 * 缓存视频
	 */
	public abstract void ptSdkFindFileEx(Client_DVR_TIME startDVRTime,Client_DVR_TIME endDVRTime,String buffer,int LocalNo,int startfile, LogonHostInfo m_LogonHostInfo,final TDSDKListener.TDGetPTSDKFileCallBack tdGetPTSDKFileCallBack, int ret);

	/**
	 * 语音对讲接口
	 * @param bStartTalk			开关
	 * @param mOnTalkListener		回调函数
	 */
	public abstract void startVoiceTalk(boolean bStartTalk, final TDSDKListener.TDOpenTalkCallback mOnTalkListener);

	/**
	 * 语音对讲接口
	 * @param bStartTalk			开关
	 * @param mOnTalkListener		回调函数
	 */
	public abstract void startVoiceTalkWithoutVideo(boolean bStartTalk, final TDSDKListener.TDOpenTalkCallback mOnTalkListener);

	/**
	 * 语音对讲接口
	 */
	public abstract int stopVoiceTalk();

	/**
	 * 语音对讲接口
	 */
	public abstract int stopVoiceTalkWithoutVideo();

	/**
	 * 回放解密
	 * @param nRecordAnd
	 * @param nRecordSource
	 * @param pwd
	 */
	public abstract void playBackVideoDecrypt(Calendar nRecordAnd, Calendar nRecordSource, String pwd);

	/**
	 * 回放解密
	 * @param nRecordAnd
	 * @param nRecordType
	 * @param nRecordSource
	 * @param pwd
	 */
	public abstract void playBackVideoDecryptByFile(Calendar nRecordAnd, Calendar nRecordSource, long nRecordType, String pwd);

	/**
	 * 是否开启猫眼播放
	 * @param showSmart
	 */
	public abstract int isShowSmartLine(boolean showSmart);

	/**
	 * 是否开启猫眼数据（回放）
	 * @param showSmart
	 */
	public abstract int isShowPlayBackSmartLine(boolean showSmart);

	/**
	 * 回放声音开关判断
	 */
	public abstract boolean isSmartOpenSound();

	/**
	 * 设置球机设备经纬度
	 * @param longitude
	 * @param latitude
	 */
	public abstract void set3DLocation(final int longitude, final LocationConfig latitude, TDSDKListener.TDSet3DCallBack set3DCallBack);

	/**
	 * 设备设备Demo加密及巡航文件
	 * @param isCruise
	 * @return
	 */
	public abstract int setDDNSCruise(int user, boolean isCruise);
}
