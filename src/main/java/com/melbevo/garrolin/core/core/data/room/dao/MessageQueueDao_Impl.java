/*
 * Keeps queued server messages in MessageQueueTable as id, type and message text, and lets callers
 * add, clear, list and count them. Inserts and the clear run in their own transactions through
 * reusable statements. Reads take a pooled query, map or count the rows, and release it. The three
 * count methods share bindType and queryCount, differing only in their WHERE clause.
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

import com.melbevo.garrolin.core.core.data.room.entities.MessageQueueEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over MessageQueueTable: queued server messages with their type, counted by type
 * pattern.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageQueueDao_Impl implements MessageQueueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageQueueEntity> __insertionAdapterOfMessageQueueEntity;

  // Compiled on first acquire and reused by every deleteMessageQueue call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageQueue;

  public MessageQueueDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageQueueEntity = new EntityInsertionAdapter<MessageQueueEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An ID of 0 becomes NULL through nullif, so AUTOINCREMENT assigns the next id.
        return "INSERT OR REPLACE INTO `MessageQueueTable` (`ID`,`type`,`message`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MessageQueueEntity entity) {
        // An entity that already carries a non-zero id keeps it, and OR REPLACE overwrites the row
        // stored under that id.
        stmt.bindLong(1, entity.getId());
        // A null type or message is stored as NULL and read back as null.
        if (entity.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getType());
        }
        if (entity.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getMessage());
        }
      }
    };
    this.__preparedStmtOfDeleteMessageQueue = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM MessageQueueTable;";
        return _query;
      }
    };
  }

  @Override
  public void insertMessageQueue(final MessageQueueEntity... messageQueueEntity) {
    __db.assertNotSuspendingTransaction();
    // Every entity of the array is inserted in one transaction, so a failure on any row rolls all
    // of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageQueueEntity.insert(messageQueueEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessageQueue() {
    __db.assertNotSuspendingTransaction();
    // The statement is returned in finally after endTransaction, so it is released even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageQueue.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageQueue.release(_stmt);
    }
  }

  // Rows come back in table order, oldest id first for an AUTOINCREMENT table without deletes.
  @Override
  public List<MessageQueueEntity> queryMessageQueue() {
    final String _sql = "SELECT * FROM MessageQueueTable;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once; a column missing from the table throws rather than
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final List<MessageQueueEntity> _result = new ArrayList<MessageQueueEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageQueueEntity _item = new MessageQueueEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setMessage(_cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMessagesCount() {
    final String _sql = "SELECT COUNT(*) FROM MessageQueueTable;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // queryCount releases the statement, so none of the count methods release it themselves.
    return queryCount(_statement);
  }

  @Override
  public int getMessagesCountLikeType(final String type) {
    // The argument is a LIKE pattern the caller builds, and SQLite's LIKE ignores ASCII case by
    // default. For example, "deliv%" counts both "Deliverable" and "deliverable", while a pattern
    // without a wildcard matches only the whole type.
    final String _sql = "SELECT COUNT(*) FROM MessageQueueTable WHERE type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindType(_statement, type);
    return queryCount(_statement);
  }

  @Override
  public int getMessagesCountNotLikeType(final String type) {
    // A row whose type is NULL is counted by neither this method nor the LIKE one, since comparing
    // NULL yields NULL; a null pattern likewise gives 0 here.
    final String _sql = "SELECT COUNT(*) FROM MessageQueueTable WHERE type NOT LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindType(_statement, type);
    return queryCount(_statement);
  }

  // Always binds argument 1, the only placeholder in both count queries.
  private static void bindType(final RoomSQLiteQuery _statement, final String type) {
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
  }

  // Reads the single COUNT(*) value; the statement is released here.
  private int queryCount(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns exactly one row, so the 0 branch only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a String or int.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
