package logging;

import android.content.Context;

import app.logging.UtilityHub;

import java.io.File;
import java.util.HashMap;

/**
 * The app's logging facade. It holds the print and save thresholds (android.util.Log levels), the
 * log directory of each log type and the shared file logger, and hands each call on to
 * UtilityHub. The callers reach the shared logger under several field names, all the same object.
 */
public final class AppLog {
    public static int level = 2;
    public static int saveLevel = 9;
    public static boolean enableAutoSave = true;
    public static final HashMap<String, String> logDirs = new HashMap<>();
    public static UtilityHub logger = new UtilityHub(0);
    public static UtilityHub hub = logger;
    public static UtilityHub utilityHub = logger;
    public static UtilityHub instance = logger;
    public static UtilityHub writer = logger;

    private AppLog() {
    }

    public static void initLogger(Context context) {
        enableAutoSave = true;
    }

    /** Files of the "main" log go under this directory. */
    public static void setLogDir(File dir) {
        logDirs.put("main", dir.getAbsolutePath());
    }

    public static void setLogDirectory(File dir) {
        setLogDir(dir);
    }

    public static void logDebug(String tag, String message) {
        UtilityHub.logDebug(tag, message);
    }

    public static void debug(String tag, String message) {
        UtilityHub.logDebug(tag, message);
    }

    public static void log(String tag, String message) {
        UtilityHub.logDebug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        UtilityHub.logInfo(tag, message);
    }

    public static void info(String tag, String message) {
        UtilityHub.logInfo(tag, message);
    }

    public static void logWarning(String tag, String message) {
        UtilityHub.logWarning(logger, tag, message);
    }

    public static void logWarning(UtilityHub util, String tag, String message) {
        UtilityHub.logWarning(util, tag, message);
    }

    public static void warn(String tag, String message) {
        UtilityHub.logWarning(logger, tag, message);
    }

    public static void warning(String tag, String message) {
        UtilityHub.logWarning(logger, tag, message);
    }

    public static void logError(String tag, String message) {
        UtilityHub.logError(logger, tag, message);
    }

    public static void error(String tag, String message) {
        UtilityHub.logError(logger, tag, message);
    }

    public static void e(String tag, String message) {
        UtilityHub.logError(logger, tag, message);
    }
}
