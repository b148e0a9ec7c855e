/*
 * Keeps the app's local state in SQLite, with one section of methods per table, all sharing the db
 * field. Master data is upserted: a full-table query decides between an insert and an update of
 * every row. The list setters for opportunities and scratch games replace the stored rows, but
 * first read the old rows into a map keyed by id so the engaged flag survives a refresh. Getters
 * build model objects from a cursor and close it before returning, except the two alert queries,
 * whose cursors stay with the caller. Writers and the count methods use db without checking it, so
 * open() has to run before them.
 */
package com.melbevo.garrolin.core.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.api.responses.OGTemplateResponse;
import com.melbevo.garrolin.core.core.data.table.AlertsTable;
import com.melbevo.garrolin.core.core.data.table.MasterTable;
import com.melbevo.garrolin.core.core.data.table.NotificationSettingsTable;
import com.melbevo.garrolin.core.core.data.table.OGTemplateTable;
import com.melbevo.garrolin.core.core.data.table.OpportunityTable;
import com.melbevo.garrolin.core.core.data.table.RecentWinnersTable;
import com.melbevo.garrolin.core.core.data.table.ScratchGameTable;
import com.melbevo.garrolin.core.core.data.table.TutorialsViewedTable;
import com.melbevo.garrolin.core.core.data.table.UserBankTable;
import com.melbevo.garrolin.core.core.data.table.UserProfileTable;
import com.melbevo.garrolin.core.core.dto.Alert;
import com.melbevo.garrolin.core.core.models.NotificationSetting;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.UserBank;
import com.melbevo.garrolin.core.core.models.UserProfile;
import com.melbevo.garrolin.core.core.models.Winner;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.game.ScratchGame;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Wraps the app's SQLite database holding the master row, opportunities and scratch games. Writers
 * use the db opened by open(); most getters reopen it themselves through
 * isGarrolinDatabaseAvailable().
 */
public class GarrolinDB {

    /**
     * Shared handle used by every helper below. It is set writable by open(), or readable by
     * isGarrolinDatabaseAvailable() when it is null or closed.
     */
    private SQLiteDatabase db;
    /**
     * Created once in the constructor. Closing it closes the database it handed out, which leaves
     * db holding a closed handle.
     */
    private GarrolinSQLiteHelper dbHelper;
    private final String THREAD_NAME = GarrolinDB.class.getSimpleName();

    /**
     * Only builds the helper. No database is opened until open() or one of the getters runs.
     */
    public GarrolinDB(Context context, DatabaseErrorHandler handler) {
        dbHelper = new GarrolinSQLiteHelper(context, handler);
    }

    /**
     * Gets the writable handle from the helper, which can create or upgrade the schema on first
     * use. Call it before any writer, update or count method, since those read db directly.
     */
    public void open() throws SQLException {
        db = dbHelper.getWritableDatabase();
    }

    /**
     * The db field is not cleared here. Getters reopen because isOpen() turns false, but writers
     * need another open() first.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * Java evaluates the argument before the call, so a result built from the cursor, such as a
     * row count or a parsed list, is read before the cursor is closed. Getters can therefore read
     * and close in one return expression.
     */
    private <O>O closeCursorAndReturnObject(Cursor c, O o) {
        c.close();
        return o;
    }

    /**
     * A null where clause deletes every row. The result is the number of rows removed.
     */
    private int deleteFromTable(String tableName) {
        return db.delete(tableName, null, null);
    }

    /**
     * The value is bound, not inlined. String.valueOf on a null String gives the text "null", so a
     * null value matches rows holding that word, not SQL NULL.
     */
    private int deleteFromTable(String tableName, String column, String value) {
        return db.delete(tableName, getEqualToPlaceholder(column), new String[] {String.valueOf(value)});
    }

    /**
     * The null where clause updates every row. That is only correct for tables kept to a single
     * row, such as the master table.
     */
    private void updateTable(String tableName, ContentValues cv) {
        db.update(tableName, cv, null, null);
    }

    /**
     * SQLiteDatabase.insert reports a failure as a row id of -1 instead of throwing, and that id
     * is not passed back to callers.
     */
    private void insertContentValuesIntoTable(String tableName, ContentValues cv) {
        db.insert(tableName, null, cv);
    }

    /**
     * Returns all columns and all rows in no stated order.
     */
    private Cursor queryFromTable(String tableName) {
        return db.query(tableName, null, null, null, null, null, null);
    }

    /**
     * The order text goes in as the ORDER BY clause. A bare column name sorts ascending.
     */
    private Cursor queryFromTableOrderBy(String tableName, String order) {
        return db.query(tableName, null, null, null, null, null, order);
    }

    /**
     * Always DISTINCT, with one bound equality on the given column.
     */
    private Cursor queryFromTable(String tableName, String column, String value) {
        return db.query(true, tableName, null, getEqualToPlaceholder(column), new String[] {String.valueOf(value)}, null, null, null, null);
    }

    /**
     * Same as the overload above, but the caller chooses DISTINCT. The alert queries pass false.
     */
    private Cursor queryFromTable(boolean isDistinct, String tableName, String column, String value) {
        return db.query(isDistinct, tableName, null, getEqualToPlaceholder(column), new String[] {String.valueOf(value)}, null, null, null, null);
    }

    /**
     * Both conditions must hold. For example, columns a and b give the clause "a"=? AND "b"=? with
     * the two values bound in order.
     */
    private Cursor queryFromTable(String tableName, String limitColumn1, String limitValue1, String limitColumn2, String limitValue2) {
        return db.query(true, tableName, null, getEqualToPlaceholder(limitColumn1) + " AND " + getEqualToPlaceholder(limitColumn2), new String[] {String.valueOf(limitValue1), String.valueOf(limitValue2)}, null, null, null, null);
    }

    private Cursor queryFromTable(boolean isDistinct, String tableName, String limitColumn1, String limitValue1, String limitColumn2, String limitValue2) {
        return db.query(isDistinct, tableName, null, getEqualToPlaceholder(limitColumn1) + " AND " + getEqualToPlaceholder(limitColumn2), new String[] {String.valueOf(limitValue1), String.valueOf(limitValue2)}, null, null, null, null);
    }

    /**
     * Double-quotes the column as an identifier and leaves the value as a ? placeholder. For
     * example, view becomes "view"=?.
     */
    private String getEqualToPlaceholder(String column) {
        return String.format(Locale.US, "\"%s\"=?", column);
    }

    /**
     * Inlines the value in double quotes, so "status" and "1" give "status"="1". SQLite reads a
     * double-quoted token as a column name when one by that name exists, and as a string literal
     * otherwise.
     */
    private String getEqualToString(String column, String value) {
        return String.format(Locale.US, "\"%s\"=\"%s\"", column, value);
    }

    /**
     * Same layout as getEqualToString with <, so "score" and "10" give "score"<"10".
     */
    private String getLessThanString(String column, String value) {
        return String.format(Locale.US, "\"%s\"<\"%s\"", column, value);
    }

    /**
     * Same layout with <=.
     */
    private String getLessThanOrEqualToString(String column, String value) {
        return String.format(Locale.US, "\"%s\"<=\"%s\"", column, value);
    }

    /**
     * Same layout with >.
     */
    private String getGreaterThanString(String column, String value) {
        return String.format(Locale.US, "\"%s\">\"%s\"", column, value);
    }

    /**
     * Same layout with >=.
     */
    private String getGreaterThanOrEqualToString(String column, String value) {
        return String.format(Locale.US, "\"%s\">=\"%s\"", column, value);
    }

    /**
     * Reopens only when db is null or closed, and then only for reading. An exception is printed
     * and swallowed, so db can still be null or closed afterwards. The master getters check for
     * that, while the other getters go on to query.
     */
    private void isGarrolinDatabaseAvailable() {
        if (null == db || !db.isOpen()) {
            try {
                db = dbHelper.getReadableDatabase();
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }








    /*****************************************************************
     *
     * MASTER TABLE
     *
     ****************************************************************/

    public void setUserId(String userId) {
        // Null or empty ids are ignored, so an existing stored id is never blanked.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // The value stored is what Utils.decryptUserId returns for the given id and the key kept
        // in shared preferences, not the id as passed in.
        String decryptedUserId = Utils.decryptUserId(userId, SharedPreferencesHelper.getUserIdEncryptionKey());
        // The cursor is opened only for its row count, which decides between insert and update.
        Cursor cursor = queryFromTable(MasterTable.TBL_NAME);
        // An empty table gets a first row. Otherwise the update rewrites every row, which keeps
        // the master table at one row.
        if (cursor.getCount() <= 0) {
            insertContentValuesIntoTable(MasterTable.TBL_NAME, MasterTable.getContentValues(decryptedUserId));
        } else {
            updateTable(MasterTable.TBL_NAME, MasterTable.getContentValues(decryptedUserId));
            // The Unity user id is removed from preferences only on the update path, not when the
            // first row is inserted.
            SharedPreferencesHelper.removeUnityUserID();
        }
        // Closed after either branch, since this method never reads the cursor's rows.
        cursor.close();
    }

    public void setPublicId(String publicId) {
        // An empty public id leaves the stored one untouched.
        if (TextUtils.isEmpty(publicId)) {
            return;
        }

        Cursor cursor = queryFromTable(MasterTable.TBL_NAME);
        if (cursor.getCount() <= 0) {
            // Same upsert as setUserId, with the id stored as given. Preferences are not touched
            // on either path.
            insertContentValuesIntoTable(MasterTable.TBL_NAME, MasterTable.getPublicIDContentValues(publicId));
        } else {
            updateTable(MasterTable.TBL_NAME, MasterTable.getPublicIDContentValues(publicId));
        }
        cursor.close();
    }

    public void setAuthTokens(String sessionToken, String refreshToken) {
        // Both tokens are required. If either is missing, neither is written.
        if (TextUtils.isEmpty(sessionToken)
                || TextUtils.isEmpty(refreshToken)) {
            return;
        }

        Cursor cursor = queryFromTable(MasterTable.TBL_NAME);
        if (cursor.getCount() <= 0) {
            insertContentValuesIntoTable(MasterTable.TBL_NAME, MasterTable.getContentValues(sessionToken, refreshToken));
        } else {
            // As with the user id, the Unity session and refresh tokens are cleared from
            // preferences only when a row already existed.
            updateTable(MasterTable.TBL_NAME, MasterTable.getContentValues(sessionToken, refreshToken));
            SharedPreferencesHelper.removeUnityRefreshToken();
            SharedPreferencesHelper.removeUnitySessionToken();
        }
        cursor.close();
    }

    public String getUserId() {
        // Reopens a closed handle, then checks again, because the reopen can fail silently.
        isGarrolinDatabaseAvailable();

        if (null != db && db.isOpen()) {
            Cursor cursor = queryFromTable(MasterTable.TBL_NAME);
            // Master.fromCursor reads the single master row. When it gives null, the empty string
            // is returned instead, so callers never get null here.
            MasterTable.Master master = MasterTable.Master.fromCursor(cursor);
            return closeCursorAndReturnObject(cursor, master != null ? master.getUserId() : "");
        } else {
            // An unavailable database also yields "", the same value as an empty table.
            return "";
        }
    }

    public String getPublicId() {
        // Same reopen-and-read path as getUserId, returning the public id or "".
        isGarrolinDatabaseAvailable();

        if (null != db && db.isOpen()) {
            Cursor cursor = queryFromTable(MasterTable.TBL_NAME);
            MasterTable.Master master = MasterTable.Master.fromCursor(cursor);
            return closeCursorAndReturnObject(cursor, master != null ? master.getPublicId() : "");
        } else {
            return "";
        }
    }

    public String getSessionToken() {
        // Same path, returning the session token or "".
        isGarrolinDatabaseAvailable();

        if (null != db && db.isOpen()) {
            Cursor cursor = queryFromTable(MasterTable.TBL_NAME);
            MasterTable.Master master = MasterTable.Master.fromCursor(cursor);
            return closeCursorAndReturnObject(cursor, master != null ? master.getSessionToken() : "");
        } else {
            return "";
        }
    }

    public String getRefreshToken() {
        // Same path, returning the refresh token or "".
        isGarrolinDatabaseAvailable();

        if (null != db && db.isOpen()) {
            Cursor cursor = queryFromTable(MasterTable.TBL_NAME);
            MasterTable.Master master = MasterTable.Master.fromCursor(cursor);
            return closeCursorAndReturnObject(cursor, master != null ? master.getRefreshToken() : "");
        } else {
            return "";
        }
    }









    /*****************************************************************
     *
     * OPPORTUNITY TABLE
     *
     ****************************************************************/

    public void removeOpportunitiesByView(String view) {
        // Removes only rows whose presentation view equals the argument. Other views stay as they
        // are.
        deleteFromTable(OpportunityTable.TBL_NAME, OpportunityTable.COL_PRESENTATION_VIEW.getColumnName(), view);
    }

    /**
     * Replaces everything stored for one view. A null list does nothing, while an empty list
     * clears the view. Each insert runs on its own, without a transaction.
     */
    public void setOpportunities(String view, List<Opportunity> opportunities) {
        if (TextUtils.isEmpty(view)
                || opportunities == null) {
            return;
        }

        // The old rows must be read before the delete below, or their engaged flags would be lost.
        Map<String, Opportunity> oppMap = convertOpportunityListToOpportunityMap(getOpportunitiesByView(view));

        removeOpportunitiesByView(view);
        for (Opportunity opportunity: opportunities) {
            // Example: stored opportunity A has engaged 1 and the fresh list sends A with engaged
            // 0, so A is stored with 1. A new id B keeps whatever engaged value it arrived with.
            if (oppMap.containsKey(opportunity.getOppId())) {
                opportunity.setIsEngaged(oppMap.get(opportunity.getOppId()).getIsEngaged());
            }

            insertContentValuesIntoTable(OpportunityTable.TBL_NAME, opportunity.getContentValues(view));
        }
    }
    /**
     * Keys are opp ids. When ids repeat, the last one in the list wins.
     */
    private Map<String, Opportunity> convertOpportunityListToOpportunityMap(List<Opportunity> opportunities) {
        Map<String, Opportunity> oppMap = new HashMap<>();
        if (!EmptyUtils.isListEmpty(opportunities)) {
            for (Opportunity opportunity : opportunities) {
                oppMap.put(opportunity.getOppId(), opportunity);
            }
        }
        return oppMap;
    }


    /**
     * Adds a row without merging or checking ids, so one opp id can end up stored twice.
     */
    public void addOpportunity(String view, Opportunity opportunity) {
        if (TextUtils.isEmpty(view)
                || opportunity == null) {
            return;
        }

        insertContentValuesIntoTable(OpportunityTable.TBL_NAME, opportunity.getContentValues(view));
    }

    //GETTERS
    public List<Opportunity> getOpportunitiesByView(String view) {
        // The reopen happens before the empty check, so even a rejected call can reopen the
        // database.
        isGarrolinDatabaseAvailable();

        if (TextUtils.isEmpty(view)) {
            // Null, not an empty list, for a missing view.
            return null;
        }
        // The query is DISTINCT on all columns. Opportunity.fromCursor builds the list before the
        // cursor is closed.
        Cursor cursor = queryFromTable(OpportunityTable.TBL_NAME, OpportunityTable.COL_PRESENTATION_VIEW.getColumnName(), view);
        return closeCursorAndReturnObject(cursor, Opportunity.fromCursor(cursor));
    }

    public List<Opportunity> getOpportunitiesBySystemOppID(String systemOppID) {
        // Same read path, filtered by system opportunity id instead of view.
        isGarrolinDatabaseAvailable();

        if (TextUtils.isEmpty(systemOppID)) {
            return null;
        }
        Cursor cursor = queryFromTable(OpportunityTable.TBL_NAME, OpportunityTable.COL_SYS_OPP_ID.getColumnName(), systemOppID);
        return closeCursorAndReturnObject(cursor, Opportunity.fromCursor(cursor));
    }

    public List<Opportunity> getOpportunitiesByUniqueOppID(String oppID) {
        // Same read path, filtered by the unique opp id column.
        isGarrolinDatabaseAvailable();

        if (TextUtils.isEmpty(oppID)) {
            return null;
        }
        Cursor cursor = queryFromTable(OpportunityTable.TBL_NAME, OpportunityTable.COL_OPP_ID.getColumnName(), oppID);
        return closeCursorAndReturnObject(cursor, Opportunity.fromCursor(cursor));
    }

    /**
     * The delta argument is a column name and newAmount is its new value, stored as text through
     * ContentValues. Every row with the system opp id is updated.
     */
    public void updateOpportunityOppDeltaBySystemOppID(String systemOppID, String delta, String newAmount) {
        ContentValues cv = new ContentValues();
        try {
            cv.put(delta, newAmount);
            // Logs how many rows the update touched. Any exception is printed and dropped, so
            // callers get no failure signal.
            JRGLog.d("db", Integer.toString(db.update(OpportunityTable.TBL_NAME, cv, OpportunityTable.COL_SYS_OPP_ID.getColumnName() + "=?", new String[] {String.valueOf(systemOppID)})));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Same as the system-id variant, but it matches the unique opp id column.
     */
    public void updateOpportunityOppDeltaByUniqueOppID(String uniqueOppID, String delta, String newAmount){
        ContentValues cv = new ContentValues();
        try {
            cv.put(delta, newAmount);
            JRGLog.d("db", Integer.toString(db.update(OpportunityTable.TBL_NAME, cv, OpportunityTable.COL_OPP_ID.getColumnName() + "=?", new String[] {String.valueOf(uniqueOppID)})));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores 1 for true and 0 for false in each row whose opp id matches. Errors are printed and
     * not rethrown.
     */
    public void updateOpportunitiesFulfilled(String oppID, boolean isFulfilled){
        ContentValues cv = new ContentValues();
        try {
            cv.put(ScratchGameTable.COL_IS_FULFILLED.getColumnName(), isFulfilled ? 1 : 0);
            db.update(OpportunityTable.TBL_NAME, cv, OpportunityTable.COL_OPP_ID.getColumnName() + "=?", new String[] {String.valueOf(oppID)});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Counts of opportunities in the dash view
    public long getTotalOpportunities(){
        // Counts rows whose presentation view is the DASH view. This uses db without the reopen
        // check that getters run.
        return DatabaseUtils.queryNumEntries(db, OpportunityTable.TBL_NAME, String.format("%s = ?", OpportunityTable.COL_PRESENTATION_VIEW.getColumnName()), new String[] {ClientContent.OpportunityView.DASH.toString()});
    }

    public long getTotalScratchCards(){
        // The LIKE pattern %cards% matches any skin location containing "cards". SQLite's default
        // LIKE ignores ASCII case, so "Cards" matches too.
        return DatabaseUtils.queryNumEntries(db, OpportunityTable.TBL_NAME, String.format("%s = ? AND %s LIKE ?", OpportunityTable.COL_PRESENTATION_VIEW.getColumnName(),OpportunityTable.COL_SKIN_LOCATION.getColumnName()), new String[] {ClientContent.OpportunityView.DASH.toString(), "%cards%"});
    }

    public long getTotalFulfilledOpportunities(){
        // Fulfilled rows are the ones holding 1. This count plus
        // getTotalNotFulfilledOpportunities() equals getTotalOpportunities() only while every dash
        // row holds exactly 0 or 1.
        return DatabaseUtils.queryNumEntries(db, OpportunityTable.TBL_NAME, String.format("%s = ? AND %s = ?", OpportunityTable.COL_PRESENTATION_VIEW.getColumnName(), OpportunityTable.COL_IS_FULFILLED.getColumnName()), new String[] {ClientContent.OpportunityView.DASH.toString(), "1"});
    }
    public long getTotalFulfilledScratchCards(){
        // Combines the three filters: DASH view, a skin location containing "cards", and fulfilled
        // 1.
        return DatabaseUtils.queryNumEntries(db, OpportunityTable.TBL_NAME, String.format("%s = ? AND %s LIKE ? AND %s = ?", OpportunityTable.COL_PRESENTATION_VIEW.getColumnName(),OpportunityTable.COL_SKIN_LOCATION.getColumnName(), OpportunityTable.COL_IS_FULFILLED.getColumnName()), new String[] {ClientContent.OpportunityView.DASH.toString(), "%cards%", "1"});
    }


    public long getTotalNotFulfilledOpportunities(){
        // Counts DASH rows holding 0 in the fulfilled column.
        return DatabaseUtils.queryNumEntries(db, OpportunityTable.TBL_NAME, String.format("%s = ? AND %s = ?", OpportunityTable.COL_PRESENTATION_VIEW.getColumnName(), OpportunityTable.COL_IS_FULFILLED.getColumnName()), new String[] {ClientContent.OpportunityView.DASH.toString(), "0"});
    }
    public long getTotalNotFulfilledScratchCards(){
        // Counts DASH scratch-card rows holding 0 in the fulfilled column.
        return DatabaseUtils.queryNumEntries(db, OpportunityTable.TBL_NAME, String.format("%s = ? AND %s LIKE ? AND %s = ?", OpportunityTable.COL_PRESENTATION_VIEW.getColumnName(),OpportunityTable.COL_SKIN_LOCATION.getColumnName(), OpportunityTable.COL_IS_FULFILLED.getColumnName()), new String[] {ClientContent.OpportunityView.DASH.toString(), "%cards%", "0"});
    }

    public  long getTotalFulfilledOpportunities(String opportunityType){
        // Adds an opportunity-type filter. The type is bound after the view and "1", matching the
        // order of the placeholders.
        return DatabaseUtils.queryNumEntries(db, OpportunityTable.TBL_NAME, String.format("%s = ? AND %s = ? AND %s = ?", OpportunityTable.COL_PRESENTATION_VIEW.getColumnName(), OpportunityTable.COL_IS_FULFILLED.getColumnName(), OpportunityTable.COL_OPP_TYPE.getColumnName()), new String[] {ClientContent.OpportunityView.DASH.toString(), "1", opportunityType});
    }

    public  long getTotalNotFulfilledOpportunities(String opportunityType) {
        // Same as the typed fulfilled count, with "0".
        return DatabaseUtils.queryNumEntries(db, OpportunityTable.TBL_NAME, String.format("%s = ? AND %s = ? AND %s = ?", OpportunityTable.COL_PRESENTATION_VIEW.getColumnName(), OpportunityTable.COL_IS_FULFILLED.getColumnName(), OpportunityTable.COL_OPP_TYPE.getColumnName()), new String[] {ClientContent.OpportunityView.DASH.toString(), "0", opportunityType});
    }

    public void updateOpportunityRelationshipStatus(String uniqueOppID) {
        // Sets the engaged column to "1" through the generic delta updater, so it shares that
        // method's swallowed errors. Nothing here sets it back to 0.
        updateOpportunityOppDeltaByUniqueOppID(uniqueOppID, OpportunityTable.COL_IS_ENGAGED.getColumnName(), "1");
    }


    /*****************************************************************
     *
     * SCRATCHGAMES TABLE
     *
     ****************************************************************/

    public void removeScratchGames() {
        // Clears the whole table, not one view, because scratch games are stored without a view.
        deleteFromTable(ScratchGameTable.TBL_NAME);
    }

    /**
     * Replaces all stored scratch games. A null list does nothing, while an empty list leaves the
     * table empty.
     */
    public void putScratchGames(List<ScratchGame> scratchGames) {
        if (scratchGames == null) {
            return;
        }
        
        // Read before removeScratchGames() so the engaged flags can be copied onto the incoming
        // games with the same unique opp id.
        Map<String, ScratchGame> scratchGameMap = convertScratchGameListToScratchGameMap(getScratchGames());

        removeScratchGames();
        for (ScratchGame scratchGame: scratchGames) {
            if (scratchGameMap.containsKey(scratchGame.getUniqueOppID())) {
                scratchGame.setIsEngaged(scratchGameMap.get(scratchGame.getUniqueOppID()).getIsEngaged());
            }

            insertContentValuesIntoTable(ScratchGameTable.TBL_NAME, scratchGame.getContentValues());
        }
    }

    /**
     * Keys are unique opp ids, and the last duplicate wins.
     */
    private Map<String, ScratchGame> convertScratchGameListToScratchGameMap(List<ScratchGame> scratchGames) {
        Map<String, ScratchGame> scratchGameMap = new HashMap<>();
        if (!EmptyUtils.isListEmpty(scratchGames)) {
            for (ScratchGame scratchGame : scratchGames) {
                scratchGameMap.put(scratchGame.getUniqueOppID(), scratchGame);
            }
        }
        return scratchGameMap;
    }

    /**
     * Plain insert, with no merge or duplicate check.
     */
    public void addScratchGame(ScratchGame scratchGame) {
        if (scratchGame == null) {
            return;
        }

        insertContentValuesIntoTable(ScratchGameTable.TBL_NAME, scratchGame.getContentValues());
    }

    //GETTERS
    public List<ScratchGame> getScratchGames() {
        isGarrolinDatabaseAvailable();

        // Sorted by the sort index column, ascending.
        Cursor cursor = queryFromTableOrderBy(ScratchGameTable.TBL_NAME, ScratchGameTable.COL_SORT_INDEX.getColumnName());
        return closeCursorAndReturnObject(cursor, ScratchGame.fromCursor(cursor));
    }

    public List<ScratchGame> getScratchGamesBySystemOppID(String systemOppID) {
        // Same read pattern, filtered by the system opp id. Empty input gives null.
        isGarrolinDatabaseAvailable();

        if (TextUtils.isEmpty(systemOppID)) {
            return null;
        }
        Cursor cursor = queryFromTable(ScratchGameTable.TBL_NAME, ScratchGameTable.COL_SYS_OPP_ID.getColumnName(), systemOppID);
        return closeCursorAndReturnObject(cursor, ScratchGame.fromCursor(cursor));
    }

    public List<ScratchGame> getScratchGamesByUniqueOppID(String oppID) {
        // Filters on the opp id column, which is also the column used by removeScratchGame and
        // updateScratchGamesPlayed.
        isGarrolinDatabaseAvailable();

        if (TextUtils.isEmpty(oppID)) {
            return null;
        }
        Cursor cursor = queryFromTable(ScratchGameTable.TBL_NAME, ScratchGameTable.COL_OPP_ID.getColumnName(), oppID);
        return closeCursorAndReturnObject(cursor, ScratchGame.fromCursor(cursor));
    }

    /**
     * Writes 1 or 0 to the already-played column for rows with the given opp id. Errors are
     * printed and dropped.
     */
    public void updateScratchGamesPlayed(String oppID, boolean isPlayed){
        ContentValues cv = new ContentValues();
        try {
            cv.put(ScratchGameTable.COL_ALREADY_PLAYED.getColumnName(), isPlayed ? 1 : 0);
            db.update(ScratchGameTable.TBL_NAME, cv, ScratchGameTable.COL_OPP_ID.getColumnName() + "=?", new String[] {String.valueOf(oppID)});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The delta argument is a column name and newAmount its value. The row count is logged and
     * exceptions are swallowed.
     */
    public void updateScratchGameOppDeltaBySystemOppID(String systemOppID, String delta, String newAmount) {
        ContentValues cv = new ContentValues();
        try {
            cv.put(delta, newAmount);
            JRGLog.d("db", Integer.toString(db.update(ScratchGameTable.TBL_NAME, cv, ScratchGameTable.COL_SYS_OPP_ID.getColumnName() + "=?", new String[] {String.valueOf(systemOppID)})));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Same as above, but the rows are matched on the opp id column.
     */
    public void updateScratchGameOppDeltaByUniqueOppID(String uniqueOppID, String delta, String newAmount){
        ContentValues cv = new ContentValues();
        try {
            cv.put(delta, newAmount);
            JRGLog.d("db", Integer.toString(db.update(ScratchGameTable.TBL_NAME, cv, ScratchGameTable.COL_OPP_ID.getColumnName() + "=?", new String[] {String.valueOf(uniqueOppID)})));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deletes by opp id through the bound helper. A null id matches the text "null".
     */
    public void removeScratchGame(String uniqueOppID) {
        deleteFromTable(ScratchGameTable.TBL_NAME, ScratchGameTable.COL_OPP_ID.getColumnName(), uniqueOppID);
    }

    /**
     * Marks the scratch game as engaged. putScratchGames later keeps this value across a refresh.
     */
    public void updateScratchGameRelationshipStatus(String uniqueOppID) {
        updateScratchGameOppDeltaByUniqueOppID(uniqueOppID, ScratchGameTable.COL_IS_ENGAGED.getColumnName(), "1");
    }

    /*****************************************************************
     *
     * USER PROFILE, USER BANK AND WINNERS TABLES
     *
     ****************************************************************/

    /**
     * Null when the table holds no profile.
     */
    public UserProfile getUserProfile() {
        isGarrolinDatabaseAvailable();

        // Reads the whole profile table. UserProfile.fromCursor decides which row becomes the
        // profile.
        Cursor cursor = queryFromTable(UserProfileTable.TBL_NAME);
        return closeCursorAndReturnObject(cursor, UserProfile.fromCursor(cursor));
    }

    /**
     * Never null: an empty table gives a bank with no money, tokens or trophies.
     */
    public UserBank getUserBank() {
        isGarrolinDatabaseAvailable();

        Cursor cursor = queryFromTable(UserBankTable.TBL_NAME);
        UserBank userBank = UserBank.fromCursor(cursor);
        // An empty table gives a fresh UserBank instead of null.
        return closeCursorAndReturnObject(cursor, userBank != null ? userBank : new UserBank());
    }

    /**
     * The winners stored for one view (for example WinnerView.BIG); null when there are none.
     */
    public List<Winner> getWinners(String view) {
        isGarrolinDatabaseAvailable();

        // DISTINCT query on the view type column. A null view becomes the text "null" and matches
        // nothing stored under a real view.
        Cursor cursor = queryFromTable(RecentWinnersTable.TBL_NAME, RecentWinnersTable.COL_VIEW_TYPE.getColumnName(), view);
        return closeCursorAndReturnObject(cursor, Winner.fromCursor(cursor));
    }

    /*****************************************************************
     *
     * ALERTS TABLE
     *
     ****************************************************************/

    /**
     * Alerts not clicked yet. The cursor is left open for the adapter that shows it.
     */
    public Cursor getUserAlertsQuery() {
        isGarrolinDatabaseAvailable();

        // DISTINCT is off, so duplicate rows are not merged. The stored flag is 0 for alerts not
        // yet clicked.
        return queryFromTable(false, AlertsTable.TBL_NAME, AlertsTable.COL_IS_CLICKED.getColumnName(), "0");
    }

    /**
     * Alerts already clicked. The cursor is left open for the adapter that shows it.
     */
    public Cursor getPastAlertsQuery() {
        isGarrolinDatabaseAvailable();

        // Same query with the flag 1.
        return queryFromTable(false, AlertsTable.TBL_NAME, AlertsTable.COL_IS_CLICKED.getColumnName(), "1");
    }

    public void setAlertClicked(Alert alert) {
        // A null alert is ignored.
        if (alert == null) {
            return;
        }

        ContentValues cv = new ContentValues();
        try {
            // Writes the alert's own isClicked value, not a fixed 1. An alert passed with
            // isClicked false moves back into the getUserAlertsQuery() results.
            cv.put(AlertsTable.COL_IS_CLICKED.getColumnName(), alert.isClicked ? 1 : 0);
            // Matches on the alert id column through a bound placeholder. Errors are printed and
            // dropped.
            db.update(AlertsTable.TBL_NAME, cv, getEqualToPlaceholder(AlertsTable.COL_ALERT_ID.getColumnName()), new String[] {String.valueOf(alert.Alert_ID)});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*****************************************************************
     *
     * NOTIFICATION SETTINGS TABLE
     *
     ****************************************************************/

    /**
     * Null, not an empty list, when no settings are stored.
     */
    public List<NotificationSetting> getNotificationSettings() {
        isGarrolinDatabaseAvailable();

        Cursor cursor = queryFromTable(NotificationSettingsTable.TBL_NAME);
        // The cursor covers the whole table and is closed once the list is built.
        return closeCursorAndReturnObject(cursor, NotificationSetting.fromCursor(cursor));
    }

    /**
     * Replaces every stored setting with the given list.
     */
    public void setNotificationSettings(List<NotificationSetting> notificationSettings) {
        // Null leaves the stored settings alone, while an empty list deletes them all.
        if (notificationSettings == null) {
            return;
        }

        // The delete runs first, so if an insert fails, the table keeps only the settings inserted
        // before it.
        deleteFromTable(NotificationSettingsTable.TBL_NAME);
        for (NotificationSetting notificationSetting : notificationSettings) {
            insertContentValuesIntoTable(NotificationSettingsTable.TBL_NAME, notificationSetting.getContentValues());
        }
    }

    /*****************************************************************
     *
     * OPEN GRAPH TEMPLATE TABLE
     *
     ****************************************************************/

    /**
     * The template stored under story, such as "play_scratch_card" or "default"; null when none.
     */
    public OGTemplateTable.OGTemplate getOGTemplate(String story) {
        isGarrolinDatabaseAvailable();

        // DISTINCT query on the story column. Callers pick the story key and may fall back to
        // "default" themselves.
        Cursor cursor = queryFromTable(OGTemplateTable.TBL_NAME, OGTemplateTable.COL_STORY.getColumnName(), story);
        return closeCursorAndReturnObject(cursor, OGTemplateTable.OGTemplate.fromCursor(cursor));
    }

    /**
     * Replaces the stored templates with the stories of the response, each stored under its key.
     * A story missing from the response is not stored.
     */
    public void setOGTemplates(OGTemplateResponse ogTemplateResponse) {
        // A missing response or missing stories block leaves the stored templates untouched.
        if (ogTemplateResponse == null || ogTemplateResponse.getStories() == null) {
            return;
        }

        OGTemplateResponse.Stories stories = ogTemplateResponse.getStories();
        // Fixes the seven story keys that getOGTemplate can be asked for. HashMap order is not
        // stable, so inserts come in no particular key order.
        Map<String, OGTemplateResponse.Story> storyMap = new HashMap<>();
        storyMap.put("play_scratch_card", stories.getPlayScratchCard());
        storyMap.put("win_scratch_card", stories.getWinScratchCard());
        storyMap.put("claim_cash_prize", stories.getClaimCashPrize());
        storyMap.put("enter_contest", stories.getEnterContest());
        storyMap.put("redeem_instant_reward", stories.getRedeemInstantReward());
        storyMap.put("play_scratch_game", stories.getPlayScratchGame());
        storyMap.put("default", stories.getDefaultStory());

        // The delete happens after the map is built and the response checked, so a rejected
        // response never empties the table.
        deleteFromTable(OGTemplateTable.TBL_NAME);
        for (Map.Entry<String, OGTemplateResponse.Story> entry : storyMap.entrySet()) {
            // Example: if only the default story is present, exactly one row, keyed "default",
            // remains.
            if (entry.getValue() != null) {
                insertContentValuesIntoTable(OGTemplateTable.TBL_NAME, OGTemplateTable.getContentValues(entry.getKey(), entry.getValue()));
            }
        }
    }

    /*****************************************************************
     *
     * TUTORIALS VIEWED TABLE
     *
     ****************************************************************/

    public boolean TutorailActivityHasBeenViewed(String activityName) {
        // Any stored row with this activity name counts as viewed.
        isGarrolinDatabaseAvailable();

        Cursor cursor = queryFromTable(TutorialsViewedTable.TBL_NAME, TutorialsViewedTable.COL_ACTIVITIES_VIEWED.getColumnName(), activityName);
        // getCount() is evaluated as the argument, before the cursor is closed.
        return closeCursorAndReturnObject(cursor, cursor.getCount() > 0);
    }

    public void AddActivityNameToTutorialTable(String activityName) {
        // Blank names and names already stored are skipped. Inserting through this method keeps
        // each name at most once.
        if (TextUtils.isEmpty(activityName) || TutorailActivityHasBeenViewed(activityName)) {
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put(TutorialsViewedTable.COL_ACTIVITIES_VIEWED.getColumnName(), activityName);
        insertContentValuesIntoTable(TutorialsViewedTable.TBL_NAME, cv);
    }

    /************************************************************************
     *
     * GENERICS
     *
     ***********************************************************************/

    private <T>T getObjectFromTable(Class<T> classType, String table) {
        try {
            // newInstance needs an accessible no-argument constructor. If it fails, the exception
            // is printed and null is returned.
            T t = classType.newInstance();
            // Reads the whole table, and the cursor is closed before returning.
            Cursor cursor = queryFromTable(table);
            if (cursor.getCount() >= 1) {
                while (cursor.moveToFirst()) {
                    t = GarrolinDBUtil.getObjectFromCursor(classType, cursor, t);
                }
            }
            return closeCursorAndReturnObject(cursor, t);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private <T>T getObjectFromTable(Class<T> classType, Cursor cursor) {
        try {
            // The caller's cursor is closed here, so the caller must not use it afterwards.
            T t = classType.newInstance();
            if (cursor.getCount() >= 1) {
                while (cursor.moveToFirst()) {
                    t = GarrolinDBUtil.getObjectFromCursor(classType, cursor, t);
                }
            }
            return closeCursorAndReturnObject(cursor, t);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private <T>List<T> getObjectsFromTable(Class<T> classType, String table) {
        // Builds one new instance per row. A row that fails to map is printed and skipped, and the
        // loop goes on.
        List<T> list = new ArrayList<>();
        Cursor cursor = queryFromTable(table);
        if (cursor.getCount() >= 1) {
            // moveToNext from the starting position visits each row once, starting with the first.
            while (cursor.moveToNext()) {
                try {
                    list.add(GarrolinDBUtil.getObjectFromCursor(classType, cursor, classType.newInstance()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return closeCursorAndReturnObject(cursor, list);
    }

    private <T>List<T> getObjectsFromTable(Class<T> classType, Cursor cursor) {
        // Same per-row mapping over a cursor passed in, which is closed before returning.
        List<T> list = new ArrayList<>();
        if (cursor.getCount() >= 1) {
            while (cursor.moveToNext()) {
                try {
                    list.add(GarrolinDBUtil.getObjectFromCursor(classType, cursor, classType.newInstance()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return closeCursorAndReturnObject(cursor, list);
    }

    /**
     * Empties the master, opportunity and scratch game tables. Profile, bank, winners, alerts,
     * settings, templates and tutorial rows are kept.
     */
    public void clearAll() {
        tryDeleteFromTable(MasterTable.TBL_NAME);
        tryDeleteFromTable(OpportunityTable.TBL_NAME);
        tryDeleteFromTable(ScratchGameTable.TBL_NAME);
    }

    /**
     * Clears the same three tables as clearAll().
     */
    public void clearAllOnLogout() {
        tryDeleteFromTable(MasterTable.TBL_NAME);
        tryDeleteFromTable(OpportunityTable.TBL_NAME);
        tryDeleteFromTable(ScratchGameTable.TBL_NAME);
    }

    /**
     * Each table's delete is wrapped on its own, so one failure does not stop the next. Unlike
     * deleteFromTable, no row count is returned.
     */
    private void tryDeleteFromTable(String tableName) {
        try {
            // The table name is concatenated into the SQL and comes from the table constants
            // passed in by the callers above.
            db.execSQL("DELETE FROM " + tableName);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
