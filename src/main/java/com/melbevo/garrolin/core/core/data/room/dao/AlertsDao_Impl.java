/*
 * Stores alerts as rows of AlertTable, each with eighteen columns, and reads them back as
 * AlertsEntity objects. Writes go through one insertion adapter and four shared statements, all
 * set up in the constructor. Each write acquires its statement, binds arguments in placeholder
 * order, runs inside a transaction and then releases the statement. Reads run a fixed SELECT, look
 * up every column index by name and turn each row into an entity, converting integer flags to
 * nullable Booleans. Three reads return a list once, while observeAlerts returns LiveData that
 * reruns the same mapping whenever AlertTable changes.
 */
package com.melbevo.garrolin.core.core.data.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melbevo.garrolin.core.core.data.room.entities.AlertsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AlertsDao against the single table AlertTable. Each instance is bound to one
 * RoomDatabase and owns its own statement objects, so a compiled statement is reused only by calls
 * on the same instance.
 */
@SuppressWarnings("unchecked")
public final class AlertsDao_Impl implements AlertsDao {
    /**
     * Database that owns every transaction, query and change notification used here; every adapter
     * and statement below is created against it.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE for whole entities. It is the only path here that
     * writes every column, including the icon fields, isEnabled, isFeatured and isLocked.
     */
    private final EntityInsertionAdapter<AlertsEntity> __insertionAdapterOfAlertsEntity;

    /**
     * Statement that empties AlertTable; it takes no arguments, so acquiring and releasing it is
     * the whole call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAlerts;

    /**
     * Statement with two placeholders: the new isClicked value comes first, then the Alert_ID that
     * selects the row.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetAlertClicked;

    /**
     * Statement with three placeholders: isClicked, then isFulfilled, then the Alert_OppID that
     * selects the rows.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateAlertSystemOppIdFulfilled;

    /**
     * Same three-placeholder shape as the Alert_OppID update, but rows are matched on OppUniqueID
     * instead.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateAlertUniqueOppIdFulfilled;

    /**
     * Creates the adapter and the four shared statements. The SQL text from each createQuery is
     * only used when a statement is first acquired, so the constructor itself runs no SQL.
     */
    public AlertsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlertsEntity = new EntityInsertionAdapter<AlertsEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the bind positions used below: position 1 is Alert_ID and
                // position 18 is OppUniqueID. Adding, removing or reordering a column means
                // renumbering every bind call and the read code. With OR REPLACE, a new row that
                // collides with an existing row on a unique or primary key replaces that row,
                // including its clicked and fulfilled flags.
                return "INSERT OR REPLACE INTO `AlertTable` (`Alert_ID`,`Alert_Action`,`Alert_Blurb`,`Alert_CampaignID`,`Alert_Category`,`Alert_Date`,`Alert_EndTime`,`Alert_OppID`,`Alert_StartTime`,`Alert_Title`,`Icon_ID`,`Icon_Location`,`isClicked`,`isEnabled`,`isFeatured`,`isFulfilled`,`isLocked`,`OppUniqueID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AlertsEntity value) {
                if (value.getAlertId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAlertId());
                }

                if (value.getAlertAction() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAlertAction());
                }

                if (value.getAlertBlurb() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAlertBlurb());
                }

                if (value.getAlertCampaignID() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAlertCampaignID());
                }

                if (value.getAlertCategory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAlertCategory());
                }

                if (value.getAlertDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAlertDate());
                }

                if (value.getAlertEndTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAlertEndTime());
                }

                if (value.getAlertOppID() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAlertOppID());
                }

                if (value.getAlertStartTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAlertStartTime());
                }

                if (value.getAlertTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAlertTitle());
                }

                if (value.getIconID() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getIconID());
                }

                if (value.getIconLocation() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getIconLocation());
                }

                // Boolean flags are stored as integers: Boolean.TRUE becomes 1, Boolean.FALSE
                // becomes 0 and a null Boolean becomes NULL. The null test comes first because
                // unboxing a null Boolean inside the inner ternary would throw a
                // NullPointerException.
                final Integer _tmp;
                _tmp = value.isClicked() == null ? null : (value.isClicked() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp);
                }

                final Integer _tmp_1;
                // Same three-way mapping for column 14. For example, an entity whose isEnabled()
                // returns false stores 0, which the read code turns back into Boolean.FALSE.
                _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_1);
                }

                final Integer _tmp_2;
                // Column 15 follows the same rule. A NULL stored here reads back as a null
                // Boolean, not as false, so callers must handle all three states.
                _tmp_2 = value.isFeatured() == null ? null : (value.isFeatured() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_2);
                }

                final Integer _tmp_3;
                // isFulfilled goes to column 16. Both opportunity update methods later overwrite
                // this column together with isClicked.
                _tmp_3 = value.isFulfilled() == null ? null : (value.isFulfilled() ? 1 : 0);
                if (_tmp_3 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp_3);
                }

                final Integer _tmp_4;
                // isLocked goes to column 17. No method in this class updates it after insertion,
                // so only a replacing insert can change it.
                _tmp_4 = value.isLocked() == null ? null : (value.isLocked() ? 1 : 0);
                if (_tmp_4 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp_4);
                }

                // OppUniqueID fills the last of the 18 placeholders. It is the value
                // updateAlertUniqueOppIdFulfilled matches on.
                if (value.getOppUniqueID() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getOppUniqueID());
                }
            }
        };
        // There is no WHERE clause, so running this removes every alert row at once.
        this.__preparedStmtOfDeleteAlerts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AlertTable";
                return _query;
            }
        };
        this.__preparedStmtOfSetAlertClicked = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Alert_ID is compared with =, so a NULL bound into the second placeholder matches
                // no row.
                final String _query = "UPDATE AlertTable SET `isClicked` = ? WHERE `Alert_ID` = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAlertSystemOppIdFulfilled = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both flags receive their own placeholder, even though the method below binds the
                // same value into each.
                final String _query = "UPDATE AlertTable SET `isClicked` = ?, `isFulfilled` = ? WHERE `Alert_OppID` = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAlertUniqueOppIdFulfilled = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Identical to the Alert_OppID statement apart from the column in the WHERE
                // clause.
                final String _query = "UPDATE AlertTable SET `isClicked` = ?, `isFulfilled` = ? WHERE `OppUniqueID` = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAlerts(final AlertsEntity... alertEntity) {
        // Room check that throws if this blocking call is made from inside a coroutine-based
        // transaction on this database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and executes the same INSERT once per array element, in array order. If two
            // elements in one call collide on a key, the later element replaces the earlier one.
            __insertionAdapterOfAlertsEntity.insert(alertEntity);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on every path. The transaction is committed only if setTransactionSuccessful
            // was reached; otherwise its changes are rolled back.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAlerts() {
        __db.assertNotSuspendingTransaction();
        // Acquire hands out the cached compiled statement when it is free, or a fresh one when
        // another call is using it, so concurrent callers never share bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlerts.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after the transaction has ended and also runs if execution threw, so
            // the cached statement is always returned for reuse.
            __preparedStmtOfDeleteAlerts.release(_stmt);
        }
    }

    @Override
    public void setAlertClicked(final boolean isClicked, final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAlertClicked.acquire();
        int _argIndex = 1;
        // The primitive boolean becomes 1 or 0, so this method can never store NULL into
        // isClicked.
        final int _tmp = isClicked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null id is bound as NULL. Because Alert_ID = NULL is never true in SQL, the update
        // then changes no rows and raises no error.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            // The number of changed rows is not returned, so callers cannot tell whether id
            // matched anything.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetAlertClicked.release(_stmt);
        }
    }

    @Override
    public void updateAlertSystemOppIdFulfilled(final String id, final boolean isFulfilled) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlertSystemOppIdFulfilled.acquire();
        int _argIndex = 1;
        final int _tmp = isFulfilled ? 1 : 0;
        // Placeholder 1 is isClicked. It gets the fulfilled flag, not a separate clicked value.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = isFulfilled ? 1 : 0;
        // Placeholder 2 is isFulfilled and gets the same converted value. For example, isFulfilled
        // = false binds 0 and 0, so matched rows reappear in getUserAlertsQuery.
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        // As in setAlertClicked, a null id binds NULL, so the comparison matches no row and the
        // call changes nothing.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAlertSystemOppIdFulfilled.release(_stmt);
        }
    }

    @Override
    public void updateAlertUniqueOppIdFulfilled(final String id, final boolean isFulfilled) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlertUniqueOppIdFulfilled.acquire();
        int _argIndex = 1;
        final int _tmp = isFulfilled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = isFulfilled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // All arguments are bound before the transaction starts; only execution runs inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAlertUniqueOppIdFulfilled.release(_stmt);
        }
    }

    @Override
    public List<AlertsEntity> getAlerts() {
        final String _sql = "SELECT * FROM AlertTable ORDER BY `isClicked`";
        // Takes a pooled query object with zero bind arguments. It goes back to the pool in the
        // finally block once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the SELECT on the calling thread with no cancellation signal, so the call cannot be
        // cancelled midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query, not once per row. If the
            // result lacks any of these columns, the lookup throws IllegalArgumentException before
            // any row is read.
            final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_ID");
            final int _cursorIndexOfAlertAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Action");
            final int _cursorIndexOfAlertBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Blurb");
            final int _cursorIndexOfAlertCampaignID = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_CampaignID");
            final int _cursorIndexOfAlertCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Category");
            final int _cursorIndexOfAlertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Date");
            final int _cursorIndexOfAlertEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_EndTime");
            final int _cursorIndexOfAlertOppID = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_OppID");
            final int _cursorIndexOfAlertStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_StartTime");
            final int _cursorIndexOfAlertTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Title");
            final int _cursorIndexOfIconID = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon_ID");
            final int _cursorIndexOfIconLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon_Location");
            final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
            final int _cursorIndexOfIsFulfilled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFulfilled");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfOppUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "OppUniqueID");
            // Sized to the row count up front, so adding rows never has to grow the backing array.
            final List<AlertsEntity> _result = new ArrayList<AlertsEntity>(_cursor.getCount());
            // The cursor starts before the first row, so the loop visits each row once and does
            // not run at all on an empty result.
            while(_cursor.moveToNext()) {
                final AlertsEntity _item;
                final String _tmpAlertId;
                // Each text column is tested for NULL first, so SQL NULL becomes a Java null in
                // the entity.
                if (_cursor.isNull(_cursorIndexOfAlertId)) {
                    _tmpAlertId = null;
                } else {
                    _tmpAlertId = _cursor.getString(_cursorIndexOfAlertId);
                }
                final String _tmpAlertAction;
                if (_cursor.isNull(_cursorIndexOfAlertAction)) {
                    _tmpAlertAction = null;
                } else {
                    _tmpAlertAction = _cursor.getString(_cursorIndexOfAlertAction);
                }
                final String _tmpAlertBlurb;
                if (_cursor.isNull(_cursorIndexOfAlertBlurb)) {
                    _tmpAlertBlurb = null;
                } else {
                    _tmpAlertBlurb = _cursor.getString(_cursorIndexOfAlertBlurb);
                }
                final String _tmpAlertCampaignID;
                if (_cursor.isNull(_cursorIndexOfAlertCampaignID)) {
                    _tmpAlertCampaignID = null;
                } else {
                    _tmpAlertCampaignID = _cursor.getString(_cursorIndexOfAlertCampaignID);
                }
                final String _tmpAlertCategory;
                if (_cursor.isNull(_cursorIndexOfAlertCategory)) {
                    _tmpAlertCategory = null;
                } else {
                    _tmpAlertCategory = _cursor.getString(_cursorIndexOfAlertCategory);
                }
                final String _tmpAlertDate;
                if (_cursor.isNull(_cursorIndexOfAlertDate)) {
                    _tmpAlertDate = null;
                } else {
                    _tmpAlertDate = _cursor.getString(_cursorIndexOfAlertDate);
                }
                final String _tmpAlertEndTime;
                if (_cursor.isNull(_cursorIndexOfAlertEndTime)) {
                    _tmpAlertEndTime = null;
                } else {
                    _tmpAlertEndTime = _cursor.getString(_cursorIndexOfAlertEndTime);
                }
                final String _tmpAlertOppID;
                if (_cursor.isNull(_cursorIndexOfAlertOppID)) {
                    _tmpAlertOppID = null;
                } else {
                    _tmpAlertOppID = _cursor.getString(_cursorIndexOfAlertOppID);
                }
                final String _tmpAlertStartTime;
                if (_cursor.isNull(_cursorIndexOfAlertStartTime)) {
                    _tmpAlertStartTime = null;
                } else {
                    _tmpAlertStartTime = _cursor.getString(_cursorIndexOfAlertStartTime);
                }
                final String _tmpAlertTitle;
                if (_cursor.isNull(_cursorIndexOfAlertTitle)) {
                    _tmpAlertTitle = null;
                } else {
                    _tmpAlertTitle = _cursor.getString(_cursorIndexOfAlertTitle);
                }
                final String _tmpIconID;
                if (_cursor.isNull(_cursorIndexOfIconID)) {
                    _tmpIconID = null;
                } else {
                    _tmpIconID = _cursor.getString(_cursorIndexOfIconID);
                }
                final String _tmpIconLocation;
                if (_cursor.isNull(_cursorIndexOfIconLocation)) {
                    _tmpIconLocation = null;
                } else {
                    _tmpIconLocation = _cursor.getString(_cursorIndexOfIconLocation);
                }
                final Boolean _tmpIsClicked;
                final Integer _tmp;
                // Flags are read as integers and turned into Booleans: NULL stays null, 0 becomes
                // false, and any other value becomes true. A stored 2 would therefore also read as
                // true.
                if (_cursor.isNull(_cursorIndexOfIsClicked)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsClicked);
                }
                _tmpIsClicked = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpIsEnabled;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
                }
                _tmpIsEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
                final Boolean _tmpIsFeatured;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsFeatured)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsFeatured);
                }
                _tmpIsFeatured = _tmp_2 == null ? null : _tmp_2 != 0;
                final Boolean _tmpIsFulfilled;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsFulfilled)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsFulfilled);
                }
                _tmpIsFulfilled = _tmp_3 == null ? null : _tmp_3 != 0;
                final Boolean _tmpIsLocked;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsLocked)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsLocked);
                }
                _tmpIsLocked = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmpOppUniqueID;
                if (_cursor.isNull(_cursorIndexOfOppUniqueID)) {
                    _tmpOppUniqueID = null;
                } else {
                    _tmpOppUniqueID = _cursor.getString(_cursorIndexOfOppUniqueID);
                }
                // The constructor arguments follow the same column order as the insert statement.
                // Changing the entity's fields means updating this call and the adapter's bind
                // method together.
                _item = new AlertsEntity(_tmpAlertId,_tmpAlertAction,_tmpAlertBlurb,_tmpAlertCampaignID,_tmpAlertCategory,_tmpAlertDate,_tmpAlertEndTime,_tmpAlertOppID,_tmpAlertStartTime,_tmpAlertTitle,_tmpIconID,_tmpIconLocation,_tmpIsClicked,_tmpIsEnabled,_tmpIsFeatured,_tmpIsFulfilled,_tmpIsLocked,_tmpOppUniqueID);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AlertsEntity> getUserAlertsQuery() {
        final String _sql = "SELECT * FROM AlertTable WHERE `isClicked` = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread, like getAlerts, after the same transaction check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looking columns up by name keeps the mapping correct whatever column order SELECT *
            // returns.
            final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_ID");
            final int _cursorIndexOfAlertAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Action");
            final int _cursorIndexOfAlertBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Blurb");
            final int _cursorIndexOfAlertCampaignID = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_CampaignID");
            final int _cursorIndexOfAlertCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Category");
            final int _cursorIndexOfAlertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Date");
            final int _cursorIndexOfAlertEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_EndTime");
            final int _cursorIndexOfAlertOppID = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_OppID");
            final int _cursorIndexOfAlertStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_StartTime");
            final int _cursorIndexOfAlertTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Title");
            final int _cursorIndexOfIconID = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon_ID");
            final int _cursorIndexOfIconLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon_Location");
            final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
            final int _cursorIndexOfIsFulfilled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFulfilled");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfOppUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "OppUniqueID");
            // Empty when every alert has been clicked or has a NULL flag; never null.
            final List<AlertsEntity> _result = new ArrayList<AlertsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AlertsEntity _item;
                final String _tmpAlertId;
                if (_cursor.isNull(_cursorIndexOfAlertId)) {
                    _tmpAlertId = null;
                } else {
                    _tmpAlertId = _cursor.getString(_cursorIndexOfAlertId);
                }
                final String _tmpAlertAction;
                if (_cursor.isNull(_cursorIndexOfAlertAction)) {
                    _tmpAlertAction = null;
                } else {
                    _tmpAlertAction = _cursor.getString(_cursorIndexOfAlertAction);
                }
                final String _tmpAlertBlurb;
                if (_cursor.isNull(_cursorIndexOfAlertBlurb)) {
                    _tmpAlertBlurb = null;
                } else {
                    _tmpAlertBlurb = _cursor.getString(_cursorIndexOfAlertBlurb);
                }
                final String _tmpAlertCampaignID;
                if (_cursor.isNull(_cursorIndexOfAlertCampaignID)) {
                    _tmpAlertCampaignID = null;
                } else {
                    _tmpAlertCampaignID = _cursor.getString(_cursorIndexOfAlertCampaignID);
                }
                final String _tmpAlertCategory;
                if (_cursor.isNull(_cursorIndexOfAlertCategory)) {
                    _tmpAlertCategory = null;
                } else {
                    _tmpAlertCategory = _cursor.getString(_cursorIndexOfAlertCategory);
                }
                final String _tmpAlertDate;
                if (_cursor.isNull(_cursorIndexOfAlertDate)) {
                    _tmpAlertDate = null;
                } else {
                    _tmpAlertDate = _cursor.getString(_cursorIndexOfAlertDate);
                }
                final String _tmpAlertEndTime;
                if (_cursor.isNull(_cursorIndexOfAlertEndTime)) {
                    _tmpAlertEndTime = null;
                } else {
                    _tmpAlertEndTime = _cursor.getString(_cursorIndexOfAlertEndTime);
                }
                final String _tmpAlertOppID;
                if (_cursor.isNull(_cursorIndexOfAlertOppID)) {
                    _tmpAlertOppID = null;
                } else {
                    _tmpAlertOppID = _cursor.getString(_cursorIndexOfAlertOppID);
                }
                final String _tmpAlertStartTime;
                if (_cursor.isNull(_cursorIndexOfAlertStartTime)) {
                    _tmpAlertStartTime = null;
                } else {
                    _tmpAlertStartTime = _cursor.getString(_cursorIndexOfAlertStartTime);
                }
                final String _tmpAlertTitle;
                if (_cursor.isNull(_cursorIndexOfAlertTitle)) {
                    _tmpAlertTitle = null;
                } else {
                    _tmpAlertTitle = _cursor.getString(_cursorIndexOfAlertTitle);
                }
                final String _tmpIconID;
                if (_cursor.isNull(_cursorIndexOfIconID)) {
                    _tmpIconID = null;
                } else {
                    _tmpIconID = _cursor.getString(_cursorIndexOfIconID);
                }
                final String _tmpIconLocation;
                if (_cursor.isNull(_cursorIndexOfIconLocation)) {
                    _tmpIconLocation = null;
                } else {
                    _tmpIconLocation = _cursor.getString(_cursorIndexOfIconLocation);
                }
                final Boolean _tmpIsClicked;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsClicked)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsClicked);
                }
                // Every row this query returns has isClicked equal to 0, so this value reads as
                // false here.
                _tmpIsClicked = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpIsEnabled;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
                }
                _tmpIsEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
                final Boolean _tmpIsFeatured;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsFeatured)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsFeatured);
                }
                _tmpIsFeatured = _tmp_2 == null ? null : _tmp_2 != 0;
                final Boolean _tmpIsFulfilled;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsFulfilled)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsFulfilled);
                }
                _tmpIsFulfilled = _tmp_3 == null ? null : _tmp_3 != 0;
                final Boolean _tmpIsLocked;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsLocked)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsLocked);
                }
                _tmpIsLocked = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmpOppUniqueID;
                if (_cursor.isNull(_cursorIndexOfOppUniqueID)) {
                    _tmpOppUniqueID = null;
                } else {
                    _tmpOppUniqueID = _cursor.getString(_cursorIndexOfOppUniqueID);
                }
                // Only isClicked is filtered on. The fulfilled, locked, enabled and featured flags
                // come back exactly as stored.
                _item = new AlertsEntity(_tmpAlertId,_tmpAlertAction,_tmpAlertBlurb,_tmpAlertCampaignID,_tmpAlertCategory,_tmpAlertDate,_tmpAlertEndTime,_tmpAlertOppID,_tmpAlertStartTime,_tmpAlertTitle,_tmpIconID,_tmpIconLocation,_tmpIsClicked,_tmpIsEnabled,_tmpIsFeatured,_tmpIsFulfilled,_tmpIsLocked,_tmpOppUniqueID);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AlertsEntity> getPastAlertsQuery() {
        final String _sql = "SELECT * FROM AlertTable WHERE `isClicked` = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_ID");
            final int _cursorIndexOfAlertAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Action");
            final int _cursorIndexOfAlertBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Blurb");
            final int _cursorIndexOfAlertCampaignID = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_CampaignID");
            final int _cursorIndexOfAlertCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Category");
            final int _cursorIndexOfAlertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Date");
            final int _cursorIndexOfAlertEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_EndTime");
            final int _cursorIndexOfAlertOppID = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_OppID");
            final int _cursorIndexOfAlertStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_StartTime");
            final int _cursorIndexOfAlertTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Title");
            final int _cursorIndexOfIconID = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon_ID");
            final int _cursorIndexOfIconLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon_Location");
            final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
            final int _cursorIndexOfIsFulfilled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFulfilled");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfOppUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "OppUniqueID");
            // Sized from the cursor's count, which reflects only rows that passed the isClicked =
            // 1 filter.
            final List<AlertsEntity> _result = new ArrayList<AlertsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AlertsEntity _item;
                final String _tmpAlertId;
                if (_cursor.isNull(_cursorIndexOfAlertId)) {
                    _tmpAlertId = null;
                } else {
                    _tmpAlertId = _cursor.getString(_cursorIndexOfAlertId);
                }
                final String _tmpAlertAction;
                if (_cursor.isNull(_cursorIndexOfAlertAction)) {
                    _tmpAlertAction = null;
                } else {
                    _tmpAlertAction = _cursor.getString(_cursorIndexOfAlertAction);
                }
                final String _tmpAlertBlurb;
                if (_cursor.isNull(_cursorIndexOfAlertBlurb)) {
                    _tmpAlertBlurb = null;
                } else {
                    _tmpAlertBlurb = _cursor.getString(_cursorIndexOfAlertBlurb);
                }
                final String _tmpAlertCampaignID;
                if (_cursor.isNull(_cursorIndexOfAlertCampaignID)) {
                    _tmpAlertCampaignID = null;
                } else {
                    _tmpAlertCampaignID = _cursor.getString(_cursorIndexOfAlertCampaignID);
                }
                final String _tmpAlertCategory;
                if (_cursor.isNull(_cursorIndexOfAlertCategory)) {
                    _tmpAlertCategory = null;
                } else {
                    _tmpAlertCategory = _cursor.getString(_cursorIndexOfAlertCategory);
                }
                final String _tmpAlertDate;
                if (_cursor.isNull(_cursorIndexOfAlertDate)) {
                    _tmpAlertDate = null;
                } else {
                    _tmpAlertDate = _cursor.getString(_cursorIndexOfAlertDate);
                }
                final String _tmpAlertEndTime;
                if (_cursor.isNull(_cursorIndexOfAlertEndTime)) {
                    _tmpAlertEndTime = null;
                } else {
                    _tmpAlertEndTime = _cursor.getString(_cursorIndexOfAlertEndTime);
                }
                final String _tmpAlertOppID;
                if (_cursor.isNull(_cursorIndexOfAlertOppID)) {
                    _tmpAlertOppID = null;
                } else {
                    _tmpAlertOppID = _cursor.getString(_cursorIndexOfAlertOppID);
                }
                final String _tmpAlertStartTime;
                if (_cursor.isNull(_cursorIndexOfAlertStartTime)) {
                    _tmpAlertStartTime = null;
                } else {
                    _tmpAlertStartTime = _cursor.getString(_cursorIndexOfAlertStartTime);
                }
                final String _tmpAlertTitle;
                if (_cursor.isNull(_cursorIndexOfAlertTitle)) {
                    _tmpAlertTitle = null;
                } else {
                    _tmpAlertTitle = _cursor.getString(_cursorIndexOfAlertTitle);
                }
                final String _tmpIconID;
                if (_cursor.isNull(_cursorIndexOfIconID)) {
                    _tmpIconID = null;
                } else {
                    _tmpIconID = _cursor.getString(_cursorIndexOfIconID);
                }
                final String _tmpIconLocation;
                if (_cursor.isNull(_cursorIndexOfIconLocation)) {
                    _tmpIconLocation = null;
                } else {
                    _tmpIconLocation = _cursor.getString(_cursorIndexOfIconLocation);
                }
                final Boolean _tmpIsClicked;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsClicked)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsClicked);
                }
                // Every row this query returns has isClicked equal to 1, so the mapped flag reads
                // as true.
                _tmpIsClicked = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpIsEnabled;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
                }
                _tmpIsEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
                final Boolean _tmpIsFeatured;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsFeatured)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsFeatured);
                }
                _tmpIsFeatured = _tmp_2 == null ? null : _tmp_2 != 0;
                final Boolean _tmpIsFulfilled;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsFulfilled)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsFulfilled);
                }
                // Rows clicked through setAlertClicked keep whatever isFulfilled they had. Rows
                // set through the fulfilled updates with true also read as fulfilled here.
                _tmpIsFulfilled = _tmp_3 == null ? null : _tmp_3 != 0;
                final Boolean _tmpIsLocked;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsLocked)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsLocked);
                }
                _tmpIsLocked = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmpOppUniqueID;
                if (_cursor.isNull(_cursorIndexOfOppUniqueID)) {
                    _tmpOppUniqueID = null;
                } else {
                    _tmpOppUniqueID = _cursor.getString(_cursorIndexOfOppUniqueID);
                }
                _item = new AlertsEntity(_tmpAlertId,_tmpAlertAction,_tmpAlertBlurb,_tmpAlertCampaignID,_tmpAlertCategory,_tmpAlertDate,_tmpAlertEndTime,_tmpAlertOppID,_tmpAlertStartTime,_tmpAlertTitle,_tmpIconID,_tmpIconLocation,_tmpIsClicked,_tmpIsEnabled,_tmpIsFeatured,_tmpIsFulfilled,_tmpIsLocked,_tmpOppUniqueID);
                _result.add(_item);
            }
            // Empty when no alert has been clicked; never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<AlertsEntity>> observeAlerts() {
        final String _sql = "SELECT * FROM AlertTable ORDER BY `isClicked`";
        // This single query object stays with the LiveData and is reused by every rerun, so it is
        // not released after each call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // AlertTable is the only table whose changes trigger a reload. The false argument means
        // reloads are not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"AlertTable"}, false, new Callable<List<AlertsEntity>>() {
            @Override
            public List<AlertsEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_ID");
                    final int _cursorIndexOfAlertAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Action");
                    final int _cursorIndexOfAlertBlurb = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Blurb");
                    final int _cursorIndexOfAlertCampaignID = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_CampaignID");
                    final int _cursorIndexOfAlertCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Category");
                    final int _cursorIndexOfAlertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Date");
                    final int _cursorIndexOfAlertEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_EndTime");
                    final int _cursorIndexOfAlertOppID = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_OppID");
                    final int _cursorIndexOfAlertStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_StartTime");
                    final int _cursorIndexOfAlertTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Alert_Title");
                    final int _cursorIndexOfIconID = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon_ID");
                    final int _cursorIndexOfIconLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon_Location");
                    final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
                    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
                    final int _cursorIndexOfIsFulfilled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFulfilled");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _cursorIndexOfOppUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "OppUniqueID");
                    // Each reload builds a new list, so observers receive a fresh list object
                    // after every change.
                    final List<AlertsEntity> _result = new ArrayList<AlertsEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AlertsEntity _item;
                        final String _tmpAlertId;
                        if (_cursor.isNull(_cursorIndexOfAlertId)) {
                            _tmpAlertId = null;
                        } else {
                            _tmpAlertId = _cursor.getString(_cursorIndexOfAlertId);
                        }
                        final String _tmpAlertAction;
                        if (_cursor.isNull(_cursorIndexOfAlertAction)) {
                            _tmpAlertAction = null;
                        } else {
                            _tmpAlertAction = _cursor.getString(_cursorIndexOfAlertAction);
                        }
                        final String _tmpAlertBlurb;
                        if (_cursor.isNull(_cursorIndexOfAlertBlurb)) {
                            _tmpAlertBlurb = null;
                        } else {
                            _tmpAlertBlurb = _cursor.getString(_cursorIndexOfAlertBlurb);
                        }
                        final String _tmpAlertCampaignID;
                        if (_cursor.isNull(_cursorIndexOfAlertCampaignID)) {
                            _tmpAlertCampaignID = null;
                        } else {
                            _tmpAlertCampaignID = _cursor.getString(_cursorIndexOfAlertCampaignID);
                        }
                        final String _tmpAlertCategory;
                        if (_cursor.isNull(_cursorIndexOfAlertCategory)) {
                            _tmpAlertCategory = null;
                        } else {
                            _tmpAlertCategory = _cursor.getString(_cursorIndexOfAlertCategory);
                        }
                        final String _tmpAlertDate;
                        if (_cursor.isNull(_cursorIndexOfAlertDate)) {
                            _tmpAlertDate = null;
                        } else {
                            _tmpAlertDate = _cursor.getString(_cursorIndexOfAlertDate);
                        }
                        final String _tmpAlertEndTime;
                        if (_cursor.isNull(_cursorIndexOfAlertEndTime)) {
                            _tmpAlertEndTime = null;
                        } else {
                            _tmpAlertEndTime = _cursor.getString(_cursorIndexOfAlertEndTime);
                        }
                        final String _tmpAlertOppID;
                        if (_cursor.isNull(_cursorIndexOfAlertOppID)) {
                            _tmpAlertOppID = null;
                        } else {
                            _tmpAlertOppID = _cursor.getString(_cursorIndexOfAlertOppID);
                        }
                        final String _tmpAlertStartTime;
                        if (_cursor.isNull(_cursorIndexOfAlertStartTime)) {
                            _tmpAlertStartTime = null;
                        } else {
                            _tmpAlertStartTime = _cursor.getString(_cursorIndexOfAlertStartTime);
                        }
                        final String _tmpAlertTitle;
                        if (_cursor.isNull(_cursorIndexOfAlertTitle)) {
                            _tmpAlertTitle = null;
                        } else {
                            _tmpAlertTitle = _cursor.getString(_cursorIndexOfAlertTitle);
                        }
                        final String _tmpIconID;
                        if (_cursor.isNull(_cursorIndexOfIconID)) {
                            _tmpIconID = null;
                        } else {
                            _tmpIconID = _cursor.getString(_cursorIndexOfIconID);
                        }
                        final String _tmpIconLocation;
                        if (_cursor.isNull(_cursorIndexOfIconLocation)) {
                            _tmpIconLocation = null;
                        } else {
                            _tmpIconLocation = _cursor.getString(_cursorIndexOfIconLocation);
                        }
                        final Boolean _tmpIsClicked;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsClicked)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsClicked);
                        }
                        // Same integer-to-Boolean rule as the blocking reads. Since results are
                        // sorted on this column, rows whose flag maps to null come before false,
                        // and false before true.
                        _tmpIsClicked = _tmp == null ? null : _tmp != 0;
                        final Boolean _tmpIsEnabled;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
                        }
                        _tmpIsEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
                        final Boolean _tmpIsFeatured;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsFeatured)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFeatured);
                        }
                        _tmpIsFeatured = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Boolean _tmpIsFulfilled;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsFulfilled)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFulfilled);
                        }
                        _tmpIsFulfilled = _tmp_3 == null ? null : _tmp_3 != 0;
                        final Boolean _tmpIsLocked;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsLocked)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLocked);
                        }
                        _tmpIsLocked = _tmp_4 == null ? null : _tmp_4 != 0;
                        final String _tmpOppUniqueID;
                        if (_cursor.isNull(_cursorIndexOfOppUniqueID)) {
                            _tmpOppUniqueID = null;
                        } else {
                            _tmpOppUniqueID = _cursor.getString(_cursorIndexOfOppUniqueID);
                        }
                        // Entities are built the same way as in getAlerts, so emitted lists match
                        // what a blocking getAlerts call would return at the same moment.
                        _item = new AlertsEntity(_tmpAlertId,_tmpAlertAction,_tmpAlertBlurb,_tmpAlertCampaignID,_tmpAlertCategory,_tmpAlertDate,_tmpAlertEndTime,_tmpAlertOppID,_tmpAlertStartTime,_tmpAlertTitle,_tmpIconID,_tmpIconLocation,_tmpIsClicked,_tmpIsEnabled,_tmpIsFeatured,_tmpIsFulfilled,_tmpIsLocked,_tmpOppUniqueID);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the shared query is released in
                    // finalize below.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reports that this DAO needs no type converters. Every Boolean-to-integer conversion, and the
     * reverse, happens inline in the bind and read code above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
