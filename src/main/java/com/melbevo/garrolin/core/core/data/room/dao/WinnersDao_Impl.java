/*
 * Stores, replaces, deletes and reads winner records in WinnersTable through one RoomDatabase
 * handle. Writes bind each WinnersEntity field to a numbered parameter of a shared INSERT OR
 * REPLACE statement. Reads walk a cursor and rebuild one entity per row, setting the ID after
 * construction. Two delete statements, one for all rows and one filtered by `view`, are held as
 * fields and borrowed per call with acquire and returned with release. Each insert, delete and
 * query first asserts it is not running inside a suspending transaction, and each write runs
 * inside a transaction begun and ended on the same database.
 */
package com.melbevo.garrolin.core.core.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melbevo.garrolin.core.core.data.room.entities.WinnersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WinnersDao_Impl implements WinnersDao {
  // Database shared by the insertion adapter, both delete statements and the query methods; every
  // transaction here begins and ends on it.
  private final RoomDatabase __db;

  // Builds the INSERT OR REPLACE text once and binds one entity per execution; insertWinners hands
  // it the whole varargs array.
  private final EntityInsertionAdapter<WinnersEntity> __insertionAdapterOfWinnersEntity;

  // Reusable statement that empties the table; a caller must acquire it and release it afterwards,
  // or the next acquire cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWinners;

  // Reusable filtered delete whose single `view` parameter is rebound on each call before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWinnersByView;

  public WinnersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWinnersEntity = new EntityInsertionAdapter<WinnersEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into NULL instead of storing 0 as the key, while any other
        // ID is written as given; because of OR REPLACE, an entity whose ID matches an existing
        // row, say 5, replaces that row rather than failing.
        return "INSERT OR REPLACE INTO `WinnersTable` (`ID`,`City`,`FirstName`,`ImgSrc`,`isCash`,`isRaf`,`isToken`,`LastName`,`Line1`,`Line2`,`PrizeType`,`PrizeValue`,`QuickDescription`,`State`,`UserID`,`view`,`WinTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final WinnersEntity entity) {
        // Parameter positions 1 to 17 follow the column list in the INSERT text exactly, so adding
        // or reordering a column means changing both the text and every index below.
        stmt.bindLong(1, entity.getId());
        // Each nullable string binds SQL NULL explicitly rather than passing null to bindString.
        if (entity.getCity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCity());
        }
        if (entity.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFirstName());
        }
        if (entity.getImgSrc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getImgSrc());
        }
        final int _tmp;
        // Booleans are stored as the integers 1 and 0; the query methods read any nonzero value
        // back as true.
        _tmp = entity.isCash() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isRaf() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isToken() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (entity.getLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLastName());
        }
        if (entity.getLine1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getLine1());
        }
        if (entity.getLine2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getLine2());
        }
        if (entity.getPrizeType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getPrizeType());
        }
        // PrizeValue is bound as a long and read back with getInt, so only values that fit in an
        // int round-trip unchanged.
        stmt.bindLong(12, entity.getPrizeValue());
        if (entity.getQuickDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getQuickDescription());
        }
        if (entity.getState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getState());
        }
        if (entity.getUserID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getUserID());
        }
        if (entity.getView() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getView());
        }
        if (entity.getWinTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getWinTime());
        }
      }
    };
    this.__preparedStmtOfDeleteWinners = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in WinnersTable is removed.
        final String _query = "DELETE FROM WinnersTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWinnersByView = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by exact string equality on `view`.
        final String _query = "DELETE FROM WinnersTable WHERE `view` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertWinners(final WinnersEntity... winnersList) {
    // Blocking call; the check stops it from being used inside a suspending transaction on the
    // same database.
    __db.assertNotSuspendingTransaction();
    // All entities in the array are written in one transaction, so if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction discards every row written so far. An
    // empty array commits without writing anything.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWinnersEntity.insert(winnersList);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the transaction is always closed, committing only if
      // it was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWinners() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction starts and is returned in the finally block
    // only after endTransaction, so it is never released while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWinners.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is ignored, so callers cannot
      // tell whether the table was already empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWinners.release(_stmt);
    }
  }

  @Override
  public void deleteWinners(final String view) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWinnersByView.acquire();
    int _argIndex = 1;
    // A null view binds SQL NULL, and `view` = NULL is never true in SQL, so deleteWinners(null)
    // deletes no rows, including rows whose view is NULL.
    if (view == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, view);
    }
    // The parameter is bound before the transaction opens, and the statement is released after the
    // transaction ends, as in the unfiltered delete.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWinnersByView.release(_stmt);
    }
  }

  @Override
  public List<WinnersEntity> queryWinners() {
    final String _sql = "SELECT * FROM WinnersTable";
    // Borrows a query object from a shared pool with zero parameters; it goes back to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT synchronously on the calling thread; no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and getColumnIndexOrThrow
      // throws if a name is missing, so a table without, for example, WinTime fails before any row
      // is read.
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
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<WinnersEntity> _result = new ArrayList<WinnersEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WinnersEntity _item;
        final String _tmpCity;
        // String columns keep SQL NULL as Java null through an isNull check rather than a direct
        // getString.
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpImgSrc;
        if (_cursor.isNull(_cursorIndexOfImgSrc)) {
          _tmpImgSrc = null;
        } else {
          _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
        }
        final boolean _tmpIsCash;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCash);
        // Any nonzero integer maps to true: 1 and 2 both give true, and only 0 gives false.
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
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpLine1;
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null;
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        }
        final String _tmpLine2;
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null;
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        }
        final String _tmpPrizeType;
        if (_cursor.isNull(_cursorIndexOfPrizeType)) {
          _tmpPrizeType = null;
        } else {
          _tmpPrizeType = _cursor.getString(_cursorIndexOfPrizeType);
        }
        final int _tmpPrizeValue;
        _tmpPrizeValue = _cursor.getInt(_cursorIndexOfPrizeValue);
        final String _tmpQuickDescription;
        if (_cursor.isNull(_cursorIndexOfQuickDescription)) {
          _tmpQuickDescription = null;
        } else {
          _tmpQuickDescription = _cursor.getString(_cursorIndexOfQuickDescription);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        final String _tmpView;
        if (_cursor.isNull(_cursorIndexOfView)) {
          _tmpView = null;
        } else {
          _tmpView = _cursor.getString(_cursorIndexOfView);
        }
        final String _tmpWinTime;
        if (_cursor.isNull(_cursorIndexOfWinTime)) {
          _tmpWinTime = null;
        } else {
          _tmpWinTime = _cursor.getString(_cursorIndexOfWinTime);
        }
        // The constructor takes every column except ID, so the key is read separately and applied
        // with setId before the item is added.
        _item = new WinnersEntity(_tmpCity,_tmpFirstName,_tmpImgSrc,_tmpIsCash,_tmpIsRaf,_tmpIsToken,_tmpLastName,_tmpLine1,_tmpLine2,_tmpPrizeType,_tmpPrizeValue,_tmpQuickDescription,_tmpState,_tmpUserID,_tmpView,_tmpWinTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exceptions during mapping, closing the cursor and returning
      // the query object to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WinnersEntity> queryWinners(final String view) {
    final String _sql = "SELECT * FROM WinnersTable WHERE `view` = ?";
    // One parameter slot is reserved for the `view` value bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the filtered delete, a null view binds SQL NULL, which `view` = ? never matches, so
    // queryWinners(null) returns an empty list.
    if (view == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, view);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Rows are mapped exactly as in the unfiltered query; a change to one mapping has to be made
      // in both.
      final List<WinnersEntity> _result = new ArrayList<WinnersEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WinnersEntity _item;
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpImgSrc;
        if (_cursor.isNull(_cursorIndexOfImgSrc)) {
          _tmpImgSrc = null;
        } else {
          _tmpImgSrc = _cursor.getString(_cursorIndexOfImgSrc);
        }
        final boolean _tmpIsCash;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCash);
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
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpLine1;
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null;
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        }
        final String _tmpLine2;
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null;
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        }
        final String _tmpPrizeType;
        if (_cursor.isNull(_cursorIndexOfPrizeType)) {
          _tmpPrizeType = null;
        } else {
          _tmpPrizeType = _cursor.getString(_cursorIndexOfPrizeType);
        }
        final int _tmpPrizeValue;
        _tmpPrizeValue = _cursor.getInt(_cursorIndexOfPrizeValue);
        final String _tmpQuickDescription;
        if (_cursor.isNull(_cursorIndexOfQuickDescription)) {
          _tmpQuickDescription = null;
        } else {
          _tmpQuickDescription = _cursor.getString(_cursorIndexOfQuickDescription);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        final String _tmpView;
        if (_cursor.isNull(_cursorIndexOfView)) {
          _tmpView = null;
        } else {
          _tmpView = _cursor.getString(_cursorIndexOfView);
        }
        final String _tmpWinTime;
        if (_cursor.isNull(_cursorIndexOfWinTime)) {
          _tmpWinTime = null;
        } else {
          _tmpWinTime = _cursor.getString(_cursorIndexOfWinTime);
        }
        // Argument order must match the WinnersEntity constructor; swapping two string columns
        // here compiles without error but stores them in the wrong fields.
        _item = new WinnersEntity(_tmpCity,_tmpFirstName,_tmpImgSrc,_tmpIsCash,_tmpIsRaf,_tmpIsToken,_tmpLastName,_tmpLine1,_tmpLine2,_tmpPrizeType,_tmpPrizeValue,_tmpQuickDescription,_tmpState,_tmpUserID,_tmpView,_tmpWinTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The ID is read with getInt, so only keys that fit in an int come back unchanged.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement after the cursor closes returns the bound query object to the pool
      // for reuse.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps directly to a string, int or boolean, so no type converter classes are
    // required.
    return Collections.emptyList();
  }
}
