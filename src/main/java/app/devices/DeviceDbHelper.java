/*
 * Creates and upgrades the SQLite database devices.db, building every table from the parallel
 * name, column and type arrays of DeviceDbSchema. onCreate issues one CREATE TABLE IF NOT EXISTS
 * statement per table, and onUpgrade applies version steps inside one transaction.
 */
package app.devices;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import device.DeviceDbSchema;

import logging.AppLog;

public final class DeviceDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "devices.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored and new versions, and
     * each case there moves version i to i + 1.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Read in parallel: tableColumns[i] and columnTypes[i] describe tableNames[i] and must have
     * the same length.
     */
    public final String[] tableNames = DeviceDbSchema.tableNames;
    public final String[][] tableColumns = DeviceDbSchema.tableColumns;
    public final String[][] columnTypes = DeviceDbSchema.tableColumnTypes;

    public DeviceDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        final String LOG_TAG = "SQLiteHelper";

        // A null name array leaves the database without tables.
        if (tableNames == null) {
            return;
        }

        StringBuilder sqlCmd = new StringBuilder();
        for (int i = 0; i < tableNames.length; i++) {
            sqlCmd.append("CREATE TABLE IF NOT EXISTS ");
            sqlCmd.append(tableNames[i]).append(" (");
            // For a table T with columns {a, b} and types {TEXT, INTEGER} the loop builds "CREATE
            // TABLE IF NOT EXISTS T (a TEXT,b INTEGER)", with no comma after the last column.
            for (int j = 0; j < tableColumns[i].length; j++) {
                sqlCmd.append(tableColumns[i][j]).append(" ");
                sqlCmd.append(columnTypes[i][j]);
                if (j < tableColumns[i].length - 1) {
                    sqlCmd.append(",");
                }
            }
            sqlCmd.append(")");
            AppLog.debug(LOG_TAG, "onCreate cmd:" + sqlCmd.toString());
            db.execSQL(sqlCmd.toString());
            // Empties the builder so the next table starts a new statement.
            sqlCmd.delete(0, sqlCmd.length());
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        String LOG_TAG = "SQLiteHelper";
        AppLog.debug(LOG_TAG, "oldVersion:" + oldVersion + " newVersion:" + newVersion);
        if (newVersion <= oldVersion)
            return;

        boolean isSuccess = false;

        db.beginTransaction();
        // Runs each step from the old version up to one below the new one; going from 1 to 2, only
        // step 1 runs and adds userAccount to Device.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 1:
                    StringBuilder sqlCmd = new StringBuilder();
                    sqlCmd.append("ALTER TABLE Device ADD userAccount TEXT");
                    db.execSQL(sqlCmd.toString());
                    isSuccess = true;
                    break;
            }
        }

        // Commits only if some step ran; with no matching step, endTransaction rolls back an empty
        // transaction.
        if (isSuccess) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
    }
}
