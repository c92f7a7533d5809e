/*
 * Keeps log text in a local SQLite table so it can be uploaded in batches. saveLog inserts rows
 * with isUpLoaded 0, and getUnuploadedLogs reads the pending batch. markUploaded then flags that
 * batch with 1, and clearUploaded deletes the flagged rows. A batch is the six pending rows with
 * the lowest log_id, so read and mark select the same rows only if no pending row is added or
 * changed between the two calls. Callers share one helper obtained from getInstance.
 */
package app.logging;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lechange.common.log.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class LogCacheDbHelper extends SQLiteOpenHelper {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed helper.
     */
    public static volatile LogCacheDbHelper instance;

    public LogCacheDbHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
    }

    public static LogCacheDbHelper getInstance() {
        // The context is looked up on every call but is used only when the helper is first built.
        Context context = null;
        try {
            // Obtains the application context through ActivityThread.currentApplication()
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            // On failure the context stays null and the helper is still built with it.
            e.printStackTrace();
        }
        if (instance == null) {
            synchronized (LogCacheDbHelper.class) {
                if (instance == null) {
                    // Database file log_cache.db, schema version 1, default cursor factory.
                    instance = new LogCacheDbHelper(context, "log_cache.db", null, 1);
                }
            }
        }
        return instance;
    }

    /**
     * Returns 1 when the insert succeeded and 0 when insert reports -1; modify_time is wall-clock
     * milliseconds.
     */
    public final int saveLog(String str) {
        Logger.d("LCOpenSDK_SQLiteOpenHelper", "========> saveLogData to DataBase =========");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("log_content", str);
        contentValues.put("isUpLoaded", (Integer) 0);
        contentValues.put("modify_time", Long.valueOf(System.currentTimeMillis()));
        long insert = writableDatabase.insert("t_log_cache", null, contentValues);
        writableDatabase.close();
        return insert != -1 ? 1 : 0;
    }

    // Reads the entries of at most six rows that are not yet uploaded
    public final ArrayList getUnuploadedLogs() throws JSONException {
        Logger.d("LCOpenSDK_SQLiteOpenHelper", "========> getLogData from DataBase =========");
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // Ordering by log_id gives the oldest pending rows first, matching the order by log_id
        // limit 6 subquery used when marking.
        Cursor query = readableDatabase.query("t_log_cache", null, "isUpLoaded = ?", new String[]{"0"}, null, null, "log_id");
        int i = 0;
        while (query.moveToNext()) {
            i++;
            // The counter passes six only when a seventh row exists; with eight pending rows, rows
            // one to six are parsed and the loop returns on the seventh without reading it.
            if (i > 6) {
                Logger.d("LCOpenSDK_SQLiteOpenHelper", "========> getLogData from DataBase: has reached the limits =========");
                query.close();
                readableDatabase.close();
                return arrayList;
            }
            // Each log_content must hold a JSON array; every element is added as a string, so the
            // result can exceed six entries, and a malformed row throws JSONException.
            JSONArray jSONArray = new JSONArray(query.getString(query.getColumnIndex("log_content")));
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                arrayList.add(jSONArray.getString(i2));
            }
        }
        query.close();
        readableDatabase.close();
        return arrayList;
    }

    public final int getUnuploadedCount() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("select count(1) from t_log_cache where isUpLoaded=?", new String[]{"0"});
        int i = 0;
        // With no result row the count stays 0.
        if (rawQuery.moveToFirst()) {
            i = rawQuery.getInt(0);
        }
        Logger.d("LCOpenSDK_SQLiteOpenHelper", "========> getCount from DataBase =========, totalCount = " + i);
        rawQuery.close();
        return i;
    }

    public final void clearUploaded() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // delete returns how many flagged rows were removed, which is logged.
        Logger.d("LCOpenSDK_SQLiteOpenHelper", "========> cleanLogData from DataBase =========, delCount = " + writableDatabase.delete("t_log_cache", "isUpLoaded = ?", new String[]{"1"}));
        writableDatabase.close();
    }

    /**
     * The update passes "0" twice, once for the outer isUpLoaded filter and once for the subquery
     * filter.
     */
    public final void markUploaded() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isUpLoaded", (Integer) 1);
        // Flags only the first six pending rows, the same rows that getUnuploadedLogs returns.
        Logger.d("LCOpenSDK_SQLiteOpenHelper", "========> setIsUpLoad to DataBase =========, setUpLoadCount = " + writableDatabase.update("t_log_cache", contentValues, "isUpLoaded = ? and log_id in (select log_id from t_log_cache where isUpLoaded = ? order by log_id limit 6)", new String[]{"0", "0"}));
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // AUTOINCREMENT keeps log_id rising in insertion order, which the oldest-first batch
        // selection relies on.
        sQLiteDatabase.execSQL("create table t_log_cache(log_id integer primary key autoincrement, log_content text, modify_time integer, isUpLoaded integer)");
    }

    /**
     * Does nothing, so a version change leaves the existing table as it is.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
