package f8;

import tw.norvatia.mcms.activity.DeviceInfoActivity;

/**
 * Work posted to the UI thread, chosen by mode. Mode 5: after a refresh login succeeded,
 * DeviceInfoActivity stays open and its camera count field shows the count the device reported.
 */
public final class ActionRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public ActionRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        if (mode == 5) {
            DeviceInfoActivity activity = (DeviceInfoActivity) target;
            if (activity.cameraNumEdit != null) {
                activity.cameraNumEdit.setText(String.valueOf(activity.deviceSet2.channelNum));
            }
        }
    }
}
