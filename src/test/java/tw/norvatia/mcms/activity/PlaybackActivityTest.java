package tw.norvatia.mcms.activity;

import static start.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import app.player.PlayerControl;
import app.ui.MyHandler;

import com.mobile.opensdk.business.TDBasePlayerInfo;
import com.mobile.opensdk.business.TDPlayerManage;
import com.mobile.opensdk.sdk.TDOpenSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

import sdk.DeviceType2;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;
import tw.norvatia.mcms.objects.PreviewStatus;
import tw.norvatia.mcms.views.TDSurfaceView;

/** Playback of the recorder stand-ins' record files, opened from live view or with its extras. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {
    /** The local recorders' tests' start: the hosts, the README account signed in, no devices yet. */
    private final LocalRecorderTest recorders = new LocalRecorderTest();
    private final List<PlaybackActivity> opened = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        recorders.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // playback keeps its TD recorder logged on (live view logs it off when it opens playback)
        for (PlaybackActivity playback : opened) {
            if (playback.tdDdnsDevice != null) {
                TDOpenSDK.getInstance().destroyDDNSDevice(playback.tdDdnsDevice);
            }
        }
        recorders.tearDown();
    }

    /** Runs the main looper with its clock keeping pace, so the screens' delayed steps fall due. */

    private PlaybackActivity open(Intent intent) {
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        opened.add(playback);
        return playback;
    }

    /** Playback of a local recorder at that channel and time, with the extras live view gives. */
    private PlaybackActivity open(DeviceType2 sdk, String port, String password, int channel, long time) {
        DeviceSet set = new DeviceSet("1", "Shop NVR", sdk, "127.0.0.1", port, "admin", password, 4, "", "", false, "", "");
        return open(new Intent(app, PlaybackActivity.class).putExtra("deviceSet", set).putExtra("playbackPlayTime", time)
                .putExtra("playbackPlayChannel", channel).putExtra("previewStatus", new PreviewStatus(1, channel)));
    }

    private static long today(int hour) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        return time.getTimeInMillis();
    }

    private static boolean playing(PlaybackActivity playback) {
        return playback.playerView != null && ((PlayerControl) playback.playerView).isPlaying();
    }

    /** The shown alert's title, and its message after "|": the screen's handler and the base screen's each have one. */
    private static String alert(PlaybackActivity playback) {
        for (MyHandler handler : new MyHandler[]{playback.handler, ((AbstractActivity) playback).handler}) {
            if (handler.alertDialog.isShowing()) {
                TextView title = handler.alertDialog.findViewById(androidx.appcompat.R.id.alertTitle);
                TextView message = handler.alertDialog.findViewById(android.R.id.message);
                return title.getText() + "|" + message.getText();
            }
        }
        return "";
    }

    @Test
    public void timeSearchInLiveViewPlaysTheRecordFileAndTheTimeBarSeeks() throws Exception {
        PreViewActivity preview = LocalRecorderTest.liveView(app, "TD", 3000, "td123456", "1");
        waitFor(() -> preview.datePickerFragment != null && preview.players.size() == 1 && preview.players.valueAt(0).isPlaying());

        // the time search opens; its answer (the picker's OK) is yesterday 01:00, in a record file (channel 1, 00:00-06:00),
        // a time that stays in the past whenever the test runs
        preview.findViewById(R.id.iv_time_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        preview.onDateSet(today(1) - 24 * 3600 * 1000L);
        PlaybackActivity playback = open(shadowOf(preview).getNextStartedActivity());
        waitFor(() -> playing(playback) && playback.playInfoText.getText().length() > 0);

        assertTrue(playing(playback));
        assertEquals("Gate", playback.headerText.getText().toString());
        assertEquals(1, playback.timeBar.cursorTime.get(Calendar.HOUR_OF_DAY));
        assertTrue(playback.playInfoText.getText().toString(), playback.playInfoText.getText().toString().contains(" 01:"));

        // a drag of the time bar two hours on plays from there
        float twoHours = 2 * playback.timeBar.pixelsPerHour;
        playback.timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1, 0));
        playback.timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, -twoHours, 1, 0));
        playback.timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -twoHours, 1, 0));
        waitFor(() -> playing(playback) && playback.playInfoText.getText().toString().contains(" 03:"));
        assertTrue(playback.playInfoText.getText().toString(), playback.playInfoText.getText().toString().contains(" 03:"));

        // back returns to live view with the same recorder
        playback.findViewById(R.id.iv_go_back).performClick();
        Intent back = shadowOf(playback).getNextStartedActivity();
        assertEquals(PreViewActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(3000, Integer.parseInt(((DeviceSet) back.getParcelableExtra("deviceSet")).port));
    }

    @Test
    public void timeBarDragEndedByACancelStillSeeks() throws Exception {
        // yesterday 12:00, in the Hikvision recorder's record file (channel 1, 12:00-13:00)
        PlaybackActivity playback = open(DeviceType2.HIK, "8000", "hik12345", 1, today(12) - 24 * 3600 * 1000L);
        waitFor(() -> playing(playback) && playback.timeBar.enabled && playback.playInfoText.getText().length() > 0);

        // a drag half an hour on that the system takes over ends in a cancel, not a release
        float halfHour = playback.timeBar.pixelsPerHour / 2;
        playback.timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1, 0));
        playback.timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, -halfHour, 1, 0));
        playback.timeBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, -halfHour, 1, 0));
        waitFor(() -> !playback.busy && playing(playback) && playback.playInfoText.getText().toString().contains(" 12:3"));

        assertFalse("the screen stays busy", playback.busy);
        assertTrue(playback.playInfoText.getText().toString(), playback.playInfoText.getText().toString().contains(" 12:3"));
    }

    @Test
    public void timeWithoutRecordFileShowsTheMessage() throws Exception {
        // channel 3 of the TD recorder has no record file
        PlaybackActivity playback = open(DeviceType2.TD, "3000", "td123456", 3, today(1));
        String message = playback.getString(R.string.no_playback_file_in_time);
        waitFor(() -> alert(playback).contains(message));

        assertEquals(playback.getString(R.string.play_failed) + "|" + message, alert(playback));
        assertFalse(playing(playback));
    }

    @Test
    public void recorderEndingThePlayForTooManyPlaysOrAMissingFileShowsTheFailure() throws Exception {
        PlaybackActivity playback = open(DeviceType2.TD, "3000", "td123456", 1, today(1));
        waitFor(() -> playing(playback));
        TDBasePlayerInfo player = TDPlayerManage.getInstance().getPlayerInfo(((TDSurfaceView) playback.playerView).player.getPlayerId());
        String failure = playback.getString(R.string.play_failed) + "|" + playback.getString(R.string.playback_fail);

        // the SDK's events for too many plays (30) and for a missing file (57), unlike the play's end
        for (int event : new int[]{30, 57}) {
            player.sendMainMessage(event, "", 0);
            waitFor(() -> alert(playback).equals(failure));
            assertEquals("event " + event, failure, alert(playback));
            playback.handler.alertDialog.dismiss();
            ((AbstractActivity) playback).handler.alertDialog.dismiss();
        }
    }

    @Test
    public void speedStopsAtEachLimitWithItsMessage() throws Exception {
        PlaybackActivity playback = open(DeviceType2.HIK, "8000", "hik12345", 1, today(1));
        // the decoder shows the record's time once the stream reaches it
        waitFor(() -> playing(playback) && playback.playInfoText.getText().length() > 0);
        TextView speed = playback.findViewById(R.id.tv_play_speed);
        String label = playback.getString(R.string.current_play_speed);

        playback.findViewById(R.id.iv_fast).performClick();
        assertEquals(label + "2.0x", speed.getText().toString());
        pressUntilLimit(playback, R.id.iv_fast, 4, "16.0x", R.string.can_not_be_faster);
        pressUntilLimit(playback, R.id.iv_slow, 8, "0.125x", R.string.can_not_be_slower);
    }

    /** Presses a speed button that many times: the label then shows speed, the alert the limit's message. */
    private static void pressUntilLimit(PlaybackActivity playback, int button, int times, String speed, int limitMessage) {
        for (int i = 0; i < times; i++) {
            playback.findViewById(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        TextView label = playback.findViewById(R.id.tv_play_speed);
        assertEquals(playback.getString(R.string.current_play_speed) + speed, label.getText().toString());
        assertEquals(playback.getString(limitMessage) + "|", alert(playback));
    }

    @Test
    public void tdSpeedStopsAtFourTimesEachWay() throws Exception {
        PlaybackActivity playback = open(DeviceType2.TD, "3000", "td123456", 1, today(1));
        waitFor(() -> playing(playback));

        // the SDK plays at most 4x (and 1/4x): the label stops where the play does
        pressUntilLimit(playback, R.id.iv_fast, 3, "4.0x", R.string.can_not_be_faster);
        pressUntilLimit(playback, R.id.iv_slow, 5, "0.25x", R.string.can_not_be_slower);
    }

    @Test
    public void cloudRecordersSpeedStartsAgainFromNormalAtANewTime() throws Exception {
        DeviceSet demo = EzvizCloudDeviceTest.demoRecorder(new PreferenceStore(app).getString("serverSite"));
        PlaybackActivity playback = open(new Intent(app, PlaybackActivity.class).putExtra("deviceSet", demo).putExtra("playbackPlayTime", today(1))
                .putExtra("playbackPlayChannel", 1).putExtra("previewStatus", new PreviewStatus(1, 1)));
        waitFor(() -> playing(playback) && playback.timeBar.enabled);
        TextView speed = playback.findViewById(R.id.tv_play_speed);
        String label = playback.getString(R.string.current_play_speed);
        playback.findViewById(R.id.iv_fast).performClick();
        assertEquals(label + "2.0x", speed.getText().toString());

        // a new time plays at normal speed, and the next step is 2x again
        playback.onDateSet(today(2));
        waitFor(() -> playing(playback) && !playback.playPending);
        assertEquals(label + "1.0x", speed.getText().toString());
        playback.findViewById(R.id.iv_fast).performClick();
        assertEquals(label + "2.0x", speed.getText().toString());
    }

    @Test
    public void restrictedUserKeepsToTheTimeAndReturnsToSignIn() throws Exception {
        new PreferenceStore(app).put("accountIDTemp", "x");
        PlaybackActivity playback = open(DeviceType2.TD, "3000", "td123456", 1, today(1));
        waitFor(() -> playing(playback));

        playback.findViewById(R.id.iv_time_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(playback.getString(R.string.no_permission_to_do_operation), alert(playback).split("\\|")[0]);
        assertFalse(playback.timeBar.enabled);

        playback.findViewById(R.id.iv_go_back).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(playback).getNextStartedActivity().getComponent().getClassName());
    }
}
