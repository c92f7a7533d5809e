/*
 * Single shared wrapper over NetAdminJNIAPI for finding devices on the local network and
 * activating them. startAutoSearch starts a Timer that runs the startup, search-mode,
 * notify-registration and seek calls at once and then every 20 seconds. Discovered devices come
 * back through FindServerNotifyFun, which forwards them to the delegates. Activation takes two
 * steps: batchActiveDeviceWithMac stores the reserve type and info and sends the password command.
 * Then MainNotifyCallback, on an activation status with a success result, sends those stored
 * values with the device MAC and reports the outcome to delegate. stopAutoSearch cancels the timer
 * and closes the service.
 */
package com.mobile.wiget.callback;

import android.text.TextUtils;

import com.mobile.jni.NetAdminJNIAPI;

import java.util.Timer;
import java.util.TimerTask;

public class NetAdminController {

	/**
	 * Notify status that MainNotifyCallback reacts to; every other status is ignored.
	 */
	private static final int MAIN_NETNOTIFY_ACTIVEMODIFYPWD = 6;
	
	private static final int RESULT_SUCCESS = 0;
	
	/**
	 * Command codes for NetAdmin_SetDevConfig: 10 carries a SetReserveInfo, 11 a SetActivePwd.
	 */
	private static final int NETADMIN_CMD_SETRESERVEINFO = 10;
	
	private static final int NETADMIN_CMD_ACTIVEMODIFYPWD = 11;
	
	private NetAdminControllerDelegate delegate;
	private NetAdminControllerDelegate logonControllerDelegate;
	
	private boolean isStartSearch;
	private static NetAdminController instance = null;
	
	private Timer timer;
	
	private ActiveModifyPwd activeModifyPwd = new ActiveModifyPwd();
	
	/**
	 * Kept from the last batchActiveDeviceWithMac call for the follow-up sent in
	 * MainNotifyCallback; a newer call overwrites them.
	 */
	private String strReverseInfo;
	private int iReverseType;

	public static NetAdminController GetInstance() {
		// Created on the first call; every later call returns that same object.
		if (instance == null) {
			instance = new NetAdminController();
		}
		return instance;
	}

	/**
	 * 发送搜索局域网服务器命令函数
	 */
	private int NetAdminSeekServers() {
		return NetAdminJNIAPI.GetInstance().NetAdmin_SeekServers();
	}

	/**
	 * 启用搜索服务函数
	 */
	private int NetAdminSetNotify() {
		// Hands the shared instance to the native layer as the discovery notify target.
		return NetAdminJNIAPI.GetInstance().NetAdmin_SetNotify(instance);
	}

	/**
	 * 启用设置搜索服务方式函数
	 * 
	 * @param state
	 */
	private int NetAdminStartupSetSearchMode(int state) {
		return NetAdminJNIAPI.GetInstance().NetAdmin_Startup_Set_SearchMode(
				state);
	}
	
	private void startAutoFindServer() {
		NetAdminStartup();
		NetAdminStartupSetSearchMode(1);
		NetAdminSetNotify();
		NetAdminSeekServers();
	}
	/**
	 * 开启定时器，每20秒自动搜索一次设备，由stopAutoSearch关闭
	 */
	private void startAutoFindTimer() {
		// The TimerTask runs on the Timer's own background thread, not on the caller's thread.
		timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				startAutoFindServer();
			}
		};
		// Delay 0 and period 20,000 ms: the first search runs at once, then one runs every 20
		// seconds.
		timer.schedule(task, 0, 20 * 1000);
	}
	
	/**
	 * 搜索到设备时的回调，转发给代理
	 */
	public void FindServerNotifyFun(String strGroup, String strDeviceName,
			String strDeviceType, String strMac, String strLocalIP,
			int iLocalPort, int iLocalWebPort, int iNodeCount, int iNodeIndex,
			int iState, int iTCPPort, String strVersion, String strNetmask,
			String strGateway, String strDns, int iChannelCount,
			int iIsInit, int iReserve) {
		// Both delegates receive each device, each only if set.
		if(delegate != null){
			delegate.FindServerNotifyFun(strGroup, strDeviceName, strDeviceType, strMac, strLocalIP,
					iLocalPort, iLocalWebPort, iNodeCount, iNodeIndex, iState, iTCPPort,
					strVersion, strNetmask, strGateway, strDns, iChannelCount, iIsInit, iReserve);
		}
		if(logonControllerDelegate!=null){
			logonControllerDelegate.FindServerNotifyFun(strGroup, strDeviceName, strDeviceType, strMac, strLocalIP,
					iLocalPort, iLocalWebPort, iNodeCount, iNodeIndex, iState, iTCPPort,
					strVersion, strNetmask, strGateway, strDns, iChannelCount, iIsInit, iReserve);
		}
	}
	
	/**
	 * 激活设备的回调
	 * @param iStatus
	 * @param pInput
	 */
	public void MainNotifyCallback(int iStatus, int iSize, Object pInput){
		if(iStatus == MAIN_NETNOTIFY_ACTIVEMODIFYPWD){
			// Result and MAC are read from the activeModifyPwd field, not from iSize or pInput.
			// The reserve follow-up is sent only for result 0, but delegate is told in either
			// case.
			if(activeModifyPwd.getResult() == RESULT_SUCCESS){
				SetReserveInfo pInputReserveInfo = new SetReserveInfo();
				pInputReserveInfo.setMac(activeModifyPwd.getMac());
				pInputReserveInfo.setReserveInfo(strReverseInfo);
				pInputReserveInfo.setReserveType(iReverseType);
				NetAdminJNIAPI.GetInstance().NetAdmin_SetDevConfig(NETADMIN_CMD_SETRESERVEINFO, pInputReserveInfo);
			}
			if(delegate != null){
				delegate.activeDevice(activeModifyPwd.getMac(), activeModifyPwd.getResult());
			}
		}
	}

	/**
	 * 修改设备的IP地址等信息函数
	 * 
	 * 
	 * @param localip
	 *            修改后的IP地址
	 * @param netmask
	 *            修改后的子网掩码
	 * @param gateway
	 *            修改后的网关
	 * @param defaultIp
	 *            修改后的DNS1
	 * @param spareIp
	 *            修改后的DNS2
	 */
	public int NetAdminChangeIp(String localip, String netmask, String gateway,
			String defaultIp, String spareIp) {
		return NetAdminJNIAPI.GetInstance().NetAdmin_ChangeIP(localip, netmask,
				gateway, defaultIp, spareIp);
	}

	/**
	 * 关闭搜索设备服务函数
	 */
	public int NetAdminCloseup() {
		return NetAdminJNIAPI.GetInstance().NetAdmin_Closeup();
	}

	/**
	 * 启用搜索设备服务函数
	 */
	public int NetAdminStartup() {
		return NetAdminJNIAPI.GetInstance().NetAdmin_Startup();
	}
	
	/**
	 * 批量激活设置密码,根据mac地址判断
	 * @param strMac
	 * @param strUserName
	 * @param iReverseType
	 * @param strReverseInfo
	 * @param strOldPassword
	 * @param strNewPassword
	 * @return 参数为空时返回-1
	 */
	public int batchActiveDeviceWithMac(String strMac,String strUserName,int iReverseType,String strReverseInfo,String strOldPassword,String strNewPassword){
		// Any null or empty string returns -1 before the stored reserve values change;
		// iReverseType is not checked.
		if (TextUtils.isEmpty(strMac) || TextUtils.isEmpty(strUserName)
				|| TextUtils.isEmpty(strReverseInfo)
				|| TextUtils.isEmpty(strOldPassword) 
				|| TextUtils.isEmpty(strNewPassword)) {
			return -1;
		}
		this.strReverseInfo = strReverseInfo;
		this.iReverseType = iReverseType;
		SetActivePwd pInputActivePwd = new SetActivePwd();
		pInputActivePwd.setMac(strMac);
		pInputActivePwd.setUserName(strUserName);
		pInputActivePwd.setOldPass(strOldPassword);
		pInputActivePwd.setNewPass(strNewPassword);
		return NetAdminJNIAPI.GetInstance().NetAdmin_SetDevConfig(NETADMIN_CMD_ACTIVEMODIFYPWD, pInputActivePwd);
	}

	/**
	 * 设置主回调函数
	 */
	public int netAdminSetMainNotify() {
		return NetAdminJNIAPI.GetInstance().NetAdmin_SetNotifyFunction(instance);
	}
	
	public void setDelegate(NetAdminControllerDelegate delegate) {
		this.delegate = delegate;
	}


	/**
	 * 开启搜索服务
	 */
	public void startAutoSearch() {
		// The timer check keeps repeated calls from starting a second timer.
		if(timer == null){
			startAutoFindTimer();
		}
		isStartSearch = true;
	}

	/**
	 * 关闭搜索服务
	 */
	public void stopAutoSearch() {
		if(timer != null){
			timer.cancel();
			timer = null;
		}
		// NetAdminCloseup runs only after startAutoSearch, so a second stop does not close the
		// service again.
		if (isStartSearch) {
			NetAdminCloseup();
		}
		isStartSearch = false;
	}
	
	public static interface NetAdminControllerDelegate {
		public void activeDevice(String mac,int result);
		public void FindServerNotifyFun(String strGroup, String strDeviceName,
				String strDeviceType, String strMac, String strLocalIP,
				int iLocalPort, int iLocalWebPort, int iNodeCount,
				int iNodeIndex, int iState, int iTCPPort, String strVersion,
				String strNetmask, String strGateway, String strDns,
				int iChannelCount, int iIsInit, int iReserve);
	}
}
