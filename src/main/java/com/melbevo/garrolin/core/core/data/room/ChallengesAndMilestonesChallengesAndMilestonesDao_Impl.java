/*
 * Loads every row of ChallengeTable together with the ChallengeMilestoneTable rows that share its
 * challenge_id, either once on the calling thread or as LiveData that reruns the read whenever
 * either table changes. Both public methods read the result cursor in two passes. The first pass
 * puts an empty list into an ArrayMap for each distinct non-null challenge_id. The private fetch
 * method then fills those lists in place with one IN query, split into batches when there are too
 * many keys. The second pass builds one ChallengesAndMilestones per row and attaches the list for
 * that row's id. The map is local to each call, and the only state shared across calls is the
 * RoomDatabase in __db.
 */
package com.melbevo.garrolin.core.core.data.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the DAO interface nested in ChallengesAndMilestones by mapping cursor columns to
 * entity constructor arguments by hand, so any change to the columns of either table must be
 * mirrored here.
 */
public final class ChallengesAndMilestonesChallengesAndMilestonesDao_Impl implements ChallengesAndMilestones.ChallengesAndMilestonesDao {
  /**
   * Database used for every query in this class and for the invalidation tracker that drives the
   * LiveData; it is set once by the constructor and never replaced.
   */
  private final RoomDatabase __db;

  public ChallengesAndMilestonesChallengesAndMilestonesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns LiveData whose Callable runs the full two-pass read each time the tracker reports a
   * change. Both table names are passed so that a change to milestones alone also refreshes the
   * list. The false argument means the read is not wrapped in a transaction.
   */
  @Override
  public LiveData<List<ChallengesAndMilestones>> observeChallengesAndMilestones() {
    final String _sql = "SELECT * FROM ChallengeTable";
    // Zero bind arguments, since the SQL has no placeholders. This one statement is reused by
    // every run of the Callable, so it is released only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChallengeMilestoneTable","ChallengeTable"}, false, new Callable<List<ChallengesAndMilestones>>() {
      @Override
      public List<ChallengesAndMilestones> call() throws Exception {
        // Passes true, unlike the relation query in the fetch method, which passes false. This
        // cursor is rewound and read twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // The OrThrow lookups make a missing column fail the whole read. The fetch method
          // instead uses getColumnIndex and treats -1 as a missing column that maps to null.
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
          // Maps each challenge_id to the list that will hold its milestones. Keys are unique, so
          // several rows with the same id share one list and each of them gets the same
          // milestones.
          final ArrayMap<String, ArrayList<ChallengeMilestoneEntity>> _collectionChallengeMilestones = new ArrayMap<String, ArrayList<ChallengeMilestoneEntity>>();
          // First pass: registers each non-null challenge_id once. Rows with a null id get no
          // entry and later receive a fresh empty list.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfChallengeId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfChallengeId);
              ArrayList<ChallengeMilestoneEntity> _tmpChallengeMilestonesRelation = _collectionChallengeMilestones.get(_tmpKey);
              if (_tmpChallengeMilestonesRelation == null) {
                _tmpChallengeMilestonesRelation = new ArrayList<ChallengeMilestoneEntity>();
                _collectionChallengeMilestones.put(_tmpKey, _tmpChallengeMilestonesRelation);
              }
            }
          }
          // Rewinds to before the first row so the second loop's moveToNext starts again at row 0.
          // Without this, the second loop would see no rows and the result would be empty.
          _cursor.moveToPosition(-1);
          // Must run between the two passes: it needs the full key set from the first pass, and it
          // fills the lists before the second pass hands them to the items.
          __fetchRelationshipChallengeMilestoneTableAscomMelbevoGarrolinCoreCoreDataRoomChallengeMilestoneEntity(_collectionChallengeMilestones);
          // Presized to the row count, because the second pass adds exactly one item per row.
          final List<ChallengesAndMilestones> _result = new ArrayList<ChallengesAndMilestones>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChallengeEntity _tmpChallengeEntity;
            // The entity is left null only when all 22 columns are NULL. A row with just
            // challenge_id set still yields a ChallengeEntity whose other fields are null or, for
            // the integer columns, null Integers.
            if (!(_cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfOppId) && _cursor.isNull(_cursorIndexOfChallengeType) && _cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfHeaderImage) && _cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfShortDescription) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfActionText) && _cursor.isNull(_cursorIndexOfAwardValue) && _cursor.isNull(_cursorIndexOfAwardType) && _cursor.isNull(_cursorIndexOfAwardIcon) && _cursor.isNull(_cursorIndexOfAwardContestId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartEndTimeText) && _cursor.isNull(_cursorIndexOfProgressText) && _cursor.isNull(_cursorIndexOfStreakProgressText) && _cursor.isNull(_cursorIndexOfProgressCurrent) && _cursor.isNull(_cursorIndexOfStreakProgressCurrent) && _cursor.isNull(_cursorIndexOfProgressTarget) && _cursor.isNull(_cursorIndexOfStreakProgressTarget) && _cursor.isNull(_cursorIndexOfMilestones))) {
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
              // Integer columns are tested with isNull before getInt, so a SQL NULL stays a null
              // Integer instead of being read as a number.
              final Integer _tmpAward_value;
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
              // Arguments follow the column order of the index lookups above; changing the
              // constructor's parameter order requires changing this call to match.
              _tmpChallengeEntity = new ChallengeEntity(_tmpChallenge_id,_tmpOpp_id,_tmpChallenge_type,_tmpHeader,_tmpHeader_image,_tmpButton_text,_tmpShort_description,_tmpDetails,_tmpAction_text,_tmpAward_value,_tmpAward_type,_tmpAward_icon,_tmpAward_contest_id,_tmpStatus,_tmpStart_end_time_text,_tmpProgress_text,_tmpStreak_progress_text,_tmpProgress_current,_tmpStreak_progress_current,_tmpProgress_target,_tmpStreak_progress_target,_tmpMilestones);
            }  else  {
              _tmpChallengeEntity = null;
            }
            ArrayList<ChallengeMilestoneEntity> _tmpChallengeMilestonesRelation_1;
            final String _tmpKey_1;
            // The list is found by reading challenge_id again from the current row, which is the
            // same key used in the first pass.
            if (!_cursor.isNull(_cursorIndexOfChallengeId)) {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfChallengeId);
              _tmpChallengeMilestonesRelation_1 = _collectionChallengeMilestones.get(_tmpKey_1);
            } else {
              _tmpChallengeMilestonesRelation_1 = null;
            }
            // Ensures the setter never receives null. A challenge whose id had no milestone rows
            // keeps the empty list made in the first pass, and a row with a null id gets a new
            // empty list here.
            if (_tmpChallengeMilestonesRelation_1 == null) {
              _tmpChallengeMilestonesRelation_1 = new ArrayList<ChallengeMilestoneEntity>();
            }
            final ChallengesAndMilestones _item;
            // Every cursor row produces exactly one item, even when its entity is null, so the
            // result size always equals the row count.
            _item = new ChallengesAndMilestones();
            _item.setChallengeEntity(_tmpChallengeEntity);
            _item.setChallengeMilestoneEntity(_tmpChallengeMilestonesRelation_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on success and on failure. The statement stays open because later
          // invalidations run this Callable again.
          _cursor.close();
        }
      }

      // Returns the shared statement to Room's pool once the Callable is no longer referenced and
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of observeChallengesAndMilestones, with the same SQL and the same
   * two-pass mapping, but it runs once on the caller's thread and returns the list directly.
   */
  @Override
  public List<ChallengesAndMilestones> queryChallengesAndMilestones() {
    final String _sql = "SELECT * FROM ChallengeTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called while a suspending transaction is active on this database, before any query
    // is issued.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
      // Same key collection as in the observing method: one shared empty list per distinct
      // non-null id.
      final ArrayMap<String, ArrayList<ChallengeMilestoneEntity>> _collectionChallengeMilestones = new ArrayMap<String, ArrayList<ChallengeMilestoneEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfChallengeId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfChallengeId);
          ArrayList<ChallengeMilestoneEntity> _tmpChallengeMilestonesRelation = _collectionChallengeMilestones.get(_tmpKey);
          if (_tmpChallengeMilestonesRelation == null) {
            _tmpChallengeMilestonesRelation = new ArrayList<ChallengeMilestoneEntity>();
            _collectionChallengeMilestones.put(_tmpKey, _tmpChallengeMilestonesRelation);
          }
        }
      }
      // Rewinding is required here too; otherwise the second loop starts past the last row and
      // returns an empty list.
      _cursor.moveToPosition(-1);
      __fetchRelationshipChallengeMilestoneTableAscomMelbevoGarrolinCoreCoreDataRoomChallengeMilestoneEntity(_collectionChallengeMilestones);
      final List<ChallengesAndMilestones> _result = new ArrayList<ChallengesAndMilestones>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChallengeEntity _tmpChallengeEntity;
        // As above, a null entity appears only when every one of the 22 columns is NULL.
        if (!(_cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfOppId) && _cursor.isNull(_cursorIndexOfChallengeType) && _cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfHeaderImage) && _cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfShortDescription) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfActionText) && _cursor.isNull(_cursorIndexOfAwardValue) && _cursor.isNull(_cursorIndexOfAwardType) && _cursor.isNull(_cursorIndexOfAwardIcon) && _cursor.isNull(_cursorIndexOfAwardContestId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartEndTimeText) && _cursor.isNull(_cursorIndexOfProgressText) && _cursor.isNull(_cursorIndexOfStreakProgressText) && _cursor.isNull(_cursorIndexOfProgressCurrent) && _cursor.isNull(_cursorIndexOfStreakProgressCurrent) && _cursor.isNull(_cursorIndexOfProgressTarget) && _cursor.isNull(_cursorIndexOfStreakProgressTarget) && _cursor.isNull(_cursorIndexOfMilestones))) {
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
          _tmpChallengeEntity = new ChallengeEntity(_tmpChallenge_id,_tmpOpp_id,_tmpChallenge_type,_tmpHeader,_tmpHeader_image,_tmpButton_text,_tmpShort_description,_tmpDetails,_tmpAction_text,_tmpAward_value,_tmpAward_type,_tmpAward_icon,_tmpAward_contest_id,_tmpStatus,_tmpStart_end_time_text,_tmpProgress_text,_tmpStreak_progress_text,_tmpProgress_current,_tmpStreak_progress_current,_tmpProgress_target,_tmpStreak_progress_target,_tmpMilestones);
        }  else  {
          _tmpChallengeEntity = null;
        }
        ArrayList<ChallengeMilestoneEntity> _tmpChallengeMilestonesRelation_1;
        final String _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfChallengeId)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfChallengeId);
          _tmpChallengeMilestonesRelation_1 = _collectionChallengeMilestones.get(_tmpKey_1);
        } else {
          _tmpChallengeMilestonesRelation_1 = null;
        }
        // Guarantees a non-null list for each item, whether the id was null or simply had no
        // milestone rows.
        if (_tmpChallengeMilestonesRelation_1 == null) {
          _tmpChallengeMilestonesRelation_1 = new ArrayList<ChallengeMilestoneEntity>();
        }
        final ChallengesAndMilestones _item;
        _item = new ChallengesAndMilestones();
        _item.setChallengeEntity(_tmpChallengeEntity);
        _item.setChallengeMilestoneEntity(_tmpChallengeMilestonesRelation_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the statement are released here, because this statement is used for a
      // single read only.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the lists already present in _map and returns nothing. Every row of
   * ChallengeMilestoneTable whose challenge_id is one of the map's keys is appended to that key's
   * list. The caller keeps references to the same lists, so the results reach it without any
   * return value.
   */
  private void __fetchRelationshipChallengeMilestoneTableAscomMelbevoGarrolinCoreCoreDataRoomChallengeMilestoneEntity(
      final ArrayMap<String, ArrayList<ChallengeMilestoneEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set, for example when ChallengeTable has no rows, issues no query at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches to stay within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // With a limit of N and 2N+5 keys, the loop calls this method recursively with two maps of N
      // keys and then one map of 5 keys. Each batch fits under the limit and takes the unbatched
      // path below.
      ArrayMap<String, ArrayList<ChallengeMilestoneEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ChallengeMilestoneEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the very same list objects as _map, so rows added during a batch
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched at once, and a new map is started for the following keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipChallengeMilestoneTableAscomMelbevoGarrolinCoreCoreDataRoomChallengeMilestoneEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ChallengeMilestoneEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partial batch. Skipping it would leave the milestones of the trailing
      // keys unloaded.
      if (_tmpIndex > 0) {
        __fetchRelationshipChallengeMilestoneTableAscomMelbevoGarrolinCoreCoreDataRoomChallengeMilestoneEntity(_tmpInnerMap);
      }
      // Returns so that the unbatched query below is not also run over the full key set.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the 11 milestone columns and filters by one placeholder per key inside the IN list.
    _stringBuilder.append("SELECT `challenge_id`,`challenge_milestone_id`,`milestone_description`,`award_value`,`award_type`,`award_icon`,`award_contest_id`,`status`,`target`,`streak_target`,`milestone_type` FROM `ChallengeMilestoneTable` WHERE `challenge_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends _inputSize placeholders separated by commas. For three keys the SQL ends in IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The only bind arguments are the keys, so the count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, so the first key binds to index 1 and the last to
    // _inputSize.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // Null keys are bound as NULL. The callers in this class never put null keys in the map,
      // because their first passes skip null ids.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Passes false because this cursor is read in a single forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without the key column, no row can be matched to a list, so the method returns early. The
      // finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "challenge_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These lookups return -1 for a missing column, and each -1 below turns that field into null
      // instead of throwing.
      final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndex(_cursor, "challenge_id");
      final int _cursorIndexOfChallengeMilestoneId = CursorUtil.getColumnIndex(_cursor, "challenge_milestone_id");
      final int _cursorIndexOfMilestoneDescription = CursorUtil.getColumnIndex(_cursor, "milestone_description");
      final int _cursorIndexOfAwardValue = CursorUtil.getColumnIndex(_cursor, "award_value");
      final int _cursorIndexOfAwardType = CursorUtil.getColumnIndex(_cursor, "award_type");
      final int _cursorIndexOfAwardIcon = CursorUtil.getColumnIndex(_cursor, "award_icon");
      final int _cursorIndexOfAwardContestId = CursorUtil.getColumnIndex(_cursor, "award_contest_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndex(_cursor, "target");
      final int _cursorIndexOfStreakTarget = CursorUtil.getColumnIndex(_cursor, "streak_target");
      final int _cursorIndexOfMilestoneType = CursorUtil.getColumnIndex(_cursor, "milestone_type");
      while(_cursor.moveToNext()) {
        // Rows with a null challenge_id are skipped. A row whose id has no list in _map is also
        // skipped; the IN filter normally makes every returned id one of the bound keys.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<ChallengeMilestoneEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ChallengeMilestoneEntity _item_1;
            final String _tmpChallenge_id;
            if (_cursorIndexOfChallengeId == -1) {
              _tmpChallenge_id = null;
            } else {
              _tmpChallenge_id = _cursor.getString(_cursorIndexOfChallengeId);
            }
            final String _tmpChallenge_milestone_id;
            if (_cursorIndexOfChallengeMilestoneId == -1) {
              _tmpChallenge_milestone_id = null;
            } else {
              _tmpChallenge_milestone_id = _cursor.getString(_cursorIndexOfChallengeMilestoneId);
            }
            final String _tmpMilestone_description;
            if (_cursorIndexOfMilestoneDescription == -1) {
              _tmpMilestone_description = null;
            } else {
              _tmpMilestone_description = _cursor.getString(_cursorIndexOfMilestoneDescription);
            }
            final String _tmpAward_value;
            if (_cursorIndexOfAwardValue == -1) {
              _tmpAward_value = null;
            } else {
              _tmpAward_value = _cursor.getString(_cursorIndexOfAwardValue);
            }
            final String _tmpAward_type;
            if (_cursorIndexOfAwardType == -1) {
              _tmpAward_type = null;
            } else {
              _tmpAward_type = _cursor.getString(_cursorIndexOfAwardType);
            }
            final String _tmpAward_icon;
            if (_cursorIndexOfAwardIcon == -1) {
              _tmpAward_icon = null;
            } else {
              _tmpAward_icon = _cursor.getString(_cursorIndexOfAwardIcon);
            }
            final String _tmpAward_contest_id;
            if (_cursorIndexOfAwardContestId == -1) {
              _tmpAward_contest_id = null;
            } else {
              _tmpAward_contest_id = _cursor.getString(_cursorIndexOfAwardContestId);
            }
            final String _tmpStatus;
            if (_cursorIndexOfStatus == -1) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // Two separate checks: a missing column and a SQL NULL both give a null Integer, and
            // only a present non-NULL value is read with getInt.
            final Integer _tmpTarget;
            if (_cursorIndexOfTarget == -1) {
              _tmpTarget = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfTarget)) {
                _tmpTarget = null;
              } else {
                _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
              }
            }
            final Integer _tmpStreak_target;
            if (_cursorIndexOfStreakTarget == -1) {
              _tmpStreak_target = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfStreakTarget)) {
                _tmpStreak_target = null;
              } else {
                _tmpStreak_target = _cursor.getInt(_cursorIndexOfStreakTarget);
              }
            }
            final String _tmpMilestone_type;
            if (_cursorIndexOfMilestoneType == -1) {
              _tmpMilestone_type = null;
            } else {
              _tmpMilestone_type = _cursor.getString(_cursorIndexOfMilestoneType);
            }
            // Arguments follow the column order of the SELECT above; the constructor's parameter
            // order must match it.
            _item_1 = new ChallengeMilestoneEntity(_tmpChallenge_id,_tmpChallenge_milestone_id,_tmpMilestone_description,_tmpAward_value,_tmpAward_type,_tmpAward_icon,_tmpAward_contest_id,_tmpStatus,_tmpTarget,_tmpStreak_target,_tmpMilestone_type);
            // Appends to the list shared with the caller. Within one list, the milestones keep the
            // order in which the cursor returned them, and the SQL has no ORDER BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is
      // missing. The statement is not released here.
      _cursor.close();
    }
  }
}
