/*
 * Keeps a user's contest entry count in UserContestsTable and reads it back as a single
 * UserContestsEntity. Inserts and the delete-all each run in their own transaction and reuse
 * statements built in the constructor. Both reads run the same SELECT and map only its first row,
 * giving null for an empty table: one reads once, and the other returns LiveData that is refreshed
 * whenever UserContestsTable changes.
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

import com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserContestsDao_Impl implements UserContestsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserContestsEntity> insertionAdapterOfUserContestsEntity;

  private final SharedSQLiteStatement preparedStmtOfDeleteUserContests;

  public UserContestsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfUserContestsEntity = new EntityInsertionAdapter<UserContestsEntity>(__db) {
      @Override
      public String createQuery() {
        // ID is bound as given, so inserting an entity whose ID matches an existing row replaces
        // that row instead of adding a second.
        return "INSERT OR REPLACE INTO `UserContestsTable` (`ID`,`Entries`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserContestsEntity value) {
        // Both values go in as longs with no null branch, so every row gets both columns set.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEntries());
      }
    };
    this.preparedStmtOfDeleteUserContests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserContestsTable";
        return _query;
      }
    };
  }

  @Override
  public void insertUserContests(UserContestsEntity... userContests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction: if one insert throws, none of them are kept. An empty
      // argument list commits with no change.
      insertionAdapterOfUserContestsEntity.insert(userContests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserContests() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even on failure.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteUserContests.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfDeleteUserContests.release(_stmt);
    }
  }

  // Blocking read of the first row; returns null when the table has no rows.
  @Override
  public UserContestsEntity queryUserContests() {
    final String _sql = "SELECT * FROM UserContestsTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "Entries");
      final UserContestsEntity _result;
      // Extra rows beyond the first are never read.
      if(_cursor.moveToFirst()) {
        final int _tmpEntries;
        _tmpEntries = _cursor.getInt(_cursorIndexOfEntries);
        _result = new UserContestsEntity(_tmpEntries);
        // ID is set after construction because the constructor takes only the entry count.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<UserContestsEntity> observeUserContests() {
    final String _sql = "SELECT * FROM UserContestsTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again on each change to UserContestsTable, so observers see the new count, or
    // null once the table is cleared.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserContestsTable"}, false, new Callable<UserContestsEntity>() {
      @Override
      protected void finalize() {
        // The statement outlives any single query and is freed only when the callable is
        // finalized.
        _statement.release();
      }

      @Override
      public UserContestsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "Entries");
          final UserContestsEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpEntries;
            _tmpEntries = _cursor.getInt(_cursorIndexOfEntries);
            _result = new UserContestsEntity(_tmpEntries);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing just the cursor keeps _statement usable for the next refresh.
          _cursor.close();
        }
      }
    });
  }

  // No type converters are needed because every column maps to a String, int or float.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
