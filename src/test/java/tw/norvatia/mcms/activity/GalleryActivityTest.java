/*
 * Drives the gallery screen under Robolectric, using JPEG files the test writes into the app's
 * external "media" folder. capture() writes three files with rising modification times. open()
 * builds GalleryActivity and waits until its adapter count and its empty-state label both match
 * the expected number. Each test then acts through the grid, the viewer dialog and the confirm
 * dialogs, and checks the result against the grid and the folder on disk. names() reads the file
 * names back by rendering each adapter cell, so the order checks see what the grid shows.
 */
package tw.norvatia.mcms.activity;

import static start.Host.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cloud.CloudServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import recorder.Recorders;

import start.Host;

import tw.norvatia.ICMS.R;

/**
 * The gallery: the captures in the app's "media" folder, newest first, the viewer with its
 * overlay (file name, next, delete, share, back) and the multi-delete, through the screen's own controls.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /** Capture names as the live view writes them, oldest first. */
    private static final String[] CAPTURES = {"250101_080000_CH1.jpg", "250101_090000_CH2.jpg", "250101_100000_CH3.jpg"};

    private Application app;
    /**
     * Looked up in setUp for each test; capture() writes here and the deletion checks read this
     * folder back.
     */
    private File media;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.start(app);
        // Resolved after Host.start, from the same application the activity later runs in.
        media = app.getExternalFilesDir("media");
    }

    @After
    public void tearDown() {
        CloudServer.stop();
    }

    private void capture() throws Exception {
        // Starting one minute back and adding 1000 ms before each write dates the files 59 s, 58 s
        // and 57 s ago, so CAPTURES[2] is the newest and a newest-first list reads CAPTURES[2],
        // [1], [0].
        long time = System.currentTimeMillis() - 60000;
        for (String name : CAPTURES) {
            File file = new File(media, name);
            // Every file gets the same picture bytes, so the tests can tell the files apart only
            // by name and time.
            Files.write(file.toPath(), Recorders.jpeg(0x3366cc));
            file.setLastModified(time += 1000);
        }
    }

    private GalleryActivity open(int expected) throws Exception {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The listing arrives asynchronously, so this polls until both conditions hold; for
        // example, open(3) returns only once three items are listed and the no-capture label is
        // GONE, while open(0) needs that label VISIBLE.
        waitFor(() -> activity.galleryAdapter.getCount() == expected
                && activity.getBinding().tvNoScreenCapture.getVisibility() == (expected == 0 ? View.VISIBLE : View.GONE));
        return activity;
    }

    private static List<String> names(GalleryActivity activity) {
        // Builds a fresh cell for each position with getView(i, null, grid), so the result does
        // not depend on which cells the grid has laid out.
        GridView grid = activity.findViewById(R.id.grid_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) cell.findViewById(R.id.tv_file_name)).getText().toString());
        }
        return names;
    }

    private static void tapItem(GalleryActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.grid_view);
        // Passes the position as both position and id, then idles the main looper so any dialog
        // the click posts is already showing when the caller looks for it.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static String shownName(AlertDialog viewer) {
        return ((TextView) viewer.findViewById(R.id.tv_file_name)).getText().toString();
    }

    /** A quick leftward swipe over the viewer's image. */
    private static void swipeLeft(View image) {
        // All three events share one down time; the finger moves from x=600 through 400 to 200 at
        // y=300 within 20 ms of event time. Idling afterwards lets the viewer apply the move
        // before the caller reads it.
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400, 300, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 300, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void emptyGalleryShowsNoScreenCapture() throws Exception {
        GalleryActivity activity = open(0);
        // open(0) has already waited for the label to be visible; this checks the label's text.
        assertEquals(app.getString(R.string.no_screen_capture), activity.getBinding().tvNoScreenCapture.getText().toString());
    }

    @Test
    public void listsCapturesNewestFirstAndOpensOneInTheViewer() throws Exception {
        capture();
        GalleryActivity activity = open(3);
        assertEquals(List.of(CAPTURES[2], CAPTURES[1], CAPTURES[0]), names(activity));
        // each cell shows its picture
        GridView grid = activity.findViewById(R.id.grid_view);
        // The cell pictures can arrive after the names, so this waits for three laid-out children
        // and a drawable in the last of them.
        waitFor(() -> grid.getChildCount() == 3 && ((ImageView) grid.getChildAt(2).findViewById(R.id.iv_image)).getDrawable() != null);

        // Position 1 is the middle capture; the swipe below moves the viewer on to CAPTURES[0],
        // the oldest.
        tapItem(activity, 1);
        AlertDialog viewer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals(CAPTURES[1], shownName(viewer));
        // The touch events go to the view held inside the viewer dialog, not to the dialog itself.
        swipeLeft(activity.viewer.dialogHost.viewer);
        assertEquals(CAPTURES[0], shownName(viewer));

        // delete the shown one after its confirm: the viewer moves to the one before it
        viewer.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that the deletion, the list refresh and the viewer update all run before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertFalse(new File(media, CAPTURES[0]).exists());
        assertEquals(List.of(CAPTURES[2], CAPTURES[1]), names(activity));
        // The deleted capture was the last in the list, so the viewer shows the one before it.
        assertEquals(CAPTURES[1], shownName(viewer));

        viewer.findViewById(R.id.iv_go_back).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(viewer.isShowing());
    }

    @Test
    public void shareHandsTheShownPictureToAChooserThroughTheFileProvider() throws Exception {
        capture();
        GalleryActivity activity = open(3);
        // Position 0 is the newest capture, CAPTURES[2].
        tapItem(activity, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();

        // The share button starts a chooser; the ACTION_SEND intent it offers is read from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, not a file path.
        assertEquals("tw.norvatia.ICMS.provider", stream.getAuthority());
        // the provider serves the newest capture, the one shown
        try (Cursor file = app.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(CAPTURES[2], file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The size is compared with the file on disk, so the provider must serve that file's
            // full length.
            assertEquals(new File(media, CAPTURES[2]).length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void multiDeleteRemovesTheSelectedPicturesAfterTheConfirmAndLeavesTheRest() throws Exception {
        capture();
        GalleryActivity activity = open(3);
        // The same control enters selection mode on its first press and asks to delete the
        // selection on its second.
        View delete = activity.findViewById(R.id.iv_delete);
        delete.performClick();
        // Positions 0 and 2 are CAPTURES[2] and CAPTURES[0], which leaves the middle capture
        // unselected.
        tapItem(activity, 0);
        tapItem(activity, 2);
        delete.performClick();

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(CAPTURES[1]), names(activity));
        // The folder itself must hold only the survivor, not just the list.
        assertArrayEquals(new String[]{CAPTURES[1]}, media.list());
        // A cleared selected state shows that selection mode ended after the delete.
        assertFalse(delete.isSelected());
    }

}
