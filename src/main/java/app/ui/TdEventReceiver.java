/*
 * Turns TD logon broadcasts into login progress for the view. An online event starts the channel
 * status request, and any other event moves on to the remaining SDK types or reports failure.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mobile.opensdk.sdk.bean.TDConstants;

import logging.AppLog;
import app.logging.UtilityHub;
import sdk.DeviceType2;

import tw.norvatia.mcms.activity.AbstractPreView;

public final class TdEventReceiver extends BroadcastReceiver {

    public final AbstractPreView view;

    public TdEventReceiver(AbstractPreView view) {
        this.view = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing event extra yields -1, which the range check below ignores.
        int eventID = intent.getIntExtra("event", -1);
        String deviceId = intent.getStringExtra("deviceId");
        String message = "tdBroadcastReceiver eventId:" + eventID + " deviceId:" + deviceId;
        UtilityHub hub = AppLog.logger;
        UtilityHub.logDebug("AbstractPreView", message);
        // Only event ids from 0 to 8 are acted on.
        if (eventID >= 0 && eventID <= 8) {
            if (eventID == TDConstants.TDDeviceLogonStatus.TDDeviceLogonOnline.getValue()) {
                this.view.deviceSet.sdkType = DeviceType2.TD;
                this.view.requestChannelsStatus();
            } else if (!this.view.remainingDevices.isEmpty()) {
                // This fallback always passes retry as false.
                this.view.tryLoginDevices(this.view.remainingDevices, false);
            } else {
                // P2P devices keep their type; in both cases the failure is reported with the
                // event id.
                if (!this.view.deviceSet.isP2P) {
                    this.view.deviceSet.sdkType = DeviceType2.UNKNOWN;
                }
                this.view.handleLoginResult("code:" + eventID, false);
            }
        }
    }
}
