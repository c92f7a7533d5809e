/*
 * Each test registers a receiver that collects the event extra of the SDK's device-message
 * broadcast, then creates a DDNS device against a local recorder and polls until the expected
 * event arrives. One test checks an online logon that reports the recorder's firmware as the
 * kernel version. Another checks a wrong password, which ends offline with the password reason,
 * and the last checks a channel-status reply that is sized by the recorder even when a larger
 * count is stored. After each test the device is destroyed so it does not carry into the next one.
 */
package com.mobile.opensdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.mobile.opensdk.business.TDDeviceManage;
import com.mobile.opensdk.sdk.bean.TDConstants.TDDeviceLogonStatus;
import com.mobile.opensdk.sdk.bean.TDConstants.TDMessageCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import common.InitTask;
import recorder.Recorders;

/**
 * The TD SDK's own DDNS logon driver, started as the app starts it (InitTask 6, then
 * createDDNSDevice as DeviceLoginTask calls it), against the data file's TD recorder: the device
 * messages it broadcasts are what the app's TdEventReceiver reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TDDDNSDeviceLogonTest {

    /**
     * The receiver fills this on the main looper and awaitEvent reads it, with -1 marking a
     * broadcast that had no event extra.
     */
    private final List<Integer> events = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            events.add(intent.getIntExtra("event", -1));
        }
    };
    private Recorders.Recorder recorder;
    private TDDDNSDevice device;

    @Before
    public void startSdk() {
        Recorders.reset();
        recorder = Recorders.at("td", "127.0.0.1", 3000);
        Application app = RuntimeEnvironment.getApplication();
        // Registering before the SDK starts means no logon event can be missed.
        ContextCompat.registerReceiver(app, receiver, new IntentFilter("tiandy.intent.action.DEVICE_MESSAGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        new InitTask(6, app).run();
    }

    @After
    public void destroyDevice() {
        // The device stays null when a test fails before creating it.
        if (device != null) {
            TDOpenSDK.getInstance().destroyDDNSDevice(device);
        }
    }

    @Test
    public void logsOnWithTheRecordersAccount() {
        // Keeping the device in the field lets destroyDevice release it even if an assertion below
        // fails.
        device = TDOpenSDK.getInstance().createDDNSDevice(recorder.address, recorder.port, recorder.user, recorder.password);

        awaitEvent(TDDeviceLogonStatus.TDDeviceLogonOnline.getValue());
        assertEquals(TDDeviceLogonStatus.TDDeviceLogonOnline.getValue(), device.getDeviceLogonStatus());
        // the host info the logon brought is what the system-info screen reads
        String[] kernelVersion = new String[1];
        // The assert after this relies on the callback answering before getKernelVersion returns.
        // The one-element array lets the anonymous class write the result.
        device.getKernelVersion(new TDSDKListener.TDGetDeviceKernelVersionCallBack() {
            @Override
            public void onSuccess(String version) {
                kernelVersion[0] = version;
            }

            @Override
            public void onError(int code) {
            }
        });
        assertEquals(recorder.firmware, kernelVersion[0]);
    }

    @Test
    public void wrongPasswordReportsThePasswordError() {
        // Prefixing "not-" gives a password that always differs from the recorder's.
        device = TDOpenSDK.getInstance().createDDNSDevice(recorder.address, recorder.port, recorder.user, "not-" + recorder.password);

        awaitEvent(TDDeviceLogonStatus.TDDeviceLogonPwdError.getValue());
        assertEquals(TDMessageCode.TD_DEVICE_LOGON_FAILED_PASSWORD.getValue(), device.getDeviceLogonFailedReason());
        assertEquals(TDDeviceLogonStatus.TDDeviceLogonOffline.getValue(), device.getDeviceLogonStatus());
        // The first event broadcast is the offline status, ahead of the password error awaited
        // above.
        assertEquals(TDDeviceLogonStatus.TDDeviceLogonOffline.getValue(), (int) events.get(0));
    }

    @Test
    public void channelStatusKeepsToTheRecordersChannelsWhenTheKnownCountIsLarger() {
        device = TDOpenSDK.getInstance().createDDNSDevice(recorder.address, recorder.port, recorder.user, recorder.password);
        awaitEvent(TDDeviceLogonStatus.TDDeviceLogonOnline.getValue());
        // a stored channel count larger than the status array the recorder sends back
        TDDeviceManage.getInstance().getDeviceInfo(device.getDeviceId()).setiChannelCount(recorder.channels.size() + 2);

        List<Object> answers = new ArrayList<>();
        device.getChannelsStatus(new TDSDKListener.TDGetChannelsStatusCallback() {
            @Override
            public void onError(int code) {
                answers.add("error " + code);
            }

            @Override
            public void onSuccess(List statuses) {
                answers.add(statuses);
            }
        });
        shadowOf(Looper.getMainLooper()).idle(); // the reply comes on the main looper

        // Exactly one callback must come, and it must be a list rather than an error. On failure
        // the message shows any error string that arrived.
        assertEquals(1, answers.size());
        assertTrue(answers.toString(), answers.get(0) instanceof List);
        assertEquals(recorder.channels.size(), ((List<?>) answers.get(0)).size());
    }

    /** The logon runs on the SDK's own threads; its events come on the main looper. */
    private void awaitEvent(int event) {
        // Waits up to 10 s, polling every 50 ms, and each idle delivers queued broadcasts to the
        // receiver.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!events.contains(event) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
        // On a timeout, the message lists the events that did arrive.
        assertTrue("device events " + events + " lack " + event, events.contains(event));
    }
}
