package androidx.appcompat.app;

import com.videogo.openapi.EZConstants;

import tw.norvatia.mcms.views.HV_SurFaceView;

/**
 * A task by kind. 6: an EZ HIK tile starts its live view, on the main stream for the balanced
 * level and on the sub stream otherwise. Other kinds (handed in by library code) do nothing here.
 */
public final class o_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public o_2(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((HV_SurFaceView) owner).startEzRealPlay(arg == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED ? 0 : 1);
        }
    }
}
