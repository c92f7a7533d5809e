/*
 * Coroutine body that sets ConfirmDeviceSerialActivity's alarm switch to a captured checked state
 * and then attaches the activity as its change listener.
 */
package app.ui;

import tw.norvatia.mcms.activity.ConfirmDeviceSerialActivity;

public final class AlarmSwitchCoroutine extends ve.h implements cf.p_2 {
    public final ConfirmDeviceSerialActivity activity;
    public final boolean isChecked;

    public AlarmSwitchCoroutine(ConfirmDeviceSerialActivity confirmDeviceSerialActivity, boolean z, te.c_2 continuation) {
        super(2, continuation);
        this.activity = confirmDeviceSerialActivity;
        this.isChecked = z;
    }

    /**
     * Builds a fresh copy with the same activity and state, bound to the given continuation.
     */
    @Override
    public final te.c_2 i(Object obj, te.c_2 continuation) {
        return new AlarmSwitchCoroutine(this.activity, this.isChecked, continuation);
    }

    /**
     * Makes that copy for the given scope and continuation, then runs its body at once with Unit.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        AlarmSwitchCoroutine alarmSwitchCoroutine = (AlarmSwitchCoroutine) i((kotlinx.coroutines.CoroutineScope) obj, (te.c_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        alarmSwitchCoroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        ConfirmDeviceSerialActivity activity = this.activity;
        // The state is set before the listener is attached, so the listener attached here does not
        // receive this change.
        activity.getBinding().switchAlarm.setChecked(this.isChecked);
        activity.getBinding().switchAlarm.setOnCheckedChangeListener(activity);
        return kotlin.Unit.INSTANCE;
    }
}
