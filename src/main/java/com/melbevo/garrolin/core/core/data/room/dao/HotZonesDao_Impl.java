/*
 * Stores the hot zone list in SQLite through Room and reads it back as lists, single rows or
 * LiveData. Writes go through one insertion adapter and two shared delete statements, each run
 * inside its own transaction. All reads share readHotZones to turn cursor rows into entities. The
 * observe methods keep their query for the LiveData's life and re-run it whenever HotZonesTable
 * changes.
 */
package com.melbevo.garrolin.core.core.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over HotZonesTable: rows are keyed by ID and map each HotZonesEntity field to the
 * column of the same name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HotZonesDao_Impl implements HotZonesDao {
  // Every statement runs on this database; its transactions nest, so these methods join any
  // transaction the caller already holds.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each entity in turn, so an array of zones reuses one
  // statement.
  private final EntityInsertionAdapter<HotZonesEntity> __insertionAdapterOfHotZonesEntity;

  // Shared statements are compiled on first acquire and reused; each acquire must be paired with a
  // release in a finally block, or every later acquire compiles a new, uncached statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHotZones;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHotZonesById;

  public HotZonesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotZonesEntity = new EntityInsertionAdapter<HotZonesEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // ID is not auto-generated here: the server's id is stored as given, and OR REPLACE
        // overwrites the zone already stored under it.
        return "INSERT OR REPLACE INTO `HotZonesTable` (`ID`,`Action_URL`,`Image_URL`,`Title`,`isEnabled`,`isFulfilled`,`ordering`,`alertAvailable`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final HotZonesEntity entity) {
        // Bind positions follow the column list in createQuery one by one, so reordering either
        // side stores values in the wrong columns.
        stmt.bindLong(1, entity.getId());
        if (entity.getActionUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getActionUrl());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getImageUrl());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getTitle());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, e.g. an enabled zone binds 1 in isEnabled; readHotZones
        // maps any non-zero value back to true.
        _tmp = entity.isEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isFulfilled() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, entity.getOrdering());
        final int _tmp_2;
        _tmp_2 = entity.getAlertAvailable() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteHotZones = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM HotZonesTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHotZonesById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM HotZonesTable where `ID` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertHotZones(final HotZonesEntity... hotZonesEntity) {
    __db.assertNotSuspendingTransaction();
    // All entities go in one transaction: if any bind or insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls every row back. An empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHotZonesEntity.insert(hotZonesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHotZones(final HotZonesEntity... hotZonesEntity) {
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation, which deletes, resets and inserts, inside a
      // transaction
      HotZonesDao.DefaultImpls.updateHotZones(this, hotZonesEntity);
      // A failure in the default implementation skips this line, so endTransaction rolls back all
      // of its writes together and the table keeps its previous zones.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHotZones() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHotZones.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; running it on an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHotZones.release(_stmt);
    }
  }

  @Override
  public void deleteHotZones(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHotZonesById.acquire();
    int _argIndex = 1;
    // The id arrives as text; SQLite compares it with the INTEGER ID column as a number.
    if (id == null) {
      // A null id binds NULL, and ID = NULL is never true, so nothing is deleted.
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
      __preparedStmtOfDeleteHotZonesById.release(_stmt);
    }
  }

  @Override
  public List<HotZonesEntity> queryHotZones() {
    // Ascending ID order, e.g. stored ids 7, 2 and 5 come back as 2, 5, 7.
    final String _sql = "SELECT * FROM HotZonesTable order by `ID` asc";
    // Takes a pooled query with no arguments; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads without copying the cursor and without a cancellation signal; the cursor is closed
    // before the statement is released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readHotZones(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HotZonesEntity queryHotZones(final String id) {
    final String _sql = "SELECT * FROM HotZonesTable WHERE `ID` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null when no zone has this id.
      final List<HotZonesEntity> _list = readHotZones(_cursor);
      // ID is the key, so the list holds at most one entity and the first one is the match.
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HotZonesEntity>> observeHotZones() {
    final String _sql = "SELECT * FROM HotZonesTable order by `ID` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the Callable on its query executor whenever a write touches HotZonesTable while
    // the LiveData is active; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HotZonesTable"}, false, new Callable<List<HotZonesEntity>>() {
      @Override
      public List<HotZonesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readHotZones(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-run reuses the statement, so it is released only when the Callable itself is
        // collected, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<HotZonesEntity> observeHotZones(final String id) {
    final String _sql = "SELECT * FROM HotZonesTable WHERE `ID` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The id is bound once here, so every later re-run looks up the same zone.
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"HotZonesTable"}, false, new Callable<HotZonesEntity>() {
      @Override
      public HotZonesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HotZonesEntity> _list = readHotZones(_cursor);
          // Emits null while no zone has the id, for example after deleteHotZones removes it.
          return _list.isEmpty() ? null : _list.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps every row of a SELECT * over HotZonesTable; the entity's setters keep a NULL text column
  // as null.
  private static List<HotZonesEntity> readHotZones(final Cursor _cursor) {
    // Indexes are looked up once before the loop; a missing column throws IllegalArgumentException
    // instead of reading the wrong data.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
    final int _cursorIndexOfActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Action_URL");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_URL");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
    final int _cursorIndexOfIsFulfilled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFulfilled");
    final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
    final int _cursorIndexOfAlertAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "alertAvailable");
    // Sized to the row count, so the list does not grow while it is filled.
    final List<HotZonesEntity> _result = new ArrayList<HotZonesEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final HotZonesEntity _item = new HotZonesEntity();
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      _item.setActionUrl(_cursor.isNull(_cursorIndexOfActionUrl) ? null : _cursor.getString(_cursorIndexOfActionUrl));
      _item.setImageUrl(_cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl));
      _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
      _item.setEnabled(_cursor.getInt(_cursorIndexOfIsEnabled) != 0);
      _item.setFulfilled(_cursor.getInt(_cursorIndexOfIsFulfilled) != 0);
      _item.setOrdering(_cursor.getInt(_cursorIndexOfOrdering));
      _item.setAlertAvailable(_cursor.getInt(_cursorIndexOfAlertAvailable) != 0);
      _result.add(_item);
    }
    return _result;
  }

  // No type converters are needed because every column maps to a String, int or boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
