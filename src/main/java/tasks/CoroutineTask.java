package tasks;

import tw.norvatia.mcms.activity.ConfirmDeviceSerialActivity;

/**
 * Coroutine bodies launched by ConfirmDeviceSerialActivity, chosen by mode. Mode 2 runs after a
 * SetDeviceAlert reply, accepted or not: it enables the alarm switch again, which the activity
 * disabled while the request was outstanding.
 */
public final class CoroutineTask extends ve.h implements cf.p_2 {
    public final ConfirmDeviceSerialActivity activity;
    public final int mode;

    public CoroutineTask(ConfirmDeviceSerialActivity activity, te.c_2 continuation, int mode) {
        super(2, continuation);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final te.c_2 i(Object obj, te.c_2 continuation) {
        return new CoroutineTask(this.activity, continuation, this.mode);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        CoroutineTask task = (CoroutineTask) i((kotlinx.coroutines.CoroutineScope) obj, (te.c_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        if (this.mode == 2) {
            this.activity.getBinding().switchAlarm.setEnabled(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
