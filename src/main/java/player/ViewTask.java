package player;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.player.PlayerControl;
import logging.AppLog;

import org.MediaPlayer.PlayM4.Player;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.PreViewActivity;
import tw.norvatia.mcms.views.HV_SurFaceView;

/**
 * View work of a player tile. Made with a boolean, it shows the stream the selected tile plays on
 * the live view's HQ/LQ button (on the UI thread). Made with a kind: 0 clears the no-video image,
 * 3 (no signal) and 4 (live view failed) show it, both on the UI thread; 1 takes a HIK snapshot
 * and 6 starts EZ playback, both on a worker thread.
 */
public final class ViewTask implements Runnable {
    public final View view;
    public final int kind;
    public final boolean mainStream;

    public ViewTask(View view, boolean mainStream) {
        this.view = view;
        this.kind = -1;
        this.mainStream = mainStream;
    }

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
        this.mainStream = false;
    }

    @Override
    public void run() {
        switch (kind) {
            case -1: {
                Context context = view.getContext();
                if (context instanceof PreViewActivity && ((PlayerControl) view).isSelected()) {
                    PreViewActivity activity = (PreViewActivity) context;
                    activity.highQuality = mainStream;
                    ImageView qualityButton = activity.findViewById(R.id.btn_quality_change);
                    if (qualityButton != null) {
                        qualityButton.setImageResource(mainStream ? R.drawable.ic_hq_style : R.drawable.ic_lq_style);
                    }
                }
                return;
            }
            case 0:
                view.setBackground(null);
                return;
            case 1:
                capture((HV_SurFaceView) view);
                return;
            case 3:
            case 4:
                view.setBackgroundResource(R.drawable.novideo);
                return;
            case 6: {
                HV_SurFaceView tile = (HV_SurFaceView) view;
                if (!tile.ezPlayer.startPlayback(tile.startCalendar, tile.endCalendar)) {
                    AppLog.error("norvatia HV_SurFaceView", "EZ startPlayback fail.");
                }
                return;
            }
            default:
        }
    }

    /** Saves the current frame as a JPEG named by the tile into its media folder. */
    private static void capture(HV_SurFaceView tile) {
        File file = new File(tile.mediaDir, tile.generateFileName() + ".jpg");
        boolean saved = false;
        if (tile.isP2P) {
            saved = tile.ezPlayer != null && tile.ezPlayer.capturePicture(file.getAbsolutePath()) == 0;
        } else {
            byte[] buffer = new byte[2 * 1024 * 1024];
            Player.MPInteger size = new Player.MPInteger();
            if (tile.player.getJPEG(tile.playPort, buffer, buffer.length, size)) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(buffer, 0, size.value);
                    saved = true;
                } catch (IOException e) {
                    AppLog.error("norvatia HV_SurFaceView", "save snapshot fail. " + e.getMessage());
                }
            }
        }
        tile.activity.showTitleResource(saved ? R.string.screenshot_success : R.string.screenshot_fail);
        tile.canCapture = true;
    }
}
