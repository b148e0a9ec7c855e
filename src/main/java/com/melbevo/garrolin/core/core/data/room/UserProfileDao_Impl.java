/*
 * Stores, clears and reads user profile rows in the UserProfileTable of a Room database, mapping
 * each UserProfileEntity to one 49-column row. The constructor builds two write statements that
 * live as long as this object: an insert-or-replace adapter that binds every entity field by
 * position, and a shared delete-all statement. Reads run SELECT * and rebuild one entity from the
 * first row. queryUserProfiles does this once on the calling thread, and observeUserProfiles
 * returns a LiveData that reruns the same read whenever the invalidation tracker reports a change
 * to the table. In both directions booleans travel as 1/0 integers and null strings as SQL NULL.
 */
package com.melbevo.garrolin.core.core.data.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * The annotation only silences unchecked and deprecation warnings for the class body; it does not
 * change behavior.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDao_Impl implements UserProfileDao {
  // Every statement, transaction and query in this class runs against this database. The
  // constructor passes it to both write statements, so inserts, deletes and reads all share its
  // transactions and its invalidation tracker.
  private final RoomDatabase __db;

  // Reused by every insertUserProfiles call. It holds the compiled INSERT OR REPLACE and maps one
  // entity onto its 49 positional parameters.
  private final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity;

  // Shared delete-all statement. Each use must pair acquire with release so that the next call can
  // reuse the same compiled statement, as deleteUserProfiles does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserProfiles;

  // Only wires up the two write statements; no SQL is executed here. The statements take their SQL
  // from createQuery when they are first acquired.
  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfileEntity = new EntityInsertionAdapter<UserProfileEntity>(__db) {
      // The column list fixes what each of the 49 placeholders means: bind must fill index n with
      // the value for the n-th listed column. Adding, removing or reordering a column therefore
      // means changing the list, the placeholder count and every later bind index together. With
      // OR REPLACE, a new row that clashes with an existing one on a primary-key or unique
      // constraint makes SQLite delete the old row and insert the new one, instead of failing the
      // insert.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserProfileTable` (`ID`,`AcceptedTerms`,`AgeConfirmed`,`City`,`Consented`,`ContactEmailAddress`,`ContactNumber`,`Country`,`CurrentAppVersion`,`DCx`,`DeviceOS`,`DOB`,`DoNotSell`,`DPx`,`Dx`,`FacebookID`,`FirstName`,`Gender`,`GoogleID`,`hasValidatedEmail`,`isActive`,`isLinkedFB`,`isLinkedGP`,`isReadyForShipping`,`isRegistered`,`isRegisteredFB`,`isRegisteredGP`,`LastName`,`LinkedContacts`,`LocationConfirmed`,`MidInitial`,`OptInMarketing`,`ProfileImageURL`,`PublicID`,`Qualified`,`ReffererID`,`Source`,`State`,`StreetAddress1`,`StreetAddress2`,`TwitterID`,`UserID`,`UserEmail`,`VersionCode`,`VIPMaintenance`,`VIPStatus`,`VIPStatusImageUrl`,`Zip`,`z_token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 49 parameters from one entity in column order, starting at 1 because SQLite
      // parameter indexes are 1-based. The id is always bound as a long, and booleans become 1 for
      // true and 0 for false. Each string uses bindString when set and bindNull when null, because
      // bindString rejects null. For example, an entity with acceptedTerms true and a null city
      // binds 1 at index 2 and NULL at index 4.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileEntity value) {
        // Parameter 1 is the ID column. The entity's id is written as given on every insert;
        // nothing here assigns or checks it.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Each of the 16 boolean fields is converted the same way before binding. The readers
        // below turn any non-zero value back into true, so this pairs with them.
        _tmp = value.getAcceptedTerms() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAgeConfirmed() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // Each of the 32 string columns gets this same null-or-string branch. Dropping the null
        // check for any of them would make inserting an entity with that field null throw.
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        // Consented is bound here at parameter 5 like any other boolean. The readers pass it to a
        // setter rather than the constructor, but the stored value round-trips either way.
        final int _tmp_2;
        _tmp_2 = value.getConsented() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getContactEmailAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactEmailAddress());
        }
        if (value.getContactNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactNumber());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        if (value.getCurrentAppVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrentAppVersion());
        }
        if (value.getDCx() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDCx());
        }
        if (value.getDeviceOS() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceOS());
        }
        if (value.getDOB() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDOB());
        }
        // DoNotSell is bound at parameter 13. Like Consented, it comes back through a setter in
        // the readers rather than the constructor.
        final int _tmp_3;
        _tmp_3 = value.getDoNotSell() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (value.getDPx() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDPx());
        }
        if (value.getDx() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDx());
        }
        if (value.getFacebookID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFacebookID());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFirstName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGender());
        }
        if (value.getGoogleID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGoogleID());
        }
        // The eight is/has flags bind in a run from parameter 20 to 27. Their indexes follow their
        // place in the column list, not their grouping in the entity.
        final int _tmp_4;
        _tmp_4 = value.getHasValidatedEmail() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isActive() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isLinkedFB() ? 1 : 0;
        stmt.bindLong(22, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isLinkedGP() ? 1 : 0;
        stmt.bindLong(23, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isReadyForShipping() ? 1 : 0;
        stmt.bindLong(24, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isRegistered() ? 1 : 0;
        stmt.bindLong(25, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isRegisteredFB() ? 1 : 0;
        stmt.bindLong(26, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isRegisteredGP() ? 1 : 0;
        stmt.bindLong(27, _tmp_11);
        if (value.getLastName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLastName());
        }
        final int _tmp_12;
        // LinkedContacts is a boolean field, so it is stored as 1 or 0 like the other flags.
        _tmp_12 = value.getLinkedContacts() ? 1 : 0;
        stmt.bindLong(29, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.getLocationConfirmed() ? 1 : 0;
        stmt.bindLong(30, _tmp_13);
        if (value.getMidInitial() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMidInitial());
        }
        final int _tmp_14;
        _tmp_14 = value.getOptInMarketing() ? 1 : 0;
        stmt.bindLong(32, _tmp_14);
        if (value.getProfileImageURL() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getProfileImageURL());
        }
        if (value.getPublicID() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPublicID());
        }
        final int _tmp_15;
        // Qualified at parameter 35 follows the same 1/0 rule.
        _tmp_15 = value.getQualified() ? 1 : 0;
        stmt.bindLong(35, _tmp_15);
        if (value.getReffererID() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getReffererID());
        }
        if (value.getSource() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSource());
        }
        if (value.getState() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getState());
        }
        if (value.getStreetAddress1() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStreetAddress1());
        }
        if (value.getStreetAddress2() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getStreetAddress2());
        }
        if (value.getTwitterID() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTwitterID());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getUserID());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getUserEmail());
        }
        if (value.getVersionCode() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getVersionCode());
        }
        if (value.getVIPMaintenance() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getVIPMaintenance());
        }
        if (value.getVIPStatus() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getVIPStatus());
        }
        if (value.getVIPStatusImageUrl() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getVIPStatusImageUrl());
        }
        if (value.getZip() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getZip());
        }
        // The last parameter is 49, which must equal the placeholder count in createQuery. Binding
        // an index above it would fail with a range error.
        if (value.getZ_token() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getZ_token());
        }
      }
    };
    // Built once and reused across calls. acquire hands back the cached compiled statement unless
    // another caller currently holds it, in which case a new one is compiled for that caller.
    this.__preparedStmtOfDeleteUserProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every profile row is removed, not only the one the readers
        // return.
        final String _query = "DELETE FROM UserProfileTable";
        return _query;
      }
    };
  }

  // Writes all given profiles in a single transaction, so either every row is stored or, if any
  // insert throws, none is. The shared adapter binds and executes each entity in turn. With OR
  // REPLACE, a profile that clashes with an existing row replaces it rather than raising a
  // constraint error. An empty argument list runs an empty transaction and changes nothing.
  @Override
  public void insertUserProfiles(final UserProfileEntity... userProfiles) {
    // This check must run before beginTransaction. It throws if the call comes from a context tied
    // to a suspending transaction while this thread holds no transaction, so the blocking write is
    // refused instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, runs it once per entity and releases it
      // again, all inside the open transaction.
      __insertionAdapterOfUserProfileEntity.insert(userProfiles);
      // Marks the transaction for commit. This line is reached only when every insert returned, so
      // an exception skips it and endTransaction then rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing if the transaction was marked successful and rolling back
      // otherwise. Without it, the transaction would stay open on this thread.
      __db.endTransaction();
    }
  }

  // Removes every profile row in its own transaction, using the shared delete statement. The
  // affected-row count from executeUpdateDelete is discarded, so callers cannot tell an empty
  // table from one that was just cleared.
  @Override
  public void deleteUserProfiles() {
    // Same guard as in insertUserProfiles, run before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only after it ends, so this caller holds
    // the statement for the whole write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserProfiles.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is zero on an empty table; this method ignores
      // the value.
      _stmt.executeUpdateDelete();
      // Reached only if the delete did not throw, so a failed delete rolls back and leaves the
      // table as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally, after endTransaction, so the statement goes back for reuse even
      // when the delete throws. If it were never released, every later acquire would find it held
      // and compile a fresh statement.
      __preparedStmtOfDeleteUserProfiles.release(_stmt);
    }
  }

  // Reads the profile table on the calling thread and returns an entity built from the first row,
  // or null when the table is empty. Any further rows are ignored. The query has no ORDER BY, so
  // which row comes first is whatever SQLite returns. Columns are looked up by name, so their
  // position in the table does not matter, but a missing column makes getColumnIndexOrThrow throw
  // before any row is read.
  @Override
  public UserProfileEntity queryUserProfiles() {
    final String _sql = "SELECT * FROM UserProfileTable";
    // Takes a pooled query object with zero bind arguments. It must go back to the pool through
    // release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same guard the writes use, checked before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null means the read cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 49 column indexes are resolved once per call, before the row is read, using the same
      // names as the insert's column list. A name that is not in the result makes this throw
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfAcceptedTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "AcceptedTerms");
      final int _cursorIndexOfAgeConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "AgeConfirmed");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfConsented = CursorUtil.getColumnIndexOrThrow(_cursor, "Consented");
      final int _cursorIndexOfContactEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactEmailAddress");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNumber");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfCurrentAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentAppVersion");
      final int _cursorIndexOfDCx = CursorUtil.getColumnIndexOrThrow(_cursor, "DCx");
      final int _cursorIndexOfDeviceOS = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceOS");
      final int _cursorIndexOfDOB = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
      final int _cursorIndexOfDoNotSell = CursorUtil.getColumnIndexOrThrow(_cursor, "DoNotSell");
      final int _cursorIndexOfDPx = CursorUtil.getColumnIndexOrThrow(_cursor, "DPx");
      final int _cursorIndexOfDx = CursorUtil.getColumnIndexOrThrow(_cursor, "Dx");
      final int _cursorIndexOfFacebookID = CursorUtil.getColumnIndexOrThrow(_cursor, "FacebookID");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfGoogleID = CursorUtil.getColumnIndexOrThrow(_cursor, "GoogleID");
      final int _cursorIndexOfHasValidatedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "hasValidatedEmail");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsLinkedFB = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkedFB");
      final int _cursorIndexOfIsLinkedGP = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkedGP");
      final int _cursorIndexOfIsReadyForShipping = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadyForShipping");
      final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistered");
      final int _cursorIndexOfIsRegisteredFB = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegisteredFB");
      final int _cursorIndexOfIsRegisteredGP = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegisteredGP");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
      final int _cursorIndexOfLinkedContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedContacts");
      final int _cursorIndexOfLocationConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationConfirmed");
      final int _cursorIndexOfMidInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "MidInitial");
      final int _cursorIndexOfOptInMarketing = CursorUtil.getColumnIndexOrThrow(_cursor, "OptInMarketing");
      final int _cursorIndexOfProfileImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfileImageURL");
      final int _cursorIndexOfPublicID = CursorUtil.getColumnIndexOrThrow(_cursor, "PublicID");
      final int _cursorIndexOfQualified = CursorUtil.getColumnIndexOrThrow(_cursor, "Qualified");
      final int _cursorIndexOfReffererID = CursorUtil.getColumnIndexOrThrow(_cursor, "ReffererID");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfStreetAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "StreetAddress1");
      final int _cursorIndexOfStreetAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "StreetAddress2");
      final int _cursorIndexOfTwitterID = CursorUtil.getColumnIndexOrThrow(_cursor, "TwitterID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "UserEmail");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionCode");
      final int _cursorIndexOfVIPMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "VIPMaintenance");
      final int _cursorIndexOfVIPStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "VIPStatus");
      final int _cursorIndexOfVIPStatusImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VIPStatusImageUrl");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "Zip");
      final int _cursorIndexOfZToken = CursorUtil.getColumnIndexOrThrow(_cursor, "z_token");
      final UserProfileEntity _result;
      // moveToFirst returns false only when the result set is empty, and that is the only path to
      // a null return.
      if(_cursor.moveToFirst()) {
        final boolean _tmpAcceptedTerms;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAcceptedTerms);
        // Any non-zero integer reads as true, so a stored 1 becomes true, 0 becomes false, and a
        // stray value such as 2 would also read as true.
        _tmpAcceptedTerms = _tmp != 0;
        final boolean _tmpAgeConfirmed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAgeConfirmed);
        _tmpAgeConfirmed = _tmp_1 != 0;
        final String _tmpCity;
        // For a NULL column the SQLite cursor returns null, matching the bindNull used on insert.
        // A null field therefore round-trips as null, not as an empty string.
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpContactEmailAddress;
        _tmpContactEmailAddress = _cursor.getString(_cursorIndexOfContactEmailAddress);
        final String _tmpContactNumber;
        _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpCurrentAppVersion;
        _tmpCurrentAppVersion = _cursor.getString(_cursorIndexOfCurrentAppVersion);
        final String _tmpDCx;
        _tmpDCx = _cursor.getString(_cursorIndexOfDCx);
        final String _tmpDeviceOS;
        _tmpDeviceOS = _cursor.getString(_cursorIndexOfDeviceOS);
        final String _tmpDOB;
        _tmpDOB = _cursor.getString(_cursorIndexOfDOB);
        final String _tmpDPx;
        _tmpDPx = _cursor.getString(_cursorIndexOfDPx);
        final String _tmpDx;
        _tmpDx = _cursor.getString(_cursorIndexOfDx);
        final String _tmpFacebookID;
        _tmpFacebookID = _cursor.getString(_cursorIndexOfFacebookID);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpGoogleID;
        _tmpGoogleID = _cursor.getString(_cursorIndexOfGoogleID);
        final boolean _tmpHasValidatedEmail;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasValidatedEmail);
        _tmpHasValidatedEmail = _tmp_2 != 0;
        final boolean _tmpIsActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_3 != 0;
        final boolean _tmpIsLinkedFB;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLinkedFB);
        _tmpIsLinkedFB = _tmp_4 != 0;
        final boolean _tmpIsLinkedGP;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLinkedGP);
        _tmpIsLinkedGP = _tmp_5 != 0;
        final boolean _tmpIsReadyForShipping;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsReadyForShipping);
        _tmpIsReadyForShipping = _tmp_6 != 0;
        final boolean _tmpIsRegistered;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsRegistered);
        _tmpIsRegistered = _tmp_7 != 0;
        final boolean _tmpIsRegisteredFB;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsRegisteredFB);
        _tmpIsRegisteredFB = _tmp_8 != 0;
        final boolean _tmpIsRegisteredGP;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsRegisteredGP);
        _tmpIsRegisteredGP = _tmp_9 != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final boolean _tmpLinkedContacts;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfLinkedContacts);
        _tmpLinkedContacts = _tmp_10 != 0;
        final boolean _tmpLocationConfirmed;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfLocationConfirmed);
        _tmpLocationConfirmed = _tmp_11 != 0;
        final String _tmpMidInitial;
        _tmpMidInitial = _cursor.getString(_cursorIndexOfMidInitial);
        final boolean _tmpOptInMarketing;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOptInMarketing);
        _tmpOptInMarketing = _tmp_12 != 0;
        final String _tmpProfileImageURL;
        _tmpProfileImageURL = _cursor.getString(_cursorIndexOfProfileImageURL);
        final String _tmpPublicID;
        _tmpPublicID = _cursor.getString(_cursorIndexOfPublicID);
        final boolean _tmpQualified;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfQualified);
        _tmpQualified = _tmp_13 != 0;
        final String _tmpReffererID;
        _tmpReffererID = _cursor.getString(_cursorIndexOfReffererID);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpStreetAddress1;
        _tmpStreetAddress1 = _cursor.getString(_cursorIndexOfStreetAddress1);
        final String _tmpStreetAddress2;
        _tmpStreetAddress2 = _cursor.getString(_cursorIndexOfStreetAddress2);
        final String _tmpTwitterID;
        _tmpTwitterID = _cursor.getString(_cursorIndexOfTwitterID);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        final String _tmpUserEmail;
        _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        final String _tmpVersionCode;
        _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        final String _tmpVIPMaintenance;
        _tmpVIPMaintenance = _cursor.getString(_cursorIndexOfVIPMaintenance);
        final String _tmpVIPStatus;
        _tmpVIPStatus = _cursor.getString(_cursorIndexOfVIPStatus);
        final String _tmpVIPStatusImageUrl;
        _tmpVIPStatusImageUrl = _cursor.getString(_cursorIndexOfVIPStatusImageUrl);
        final String _tmpZip;
        _tmpZip = _cursor.getString(_cursorIndexOfZip);
        final String _tmpZ_token;
        _tmpZ_token = _cursor.getString(_cursorIndexOfZToken);
        // Arguments are positional: 46 values in the order of the entity's constructor. This order
        // is the table's column order with ID, Consented and DoNotSell left out. Swapping two
        // adjacent strings here would still compile and silently put each value into the other
        // field.
        _result = new UserProfileEntity(_tmpAcceptedTerms,_tmpAgeConfirmed,_tmpCity,_tmpContactEmailAddress,_tmpContactNumber,_tmpCountry,_tmpCurrentAppVersion,_tmpDCx,_tmpDeviceOS,_tmpDOB,_tmpDPx,_tmpDx,_tmpFacebookID,_tmpFirstName,_tmpGender,_tmpGoogleID,_tmpHasValidatedEmail,_tmpIsActive,_tmpIsLinkedFB,_tmpIsLinkedGP,_tmpIsReadyForShipping,_tmpIsRegistered,_tmpIsRegisteredFB,_tmpIsRegisteredGP,_tmpLastName,_tmpLinkedContacts,_tmpLocationConfirmed,_tmpMidInitial,_tmpOptInMarketing,_tmpProfileImageURL,_tmpPublicID,_tmpQualified,_tmpReffererID,_tmpSource,_tmpState,_tmpStreetAddress1,_tmpStreetAddress2,_tmpTwitterID,_tmpUserID,_tmpUserEmail,_tmpVersionCode,_tmpVIPMaintenance,_tmpVIPStatus,_tmpVIPStatusImageUrl,_tmpZip,_tmpZ_token);
        // ID, Consented and DoNotSell are not constructor parameters, so they are applied with
        // setters after construction. The id is read back with getInt.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final boolean _tmpConsented;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfConsented);
        _tmpConsented = _tmp_14 != 0;
        // Consented uses the same non-zero-means-true rule as the constructor booleans; only the
        // way it reaches the entity differs.
        _result.setConsented(_tmpConsented);
        final boolean _tmpDoNotSell;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfDoNotSell);
        _tmpDoNotSell = _tmp_15 != 0;
        // DoNotSell is the last field applied. After this line, all 49 columns have reached the
        // entity.
        _result.setDoNotSell(_tmpDoNotSell);
      } else {
        // Empty table: null is returned, and callers must handle it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query object to the pool run even when a column
      // lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that runs the same SELECT and first-row mapping as queryUserProfiles, but
  // on the library's background executor instead of the caller's thread. No query runs until the
  // LiveData has an active observer. After that, the invalidation tracker watches
  // UserProfileTable, so any insert or delete on the table triggers another run and the new
  // entity, or null for an empty table, is posted to observers.
  @Override
  public LiveData<UserProfileEntity> observeUserProfiles() {
    final String _sql = "SELECT * FROM UserProfileTable";
    // Acquired once here rather than on each run, because the callable may run many times over the
    // LiveData's life. It is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the tracker watches. false runs the callable without wrapping it
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserProfileTable"}, false, new Callable<UserProfileEntity>() {
      @Override
      public UserProfileEntity call() throws Exception {
        // Each run opens a fresh cursor on the same held statement. Unlike queryUserProfiles, this
        // path calls no assertNotSuspendingTransaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up again on every run, so each rerun pays for the 49 name lookups
          // before reading the row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfAcceptedTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "AcceptedTerms");
          final int _cursorIndexOfAgeConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "AgeConfirmed");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
          final int _cursorIndexOfConsented = CursorUtil.getColumnIndexOrThrow(_cursor, "Consented");
          final int _cursorIndexOfContactEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactEmailAddress");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNumber");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
          final int _cursorIndexOfCurrentAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentAppVersion");
          final int _cursorIndexOfDCx = CursorUtil.getColumnIndexOrThrow(_cursor, "DCx");
          final int _cursorIndexOfDeviceOS = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceOS");
          final int _cursorIndexOfDOB = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
          final int _cursorIndexOfDoNotSell = CursorUtil.getColumnIndexOrThrow(_cursor, "DoNotSell");
          final int _cursorIndexOfDPx = CursorUtil.getColumnIndexOrThrow(_cursor, "DPx");
          final int _cursorIndexOfDx = CursorUtil.getColumnIndexOrThrow(_cursor, "Dx");
          final int _cursorIndexOfFacebookID = CursorUtil.getColumnIndexOrThrow(_cursor, "FacebookID");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
          final int _cursorIndexOfGoogleID = CursorUtil.getColumnIndexOrThrow(_cursor, "GoogleID");
          final int _cursorIndexOfHasValidatedEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "hasValidatedEmail");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsLinkedFB = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkedFB");
          final int _cursorIndexOfIsLinkedGP = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkedGP");
          final int _cursorIndexOfIsReadyForShipping = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadyForShipping");
          final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistered");
          final int _cursorIndexOfIsRegisteredFB = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegisteredFB");
          final int _cursorIndexOfIsRegisteredGP = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegisteredGP");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
          final int _cursorIndexOfLinkedContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedContacts");
          final int _cursorIndexOfLocationConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationConfirmed");
          final int _cursorIndexOfMidInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "MidInitial");
          final int _cursorIndexOfOptInMarketing = CursorUtil.getColumnIndexOrThrow(_cursor, "OptInMarketing");
          final int _cursorIndexOfProfileImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfileImageURL");
          final int _cursorIndexOfPublicID = CursorUtil.getColumnIndexOrThrow(_cursor, "PublicID");
          final int _cursorIndexOfQualified = CursorUtil.getColumnIndexOrThrow(_cursor, "Qualified");
          final int _cursorIndexOfReffererID = CursorUtil.getColumnIndexOrThrow(_cursor, "ReffererID");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
          final int _cursorIndexOfStreetAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "StreetAddress1");
          final int _cursorIndexOfStreetAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "StreetAddress2");
          final int _cursorIndexOfTwitterID = CursorUtil.getColumnIndexOrThrow(_cursor, "TwitterID");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "UserEmail");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionCode");
          final int _cursorIndexOfVIPMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "VIPMaintenance");
          final int _cursorIndexOfVIPStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "VIPStatus");
          final int _cursorIndexOfVIPStatusImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VIPStatusImageUrl");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "Zip");
          final int _cursorIndexOfZToken = CursorUtil.getColumnIndexOrThrow(_cursor, "z_token");
          final UserProfileEntity _result;
          // An empty table yields null here too, and that null is posted to observers like any
          // other value.
          if(_cursor.moveToFirst()) {
            final boolean _tmpAcceptedTerms;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAcceptedTerms);
            _tmpAcceptedTerms = _tmp != 0;
            final boolean _tmpAgeConfirmed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAgeConfirmed);
            _tmpAgeConfirmed = _tmp_1 != 0;
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpContactEmailAddress;
            _tmpContactEmailAddress = _cursor.getString(_cursorIndexOfContactEmailAddress);
            final String _tmpContactNumber;
            _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCurrentAppVersion;
            _tmpCurrentAppVersion = _cursor.getString(_cursorIndexOfCurrentAppVersion);
            final String _tmpDCx;
            _tmpDCx = _cursor.getString(_cursorIndexOfDCx);
            final String _tmpDeviceOS;
            _tmpDeviceOS = _cursor.getString(_cursorIndexOfDeviceOS);
            final String _tmpDOB;
            _tmpDOB = _cursor.getString(_cursorIndexOfDOB);
            final String _tmpDPx;
            _tmpDPx = _cursor.getString(_cursorIndexOfDPx);
            final String _tmpDx;
            _tmpDx = _cursor.getString(_cursorIndexOfDx);
            final String _tmpFacebookID;
            _tmpFacebookID = _cursor.getString(_cursorIndexOfFacebookID);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpGoogleID;
            _tmpGoogleID = _cursor.getString(_cursorIndexOfGoogleID);
            final boolean _tmpHasValidatedEmail;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasValidatedEmail);
            _tmpHasValidatedEmail = _tmp_2 != 0;
            final boolean _tmpIsActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_3 != 0;
            final boolean _tmpIsLinkedFB;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLinkedFB);
            _tmpIsLinkedFB = _tmp_4 != 0;
            final boolean _tmpIsLinkedGP;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLinkedGP);
            _tmpIsLinkedGP = _tmp_5 != 0;
            final boolean _tmpIsReadyForShipping;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsReadyForShipping);
            _tmpIsReadyForShipping = _tmp_6 != 0;
            final boolean _tmpIsRegistered;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsRegistered);
            _tmpIsRegistered = _tmp_7 != 0;
            final boolean _tmpIsRegisteredFB;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRegisteredFB);
            _tmpIsRegisteredFB = _tmp_8 != 0;
            final boolean _tmpIsRegisteredGP;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsRegisteredGP);
            _tmpIsRegisteredGP = _tmp_9 != 0;
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final boolean _tmpLinkedContacts;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfLinkedContacts);
            _tmpLinkedContacts = _tmp_10 != 0;
            final boolean _tmpLocationConfirmed;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfLocationConfirmed);
            _tmpLocationConfirmed = _tmp_11 != 0;
            final String _tmpMidInitial;
            _tmpMidInitial = _cursor.getString(_cursorIndexOfMidInitial);
            final boolean _tmpOptInMarketing;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfOptInMarketing);
            _tmpOptInMarketing = _tmp_12 != 0;
            final String _tmpProfileImageURL;
            _tmpProfileImageURL = _cursor.getString(_cursorIndexOfProfileImageURL);
            final String _tmpPublicID;
            _tmpPublicID = _cursor.getString(_cursorIndexOfPublicID);
            final boolean _tmpQualified;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfQualified);
            _tmpQualified = _tmp_13 != 0;
            final String _tmpReffererID;
            _tmpReffererID = _cursor.getString(_cursorIndexOfReffererID);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpStreetAddress1;
            _tmpStreetAddress1 = _cursor.getString(_cursorIndexOfStreetAddress1);
            final String _tmpStreetAddress2;
            _tmpStreetAddress2 = _cursor.getString(_cursorIndexOfStreetAddress2);
            final String _tmpTwitterID;
            _tmpTwitterID = _cursor.getString(_cursorIndexOfTwitterID);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final String _tmpUserEmail;
            _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            final String _tmpVersionCode;
            _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
            final String _tmpVIPMaintenance;
            _tmpVIPMaintenance = _cursor.getString(_cursorIndexOfVIPMaintenance);
            final String _tmpVIPStatus;
            _tmpVIPStatus = _cursor.getString(_cursorIndexOfVIPStatus);
            final String _tmpVIPStatusImageUrl;
            _tmpVIPStatusImageUrl = _cursor.getString(_cursorIndexOfVIPStatusImageUrl);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final String _tmpZ_token;
            _tmpZ_token = _cursor.getString(_cursorIndexOfZToken);
            // The same positional constructor call as in queryUserProfiles. Both mappings must
            // stay identical, so any change to the entity's constructor or to a column has to be
            // made in both places.
            _result = new UserProfileEntity(_tmpAcceptedTerms,_tmpAgeConfirmed,_tmpCity,_tmpContactEmailAddress,_tmpContactNumber,_tmpCountry,_tmpCurrentAppVersion,_tmpDCx,_tmpDeviceOS,_tmpDOB,_tmpDPx,_tmpDx,_tmpFacebookID,_tmpFirstName,_tmpGender,_tmpGoogleID,_tmpHasValidatedEmail,_tmpIsActive,_tmpIsLinkedFB,_tmpIsLinkedGP,_tmpIsReadyForShipping,_tmpIsRegistered,_tmpIsRegisteredFB,_tmpIsRegisteredGP,_tmpLastName,_tmpLinkedContacts,_tmpLocationConfirmed,_tmpMidInitial,_tmpOptInMarketing,_tmpProfileImageURL,_tmpPublicID,_tmpQualified,_tmpReffererID,_tmpSource,_tmpState,_tmpStreetAddress1,_tmpStreetAddress2,_tmpTwitterID,_tmpUserID,_tmpUserEmail,_tmpVersionCode,_tmpVIPMaintenance,_tmpVIPStatus,_tmpVIPStatusImageUrl,_tmpZip,_tmpZ_token);
            // As in the one-shot read, the id, Consented and DoNotSell are set after construction.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            final boolean _tmpConsented;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfConsented);
            _tmpConsented = _tmp_14 != 0;
            _result.setConsented(_tmpConsented);
            final boolean _tmpDoNotSell;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfDoNotSell);
            _tmpDoNotSell = _tmp_15 != 0;
            _result.setDoNotSell(_tmpDoNotSell);
          } else {
            _result = null;
          }
          // The value returned here is what the LiveData posts for this run.
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement stays held so later reruns can
          // use it.
          _cursor.close();
        }
      }

      // Returns the pooled query object when the callable itself is garbage-collected, which can
      // happen only once nothing references the LiveData that owns it. Until then, the statement
      // stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
