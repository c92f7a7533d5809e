/*
 * Runs one preview-screen job on a PreViewActivity, chosen by the action code. Action 0 rebuilds
 * the live view. It inflates a grid for splitCount windows and splits the device's channels into
 * pages. For each channel on the current page it builds, sizes and places an SDK-specific player
 * view, fills spare windows with a placeholder, then starts real play on a new single-thread
 * executor. Action 1 enables zoom on the first window, 2 marks the current channel's player for
 * talk, 3 retries login, and 4 stops playback on a separate thread. The default enables zoom when
 * previousSplit is not -1.
 */
package app.ui;

import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.otaliastudios.zoom.ZoomLayout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.AppLog;
import model.ChannelInfo;
import sdk.DeviceType2;
import app.player.PlayerControl;
import device.VoiceTalkManager;
import tasks.RealPlayTask;
import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.AbstractPreView;
import tw.norvatia.mcms.activity.PreViewActivity;
import tw.norvatia.mcms.views.DHP2PView;
import tw.norvatia.mcms.views.DH_VideoView;
import tw.norvatia.mcms.views.HV_SurFaceView;
import tw.norvatia.mcms.views.TDSurfaceView;
import app.logging.UtilityHub;

public final class PreViewTask implements Runnable {
    /**
     * Selects the job in run(): 0, 1, 2, 3 and 4 have their own cases and any other value takes
     * the default case.
     */
    public final int action;
    public final PreViewActivity activity;

    public PreViewTask(PreViewActivity preViewActivity, int action) {
        this.action = action;
        this.activity = preViewActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        PreViewActivity preViewActivity = this.activity;
        switch (action) {
            case 0:
                // Old windows are removed before the new grid is added, so repeated runs do not
                // stack layouts.
                preViewActivity.playView.removeAllViews();
                String loadMessage = "loadContentView layout ch:" + preViewActivity.splitCount;
                UtilityHub.i("PreViewActivity", loadMessage);
                // The layout is looked up by a name built from splitCount; for example, 4 gives
                // layout_4ch. Locale.ROOT keeps the digits ASCII whatever the device locale. An
                // identifier of 0 means no such layout: only an error is logged and the rest of
                // the job still runs.
                int identifier = preViewActivity.getResources().getIdentifier(String.format(Locale.ROOT, "layout_%dch", new Object[]{Integer.valueOf(preViewActivity.splitCount)}), "layout", preViewActivity.getPackageName());
                if (identifier != 0) {
                    preViewActivity.playView.addView(LayoutInflater.from(preViewActivity).inflate(identifier, preViewActivity.playView, false));
                } else {
                    AppLog.error("PreViewActivity", "can not find content view!!!");
                }
                StringBuilder sb = new StringBuilder("_init_Pages iNowChannelNO:");
                sb.append(preViewActivity.currentChannel);
                String nowChannelMessage = sb.toString();
                UtilityHub.i("PreViewActivity", nowChannelMessage);
                // Pages are rounded up: 10 channels with splitCount 4 give ceil(2.5) = 3 pages.
                int totalPages = (int) Math.ceil(((float) preViewActivity.deviceSet.channelNum) / ((float) preViewActivity.splitCount));
                // channelPlayers is rebuilt from scratch on every run, keyed by page number 0 to
                // totalPages - 1, each value a list of ChannelInfo.
                preViewActivity.channelPlayers.clear();
                StringBuilder pagesBuilder = new StringBuilder("_init_Pages total_pages:");
                pagesBuilder.append(totalPages);
                pagesBuilder.append(" current_windows:");
                pagesBuilder.append(preViewActivity.splitCount);
                pagesBuilder.append(" deviceSet.getChannelNum():");
                pagesBuilder.append(preViewActivity.deviceSet.channelNum);
                String pagesMessage = pagesBuilder.toString();
                UtilityHub.i("PreViewActivity", pagesMessage);
                ArrayList channelNumbers = preViewActivity.deviceSet.getCameraChannelSet();
                ArrayList channelNames = preViewActivity.deviceSet.getCameraNameSet();
                String listMessage = "channelNumberList:" + channelNumbers;
                UtilityHub.i("PreViewActivity", listMessage);
                // split the device's channels into pages of currentWindows channels each
                int page = 0;
                while (page < totalPages) {
                    ArrayList pageChannels = new ArrayList();
                    for (int slot = 0; slot < preViewActivity.splitCount; slot++) {
                        // nameIndex is the channel's position across all pages. With 10 channels
                        // and 4 windows, page 2 covers indexes 8 and 9; then index 10 reaches
                        // channelNum and the break ends that page early.
                        int nameIndex = (preViewActivity.splitCount * page) + slot;
                        String nameIndexMessage = "nameIndex:" + nameIndex;
                        UtilityHub.i("PreViewActivity", nameIndexMessage);
                        if (nameIndex >= preViewActivity.deviceSet.channelNum) {
                            break;
                        }
                        // channelNum stays -1 when the channel list is shorter than nameIndex or
                        // its entry is not a number; the parse exception is swallowed so one bad
                        // entry does not stop the paging.
                        int channelNum = -1;
                        try {
                            if (channelNumbers.size() > nameIndex) {
                                channelNum = Integer.parseInt((String) channelNumbers.get(nameIndex));
                            }
                        } catch (Exception ignored) {
                        }
                        // The name from the name list is used when one exists at this index;
                        // otherwise a fallback is built from channelNum and "CH".
                        String channelName = channelNames.size() <= nameIndex ? df.j_2.g(channelNum, "CH") : (String) channelNames.get(nameIndex);
                        String channelNumMessage = "channelNum:" + channelNum;
                        UtilityHub.i("PreViewActivity", channelNumMessage);
                        String channelNameMessage = "channelName:" + channelName;
                        UtilityHub.i("PreViewActivity", channelNameMessage);
                        pageChannels.add(new ChannelInfo(channelNum, page, channelName));
                        // currentChannelIndex holds a page number, not a position in a list. With
                        // no current channel yet, the first channel found becomes current, with
                        // page 0. Otherwise the page containing the current channel is recorded.
                        // If that first channel number is -1, current stays -1 and the next
                        // channel takes over.
                        if (preViewActivity.currentChannel == -1) {
                            preViewActivity.currentChannel = channelNum;
                            preViewActivity.currentChannelIndex = page;
                        } else if (channelNum == preViewActivity.currentChannel) {
                            preViewActivity.currentChannelIndex = page;
                        }
                    }
                    preViewActivity.channelPlayers.put(page, pageChannels);
                    page++;
                }
                StringBuilder currentPageBuilder = new StringBuilder("current_page:");
                currentPageBuilder.append(preViewActivity.currentChannelIndex);
                String currentPageMessage = currentPageBuilder.toString();
                UtilityHub.i("PreViewActivity", currentPageMessage);
                // This pass only logs each page's windows; it changes no state.
                for (int pageIndex = 0; pageIndex < preViewActivity.channelPlayers.size(); pageIndex++) {
                    ArrayList channels = (ArrayList) preViewActivity.channelPlayers.valueAt(pageIndex);
                    int size = channels.size();
                    int position = 0;
                    while (position < size) {
                        Object obj = channels.get(position);
                        position++;
                        ChannelInfo channelInfo = (ChannelInfo) obj;
                        String windowMessage = "window num:" + channelInfo.channelNum + " name:" + channelInfo.name;
                        UtilityHub.i("PreViewActivity", windowMessage);
                    }
                }
                // players is cleared here and refilled below with one entry per created player,
                // keyed by channel number.
                preViewActivity.players.clear();
                StringBuilder initBuilder = new StringBuilder("_init_ShinVideo-> current_page:");
                initBuilder.append(preViewActivity.currentChannelIndex);
                initBuilder.append(" channelInfoSparseArray.size():");
                initBuilder.append(preViewActivity.channelPlayers.size());
                String initMessage = initBuilder.toString();
                UtilityHub.i("PreViewActivity", initMessage);
                Point viewSize = preViewActivity.getViewSize();
                // The truncated square root of splitCount is used for both rows and columns.
                // splitCount 4 gives 2, so a 1920x1080 view yields 960x540 cells; splitCount 9
                // gives 3.
                int rows = (int) Math.sqrt((double) preViewActivity.splitCount);
                Point cellSize = new Point(viewSize.x / rows, viewSize.y / rows);
                // If currentChannelIndex points past the last page, an empty list is used, so no
                // players are made and every window gets the placeholder below.
                ArrayList currentChannels = preViewActivity.currentChannelIndex >= preViewActivity.channelPlayers.size() ? new ArrayList() : (ArrayList) preViewActivity.channelPlayers.valueAt(preViewActivity.currentChannelIndex);
                for (int location = 0; location < currentChannels.size(); location++) {
                    ChannelInfo channelInfo = (ChannelInfo) currentChannels.get(location);
                    int channelNum = channelInfo.channelNum;
                    String channelName = channelInfo.name;
                    String sdkMessage = "_init_ShinVideo:" + channelNum + " total ChanNum:" + preViewActivity.deviceSet.channelNum + " SDK:" + preViewActivity.deviceSet.sdkType;
                    UtilityHub.i("PreViewActivity", sdkMessage);
                    // The SDK type is matched by ordinal. Ordinal 0 only logs a warning. Ordinals
                    // 1, 2 and 3 each build a view class that is both the PlayerControl and the
                    // View placed in the grid, and any other ordinal produces neither. Without a
                    // player, the window at this location is left untouched.
                    int ordinal = preViewActivity.deviceSet.sdkType.ordinal();
                    PlayerControl playerControl;
                    View videoView;
                    if (ordinal == 0) {
                        AppLog.warn("PreViewActivity", "_init_ShinVideo but sdk not type UNKNOWN.");
                        playerControl = null;
                        videoView = null;
                    } else if (ordinal == 1) {
                        HV_SurFaceView hvSurfaceView = new HV_SurFaceView(preViewActivity, true);
                        playerControl = hvSurfaceView;
                        videoView = hvSurfaceView;
                        // For P2P the view gets the device serial and is initialised with the
                        // shared SDK object and token; presetHandlerHolder is filled only when the
                        // view has none yet.
                        if (preViewActivity.deviceSet.isP2P) {
                            hvSurfaceView.isP2P = true;
                            hvSurfaceView.deviceSerial = preViewActivity.deviceSet.deviceSerial;
                            hvSurfaceView.init(AbstractPreView.ezGlobalSdk, preViewActivity.deviceSet.token);
                            if (hvSurfaceView.presetHandlerHolder == null) {
                                hvSurfaceView.presetHandlerHolder = preViewActivity.webServiceHelper;
                            }
                        } else {
                            // Without P2P the view shares the static net SDK and player from
                            // AbstractPreView. It also gets its own VoiceTalkManager, built on
                            // that same SDK, not talking and with no listener.
                            hvSurfaceView.netSdk = AbstractPreView.hcNetSdk;
                            VoiceTalkManager voiceTalkManager = new VoiceTalkManager();
                            voiceTalkManager.listener = null;
                            voiceTalkManager.talking = false;
                            voiceTalkManager.hikSdk = hvSurfaceView.netSdk;
                            hvSurfaceView.voiceTalkManager = voiceTalkManager;
                            hvSurfaceView.player = AbstractPreView.player;
                        }
                        hvSurfaceView.label = df.j_2.g(channelNum, "CH");
                    } else if (ordinal == 2) {
                        // For ordinal 2 the P2P flag picks between two view classes; either way
                        // setSnapPath receives the channel name.
                        if (preViewActivity.deviceSet.isP2P) {
                            DHP2PView dhP2PView = new DHP2PView(preViewActivity, true);
                            playerControl = dhP2PView;
                            videoView = dhP2PView;
                            dhP2PView.token = preViewActivity.deviceSet.token;
                            dhP2PView.setDeviceSerial(preViewActivity.deviceSet.deviceSerial);
                        } else {
                            DH_VideoView dhVideoView = new DH_VideoView(preViewActivity, true);
                            playerControl = dhVideoView;
                            videoView = dhVideoView;
                        }
                        playerControl.setSnapPath(channelName);
                    } else if (ordinal != 3) {
                        playerControl = null;
                        videoView = null;
                    } else {
                        String tdMessage = "TD P2P:" + preViewActivity.deviceSet.isP2P;
                        UtilityHub.i("PreViewActivity", tdMessage);
                        TDSurfaceView tdSurfaceView = new TDSurfaceView(preViewActivity, Boolean.TRUE);
                        playerControl = tdSurfaceView;
                        videoView = tdSurfaceView;
                        // The serial comes from the device set for P2P, otherwise from
                        // tdDdnsDevice when one exists; with neither, no serial is set here.
                        if (preViewActivity.deviceSet.isP2P) {
                            tdSurfaceView.deviceSerial = preViewActivity.deviceSet.deviceSerial;
                        } else if (preViewActivity.tdDdnsDevice != null) {
                            String deviceMessage = "TDDDNSDevice id->" + preViewActivity.tdDdnsDevice.getDeviceId();
                            UtilityHub.i("PreViewActivity", deviceMessage);
                            tdSurfaceView.deviceSerial = preViewActivity.tdDdnsDevice.getDeviceId();
                        }
                        tdSurfaceView.cameraName = channelName;
                    }
                    // Each player is given the activity as status listener and callback, and
                    // seekTo receives loginId. All of this happens before the player is placed and
                    // before any RealPlayTask is queued at the end.
                    if (playerControl != null) {
                        playerControl.setQuality(channelNum);
                        StringBuilder locationBuilder = new StringBuilder("current_page:");
                        locationBuilder.append(preViewActivity.currentChannelIndex);
                        locationBuilder.append(" setChannelNum:");
                        locationBuilder.append(playerControl.getPort());
                        locationBuilder.append(" location:");
                        locationBuilder.append(location);
                        String locationMessage = locationBuilder.toString();
                        UtilityHub.i("PreViewActivity", locationMessage);
                        playerControl.setStatusListener(preViewActivity);
                        playerControl.setCallback(preViewActivity);
                        playerControl.seekTo(preViewActivity.loginId);
                        // Each view gets a freshly generated id; layer type 0 is
                        // View.LAYER_TYPE_NONE and -1 is MATCH_PARENT.
                        videoView.setId(View.generateViewId());
                        videoView.setLayerType(0, null);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
                        videoView.setLayoutParams(layoutParams);
                        // players is keyed by channel number, not window location; the window
                        // itself is found by the 1-based location + 1.
                        preViewActivity.players.put(channelNum, playerControl);
                        ZoomLayout zoomLayout = preViewActivity.getZoomLayout(location + 1);
                        if (zoomLayout != null) {
                            ViewGroup.LayoutParams zoomParams = zoomLayout.getLayoutParams();
                            zoomParams.width = cellSize.x;
                            zoomParams.height = cellSize.y;
                            zoomLayout.setLayoutParams(zoomParams);
                            zoomLayout.setPadding(2, 2, 2, 2);
                            String paramsMessage = "_init_ShinVideo params ->x:" + zoomParams.width + " height:" + zoomParams.height;
                            UtilityHub.i("PreViewActivity", paramsMessage);
                            // The window is emptied before the video view is added so it holds
                            // only that child, which is why getChildAt(0) below is the video view.
                            zoomLayout.removeAllViews();
                            zoomLayout.addView(videoView, layoutParams);
                            zoomLayout.setBackgroundColor(ContextCompat.getColor(preViewActivity, R.color.darkGray));
                            // Zoom and pan are enabled only in single-window mode (splitCount 1);
                            // grids with several windows disable both.
                            zoomLayout.setZoomEnabled(preViewActivity.splitCount == 1);
                            zoomLayout.setHorizontalPanEnabled(preViewActivity.splitCount == 1);
                            zoomLayout.setVerticalPanEnabled(preViewActivity.splitCount == 1);
                            String zoomMessage = "zoom width:" + zoomLayout.getMeasuredWidth() + " height:" + zoomLayout.getMeasuredHeight();
                            UtilityHub.i("PreViewActivity", zoomMessage);
                            String playMessage = "zoom play width:" + preViewActivity.playView.getMeasuredWidth() + " height:" + preViewActivity.playView.getMeasuredHeight();
                            UtilityHub.i("PreViewActivity", playMessage);
                            // The child gets the same explicit cell size as its window, replacing
                            // the MATCH_PARENT params it was added with.
                            View childAt = zoomLayout.getChildAt(0);
                            ViewGroup.LayoutParams childParams = childAt.getLayoutParams();
                            childParams.width = cellSize.x;
                            childParams.height = cellSize.y;
                            childAt.setLayoutParams(childParams);
                            StringBuilder childBuilder = new StringBuilder("  params ->x:");
                            childBuilder.append(childParams.width);
                            childBuilder.append(" height:");
                            childBuilder.append(childParams.height);
                            String childMessage = childBuilder.toString();
                            UtilityHub.i("PreViewActivity", childMessage);
                        }
                    }
                }
                // fill the remaining windows of the page with a "no video" placeholder
                for (int window = currentChannels.size(); window < preViewActivity.splitCount; window++) {
                    // Windows are 1-based, so window index 2 maps to getZoomLayout(3). With 10
                    // channels and 4 windows, the last page holds 2 channels, and windows 3 and 4
                    // get the placeholder.
                    ZoomLayout emptyZoomLayout = preViewActivity.getZoomLayout(window + 1);
                    // The placeholder ImageView is created even when its window is missing; it is
                    // attached only when the window exists.
                    ImageView imageView = new ImageView(preViewActivity);
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    imageView.setId(View.generateViewId());
                    imageView.setImageResource(R.drawable.novideo);
                    imageView.setBackgroundColor(ContextCompat.getColor(preViewActivity, R.color.black));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if (emptyZoomLayout != null) {
                        emptyZoomLayout.removeAllViews();
                        ViewGroup.LayoutParams zoomParams = emptyZoomLayout.getLayoutParams();
                        zoomParams.width = cellSize.x;
                        zoomParams.height = cellSize.y;
                        emptyZoomLayout.setLayoutParams(zoomParams);
                        emptyZoomLayout.setPadding(2, 2, 2, 2);
                        emptyZoomLayout.addView(imageView);
                        // Placeholders never allow zoom or pan, even in single-window mode.
                        emptyZoomLayout.setZoomEnabled(false);
                        emptyZoomLayout.setHorizontalPanEnabled(false);
                        emptyZoomLayout.setVerticalPanEnabled(false);
                        emptyZoomLayout.setBackgroundColor(ContextCompat.getColor(preViewActivity, R.color.darkGray));
                        View childAt = emptyZoomLayout.getChildAt(0);
                        ViewGroup.LayoutParams childParams = childAt.getLayoutParams();
                        childParams.width = cellSize.x;
                        childParams.height = cellSize.y;
                        childAt.setLayoutParams(childParams);
                        StringBuilder childBuilder = new StringBuilder("_init_ShinVideo params ->x:");
                        childBuilder.append(childParams.width);
                        childBuilder.append(" height:");
                        childBuilder.append(childParams.height);
                        String childMessage = childBuilder.toString();
                        UtilityHub.i("PreViewActivity", childMessage);
                    }
                }
                // A previous executor that has not terminated is shut down, which lets tasks
                // already queued finish but accepts no new ones. A fresh single-thread executor
                // then runs this rebuild's RealPlayTasks one at a time, in submission order.
                ExecutorService executorService = preViewActivity.executor;
                if (executorService != null) {
                    if (!executorService.isTerminated()) {
                        UtilityHub.i("PreViewActivity", "singleTaskExecutor.isTerminated() == false");
                        executorService.shutdown();
                    }
                }
                // playResultCount is reset before any onPlayResult call below, so results from
                // this rebuild are counted from zero.
                preViewActivity.playResultCount = 0;
                preViewActivity.executor = Executors.newSingleThreadExecutor();
                if (preViewActivity.players.size() != 0) {
                    String groupMessage = "cameraGroup.size:" + preViewActivity.players.size();
                    UtilityHub.i("PreViewActivity", groupMessage);
                    for (int groupIndex = 0; groupIndex < preViewActivity.players.size(); groupIndex++) {
                        PlayerControl playerControl = preViewActivity.players.valueAt(groupIndex);
                        // A null player or a negative port is reported at once through
                        // onPlayResult(false, ...); only players with a port of 0 or more are
                        // queued as RealPlayTask.
                        if (playerControl == null) {
                            AppLog.warn("PreViewActivity", "startRealPlay videoView is null! index:" + groupIndex);
                            preViewActivity.onPlayResult(false, null);
                        } else {
                            Log.d("PreViewActivity", "startRealPlay: " + playerControl.getPort());
                            if (playerControl.getPort() < 0) {
                                // A player with a negative port gets the no-video drawable as its
                                // background when it is a View, and setMuted(false) is called on
                                // it.
                                if (playerControl instanceof View) {
                                    ((View) playerControl).setBackground(ContextCompat.getDrawable(preViewActivity, R.drawable.novideo));
                                    playerControl.setMuted(false);
                                }
                                AppLog.warn("PreViewActivity", "channel num < 0");
                                preViewActivity.onPlayResult(false, playerControl);
                            } else {
                                String startMessage = "startRealPlay channel:" + playerControl.getPort();
                                UtilityHub.i("PreViewActivity", startMessage);
                                preViewActivity.executor.execute(new RealPlayTask(preViewActivity, playerControl));
                            }
                        }
                    }
                } else {
                    // With no players at all, message 144 with arg1 0 is sent and a single failed
                    // result is reported with no player.
                    preViewActivity.handler.obtainMessage(144, 0, 0).sendToTarget();
                    AppLog.warn("PreViewActivity", "camera group is empty.");
                    preViewActivity.onPlayResult(false, null);
                }
                return;
            case 1:
                // Action 1 turns on zoom and both pans for the first window if it exists; whether
                // it was null is logged either way.
                ZoomLayout fullScreenLayout = preViewActivity.getZoomLayout(1);
                boolean isNull = fullScreenLayout == null;
                StringBuilder fullScreenBuilder = new StringBuilder("setFullScreen zoomLayout is null ->");
                fullScreenBuilder.append(isNull);
                AppLog.debug("PreViewActivity", fullScreenBuilder.toString());
                if (fullScreenLayout != null) {
                    fullScreenLayout.setZoomEnabled(true);
                    fullScreenLayout.setHorizontalPanEnabled(true);
                    fullScreenLayout.setVerticalPanEnabled(true);
                    return;
                }
                return;
            case 2:
                // Action 2 clears selection colours first. Then the player for currentChannel is
                // marked selected and setTalkEnabled(TRUE) is called. The cast to View relies on
                // the player being a View, as every player built in action 0 is.
                preViewActivity.clearSelectColor();
                PlayerControl selectedControl = preViewActivity.players.get(preViewActivity.currentChannel);
                if (selectedControl != null) {
                    selectedControl.setTalkEnabled(Boolean.TRUE);
                    ((View) selectedControl).setSelected(true);
                }
                // For P2P devices, cache tracks talking channels keyed by the channel number as a
                // string. The entry is added when the player reports isTalking, and removed when
                // it does not or when no player exists.
                if (preViewActivity.deviceSet.isP2P) {
                    if (selectedControl == null || !selectedControl.isTalking()) {
                        preViewActivity.cache.remove(String.valueOf(preViewActivity.currentChannel));
                    } else {
                        preViewActivity.cache.put(String.valueOf(preViewActivity.currentChannel), preViewActivity.currentChannel);
                    }
                }
                // Visibility 0 is View.VISIBLE; when the sub-function panel is shown and tagged,
                // it is rebuilt from its tag so it reflects the new state.
                if (preViewActivity.subFunctionsView != null && preViewActivity.subFunctionsView.getVisibility() == 0 && preViewActivity.subFunctionsView.getTag() != null) {
                    preViewActivity.initSubFunctions(preViewActivity.subFunctionsView.getTag().toString());
                    return;
                }
                return;
            case 3:
                // Action 3 sends message 144 with arg1 1, then retries login for the current SDK
                // type only, passing false as the second argument.
                preViewActivity.handler.obtainMessage(144, 1, 0).sendToTarget();
                // TD devices first wait 500 ms on the running thread; an interrupt only prints the
                // stack trace, and the login still happens.
                if (preViewActivity.deviceSet.sdkType == DeviceType2.TD) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                DeviceType2 sdkType = preViewActivity.deviceSet.sdkType;
                ArrayList loginTypes = new ArrayList();
                loginTypes.add(sdkType);
                preViewActivity.tryLoginDevices(loginTypes, false);
                return;
            case 4:
                // Live views that are playing are released here. Every playing view, live or not,
                // is then handed to PreViewTask2 on a separate named thread.
                ArrayList playingControls = new ArrayList();
                int controlIndex = 0;
                while (controlIndex < preViewActivity.players.size()) {
                    PlayerControl playingControl = preViewActivity.players.valueAt(controlIndex);
                    if (playingControl.isPlaying()) {
                        if (playingControl.isLive()) {
                            playingControl.release();
                        }
                        playingControls.add(playingControl);
                    }
                    controlIndex++;
                }
                // The thread is started and not joined, so run() returns while the stop work
                // continues; PreViewTask2 receives action 2 with the collected list.
                new Thread(new PreViewTask2(preViewActivity, playingControls, 2), "stop-realplay-goto").start();
                return;
            default:
                // Any other action acts only when previousSplit is not -1: it calls
                // setMuted(false) on the first player and enables zoom and pan on the first
                // window.
                if (preViewActivity.previousSplit != -1) {
                    PlayerControl firstControl = preViewActivity.players.valueAt(0);
                    if (firstControl != null) {
                        firstControl.setMuted(false);
                    }
                    ZoomLayout firstLayout = preViewActivity.getZoomLayout(1);
                    if (firstLayout != null) {
                        firstLayout.setZoomEnabled(true);
                        firstLayout.setHorizontalPanEnabled(true);
                        firstLayout.setVerticalPanEnabled(true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
