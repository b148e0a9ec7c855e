/*
 * Stores and loads WinnersEntity records in the SQLite table WinnersTable through a Room database
 * handle. Inserts go through an insertion adapter that binds seventeen columns per entity. Two
 * reusable statements delete either every row or only the rows with a given view value. Two
 * queries read rows back through a cursor, either all of them or those matching one view. Each
 * write checks that it is not inside a suspending transaction, then runs in its own transaction.
 * Each reusable statement is acquired for one call and released in a finally block.
 */
package com.melbevo.garrolin.core.core.data.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WinnersDao_Impl implements WinnersDao {
  // Database handle shared by every method; each write begins, marks successful and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // Compiles the insert statement once and binds one entity per execution, so batch inserts reuse
  // a single prepared statement.
  private final EntityInsertionAdapter<WinnersEntity> __insertionAdapterOfWinnersEntity;

  // Reusable statement that empties the table; each call acquires it and must release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWinners;

  // Reusable statement that deletes only the rows whose view column equals the one bound argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWinners_1;

  public WinnersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWinnersEntity = new EntityInsertionAdapter<WinnersEntity>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with an existing row, OR REPLACE overwrites that row instead of failing.
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is written with a NULL
        // ID, while id 7 is written as 7 and replaces any conflicting row.
        return "INSERT OR REPLACE INTO `WinnersTable` (`ID`,`City`,`FirstName`,`ImgSrc`,`isCash`,`isRaf`,`isToken`,`LastName`,`Line1`,`Line2`,`PrizeType`,`PrizeValue`,`QuickDescription`,`State`,`UserID`,`view`,`WinTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WinnersEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getCity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCity());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getImgSrc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgSrc());
        }
        // Booleans are stored as 1 or 0; the queries read any nonzero value back as true.
        final int _tmp;
        _tmp = value.isCash() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRaf() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isToken() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastName());
        }
        if (value.getLine1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLine1());
        }
        if (value.getLine2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLine2());
        }
        if (value.getPrizeType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrizeType());
        }
        // Prize value is bound without a null check, unlike the string columns.
        stmt.bindLong(12, value.getPrizeValue());
        if (value.getQuickDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQuickDescription());
        }
        if (value.getState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getState());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserID());
        }
        if (value.getView() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getView());
        }
        if (value.getWinTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWinTime());
        }
      }
    };
    this.__preparedStmtOfDeleteWinners = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row.
        final String _query = "DELETE FROM WinnersTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWinners_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, `view` = NULL is never true, so binding NULL here deletes nothing.
        final String _query = "DELETE FROM WinnersTable WHERE `view` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertWinners(WinnersEntity... winnersEntities) {
    // Room check that this blocking call is not running while a suspending transaction holds the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An
      // empty argument list commits an empty transaction.
      __insertionAdapterOfWinnersEntity.insert(winnersEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWinners() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after endTransaction, so no other
    // caller can rebind it mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWinners.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWinners.release(_stmt);
    }
  }

  @Override
  public void deleteWinners(String view) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWinners_1.acquire();
    // The query has a single placeholder, at index 1.
    int _argIndex = 1;
    // A null view is bound as NULL, which by the rule in the statement's query matches no row.
    if (view == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, view);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even when the delete throws.
      __preparedStmtOfDeleteWinners_1.release(_stmt);
    }
  }

  @Override
  public List<WinnersEntity> queryWinners() {
    final String _sql = "SELECT * FROM WinnersTable";
    // Takes a query object with zero arguments from Room's pool; it is released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before the loop. getColumnIndexOrThrow throws if
      // any of the seventeen columns is missing, before a single row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
      final int _cursorIndexOfImgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgSrc");
      final int _cursorIndexOfIsCash = CursorUtil.getColumnIndexOrThrow(_cursor, "isCash");
      final int _cursorIndexOfIsRaf = CursorUtil.getColumnIndexOrThrow(_cursor, "isRaf");
      final int _cursorIndexOfIsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "isToken");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Line1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Line2");
      final int _cursorIndexOfPrizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "PrizeType");
      final int _cursorIndexOfPrizeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "PrizeValue");
      final int _cursorIndexOfQuickDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickDescription");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
      final int _cursorIndexOfView = CursorUtil.getColumnIndexOrThrow(_cursor, "view");
      final int _cursorIndexOfWinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "WinTime");
      // Presized to the cursor's row count; an empty table yields an empty list, not null.
      final List<WinnersEntity> _result = new ArrayList<WinnersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WinnersEntity _item;
        final String _tmpCity;
        // getString returns null for a NULL column, so strings inserted as null come back as null.
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpImgSrc;
        _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
        final boolean _tmpIsCash;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCash);
        // Any nonzero integer maps to true, for example a stored 1 becomes true and a stored 0
        // becomes false.
        _tmpIsCash = _tmp != 0;
        final boolean _tmpIsRaf;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRaf);
        _tmpIsRaf = _tmp_1 != 0;
        final boolean _tmpIsToken;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsToken);
        _tmpIsToken = _tmp_2 != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpLine1;
        _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        final String _tmpLine2;
        _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        final String _tmpPrizeType;
        _tmpPrizeType = _cursor.getString(_cursorIndexOfPrizeType);
        final int _tmpPrizeValue;
        // Read as an int, while bind stores this column with bindLong.
        _tmpPrizeValue = _cursor.getInt(_cursorIndexOfPrizeValue);
        final String _tmpQuickDescription;
        _tmpQuickDescription = _cursor.getString(_cursorIndexOfQuickDescription);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        final String _tmpView;
        _tmpView = _cursor.getString(_cursorIndexOfView);
        final String _tmpWinTime;
        _tmpWinTime = _cursor.getString(_cursorIndexOfWinTime);
        // The constructor takes every column except ID, so the id must be applied afterwards
        // through the setter.
        _item = new WinnersEntity(_tmpCity,_tmpFirstName,_tmpImgSrc,_tmpIsCash,_tmpIsRaf,_tmpIsToken,_tmpLastName,_tmpLine1,_tmpLine2,_tmpPrizeType,_tmpPrizeValue,_tmpQuickDescription,_tmpState,_tmpUserID,_tmpView,_tmpWinTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Without this step every loaded entity would keep the constructor's id rather than the
        // stored one.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to the pool even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WinnersEntity> queryWinners(String view) {
    // Same mapping as queryWinners() but limited to one view value; a null view binds NULL, which
    // matches no row and yields an empty list.
    final String _sql = "SELECT * FROM WinnersTable WHERE `view` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (view == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, view);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal, like the unfiltered query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Any column added to or removed from the table must also change here, in the unfiltered
      // query and in the insert binding, since all three list the columns separately.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
      final int _cursorIndexOfImgSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgSrc");
      final int _cursorIndexOfIsCash = CursorUtil.getColumnIndexOrThrow(_cursor, "isCash");
      final int _cursorIndexOfIsRaf = CursorUtil.getColumnIndexOrThrow(_cursor, "isRaf");
      final int _cursorIndexOfIsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "isToken");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Line1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Line2");
      final int _cursorIndexOfPrizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "PrizeType");
      final int _cursorIndexOfPrizeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "PrizeValue");
      final int _cursorIndexOfQuickDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickDescription");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
      final int _cursorIndexOfView = CursorUtil.getColumnIndexOrThrow(_cursor, "view");
      final int _cursorIndexOfWinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "WinTime");
      // Presized from the row count; when no row has this view the list stays empty.
      final List<WinnersEntity> _result = new ArrayList<WinnersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WinnersEntity _item;
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpImgSrc;
        _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
        final boolean _tmpIsCash;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCash);
        // Nonzero means true, matching the 1/0 written by the insertion adapter.
        _tmpIsCash = _tmp != 0;
        final boolean _tmpIsRaf;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRaf);
        _tmpIsRaf = _tmp_1 != 0;
        final boolean _tmpIsToken;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsToken);
        _tmpIsToken = _tmp_2 != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpLine1;
        _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        final String _tmpLine2;
        _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        final String _tmpPrizeType;
        _tmpPrizeType = _cursor.getString(_cursorIndexOfPrizeType);
        final int _tmpPrizeValue;
        _tmpPrizeValue = _cursor.getInt(_cursorIndexOfPrizeValue);
        final String _tmpQuickDescription;
        _tmpQuickDescription = _cursor.getString(_cursorIndexOfQuickDescription);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        final String _tmpView;
        _tmpView = _cursor.getString(_cursorIndexOfView);
        final String _tmpWinTime;
        _tmpWinTime = _cursor.getString(_cursorIndexOfWinTime);
        // As in the unfiltered query, ID is not a constructor argument and is set just below.
        _item = new WinnersEntity(_tmpCity,_tmpFirstName,_tmpImgSrc,_tmpIsCash,_tmpIsRaf,_tmpIsToken,_tmpLastName,_tmpLine1,_tmpLine2,_tmpPrizeType,_tmpPrizeValue,_tmpQuickDescription,_tmpState,_tmpUserID,_tmpView,_tmpWinTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Copies the stored ID onto the entity, which the constructor never sets.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query object returns it to Room's pool, together with its bound view
      // argument.
      _statement.release();
    }
  }
}
