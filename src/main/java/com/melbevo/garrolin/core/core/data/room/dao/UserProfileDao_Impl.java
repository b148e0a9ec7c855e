/*
 * Stores, clears and reads user profile rows in UserProfileTable through Room. Writes pass through
 * an insertion adapter that binds the 49 entity fields to the positional parameters of an INSERT
 * OR REPLACE statement, and deletes reuse a shared prepared statement that empties the whole
 * table. Both writes run inside a transaction on the shared RoomDatabase. Reads run SELECT * and
 * rebuild a UserProfileEntity from the first cursor row only, or return null when the table is
 * empty. The observable read registers that same mapping with the database's invalidation tracker,
 * so it runs again whenever UserProfileTable changes.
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

import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the UserProfileDao contract over one RoomDatabase instance. The column names and bind
 * positions in the insert SQL, the column lookups in both read methods, and the UserProfileEntity
 * constructor's argument order must all stay in step. A change to one of them without the others
 * compiles, but it moves values into the wrong columns or fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDao_Impl implements UserProfileDao {
  // The database shared by every method here for transactions, cursor queries and invalidation
  // tracking. It is set once in the constructor and is also the owner of both statement holders
  // below.
  private final RoomDatabase __db;

  // Holds the insert SQL and the code that binds one entity to it. The statement it prepares is
  // reused across calls instead of being rebuilt for each entity.
  private final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity;

  // Holds the table-wide delete statement. Each use must pair acquire with release, because the
  // holder hands out one shared compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserProfiles;

  // Creates both statement holders against the given database. Their SQL comes from the
  // createQuery overrides below, so building this object runs no SQL by itself.
  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfileEntity = new EntityInsertionAdapter<UserProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // The 49 placeholders match the 49 listed columns by position, and bind below fills them
        // as index 1 = ID up to index 49 = z_token. OR REPLACE means that a row which conflicts
        // with an existing row on a uniqueness constraint replaces that row instead of making the
        // insert fail.
        return "INSERT OR REPLACE INTO `UserProfileTable` (`ID`,`AcceptedTerms`,`AgeConfirmed`,`City`,`Consented`,`ContactEmailAddress`,`ContactNumber`,`Country`,`CurrentAppVersion`,`DCx`,`DeviceOS`,`DOB`,`DoNotSell`,`DPx`,`Dx`,`FacebookID`,`FirstName`,`Gender`,`GoogleID`,`hasValidatedEmail`,`isActive`,`isLinkedFB`,`isLinkedGP`,`isReadyForShipping`,`isRegistered`,`isRegisteredFB`,`isRegisteredGP`,`LastName`,`LinkedContacts`,`LocationConfirmed`,`MidInitial`,`OptInMarketing`,`ProfileImageURL`,`PublicID`,`Qualified`,`ReffererID`,`Source`,`State`,`StreetAddress1`,`StreetAddress2`,`TwitterID`,`UserID`,`UserEmail`,`VersionCode`,`VIPMaintenance`,`VIPStatus`,`VIPStatusImageUrl`,`Zip`,`z_token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileEntity value) {
        // The ID is bound as a long. The read methods fetch it with getInt, so a stored ID only
        // round-trips unchanged if it fits in an int.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so true is written as 1 and false as 0. The read path turns
        // any non-zero value back into true, so the pair round-trips.
        _tmp = value.getAcceptedTerms() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAgeConfirmed() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // A null City is sent through bindNull so the column holds SQL NULL. The read path checks
        // isNull for the same column and gives back a Java null, never an empty string.
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        final int _tmp_2;
        // Consented goes to position 5, between City and ContactEmailAddress. On the read side it
        // is not a constructor argument; it is restored afterwards with setConsented.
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
        // Position 10 is the DCx column. Like the other String columns, it is stored as text as it
        // stands, with no conversion.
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
        final int _tmp_3;
        // DoNotSell is written at position 13 here. Like Consented, the read methods restore it
        // through a setter after construction, not through the constructor.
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
        final int _tmp_4;
        // Positions 20 through 27 form an unbroken run of boolean flags, from hasValidatedEmail to
        // isRegisteredGP. Each one is converted to 1 or 0 in the same way.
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
        // LastName at position 28 comes right after the boolean run. An extra flag inserted into
        // that run would shift this index and every later one.
        if (value.getLastName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLastName());
        }
        final int _tmp_12;
        // LinkedContacts and LocationConfirmed, at positions 29 and 30, are booleans even though
        // they sit among String columns. They are stored as 1 or 0, not as text.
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
        // Qualified at position 35 is the last boolean bound. Every later position, 36 to 49, is a
        // nullable String.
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
        // Position 49 is the last placeholder. A new column needs a matching entry in the column
        // list, one more "?" and a new bind index here, or the statement fails when it runs.
        if (value.getZ_token() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getZ_token());
        }
      }
    };
    // Has no WHERE clause, so every row in UserProfileTable is removed at once, however many there
    // are.
    this.__preparedStmtOfDeleteUserProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserProfileTable";
        return _query;
      }
    };
  }

  @Override
  public void insertUserProfiles(final UserProfileEntity... userProfileEntities) {
    // Room's check that throws when this blocking call is made while a suspending transaction is
    // active. It runs before the transaction opens, so a misuse fails before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its shared statement once for each element, in array order.
      // Because of OR REPLACE, a later element that conflicts with an earlier one in the same call
      // replaces it.
      __insertionAdapterOfUserProfileEntity.insert(userProfileEntities);
      // Must stay the last step inside try. Only then do all inserts commit together when
      // endTransaction runs.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. It commits if success was marked and otherwise rolls back, so no
      // transaction is left open on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserProfiles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserProfiles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally. Skipping it would leave the shared
      // statement marked as in use, and later deletes would have to prepare a fresh one.
      __preparedStmtOfDeleteUserProfiles.release(_stmt);
    }
  }

  @Override
  public UserProfileEntity queryUserProfiles() {
    final String _sql = "SELECT * FROM UserProfileTable";
    // Acquires a pooled query object with zero bind arguments, since the SQL has no placeholders.
    // It must be released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory first, and null means the
    // query takes no cancellation signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not by position, so the mapping does not depend on the order
      // that SELECT * returns. A renamed or missing column throws here before any value is read.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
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
      // moveToFirst returns false only when the result is empty. That case skips all mapping and
      // makes the method return null.
      if(_cursor.moveToFirst()) {
        final boolean _tmpAcceptedTerms;
        final int _tmp;
        // Any non-zero integer becomes true. For example, a stored 1 gives true and a stored 0
        // gives false, which mirrors how bind wrote the flag.
        _tmp = _cursor.getInt(_cursorIndexOfAcceptedTerms);
        _tmpAcceptedTerms = _tmp != 0;
        final boolean _tmpAgeConfirmed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAgeConfirmed);
        _tmpAgeConfirmed = _tmp_1 != 0;
        final String _tmpCity;
        // Checks isNull first so a SQL NULL comes back as a Java null. This matches the bindNull
        // branch on the write side for the same column.
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpContactEmailAddress;
        if (_cursor.isNull(_cursorIndexOfContactEmailAddress)) {
          _tmpContactEmailAddress = null;
        } else {
          _tmpContactEmailAddress = _cursor.getString(_cursorIndexOfContactEmailAddress);
        }
        final String _tmpContactNumber;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmpContactNumber = null;
        } else {
          _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpCurrentAppVersion;
        if (_cursor.isNull(_cursorIndexOfCurrentAppVersion)) {
          _tmpCurrentAppVersion = null;
        } else {
          _tmpCurrentAppVersion = _cursor.getString(_cursorIndexOfCurrentAppVersion);
        }
        final String _tmpDCx;
        if (_cursor.isNull(_cursorIndexOfDCx)) {
          _tmpDCx = null;
        } else {
          _tmpDCx = _cursor.getString(_cursorIndexOfDCx);
        }
        final String _tmpDeviceOS;
        if (_cursor.isNull(_cursorIndexOfDeviceOS)) {
          _tmpDeviceOS = null;
        } else {
          _tmpDeviceOS = _cursor.getString(_cursorIndexOfDeviceOS);
        }
        final String _tmpDOB;
        if (_cursor.isNull(_cursorIndexOfDOB)) {
          _tmpDOB = null;
        } else {
          _tmpDOB = _cursor.getString(_cursorIndexOfDOB);
        }
        final String _tmpDPx;
        if (_cursor.isNull(_cursorIndexOfDPx)) {
          _tmpDPx = null;
        } else {
          _tmpDPx = _cursor.getString(_cursorIndexOfDPx);
        }
        final String _tmpDx;
        if (_cursor.isNull(_cursorIndexOfDx)) {
          _tmpDx = null;
        } else {
          _tmpDx = _cursor.getString(_cursorIndexOfDx);
        }
        final String _tmpFacebookID;
        if (_cursor.isNull(_cursorIndexOfFacebookID)) {
          _tmpFacebookID = null;
        } else {
          _tmpFacebookID = _cursor.getString(_cursorIndexOfFacebookID);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpGoogleID;
        if (_cursor.isNull(_cursorIndexOfGoogleID)) {
          _tmpGoogleID = null;
        } else {
          _tmpGoogleID = _cursor.getString(_cursorIndexOfGoogleID);
        }
        final boolean _tmpHasValidatedEmail;
        final int _tmp_2;
        // The flags from hasValidatedEmail to isRegisteredGP are read here in the same order bind
        // wrote them, each one decoded as non-zero means true.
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
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final boolean _tmpLinkedContacts;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfLinkedContacts);
        _tmpLinkedContacts = _tmp_10 != 0;
        final boolean _tmpLocationConfirmed;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfLocationConfirmed);
        _tmpLocationConfirmed = _tmp_11 != 0;
        final String _tmpMidInitial;
        if (_cursor.isNull(_cursorIndexOfMidInitial)) {
          _tmpMidInitial = null;
        } else {
          _tmpMidInitial = _cursor.getString(_cursorIndexOfMidInitial);
        }
        final boolean _tmpOptInMarketing;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOptInMarketing);
        _tmpOptInMarketing = _tmp_12 != 0;
        final String _tmpProfileImageURL;
        if (_cursor.isNull(_cursorIndexOfProfileImageURL)) {
          _tmpProfileImageURL = null;
        } else {
          _tmpProfileImageURL = _cursor.getString(_cursorIndexOfProfileImageURL);
        }
        final String _tmpPublicID;
        if (_cursor.isNull(_cursorIndexOfPublicID)) {
          _tmpPublicID = null;
        } else {
          _tmpPublicID = _cursor.getString(_cursorIndexOfPublicID);
        }
        final boolean _tmpQualified;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfQualified);
        _tmpQualified = _tmp_13 != 0;
        final String _tmpReffererID;
        if (_cursor.isNull(_cursorIndexOfReffererID)) {
          _tmpReffererID = null;
        } else {
          _tmpReffererID = _cursor.getString(_cursorIndexOfReffererID);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpStreetAddress1;
        if (_cursor.isNull(_cursorIndexOfStreetAddress1)) {
          _tmpStreetAddress1 = null;
        } else {
          _tmpStreetAddress1 = _cursor.getString(_cursorIndexOfStreetAddress1);
        }
        final String _tmpStreetAddress2;
        if (_cursor.isNull(_cursorIndexOfStreetAddress2)) {
          _tmpStreetAddress2 = null;
        } else {
          _tmpStreetAddress2 = _cursor.getString(_cursorIndexOfStreetAddress2);
        }
        final String _tmpTwitterID;
        if (_cursor.isNull(_cursorIndexOfTwitterID)) {
          _tmpTwitterID = null;
        } else {
          _tmpTwitterID = _cursor.getString(_cursorIndexOfTwitterID);
        }
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        final String _tmpVIPMaintenance;
        if (_cursor.isNull(_cursorIndexOfVIPMaintenance)) {
          _tmpVIPMaintenance = null;
        } else {
          _tmpVIPMaintenance = _cursor.getString(_cursorIndexOfVIPMaintenance);
        }
        final String _tmpVIPStatus;
        if (_cursor.isNull(_cursorIndexOfVIPStatus)) {
          _tmpVIPStatus = null;
        } else {
          _tmpVIPStatus = _cursor.getString(_cursorIndexOfVIPStatus);
        }
        final String _tmpVIPStatusImageUrl;
        if (_cursor.isNull(_cursorIndexOfVIPStatusImageUrl)) {
          _tmpVIPStatusImageUrl = null;
        } else {
          _tmpVIPStatusImageUrl = _cursor.getString(_cursorIndexOfVIPStatusImageUrl);
        }
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final String _tmpZ_token;
        if (_cursor.isNull(_cursorIndexOfZToken)) {
          _tmpZ_token = null;
        } else {
          _tmpZ_token = _cursor.getString(_cursorIndexOfZToken);
        }
        // The constructor takes 46 values, in an order that differs from the column list:
        // AcceptedTerms first and z_token last. ID, Consented and DoNotSell are not among them, so
        // together with the three setter calls below all 49 columns are restored. Two String
        // arguments swapped here would still compile but put values in the wrong fields.
        _result = new UserProfileEntity(_tmpAcceptedTerms,_tmpAgeConfirmed,_tmpCity,_tmpContactEmailAddress,_tmpContactNumber,_tmpCountry,_tmpCurrentAppVersion,_tmpDCx,_tmpDeviceOS,_tmpDOB,_tmpDPx,_tmpDx,_tmpFacebookID,_tmpFirstName,_tmpGender,_tmpGoogleID,_tmpHasValidatedEmail,_tmpIsActive,_tmpIsLinkedFB,_tmpIsLinkedGP,_tmpIsReadyForShipping,_tmpIsRegistered,_tmpIsRegisteredFB,_tmpIsRegisteredGP,_tmpLastName,_tmpLinkedContacts,_tmpLocationConfirmed,_tmpMidInitial,_tmpOptInMarketing,_tmpProfileImageURL,_tmpPublicID,_tmpQualified,_tmpReffererID,_tmpSource,_tmpState,_tmpStreetAddress1,_tmpStreetAddress2,_tmpTwitterID,_tmpUserID,_tmpUserEmail,_tmpVersionCode,_tmpVIPMaintenance,_tmpVIPStatus,_tmpVIPStatusImageUrl,_tmpZip,_tmpZ_token);
        final int _tmpId;
        // Read with getInt, while bind wrote it with bindLong. A stored value has to fit in an int
        // to come back unchanged.
        _tmpId = _cursor.getInt(_cursorIndexOfID);
        _result.setId(_tmpId);
        final boolean _tmpConsented;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfConsented);
        _tmpConsented = _tmp_14 != 0;
        // Consented is applied only after construction. Without this call the returned entity
        // would not reflect the stored Consented value.
        _result.setConsented(_tmpConsented);
        final boolean _tmpDoNotSell;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfDoNotSell);
        _tmpDoNotSell = _tmp_15 != 0;
        // DoNotSell is the third and last value restored outside the constructor. After this step
        // every column read above has been applied to the entity.
        _result.setDoNotSell(_tmpDoNotSell);
      } else {
        // Reached only for an empty table, for example right after deleteUserProfiles. Callers
        // must handle a null profile.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the pooled query object, on the normal path, on the
      // empty path and when any column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<UserProfileEntity> observeUserProfiles() {
    final String _sql = "SELECT * FROM UserProfileTable";
    // The query object is acquired once and captured by the Callable for the whole life of the
    // returned LiveData. Every recomputation reuses it, so it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which invalidations cause a recompute. The false argument
    // marks the query as one that does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserProfileTable"}, false, new Callable<UserProfileEntity>() {
      @Override
      public UserProfileEntity call() throws Exception {
        // Unlike queryUserProfiles, there is no assertNotSuspendingTransaction check here. The
        // LiveData machinery decides which thread runs this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name on every run, because each run opens a new cursor. A schema
          // change that drops a column makes every later recompute throw here.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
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
          // This mapping is written out a second time and must match queryUserProfiles field for
          // field. A change to one copy without the other makes the observed and the direct reads
          // disagree.
          if(_cursor.moveToFirst()) {
            final boolean _tmpAcceptedTerms;
            final int _tmp;
            // Decoded like every other flag: a non-zero integer gives true, so a stored 1 gives
            // true and a stored 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfAcceptedTerms);
            _tmpAcceptedTerms = _tmp != 0;
            final boolean _tmpAgeConfirmed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAgeConfirmed);
            _tmpAgeConfirmed = _tmp_1 != 0;
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpContactEmailAddress;
            if (_cursor.isNull(_cursorIndexOfContactEmailAddress)) {
              _tmpContactEmailAddress = null;
            } else {
              _tmpContactEmailAddress = _cursor.getString(_cursorIndexOfContactEmailAddress);
            }
            final String _tmpContactNumber;
            if (_cursor.isNull(_cursorIndexOfContactNumber)) {
              _tmpContactNumber = null;
            } else {
              _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCurrentAppVersion;
            if (_cursor.isNull(_cursorIndexOfCurrentAppVersion)) {
              _tmpCurrentAppVersion = null;
            } else {
              _tmpCurrentAppVersion = _cursor.getString(_cursorIndexOfCurrentAppVersion);
            }
            final String _tmpDCx;
            if (_cursor.isNull(_cursorIndexOfDCx)) {
              _tmpDCx = null;
            } else {
              _tmpDCx = _cursor.getString(_cursorIndexOfDCx);
            }
            final String _tmpDeviceOS;
            if (_cursor.isNull(_cursorIndexOfDeviceOS)) {
              _tmpDeviceOS = null;
            } else {
              _tmpDeviceOS = _cursor.getString(_cursorIndexOfDeviceOS);
            }
            final String _tmpDOB;
            if (_cursor.isNull(_cursorIndexOfDOB)) {
              _tmpDOB = null;
            } else {
              _tmpDOB = _cursor.getString(_cursorIndexOfDOB);
            }
            final String _tmpDPx;
            if (_cursor.isNull(_cursorIndexOfDPx)) {
              _tmpDPx = null;
            } else {
              _tmpDPx = _cursor.getString(_cursorIndexOfDPx);
            }
            final String _tmpDx;
            if (_cursor.isNull(_cursorIndexOfDx)) {
              _tmpDx = null;
            } else {
              _tmpDx = _cursor.getString(_cursorIndexOfDx);
            }
            final String _tmpFacebookID;
            if (_cursor.isNull(_cursorIndexOfFacebookID)) {
              _tmpFacebookID = null;
            } else {
              _tmpFacebookID = _cursor.getString(_cursorIndexOfFacebookID);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpGoogleID;
            if (_cursor.isNull(_cursorIndexOfGoogleID)) {
              _tmpGoogleID = null;
            } else {
              _tmpGoogleID = _cursor.getString(_cursorIndexOfGoogleID);
            }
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
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final boolean _tmpLinkedContacts;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfLinkedContacts);
            _tmpLinkedContacts = _tmp_10 != 0;
            final boolean _tmpLocationConfirmed;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfLocationConfirmed);
            _tmpLocationConfirmed = _tmp_11 != 0;
            final String _tmpMidInitial;
            if (_cursor.isNull(_cursorIndexOfMidInitial)) {
              _tmpMidInitial = null;
            } else {
              _tmpMidInitial = _cursor.getString(_cursorIndexOfMidInitial);
            }
            final boolean _tmpOptInMarketing;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfOptInMarketing);
            _tmpOptInMarketing = _tmp_12 != 0;
            final String _tmpProfileImageURL;
            if (_cursor.isNull(_cursorIndexOfProfileImageURL)) {
              _tmpProfileImageURL = null;
            } else {
              _tmpProfileImageURL = _cursor.getString(_cursorIndexOfProfileImageURL);
            }
            final String _tmpPublicID;
            if (_cursor.isNull(_cursorIndexOfPublicID)) {
              _tmpPublicID = null;
            } else {
              _tmpPublicID = _cursor.getString(_cursorIndexOfPublicID);
            }
            final boolean _tmpQualified;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfQualified);
            _tmpQualified = _tmp_13 != 0;
            final String _tmpReffererID;
            if (_cursor.isNull(_cursorIndexOfReffererID)) {
              _tmpReffererID = null;
            } else {
              _tmpReffererID = _cursor.getString(_cursorIndexOfReffererID);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpStreetAddress1;
            if (_cursor.isNull(_cursorIndexOfStreetAddress1)) {
              _tmpStreetAddress1 = null;
            } else {
              _tmpStreetAddress1 = _cursor.getString(_cursorIndexOfStreetAddress1);
            }
            final String _tmpStreetAddress2;
            if (_cursor.isNull(_cursorIndexOfStreetAddress2)) {
              _tmpStreetAddress2 = null;
            } else {
              _tmpStreetAddress2 = _cursor.getString(_cursorIndexOfStreetAddress2);
            }
            final String _tmpTwitterID;
            if (_cursor.isNull(_cursorIndexOfTwitterID)) {
              _tmpTwitterID = null;
            } else {
              _tmpTwitterID = _cursor.getString(_cursorIndexOfTwitterID);
            }
            final String _tmpUserID;
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _tmpUserID = null;
            } else {
              _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            }
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final String _tmpVersionCode;
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _tmpVersionCode = null;
            } else {
              _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
            }
            final String _tmpVIPMaintenance;
            if (_cursor.isNull(_cursorIndexOfVIPMaintenance)) {
              _tmpVIPMaintenance = null;
            } else {
              _tmpVIPMaintenance = _cursor.getString(_cursorIndexOfVIPMaintenance);
            }
            final String _tmpVIPStatus;
            if (_cursor.isNull(_cursorIndexOfVIPStatus)) {
              _tmpVIPStatus = null;
            } else {
              _tmpVIPStatus = _cursor.getString(_cursorIndexOfVIPStatus);
            }
            final String _tmpVIPStatusImageUrl;
            if (_cursor.isNull(_cursorIndexOfVIPStatusImageUrl)) {
              _tmpVIPStatusImageUrl = null;
            } else {
              _tmpVIPStatusImageUrl = _cursor.getString(_cursorIndexOfVIPStatusImageUrl);
            }
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            final String _tmpZ_token;
            if (_cursor.isNull(_cursorIndexOfZToken)) {
              _tmpZ_token = null;
            } else {
              _tmpZ_token = _cursor.getString(_cursorIndexOfZToken);
            }
            // Same 46-argument order as in queryUserProfiles. ID, Consented and DoNotSell are left
            // to the setter calls that follow.
            _result = new UserProfileEntity(_tmpAcceptedTerms,_tmpAgeConfirmed,_tmpCity,_tmpContactEmailAddress,_tmpContactNumber,_tmpCountry,_tmpCurrentAppVersion,_tmpDCx,_tmpDeviceOS,_tmpDOB,_tmpDPx,_tmpDx,_tmpFacebookID,_tmpFirstName,_tmpGender,_tmpGoogleID,_tmpHasValidatedEmail,_tmpIsActive,_tmpIsLinkedFB,_tmpIsLinkedGP,_tmpIsReadyForShipping,_tmpIsRegistered,_tmpIsRegisteredFB,_tmpIsRegisteredGP,_tmpLastName,_tmpLinkedContacts,_tmpLocationConfirmed,_tmpMidInitial,_tmpOptInMarketing,_tmpProfileImageURL,_tmpPublicID,_tmpQualified,_tmpReffererID,_tmpSource,_tmpState,_tmpStreetAddress1,_tmpStreetAddress2,_tmpTwitterID,_tmpUserID,_tmpUserEmail,_tmpVersionCode,_tmpVIPMaintenance,_tmpVIPStatus,_tmpVIPStatusImageUrl,_tmpZip,_tmpZ_token);
            final int _tmpId;
            // Read with getInt here too, so the observed profile has the same int range limit on
            // its ID as the direct query.
            _tmpId = _cursor.getInt(_cursorIndexOfID);
            _result.setId(_tmpId);
            final boolean _tmpConsented;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfConsented);
            _tmpConsented = _tmp_14 != 0;
            // Consented is set after construction, as in the direct query, so the observed entity
            // carries the stored value.
            _result.setConsented(_tmpConsented);
            final boolean _tmpDoNotSell;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfDoNotSell);
            _tmpDoNotSell = _tmp_15 != 0;
            _result.setDoNotSell(_tmpDoNotSell);
          } else {
            // Observers receive null when the table is empty. This happens after
            // deleteUserProfiles and before any profile has been inserted.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must outlive this run because the
          // next invalidation reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to an int, long or String. No type
  // converter is needed to read or write this entity.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
