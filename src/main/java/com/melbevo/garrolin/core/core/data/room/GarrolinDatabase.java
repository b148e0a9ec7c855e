/*
 * Room database stored as Garrolin.db, built lazily as one shared instance and exposing a DAO per
 * data area. The clear methods empty tables one DAO at a time and then reset the sequence row for
 * NavigationMenuTable. The two update helpers read an entity, change one key through its
 * updateKeyValue and insert the result back.
 */
package com.melbevo.garrolin.core.core.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melbevo.garrolin.core.core.data.room.dao.AlertsDao;
import com.melbevo.garrolin.core.core.data.room.dao.ChallengeDao;
import com.melbevo.garrolin.core.core.data.room.dao.ChallengeMilestoneDao;
import com.melbevo.garrolin.core.core.data.room.dao.ChallengesAndMilestones;
import com.melbevo.garrolin.core.core.data.room.dao.HotZonesDao;
import com.melbevo.garrolin.core.core.data.room.dao.MessageQueueDao;
import com.melbevo.garrolin.core.core.data.room.dao.NavigationMenuDao;
import com.melbevo.garrolin.core.core.data.room.dao.TransactionDao;
import com.melbevo.garrolin.core.core.data.room.dao.UserBankDao;
import com.melbevo.garrolin.core.core.data.room.dao.UserContestsDao;
import com.melbevo.garrolin.core.core.data.room.dao.UserProfileDao;
import com.melbevo.garrolin.core.core.data.room.dao.WinnersDao;
import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;

public abstract class GarrolinDatabase extends RoomDatabase {

    /**
     * Written only inside the sLock block of getInstance and never reset, so after the first call
     * every caller shares it.
     */
    private static GarrolinDatabase INSTANCE;

    private static final Object sLock = new Object();

    public abstract AlertsDao alertsDao();

    public abstract ChallengeDao challengeDao();

    public abstract ChallengeMilestoneDao challengeMilestoneDao();

    public abstract ChallengesAndMilestones.ChallengesAndMilestonesDao challengesAndMilestonesDao();

    public abstract HotZonesDao hotZonesDao();

    public abstract MessageQueueDao messageQueueDao();

    public abstract NavigationMenuDao navigationMenuDao();

    public abstract TransactionDao transactionDao();

    public abstract UserBankDao userBankDao();

    public abstract UserContestsDao userContestsDao();

    public abstract UserProfileDao userProfileDao();

    public abstract WinnersDao winnersDao();

    public static GarrolinDatabase getInstance(Context context) {

        // The null check and the return both sit under the lock, so two threads calling for the
        // first time at once cannot build two databases.
        synchronized (sLock) {
            if (INSTANCE == null) {

                // The application context keeps the singleton from holding an Activity; queries
                // may run on the main thread, a schema version change without a migration drops
                // and rebuilds all tables, and TRUNCATE journaling is used instead of write-ahead
                // logging.
                INSTANCE =
                        Room.databaseBuilder(context.getApplicationContext(), GarrolinDatabase.class, "Garrolin.db")
                                .allowMainThreadQueries()
                                .fallbackToDestructiveMigration()
                                .setJournalMode(JournalMode.TRUNCATE)
                                .build();
            }
            return INSTANCE;
        }
    }

    /**
     * The deletes run one after another with no surrounding transaction, so an exception partway
     * leaves the earlier tables already emptied; transactionDao is not cleared here.
     */
    public void clearAll() {
        alertsDao().deleteAlerts();
        challengeDao().deleteChallenge();
        challengeMilestoneDao().deleteChallengeMilestone();
        hotZonesDao().deleteHotZones();
        messageQueueDao().deleteMessageQueue();
        navigationMenuDao().deleteNavigationMenu();
        userBankDao().deleteUserBanks();
        userContestsDao().deleteUserContests();
        userProfileDao().deleteUserProfiles();
        winnersDao().deleteWinners();
        // Deleting the table's sqlite_sequence row makes SQLite start AUTOINCREMENT ids again from
        // 1 instead of after the highest id ever used.
        resetSqliteSequence("NavigationMenuTable");
    }

    /**
     * Same as clearAll except that winners are kept.
     */
    public void clearAllOnLogout() {
        alertsDao().deleteAlerts();
        challengeDao().deleteChallenge();
        challengeMilestoneDao().deleteChallengeMilestone();
        hotZonesDao().deleteHotZones();
        messageQueueDao().deleteMessageQueue();
        navigationMenuDao().deleteNavigationMenu();
        userBankDao().deleteUserBanks();
        userContestsDao().deleteUserContests();
        userProfileDao().deleteUserProfiles();
        resetSqliteSequence("NavigationMenuTable");
    }

    public void resetSqliteSequence(String TABLE_NAME) {
        try {
            if (TABLE_NAME != null) {
                // Uses the static INSTANCE's writable database; a null name does nothing, and any
                // exception is printed and swallowed.
                resetSqliteSequence(INSTANCE.getOpenHelper().getWritableDatabase(), TABLE_NAME);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetSqliteSequence(SupportSQLiteDatabase database, String TABLE_NAME) {
        try {
            if (database != null && TABLE_NAME != null) {
                // The name is bound as a parameter; when no matching row exists, nothing is
                // deleted.
                database.execSQL("DELETE FROM sqlite_sequence WHERE name = ?", new Object[]{TABLE_NAME});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateHotZonesByUpdate(String id, String key,
                                       String value) {
        try {
            // Nothing is returned and any exception is only printed, so callers cannot tell
            // whether the row was written.
            HotZonesEntity queryHotZone = hotZonesDao().queryHotZones(id);
            if (queryHotZone != null)
                queryHotZone = queryHotZone.updateKeyValue(key, value);
            hotZonesDao().insertHotZones(queryHotZone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateUserProfileByUpdate(String key,
                                          String value) {
        try {
            // The profile query takes no key, so the change lands on whichever row it returns.
            UserProfileEntity userProfileEntity = userProfileDao().queryUserProfiles();
            if (userProfileEntity != null)
                userProfileEntity = userProfileEntity.updateKeyValue(key, value);
            userProfileDao().insertUserProfiles(userProfileEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
