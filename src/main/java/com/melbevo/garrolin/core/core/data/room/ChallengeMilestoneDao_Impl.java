/*
 * Stores, reads, updates and clears challenge milestone rows in the SQLite table
 * ChallengeMilestoneTable through Room, mapping each row to a ChallengeMilestoneEntity with eleven
 * columns. The constructor prepares one insertion adapter and two shared statements, which the
 * write methods then reuse. Each write runs in its own transaction and commits only if its
 * statement finishes without throwing. Reads run a fresh query, find each column's index by name,
 * and build one entity per cursor row. Every method first asserts that it is not running inside a
 * suspending transaction.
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

public final class ChallengeMilestoneDao_Impl implements ChallengeMilestoneDao {
  /**
   * All statements, queries and transactions in this class go through this database.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insert call, so the INSERT text and the bind logic are prepared once per
   * instance.
   */
  private final EntityInsertionAdapter<ChallengeMilestoneEntity> __insertionAdapterOfChallengeMilestoneEntity;

  /**
   * Reusable statement that clears the table; callers must acquire it before use and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChallengeMilestone;

  /**
   * Reusable statement for the status update; its two placeholders are rebound on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateChallengeMilestoneStatusByChallengeID;

  public ChallengeMilestoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChallengeMilestoneEntity = new EntityInsertionAdapter<ChallengeMilestoneEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that breaks a uniqueness constraint replaces the old row
        // instead of failing the insert. Placeholder order must match bind indexes 1 to 11 below.
        return "INSERT OR REPLACE INTO `ChallengeMilestoneTable` (`challenge_id`,`challenge_milestone_id`,`milestone_description`,`award_value`,`award_type`,`award_icon`,`award_contest_id`,`status`,`target`,`streak_target`,`milestone_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeMilestoneEntity value) {
        // Each getter is checked for null first, so a missing value is stored as SQL NULL. Without
        // the check, bindString would receive null.
        if (value.getChallenge_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChallenge_id());
        }
        if (value.getChallenge_milestone_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChallenge_milestone_id());
        }
        if (value.getMilestone_description() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMilestone_description());
        }
        if (value.getAward_value() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAward_value());
        }
        if (value.getAward_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAward_type());
        }
        if (value.getAward_icon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAward_icon());
        }
        if (value.getAward_contest_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAward_contest_id());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(9);
        } else {
          // The null check must come before this line because unboxing a null Integer throws
          // NullPointerException. A value such as 5 widens to 5L for bindLong.
          stmt.bindLong(9, value.getTarget());
        }
        if (value.getStreak_target() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStreak_target());
        }
        if (value.getMilestone_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMilestone_type());
        }
      }
    };
    this.__preparedStmtOfDeleteChallengeMilestone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so each execution removes every milestone row.
        final String _query = "DELETE FROM ChallengeMilestoneTable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChallengeMilestoneStatusByChallengeID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status is placeholder 1 and challenge_id is placeholder 2, matching the bind order in
        // updateChallengeMilestoneStatusByChallengeID.
        final String _query = "UPDATE ChallengeMilestoneTable SET `status` = ? WHERE `challenge_id` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertChallengeMilestone(ChallengeMilestoneEntity... data) {
    // The assertion runs before the transaction opens, so a disallowed call fails before any row
    // is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // All entities in the varargs array are written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
    // array commits with no change.
    try {
      __insertionAdapterOfChallengeMilestoneEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChallengeMilestone() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens. It is released in the finally
    // block after endTransaction, so the next caller can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChallengeMilestone.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChallengeMilestone.release(_stmt);
    }
  }

  @Override
  public int updateChallengeMilestoneStatusByChallengeID(String status, String challengeID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChallengeMilestoneStatusByChallengeID.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // A null challengeID binds NULL, and in SQL `challenge_id = NULL` is never true, so no rows
    // change and the result is 0.
    if (challengeID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, challengeID);
    }
    __db.beginTransaction();
    try {
      // The count is captured inside the try block so it can be returned after the commit, while
      // the finally block still ends the transaction and releases the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChallengeMilestoneStatusByChallengeID.release(_stmt);
    }
  }

  @Override
  public List<ChallengeMilestoneEntity> queryChallengeMilestone() {
    final String _sql = "SELECT * FROM ChallengeMilestoneTable";
    // Takes a pooled query object with zero arguments. The release call in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened before the try block, so the finally block closes only a cursor that
    // exists.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name before the loop. getColumnIndexOrThrow throws if the
      // result lacks any of the eleven columns, so the table must still contain all of them.
      final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
      final int _cursorIndexOfChallengeMilestoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_milestone_id");
      final int _cursorIndexOfMilestoneDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "milestone_description");
      final int _cursorIndexOfAwardValue = CursorUtil.getColumnIndexOrThrow(_cursor, "award_value");
      final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
      final int _cursorIndexOfAwardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "award_icon");
      final int _cursorIndexOfAwardContestId = CursorUtil.getColumnIndexOrThrow(_cursor, "award_contest_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfStreakTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "streak_target");
      final int _cursorIndexOfMilestoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "milestone_type");
      // Sized from the cursor's row count. An empty table gives an empty list, never null.
      final List<ChallengeMilestoneEntity> _result = new ArrayList<ChallengeMilestoneEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChallengeMilestoneEntity _item;
        final String _tmpChallenge_id;
        _tmpChallenge_id = _cursor.getString(_cursorIndexOfChallengeId);
        final String _tmpChallenge_milestone_id;
        _tmpChallenge_milestone_id = _cursor.getString(_cursorIndexOfChallengeMilestoneId);
        final String _tmpMilestone_description;
        _tmpMilestone_description = _cursor.getString(_cursorIndexOfMilestoneDescription);
        final String _tmpAward_value;
        _tmpAward_value = _cursor.getString(_cursorIndexOfAwardValue);
        final String _tmpAward_type;
        _tmpAward_type = _cursor.getString(_cursorIndexOfAwardType);
        final String _tmpAward_icon;
        _tmpAward_icon = _cursor.getString(_cursorIndexOfAwardIcon);
        final String _tmpAward_contest_id;
        _tmpAward_contest_id = _cursor.getString(_cursorIndexOfAwardContestId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final Integer _tmpTarget;
        // NULL is checked before getInt so that a missing target stays null in the entity instead
        // of being read as a number.
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        }
        final Integer _tmpStreak_target;
        if (_cursor.isNull(_cursorIndexOfStreakTarget)) {
          _tmpStreak_target = null;
        } else {
          _tmpStreak_target = _cursor.getInt(_cursorIndexOfStreakTarget);
        }
        final String _tmpMilestone_type;
        _tmpMilestone_type = _cursor.getString(_cursorIndexOfMilestoneType);
        // Arguments follow the entity constructor's parameter order. Swapping two String columns
        // here would compile but put values in the wrong fields.
        _item = new ChallengeMilestoneEntity(_tmpChallenge_id,_tmpChallenge_milestone_id,_tmpMilestone_description,_tmpAward_value,_tmpAward_type,_tmpAward_icon,_tmpAward_contest_id,_tmpStatus,_tmpTarget,_tmpStreak_target,_tmpMilestone_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChallengeMilestoneEntity> queryChallengeMilestoneByChallengeID(String challengeID) {
    final String _sql = "SELECT * FROM ChallengeMilestoneTable WHERE `challenge_id` = ?";
    // The pooled query is acquired for one argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (challengeID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, challengeID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Row mapping from here on is the same as in queryChallengeMilestone, so any change to the
      // entity's columns must be made in both methods.
      final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
      final int _cursorIndexOfChallengeMilestoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_milestone_id");
      final int _cursorIndexOfMilestoneDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "milestone_description");
      final int _cursorIndexOfAwardValue = CursorUtil.getColumnIndexOrThrow(_cursor, "award_value");
      final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
      final int _cursorIndexOfAwardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "award_icon");
      final int _cursorIndexOfAwardContestId = CursorUtil.getColumnIndexOrThrow(_cursor, "award_contest_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfStreakTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "streak_target");
      final int _cursorIndexOfMilestoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "milestone_type");
      final List<ChallengeMilestoneEntity> _result = new ArrayList<ChallengeMilestoneEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChallengeMilestoneEntity _item;
        final String _tmpChallenge_id;
        _tmpChallenge_id = _cursor.getString(_cursorIndexOfChallengeId);
        final String _tmpChallenge_milestone_id;
        _tmpChallenge_milestone_id = _cursor.getString(_cursorIndexOfChallengeMilestoneId);
        final String _tmpMilestone_description;
        _tmpMilestone_description = _cursor.getString(_cursorIndexOfMilestoneDescription);
        final String _tmpAward_value;
        _tmpAward_value = _cursor.getString(_cursorIndexOfAwardValue);
        final String _tmpAward_type;
        _tmpAward_type = _cursor.getString(_cursorIndexOfAwardType);
        final String _tmpAward_icon;
        _tmpAward_icon = _cursor.getString(_cursorIndexOfAwardIcon);
        final String _tmpAward_contest_id;
        _tmpAward_contest_id = _cursor.getString(_cursorIndexOfAwardContestId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final Integer _tmpTarget;
        // The same NULL check keeps an empty target null here as well.
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        }
        final Integer _tmpStreak_target;
        if (_cursor.isNull(_cursorIndexOfStreakTarget)) {
          _tmpStreak_target = null;
        } else {
          _tmpStreak_target = _cursor.getInt(_cursorIndexOfStreakTarget);
        }
        final String _tmpMilestone_type;
        _tmpMilestone_type = _cursor.getString(_cursorIndexOfMilestoneType);
        _item = new ChallengeMilestoneEntity(_tmpChallenge_id,_tmpChallenge_milestone_id,_tmpMilestone_description,_tmpAward_value,_tmpAward_type,_tmpAward_icon,_tmpAward_contest_id,_tmpStatus,_tmpTarget,_tmpStreak_target,_tmpMilestone_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed on both the success path and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }
}
