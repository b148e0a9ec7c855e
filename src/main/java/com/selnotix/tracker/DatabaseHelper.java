/*
 * getDatabaseHelper lazily creates one instance bound to the application context, and the public
 * reads and writes are synchronized on it, so calls from different threads take turns. A null
 * value means delete: storing null for a key removes its row, and a missing row or a NULL column
 * reads back as null. SQLite failures are logged and returned as -1 or null instead of being
 * thrown. The exception is a cursor window that cannot be allocated, which is rethrown as
 * CursorWindowAllocationException.
 */
package com.selnotix.tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The tracker's key-value store: one table of text values and one of long values, in a database
 * named after the tracker package. One instance serves the whole process.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = DatabaseHelper.class.getName();
    /**
     * Raising this version makes SQLiteOpenHelper call onUpgrade, which only creates tables that
     * are missing.
     */
    private static final int DATABASE_VERSION = 1;
    static final String STORE_TABLE_NAME = "store";
    static final String LONG_STORE_TABLE_NAME = "long_store";
    private static final String KEY_FIELD = "key";
    private static final String VALUE_FIELD = "value";

    /**
     * The key is the primary key, so each key has at most one row; the CONFLICT_REPLACE insert
     * relies on this to overwrite.
     */
    private static final String CREATE_STORE_TABLE = "CREATE TABLE IF NOT EXISTS " + STORE_TABLE_NAME
            + " (" + KEY_FIELD + " TEXT PRIMARY KEY NOT NULL, " + VALUE_FIELD + " TEXT);";
    private static final String CREATE_LONG_STORE_TABLE = "CREATE TABLE IF NOT EXISTS " + LONG_STORE_TABLE_NAME
            + " (" + KEY_FIELD + " TEXT PRIMARY KEY NOT NULL, " + VALUE_FIELD + " INTEGER);";

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        // The application context is used so that the process-wide instance does not keep an
        // activity alive.
        super(context.getApplicationContext(), Constants.DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static synchronized DatabaseHelper getDatabaseHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_STORE_TABLE);
        db.execSQL(CREATE_LONG_STORE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF NOT EXISTS leaves existing tables and their rows untouched.
        onCreate(db);
    }

    public synchronized long insertOrReplaceKeyValue(String key, String value) {
        // Returns the new row id after an insert, the number of deleted rows (0 or 1) when value
        // is null, or -1 on failure.
        return value == null ? deleteKey(STORE_TABLE_NAME, key) : insertOrReplace(STORE_TABLE_NAME, key, value);
    }

    public synchronized long insertOrReplaceKeyLongValue(String key, Long value) {
        return value == null ? deleteKey(LONG_STORE_TABLE_NAME, key) : insertOrReplace(LONG_STORE_TABLE_NAME, key, value);
    }

    private long insertOrReplace(String table, String key, Object value) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_FIELD, key);
            // A Long goes into the INTEGER column; any other value is cast to String, so only
            // String or Long may be passed.
            if (value instanceof Long) {
                contentValues.put(VALUE_FIELD, (Long) value);
            } else {
                contentValues.put(VALUE_FIELD, (String) value);
            }
            // CONFLICT_REPLACE removes an existing row with the same key before inserting, so
            // writing "device_id" twice leaves one row holding the newer value.
            return getWritableDatabase().insertWithOnConflict(table, null, contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLiteException e) {
            EventTrackerLog.getLogger().e(TAG, "insertOrReplace in " + table + " failed", e);
            return -1;
        }
    }

    private long deleteKey(String table, String key) {
        try {
            // A key with no row deletes nothing and returns 0.
            return getWritableDatabase().delete(table, KEY_FIELD + " = ?", new String[]{key});
        } catch (SQLiteException e) {
            EventTrackerLog.getLogger().e(TAG, "deleteKey in " + table + " failed", e);
            return -1;
        }
    }

    public synchronized String getValue(String key) {
        Object value = getValueFromTable(STORE_TABLE_NAME, key);
        return value != null ? value.toString() : null;
    }

    public synchronized Long getLongValue(String key) {
        Object value = getValueFromTable(LONG_STORE_TABLE_NAME, key);
        // The instanceof check also turns a missing value into null.
        return value instanceof Long ? (Long) value : null;
    }

    private Object getValueFromTable(String table, String key) {
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(table, new String[]{VALUE_FIELD}, KEY_FIELD + " = ?",
                    new String[]{key}, null, null, null);
            // A missing key and a stored NULL both read back as null.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            // The table name picks the column type: long_store yields a boxed Long from getLong,
            // and store yields a String.
            return LONG_STORE_TABLE_NAME.equals(table) ? (Object) cursor.getLong(0) : cursor.getString(0);
        } catch (SQLiteException e) {
            EventTrackerLog.getLogger().e(TAG, "getValue from " + table + " failed", e);
            return null;
        } catch (IllegalStateException e) {
            // A cursor window that cannot be allocated surfaces as IllegalStateException.
            throw new CursorWindowAllocationException(e.getMessage());
        } finally {
            // The cursor is closed on every path, including the rethrow above.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
