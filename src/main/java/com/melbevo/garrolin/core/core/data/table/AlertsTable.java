/*
 * Declares the schema of the alerts table: its name, one ColumnHelper per column built from a
 * column-name string, and an array that gathers every column. The thirteen text columns are made
 * with createStringColumn and the five flag columns with createBooleanColumn.
 * Alert.toContentValues keys each row value by getColumnName() on these constants. A column added
 * here therefore also needs a matching field and put call in Alert, and an entry in COLUMNS.
 */
package com.melbevo.garrolin.core.core.data.table;

import com.melbevo.garrolin.core.core.data.ColumnHelper;

public class AlertsTable {

    /**
     * Table name, kept apart from the column constants so that code building statements against
     * this table reads it from one place.
     */
    public static final String TBL_NAME = "AlertsTable";

    /** STRING **/

    public static final ColumnHelper COL_ALERT_ID = ColumnHelper.createStringColumn("Alert_ID");
    public static final ColumnHelper COL_ICON_ID = ColumnHelper.createStringColumn("Icon_ID");
    public static final ColumnHelper COL_ICON_LOCATION = ColumnHelper.createStringColumn("Icon_Location");
    public static final ColumnHelper COL_ALERT_CATEGORY = ColumnHelper.createStringColumn("Alert_Category");
    public static final ColumnHelper COL_ALERT_TITLE = ColumnHelper.createStringColumn("Alert_Title");
    public static final ColumnHelper COL_ALERT_OPP_ID = ColumnHelper.createStringColumn("Alert_OppID");
    public static final ColumnHelper COL_ALERT_CAMPAIGN_ID = ColumnHelper.createStringColumn("Alert_CampaignID");
    public static final ColumnHelper COL_ALERT_BLURB = ColumnHelper.createStringColumn("Alert_Blurb");
    public static final ColumnHelper COL_ALERT_ACTION = ColumnHelper.createStringColumn("Alert_Action");
    /**
     * Date and start and end times are text columns, so they keep the exact text they are given
     * and are neither parsed nor checked here.
     */
    public static final ColumnHelper COL_ALERT_DATE = ColumnHelper.createStringColumn("Alert_Date");
    public static final ColumnHelper COL_ALERT_START_TIME = ColumnHelper.createStringColumn("Alert_StartTime");
    public static final ColumnHelper COL_ALERT_END_TIME = ColumnHelper.createStringColumn("Alert_EndTime");
    public static final ColumnHelper COL_OPP_UNIQUE_ID = ColumnHelper.createStringColumn("OppUniqueID");


    /** BOOLEAN **/
    public static final ColumnHelper COL_IS_ENABLED = ColumnHelper.createBooleanColumn("isEnabled");
    /**
     * Flag columns are made with createBooleanColumn; Alert.toContentValues fills them from
     * primitive fields, so a value is always present for them.
     */
    public static final ColumnHelper COL_IS_FEATURED = ColumnHelper.createBooleanColumn("isFeatured");
    public static final ColumnHelper COL_IS_FULFILLED = ColumnHelper.createBooleanColumn("isFulfilled");
    public static final ColumnHelper COL_IS_LOCKED = ColumnHelper.createBooleanColumn("isLocked");
    public static final ColumnHelper COL_IS_CLICKED = ColumnHelper.createBooleanColumn("isClicked");

    /**
     * Eighteen entries, the text columns first and then the flags, in declaration order; a new
     * column left out of this array is absent from anything that walks COLUMNS.
     */
    public static final ColumnHelper[] COLUMNS = {
            COL_ALERT_ID,
            COL_ICON_ID,
            COL_ICON_LOCATION,
            COL_ALERT_CATEGORY,
            COL_ALERT_TITLE,
            COL_ALERT_OPP_ID,
            COL_ALERT_CAMPAIGN_ID,
            COL_ALERT_BLURB,
            COL_ALERT_ACTION,
            COL_ALERT_DATE,
            COL_ALERT_START_TIME,
            COL_ALERT_END_TIME,
            COL_OPP_UNIQUE_ID,
            COL_IS_ENABLED,
            COL_IS_FEATURED,
            COL_IS_FULFILLED,
            COL_IS_LOCKED,
            COL_IS_CLICKED
    };

}
