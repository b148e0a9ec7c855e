/*
 * Opens the SQLite file garrolin.db with a version equal to the application's version code, so
 * installing a different version code runs onUpgrade or onDowngrade. Both paths share
 * onDatabaseVersionChange, which clears the tables and recreates them from the definitions that
 * getTableCreateStatements passes to GarrolinDBUtil. A brand-new file only gets the create pass.
 */
package com.melbevo.garrolin.core.core.data;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melbevo.garrolin.core.application.GarrolinCore;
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
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GarrolinSQLiteHelper extends SQLiteOpenHelper {

	private static final String TAG = GarrolinSQLiteHelper.class.getSimpleName();

	private static final String DATABASE_NAME = "garrolin.db";

	public GarrolinSQLiteHelper(Context context, DatabaseErrorHandler databaseErrorHandler) {
		// The null argument selects the default cursor factory.
		super(context, DATABASE_NAME, null, getDatabaseVersion(), databaseErrorHandler);
	}

	/**
	 * Database version, taken from the application's version code.
	 * @return the version, at least 1.
	 */
	private static int getDatabaseVersion() {
		int version = GarrolinCore.getInstance().getVersionCode();
		// SQLiteOpenHelper rejects versions below 1, so a version code of 0 is raised to 1 here.
		return version < 1 ? 1 : version;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		JRGLog.d(TAG, String.format(Locale.US, "onCreate DATABASE NAME %s VERSION %s", DATABASE_NAME, getDatabaseVersion()));
		// Runs only when the file does not exist yet; because every statement uses IF NOT EXISTS,
		// the same method can also be reused on an existing database.
		getTableCreateStatements(db);
	}

	@Override
	public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		JRGLog.d(TAG, String.format(Locale.US, "onDowngrade DATABASE NAME from %s VERSION %s to VERSION %s", DATABASE_NAME, oldVersion, newVersion));
		// The override is needed because the default SQLiteOpenHelper.onDowngrade throws, which
		// would stop a lower version code from opening the database.
		onDatabaseVersionChange(db);
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		JRGLog.d(TAG, String.format(Locale.US, "onUpgrade DATABASE NAME from %s VERSION %s to VERSION %s", DATABASE_NAME, oldVersion, newVersion));
		onDatabaseVersionChange(db);
	}

	private void onDatabaseVersionChange(final SQLiteDatabase db) {
		JRGLog.d(TAG, "onDatabaseVersionChange()");
		// Create, drop, create: the first pass makes sure all tables exist. The drop then
		// removes every table except android_metadata and the master table, and the second pass
		// recreates the others empty. Master table rows survive a version change.
		getTableCreateStatements(db);
		getTableDropStatements(db);
		getTableCreateStatements(db);
	}

	private void getTableCreateStatements(final SQLiteDatabase db) {
		JRGLog.d(TAG, "getTableCreateStatements()");
		// Each statement is CREATE TABLE IF NOT EXISTS, so an existing table keeps its old columns
		// and rows; a changed column list only takes effect after the drop pass.
		db.execSQL(GarrolinDBUtil.getTableCreateStatement(MasterTable.TBL_NAME, MasterTable.COLUMNS));
		db.execSQL(GarrolinDBUtil.getTableCreateStatement(OpportunityTable.TBL_NAME, OpportunityTable.COLUMNS));
		db.execSQL(GarrolinDBUtil.getTableCreateStatement(ScratchGameTable.TBL_NAME, ScratchGameTable.COLUMNS));
		// The tables GarrolinDB reads for profile, bank, winners, alerts, settings, Open Graph
		// templates and viewed tutorials.
		db.execSQL(GarrolinDBUtil.getTableCreateStatement(UserProfileTable.TBL_NAME, UserProfileTable.COLUMNS));
		db.execSQL(GarrolinDBUtil.getTableCreateStatement(UserBankTable.TBL_NAME, UserBankTable.COLUMNS));
		db.execSQL(GarrolinDBUtil.getTableCreateStatement(RecentWinnersTable.TBL_NAME, RecentWinnersTable.COLUMNS));
		db.execSQL(GarrolinDBUtil.getTableCreateStatement(AlertsTable.TBL_NAME, AlertsTable.COLUMNS));
		db.execSQL(GarrolinDBUtil.getTableCreateStatement(NotificationSettingsTable.TBL_NAME, NotificationSettingsTable.COLUMNS));
		db.execSQL(GarrolinDBUtil.getTableCreateStatement(OGTemplateTable.TBL_NAME, OGTemplateTable.COLUMNS));
		db.execSQL(GarrolinDBUtil.getTableCreateStatement(TutorialsViewedTable.TBL_NAME, TutorialsViewedTable.COLUMNS));
	}

	private void getTableDropStatements(final SQLiteDatabase db) {
		JRGLog.d(TAG, "getTableDropStatements()");
		// Any exception stops the remaining drops and is only printed; the caller still runs its
		// second create pass.
		try {
			List<String> tables = new ArrayList<>();

			// Get all tables
			Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
			// Names are read into a list first so that no DROP runs while this cursor over
			// sqlite_master is still open.
			while (cursor.moveToNext()) {
				tables.add(cursor.getString(0));
			}

			cursor.close();
			// Drop tables, except android_metadata and the master table
			for (String tableName: tables) {
				// The comparison is exact and case-sensitive, and the list also holds tables
				// created outside getTableCreateStatements, which are dropped too but not
				// recreated.
				if (!tableName.equals("android_metadata") && !tableName.equals(MasterTable.TBL_NAME)) {
					JRGLog.d(TAG, String.format("DROP TABLE %s", tableName));
					db.execSQL(GarrolinDBUtil.getTableDropStatement(tableName));
				} else {
					JRGLog.d(TAG, String.format("NEVER DROP TABLE %s", tableName));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
