/*
 * Bundles several unrelated small behaviours behind one class. Each instance carries an integer
 * kind that selects what resolveValue returns. Static helpers filter and length-prefix protocol
 * names, format stack frames, and route log messages by level to Android's Log and, through
 * saveLog, to a dated file. The logging paths share the AppLog fields level, saveLevel,
 * enableAutoSave and logDirs, and a failed file write turns autosave off and raises saveLevel. The
 * remaining overrides act as small factories and strategies: default settings, a SHA-256 digest
 * holder, a URL loader, media data sources from an asset descriptor, GIF byte encoding and a
 * local-versus-remote version comparison.
 */
package app.logging;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.s0_2;

import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.bg_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.p4_2;

import logging.AppLog;

import okio.Buffer;

import codec.Options;
import codec.ResourceEncoder;

import kotlin.collections.CollectionsKt;

import debug.DebugLog;

import digest.DigestHolder;

import gif.GifFrameSource;
import gif.GifImage;

import http.Protocol;

import loader.DelegatingLoader;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.RepeatingHolder;
import loader.UrlModel;

import measurement.FlagRegistry;
import measurement.FlagSupplier;

import media.MediaInitializer;

import modules.VersionPolicy;
import modules.VersionSource;

import org.json.JSONObject;

import pool.ObjectFactory;

import resource.Resource;

import runtime.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import runtime.StringUtil;

import settings.FeatureFlags;
import settings.Settings;
import settings.SettingsParser;

import sources.SettingsSource;

import text.StringUtils;

import timing.TimerConfig;

import util.BufferFiles;

import value.ValueSupplier;

import viewmodel.ModelExtras;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class UtilityHub implements ValueSupplier, s0_2, ResourceEncoder, ObjectFactory, VersionPolicy, SettingsParser, MediaInitializer, ModelLoaderFactory, FlagSupplier {
    public static volatile UtilityHub instance;
    /**
     * Each constant fixes a kind from 19 to 29 for resolveValue to switch on; kind 29 has no case
     * of its own and falls to the default branch.
     */
    public static final UtilityHub measurementFlagBoolean = new UtilityHub(19);
    public static final UtilityHub uploadMaxErrorEvents = new UtilityHub(20);
    public static final UtilityHub sgtmServiceUploadApps = new UtilityHub(21);
    public static final UtilityHub sgtmRetryMaxCount = new UtilityHub(22);
    public static final UtilityHub configCacheTime = new UtilityHub(23);
    public static final UtilityHub alarmMinimumInterval = new UtilityHub(24);
    public static final UtilityHub uploadMaxQueueTime = new UtilityHub(25);
    public static final UtilityHub testStringFlag = new UtilityHub(26);
    public static final UtilityHub itemScopedCustomParamsMax = new UtilityHub(27);
    public static final UtilityHub dmaConsentMaxDailyDcu = new UtilityHub(28);
    public static final UtilityHub rbAttributionEventParams = new UtilityHub(29);
    /**
     * Set once at construction and read only by resolveValue and toString to pick a branch.
     */
    public final int kind;

    public UtilityHub(int kind) {
        this.kind = kind;
    }

    /**
     * Drops every HTTP_1_0 entry, keeps the input order and duplicates, then maps each remaining
     * Protocol to its protocol string; for example [HTTP_1_0, HTTP_1_1] becomes a one-element list
     * holding HTTP_1_1's name.
     */
    public static ArrayList filterProtocols(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object protocol = it.next();
            if (((Protocol) protocol) != Protocol.HTTP_1_0) {
                arrayList.add(protocol);
            }
        }
        // Sized to the filtered count, because collectionSizeOrDefault only falls back to 10 for
        // inputs that are not Collections.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int index = 0;
        int length = arrayList.size();
        while (index < length) {
            Object protocol2 = arrayList.get(index);
            index++;
            arrayList2.add(((Protocol) protocol2).protocol);
        }
        return arrayList2;
    }

    // Each protocol name is written with a one-byte length prefix.
    public static byte[] encodeProtocolNames(List list) throws EOFException {
        Intrinsics.checkNotNullParameter(list, "protocols");
        // For names of 2 and 8 characters the result is 1+2+1+8 = 12 bytes: a count byte, then
        // that name's bytes, for each name in turn.
        Buffer buffer = new Buffer();
        ArrayList protocolNames = filterProtocols(list);
        int index = 0;
        int length = protocolNames.size();
        while (index < length) {
            Object protocolName = protocolNames.get(index);
            index++;
            String protocolString = (String) protocolName;
            // writeByte keeps only the low 8 bits, and length() counts UTF-16 chars rather than
            // UTF-8 bytes, so the prefix matches the bytes written only for ASCII names of at most
            // 255 chars.
            buffer.writeByte(protocolString.length());
            buffer.writeUtf8(protocolString);
        }
        // Drains everything written, so an empty or all-HTTP_1_0 input gives a zero-length array.
        return buffer.readByteArray(buffer.size());
    }

    /**
     * Level 3 is debug. The message reaches logcat when AppLog.level is 3 or lower, and is saved
     * through the shared AppLog.logger when saveLevel is 3 or lower. The two thresholds are
     * independent, so a message can reach either, both or neither.
     */
    public static void logDebug(String tag, String message) {
        UtilityHub util = AppLog.logger;
        Intrinsics.checkNotNullParameter(message, "message");
        if (AppLog.level <= 3) {
            Log.d(tag, message);
        }
        if (AppLog.saveLevel <= 3) {
            util.saveLog(3, tag, message, "main");
        }
    }

    public static void debug(String tag, String message) {
        logDebug(tag, message);
    }

    public static void log(String tag, String message) {
        logDebug(tag, message);
    }

    public static void i(String tag, String message) {
        logInfo(tag, message);
    }

    /**
     * Unlike logDebug and logInfo, logWarning takes the saving instance as a parameter; here it is
     * the shared AppLog.logger.
     */
    public static void warn(String tag, String message) {
        logWarning(AppLog.logger, tag, message);
    }

    /**
     * Ignores source and builds fixed defaults whose expiry is one hour (3,600,000 ms) after the
     * current wall-clock time; the other numbers go to Settings unchanged.
     */
    public static Settings createDefaultConfig(SettingsSource source) {
        TimerConfig timeoutsConfig = new TimerConfig(8);
        FeatureFlags featuresConfig = new FeatureFlags(true, false, false);
        long expiryTime = System.currentTimeMillis() + 3600000;
        return new Settings(expiryTime, timeoutsConfig, featuresConfig, 10.0, 1.2, 60);
    }

    /**
     * Same gating as logDebug at level 6, but the caller supplies the instance that saves, which
     * lets saveLog report its own write failures through itself.
     */
    public static void logError(UtilityHub util, String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "log");
        if (AppLog.level <= 6) {
            Log.e(tag, message);
        }
        if (AppLog.saveLevel <= 6) {
            util.saveLog(6, tag, message, "main");
        }
    }

    /**
     * Level 4 counterpart of logDebug, saving through AppLog.logger.
     */
    public static void logInfo(String tag, String message) {
        UtilityHub util = AppLog.logger;
        Intrinsics.checkNotNullParameter(message, "log");
        if (AppLog.level <= 4) {
            Log.i(tag, message);
        }
        if (AppLog.saveLevel <= 4) {
            util.saveLog(4, tag, message, "main");
        }
    }

    public static String formatStackTraceElement(StackTraceElement stackTraceElement) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(stackTraceElement.getClassName());
        buffer.append(".");
        buffer.append(stackTraceElement.getMethodName());
        if (stackTraceElement.isNativeMethod()) {
            buffer.append("(Native Method)");
        } else if (stackTraceElement.getFileName() != null && stackTraceElement.getFileName().length() > 0) {
            buffer.append("(");
            buffer.append(stackTraceElement.getFileName());
            if (stackTraceElement.getLineNumber() >= 0) {
                buffer.append(":");
                buffer.append(stackTraceElement.getLineNumber());
            }
            buffer.append(")");
        } else {
            buffer.append("(Unknown Source)");
        }
        return buffer.toString();
    }

    /**
     * Level 5 counterpart of logError, gated by the same two thresholds.
     */
    public static void logWarning(UtilityHub util, String tag, String message) {
        Intrinsics.checkNotNullParameter(message, "log");
        if (AppLog.level <= 5) {
            Log.w(tag, message);
        }
        if (AppLog.saveLevel <= 5) {
            util.saveLog(5, tag, message, "main");
        }
    }

    @Override
    public Object resolveValue() {
        // Each branch reads one measurement flag through shared static sources, passing its key
        // string and the literals beside it unchanged, and returns the value boxed. The long flags
        // for kinds 20, 22, 27 and 28 are cast to int, which drops high bits of values outside int
        // range.
        switch(kind) {
            case 19: {
                b4_2 store = (b4_2) a4_2.s.i.i;
                // Unboxing throws NullPointerException if the supplier yields null.
                boolean booleans = (Boolean) c4_2.a.get();
                return new Boolean(booleans);
            }
            case 20: {
                List flags = FlagRegistry.flags;
                b3_2.s.get();
                return (int) ((Long) d3_2.a.g(1000L, 69, "measurement.upload.max_error_events_per_day").get()).longValue();
            }
            case 21: {
                List flags = FlagRegistry.flags;
                b3_2.s.get();
                return (String) d3_2.a.i(44, "measurement.sgtm.service_upload_apps_list", "").get();
            }
            case 22: {
                List flags = FlagRegistry.flags;
                b3_2.s.get();
                return (int) ((Long) d3_2.a.g(10L, 42, "measurement.sgtm.batch.retry_max_count").get()).longValue();
            }
            case 23: {
                List flags = FlagRegistry.flags;
                b3_2.s.get();
                return (Long) d3_2.a.g(86400000L, 5, "measurement.config.cache_time").get();
            }
            case 24: {
                List flags = FlagRegistry.flags;
                b3_2.s.get();
                return (Long) d3_2.a.g(60000L, 27, "measurement.alarm_manager.minimum_interval").get();
            }
            case 25: {
                List flags = FlagRegistry.flags;
                b3_2.s.get();
                return (Long) d3_2.a.g(518400000L, 73, "measurement.upload.max_queue_time").get();
            }
            case 26: {
                List flags = FlagRegistry.flags;
                // Kind 26 reads through n4_2 and p4_2, where every other long or string branch
                // uses b3_2 and d3_2.
                n4_2.s.get();
                return (String) p4_2.a.i(5, "measurement.test.string_flag", "---").get();
            }
            case 27: {
                List flags = FlagRegistry.flags;
                b3_2.s.get();
                return (int) ((Long) d3_2.a.g(27L, 23, "measurement.upload.max_item_scoped_custom_parameters").get()).longValue();
            }
            case 28: {
                List flags = FlagRegistry.flags;
                b3_2.s.get();
                return (int) ((Long) d3_2.a.g(1L, 18, "measurement.dma_consent.max_daily_dcu_realtime_events").get()).longValue();
            }
            // Reached by kind 29 and by any kind without a case, including every kind from 0 to
            // 18.
            default: {
                List flags = FlagRegistry.flags;
                b3_2.s.get();
                return (String) d3_2.a.i(13, "measurement.rb.attribution.event_params", "value|currency").get();
            }
        }
    }

    @Override
    public final r0_2 b(Class cls) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override
    public final r0_2 c(Class cls, ModelExtras extras) {
        // b always throws, so control never reaches the line after it.
        b(cls);
        throw null;
    }

    @Override
    public final Settings parseSettings(SettingsSource request, JSONObject jSONObject) {
        return createDefaultConfig(request);
    }

    @Override
    public ModelLoader build(RepeatingHolder repeatingHolder) {
        return new DelegatingLoader(repeatingHolder.build(UrlModel.class, InputStream.class), 1);
    }

    @Override
    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initExtractor(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public final r0_2 i(ClassReference modelClass, ModelExtras extras) {
        return new p0_2();
    }

    @Override
    public void initRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        GifImage gifImage = (GifImage) ((Resource) obj).get();
        try {
            BufferFiles.writeToFile(((GifFrameSource) gifImage.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public int getEncodeStrategy(Options options) {
        return 1;
    }

    @Override
    public bg_2 selectModule(Context context, String apiKey, VersionSource builder) {
        bg_2 ret = new bg_2();
        int index = builder.getLocalVersion(context, apiKey);
        ret.a = index;
        if (index != 0) {
            ret.b = builder.getRemoteVersion(context, apiKey, false);
        } else {
            ret.b = builder.getRemoteVersion(context, apiKey, true);
        }
        int loadSourceVersion = ret.a;
        int i = ret.b;
        if (loadSourceVersion == 0) {
            if (i == 0) {
                ret.c = 0;
                return ret;
            }
        }
        if (loadSourceVersion >= i) {
            ret.c = -1;
            return ret;
        }
        ret.c = 1;
        return ret;
    }

    /**
     * Appends one record to dir/yyyy-MM/Log_yyyy-MM-dd.log, where dir is AppLog.logDirs for
     * logType. A record is a timestamp and level line, a TAG line, the message and a blank line.
     * The file is opened in append mode and closed within each call, so nothing stays open between
     * calls.
     */
    public void saveLog(int level, String TAG, String theLog, String logType) {
        if (AppLog.enableAutoSave) {
            String saveDir = AppLog.logDirs.get(logType);
            // A missing or blank directory skips the write with a logcat warning but leaves
            // autosave on.
            if (saveDir == null || StringUtils.isBlank(saveDir)) {
                if (logType.equals("main")) {
                    Log.w("Logs", "can not save log to file, please set log dir first.");
                    return;
                } else {
                    Log.w("Logs", "can not find type[" + logType + "] log dir.");
                    return;
                }
            }
            // One Date feeds the folder, the file name and the timestamp, so a record written
            // across midnight still lands in the file that matches its timestamp.
            Date theDate = Calendar.getInstance().getTime();
            DateFormat dtFM = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            String savePathWithTime = StringUtil.concat(saveDir, File.separator, dtFM.format(theDate));
            File savePath = new File(savePathWithTime);
            // The mkdirs result is not checked; if the folder still cannot be made, opening the
            // file below throws IOException and the catch handles it.
            if (!savePath.exists() || !savePath.isDirectory()) {
                savePath.mkdirs();
            }
            String saveName = DebugLog.concat("Log_", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(theDate), ".log");
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("[yy.MM.dd HH:mm:ss]", Locale.getDefault());
                // Closing the BufferedWriter at the end of the try also closes this writer and its
                // stream.
                OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(new File(savePathWithTime, saveName), true), "UTF-8");
                try (BufferedWriter writer = new BufferedWriter(out)) {
                    String levelString = "none";
                    // Levels follow Android Log priorities 2 to 6, 8 is written as crash, and any
                    // other value as none.
                    switch (level) {
                        case 2:
                            levelString = "verbose";
                            break;
                        case 3:
                            levelString = "debug";
                            break;
                        case 4:
                            levelString = "info";
                            break;
                        case 5:
                            levelString = "warring";
                            break;
                        case 6:
                            levelString = "error";
                            break;
                        case 8:
                            levelString = "crash";
                            break;
                    }
                    writer.append(sdf.format(theDate) + "\t[ Level:" + levelString + "]\n");
                    writer.append("TAG:" + TAG + "\n");
                    writer.append(theLog).append("\n");
                    writer.newLine();
                    writer.flush();
                }
            } catch (IOException ex) {
                // Raising saveLevel to 9 puts it above every level logError checks, so the report
                // below never calls saveLog again and the failure cannot recurse.
                setSaveLevel(9);
                AppLog.enableAutoSave = false;
                logError(this, "Logs", "save LogMsg throw IOException. Error Msg:" + ex.getMessage());
            }
        } else {
            Log.d("Logs", "enableAutoSave == false, skip save!");
        }
    }

    /**
     * Accepts 2 to 9 inclusive; any other value keeps the current saveLevel and logs a warning
     * through this instance.
     */
    public void setSaveLevel(int level) {
        if (level >= 2 && level < 10) {
            AppLog.saveLevel = level;
        } else {
            logWarning(this, "Logs", "set saveLevel out of range. input:" + level);
        }
    }

    @Override
    public String toString() {
        // Kind 0 returns a fixed JSON template whose values are all the literal string null; every
        // other kind uses Object's default toString.
        switch (this.kind) {
            case 0:
                return "{\"event\":\"userEnvironment\", \"appName\":\"null\", \"appVersion\":\"null\", \"appSoloId\":\"null\", \"mobileVersion\":\"null\", \"time\":\"null\"}";
            default:
                return super.toString();
        }
    }
}
