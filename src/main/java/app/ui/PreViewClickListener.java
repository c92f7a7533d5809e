package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.otaliastudios.zoom.ZoomLayout;

import java.util.ArrayList;

import debug.DebugLog;
import helpers.NetStringDecoder;
import logging.AppLog;
import app.player.ChannelChooserDialog;
import app.player.PlayerControl;
import app.util.AppUtils;
import common.SplitButtonGroup;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.DeviceSystemInfoActivity;
import tw.norvatia.mcms.activity.PreViewActivity;

/**
 * Global click listener for PreViewActivity.
 *
 * <p><b>Types:</b>
 * <ul>
 *   <li>{@code 0}: Grid split button click (1ch / 4ch / 9ch / 16ch) — controls channel layout.</li>
 *   <li>any other value: Sub-function panel click (Control / Others actions like PTZ, Quality, Sound, Mic, SysInfo).</li>
 * </ul>
 */
public final class PreViewClickListener implements View.OnClickListener {

    /** Click event type discriminator — see class Javadoc for mapping. */
    public final int type;

    public final PreViewActivity activity;

    /**
     * @param activity the host activity
     * @param type     0 = channel split button, otherwise sub-function panel
     */
    public PreViewClickListener(PreViewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // act and activity are the same instance; the method reads through both names, so a change
        // to one applies to the other.
        final PreViewActivity act = activity;

        // Only 0 has its own branch. Every other type value, whatever it is, takes the
        // sub-function branch.
        switch (type) {
            // -------------------------------------------------------------------
            // CASE 0: Channel split button click (1ch / 4ch / 9ch / 16ch)
            // Highlights the selected split, updates act.splitCount, triggers preview
            // -------------------------------------------------------------------
            case 0: {
                // Don't allow grid change while a sub-function panel is open
                if (act.subFunctionsView == null || act.subFunctionsView.getVisibility() != View.VISIBLE) {
                    // Deselect all channel buttons first
                    final ViewGroup constChannelSelect = act.findViewById(R.id.const_channel_select);
                    // Every child of const_channel_select is cleared before anything is selected.
                    // When the tag is not 1, 4, 9 or 16, no split button is left highlighted after
                    // this loop.
                    for (int i = 0; i < constChannelSelect.getChildCount(); i++) {
                        constChannelSelect.getChildAt(i).setSelected(false);
                    }

                    // Read which channel count button was clicked (stored in view's Tag)
                    final int channel;
                    // The tag must be a boxed Integer. A tag of any other type, such as the String
                    // "4", becomes -1 and the click does nothing further.
                    if (v.getTag() instanceof Integer) {
                        channel = (int) v.getTag();
                    } else {
                        channel = -1;
                    }

                    // Only these four counts are accepted. The view ids are looked up by a name
                    // built from the count, so 9 looks up "btn_9ch" and "tv_9ch".
                    if (channel == 1 || channel == 4 || channel == 9 || channel == 16) {
                        final View btn_channel_select = act.findViewById(NetStringDecoder.resourceId(act, "btn_" + channel + "ch"));
                        final View tv_channel_select = act.findViewById(NetStringDecoder.resourceId(act, "tv_" + channel + "ch"));
                        // The button and its text label are selected together as one group.
                        final SplitButtonGroup spliteButtons = new SplitButtonGroup(new View[]{btn_channel_select, tv_channel_select});
                        spliteButtons.select(true);

                        // Only rebuild grid if the split count actually changed
                        if (act.splitCount != channel) {
                            // splitCount and previousSplit are both set before startPreview()
                            // runs, so the new values are in place when the grid is rebuilt. A
                            // click on the split that is already current only re-highlights it.
                            act.splitCount = channel;
                            AppLog.info("PreViewActivity", "split button click current_windows:" + act.splitCount);

                            // Reset the previous split
                            act.previousSplit = -1;
                            // Rebuild the grid for the new split count
                            act.startPreview();
                        }
                    }
                }

            }
            break;
            // -------------------------------------------------------------------
            // Other types: Sub-function panel clicks (PTZ / Quality / Channel / Sound / Mic / SysInfo)
            // Dispatched based on which sub-function panel is currently active (Control vs Others)
            // -------------------------------------------------------------------
            default: {

                // Only process if a sub-function panel is currently open (has a tag identifying it)
                if (act.subFunctionsView.getTag() != null) {
                    // The tag text is compared against the control and others strings read from
                    // resources. A panel tagged with any other text makes the click do nothing.
                    // This branch reads subFunctionsView without the null check used in case 0, so
                    // that view must exist whenever a non-zero listener fires.
                    final String subFunction = act.subFunctionsView.getTag().toString();
                    // Currently selected channel's player
                    final PlayerControl pvm = act.players.get(act.currentChannel);

                    // Log which sub-function panel was clicked for debugging
                    AppLog.utilityHub.logDebug("PreViewActivity", "subFunctionListener:" + subFunction);

                    // Prepare analytics event data for each action (item_list_name, item_id, etc.)
                    final Bundle mFirebaseBundle = new Bundle();
                    // A fresh pair of Bundles is made on every click. Each branch fills in its own
                    // keys, and branches that log no event leave them unused.
                    final Bundle item = new Bundle();

                    // --- Control sub-function: PTZ, Quality toggle, Channel picker ---
                    if (subFunction.equals(activity.getString(R.string.control))) {
                        // Each action is bound to both its text label (tv_) and its icon (btn_),
                        // and both ids lead to the same code.
                        final int id = v.getId();
                        // Quality toggle button (HD ↔ SD)
                        if (id == R.id.tv_quality_change || id == R.id.btn_quality_change) {
                            final int hqImage = R.drawable.ic_hq_style;
                            final int lqImage = R.drawable.ic_lq_style;

                            if (pvm != null && pvm.isPlaying()) {

                                // soundOn is read from the player before stopPlay(), so it records
                                // the state of the stream that was running.
                                activity.streamChanging = true;
                                // 1. Toggle quality flag
                                activity.highQuality = !activity.highQuality;
                                // 2. Save current audio state before stopping
                                activity.soundOn = pvm.isRecording();
                                // 3. Stop current stream
                                pvm.stopPlay();
                                // 4. Apply new quality flag
                                pvm.setAudioEnabled(activity.highQuality);
                                if (!activity.soundOn) pvm.resume();
                                // Update the quality button icon (HQ or LQ)
                                final ImageView btn_quality_change = act.findViewById(R.id.btn_quality_change);
                                // The icon follows the flag that was just toggled: true shows the
                                // HQ drawable and false shows the LQ drawable.
                                btn_quality_change.setImageResource(activity.highQuality ? hqImage : lqImage);
                                // Remember the channel's talking state
                                if (activity.deviceSet.isP2P) {
                                    if (pvm.isTalking()) {
                                        // The key is the channel number as a String and the value
                                        // is the same number. Channel 3 is stored as "3" → 3. The
                                        // whole block is skipped unless deviceSet.isP2P is
                                        // set.
                                        activity.cache.put(String.valueOf(activity.currentChannel), activity.currentChannel);
                                    } else {
                                        activity.cache.remove(String.valueOf(activity.currentChannel));
                                    }
                                }

                                // Log analytics event for quality change
                                mFirebaseBundle.putString("item_list_name", "control");
                                item.putString("item_id", "quality");
                                item.putString("item_name", "quality");
                                item.putString("item_variant", activity.highQuality ? "on" : "Off");
                                mFirebaseBundle.putParcelableArray("items", new Bundle[]{item});
                                activity.analytics.logEvent("select_item", mFirebaseBundle);
                            } else {
                                // No active stream — just reset UI icon
                                final ImageView btn_quality_change = act.findViewById(R.id.btn_quality_change);
                                // With no playing stream, quality always falls back to low, and
                                // the flag and the icon are set together.
                                btn_quality_change.setImageResource(lqImage);
                                activity.highQuality = false;
                            }
                        }
                        // PTZ (Pan-Tilt-Zoom) button — open PTZ controller panel
                        else if (id == R.id.tv_ptz || id == R.id.btn_ptz) {
                            // PTZ requires the 1ch layout
                            final ConstraintLayout const_icms_1ch = act.findViewById(R.id.const_icms_1ch);
                            // PTZ availability depends on whether const_icms_1ch exists in the
                            // current view tree, not on splitCount.
                            if (null == const_icms_1ch) {
                                // Not in 1ch mode: show an alert that PTZ only works in 1ch
                                act.handler.obtainMessage(146, 1, R.string.ptz_only_support_1ch).sendToTarget();
                            } else if (pvm != null && pvm.isPlaying()) {
                                // PTZ can only be shown if the channel's stream is actually playing

                                act.ptzPanel = act.findViewById(R.id.rl_ptz_controller);
                                // The lookup comes first so the panel is inflated at most once.
                                // Later clicks reuse the existing view and only make it visible
                                // again.
                                if (null == act.ptzPanel) {
                                    // Inflate the PTZ panel XML layout on demand (lazy-init)
                                    act.ptzPanel = act.getLayoutInflater().inflate(R.layout.layout_ptz_controller, const_icms_1ch, false);
                                    // Add as last child
                                    const_icms_1ch.addView(act.ptzPanel, const_icms_1ch.getChildCount());
                                } else {
                                    // Panel already inflated — just make it visible
                                    act.ptzPanel.setVisibility(View.VISIBLE);
                                }

                                // Hide currently-shown sub-function panel before showing PTZ panel
                                if (act.subFunctionsView != null && act.subFunctionsView.getTag() != null) {
                                    act.toggleSubFunctions(act.subFunctionsView.getTag());
                                }

                                // Turn off features of the 1ch zoom layout while PTZ is active
                                final ZoomLayout constZoom = act.getZoomLayout(1);
                                if (constZoom != null) {
                                    constZoom.setZoomEnabled(false);
                                    constZoom.setHorizontalPanEnabled(false);
                                    constZoom.setVerticalPanEnabled(false);
                                }

                                act.setupFunctions(false, true);

                                // Analytics for PTZ button tap
                                mFirebaseBundle.putString("item_list_name", "control");
                                item.putString("item_name", "ptz");
                                item.putString("item_id", "ptz");
                                mFirebaseBundle.putParcelableArray("items", new Bundle[]{item});
                                activity.analytics.logEvent("select_item", mFirebaseBundle);
                            }
                        }
                        // Channel picker button — show multi-channel selection dialog
                        else if (id == R.id.tv_channel || id == R.id.btn_channel) {

                            // Gather all channels currently added across all split views
                            ArrayList preChannels = new ArrayList<>();
                            // Each value in channelPlayers is a list of channels. All lists are
                            // merged, and a channel that appears in more than one list appears
                            // more than once here.
                            for (int i = 0; i < act.channelPlayers.size(); i++) {
                                preChannels.addAll((ArrayList) act.channelPlayers.valueAt(i));
                            }

                            // Lazy-init the channel picker dialog
                            if (activity.channelDialog == null) {
                                activity.channelDialog = new ChannelChooserDialog(activity);
                            }

                            // Pre-populate dialog with currently active channels so user can modify
                            ArrayList selectedChannels = activity.channelDialog.channels;
                            // The dialog's list is replaced on every click, even while the dialog
                            // is showing. It always starts from the channels currently in use, not
                            // from earlier picks.
                            selectedChannels.clear();
                            selectedChannels.addAll(preChannels);


                            // Only show if not already shown
                            if (!activity.channelDialog.isAdded()) {
                                // The fragment is shown under the tag "PreviewChannelChooser".
                                activity.channelDialog.show(activity.getSupportFragmentManager(), "PreviewChannelChooser");
                            }
                        }
                    }
                    // --- Others sub-function: Sound, Microphone, System Info ---
                    else if (subFunction.equals(activity.getString(R.string.others))) {
                        final int id = v.getId();
                        // Speaker / Sound on-off toggle
                        if (id == R.id.tv_sound || id == R.id.btn_sound) {

                            if (pvm != null && pvm.isPlaying()) {
                                // After the toggle call, soundOn and both selected states are read
                                // back from the player. They follow what the player reports, not
                                // the value that was requested.
                                Log.d("PreViewActivity", "onClick: " + pvm);
                                // Toggle audio state (true → false or false → true)
                                act.onFullScreenChanged(!pvm.isRecording());
                                // Sync local flag to the new player state
                                act.soundOn = pvm.isRecording();

                                // Update both sound button and text label to reflect new state
                                act.findViewById(R.id.btn_sound).setSelected(act.soundOn);
                                act.findViewById(R.id.tv_sound).setSelected(act.soundOn);

                                // Analytics for sound toggle
                                mFirebaseBundle.putString("item_list_name", "others");
                                item.putString("item_id", "sound");
                                item.putString("item_name", "sound");
                                item.putString("item_variant", act.soundOn ? "on" : "Off");
                                mFirebaseBundle.putParcelableArray("items", new Bundle[]{item});
                                activity.analytics.logEvent("select_item", mFirebaseBundle);
                            } else {
                                // No active stream — just reset the sound UI state
                                act.soundOn = false;
                                // With no playing stream, sound is forced off in both the flag and
                                // the two views.
                                act.findViewById(R.id.btn_sound).setSelected(false);
                                act.findViewById(R.id.tv_sound).setSelected(false);
                            }
                        }
                        // Microphone talk button
                        else if (id == R.id.tv_microphone || id == R.id.btn_microphone) {
                            // Check and request RECORD_AUDIO permission if not yet granted
                            if (AppUtils.hasPermissions(act, android.Manifest.permission.RECORD_AUDIO)) {

                                // When there is no player for the current channel, the click is
                                // only logged. The progress indicator is not shown and no event is
                                // sent.
                                if (pvm == null) {
                                    AppLog.error("PreViewActivity", "click microphone, but play view is null.");
                                } else {

                                    // The progress indicator is made visible here and is not
                                    // hidden anywhere in this listener.
                                    act.findViewById(R.id.progress_microphone).setVisibility(View.VISIBLE);

                                    // Check if currently talking
                                    final boolean off;
                                    off = pvm.isLive();

                                    AppLog.utilityHub.logDebug("PreViewActivity", "nowTalking:" + off);

                                    // isLive() decides the direction: true calls release(), false
                                    // calls stopPreview(). The variant string is put on the item
                                    // before the shared name and id keys are added.
                                    if (off) {
                                        // Currently talking → turn talk off
                                        item.putString("item_variant", "off");
                                        pvm.release();
                                    } else {
                                        // Currently not talking → turn talk on
                                        item.putString("item_variant", "on");
                                        pvm.stopPreview();
                                    }

                                    // Analytics for microphone toggle
                                    mFirebaseBundle.putString("item_list_name", "others");
                                    item.putString("item_name", "microphone");
                                    item.putString("item_id", "microphone");
                                    mFirebaseBundle.putParcelableArray("items", new Bundle[]{item});
                                    activity.analytics.logEvent("select_item", mFirebaseBundle);
                                }
                            } else {
                                // Permission not granted — show dialog asking user to grant RECORD_AUDIO
                                final Message msg = act.handler.obtainMessage(145);
                                final Bundle args = new Bundle();
                                // MyHandler case 145 reads "requestCode", "permission" and
                                // "requestNotice" from the message data. There, a missing
                                // requestCode becomes 291, and a missing permission is logged and
                                // shows nothing.
                                args.putInt("requestCode", 1);
                                args.putString("permission", android.Manifest.permission.RECORD_AUDIO);
                                DebugLog.sendNotice(args, "requestNotice", activity.getString(R.string.need_permisssion_microphone), msg, args);
                            }
                        }
                        // System info button — open device info activity
                        else if (id == R.id.tv_sysInfo || id == R.id.btn_sysInfo) {
                            // Close any open sub-function panel before navigating to new activity
                            if (act.subFunctionsView != null && act.subFunctionsView.getTag() != null) {
                                // activity.subFunctionsView is the same field checked through act
                                // on the line above.
                                act.toggleSubFunctions(activity.subFunctionsView.getTag());
                            }

                            // Analytics for sys info button tap
                            mFirebaseBundle.putString("item_list_id", "others");
                            mFirebaseBundle.putString("item_list_name", "others");
                            item.putString("item_name", "systemInfo");
                            item.putString("item_list_id", "systemInfo");
                            mFirebaseBundle.putParcelableArray("items", new Bundle[]{item});
                            activity.analytics.logEvent("select_item", mFirebaseBundle);

                            // Pass device settings to DeviceSystemInfoActivity via Bundle
                            final Bundle mBundle = new Bundle();
                            // DeviceSystemInfoActivity must read the device settings under the
                            // same "deviceSet" key.
                            mBundle.putParcelable("deviceSet", activity.deviceSet);
                            final Intent intent = new Intent(activity, DeviceSystemInfoActivity.class);
                            intent.putExtras(mBundle);
                            act.startActivity(intent);
                            // finish() right after startActivity() removes the preview screen from
                            // the back stack, so pressing back from system info does not return to
                            // it.
                            act.finish();
                        }
                    }
                }
            }
            break;
        }
    }
}
