/*
 * Checks that TDDeviceInfo.MessageNotify routes each reply by its handle. Two requests are
 * pending: the version request under 8 and the channel count under 7. A reply on handle 99 reaches
 * neither of them. An empty reply on 8 fails only the version request with the HTTPS request error
 * and resets its handle to -1, while handle 7 and its callback stay as they were.
 */
package com.mobile.tdp2psdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The SDK's native libraries do not exist here; instrumenting its business package makes
// Robolectric turn BusinessController's System.loadLibrary calls into no-ops.
@Config(application = android.app.Application.class, instrumentedPackages = "com.mobile.wiget")
public class TDDeviceInfoMessageNotifyTest {

    /** Records what a version request was told. */
    private static class VersionCallback implements TDSDKListener.TDGetDeviceWgVersionCallBack {
        /**
         * Both fields stay null until a callback runs, so "never called" can be told apart from
         * any value.
         */
        Integer error;
        String version;

        @Override
        public void onError(int code) {
            error = code;
        }

        @Override
        public void onSuccess(String value) {
            version = value;
        }
    }

    /**
     * Records the channel-count request in the same way, with the count boxed so that null means
     * no answer.
     */
    private static class ChannelNumCallback implements TDSDKListener.TDGetChannelNumCallback {
        Integer error;
        Integer count;

        @Override
        public void onError(int code) {
            error = code;
        }

        @Override
        public void onSuccess(int value) {
            count = value;
        }
    }

    @Test
    public void replyGoesToTheRequestWithItsHandleAndClearsIt() {
        TDDeviceInfo device = new TDDeviceInfo();
        VersionCallback version = new VersionCallback();
        ChannelNumCallback channels = new ChannelNumCallback();
        device.setGetDeviceWgVersionCallBack(version);
        device.setGetWgVersionFd(8);
        device.setGetChannelNumCallback(channels);
        device.setGetChannelNumFd(7);

        // A well-formed reply is still dropped when no pending request has its handle.
        device.MessageNotify(99, "{\"ret\":0}", 9, 0);
        assertNull(version.error);
        assertNull(channels.error);

        // An empty body on the version handle counts as a failed request.
        device.MessageNotify(8, "", 0, 0);

        assertEquals(Integer.valueOf(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue()), version.error);
        assertNull(version.version);
        assertEquals(-1, device.getGetWgVersionFd());
        // the other pending request is untouched
        assertNull(channels.error);
        assertNull(channels.count);
        assertEquals(7, device.getGetChannelNumFd());
    }
}
