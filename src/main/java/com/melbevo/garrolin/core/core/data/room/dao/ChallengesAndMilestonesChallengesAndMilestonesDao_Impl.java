/*
 * Reads every row of ChallengeTable together with its ChallengeMilestoneTable rows and pairs them
 * into ChallengesAndMilestones objects. It can do this once, blocking on the calling thread, or as
 * LiveData that recomputes when either table changes. Both read paths take the same three steps:
 * walk the parent cursor to map each distinct challenge_id to an empty list, let the private
 * relationship fetcher fill those lists from one IN query per batch of keys, then rewind and walk
 * the cursor again to build each parent entity and attach its list. The key map is the only state
 * shared between the steps and lives for one query run only; the fetcher must run before the
 * second pass, or the lists it feeds stay empty.
 */
package com.melbevo.garrolin.core.core.data.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.melbevo.garrolin.core.core.data.room.entities.ChallengeEntity;
import com.melbevo.garrolin.core.core.data.room.entities.ChallengeMilestoneEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Holds only the database handle. Each query method acquires its own statement and cursor, so an
 * instance keeps no state between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChallengesAndMilestonesChallengesAndMilestonesDao_Impl implements ChallengesAndMilestones.ChallengesAndMilestonesDao {
  // The database that every query here runs against; it also supplies the invalidation tracker
  // used by the LiveData path.
  private final RoomDatabase __db;

  public ChallengesAndMilestonesChallengesAndMilestonesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns LiveData whose value comes from the Callable below and is recomputed whenever
  // ChallengeMilestoneTable or ChallengeTable is invalidated. The statement is acquired once here
  // and reused by every recomputation, which is why it is released only when the Callable is
  // finalized and not in its finally block.
  @Override
  public LiveData<List<ChallengesAndMilestones>> observeChallengesAndMilestones() {
    final String _sql = "SELECT * FROM ChallengeTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are listed because each result holds milestone rows as well as challenge rows;
    // listing only ChallengeTable would leave observers stale after a change that touches
    // milestones alone.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChallengeMilestoneTable",
        "ChallengeTable"}, false, new Callable<List<ChallengesAndMilestones>>() {
      @Override
      public List<ChallengesAndMilestones> call() throws Exception {
        // This cursor is walked twice, first to gather keys and then to build items, and the
        // finally block closes it on every path, including when reading a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column indexes are looked up by name once, so the mapping does not depend on the
          // column order that SELECT * returns; a missing column throws here before any row is
          // read.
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
          // Maps each distinct challenge_id to the list that will hold its milestones. Two parent
          // rows with the same id get the same list instance, and so the same milestones.
          final ArrayMap<String, ArrayList<ChallengeMilestoneEntity>> _collectionChallengeMilestoneEntity = new ArrayMap<String, ArrayList<ChallengeMilestoneEntity>>();
          while (_cursor.moveToNext()) {
            // A row with a null challenge_id gets no map entry, so no milestones can ever be
            // attached to it.
            if (!_cursor.isNull(_cursorIndexOfChallengeId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfChallengeId);
              ArrayList<ChallengeMilestoneEntity> _tmpChallengeMilestoneEntitiesRelation = _collectionChallengeMilestoneEntity.get(_tmpKey);
              if (_tmpChallengeMilestoneEntitiesRelation == null) {
                _tmpChallengeMilestoneEntitiesRelation = new ArrayList<ChallengeMilestoneEntity>();
                _collectionChallengeMilestoneEntity.put(_tmpKey, _tmpChallengeMilestoneEntitiesRelation);
              }
            }
          }
          // Rewinds to before the first row so that the build loop's moveToNext starts again at
          // row 0; without this step the second loop would see no rows at all.
          _cursor.moveToPosition(-1);
          // Fills every list in the map in place before any item is built; the build loop below
          // hands out those same list objects.
          __fetchRelationshipChallengeMilestoneEntityAscomMelbevoGarroLinCoreCoreDataRoomEntitiesChallengeMilestoneEntity(_collectionChallengeMilestoneEntity);
          // One item is produced per parent row, so the row count gives the exact list capacity.
          final List<ChallengesAndMilestones> _result = new ArrayList<ChallengesAndMilestones>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChallengesAndMilestones _item;
            final ChallengeEntity _tmpChallengeEntity;
            // A row in which all 22 columns are NULL yields a null ChallengeEntity instead of an
            // object full of nulls. If even one column has a value, the entity is built and each
            // NULL column becomes a null field.
            if (_cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfOppId) && _cursor.isNull(_cursorIndexOfChallengeType) && _cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfHeaderImage) && _cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfShortDescription) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfActionText) && _cursor.isNull(_cursorIndexOfAwardValue) && _cursor.isNull(_cursorIndexOfAwardType) && _cursor.isNull(_cursorIndexOfAwardIcon) && _cursor.isNull(_cursorIndexOfAwardContestId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartEndTimeText) && _cursor.isNull(_cursorIndexOfProgressText) && _cursor.isNull(_cursorIndexOfStreakProgressText) && _cursor.isNull(_cursorIndexOfProgressCurrent) && _cursor.isNull(_cursorIndexOfStreakProgressCurrent) && _cursor.isNull(_cursorIndexOfProgressTarget) && _cursor.isNull(_cursorIndexOfStreakProgressTarget) && _cursor.isNull(_cursorIndexOfMilestones)) {
              _tmpChallengeEntity = null;
            } else {
              // Every column is checked with isNull before it is read, so an SQL NULL arrives in
              // Java as null.
              final String _tmpChallengeId;
              if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                _tmpChallengeId = null;
              } else {
                _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
              }
              final String _tmpOppId;
              if (_cursor.isNull(_cursorIndexOfOppId)) {
                _tmpOppId = null;
              } else {
                _tmpOppId = _cursor.getString(_cursorIndexOfOppId);
              }
              final String _tmpChallengeType;
              if (_cursor.isNull(_cursorIndexOfChallengeType)) {
                _tmpChallengeType = null;
              } else {
                _tmpChallengeType = _cursor.getString(_cursorIndexOfChallengeType);
              }
              final String _tmpHeader;
              if (_cursor.isNull(_cursorIndexOfHeader)) {
                _tmpHeader = null;
              } else {
                _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
              }
              final String _tmpHeaderImage;
              if (_cursor.isNull(_cursorIndexOfHeaderImage)) {
                _tmpHeaderImage = null;
              } else {
                _tmpHeaderImage = _cursor.getString(_cursorIndexOfHeaderImage);
              }
              final String _tmpButtonText;
              if (_cursor.isNull(_cursorIndexOfButtonText)) {
                _tmpButtonText = null;
              } else {
                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
              }
              final String _tmpShortDescription;
              if (_cursor.isNull(_cursorIndexOfShortDescription)) {
                _tmpShortDescription = null;
              } else {
                _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
              }
              final String _tmpDetails;
              if (_cursor.isNull(_cursorIndexOfDetails)) {
                _tmpDetails = null;
              } else {
                _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
              }
              final String _tmpActionText;
              if (_cursor.isNull(_cursorIndexOfActionText)) {
                _tmpActionText = null;
              } else {
                _tmpActionText = _cursor.getString(_cursorIndexOfActionText);
              }
              // award_value is boxed as Integer and read only when present, so a NULL column stays
              // null and is kept apart from a stored 0; the four progress columns below follow the
              // same rule.
              final Integer _tmpAwardValue;
              if (_cursor.isNull(_cursorIndexOfAwardValue)) {
                _tmpAwardValue = null;
              } else {
                _tmpAwardValue = _cursor.getInt(_cursorIndexOfAwardValue);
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
              final String _tmpStartEndTimeText;
              if (_cursor.isNull(_cursorIndexOfStartEndTimeText)) {
                _tmpStartEndTimeText = null;
              } else {
                _tmpStartEndTimeText = _cursor.getString(_cursorIndexOfStartEndTimeText);
              }
              final String _tmpProgressText;
              if (_cursor.isNull(_cursorIndexOfProgressText)) {
                _tmpProgressText = null;
              } else {
                _tmpProgressText = _cursor.getString(_cursorIndexOfProgressText);
              }
              final String _tmpStreakProgressText;
              if (_cursor.isNull(_cursorIndexOfStreakProgressText)) {
                _tmpStreakProgressText = null;
              } else {
                _tmpStreakProgressText = _cursor.getString(_cursorIndexOfStreakProgressText);
              }
              final Integer _tmpProgressCurrent;
              if (_cursor.isNull(_cursorIndexOfProgressCurrent)) {
                _tmpProgressCurrent = null;
              } else {
                _tmpProgressCurrent = _cursor.getInt(_cursorIndexOfProgressCurrent);
              }
              final Integer _tmpStreakProgressCurrent;
              if (_cursor.isNull(_cursorIndexOfStreakProgressCurrent)) {
                _tmpStreakProgressCurrent = null;
              } else {
                _tmpStreakProgressCurrent = _cursor.getInt(_cursorIndexOfStreakProgressCurrent);
              }
              final Integer _tmpProgressTarget;
              if (_cursor.isNull(_cursorIndexOfProgressTarget)) {
                _tmpProgressTarget = null;
              } else {
                _tmpProgressTarget = _cursor.getInt(_cursorIndexOfProgressTarget);
              }
              final Integer _tmpStreakProgressTarget;
              if (_cursor.isNull(_cursorIndexOfStreakProgressTarget)) {
                _tmpStreakProgressTarget = null;
              } else {
                _tmpStreakProgressTarget = _cursor.getInt(_cursorIndexOfStreakProgressTarget);
              }
              final String _tmpMilestones;
              if (_cursor.isNull(_cursorIndexOfMilestones)) {
                _tmpMilestones = null;
              } else {
                _tmpMilestones = _cursor.getString(_cursorIndexOfMilestones);
              }
              // The 22 values are passed by position, so their order must match the
              // ChallengeEntity constructor; swapping two columns of the same type would still
              // compile but would fill the wrong fields.
              _tmpChallengeEntity = new ChallengeEntity(_tmpChallengeId,_tmpOppId,_tmpChallengeType,_tmpHeader,_tmpHeaderImage,_tmpButtonText,_tmpShortDescription,_tmpDetails,_tmpActionText,_tmpAwardValue,_tmpAwardType,_tmpAwardIcon,_tmpAwardContestId,_tmpStatus,_tmpStartEndTimeText,_tmpProgressText,_tmpStreakProgressText,_tmpProgressCurrent,_tmpStreakProgressCurrent,_tmpProgressTarget,_tmpStreakProgressTarget,_tmpMilestones);
            }
            // Looks up the list the fetcher filled. A null challenge_id falls back to a fresh
            // empty list, so every item carries a non-null milestone list; a row with challenge_id
            // "c7" and no milestone rows gets the empty list created for "c7" in the first pass.
            ArrayList<ChallengeMilestoneEntity> _tmpChallengeMilestoneEntitiesRelation_1;
            if (!_cursor.isNull(_cursorIndexOfChallengeId)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfChallengeId);
              _tmpChallengeMilestoneEntitiesRelation_1 = _collectionChallengeMilestoneEntity.get(_tmpKey_1);
            } else {
              _tmpChallengeMilestoneEntitiesRelation_1 = null;
            }
            if(_tmpChallengeMilestoneEntitiesRelation_1 == null) {
              _tmpChallengeMilestoneEntitiesRelation_1 = new ArrayList<ChallengeMilestoneEntity>();
            }
            // The parent entity, possibly null, and its milestone list are set on a new wrapper
            // that is appended in cursor order.
            _item = new ChallengesAndMilestones();
            _item.setChallengeEntity(_tmpChallengeEntity);
            _item.setChallengeMilestoneEntity(_tmpChallengeMilestoneEntitiesRelation_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared statement to Room's pool only once the Callable is garbage-collected,
      // since any later recomputation still needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same read as the LiveData path, but once and on the calling thread, returning a
  // snapshot. An empty ChallengeTable gives an empty list, and the fetcher then issues no
  // milestone query.
  @Override
  public List<ChallengesAndMilestones> queryChallengesAndMilestones() {
    final String _sql = "SELECT * FROM ChallengeTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking read from a coroutine context inherited from a
    // suspending transaction; it throws there instead of querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Indexes are resolved by name, as in the observing path, and a missing column throws before
      // any row is read.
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
      // Same key-gathering first pass as the LiveData callable: one empty list per distinct
      // non-null challenge_id, shared by duplicate ids.
      final ArrayMap<String, ArrayList<ChallengeMilestoneEntity>> _collectionChallengeMilestoneEntity = new ArrayMap<String, ArrayList<ChallengeMilestoneEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfChallengeId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfChallengeId);
          ArrayList<ChallengeMilestoneEntity> _tmpChallengeMilestoneEntitiesRelation = _collectionChallengeMilestoneEntity.get(_tmpKey);
          if (_tmpChallengeMilestoneEntitiesRelation == null) {
            _tmpChallengeMilestoneEntitiesRelation = new ArrayList<ChallengeMilestoneEntity>();
            _collectionChallengeMilestoneEntity.put(_tmpKey, _tmpChallengeMilestoneEntitiesRelation);
          }
        }
      }
      // Rewinding is required here too, or the build loop would start past the last row and return
      // an empty list.
      _cursor.moveToPosition(-1);
      __fetchRelationshipChallengeMilestoneEntityAscomMelbevoGarroLinCoreCoreDataRoomEntitiesChallengeMilestoneEntity(_collectionChallengeMilestoneEntity);
      final List<ChallengesAndMilestones> _result = new ArrayList<ChallengesAndMilestones>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChallengesAndMilestones _item;
        final ChallengeEntity _tmpChallengeEntity;
        // An all-NULL row becomes a null entity; otherwise each column maps to a field, with NULL
        // mapped to null.
        if (_cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfOppId) && _cursor.isNull(_cursorIndexOfChallengeType) && _cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfHeaderImage) && _cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfShortDescription) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfActionText) && _cursor.isNull(_cursorIndexOfAwardValue) && _cursor.isNull(_cursorIndexOfAwardType) && _cursor.isNull(_cursorIndexOfAwardIcon) && _cursor.isNull(_cursorIndexOfAwardContestId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartEndTimeText) && _cursor.isNull(_cursorIndexOfProgressText) && _cursor.isNull(_cursorIndexOfStreakProgressText) && _cursor.isNull(_cursorIndexOfProgressCurrent) && _cursor.isNull(_cursorIndexOfStreakProgressCurrent) && _cursor.isNull(_cursorIndexOfProgressTarget) && _cursor.isNull(_cursorIndexOfStreakProgressTarget) && _cursor.isNull(_cursorIndexOfMilestones)) {
          _tmpChallengeEntity = null;
        } else {
          final String _tmpChallengeId;
          if (_cursor.isNull(_cursorIndexOfChallengeId)) {
            _tmpChallengeId = null;
          } else {
            _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
          }
          final String _tmpOppId;
          if (_cursor.isNull(_cursorIndexOfOppId)) {
            _tmpOppId = null;
          } else {
            _tmpOppId = _cursor.getString(_cursorIndexOfOppId);
          }
          final String _tmpChallengeType;
          if (_cursor.isNull(_cursorIndexOfChallengeType)) {
            _tmpChallengeType = null;
          } else {
            _tmpChallengeType = _cursor.getString(_cursorIndexOfChallengeType);
          }
          final String _tmpHeader;
          if (_cursor.isNull(_cursorIndexOfHeader)) {
            _tmpHeader = null;
          } else {
            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
          }
          final String _tmpHeaderImage;
          if (_cursor.isNull(_cursorIndexOfHeaderImage)) {
            _tmpHeaderImage = null;
          } else {
            _tmpHeaderImage = _cursor.getString(_cursorIndexOfHeaderImage);
          }
          final String _tmpButtonText;
          if (_cursor.isNull(_cursorIndexOfButtonText)) {
            _tmpButtonText = null;
          } else {
            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
          }
          final String _tmpShortDescription;
          if (_cursor.isNull(_cursorIndexOfShortDescription)) {
            _tmpShortDescription = null;
          } else {
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
          }
          final String _tmpDetails;
          if (_cursor.isNull(_cursorIndexOfDetails)) {
            _tmpDetails = null;
          } else {
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
          }
          final String _tmpActionText;
          if (_cursor.isNull(_cursorIndexOfActionText)) {
            _tmpActionText = null;
          } else {
            _tmpActionText = _cursor.getString(_cursorIndexOfActionText);
          }
          final Integer _tmpAwardValue;
          if (_cursor.isNull(_cursorIndexOfAwardValue)) {
            _tmpAwardValue = null;
          } else {
            _tmpAwardValue = _cursor.getInt(_cursorIndexOfAwardValue);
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
          final String _tmpStartEndTimeText;
          if (_cursor.isNull(_cursorIndexOfStartEndTimeText)) {
            _tmpStartEndTimeText = null;
          } else {
            _tmpStartEndTimeText = _cursor.getString(_cursorIndexOfStartEndTimeText);
          }
          final String _tmpProgressText;
          if (_cursor.isNull(_cursorIndexOfProgressText)) {
            _tmpProgressText = null;
          } else {
            _tmpProgressText = _cursor.getString(_cursorIndexOfProgressText);
          }
          final String _tmpStreakProgressText;
          if (_cursor.isNull(_cursorIndexOfStreakProgressText)) {
            _tmpStreakProgressText = null;
          } else {
            _tmpStreakProgressText = _cursor.getString(_cursorIndexOfStreakProgressText);
          }
          final Integer _tmpProgressCurrent;
          if (_cursor.isNull(_cursorIndexOfProgressCurrent)) {
            _tmpProgressCurrent = null;
          } else {
            _tmpProgressCurrent = _cursor.getInt(_cursorIndexOfProgressCurrent);
          }
          final Integer _tmpStreakProgressCurrent;
          if (_cursor.isNull(_cursorIndexOfStreakProgressCurrent)) {
            _tmpStreakProgressCurrent = null;
          } else {
            _tmpStreakProgressCurrent = _cursor.getInt(_cursorIndexOfStreakProgressCurrent);
          }
          final Integer _tmpProgressTarget;
          if (_cursor.isNull(_cursorIndexOfProgressTarget)) {
            _tmpProgressTarget = null;
          } else {
            _tmpProgressTarget = _cursor.getInt(_cursorIndexOfProgressTarget);
          }
          final Integer _tmpStreakProgressTarget;
          if (_cursor.isNull(_cursorIndexOfStreakProgressTarget)) {
            _tmpStreakProgressTarget = null;
          } else {
            _tmpStreakProgressTarget = _cursor.getInt(_cursorIndexOfStreakProgressTarget);
          }
          final String _tmpMilestones;
          if (_cursor.isNull(_cursorIndexOfMilestones)) {
            _tmpMilestones = null;
          } else {
            _tmpMilestones = _cursor.getString(_cursorIndexOfMilestones);
          }
          // Positional arguments; their order must match the ChallengeEntity constructor
          // parameters.
          _tmpChallengeEntity = new ChallengeEntity(_tmpChallengeId,_tmpOppId,_tmpChallengeType,_tmpHeader,_tmpHeaderImage,_tmpButtonText,_tmpShortDescription,_tmpDetails,_tmpActionText,_tmpAwardValue,_tmpAwardType,_tmpAwardIcon,_tmpAwardContestId,_tmpStatus,_tmpStartEndTimeText,_tmpProgressText,_tmpStreakProgressText,_tmpProgressCurrent,_tmpStreakProgressCurrent,_tmpProgressTarget,_tmpStreakProgressTarget,_tmpMilestones);
        }
        // A null challenge_id, or a key with no entry, gets a fresh empty list, so no item is left
        // with a null milestone list.
        ArrayList<ChallengeMilestoneEntity> _tmpChallengeMilestoneEntitiesRelation_1;
        if (!_cursor.isNull(_cursorIndexOfChallengeId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfChallengeId);
          _tmpChallengeMilestoneEntitiesRelation_1 = _collectionChallengeMilestoneEntity.get(_tmpKey_1);
        } else {
          _tmpChallengeMilestoneEntitiesRelation_1 = null;
        }
        if(_tmpChallengeMilestoneEntitiesRelation_1 == null) {
          _tmpChallengeMilestoneEntitiesRelation_1 = new ArrayList<ChallengeMilestoneEntity>();
        }
        _item = new ChallengesAndMilestones();
        _item.setChallengeEntity(_tmpChallengeEntity);
        _item.setChallengeMilestoneEntity(_tmpChallengeMilestoneEntitiesRelation_1);
        _result.add(_item);
      }
      // The returned list is built fresh on each call and is not tied to the cursor, which is
      // closed before the caller sees it.
      return _result;
    } finally {
      // Unlike the LiveData path, this statement is used only once, so it is released together
      // with the cursor, even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no TypeConverter classes, since every column read here maps directly to String or
  // Integer.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the ChallengeMilestoneTable rows whose challenge_id equals that
  // list's key; it works by changing the lists in place and returns nothing. A key set larger than
  // the bind-argument limit is split into batches, and each batch is sent back through this
  // method, where it takes the direct query path below.
  private void __fetchRelationshipChallengeMilestoneEntityAscomMelbevoGarroLinCoreCoreDataRoomEntitiesChallengeMilestoneEntity(
      final ArrayMap<String, ArrayList<ChallengeMilestoneEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set, such as from an empty ChallengeTable, returns before any SQL is built, so
    // an IN clause with no placeholders is never run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 to stay within SQLite's bind-argument limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The batch map is filled from _map by index. When it reaches 999 entries it is queried and
      // swapped for a fresh map, and any remainder is queried after the loop: 2,500 keys give
      // calls with 999, 999 and 502 keys, and 1,000 keys give 999 and then 1. Exactly 999 keys
      // skip batching and go in one query.
      ArrayMap<String, ArrayList<ChallengeMilestoneEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ChallengeMilestoneEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The values are the very list objects held in _map, so rows added during a batch call end
        // up in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // A 999-key batch is not above the limit, so this recursive call goes straight to the
          // single-query path and recurses no deeper.
          __fetchRelationshipChallengeMilestoneEntityAscomMelbevoGarroLinCoreCoreDataRoomEntitiesChallengeMilestoneEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ChallengeMilestoneEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; a zero count means the key total was an exact multiple of
      // 999 and everything has already been queried.
      if (_tmpIndex > 0) {
        __fetchRelationshipChallengeMilestoneEntityAscomMelbevoGarroLinCoreCoreDataRoomEntitiesChallengeMilestoneEntity(_tmpInnerMap);
      }
      // This return keeps the single-query path below from running a second time over the full,
      // oversized key set.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects named columns rather than *, and has no ORDER BY, so the milestones in each list
    // come in whatever order SQLite returns them.
    _stringBuilder.append("SELECT `challenge_id`,`challenge_milestone_id`,`milestone_description`,`award_value`,`award_type`,`award_icon`,`award_contest_id`,`status`,`target`,`streak_target`,`milestone_type` FROM `ChallengeMilestoneTable` WHERE `challenge_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one placeholder per key, comma-separated: three keys give "?,?,?". _argCount equals
    // the key count, so each key binds to exactly one placeholder.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes are 1-based and follow the key set's iteration order, which is harmless because
    // IN ignores order. Both callers leave out null ids, so the bindNull branch is not reached
    // from this class.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Queried without cancellation support and read in a single forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no challenge_id column, the method returns with the lists still empty;
      // the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "challenge_id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while (_cursor.moveToNext()) {
        // A milestone row whose challenge_id is NULL, or is not a key in _map, is skipped and
        // added to no list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<ChallengeMilestoneEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ChallengeMilestoneEntity _item_1;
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
            // Here award_value is read as text, matching the String parameter of
            // ChallengeMilestoneEntity, whereas the parent row reads its award_value column as
            // Integer.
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
            // target and streak_target are boxed and read only when present, so NULL stays null
            // instead of becoming a number.
            final Integer _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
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
            // The 11 values are passed by position in the same order as the SELECT list, which
            // must match the ChallengeMilestoneEntity constructor.
            _item_1 = new ChallengeMilestoneEntity(_tmpChallengeId,_tmpChallengeMilestoneId,_tmpMilestoneDescription,_tmpAwardValue,_tmpAwardType,_tmpAwardIcon,_tmpAwardContestId,_tmpStatus,_tmpTarget,_tmpStreakTarget,_tmpMilestoneType);
            // Appends to the list shared with the caller's map, so the parent item built in the
            // later pass sees this milestone.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Only the cursor is closed here. The statement acquired in this method is not released in
      // this block.
      _cursor.close();
    }
  }
}
