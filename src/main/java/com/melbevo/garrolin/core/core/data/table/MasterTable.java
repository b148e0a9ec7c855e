/*
 * Describes a one-record store of user and session identifiers. It has four string column
 * descriptors, a row class Master that is filled from a query cursor, and helpers that build
 * ContentValues covering only one or two of those columns.
 */
package com.melbevo.garrolin.core.core.data.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.melbevo.garrolin.core.core.data.ColumnHelper;
import com.melbevo.garrolin.core.core.data.GarrolinDBUtil;

public class MasterTable {

    public static final ColumnHelper COL_USER_ID = ColumnHelper.createStringColumn("user_id");
    public static final ColumnHelper COL_PUBLIC_ID = ColumnHelper.createStringColumn("public_id");
    public static final ColumnHelper COL_SESSION_TOKEN = ColumnHelper.createStringColumn("session_token");
    public static final ColumnHelper COL_REFRESH_TOKEN = ColumnHelper.createStringColumn("refresh_token");

    /**
     * Holds all four column descriptors in declaration order, for code that needs the whole table.
     */
    public static final ColumnHelper[] COLUMNS = new ColumnHelper[]{
            COL_USER_ID,
            COL_PUBLIC_ID,
            COL_SESSION_TOKEN,
            COL_REFRESH_TOKEN
    };
    
    public static final String TBL_NAME = "MasterTable";

    public static class Master {
        /**
         * Fields start as empty strings, so a Master that is never filled returns "" rather than
         * null. The setters store null as given. Field names are spelled exactly like the column
         * names.
         */
        private String user_id = "";
        private String public_id = "";
        private String session_token = "";
        private String refresh_token = "";

        public String getUserId() {
            return user_id;
        }

        public void setUserId(String mUserId) {
            user_id = mUserId;
        }

        public String getPublicId() {
            return public_id;
        }

        public void setPublicId(String mPublicId) {
            public_id = mPublicId;
        }

        public String getSessionToken() {
            return session_token;
        }

        public void setSessionToken(String mSessionToken) {
            session_token = mSessionToken;
        }

        public String getRefreshToken() {
            return refresh_token;
        }

        public void setRefreshToken(String mRefreshToken) {
            refresh_token = mRefreshToken;
        }

        /**
         * Reads only the first row. An empty cursor or a failed moveToFirst gives null. Otherwise
         * a fresh Master goes to GarrolinDBUtil.getObjectFromCursor, and its result is returned.
         * The cursor is moved here but never closed.
         */
        public static Master fromCursor(Cursor c) {
            if (c.getCount() < 1) {
                return null;
            }

            if (c.moveToFirst()) {
                return GarrolinDBUtil.getObjectFromCursor(Master.class, c, new Master());
            }

            return null;
        }
    }

    /**
     * Carries only the user_id entry. The two-argument overload of the same name writes the token
     * columns instead, so the argument count picks the columns.
     */
    public static ContentValues getContentValues(String mUserId) {
        ContentValues values = new ContentValues();
        values.put(MasterTable.COL_USER_ID.getColumnName(), mUserId);
        return values;
    }

    public static ContentValues getPublicIDContentValues(String mPublicId) {
        ContentValues values = new ContentValues();
        values.put(MasterTable.COL_PUBLIC_ID.getColumnName(), mPublicId);
        return values;
    }

    /**
     * Session and refresh token always go in together here. public_id has its own helper above.
     */
    public static ContentValues getContentValues(String mSessionToken, String mRefreshToken) {
        ContentValues values = new ContentValues();
        values.put(MasterTable.COL_SESSION_TOKEN.getColumnName(), mSessionToken);
        values.put(MasterTable.COL_REFRESH_TOKEN.getColumnName(), mRefreshToken);
        return values;
    }
}
