/*
 * Defines the on-disk SQLite schema for the app's data layer through the Room library and hands
 * out the DAO objects that read and write it. When Room builds the database it calls
 * createOpenHelper, whose callback creates the ten entity tables on a new file, drops them on a
 * destructive migration, checks an existing file's columns against the expected layout, and on
 * open records the connection and starts change tracking. Each DAO getter creates its
 * implementation once, on first use, under the database instance's lock. clearAllTables empties
 * every table in one transaction, then checkpoints and vacuums the file. The CREATE statements,
 * validation maps, tracked-table list, drop list and delete list all name the same ten tables, so
 * a schema change must touch each of them together.
 */
package com.melbevo.garrolin.core.core.data.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melbevo.garrolin.core.core.data.room.dao.AlertsDao;
import com.melbevo.garrolin.core.core.data.room.dao.AlertsDao_Impl;
import com.melbevo.garrolin.core.core.data.room.dao.ChallengeDao;
import com.melbevo.garrolin.core.core.data.room.dao.ChallengeDao_Impl;
import com.melbevo.garrolin.core.core.data.room.dao.ChallengeMilestoneDao;
import com.melbevo.garrolin.core.core.data.room.dao.ChallengeMilestoneDao_Impl;
import com.melbevo.garrolin.core.core.data.room.dao.ChallengesAndMilestones;
import com.melbevo.garrolin.core.core.data.room.dao.ChallengesAndMilestonesChallengesAndMilestonesDao_Impl;
import com.melbevo.garrolin.core.core.data.room.dao.HotZonesDao;
import com.melbevo.garrolin.core.core.data.room.dao.HotZonesDao_Impl;
import com.melbevo.garrolin.core.core.data.room.dao.MessageQueueDao;
import com.melbevo.garrolin.core.core.data.room.dao.MessageQueueDao_Impl;
import com.melbevo.garrolin.core.core.data.room.dao.NavigationMenuDao;
import com.melbevo.garrolin.core.core.data.room.dao.NavigationMenuDao_Impl;
import com.melbevo.garrolin.core.core.data.room.dao.TransactionDao;
import com.melbevo.garrolin.core.core.data.room.dao.TransactionDao_Impl;
import com.melbevo.garrolin.core.core.data.room.dao.UserBankDao;
import com.melbevo.garrolin.core.core.data.room.dao.UserBankDao_Impl;
import com.melbevo.garrolin.core.core.data.room.dao.UserContestsDao;
import com.melbevo.garrolin.core.core.data.room.dao.UserContestsDao_Impl;
import com.melbevo.garrolin.core.core.data.room.dao.UserProfileDao;
import com.melbevo.garrolin.core.core.data.room.dao.UserProfileDao_Impl;
import com.melbevo.garrolin.core.core.data.room.dao.WinnersDao;
import com.melbevo.garrolin.core.core.data.room.dao.WinnersDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that callers reach through the abstract GarrolinDatabase type. It supplies the
 * open helper with this schema's create, drop and validate logic, the invalidation tracker, the
 * type-converter map, table clearing and one lazily built accessor for each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GarrolinDatabase_Impl extends GarrolinDatabase {
  // Each of the twelve DAO fields, starting here, is null until its getter first runs and is
  // assigned at most once, inside synchronized(this). Because the field is volatile, a thread that
  // reads it on the unlocked fast path sees the fully constructed DAO that another thread wrote
  // under the lock.
  private volatile TransactionDao _transactionDao;

  private volatile AlertsDao _alertsDao;

  private volatile ChallengeDao _challengeDao;

  private volatile ChallengeMilestoneDao _challengeMilestoneDao;

  // Typed by the DAO interface nested in ChallengesAndMilestones, so its implementation class
  // joins both names.
  private volatile ChallengesAndMilestones.ChallengesAndMilestonesDao _challengesAndMilestonesDao;

  private volatile HotZonesDao _hotZonesDao;

  private volatile MessageQueueDao _messageQueueDao;

  private volatile NavigationMenuDao _navigationMenuDao;

  private volatile UserBankDao _userBankDao;

  private volatile UserContestsDao _userContestsDao;

  private volatile UserProfileDao _userProfileDao;

  private volatile WinnersDao _winnersDao;

  // Room calls this with the builder's configuration. It wraps this schema's callbacks in a
  // RoomOpenHelper and asks the configured factory for a SupportSQLiteOpenHelper. No file is
  // opened here; the callbacks below run later, when the helper first opens the database.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate reports 702 as its schema version, and RoomOpenHelper hands that version to the
    // SQLite open callback. A new file therefore goes through createAllTables, and a file at a
    // lower version goes through migration or destructive recreation. Raising the number requires
    // a migration path for existing files.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(702) {
      // Runs for a brand-new file. IF NOT EXISTS lets each statement succeed even if a table is
      // already present. The statement order does not matter because no table declares a foreign
      // key to another.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // In AlertTable only Alert_ID is NOT NULL and it is the key. The is* flag columns are
        // nullable INTEGER here, whereas HotZonesTable declares its flags NOT NULL, and the
        // validation map below records each with the matching notNull value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlertTable` (`Alert_ID` TEXT NOT NULL, `Alert_Action` TEXT, `Alert_Blurb` TEXT, `Alert_CampaignID` TEXT, `Alert_Category` TEXT, `Alert_Date` TEXT, `Alert_EndTime` TEXT, `Alert_OppID` TEXT, `Alert_StartTime` TEXT, `Alert_Title` TEXT, `Icon_ID` TEXT, `Icon_Location` TEXT, `isClicked` INTEGER, `isEnabled` INTEGER, `isFeatured` INTEGER, `isFulfilled` INTEGER, `isLocked` INTEGER, `OppUniqueID` TEXT, PRIMARY KEY(`Alert_ID`))");
        // The milestones column is plain TEXT on the challenge row. How its contents are encoded
        // is decided outside this class. Progress counters are nullable INTEGER columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChallengeTable` (`challenge_id` TEXT NOT NULL, `opp_id` TEXT, `challenge_type` TEXT, `header` TEXT, `header_image` TEXT, `button_text` TEXT, `short_description` TEXT, `details` TEXT, `action_text` TEXT, `award_value` INTEGER, `award_type` TEXT, `award_icon` TEXT, `award_contest_id` TEXT, `status` TEXT, `start_end_time_text` TEXT, `progress_text` TEXT, `streak_progress_text` TEXT, `progress_current` INTEGER, `streak_progress_current` INTEGER, `progress_target` INTEGER, `streak_progress_target` INTEGER, `milestones` TEXT, PRIMARY KEY(`challenge_id`))");
        // Only challenge_milestone_id is the key. challenge_id must be present but is not part of
        // the key, so rows "m1" and "m2" under challenge "c1" coexist, while a second row reusing
        // "m1" under challenge "c2" collides on the same key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChallengeMilestoneTable` (`challenge_id` TEXT NOT NULL, `challenge_milestone_id` TEXT NOT NULL, `milestone_description` TEXT, `award_value` TEXT, `award_type` TEXT, `award_icon` TEXT, `award_contest_id` TEXT, `status` TEXT, `target` INTEGER, `streak_target` INTEGER, `milestone_type` TEXT, PRIMARY KEY(`challenge_milestone_id`))");
        // HotZonesTable's ID has no AUTOINCREMENT, so the inserting code supplies it. All four
        // flag and ordering columns reject NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HotZonesTable` (`ID` INTEGER NOT NULL, `Action_URL` TEXT, `Image_URL` TEXT, `Title` TEXT, `isEnabled` INTEGER NOT NULL, `isFulfilled` INTEGER NOT NULL, `ordering` INTEGER NOT NULL, `alertAvailable` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // With AUTOINCREMENT, SQLite hands out increasing IDs and never reuses one, tracking the
        // highest in sqlite_sequence. The DELETE in clearAllTables leaves that counter alone, so
        // if the last message had ID 57, the first message after clearing gets 58.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageQueueTable` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `message` TEXT)");
        // NavigationMenuTable also uses an AUTOINCREMENT key. Its menu fields are all nullable
        // TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NavigationMenuTable` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Action` TEXT, `Icon` TEXT, `Title` TEXT, `URL` TEXT, `View` TEXT)");
        // Money is stored as REAL, a floating-point value. All four columns of UserBankTable,
        // including the caller-supplied ID, are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserBankTable` (`ID` INTEGER NOT NULL, `Crowns` INTEGER NOT NULL, `Money` REAL NOT NULL, `Tokens` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // UserContestsTable has two NOT NULL integers: a caller-supplied ID and the Entries count.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserContestsTable` (`ID` INTEGER NOT NULL, `Entries` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // UserProfileTable has 49 columns. The boolean-style columns are NOT NULL INTEGER and the
        // text fields are nullable. Adding or renaming a column here must be mirrored in the
        // 49-entry validation map, or every open of a new file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserProfileTable` (`ID` INTEGER NOT NULL, `AcceptedTerms` INTEGER NOT NULL, `AgeConfirmed` INTEGER NOT NULL, `City` TEXT, `Consented` INTEGER NOT NULL, `ContactEmailAddress` TEXT, `ContactNumber` TEXT, `Country` TEXT, `CurrentAppVersion` TEXT, `DCx` TEXT, `DeviceOS` TEXT, `DOB` TEXT, `DoNotSell` INTEGER NOT NULL, `DPx` TEXT, `Dx` TEXT, `FacebookID` TEXT, `FirstName` TEXT, `Gender` TEXT, `GoogleID` TEXT, `hasValidatedEmail` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isLinkedFB` INTEGER NOT NULL, `isLinkedGP` INTEGER NOT NULL, `isReadyForShipping` INTEGER NOT NULL, `isRegistered` INTEGER NOT NULL, `isRegisteredFB` INTEGER NOT NULL, `isRegisteredGP` INTEGER NOT NULL, `LastName` TEXT, `LinkedContacts` INTEGER NOT NULL, `LocationConfirmed` INTEGER NOT NULL, `MidInitial` TEXT, `OptInMarketing` INTEGER NOT NULL, `ProfileImageURL` TEXT, `PublicID` TEXT, `Qualified` INTEGER NOT NULL, `ReffererID` TEXT, `Source` TEXT, `State` TEXT, `StreetAddress1` TEXT, `StreetAddress2` TEXT, `TwitterID` TEXT, `UserID` TEXT, `UserEmail` TEXT, `VersionCode` TEXT, `VIPMaintenance` TEXT, `VIPStatus` TEXT, `VIPStatusImageUrl` TEXT, `Zip` TEXT, `z_token` TEXT, PRIMARY KEY(`ID`))");
        // WinnersTable uses an AUTOINCREMENT key. The lower-case `view` column name must be
        // spelled identically in the validation map, because column lookup there is by exact
        // string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WinnersTable` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `City` TEXT, `FirstName` TEXT, `ImgSrc` TEXT, `isCash` INTEGER NOT NULL, `isRaf` INTEGER NOT NULL, `isToken` INTEGER NOT NULL, `LastName` TEXT, `Line1` TEXT, `Line2` TEXT, `PrizeType` TEXT, `PrizeValue` INTEGER NOT NULL, `QuickDescription` TEXT, `State` TEXT, `UserID` TEXT, `view` TEXT, `WinTime` TEXT)");
        // room_master_table lives beside the entity tables so that RoomOpenHelper can read back
        // which schema created the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one row. The stored string equals
        // the first hash passed to RoomOpenHelper below, which compares the two on every open, so
        // a schema change must update both places together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '812e31b19a0b722b452d5eda7aa2fa1d')");
      }

      // Used when Room falls back to a destructive migration. It drops each of the ten entity
      // tables but leaves room_master_table in place; Room then rebuilds the tables through
      // createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AlertTable`");
        db.execSQL("DROP TABLE IF EXISTS `ChallengeTable`");
        db.execSQL("DROP TABLE IF EXISTS `ChallengeMilestoneTable`");
        db.execSQL("DROP TABLE IF EXISTS `HotZonesTable`");
        db.execSQL("DROP TABLE IF EXISTS `MessageQueueTable`");
        db.execSQL("DROP TABLE IF EXISTS `NavigationMenuTable`");
        db.execSQL("DROP TABLE IF EXISTS `UserBankTable`");
        db.execSQL("DROP TABLE IF EXISTS `UserContestsTable`");
        db.execSQL("DROP TABLE IF EXISTS `UserProfileTable`");
        db.execSQL("DROP TABLE IF EXISTS `WinnersTable`");
        // mCallbacks holds the callbacks registered on the builder and may be null when none were
        // added, so each forwarding loop checks it first.
        if (mCallbacks != null) {
          // The loop uses an index and caches the size, invoking callbacks in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run after every drop has finished, so they see the file with its entity
            // tables gone.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs for a new file after createAllTables. It only forwards to the registered callbacks,
      // which therefore find all the tables already present.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs every time the file opens, including after creation or migration and validation.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored in the base class first, so later steps that go through the
        // database object find an open connection.
        mDatabase = db;
        // Sets up Room's change tracking on this connection. That tracking lets the tracker from
        // createInvalidationTracker notify observers of writes to the listed tables.
        internalInitInvalidationTracker(db);
        // User callbacks run last, after the handle is stored and tracking is set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration steps execute.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any triggers Room uses to keep FTS tables in sync, so migration statements can
        // alter tables without those triggers firing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: this schema declares no FTS tables or views that would need restoring after a
      // migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper calls this after create or migration. For each table it builds the expected
      // TableInfo, reads the real one from the file and compares them. A failed result carries a
      // message that RoomOpenHelper raises as an exception, so the database does not open on a
      // mismatched file.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The constructor argument is only the initial capacity and equals the column count, 18
        // here. Columns are keyed by name, so the order of the put calls has no effect on the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsAlertTable = new HashMap<String, TableInfo.Column>(18);
        // The Column arguments are the name, declared type, notNull flag, 1-based position in the
        // primary key (0 meaning not in the key), default value and origin. Alert_ID is notNull
        // and sits at position 1 of the key.
        _columnsAlertTable.put("Alert_ID", new TableInfo.Column("Alert_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false mirrors the nullable TEXT declaration in the CREATE statement. The same
        // holds for every AlertTable column after the key.
        _columnsAlertTable.put("Alert_Action", new TableInfo.Column("Alert_Action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("Alert_Blurb", new TableInfo.Column("Alert_Blurb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("Alert_CampaignID", new TableInfo.Column("Alert_CampaignID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("Alert_Category", new TableInfo.Column("Alert_Category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("Alert_Date", new TableInfo.Column("Alert_Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("Alert_EndTime", new TableInfo.Column("Alert_EndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("Alert_OppID", new TableInfo.Column("Alert_OppID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("Alert_StartTime", new TableInfo.Column("Alert_StartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("Alert_Title", new TableInfo.Column("Alert_Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("Icon_ID", new TableInfo.Column("Icon_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("Icon_Location", new TableInfo.Column("Icon_Location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected value for isClicked is nullable INTEGER. If a file had declared it NOT
        // NULL, the column read from the file would carry notNull true, the maps would differ, and
        // validation would fail on AlertTable.
        _columnsAlertTable.put("isClicked", new TableInfo.Column("isClicked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("isFulfilled", new TableInfo.Column("isFulfilled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertTable.put("OppUniqueID", new TableInfo.Column("OppUniqueID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, matching CREATE statements that declare none;
        // every table below repeats this.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlertTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlertTable = new HashSet<TableInfo.Index>(0);
        // The expected description combines the table name with the column map and the two empty
        // sets.
        final TableInfo _infoAlertTable = new TableInfo("AlertTable", _columnsAlertTable, _foreignKeysAlertTable, _indicesAlertTable);
        final TableInfo _existingAlertTable = TableInfo.read(db, "AlertTable");
        // equals compares the table name, the column map, the foreign keys and the indices.
        if (!_infoAlertTable.equals(_existingAlertTable)) {
          // The message names the table and its entity class, then prints both descriptions.
          // Returning here skips the remaining tables, so only the first mismatch is reported.
          return new RoomOpenHelper.ValidationResult(false, "AlertTable(com.melbevo.garrolin.core.core.data.room.entities.AlertsEntity).\n"
                  + " Expected:\n" + _infoAlertTable + "\n"
                  + " Found:\n" + _existingAlertTable);
        }
        // ChallengeTable expects 22 columns, and only challenge_id is notNull. Here award_value is
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsChallengeTable = new HashMap<String, TableInfo.Column>(22);
        _columnsChallengeTable.put("challenge_id", new TableInfo.Column("challenge_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("opp_id", new TableInfo.Column("opp_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("challenge_type", new TableInfo.Column("challenge_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("header_image", new TableInfo.Column("header_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("button_text", new TableInfo.Column("button_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("short_description", new TableInfo.Column("short_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("action_text", new TableInfo.Column("action_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("award_value", new TableInfo.Column("award_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("award_type", new TableInfo.Column("award_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("award_icon", new TableInfo.Column("award_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("award_contest_id", new TableInfo.Column("award_contest_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("start_end_time_text", new TableInfo.Column("start_end_time_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("progress_text", new TableInfo.Column("progress_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("streak_progress_text", new TableInfo.Column("streak_progress_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("progress_current", new TableInfo.Column("progress_current", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("streak_progress_current", new TableInfo.Column("streak_progress_current", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("progress_target", new TableInfo.Column("progress_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("streak_progress_target", new TableInfo.Column("streak_progress_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // milestones is expected as nullable TEXT, matching its CREATE declaration.
        _columnsChallengeTable.put("milestones", new TableInfo.Column("milestones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeTable = new TableInfo("ChallengeTable", _columnsChallengeTable, _foreignKeysChallengeTable, _indicesChallengeTable);
        final TableInfo _existingChallengeTable = TableInfo.read(db, "ChallengeTable");
        if (!_infoChallengeTable.equals(_existingChallengeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ChallengeTable(com.melbevo.garrolin.core.core.data.room.entities.ChallengeEntity).\n"
                  + " Expected:\n" + _infoChallengeTable + "\n"
                  + " Found:\n" + _existingChallengeTable);
        }
        // ChallengeMilestoneTable expects 11 columns.
        final HashMap<String, TableInfo.Column> _columnsChallengeMilestoneTable = new HashMap<String, TableInfo.Column>(11);
        // challenge_id is notNull but has key position 0, matching a column declared NOT NULL
        // outside the PRIMARY KEY clause.
        _columnsChallengeMilestoneTable.put("challenge_id", new TableInfo.Column("challenge_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // challenge_milestone_id is the sole key column, at position 1.
        _columnsChallengeMilestoneTable.put("challenge_milestone_id", new TableInfo.Column("challenge_milestone_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeMilestoneTable.put("milestone_description", new TableInfo.Column("milestone_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // award_value is expected as TEXT in this table, while ChallengeTable expects INTEGER.
        // Each table is checked against its own map, so each must stay as its CREATE statement
        // declares it.
        _columnsChallengeMilestoneTable.put("award_value", new TableInfo.Column("award_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeMilestoneTable.put("award_type", new TableInfo.Column("award_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeMilestoneTable.put("award_icon", new TableInfo.Column("award_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeMilestoneTable.put("award_contest_id", new TableInfo.Column("award_contest_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeMilestoneTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeMilestoneTable.put("target", new TableInfo.Column("target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeMilestoneTable.put("streak_target", new TableInfo.Column("streak_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeMilestoneTable.put("milestone_type", new TableInfo.Column("milestone_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeMilestoneTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeMilestoneTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeMilestoneTable = new TableInfo("ChallengeMilestoneTable", _columnsChallengeMilestoneTable, _foreignKeysChallengeMilestoneTable, _indicesChallengeMilestoneTable);
        final TableInfo _existingChallengeMilestoneTable = TableInfo.read(db, "ChallengeMilestoneTable");
        if (!_infoChallengeMilestoneTable.equals(_existingChallengeMilestoneTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ChallengeMilestoneTable(com.melbevo.garrolin.core.core.data.room.entities.ChallengeMilestoneEntity).\n"
                  + " Expected:\n" + _infoChallengeMilestoneTable + "\n"
                  + " Found:\n" + _existingChallengeMilestoneTable);
        }
        // HotZonesTable expects 8 columns.
        final HashMap<String, TableInfo.Column> _columnsHotZonesTable = new HashMap<String, TableInfo.Column>(8);
        _columnsHotZonesTable.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotZonesTable.put("Action_URL", new TableInfo.Column("Action_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotZonesTable.put("Image_URL", new TableInfo.Column("Image_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotZonesTable.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The flag columns here are expected with notNull true, matching the NOT NULL
        // declarations, unlike the nullable flags of AlertTable.
        _columnsHotZonesTable.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotZonesTable.put("isFulfilled", new TableInfo.Column("isFulfilled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotZonesTable.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotZonesTable.put("alertAvailable", new TableInfo.Column("alertAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotZonesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotZonesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotZonesTable = new TableInfo("HotZonesTable", _columnsHotZonesTable, _foreignKeysHotZonesTable, _indicesHotZonesTable);
        final TableInfo _existingHotZonesTable = TableInfo.read(db, "HotZonesTable");
        if (!_infoHotZonesTable.equals(_existingHotZonesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "HotZonesTable(com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity).\n"
                  + " Expected:\n" + _infoHotZonesTable + "\n"
                  + " Found:\n" + _existingHotZonesTable);
        }
        // MessageQueueTable expects 3 columns, with ID as the only notNull one and key position 1.
        final HashMap<String, TableInfo.Column> _columnsMessageQueueTable = new HashMap<String, TableInfo.Column>(3);
        _columnsMessageQueueTable.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageQueueTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageQueueTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageQueueTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageQueueTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageQueueTable = new TableInfo("MessageQueueTable", _columnsMessageQueueTable, _foreignKeysMessageQueueTable, _indicesMessageQueueTable);
        final TableInfo _existingMessageQueueTable = TableInfo.read(db, "MessageQueueTable");
        if (!_infoMessageQueueTable.equals(_existingMessageQueueTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageQueueTable(com.melbevo.garrolin.core.core.data.room.entities.MessageQueueEntity).\n"
                  + " Expected:\n" + _infoMessageQueueTable + "\n"
                  + " Found:\n" + _existingMessageQueueTable);
        }
        // NavigationMenuTable expects 6 columns. Only the AUTOINCREMENT ID is notNull.
        final HashMap<String, TableInfo.Column> _columnsNavigationMenuTable = new HashMap<String, TableInfo.Column>(6);
        _columnsNavigationMenuTable.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavigationMenuTable.put("Action", new TableInfo.Column("Action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavigationMenuTable.put("Icon", new TableInfo.Column("Icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavigationMenuTable.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavigationMenuTable.put("URL", new TableInfo.Column("URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavigationMenuTable.put("View", new TableInfo.Column("View", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNavigationMenuTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNavigationMenuTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNavigationMenuTable = new TableInfo("NavigationMenuTable", _columnsNavigationMenuTable, _foreignKeysNavigationMenuTable, _indicesNavigationMenuTable);
        final TableInfo _existingNavigationMenuTable = TableInfo.read(db, "NavigationMenuTable");
        if (!_infoNavigationMenuTable.equals(_existingNavigationMenuTable)) {
          return new RoomOpenHelper.ValidationResult(false, "NavigationMenuTable(com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity).\n"
                  + " Expected:\n" + _infoNavigationMenuTable + "\n"
                  + " Found:\n" + _existingNavigationMenuTable);
        }
        // UserBankTable expects 4 columns, all notNull.
        final HashMap<String, TableInfo.Column> _columnsUserBankTable = new HashMap<String, TableInfo.Column>(4);
        _columnsUserBankTable.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBankTable.put("Crowns", new TableInfo.Column("Crowns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The REAL type must match the CREATE declaration exactly, because the type is part of
        // column equality.
        _columnsUserBankTable.put("Money", new TableInfo.Column("Money", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBankTable.put("Tokens", new TableInfo.Column("Tokens", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBankTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBankTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBankTable = new TableInfo("UserBankTable", _columnsUserBankTable, _foreignKeysUserBankTable, _indicesUserBankTable);
        final TableInfo _existingUserBankTable = TableInfo.read(db, "UserBankTable");
        if (!_infoUserBankTable.equals(_existingUserBankTable)) {
          return new RoomOpenHelper.ValidationResult(false, "UserBankTable(com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity).\n"
                  + " Expected:\n" + _infoUserBankTable + "\n"
                  + " Found:\n" + _existingUserBankTable);
        }
        // UserContestsTable expects 2 columns, both notNull, with ID at key position 1.
        final HashMap<String, TableInfo.Column> _columnsUserContestsTable = new HashMap<String, TableInfo.Column>(2);
        _columnsUserContestsTable.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContestsTable.put("Entries", new TableInfo.Column("Entries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserContestsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserContestsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserContestsTable = new TableInfo("UserContestsTable", _columnsUserContestsTable, _foreignKeysUserContestsTable, _indicesUserContestsTable);
        final TableInfo _existingUserContestsTable = TableInfo.read(db, "UserContestsTable");
        if (!_infoUserContestsTable.equals(_existingUserContestsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "UserContestsTable(com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity).\n"
                  + " Expected:\n" + _infoUserContestsTable + "\n"
                  + " Found:\n" + _existingUserContestsTable);
        }
        // UserProfileTable is the largest map, at 49 columns. Every name and type must agree with
        // the CREATE statement, since any single difference fails the whole table.
        final HashMap<String, TableInfo.Column> _columnsUserProfileTable = new HashMap<String, TableInfo.Column>(49);
        // ID is the only key column. The remaining INTEGER columns in this map are notNull and the
        // TEXT columns are nullable, mirroring the CREATE statement.
        _columnsUserProfileTable.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("AcceptedTerms", new TableInfo.Column("AcceptedTerms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("AgeConfirmed", new TableInfo.Column("AgeConfirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("Consented", new TableInfo.Column("Consented", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("ContactEmailAddress", new TableInfo.Column("ContactEmailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("ContactNumber", new TableInfo.Column("ContactNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("Country", new TableInfo.Column("Country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("CurrentAppVersion", new TableInfo.Column("CurrentAppVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("DCx", new TableInfo.Column("DCx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("DeviceOS", new TableInfo.Column("DeviceOS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("DOB", new TableInfo.Column("DOB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("DoNotSell", new TableInfo.Column("DoNotSell", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("DPx", new TableInfo.Column("DPx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("Dx", new TableInfo.Column("Dx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("FacebookID", new TableInfo.Column("FacebookID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("FirstName", new TableInfo.Column("FirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("Gender", new TableInfo.Column("Gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("GoogleID", new TableInfo.Column("GoogleID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("hasValidatedEmail", new TableInfo.Column("hasValidatedEmail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("isLinkedFB", new TableInfo.Column("isLinkedFB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("isLinkedGP", new TableInfo.Column("isLinkedGP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("isReadyForShipping", new TableInfo.Column("isReadyForShipping", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("isRegistered", new TableInfo.Column("isRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("isRegisteredFB", new TableInfo.Column("isRegisteredFB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("isRegisteredGP", new TableInfo.Column("isRegisteredGP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("LastName", new TableInfo.Column("LastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("LinkedContacts", new TableInfo.Column("LinkedContacts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("LocationConfirmed", new TableInfo.Column("LocationConfirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("MidInitial", new TableInfo.Column("MidInitial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("OptInMarketing", new TableInfo.Column("OptInMarketing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("ProfileImageURL", new TableInfo.Column("ProfileImageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("PublicID", new TableInfo.Column("PublicID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("Qualified", new TableInfo.Column("Qualified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("ReffererID", new TableInfo.Column("ReffererID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("Source", new TableInfo.Column("Source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("State", new TableInfo.Column("State", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("StreetAddress1", new TableInfo.Column("StreetAddress1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("StreetAddress2", new TableInfo.Column("StreetAddress2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("TwitterID", new TableInfo.Column("TwitterID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("UserID", new TableInfo.Column("UserID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("UserEmail", new TableInfo.Column("UserEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("VersionCode", new TableInfo.Column("VersionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("VIPMaintenance", new TableInfo.Column("VIPMaintenance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("VIPStatus", new TableInfo.Column("VIPStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("VIPStatusImageUrl", new TableInfo.Column("VIPStatusImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileTable.put("Zip", new TableInfo.Column("Zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // z_token is the last expected column. It is nullable TEXT, like the other text fields.
        _columnsUserProfileTable.put("z_token", new TableInfo.Column("z_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProfileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProfileTable = new TableInfo("UserProfileTable", _columnsUserProfileTable, _foreignKeysUserProfileTable, _indicesUserProfileTable);
        final TableInfo _existingUserProfileTable = TableInfo.read(db, "UserProfileTable");
        if (!_infoUserProfileTable.equals(_existingUserProfileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "UserProfileTable(com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity).\n"
                  + " Expected:\n" + _infoUserProfileTable + "\n"
                  + " Found:\n" + _existingUserProfileTable);
        }
        // WinnersTable expects 17 columns.
        final HashMap<String, TableInfo.Column> _columnsWinnersTable = new HashMap<String, TableInfo.Column>(17);
        _columnsWinnersTable.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("FirstName", new TableInfo.Column("FirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("ImgSrc", new TableInfo.Column("ImgSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("isCash", new TableInfo.Column("isCash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("isRaf", new TableInfo.Column("isRaf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("isToken", new TableInfo.Column("isToken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("LastName", new TableInfo.Column("LastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("Line1", new TableInfo.Column("Line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("Line2", new TableInfo.Column("Line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("PrizeType", new TableInfo.Column("PrizeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // PrizeValue is expected as a notNull INTEGER, unlike the nullable PrizeType text beside
        // it.
        _columnsWinnersTable.put("PrizeValue", new TableInfo.Column("PrizeValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("QuickDescription", new TableInfo.Column("QuickDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("State", new TableInfo.Column("State", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("UserID", new TableInfo.Column("UserID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key is lower-case "view", exactly as declared in the CREATE statement.
        _columnsWinnersTable.put("view", new TableInfo.Column("view", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnersTable.put("WinTime", new TableInfo.Column("WinTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWinnersTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWinnersTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWinnersTable = new TableInfo("WinnersTable", _columnsWinnersTable, _foreignKeysWinnersTable, _indicesWinnersTable);
        final TableInfo _existingWinnersTable = TableInfo.read(db, "WinnersTable");
        if (!_infoWinnersTable.equals(_existingWinnersTable)) {
          return new RoomOpenHelper.ValidationResult(false, "WinnersTable(com.melbevo.garrolin.core.core.data.room.entities.WinnersEntity).\n"
                  + " Expected:\n" + _infoWinnersTable + "\n"
                  + " Found:\n" + _existingWinnersTable);
        }
        // Reached only when all ten tables matched. A null message accompanies a success result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "812e31b19a0b722b452d5eda7aa2fa1d", "48a4f4e4f3f2eaf0407b72e209b9b03f");
    // The helper configuration carries the context, the database name from the builder and the
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration. The returned helper opens the file only
    // when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that notifies observers when any of the listed tables changes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Left empty because no FTS tables exist, so no table stands in for another.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Left empty because no database views are declared.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements, or writes to a renamed table would reach no
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AlertTable","ChallengeTable","ChallengeMilestoneTable","HotZonesTable","MessageQueueTable","NavigationMenuTable","UserBankTable","UserContestsTable","UserProfileTable","WinnersTable");
  }

  // Empties all ten entity tables while keeping their structure and room_master_table. Afterwards
  // it flushes the write-ahead log and compacts the file when possible.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below block.
    super.assertNotMainThread();
    // The writable handle is fetched before the transaction because the finally block uses it
    // after the transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database object, so all ten deletes commit together
      // or, if one throws, roll back together.
      super.beginTransaction();
      // The delete order is irrelevant because no foreign keys tie the tables together.
      _db.execSQL("DELETE FROM `AlertTable`");
      _db.execSQL("DELETE FROM `ChallengeTable`");
      _db.execSQL("DELETE FROM `ChallengeMilestoneTable`");
      _db.execSQL("DELETE FROM `HotZonesTable`");
      _db.execSQL("DELETE FROM `MessageQueueTable`");
      _db.execSQL("DELETE FROM `NavigationMenuTable`");
      _db.execSQL("DELETE FROM `UserBankTable`");
      _db.execSQL("DELETE FROM `UserContestsTable`");
      _db.execSQL("DELETE FROM `UserProfileTable`");
      _db.execSQL("DELETE FROM `WinnersTable`");
      // Marks the transaction for commit only after the tenth DELETE has succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE threw. It commits when the transaction was marked successful and
      // rolls back otherwise.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file. The cursor's rows are
      // unused, so it is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller was already inside an outer
      // transaction, endTransaction only closed the inner level, and this check skips the VACUUM.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file to give back the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the twelve DAO interfaces to the converter classes its implementation reports
  // needing. Room consults this map to check that the builder supplied every required converter.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No capacity hint is given; the map grows to hold the twelve entries.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from the static getRequiredConverters of the matching implementation class.
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlertsDao.class, AlertsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeDao.class, ChallengeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeMilestoneDao.class, ChallengeMilestoneDao_Impl.getRequiredConverters());
    // The key is the nested DAO interface, paired with its joined-name implementation.
    _typeConvertersMap.put(ChallengesAndMilestones.ChallengesAndMilestonesDao.class, ChallengesAndMilestonesChallengesAndMilestonesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HotZonesDao.class, HotZonesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageQueueDao.class, MessageQueueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NavigationMenuDao.class, NavigationMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserBankDao.class, UserBankDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserContestsDao.class, UserContestsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WinnersDao.class, WinnersDao_Impl.getRequiredConverters());
    // The map is returned as built, one entry per DAO getter below.
    return _typeConvertersMap;
  }

  // Returns the one TransactionDao for this database, creating it on the first call. The same
  // double-checked pattern repeats in every getter below.
  @Override
  public TransactionDao transactionDao() {
    // Fast path: once the field is set, callers return it without taking the lock.
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      // The lock is the database instance itself, shared by all twelve getters, so first calls to
      // two different DAOs briefly wait on each other.
      synchronized(this) {
        // Rechecked under the lock, because another thread may have created the DAO while this one
        // waited.
        if(_transactionDao == null) {
          // The DAO receives this database, so its queries run through this instance's open helper
          // and transactions.
          _transactionDao = new TransactionDao_Impl(this);
        }
        // Returning inside the lock hands back whichever instance won, so every caller receives
        // the same object.
        return _transactionDao;
      }
    }
  }

  // Lazily builds the single AlertsDao using the same locked recheck.
  @Override
  public AlertsDao alertsDao() {
    if (_alertsDao != null) {
      return _alertsDao;
    } else {
      synchronized(this) {
        if(_alertsDao == null) {
          // Created only when no other thread has already stored an instance.
          _alertsDao = new AlertsDao_Impl(this);
        }
        return _alertsDao;
      }
    }
  }

  // Lazily builds the single ChallengeDao.
  @Override
  public ChallengeDao challengeDao() {
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDao_Impl(this);
        }
        return _challengeDao;
      }
    }
  }

  // Lazily builds the single ChallengeMilestoneDao.
  @Override
  public ChallengeMilestoneDao challengeMilestoneDao() {
    if (_challengeMilestoneDao != null) {
      return _challengeMilestoneDao;
    } else {
      synchronized(this) {
        if(_challengeMilestoneDao == null) {
          _challengeMilestoneDao = new ChallengeMilestoneDao_Impl(this);
        }
        return _challengeMilestoneDao;
      }
    }
  }

  // Lazily builds the single nested ChallengesAndMilestones DAO.
  @Override
  public ChallengesAndMilestones.ChallengesAndMilestonesDao challengesAndMilestonesDao() {
    if (_challengesAndMilestonesDao != null) {
      return _challengesAndMilestonesDao;
    } else {
      synchronized(this) {
        if(_challengesAndMilestonesDao == null) {
          // The implementation class name joins the outer and nested type names.
          _challengesAndMilestonesDao = new ChallengesAndMilestonesChallengesAndMilestonesDao_Impl(this);
        }
        return _challengesAndMilestonesDao;
      }
    }
  }

  // Lazily builds the single HotZonesDao.
  @Override
  public HotZonesDao hotZonesDao() {
    if (_hotZonesDao != null) {
      return _hotZonesDao;
    } else {
      synchronized(this) {
        if(_hotZonesDao == null) {
          _hotZonesDao = new HotZonesDao_Impl(this);
        }
        return _hotZonesDao;
      }
    }
  }

  // Lazily builds the single MessageQueueDao.
  @Override
  public MessageQueueDao messageQueueDao() {
    if (_messageQueueDao != null) {
      return _messageQueueDao;
    } else {
      synchronized(this) {
        if(_messageQueueDao == null) {
          _messageQueueDao = new MessageQueueDao_Impl(this);
        }
        return _messageQueueDao;
      }
    }
  }

  // Lazily builds the single NavigationMenuDao.
  @Override
  public NavigationMenuDao navigationMenuDao() {
    if (_navigationMenuDao != null) {
      return _navigationMenuDao;
    } else {
      synchronized(this) {
        if(_navigationMenuDao == null) {
          _navigationMenuDao = new NavigationMenuDao_Impl(this);
        }
        return _navigationMenuDao;
      }
    }
  }

  // Lazily builds the single UserBankDao.
  @Override
  public UserBankDao userBankDao() {
    if (_userBankDao != null) {
      return _userBankDao;
    } else {
      synchronized(this) {
        if(_userBankDao == null) {
          _userBankDao = new UserBankDao_Impl(this);
        }
        return _userBankDao;
      }
    }
  }

  // Lazily builds the single UserContestsDao.
  @Override
  public UserContestsDao userContestsDao() {
    if (_userContestsDao != null) {
      return _userContestsDao;
    } else {
      synchronized(this) {
        if(_userContestsDao == null) {
          _userContestsDao = new UserContestsDao_Impl(this);
        }
        return _userContestsDao;
      }
    }
  }

  // Lazily builds the single UserProfileDao.
  @Override
  public UserProfileDao userProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileDao_Impl(this);
        }
        return _userProfileDao;
      }
    }
  }

  // Lazily builds the single WinnersDao, the last of the twelve getters guarded by the shared
  // lock.
  @Override
  public WinnersDao winnersDao() {
    if (_winnersDao != null) {
      return _winnersDao;
    } else {
      synchronized(this) {
        if(_winnersDao == null) {
          _winnersDao = new WinnersDao_Impl(this);
        }
        // Later calls skip the lock through the volatile check above.
        return _winnersDao;
      }
    }
  }
}
