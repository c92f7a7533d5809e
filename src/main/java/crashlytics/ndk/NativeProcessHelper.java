/*
 * Logs under the tag FirebaseCrashlytics and builds process records for the app. isLoggable passes
 * priority 4 and above without asking Log.isLoggable, so warnings always print while debug and
 * verbose output depend on the tag's configured level. getAppProcesses maps the running processes
 * that share the app's uid to records, and getCurrentProcess picks the one with this process's pid
 * or builds a fallback record.
 */
package crashlytics.ndk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import l9.c2_2;
import l9.y0_2;
import l9.z0;

import kotlin.collections.CollectionsKt;

public final class NativeProcessHelper {

  public static final NativeProcessHelper instance =
    new NativeProcessHelper();
  public static final NativeProcessHelper fallbackInstance =
    new NativeProcessHelper();

  public boolean isLoggable(int priority) {
    return 4 <= priority
      || Log.isLoggable("FirebaseCrashlytics", priority);
  }

  public void logDebug(String msg) {
    int priority = 3;
    if (isLoggable(priority)) {
      Log.d("FirebaseCrashlytics", msg, null);
    }
  }

  public void logVerbose(String msg) {
    int priority = 2;
    if (isLoggable(priority)) {
      Log.v("FirebaseCrashlytics", msg, null);
    }
  }

  public void logWarning(String msg, Exception throwable) {
    int priority = 5;
    if (isLoggable(priority)) {
      Log.w("FirebaseCrashlytics", msg, throwable);
    }
  }

  public c2_2 getCurrentProcess(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    int pid = Process.myPid();
    ArrayList appProcesses = getAppProcesses(context);

    // Linear scan where the first record whose pid equals Process.myPid() wins; match stays null
    // when the list is empty or this pid is not listed.
    Object match = null;
    int size = appProcesses.size();
    for (int i = 0; i < size; i++) {
      Object element = appProcesses.get(i);
      if (((z0) ((c2_2) element)).b == pid) {
        match = element;
        break;
      }
    }

    c2_2 currentProcess = (c2_2) match;
    if (currentProcess == null) {
      String processName = "";

      // The name source depends on the API level: above 33 it is Process.myProcessName(), from 28
      // to 33 it is Application.getProcessName() with null mapped to "", and below 28 it stays the
      // empty string.
      if (Build.VERSION.SDK_INT > 33) {
        processName = Process.myProcessName();
        Intrinsics.checkNotNull(processName);
      } else if (Build.VERSION.SDK_INT >= 28) {
        String name = Application.getProcessName();

        if (name == null) {
          name = "";
        }
        processName = name;
      }

      Intrinsics.checkNotNullParameter(processName, "processName");

      // Same field sequence as in getAppProcesses, but with importance 0 and d false because no
      // running-process entry matched; bits 1, 2 and 4 of e are set after b, c and d are assigned.
      y0_2 builder = new y0_2();

      builder.a = processName;
      builder.b = pid;
      builder.e = (byte) (builder.e | 1);
      builder.c = 0;
      builder.e = (byte) (builder.e | 2);
      builder.d = false;
      builder.e = (byte) (builder.e | 4);

      return builder.a();
    }

    return currentProcess;
  }

  public static ArrayList getAppProcesses(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    int uid = context.getApplicationInfo().uid;

    String appProcessName = context.getApplicationInfo().processName;

    Object systemService = context.getSystemService("activity");

    ActivityManager activityManager = null;

    if (systemService instanceof ActivityManager) {
      activityManager = (ActivityManager) systemService;
    }

    // A missing or non-ActivityManager service and a null process list both fall back to an empty
    // list, so the result is empty rather than an exception.
    Iterable iterable = activityManager == null
            ? null
            : activityManager.getRunningAppProcesses();

    if (iterable == null) {
      iterable = CollectionsKt.emptyList();
    }

    ArrayList arrayList = new ArrayList();
    for (Object item : iterable) {
      if (item != null) {
        arrayList.add(item);
      }
    }

    ArrayList filteredList = new ArrayList();
    for (Object item : arrayList) {
      // Only processes under the app's own uid are kept; nulls were dropped in the previous loop,
      // so this cast never sees null.
      if (((ActivityManager.RunningAppProcessInfo) item).uid == uid) {
        filteredList.add(item);
      }
    }

    ArrayList transformedList = new ArrayList<>(
      CollectionsKt.collectionSizeOrDefault(filteredList, 10)
    );

    for (Object procInfo : filteredList) {
      ActivityManager.RunningAppProcessInfo processInfo =
              (ActivityManager.RunningAppProcessInfo) procInfo;

      y0_2 builder = new y0_2();

      String processName = processInfo.processName;

      // A null name throws and aborts the whole list, not just this entry.
      if (processName == null) {
        throw new NullPointerException("Null processName");
      }

      builder.a = processName;
      builder.b = processInfo.pid;
      builder.e = (byte) (builder.e | 1);
      builder.c = processInfo.importance;
      builder.e = (byte) (builder.e | 2);
      // d is true only for the process whose name equals the application's main process name from
      // ApplicationInfo.
      builder.d = Intrinsics.areEqual(processName, appProcessName);
      builder.e = (byte) (builder.e | 4);

      transformedList.add(builder.a());
    }

    return transformedList;
  }
}
