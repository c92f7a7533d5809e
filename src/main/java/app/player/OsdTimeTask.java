/*
 * Timer task whose run method does one of two jobs, chosen by type. Type 0 reads the current
 * on-screen time from an HV_SurFaceView, either from its P2P player or from the local Player's
 * system time, and passes it, possibly null, to the view's PlaybackActivity through seekToTime.
 * Any other type submits a CloseTask for a TaskOwner to TaskExecutor.
 */
package app.player;

import java.util.Calendar;
import java.util.TimerTask;

import org.MediaPlayer.PlayM4.Player;

import app.callbacks.PlaybackCallback;
import app.executor.TaskExecutor;
import app.tasks.CloseTask;
import app.tasks.TaskOwner;
import tw.norvatia.mcms.activity.PlaybackActivity;
import tw.norvatia.mcms.views.HV_SurFaceView;

public final class OsdTimeTask extends TimerTask {

    public final int type;
    public final Object target;

    @Override
    public void run() {
        switch (type) {
            case 0: {
                HV_SurFaceView HV_SurFaceView = (HV_SurFaceView) target;
                // Only report a time while a local playback is open or the P2P player is in use.
                if ((HV_SurFaceView.playbackId < 0 || HV_SurFaceView.loginId < 0) && !HV_SurFaceView.isP2P) {
                    return;
                }
                PlaybackCallback callback = HV_SurFaceView.playbackCallback;
                Calendar oSDTime;
                // With no callback there is no one to report to, so the time is not read at all; a
                // non-null callback must be a PlaybackActivity or the cast throws.
                if (callback != null) {
                    if (HV_SurFaceView.isP2P) {
                        oSDTime = HV_SurFaceView.ezPlayer.getOSDTime();
                    } else {
                        // All fields are zeroed first, so a year still 0 after getSystemTime means
                        // the player filled nothing, and the null time is passed on to seekToTime.
                        Player.MPSystemTime mPSystemTime = HV_SurFaceView.mpSystemTime;
                        mPSystemTime.year = 0;
                        mPSystemTime.month = 0;
                        mPSystemTime.day = 0;
                        mPSystemTime.hour = 0;
                        mPSystemTime.min = 0;
                        mPSystemTime.sec = 0;
                        HV_SurFaceView.player.getSystemTime(HV_SurFaceView.playPort, mPSystemTime);
                        int i = HV_SurFaceView.mpSystemTime.year;
                        if (i == 0) {
                            oSDTime = null;
                        } else {
                            // Calendar months are zero-based, so the player's month is lowered by
                            // one: month 3 with day 14 becomes Calendar.MARCH, that is 2, with day
                            // 14.
                            HV_SurFaceView.gregorianCalendar.set(i, HV_SurFaceView.mpSystemTime.month - 1,
                                    HV_SurFaceView.mpSystemTime.day, HV_SurFaceView.mpSystemTime.hour,
                                    HV_SurFaceView.mpSystemTime.min, HV_SurFaceView.mpSystemTime.sec);
                            // The view's shared calendar object is reused and passed on, so the
                            // callback gets the same instance on every tick.
                            oSDTime = HV_SurFaceView.gregorianCalendar;
                        }
                    }
                    ((PlaybackActivity) callback).seekToTime(oSDTime);
                }
                return;
            }
            default:
                 {
                    TaskOwner taskOwner = (TaskOwner) target;
                    TaskExecutor.execute(new CloseTask(taskOwner, 1));
                }
        }
    }

    public OsdTimeTask(int type, Object target) {

        this.type = type;
        this.target = target;
    }
}
