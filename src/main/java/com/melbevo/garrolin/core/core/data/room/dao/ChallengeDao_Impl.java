/*
 * Implements ChallengeDao on top of a Room database by mapping ChallengeEntity objects to and from
 * the 22 columns of ChallengeTable. Writes go through three reusable statements built once in the
 * constructor: a replace-on-conflict insert, a delete of every row, and a status update keyed by
 * challenge_id. Each write runs inside its own transaction, which commits only if the statement
 * finishes without throwing. The two reads run SELECT queries, find each column's position by
 * name, and rebuild entities field by field, turning SQL NULL into Java null. All five interface
 * methods block and first check that they are not running inside a suspending transaction.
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

import com.melbevo.garrolin.core.core.data.room.entities.ChallengeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one database handle and three statement holders for its whole lifetime. The two
 * SharedSQLiteStatement holders are reused across calls, so each method borrows a statement with
 * acquire and hands it back with release inside a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChallengeDao_Impl implements ChallengeDao {
  // The database that every method reads and writes; the three statement holders below are also
  // built against it.
  private final RoomDatabase __db;

  // Turns one ChallengeEntity into one INSERT OR REPLACE row; only insertChallenge uses it.
  private final EntityInsertionAdapter<ChallengeEntity> __insertionAdapterOfChallengeEntity;

  // Holds the DELETE that empties ChallengeTable; deleteChallenge acquires and releases it on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChallenge;

  // Holds the two-placeholder status UPDATE; both parameters are bound again on every call because
  // the same statement object can be reused.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChallengeStatusByChallengeID;

  // Only builds the statement holders and runs no SQL itself; nothing touches the table until one
  // of the DAO methods is called.
  public ChallengeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChallengeEntity = new EntityInsertionAdapter<ChallengeEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that a new row which clashes with an existing one on any
        // uniqueness constraint of the table replaces that row instead of failing, so re-inserting
        // a known challenge overwrites all 22 columns. The placeholders follow the column list, in
        // the same order as the bind indices below.
        return "INSERT OR REPLACE INTO `ChallengeTable` (`challenge_id`,`opp_id`,`challenge_type`,`header`,`header_image`,`button_text`,`short_description`,`details`,`action_text`,`award_value`,`award_type`,`award_icon`,`award_contest_id`,`status`,`start_end_time_text`,`progress_text`,`streak_progress_text`,`progress_current`,`streak_progress_current`,`progress_target`,`streak_progress_target`,`milestones`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeEntity value) {
        if (value.getChallenge_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChallenge_id());
        }
        if (value.getOpp_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOpp_id());
        }
        if (value.getChallenge_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChallenge_type());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeader());
        }
        if (value.getHeader_image() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeader_image());
        }
        if (value.getButton_text() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getButton_text());
        }
        if (value.getShort_description() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShort_description());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDetails());
        }
        if (value.getAction_text() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAction_text());
        }
        // Integer fields go through bindLong, and the value is unboxed only after the null check,
        // so a null award_value is stored as NULL and never throws a NullPointerException.
        if (value.getAward_value() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAward_value());
        }
        if (value.getAward_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAward_type());
        }
        if (value.getAward_icon() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAward_icon());
        }
        if (value.getAward_contest_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAward_contest_id());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getStart_end_time_text() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStart_end_time_text());
        }
        if (value.getProgress_text() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProgress_text());
        }
        if (value.getStreak_progress_text() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStreak_progress_text());
        }
        if (value.getProgress_current() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getProgress_current());
        }
        if (value.getStreak_progress_current() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getStreak_progress_current());
        }
        if (value.getProgress_target() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getProgress_target());
        }
        if (value.getStreak_progress_target() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStreak_progress_target());
        }
        // milestones is stored as a single text column; no converter is applied to it here or when
        // it is read back.
        if (value.getMilestones() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMilestones());
        }
      }
    };
    this.__preparedStmtOfDeleteChallenge = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so each call removes every row in ChallengeTable.
        final String _query = "DELETE FROM ChallengeTable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChallengeStatusByChallengeID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // status binds to placeholder 1 and challenge_id to placeholder 2, in the order they
        // appear in this SQL.
        final String _query = "UPDATE ChallengeTable SET `status` = ? WHERE `challenge_id` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertChallenge(final ChallengeEntity... challengeEntity) {
    // Fails fast when called from a context tied to a suspending transaction, where this blocking
    // access is not allowed; the other four DAO methods make the same check before touching the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChallengeEntity.insert(challengeEntity);
      // Reached only if every insert succeeded. endTransaction in the finally block then commits;
      // on any earlier exception it rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChallenge() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChallenge.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChallenge.release(_stmt);
    }
  }

  @Override
  public int updateChallengeStatusByChallengeID(final String status, final String challenge_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChallengeStatusByChallengeID.acquire();
    int _argIndex = 1;
    // A null status is bound with bindNull, so it is written as SQL NULL on the matched row rather
    // than being rejected here.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (challenge_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, challenge_id);
    }
    __db.beginTransaction();
    try {
      // The count is taken before setTransactionSuccessful and returned after the finally block
      // commits. If the update throws, the transaction rolls back and the statement is still
      // released.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChallengeStatusByChallengeID.release(_stmt);
    }
  }

  @Override
  public List<ChallengeEntity> queryChallenge() {
    final String _sql = "SELECT * FROM ChallengeTable";
    // The 0 is the number of bind arguments. The query object comes from a shared pool, which is
    // why release is called in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the reads below do not
      // depend on the order in which SELECT * returns columns. A column missing from the table
      // makes getColumnIndexOrThrow throw IllegalArgumentException instead of silently reading the
      // wrong data.
      final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
      final int _cursorIndexOfOppId = CursorUtil.getColumnIndexOrThrow(_cursor, "opp_id");
      final int _cursorIndexOfChallengeType = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_type");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfHeaderImage = CursorUtil.getColumnIndexOrThrow(_cursor, "header_image");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "action_text");
      final int _cursorIndexOfAwardValue = CursorUtil.getColumnIndexOrThrow(_cursor, "award_value");
      final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
      final int _cursorIndexOfAwardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "award_icon");
      final int _cursorIndexOfAwardContestId = CursorUtil.getColumnIndexOrThrow(_cursor, "award_contest_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStartEndTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "start_end_time_text");
      final int _cursorIndexOfProgressText = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_text");
      final int _cursorIndexOfStreakProgressText = CursorUtil.getColumnIndexOrThrow(_cursor, "streak_progress_text");
      final int _cursorIndexOfProgressCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_current");
      final int _cursorIndexOfStreakProgressCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "streak_progress_current");
      final int _cursorIndexOfProgressTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_target");
      final int _cursorIndexOfStreakProgressTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "streak_progress_target");
      final int _cursorIndexOfMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "milestones");
      // The list is sized from getCount up front, so adding the rows never has to grow its backing
      // array.
      final List<ChallengeEntity> _result = new ArrayList<ChallengeEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the body runs once per row and not at all for
      // an empty table.
      while(_cursor.moveToNext()) {
        final ChallengeEntity _item;
        final String _tmpChallenge_id;
        if (_cursor.isNull(_cursorIndexOfChallengeId)) {
          _tmpChallenge_id = null;
        } else {
          _tmpChallenge_id = _cursor.getString(_cursorIndexOfChallengeId);
        }
        final String _tmpOpp_id;
        if (_cursor.isNull(_cursorIndexOfOppId)) {
          _tmpOpp_id = null;
        } else {
          _tmpOpp_id = _cursor.getString(_cursorIndexOfOppId);
        }
        final String _tmpChallenge_type;
        if (_cursor.isNull(_cursorIndexOfChallengeType)) {
          _tmpChallenge_type = null;
        } else {
          _tmpChallenge_type = _cursor.getString(_cursorIndexOfChallengeType);
        }
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpHeader_image;
        if (_cursor.isNull(_cursorIndexOfHeaderImage)) {
          _tmpHeader_image = null;
        } else {
          _tmpHeader_image = _cursor.getString(_cursorIndexOfHeaderImage);
        }
        final String _tmpButton_text;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButton_text = null;
        } else {
          _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
        }
        final String _tmpShort_description;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShort_description = null;
        } else {
          _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpAction_text;
        if (_cursor.isNull(_cursorIndexOfActionText)) {
          _tmpAction_text = null;
        } else {
          _tmpAction_text = _cursor.getString(_cursorIndexOfActionText);
        }
        final Integer _tmpAward_value;
        if (_cursor.isNull(_cursorIndexOfAwardValue)) {
          _tmpAward_value = null;
        } else {
          // isNull is checked first because getInt cannot report NULL and would return a number,
          // which would erase the difference between a missing award value and a stored zero.
          _tmpAward_value = _cursor.getInt(_cursorIndexOfAwardValue);
        }
        final String _tmpAward_type;
        if (_cursor.isNull(_cursorIndexOfAwardType)) {
          _tmpAward_type = null;
        } else {
          _tmpAward_type = _cursor.getString(_cursorIndexOfAwardType);
        }
        final String _tmpAward_icon;
        if (_cursor.isNull(_cursorIndexOfAwardIcon)) {
          _tmpAward_icon = null;
        } else {
          _tmpAward_icon = _cursor.getString(_cursorIndexOfAwardIcon);
        }
        final String _tmpAward_contest_id;
        if (_cursor.isNull(_cursorIndexOfAwardContestId)) {
          _tmpAward_contest_id = null;
        } else {
          _tmpAward_contest_id = _cursor.getString(_cursorIndexOfAwardContestId);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpStart_end_time_text;
        if (_cursor.isNull(_cursorIndexOfStartEndTimeText)) {
          _tmpStart_end_time_text = null;
        } else {
          _tmpStart_end_time_text = _cursor.getString(_cursorIndexOfStartEndTimeText);
        }
        final String _tmpProgress_text;
        if (_cursor.isNull(_cursorIndexOfProgressText)) {
          _tmpProgress_text = null;
        } else {
          _tmpProgress_text = _cursor.getString(_cursorIndexOfProgressText);
        }
        final String _tmpStreak_progress_text;
        if (_cursor.isNull(_cursorIndexOfStreakProgressText)) {
          _tmpStreak_progress_text = null;
        } else {
          _tmpStreak_progress_text = _cursor.getString(_cursorIndexOfStreakProgressText);
        }
        final Integer _tmpProgress_current;
        if (_cursor.isNull(_cursorIndexOfProgressCurrent)) {
          _tmpProgress_current = null;
        } else {
          _tmpProgress_current = _cursor.getInt(_cursorIndexOfProgressCurrent);
        }
        final Integer _tmpStreak_progress_current;
        if (_cursor.isNull(_cursorIndexOfStreakProgressCurrent)) {
          _tmpStreak_progress_current = null;
        } else {
          _tmpStreak_progress_current = _cursor.getInt(_cursorIndexOfStreakProgressCurrent);
        }
        final Integer _tmpProgress_target;
        if (_cursor.isNull(_cursorIndexOfProgressTarget)) {
          _tmpProgress_target = null;
        } else {
          _tmpProgress_target = _cursor.getInt(_cursorIndexOfProgressTarget);
        }
        final Integer _tmpStreak_progress_target;
        if (_cursor.isNull(_cursorIndexOfStreakProgressTarget)) {
          _tmpStreak_progress_target = null;
        } else {
          _tmpStreak_progress_target = _cursor.getInt(_cursorIndexOfStreakProgressTarget);
        }
        final String _tmpMilestones;
        if (_cursor.isNull(_cursorIndexOfMilestones)) {
          _tmpMilestones = null;
        } else {
          _tmpMilestones = _cursor.getString(_cursorIndexOfMilestones);
        }
        // The arguments are positional, so their order must match ChallengeEntity's constructor
        // exactly. Two swapped String columns would still compile and would quietly put the data
        // in the wrong fields.
        _item = new ChallengeEntity(_tmpChallenge_id,_tmpOpp_id,_tmpChallenge_type,_tmpHeader,_tmpHeader_image,_tmpButton_text,_tmpShort_description,_tmpDetails,_tmpAction_text,_tmpAward_value,_tmpAward_type,_tmpAward_icon,_tmpAward_contest_id,_tmpStatus,_tmpStart_end_time_text,_tmpProgress_text,_tmpStreak_progress_text,_tmpProgress_current,_tmpStreak_progress_current,_tmpProgress_target,_tmpStreak_progress_target,_tmpMilestones);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even if mapping a row throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChallengeEntity queryChallengeByChallengeID(final String challenge_id) {
    final String _sql = "SELECT * FROM ChallengeTable WHERE `challenge_id` = ?";
    // The 1 reserves a single bind slot for the challenge_id placeholder, which is filled just
    // below before the query runs.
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
      final int _cursorIndexOfOppId = CursorUtil.getColumnIndexOrThrow(_cursor, "opp_id");
      final int _cursorIndexOfChallengeType = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_type");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfHeaderImage = CursorUtil.getColumnIndexOrThrow(_cursor, "header_image");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "action_text");
      final int _cursorIndexOfAwardValue = CursorUtil.getColumnIndexOrThrow(_cursor, "award_value");
      final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
      final int _cursorIndexOfAwardIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "award_icon");
      final int _cursorIndexOfAwardContestId = CursorUtil.getColumnIndexOrThrow(_cursor, "award_contest_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStartEndTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "start_end_time_text");
      final int _cursorIndexOfProgressText = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_text");
      final int _cursorIndexOfStreakProgressText = CursorUtil.getColumnIndexOrThrow(_cursor, "streak_progress_text");
      final int _cursorIndexOfProgressCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_current");
      final int _cursorIndexOfStreakProgressCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "streak_progress_current");
      final int _cursorIndexOfProgressTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_target");
      final int _cursorIndexOfStreakProgressTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "streak_progress_target");
      final int _cursorIndexOfMilestones = CursorUtil.getColumnIndexOrThrow(_cursor, "milestones");
      final ChallengeEntity _result;
      // moveToFirst returns false when no row matched, and that is the only path that yields a
      // null result.
      if(_cursor.moveToFirst()) {
        final String _tmpChallenge_id;
        if (_cursor.isNull(_cursorIndexOfChallengeId)) {
          _tmpChallenge_id = null;
        } else {
          _tmpChallenge_id = _cursor.getString(_cursorIndexOfChallengeId);
        }
        final String _tmpOpp_id;
        if (_cursor.isNull(_cursorIndexOfOppId)) {
          _tmpOpp_id = null;
        } else {
          _tmpOpp_id = _cursor.getString(_cursorIndexOfOppId);
        }
        final String _tmpChallenge_type;
        if (_cursor.isNull(_cursorIndexOfChallengeType)) {
          _tmpChallenge_type = null;
        } else {
          _tmpChallenge_type = _cursor.getString(_cursorIndexOfChallengeType);
        }
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpHeader_image;
        if (_cursor.isNull(_cursorIndexOfHeaderImage)) {
          _tmpHeader_image = null;
        } else {
          _tmpHeader_image = _cursor.getString(_cursorIndexOfHeaderImage);
        }
        final String _tmpButton_text;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButton_text = null;
        } else {
          _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
        }
        final String _tmpShort_description;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShort_description = null;
        } else {
          _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpAction_text;
        if (_cursor.isNull(_cursorIndexOfActionText)) {
          _tmpAction_text = null;
        } else {
          _tmpAction_text = _cursor.getString(_cursorIndexOfActionText);
        }
        final Integer _tmpAward_value;
        if (_cursor.isNull(_cursorIndexOfAwardValue)) {
          _tmpAward_value = null;
        } else {
          _tmpAward_value = _cursor.getInt(_cursorIndexOfAwardValue);
        }
        final String _tmpAward_type;
        if (_cursor.isNull(_cursorIndexOfAwardType)) {
          _tmpAward_type = null;
        } else {
          _tmpAward_type = _cursor.getString(_cursorIndexOfAwardType);
        }
        final String _tmpAward_icon;
        if (_cursor.isNull(_cursorIndexOfAwardIcon)) {
          _tmpAward_icon = null;
        } else {
          _tmpAward_icon = _cursor.getString(_cursorIndexOfAwardIcon);
        }
        final String _tmpAward_contest_id;
        if (_cursor.isNull(_cursorIndexOfAwardContestId)) {
          _tmpAward_contest_id = null;
        } else {
          _tmpAward_contest_id = _cursor.getString(_cursorIndexOfAwardContestId);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpStart_end_time_text;
        if (_cursor.isNull(_cursorIndexOfStartEndTimeText)) {
          _tmpStart_end_time_text = null;
        } else {
          _tmpStart_end_time_text = _cursor.getString(_cursorIndexOfStartEndTimeText);
        }
        final String _tmpProgress_text;
        if (_cursor.isNull(_cursorIndexOfProgressText)) {
          _tmpProgress_text = null;
        } else {
          _tmpProgress_text = _cursor.getString(_cursorIndexOfProgressText);
        }
        final String _tmpStreak_progress_text;
        if (_cursor.isNull(_cursorIndexOfStreakProgressText)) {
          _tmpStreak_progress_text = null;
        } else {
          _tmpStreak_progress_text = _cursor.getString(_cursorIndexOfStreakProgressText);
        }
        final Integer _tmpProgress_current;
        if (_cursor.isNull(_cursorIndexOfProgressCurrent)) {
          _tmpProgress_current = null;
        } else {
          _tmpProgress_current = _cursor.getInt(_cursorIndexOfProgressCurrent);
        }
        final Integer _tmpStreak_progress_current;
        if (_cursor.isNull(_cursorIndexOfStreakProgressCurrent)) {
          _tmpStreak_progress_current = null;
        } else {
          _tmpStreak_progress_current = _cursor.getInt(_cursorIndexOfStreakProgressCurrent);
        }
        final Integer _tmpProgress_target;
        if (_cursor.isNull(_cursorIndexOfProgressTarget)) {
          _tmpProgress_target = null;
        } else {
          _tmpProgress_target = _cursor.getInt(_cursorIndexOfProgressTarget);
        }
        final Integer _tmpStreak_progress_target;
        if (_cursor.isNull(_cursorIndexOfStreakProgressTarget)) {
          _tmpStreak_progress_target = null;
        } else {
          _tmpStreak_progress_target = _cursor.getInt(_cursorIndexOfStreakProgressTarget);
        }
        final String _tmpMilestones;
        if (_cursor.isNull(_cursorIndexOfMilestones)) {
          _tmpMilestones = null;
        } else {
          _tmpMilestones = _cursor.getString(_cursorIndexOfMilestones);
        }
        // The argument order here matches the order used in queryChallenge; the two mappings must
        // stay identical, or one read path will fill the wrong fields.
        _result = new ChallengeEntity(_tmpChallenge_id,_tmpOpp_id,_tmpChallenge_type,_tmpHeader,_tmpHeader_image,_tmpButton_text,_tmpShort_description,_tmpDetails,_tmpAction_text,_tmpAward_value,_tmpAward_type,_tmpAward_icon,_tmpAward_contest_id,_tmpStatus,_tmpStart_end_time_text,_tmpProgress_text,_tmpStreak_progress_text,_tmpProgress_current,_tmpStreak_progress_current,_tmpProgress_target,_tmpStreak_progress_target,_tmpMilestones);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO relies on. The list is empty because every column
  // maps straight to a String or Integer field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
