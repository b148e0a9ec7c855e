/*
 * Stores navigation menu items in NavigationMenuTable and reads them back, mapping each
 * NavigationMenuEntity to an ID plus five text columns. Writes run inside their own transaction
 * through one insert adapter and one shared delete statement, both built in the constructor and
 * reused. Reads either return the whole table once as a list, or wrap the same query in LiveData
 * that the invalidation tracker runs again whenever NavigationMenuTable changes.
 * updateNavigationMenu hands off to the interface's default logic inside a transaction, so the
 * database work done there through this instance commits or rolls back as one unit.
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

import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NavigationMenuDao_Impl implements NavigationMenuDao {
  // Shared by every method here; each write begins and ends its transaction on this handle.
  private final RoomDatabase __db;

  // Built once, so each insert call reuses one compiled statement for every entity it is given.
  private final EntityInsertionAdapter<NavigationMenuEntity> insertionAdapterOfNavigationMenuEntity;

  // Acquired for each delete and released afterwards, so the same compiled DELETE can be used
  // again by later calls.
  private final SharedSQLiteStatement preparedStmtOfDeleteNavigationMenu;

  public NavigationMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfNavigationMenuEntity = new EntityInsertionAdapter<NavigationMenuEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound 0 into NULL: an entity with id 0 is written with a NULL ID, leaving
        // the key to the table's own rule, while an entity with id 7 replaces any existing row
        // whose ID is 7.
        return "INSERT OR REPLACE INTO `NavigationMenuTable` (`ID`,`Action`,`Icon`,`Title`,`URL`,`View`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavigationMenuEntity value) {
        // The five text fields below bind an explicit NULL when their getter returns null rather
        // than passing null to bindString, so an empty field is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAction());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getView() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getView());
        }
      }
    };
    this.preparedStmtOfDeleteNavigationMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NavigationMenuTable";
        return _query;
      }
    };
  }

  @Override
  public void insertNavigationMenu(NavigationMenuEntity... navigationMenu) {
    // Rejects calls made from inside a suspending coroutine transaction, because this method
    // blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row. An empty argument list writes nothing and
      // commits.
      insertionAdapterOfNavigationMenuEntity.insert(navigationMenu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNavigationMenu(NavigationMenuEntity... navigationMenu) {
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside a transaction
      NavigationMenuDao.DefaultImpls.updateNavigationMenu(this, navigationMenu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNavigationMenu() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it goes back to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteNavigationMenu.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this clears every row in the table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfDeleteNavigationMenu.release(_stmt);
    }
  }

  @Override
  public List<NavigationMenuEntity> queryNavigationMenu() {
    final String _sql = "SELECT * FROM NavigationMenuTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocking read; the caller must be off the main thread unless the database allows main-thread
    // queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if a
      // column is missing, as it would be when the table's schema no longer matches the entity.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Action");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
      final int _cursorIndexOfView = CursorUtil.getColumnIndexOrThrow(_cursor, "View");
      // Sized to the row count, so an empty table yields an empty list, never null.
      final List<NavigationMenuEntity> _result = new ArrayList<NavigationMenuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpAction;
        _tmpAction = _cursor.getString(_cursorIndexOfAction);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpView;
        _tmpView = _cursor.getString(_cursorIndexOfView);
        // The constructor takes only the five text columns, so the ID has to be set afterwards.
        final NavigationMenuEntity _item = new NavigationMenuEntity(_tmpAction,_tmpIcon,_tmpTitle,_tmpUrl,_tmpView);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<NavigationMenuEntity>> observeNavigationMenu() {
    final String _sql = "SELECT * FROM NavigationMenuTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query without a transaction. The LiveData runs call() again after
    // each change to NavigationMenuTable, so observers get the whole list again, not just the
    // changed rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NavigationMenuTable"}, false, new Callable<List<NavigationMenuEntity>>() {
      @Override
      protected void finalize() {
        // Every call() run reuses _statement, so it is released only when the callable is
        // finalized, not after each query.
        _statement.release();
      }

      @Override
      public List<NavigationMenuEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Action");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
          final int _cursorIndexOfView = CursorUtil.getColumnIndexOrThrow(_cursor, "View");
          final List<NavigationMenuEntity> _result = new ArrayList<NavigationMenuEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpAction;
            _tmpAction = _cursor.getString(_cursorIndexOfAction);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpView;
            _tmpView = _cursor.getString(_cursorIndexOfView);
            final NavigationMenuEntity _item = new NavigationMenuEntity(_tmpAction,_tmpIcon,_tmpTitle,_tmpUrl,_tmpView);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays held for the next run.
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
