/*
 * Names a table after its class and declares four columns, three strings and one boolean, all
 * gathered in COLUMNS.
 */
package com.melbevo.garrolin.core.core.data.table;

import com.melbevo.garrolin.core.core.data.ColumnHelper;

public class NotificationSettingsTable {
    /**
     * Resolves to "NotificationSettingsTable" through the class's simple name.
     */
    public static final String TBL_NAME = NotificationSettingsTable.class.getSimpleName();

    public static final ColumnHelper COL_VARIABLE_NAME = ColumnHelper.createStringColumn("variable_name");
    public static final ColumnHelper COL_DISPLAY_NAME = ColumnHelper.createStringColumn("display_name");
    public static final ColumnHelper COL_PARENT = ColumnHelper.createStringColumn("parent");
    public static final ColumnHelper COL_STATE = ColumnHelper.createBooleanColumn("state");

    /**
     * Keeps all four columns in the order they are declared above.
     */
    public static final ColumnHelper[] COLUMNS = {
            COL_VARIABLE_NAME,
            COL_DISPLAY_NAME,
            COL_PARENT,
            COL_STATE,
    };
}
