package com.mobile.opensdk.business;

import android.content.Context;

import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.TDEnumeration;
import com.mobile.tdddnssdk.TDDDNSDeviceInfo;
import com.mobile.tdp2psdk.TDDeviceInfo;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.util.L;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry of devices by id, and their logon driver. It listens on BusinessController's
 * logon slot and hands each device event (logon ok or failed, disconnected, ...) to the device
 * whose logon handle it carries. Devices log on when created and again on each logon pass
 * (setThreadLoopType(2), after the token check or the SIP registration succeeds, and when the
 * network comes back); they log off when the network, the SIP server or the token goes.
 */
public class TDDeviceManage implements BusinessController.MainNotifyListener {

    /** Loop type that asks for a logon pass over every device. */
    public static final int THREAD_LOOP_LOGON = 2;

    private static TDDeviceManage instance;

    private final Map<String, TDDeviceBaseInfo> devices = new LinkedHashMap<>();
    private Context context;
    private int threadLoopType;

    public static synchronized TDDeviceManage getInstance() {
        if (instance == null) {
            instance = new TDDeviceManage();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Registers the logon slot; called once the SDK is initialised. */
    public void startUp() {
        BusinessController controller = BusinessController.getInstance();
        if (controller != null) {
            controller.setMainNotifyListenerFromLogonController(this);
        }
    }

    public void setThreadLoopType(int type) {
        threadLoopType = type;
        if (type == THREAD_LOOP_LOGON) {
            logonAllDevice();
        }
    }

    @Override
    public void MainNotifyFun(int fd, int event, String data, int len, Object user) {
        if (fd == -1) {
            return;
        }
        for (TDDeviceBaseInfo device : snapshot()) {
            if (device.getLogonFd() == fd) {
                device.sendMainMessage(event, data, len);
                return;
            }
        }
    }

    public synchronized TDDeviceBaseInfo getDeviceInfo(String deviceId) {
        return deviceId == null ? null : devices.get(deviceId);
    }

    public TDDeviceBaseInfo getDeviceInfoByDeviceId(String deviceId) {
        return getDeviceInfo(deviceId);
    }

    public int getLogonFdByDeviceId(String deviceId) {
        TDDeviceBaseInfo device = getDeviceInfo(deviceId);
        return device == null ? -1 : device.getLogonFd();
    }

    /**
     * A P2P device is known by its 22-digit id, which is also its product id for the logon.
     * The same id twice gives the device already made.
     */
    public TDDeviceBaseInfo sdkCreateP2PDevice(String serverId, String productId, String deviceId, String username, String password) {
        TDDeviceBaseInfo device = getDeviceInfo(deviceId);
        if (device != null) {
            return device;
        }
        device = new TDDeviceInfo();
        device.setDeviceId(deviceId);
        device.setProductId(productId == null || productId.isEmpty() ? deviceId : productId);
        device.setServerId(serverId);
        device.setiAddType(TDEnumeration.ConnType.P2P.getValue());
        return register(device, username, password);
    }

    /** A DDNS device is known by "address:port" unless an id is given. */
    public TDDeviceBaseInfo sdkCreateDDNSDevice(String deviceId, String address, int port, String username, String password, boolean lowStream) {
        String id = deviceId == null || deviceId.isEmpty() ? address + ":" + port : deviceId;
        TDDeviceBaseInfo device = getDeviceInfo(id);
        if (device != null) {
            return device;
        }
        TDDDNSDeviceInfo ddns = new TDDDNSDeviceInfo(address, port);
        ddns.setDeviceId(id);
        ddns.setiAddType(TDEnumeration.ConnType.DDNS.getValue());
        ddns.setiSubConnType(TDEnumeration.SubConnTypeEnum.DOMAIN.getValue());
        return register(ddns, username, password);
    }

    /** No device class serves the multi-server connection here, so none is made. */
    public TDDeviceBaseInfo sdkCreateMSDevice(String deviceId, String productId, String deviceSupId, String clientSupId, String clientSupIp, int clientSupPort, int talkChannelCount, int ipcType) {
        L.e("sdkCreateMSDevice: MS devices are not supported");
        return null;
    }

    private TDDeviceBaseInfo register(TDDeviceBaseInfo device, String username, String password) {
        device.setUsername(username);
        device.setPassword(password);
        device.setContext(context);
        synchronized (this) {
            devices.put(device.getDeviceId(), device);
        }
        device.logonDevice();
        return device;
    }

    public void destroyDevice(String deviceId) {
        TDDeviceBaseInfo device;
        synchronized (this) {
            device = devices.remove(deviceId);
        }
        if (device != null) {
            device.logoffDevice();
            device.destroy();
        }
    }

    public void logonAllDevice() {
        for (TDDeviceBaseInfo device : snapshot()) {
            device.logonDevice();
        }
    }

    public void logoffAllDevice() {
        for (TDDeviceBaseInfo device : snapshot()) {
            device.logoffDevice();
        }
    }

    public void logoffAllP2PDevice() {
        logoffP2PDevice();
    }

    public void logoffP2PDevice() {
        for (TDDeviceBaseInfo device : snapshot()) {
            if (device.getiAddType() == TDEnumeration.ConnType.P2P.getValue()) {
                device.logoffDevice();
            }
        }
    }

    public void logoffDeviceByServerId(String serverId) {
        for (TDDeviceBaseInfo device : snapshot()) {
            if (serverId != null && serverId.equals(device.getServerId())) {
                device.logoffDevice();
            }
        }
    }

    private synchronized List<TDDeviceBaseInfo> snapshot() {
        return new ArrayList<>(devices.values());
    }
}
