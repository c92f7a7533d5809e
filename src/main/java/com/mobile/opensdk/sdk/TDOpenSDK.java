/*
 * Exposes the SDK's entry points as a process-wide singleton that forwards almost every call to
 * the TDOpenSDKManage singleton. That manager creates and destroys devices and players, reads or
 * writes SurfaceViewEx views by index, and performs initialisation and authentication setup. The
 * only state kept here is the Application stored by setServerArea and returned by getApplication.
 */
package com.mobile.opensdk.sdk;

import android.app.Application;
import android.widget.FrameLayout;

import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.opensdk.business.TDOpenSDKManage;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.util.L;

/**
 * 开放SDK相关功能调用入口
 */
public class TDOpenSDK {
	private static TDOpenSDK uniqueInstance;

	/**
	 * Lazily creates the single instance; it is synchronized so two threads making the first call
	 * at the same time cannot each build one.
	 */
	public static synchronized TDOpenSDK getInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new TDOpenSDK();
		}
		return uniqueInstance;
	}

	/**
	 * Set only in setServerArea, and only for a non-null argument. initDDNSSDK and initMSSDK do
	 * not touch it, so getApplication returns null until setServerArea has been called with a
	 * non-null application.
	 */
	private Application mApplication = null;

	/**
	 * 创建DDNS设备
	 * @param deviceId 设备 ID
	 * @param channel 通道号
	 * @param user 设备用户名
	 * @param pwd	设备密码
	 * @return TDDDNSDevice DDNS 设备对像
	 */
	public TDDDNSDevice createDDNSDevice(final String deviceId, final int channel, final String user, final String pwd) {
		// Same as the five-argument overload with useWebSoc set to false.
		return TDOpenSDKManage.getInstance().createDDNSDevice(deviceId,channel,user,pwd,false);
	}

	/**
	 * 创建设备
	 * @param deviceId	设备 ID
	 * @param user		设备用户名
	 * @param pwd		设备密码
	 * @return TDDevice	设备对象
	 */
	public TDDevice createDevice(final String deviceId, final String user, final String pwd) {
		return TDOpenSDKManage.getInstance().createDevice(deviceId, user, pwd);
	}

	/**
	 * 创建本地播放器对象
	 */
	public TDLocalPlayer createLocalPlayer(final FrameLayout videoView) {
		return TDOpenSDKManage.getInstance().createLocalPlayer(videoView);
	}
	
	/**
	 * 创建多服务设备
	 */
	public TDMSDevice createMSDevice(final String deviceId, final String devSupId, final String clientSupId, final String ip, final int port, final int channel) {
		// Same as the seven-argument overload with streamId fixed at 1.
		return TDOpenSDKManage.getInstance().createMSDevice(deviceId, devSupId, clientSupId, ip, port, channel, 1);
	}
	
	/**
	 * 创建播放器对象
	 */
	public TDPlayer createPlayer(final String deviceId, final int channel, final int streamId) {
		return TDOpenSDKManage.getInstance().createPlayer(deviceId, channel, streamId);
	}

	/**
	 * 销毁DDNS设备
	 * @param device DDNS设备对象
	 */
	public void destroyDDNSDevice(final TDDDNSDevice device)
	{
		TDOpenSDKManage.getInstance().destroyDDNSDevice(device);
	}

	/**
	 * 销毁设备
	 */
	public void destroyDevice(final TDDevice device) {
		TDOpenSDKManage.getInstance().destroyDevice(device);
	}

	/**
	 * 销毁本地播放器对象
	 */
	public void destroyLocalPlayer(final TDLocalPlayer player) {
		TDOpenSDKManage.getInstance().destroyLocalPlayer(player);
	}
	
	/**
	 * 销毁播放器对象
	 */
	public void destroyPlayer(final TDPlayer player) {
		TDOpenSDKManage.getInstance().destroyPlayer(player);
	}

    /**
     * 获取启动开放SDK的application
     * @return 开放SDK的application
     */
    public Application getApplication() {
	    return mApplication;
    }

    /**
     * 返回用于显示视频预览界面的SurfaceViewEx対象
     */
    public SurfaceViewEx getSurfaceView(final int index) {
		// The index selects which view is returned; its valid range is decided by the manager and
		// is not checked here.
		return TDOpenSDKManage.getInstance().getSurfaceViewEx(index);
	}

	/**
	 * 初始化DDNSSDK模块
	 */
	public void initDDNSSDK(Application application) {
		TDOpenSDKManage.getInstance().initDDNSSDK(application);
	}
	
	/**
	 * 初始化多服务SDK模块
	 */
	public void initMSSDK(Application application) {
		TDOpenSDKManage.getInstance().initMSSDK(application);
	}
	
    /**
     * 设置用户统一认证时返回的访问令牌access_token
     * @return 设置结果
     */
    public int setAccessToken(final String accessToken) {
        return TDOpenSDKManage.getInstance().setAccessToken(accessToken);
    }

	/**
	 * 设置用于统一认证时的 appKey
	 */
	public void setAppKey(String appKey)
	{
		TDOpenSDKManage.getInstance().setOpenSDKAppKey(appKey);
	}

    /**
     * 配置用于统一认证和设置平台服务器的相关参数
     * @param serverArea 用于确定服务器区域
     */
    public int setServerArea(final Application application, int serverArea) {
        // A null application is logged and answered with the value of TD_DEFAULT_ERROR, leaving
        // any earlier stored Application in place.
        if (application == null) {
            L.e("application == null");
            return TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue();
        }
	    // Stored before the manager call, so getApplication returns it whatever result the
	    // server-information request then gives.
	    mApplication = application;
        return TDOpenSDKManage.getInstance().getTokenAuthWebServerInfo(mApplication,serverArea);
    }

    /**
     * 设置用于显示视频的的SurfaceViewEx
     * @param index 序号
     * @param surfaceViewEx 显示视频的的SurfaceViewEx
     */
    public void setSurfaceViewEx(final int index, final SurfaceViewEx surfaceViewEx) {
		TDOpenSDKManage.getInstance().setSurfaceViewEx(index, surfaceViewEx);
	}

	/**
	 * Lets the caller choose useWebSoc; the four-argument form always passes false.
	 */
	public TDDDNSDevice createDDNSDevice(final String deviceId, final int channel, final String user, final String pwd, boolean useWebSoc)
	{
		return TDOpenSDKManage.getInstance().createDDNSDevice(deviceId,channel,user,pwd,useWebSoc);
	}

	/**
	 * Lets the caller choose streamId; the six-argument form always passes 1.
	 */
	public TDMSDevice createMSDevice(final String deviceId, final String devSupId, final String clientSupId, final String ip, final int port, final int channel, int streamId) {
		return TDOpenSDKManage.getInstance().createMSDevice(deviceId, devSupId, clientSupId, ip, port, channel, streamId);
	}
}
