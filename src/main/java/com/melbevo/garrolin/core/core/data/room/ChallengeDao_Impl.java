/*
 * Stores and reads challenge rows in ChallengeTable through Room. One insertion adapter writes
 * whole entities with INSERT OR REPLACE, and two shared statements either clear the table or
 * change one row's status. Two queries read rows back into ChallengeEntity objects. Each of the
 * three writing methods runs inside a transaction, and every method first checks that no
 * suspending transaction is active. The 22-column order of the INSERT is shared by the bind
 * indexes and by the constructor argument order in both reads, so a column added or moved must
 * change in all three places.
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

public final class ChallengeDao_Impl implements ChallengeDao {
  /**
   * The database that every statement here is compiled against and every transaction is opened on.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and binds each entity's 22 fields to it, one entity at a time.
   */
  private final EntityInsertionAdapter<ChallengeEntity> __insertionAdapterOfChallengeEntity;

  /**
   * Shared statements are acquired before use and released afterwards, so a compiled statement is
   * reused across calls instead of being rebuilt each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChallenge;

  /**
   * Carries two parameters, status then challenge_id, which are bound fresh on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateChallengeStatusByChallengeID;

  public ChallengeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Only the insert SQL and the field binding are defined here; the database is not touched in
    // the constructor.
    this.__insertionAdapterOfChallengeEntity = new EntityInsertionAdapter<ChallengeEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an entity that conflicts with an existing row on a unique or primary
        // key replaces that row instead of failing. Re-inserting a challenge therefore overwrites
        // it. Placeholder 1 maps to challenge_id and placeholder 22 to milestones, following the
        // column list.
        return "INSERT OR REPLACE INTO `ChallengeTable` (`challenge_id`,`opp_id`,`challenge_type`,`header`,`header_image`,`button_text`,`short_description`,`details`,`action_text`,`award_value`,`award_type`,`award_icon`,`award_contest_id`,`status`,`start_end_time_text`,`progress_text`,`streak_progress_text`,`progress_current`,`streak_progress_current`,`progress_target`,`streak_progress_target`,`milestones`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeEntity value) {
        // Each field binds to its 1-based position in the column list. Null fields bind SQL NULL
        // because bindString and bindLong take no null.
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
        // award_value is an Integer bound through bindLong, so a value such as 50 is unboxed and
        // widened to the long 50. The null check must come first or unboxing would throw a
        // NullPointerException.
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
        // The four progress counters, at positions 18 to 21, take the same Integer-to-long path as
        // award_value.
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
        // milestones is stored as a single text column in the last position, 22.
        if (value.getMilestones() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMilestones());
        }
      }
    };
    // Holds the table-clearing DELETE, which takes no parameters.
    this.__preparedStmtOfDeleteChallenge = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every challenge row is removed.
        final String _query = "DELETE FROM ChallengeTable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChallengeStatusByChallengeID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new status and parameter 2 is the challenge ID to match.
        final String _query = "UPDATE ChallengeTable SET `status` = ? WHERE `challenge_id` = ?";
        return _query;
      }
    };
  }

  /**
   * Writes every given entity in one transaction, so either all of them land or none do.
   */
  @Override
  public void insertChallenge(ChallengeEntity... entity) {
    // Fails fast if called within a suspending transaction, which these blocking calls cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the inserts already made. An empty vararg commits an empty transaction.
      __insertionAdapterOfChallengeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction always closes, committing only when it
      // was marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Empties ChallengeTable in a single transaction.
   */
  @Override
  public void deleteChallenge() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after it ends, so another
    // caller cannot reuse it mid-execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChallenge.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction hands the statement back for the next call, whether the
      // delete succeeded or threw.
      __preparedStmtOfDeleteChallenge.release(_stmt);
    }
  }

  /**
   * Returns the number of rows whose status changed, which is 0 when no row matches the ID.
   */
  @Override
  public int updateChallengeStatusByChallengeID(String status, String challenge_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChallengeStatusByChallengeID.acquire();
    int _argIndex = 1;
    // A null status writes SQL NULL into the status column.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // A null challenge_id binds NULL, and `challenge_id = NULL` is never true in SQL, so the
    // update then changes 0 rows.
    if (challenge_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, challenge_id);
    }
    __db.beginTransaction();
    try {
      // The row count is taken before the commit. The finally block still ends the transaction and
      // releases the statement after the return value is set.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChallengeStatusByChallengeID.release(_stmt);
    }
  }

  /**
   * Reads every row of ChallengeTable into a list without opening a transaction.
   */
  @Override
  public List<ChallengeEntity> queryChallenge() {
    final String _sql = "SELECT * FROM ChallengeTable";
    // The query has no parameters, so it is acquired with 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned, without copying, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. A missing column throws here
      // instead of giving an invalid index that would fail later while reading.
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
      // Sized to the row count so the list need not grow while it is filled. An empty table yields
      // an empty list, never null.
      final List<ChallengeEntity> _result = new ArrayList<ChallengeEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final String _tmpChallenge_id;
        // getString returns null for a NULL column, so nullable text columns pass through
        // unchanged.
        _tmpChallenge_id = _cursor.getString(_cursorIndexOfChallengeId);
        final String _tmpOpp_id;
        _tmpOpp_id = _cursor.getString(_cursorIndexOfOppId);
        final String _tmpChallenge_type;
        _tmpChallenge_type = _cursor.getString(_cursorIndexOfChallengeType);
        final String _tmpHeader;
        _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        final String _tmpHeader_image;
        _tmpHeader_image = _cursor.getString(_cursorIndexOfHeaderImage);
        final String _tmpButton_text;
        _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
        final String _tmpShort_description;
        _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final String _tmpAction_text;
        _tmpAction_text = _cursor.getString(_cursorIndexOfActionText);
        final Integer _tmpAward_value;
        // Integer columns are checked with isNull first because getInt would give 0 for NULL. A
        // stored NULL stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfAwardValue)) {
          _tmpAward_value = null;
        } else {
          _tmpAward_value = _cursor.getInt(_cursorIndexOfAwardValue);
        }
        final String _tmpAward_type;
        _tmpAward_type = _cursor.getString(_cursorIndexOfAwardType);
        final String _tmpAward_icon;
        _tmpAward_icon = _cursor.getString(_cursorIndexOfAwardIcon);
        final String _tmpAward_contest_id;
        _tmpAward_contest_id = _cursor.getString(_cursorIndexOfAwardContestId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpStart_end_time_text;
        _tmpStart_end_time_text = _cursor.getString(_cursorIndexOfStartEndTimeText);
        final String _tmpProgress_text;
        _tmpProgress_text = _cursor.getString(_cursorIndexOfProgressText);
        final String _tmpStreak_progress_text;
        _tmpStreak_progress_text = _cursor.getString(_cursorIndexOfStreakProgressText);
        final Integer _tmpProgress_current;
        // The same NULL check applies to each progress counter, so an unset current or target
        // value stays null.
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
        _tmpMilestones = _cursor.getString(_cursorIndexOfMilestones);
        // Constructor arguments follow the same 22-column order as the INSERT, so a reordering
        // there must be mirrored here.
        _result.add(new ChallengeEntity(_tmpChallenge_id,_tmpOpp_id,_tmpChallenge_type,_tmpHeader,_tmpHeader_image,_tmpButton_text,_tmpShort_description,_tmpDetails,_tmpAction_text,_tmpAward_value,_tmpAward_type,_tmpAward_icon,_tmpAward_contest_id,_tmpStatus,_tmpStart_end_time_text,_tmpProgress_text,_tmpStreak_progress_text,_tmpProgress_current,_tmpStreak_progress_current,_tmpProgress_target,_tmpStreak_progress_target,_tmpMilestones));
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, including when a column lookup or
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single matching challenge, or null when none matches.
   */
  @Override
  public ChallengeEntity queryChallengeByChallengeID(String challenge_id) {
    final String _sql = "SELECT * FROM ChallengeTable WHERE `challenge_id` = ?";
    // Acquired with one bind slot, for the challenge ID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ID binds NULL, which matches no row, so the method then returns null.
    if (challenge_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, challenge_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name just as in queryChallenge, so both reads fail the same way on
      // a missing column.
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
      // Only the first row is read, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpChallenge_id;
        _tmpChallenge_id = _cursor.getString(_cursorIndexOfChallengeId);
        final String _tmpOpp_id;
        _tmpOpp_id = _cursor.getString(_cursorIndexOfOppId);
        final String _tmpChallenge_type;
        _tmpChallenge_type = _cursor.getString(_cursorIndexOfChallengeType);
        final String _tmpHeader;
        _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        final String _tmpHeader_image;
        _tmpHeader_image = _cursor.getString(_cursorIndexOfHeaderImage);
        final String _tmpButton_text;
        _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
        final String _tmpShort_description;
        _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final String _tmpAction_text;
        _tmpAction_text = _cursor.getString(_cursorIndexOfActionText);
        final Integer _tmpAward_value;
        // award_value gets the same NULL-to-null handling as in the list query.
        if (_cursor.isNull(_cursorIndexOfAwardValue)) {
          _tmpAward_value = null;
        } else {
          _tmpAward_value = _cursor.getInt(_cursorIndexOfAwardValue);
        }
        final String _tmpAward_type;
        _tmpAward_type = _cursor.getString(_cursorIndexOfAwardType);
        final String _tmpAward_icon;
        _tmpAward_icon = _cursor.getString(_cursorIndexOfAwardIcon);
        final String _tmpAward_contest_id;
        _tmpAward_contest_id = _cursor.getString(_cursorIndexOfAwardContestId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpStart_end_time_text;
        _tmpStart_end_time_text = _cursor.getString(_cursorIndexOfStartEndTimeText);
        final String _tmpProgress_text;
        _tmpProgress_text = _cursor.getString(_cursorIndexOfProgressText);
        final String _tmpStreak_progress_text;
        _tmpStreak_progress_text = _cursor.getString(_cursorIndexOfStreakProgressText);
        final Integer _tmpProgress_current;
        // Unset progress counters stay null instead of reading as 0.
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
        _tmpMilestones = _cursor.getString(_cursorIndexOfMilestones);
        // Uses the same positional constructor mapping as queryChallenge.
        _result = new ChallengeEntity(_tmpChallenge_id,_tmpOpp_id,_tmpChallenge_type,_tmpHeader,_tmpHeader_image,_tmpButton_text,_tmpShort_description,_tmpDetails,_tmpAction_text,_tmpAward_value,_tmpAward_type,_tmpAward_icon,_tmpAward_contest_id,_tmpStatus,_tmpStart_end_time_text,_tmpProgress_text,_tmpStreak_progress_text,_tmpProgress_current,_tmpStreak_progress_current,_tmpProgress_target,_tmpStreak_progress_target,_tmpMilestones);
      } else {
        // No match gives null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs in finally on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }
}
