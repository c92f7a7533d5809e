/*
 * Keeps one untyped list whose role depends on how an instance is used: a priority-ordered list of
 * PrioritizedItem, a registry of TranscoderEntry searched for Glide transcoders, or a buffer of
 * log strings. As a log buffer, cacheAndUpload flushes every five strings into LogCacheDbHelper as
 * one record and starts an SdkTask(0) upload thread once enough records wait. getInstance lazily
 * builds one shared type-0 instance with an empty list. The constructor's type decides whether the
 * list starts empty or null, and how toString renders it. Only the two transcoder lookups are
 * declared synchronized.
 */
package app.core;

import android.util.Log;

import com.lechange.common.log.Logger;
import com.lechange.opensdk.media.RunnableRest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import app.logging.InterfaceCount;
import app.logging.InterfaceStatistics;
import app.logging.LogCacheDbHelper;
import app.logging.SnackbarHelper;
import priority.PrioritizedItem;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import transcode.TranscoderEntry;

/**
 * 事件日志缓存，按类型同时承担有序列表与转码器查找等功能
 */
public final class EventCache {
    /**
     * volatile is required by the double-checked locking in getInstance, so other threads see a
     * fully built cache once the field is non-null.
     */
    public static volatile EventCache INSTANCE;

    /**
     * Element type depends on the role: PrioritizedItem, TranscoderEntry or String; mixing roles
     * in one instance makes the casts below throw ClassCastException.
     */
    public ArrayList items;

    /** 实例类型 */
    public final int type;

    /**
     * Types 1, 2 and 4 start with an empty list; type 3 and any other type leave it null, which
     * addSorted and addAll tolerate but the lookup and log methods do not.
     */
    public EventCache(int type) {
        this.type = type;
        switch (type) {
            case 1:
                items = new ArrayList<>();
                return;
            case 2:
                items = new ArrayList<>();
                return;
            case 3:
                items = null;
                return;
            case 4:
                items = new ArrayList<>();
                return;
            default:
                return;
        }
    }

    public static EventCache getInstance() {
        if (INSTANCE == null) {
            synchronized (EventCache.class) {
                if (INSTANCE == null) {
                    // The list is assigned before the instance is published to INSTANCE, so no
                    // caller of getInstance can see it with a null list.
                    EventCache cache = new EventCache(0);
                    cache.items = new ArrayList<>();
                    INSTANCE = cache;
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 按优先级顺序插入元素
     */
    public void addSorted(PrioritizedItem e) {
        // Scans for the first element with a strictly greater priority and inserts before it, so
        // equal priorities keep arrival order; e.g. priorities 1,3,5 plus a new 3 gives
        // 1,3,3(new),5, and a new 9 is appended.
        if (items == null) {
            items = new ArrayList<>();
        }
        for (int index = 0; index < items.size(); index++) {
            final PrioritizedItem comparison = (PrioritizedItem) items.get(index);
            if (comparison.source.priority > e.source.priority) {
                items.add(index, e);
                return;
            }
        }
        items.add(e);
    }

    /**
     * 添加另一个缓存中的所有元素
     */
    public void addAll(EventCache eventCache) {
        // A null source list adds nothing; each source element is re-inserted through addSorted,
        // so the result is ordered even if the source was not.
        if (eventCache.items != null) {
            if (this.items == null)
                this.items = new ArrayList<PrioritizedItem>(eventCache.items.size());
            for (Object item : eventCache.items) {
                addSorted((PrioritizedItem) item);
            }
        }
    }

    /**
     * If the requested resource class is a supertype of the data class, no conversion is needed
     * and UnitTranscoder is returned; otherwise the first entry in list order that accepts the
     * data and yields something assignable to the resource wins, and no match throws.
     */
    public synchronized ResourceTranscoder getTranscoder(Class dataClass, Class resourceClass) {
        if (resourceClass.isAssignableFrom(dataClass)) {
            return UnitTranscoder.get();
        }
        for (Object object : items) {
            TranscoderEntry entry = (TranscoderEntry) object;
            if (entry.fromClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass + " to "
                + resourceClass);
    }

    /**
     * Uses the same matching as getTranscoder but collects every distinct output class in
     * registration order; the pass-through case yields only resourceClass, and no match yields an
     * empty list rather than an exception.
     */
    public synchronized ArrayList getTranscodeTypes(Class dataClass, Class resourceClass) {
        final ArrayList<Class<?>> transcodeClasses = new ArrayList<>();
        if (resourceClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(resourceClass);
            return transcodeClasses;
        }
        for (Object object : items) {
            TranscoderEntry entry = (TranscoderEntry) object;
            if (entry.fromClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(entry.toClass)
                    && !transcodeClasses.contains(entry.toClass)) {
                transcodeClasses.add(entry.toClass);
            }
        }
        return transcodeClasses;
    }


    // 缓存数据，数据库中条数足够时上传
    public void cacheAndUpload(Object object) {
        SnackbarHelper.getInstance().getClass();
        // At five buffered strings the whole list's toString is saved as one database record,
        // retried once if saveLog does not return 1, and the list is cleared either way, so the
        // incoming object starts the next batch.
        if (items.size() >= 5) {  // 缓存条数已达上限，写入数据库
            if (!(LogCacheDbHelper.getInstance().saveLog(items.toString()) == 1)) {  // 判断这一条日志是否添加了进去
                LogCacheDbHelper.getInstance().saveLog(items.toString()); // 再次添加日志插入操作
            }
            items.clear();
        }
        saveDataToCache(object); // 保存数据到缓存中
        int unUploadedMessageCount = LogCacheDbHelper.getInstance().getUnuploadedCount();//获取未上传日志条数
        // The upload starts only when at least six unuploaded records exist; a JSONException while
        // reading leaves the list null and skips the upload for this call.
        if (unUploadedMessageCount >= 6) {
            Logger.d("LCOpenSDK-RunnableRest", "========> count in DB satisfied upload=========");
            List list = null;
            try {
                list = LogCacheDbHelper.getInstance().getUnuploadedLogs(); // 获取日志为List
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("LCOpenSDK-RunnableRest", "JSONException: " + Log.getStackTraceString(e));
            }
            if (list != null) {
                Logger.d("LCOpenSDK-RunnableRest", "========> upload items count = " + list.size() + " =========");
                list.toString();
                int restValue = RunnableRest.a;
                // The fetched list is only used for its logged size; SdkTask(0) builds and sends
                // its own request on this new thread, so cacheAndUpload returns without waiting.
                new Thread(new SdkTask(0), "openSDK_ClientEventLogReport").start(); // 新建独立线程上传日志
            }
        }
    }

    public void saveDataToCache(Object output) {
        Logger.d("LCOpenSDK-RunnableRest", "========> saveDataToCache =========");
        // Complete statistics become one JSON string with callMap appended to calls. All fields are
        // then cleared so the same object starts a fresh window.
        if (output instanceof InterfaceStatistics) {  // 判断出入参日志类实例类型
            final InterfaceStatistics log = (InterfaceStatistics) output;
            HashMap<String, Integer> maps = log.callMap;
            ArrayList<InterfaceCount> calls = log.calls;
            // Incomplete statistics are stored through toString and are not reset; when all three
            // fields are set, callMap must also be non-null.
            if (log.beginTime == null || log.endTime == null || calls == null) {
                items.add(output.toString()); // 添加字符串到底部集合中
                return;
            }
            // Each callMap entry becomes an InterfaceCount appended to calls, so the output holds
            // any earlier calls entries followed by the map's counts.
            if (!maps.isEmpty()) {
                for (Map.Entry<String, Integer> entry : maps.entrySet()) {
                    String key = entry.getKey();
                    int value = entry.getValue();
                    final InterfaceCount interfaceCount = new InterfaceCount();
                    interfaceCount.interfaceName = key; // 接口名称
                    interfaceCount.count = value; //接口调用次数
                    calls.add(interfaceCount);
                }
            }
            // For example, begin "t1", end "t2" and one count give {"event":"interfaceStatistics",
            // "beginTime":"t1", "endTime":"t2", "calls":[...]}, where the list text comes from
            // each InterfaceCount's toString and no value is escaped.
            String logString = "{\"event\":\"interfaceStatistics\", \"beginTime\":\"" + log.beginTime
                    + "\", \"endTime\":\"" + log.endTime + "\", \"calls\":" + calls + "}";
            items.add(logString);
            log.beginTime = null;
            log.endTime = null;
            calls.clear();
            maps.clear();
        } else {
            items.add(output.toString()); // 添加数据
        }
    }

    @Override
    public String toString() {
        // Type 3 prints each PrioritizedItem on its own line, with a trailing newline, and a null
        // list prints as an empty string; other types fall back to Object.toString. cacheAndUpload
        // uses the list's toString, not this.
        switch (type) {
            case 3: {
                String result;
                if (items == null) {
                    result = "";
                } else {
                    final StringBuilder sb = new StringBuilder();
                    for (Object o : items) {
                        PrioritizedItem item = (PrioritizedItem) o;
                        sb.append(item.toString()).append('\n');
                    }
                    result = sb.toString();
                }
                return result;
            }
            default:
                return super.toString();
        }
    }
}
