/*
 * Stores, replaces, reads, re-statuses and clears challenge milestone rows in
 * ChallengeMilestoneTable through the Room database passed to the constructor. The constructor
 * builds one reusable insert adapter and two shared statements, one to delete and one to update;
 * each method borrows, binds, runs and gives back its statement. Writes run inside a database
 * transaction that commits only if the statement finishes without throwing. Reads map every cursor
 * row to a new ChallengeMilestoneEntity, with eleven columns in a fixed order. SQL NULL and Java
 * null are passed through unchanged in both directions.
 */
package com.melbevo.garrolin.core.core.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melbevo.garrolin.core.core.data.room.entities.ChallengeMilestoneEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ChallengeMilestoneDao by running hand-written SQL against the shared RoomDatabase;
 * the instance keeps no row data of its own, only the database and reusable statements.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class ChallengeMilestoneDao_Impl implements ChallengeMilestoneDao {
  // Database every query and transaction goes through; the insert adapter and shared statements
  // are bound to this same instance.
  private final RoomDatabase __db;

  // Reusable insert that binds one entity per row; built once in the constructor so each insert
  // call reuses its compiled SQL.
  private final EntityInsertionAdapter<ChallengeMilestoneEntity> __insertionAdapterOfChallengeMilestoneEntity;

  // Shared statement for the unconditional table wipe; acquire and release must stay paired or the
  // statement stays held.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChallengeMilestone;

  // Shared statement for the status update; its two placeholders are bound fresh on every call
  // after acquire.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChallengeMilestoneStatusByChallengeID;

  public ChallengeMilestoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChallengeMilestoneEntity = new EntityInsertionAdapter<ChallengeMilestoneEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that collides with an existing row on a key or unique
        // constraint overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `ChallengeMilestoneTable` (`challenge_id`,`challenge_milestone_id`,`milestone_description`,`award_value`,`award_type`,`award_icon`,`award_contest_id`,`status`,`target`,`streak_target`,`milestone_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeMilestoneEntity value) {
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
          // Integer fields are unboxed and bound as longs only after the null check, so a null
          // target never reaches the unboxing.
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
        // No WHERE clause, so every milestone of every challenge is removed.
        final String _query = "DELETE FROM ChallengeMilestoneTable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChallengeMilestoneStatusByChallengeID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets one status on every row sharing the challenge_id; placeholder 1 is the new status
        // and placeholder 2 is the id.
        final String _query = "UPDATE ChallengeMilestoneTable SET `status` = ? WHERE `challenge_id` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertChallengeMilestone(final ChallengeMilestoneEntity... challengeMilestoneEntity) {
    // Blocking calls are rejected while a suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    // Wrapping all varargs inserts in one transaction makes them commit together; if any insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChallengeMilestoneEntity.insert(challengeMilestoneEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChallengeMilestone() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction opens and returned in the finally block,
    // after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChallengeMilestone.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChallengeMilestone.release(_stmt);
    }
  }

  @Override
  public int updateChallengeMilestoneStatusByChallengeID(final String status, final String challenge_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChallengeMilestoneStatusByChallengeID.acquire();
    // Binding order must match the placeholders in the UPDATE text: status first, then
    // challenge_id.
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // A null challenge_id binds NULL, and in SQL "challenge_id = NULL" matches no row, so the
    // update changes nothing and returns 0.
    if (challenge_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, challenge_id);
    }
    __db.beginTransaction();
    try {
      // The number of rows changed; for example, three milestones stored under challenge "c1" give
      // 3, and an unknown id gives 0.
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
    // Borrowed query object with no arguments; it is released in the finally block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because SELECT * fixes no
      // column order; a missing column throws instead of reading the wrong field.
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
      // Presized to the cursor's row count; an empty table yields an empty list, not null.
      final List<ChallengeMilestoneEntity> _result = new ArrayList<ChallengeMilestoneEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChallengeMilestoneEntity _item;
        final String _tmpChallengeId;
        // Every column is checked with isNull first so a stored NULL stays null in the entity.
        if (_cursor.isNull(_cursorIndexOfChallengeId)) {
          _tmpChallengeId = null;
        } else {
          _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
        }
        final String _tmpChallengeMilestoneId;
        if (_cursor.isNull(_cursorIndexOfChallengeMilestoneId)) {
          _tmpChallengeMilestoneId = null;
        } else {
          _tmpChallengeMilestoneId = _cursor.getString(_cursorIndexOfChallengeMilestoneId);
        }
        final String _tmpMilestoneDescription;
        if (_cursor.isNull(_cursorIndexOfMilestoneDescription)) {
          _tmpMilestoneDescription = null;
        } else {
          _tmpMilestoneDescription = _cursor.getString(_cursorIndexOfMilestoneDescription);
        }
        final String _tmpAwardValue;
        if (_cursor.isNull(_cursorIndexOfAwardValue)) {
          _tmpAwardValue = null;
        } else {
          _tmpAwardValue = _cursor.getString(_cursorIndexOfAwardValue);
        }
        final String _tmpAwardType;
        if (_cursor.isNull(_cursorIndexOfAwardType)) {
          _tmpAwardType = null;
        } else {
          _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
        }
        final String _tmpAwardIcon;
        if (_cursor.isNull(_cursorIndexOfAwardIcon)) {
          _tmpAwardIcon = null;
        } else {
          _tmpAwardIcon = _cursor.getString(_cursorIndexOfAwardIcon);
        }
        final String _tmpAwardContestId;
        if (_cursor.isNull(_cursorIndexOfAwardContestId)) {
          _tmpAwardContestId = null;
        } else {
          _tmpAwardContestId = _cursor.getString(_cursorIndexOfAwardContestId);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          // Without the isNull check above, a NULL target could come back as 0 and look like a
          // real target of zero.
          _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        }
        final Integer _tmpStreakTarget;
        if (_cursor.isNull(_cursorIndexOfStreakTarget)) {
          _tmpStreakTarget = null;
        } else {
          _tmpStreakTarget = _cursor.getInt(_cursorIndexOfStreakTarget);
        }
        final String _tmpMilestoneType;
        if (_cursor.isNull(_cursorIndexOfMilestoneType)) {
          _tmpMilestoneType = null;
        } else {
          _tmpMilestoneType = _cursor.getString(_cursorIndexOfMilestoneType);
        }
        // Constructor arguments follow the same eleven-column order the insert binds.
        _item = new ChallengeMilestoneEntity(_tmpChallengeId,_tmpChallengeMilestoneId,_tmpMilestoneDescription,_tmpAwardValue,_tmpAwardType,_tmpAwardIcon,_tmpAwardContestId,_tmpStatus,_tmpTarget,_tmpStreakTarget,_tmpMilestoneType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChallengeMilestoneEntity> queryChallengeMilestoneByChallengeID(
      final String challenge_id) {
    // Same mapping as the unfiltered read, limited to one challenge; a null id binds NULL, which
    // matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM ChallengeMilestoneTable WHERE `challenge_id` = ?";
    // One argument slot for the challenge_id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (challenge_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, challenge_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Row count of the filtered cursor; zero matches gives an empty list.
      final List<ChallengeMilestoneEntity> _result = new ArrayList<ChallengeMilestoneEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChallengeMilestoneEntity _item;
        final String _tmpChallengeId;
        if (_cursor.isNull(_cursorIndexOfChallengeId)) {
          _tmpChallengeId = null;
        } else {
          _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
        }
        final String _tmpChallengeMilestoneId;
        if (_cursor.isNull(_cursorIndexOfChallengeMilestoneId)) {
          _tmpChallengeMilestoneId = null;
        } else {
          _tmpChallengeMilestoneId = _cursor.getString(_cursorIndexOfChallengeMilestoneId);
        }
        final String _tmpMilestoneDescription;
        if (_cursor.isNull(_cursorIndexOfMilestoneDescription)) {
          _tmpMilestoneDescription = null;
        } else {
          _tmpMilestoneDescription = _cursor.getString(_cursorIndexOfMilestoneDescription);
        }
        final String _tmpAwardValue;
        if (_cursor.isNull(_cursorIndexOfAwardValue)) {
          _tmpAwardValue = null;
        } else {
          _tmpAwardValue = _cursor.getString(_cursorIndexOfAwardValue);
        }
        final String _tmpAwardType;
        if (_cursor.isNull(_cursorIndexOfAwardType)) {
          _tmpAwardType = null;
        } else {
          _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
        }
        final String _tmpAwardIcon;
        if (_cursor.isNull(_cursorIndexOfAwardIcon)) {
          _tmpAwardIcon = null;
        } else {
          _tmpAwardIcon = _cursor.getString(_cursorIndexOfAwardIcon);
        }
        final String _tmpAwardContestId;
        if (_cursor.isNull(_cursorIndexOfAwardContestId)) {
          _tmpAwardContestId = null;
        } else {
          _tmpAwardContestId = _cursor.getString(_cursorIndexOfAwardContestId);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          // As in the unfiltered read, the null check keeps a missing target distinct from a
          // target of 0.
          _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        }
        final Integer _tmpStreakTarget;
        if (_cursor.isNull(_cursorIndexOfStreakTarget)) {
          _tmpStreakTarget = null;
        } else {
          _tmpStreakTarget = _cursor.getInt(_cursorIndexOfStreakTarget);
        }
        final String _tmpMilestoneType;
        if (_cursor.isNull(_cursorIndexOfMilestoneType)) {
          _tmpMilestoneType = null;
        } else {
          _tmpMilestoneType = _cursor.getString(_cursorIndexOfMilestoneType);
        }
        // Each row becomes a new entity; duplicate rows in the table would show up as separate
        // equal entries.
        _item = new ChallengeMilestoneEntity(_tmpChallengeId,_tmpChallengeMilestoneId,_tmpMilestoneDescription,_tmpAwardValue,_tmpAwardType,_tmpAwardIcon,_tmpAwardContestId,_tmpStatus,_tmpTarget,_tmpStreakTarget,_tmpMilestoneType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The table holds only text and integer columns, so no type converters are needed and the list
  // is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
