package com.mobile.opensdk.business;

import static org.junit.Assert.assertNull;

import com.mobile.wiget.BusinessController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The SDK's native libraries do not exist here; instrumenting its business package makes
// Robolectric turn BusinessController's System.loadLibrary calls into no-ops.
@Config(application = android.app.Application.class, instrumentedPackages = "com.mobile.wiget")
public class TDOpenSDKManageTest {

    @Test
    public void createDeviceIsRefusedWhileTheApiIsNotEnabled() {
        String deviceId = "1234567890123456789012";
        // the application of an earlier test in this sandbox may have enabled it
        BusinessController.getInstance().setUseApiEnable(false);

        assertNull(TDOpenSDKManage.getInstance().createDevice(deviceId, "admin", "secret"));
        assertNull(TDDeviceManage.getInstance().getDeviceInfoByDeviceId(deviceId));
    }
}
