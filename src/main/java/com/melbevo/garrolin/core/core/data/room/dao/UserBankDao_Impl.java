/*
 * Keeps a user's bank values (crowns, money, tokens) in UserBankTable and reads them back as a
 * single UserBankEntity. Inserts and the delete-all each run in their own transaction and reuse
 * statements built in the constructor. Both reads run the same SELECT and map only its first row:
 * one returns it once, and the other returns LiveData that queries again whenever UserBankTable
 * changes. An empty table gives null in both.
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

import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserBankDao_Impl implements UserBankDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserBankEntity> insertionAdapterOfUserBankEntity;

  private final SharedSQLiteStatement preparedStmtOfDeleteUserBanks;

  public UserBankDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfUserBankEntity = new EntityInsertionAdapter<UserBankEntity>(__db) {
      @Override
      public String createQuery() {
        // ID is bound as given: id 0 is stored as 0, and inserting id 1 with 5 crowns and then id
        // 1 with 9 crowns leaves one row holding 9.
        return "INSERT OR REPLACE INTO `UserBankTable` (`ID`,`Crowns`,`Money`,`Tokens`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBankEntity value) {
        // There are no null branches, so every column always gets a value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCrowns());
        stmt.bindDouble(3, value.getMoney());
        stmt.bindLong(4, value.getTokens());
      }
    };
    this.preparedStmtOfDeleteUserBanks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserBankTable";
        return _query;
      }
    };
  }

  @Override
  public void insertUserBanks(UserBankEntity... userBank) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity passed in is written in one transaction; a failure part way through rolls
      // back the earlier rows too.
      insertionAdapterOfUserBankEntity.insert(userBank);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserBanks() {
    __db.assertNotSuspendingTransaction();
    // Released in finally after endTransaction, so the shared statement becomes reusable even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteUserBanks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfDeleteUserBanks.release(_stmt);
    }
  }

  // Blocking read that returns the first row of the table, or null when the table is empty.
  @Override
  public UserBankEntity queryUserBanks() {
    final String _sql = "SELECT * FROM UserBankTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfCrowns = CursorUtil.getColumnIndexOrThrow(_cursor, "Crowns");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "Money");
      final int _cursorIndexOfTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "Tokens");
      final UserBankEntity _result;
      // Only the first row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpCrowns;
        _tmpCrowns = _cursor.getInt(_cursorIndexOfCrowns);
        final float _tmpMoney;
        _tmpMoney = _cursor.getFloat(_cursorIndexOfMoney);
        final int _tmpTokens;
        _tmpTokens = _cursor.getInt(_cursorIndexOfTokens);
        _result = new UserBankEntity(_tmpCrowns,_tmpMoney,_tmpTokens);
        // ID is not a constructor argument, so it is copied in afterwards.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the one-off statement are freed whether or not mapping succeeds.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<UserBankEntity> observeUserBanks() {
    final String _sql = "SELECT * FROM UserBankTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers get a new value each time UserBankTable is invalidated, including null after
    // deleteUserBanks empties it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserBankTable"}, false, new Callable<UserBankEntity>() {
      @Override
      protected void finalize() {
        // The statement is shared by every query the LiveData runs, so it is freed only when this
        // callable is finalized.
        _statement.release();
      }

      @Override
      public UserBankEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfCrowns = CursorUtil.getColumnIndexOrThrow(_cursor, "Crowns");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "Money");
          final int _cursorIndexOfTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "Tokens");
          final UserBankEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpCrowns;
            _tmpCrowns = _cursor.getInt(_cursorIndexOfCrowns);
            final float _tmpMoney;
            _tmpMoney = _cursor.getFloat(_cursorIndexOfMoney);
            final int _tmpTokens;
            _tmpTokens = _cursor.getInt(_cursorIndexOfTokens);
            _result = new UserBankEntity(_tmpCrowns,_tmpMoney,_tmpTokens);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; _statement must stay valid for later runs.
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
