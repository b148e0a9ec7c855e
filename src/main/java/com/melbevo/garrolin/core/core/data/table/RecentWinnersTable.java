/*
 * Names a table after its class and declares fifteen columns, all strings except the integer
 * prize_value. They are gathered in COLUMNS in an order that differs from the order they are
 * declared in.
 */
package com.melbevo.garrolin.core.core.data.table;

import com.melbevo.garrolin.core.core.data.ColumnHelper;

public class RecentWinnersTable {

    /**
     * Resolves to "RecentWinnersTable" through the class's simple name, so renaming the class
     * renames the table.
     */
    public static final String TBL_NAME = RecentWinnersTable.class.getSimpleName();

    public static final ColumnHelper COL_FIRST_NAME = ColumnHelper.createStringColumn("first_name");
    public static final ColumnHelper COL_LAST_NAME = ColumnHelper.createStringColumn("last_name");
    public static final ColumnHelper COL_ABBREVIATED_NAME = ColumnHelper.createStringColumn("abbreviated_name");
    public static final ColumnHelper COL_SHORT_FORM = ColumnHelper.createStringColumn("short_form");
    public static final ColumnHelper COL_LONG_FORM = ColumnHelper.createStringColumn("long_form");
    public static final ColumnHelper COL_PRIZE_TYPE = ColumnHelper.createStringColumn("prize_type");
    public static final ColumnHelper COL_PRIZE_VALUE = ColumnHelper.createIntegerColumn("prize_value");
    public static final ColumnHelper COL_VIEW_TYPE = ColumnHelper.createStringColumn("view_type");
    public static final ColumnHelper COL_STATE = ColumnHelper.createStringColumn("state");
    public static final ColumnHelper COL_CITY = ColumnHelper.createStringColumn("city");
    public static final ColumnHelper COL_LINE_ONE = ColumnHelper.createStringColumn("line_one");
    public static final ColumnHelper COL_LINE_TWO = ColumnHelper.createStringColumn("line_two");
    public static final ColumnHelper COL_IMG_SRC = ColumnHelper.createStringColumn("img_src");
    public static final ColumnHelper COL_QUICK_DESCRIPTION = ColumnHelper.createStringColumn("quick_description");
    public static final ColumnHelper COL_WIN_TIME = ColumnHelper.createStringColumn("win_time");

    /**
     * Holds each of the fifteen columns exactly once, but not in declaration order: it starts with
     * view_type, state and prize_value and ends with win_time. Code that walks this array sees the
     * columns in this order, not in the field order above. A new column must be added here as well
     * as declared.
     */
    public static final ColumnHelper[] COLUMNS = {
            COL_VIEW_TYPE,
            COL_STATE,
            COL_PRIZE_VALUE,
            COL_ABBREVIATED_NAME,
            COL_FIRST_NAME,
            COL_SHORT_FORM,
            COL_PRIZE_TYPE,
            COL_LAST_NAME,
            COL_LINE_ONE,
            COL_LINE_TWO,
            COL_IMG_SRC,
            COL_CITY,
            COL_LONG_FORM,
            COL_QUICK_DESCRIPTION,
            COL_WIN_TIME
    };
}
