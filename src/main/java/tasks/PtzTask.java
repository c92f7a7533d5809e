/*
 * Turns request.start into the EZ start or stop action, sends the command for the tile's own
 * device serial, and passes the outcome to the live view as a flag and a short message.
 */
package tasks;

import com.ez.network.BaseException;
import com.videogo.openapi.EZConstants;

import app.player.PlaybackOptions;
import model.PlaybackRequest;
import tw.norvatia.mcms.activity.PreViewActivity;
import tw.norvatia.mcms.views.HV_SurFaceView;

/**
 * Sends one EZ PTZ start or stop (request.start) for a HIK tile on a worker thread, and reports
 * the outcome to the live view.
 */
public final class PtzTask implements Runnable {
    public final int command;
    public final int speed;
    public final HV_SurFaceView view;
    public final PlaybackRequest request;
    public final PlaybackOptions listener;

    public PtzTask(int command, int speed, HV_SurFaceView view, PlaybackRequest request, PlaybackOptions listener) {
        this.command = command;
        this.speed = speed;
        this.view = view;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        EZConstants.EZPTZAction action = request.start ? EZConstants.EZPTZAction.EZPTZActionSTART
                : EZConstants.EZPTZAction.EZPTZActionSTOP;
        boolean success;
        String message;
        try {
            // A false return becomes the message "fail" and a true one "success"; the serial comes
            // from the tile, so the command reaches the device that tile plays.
            success = view.controlPtz(command, action, speed, view.deviceSerial);
            message = success ? "success" : "fail";
        } catch (BaseException e) {
            success = false;
            // An SDK exception counts as a failure, and its message joins the text and the code,
            // e.g. "timeout code:12".
            message = e.getMessage() + " code:" + e.getErrorCode();
        }
        // The listener may be null, but when set it must be the PreViewActivity, since it is cast
        // to one.
        if (listener != null) {
            ((PreViewActivity) listener).onPtzCommandResult(request, success, message);
        }
    }
}
