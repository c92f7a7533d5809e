/*
 * Runnable whose int type selects the work run performs. Type 0 sends the client event log report
 * and, on full success, updates LogCacheDbHelper. Type 1 copies the system xdpi into app and
 * system DisplayMetrics. Type 3 sweeps CameraPlayer's executors. Types 2, 4 and 5 do nothing, and
 * any other value loads EmojiCompat inside a trace section. EMPTY_TASK is a shared type-4
 * instance, and EventCache.cacheAndUpload starts type 0 on its own thread.
 */
package app.core;

import android.content.res.Resources;
import android.os.Trace;
import android.util.DisplayMetrics;

import com.lechange.common.log.Logger;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.logging.LogCacheDbHelper;
import app.logging.SnackbarHelper;
import compat.TraceSupport;
import androidx.emoji2.text.EmojiCompat;
import payload.RequestPayload;
import player.CameraPlayer;
import request.RestRequest;

/**
 * 按类型执行不同任务的 Runnable
 */
public final class SdkTask implements Runnable {
    /**
     * 任务类型
     */
    public final int type;

    /** 空白 Runnable 对象 */
    public static final SdkTask EMPTY_TASK;

    static {
        // Type 4 falls into the no-op branch, so running EMPTY_TASK does nothing.
        EMPTY_TASK = new SdkTask(4);
    }

    public SdkTask(final int type) {
        this.type = type;
    }

    private void prepare() {
    }

    private void finish() {
    }

    private void release() {
    }

    @Override
    public void run() {
        switch (type) {
            default:
                // endSection sits in finally so the trace section is closed even when EmojiCompat
                // loading throws; load is skipped when EmojiCompat is not configured.
                try {
                    int traceTag = TraceSupport.apiLevel;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 0: {
                RestRequest request = new RestRequest(1);
                request.payload = new RequestPayload(3);
                SnackbarHelper.getInstance().getClass();
                SnackbarHelper.getInstance().getClass();
                SnackbarHelper.getInstance().getClass();
                SnackbarHelper.getInstance().getClass();
                SnackbarHelper.getInstance().getClass();
                try {
                    HttpResult httpResult = android.support.v4.media.session.g_2.q(request, 60000);
                    // Success needs HTTP 200 and business code "0"; only then are the two
                    // LogCacheDbHelper calls made, so any other outcome is only logged and the
                    // stored records stay for a later upload.
                    if (httpResult.code == 200) {
                        if (httpResult.businessCode.equals("0")) {
                            Logger.d("LCOpenSDK-RunnableRest",
                                    "(ClientEventLogReport)Success,  LogReport upload done! ");
                            LogCacheDbHelper.getInstance().clearUploaded();
                            LogCacheDbHelper.getInstance().markUploaded();
                        } else {
                            Logger.w("LCOpenSDK-RunnableRest", "(ClientEventLogReport)Business Code : "
                                    + httpResult.businessCode + ", Msg \uff1a" + httpResult.businessMessage);
                        }
                    } else {
                        Logger.w("LCOpenSDK-RunnableRest", "(ClientEventLogReport)HTTP Code : "
                                + httpResult.code + ", Msg \uff1a" + httpResult.message);
                        String.valueOf(httpResult.code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.d("LCOpenSDK-RunnableRest",
                            " mErrorCode : -1000  ClientEventLogReport  Exception  : " + e.toString());
                }
                return;
            }
            case 1: {
                // Copies the system xdpi into Utils.getApp()'s resources and into every
                // DisplayMetrics field held by the system Resources.
                Resources res = Resources.getSystem();
                float xdpi = Resources.getSystem().getDisplayMetrics().xdpi;
                res.getDisplayMetrics().xdpi = xdpi;
                com.blankj.utilcode.util.Utils.getApp().getResources().getDisplayMetrics().xdpi = xdpi;
                // On the first run the static field list is null, so the Resources class and its
                // superclasses are scanned by reflection; later runs reuse the recorded fields and
                // skip the scan.
                ArrayList metricsFields = com.blankj.utilcode.util.i_2.v;
                if (metricsFields == null) {
                    com.blankj.utilcode.util.i_2.v = new ArrayList<>();
                    Class cls = res.getClass();
                    Field[] declaredFields = cls.getDeclaredFields();
                    // Walks up the class hierarchy; the loop ends when a class declares no fields,
                    // or returns once Object's superclass, null, is reached.
                    while (declaredFields != null && declaredFields.length > 0) {
                        for (Field field : declaredFields) {
                            if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                                field.setAccessible(true);
                                DisplayMetrics o = null;
                                try {
                                    // Fields that cannot be read are skipped silently, and null
                                    // values are neither recorded nor updated.
                                    o = (DisplayMetrics) field.get(res);
                                } catch (Exception ignored) {
                                }
                                if (o != null) {
                                    com.blankj.utilcode.util.i_2.v.add(field);
                                    o.xdpi = xdpi;
                                }
                            }
                        }
                        cls = cls.getSuperclass();
                        if (cls == null) return;
                        declaredFields = cls.getDeclaredFields();
                    }
                } else {
                    for (Object item : metricsFields) {
                        Field field = (Field) item;
                        try {
                            DisplayMetrics o = (DisplayMetrics) field.get(res);
                            if (o != null) o.xdpi = xdpi;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 2:
                break;
            case 3:
                // Iterates over a copy of the key set so removing shut-down executors cannot throw
                // ConcurrentModificationException; live executors are purged of cancelled tasks
                // instead.
                for (Object item : new ArrayList<>(((AbstractMap) CameraPlayer.executors).keySet())) {
                    ScheduledThreadPoolExecutor threadPoolExecutor = (ScheduledThreadPoolExecutor) item;
                    if (threadPoolExecutor.isShutdown()) {
                        CameraPlayer.executors.remove(threadPoolExecutor);
                    } else {
                        threadPoolExecutor.purge();
                    }
                }
                break;
            case 4:
            case 5:
                break;
        }
    }

    @Override
    public String toString() {
        // Only type 2 reports "EmptyRunnable"; every other type uses Object.toString.
        switch (type) {
            case 2:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
