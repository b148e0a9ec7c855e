/*
 * Names a table after its class and declares five columns (three strings, a float and a boolean),
 * gathered in COLUMNS.
 */
package com.melbevo.garrolin.core.core.data.table;

import com.melbevo.garrolin.core.core.data.ColumnHelper;

public class InAppMessageTable {
    /**
     * Equals "InAppMessageTable", the class's simple name, so renaming the class changes the table
     * name.
     */
    public static final String TBL_NAME = InAppMessageTable.class.getSimpleName();

    public static final ColumnHelper COL_RESOURCE = ColumnHelper.createStringColumn("resource");
    public static final ColumnHelper COL_SCREEN_SIZE = ColumnHelper.createFloatColumn("screen_size");
    public static final ColumnHelper COL_EXIT_BUTTON = ColumnHelper.createBooleanColumn("exit_button");
    public static final ColumnHelper COL_COM_PACKAGE = ColumnHelper.createStringColumn("com_package");
    public static final ColumnHelper COL_TYPE = ColumnHelper.createStringColumn("type");

    /**
     * Lists all five columns in declaration order.
     */
    public static final ColumnHelper[] COLUMNS = {
            COL_RESOURCE,
            COL_SCREEN_SIZE,
            COL_EXIT_BUTTON,
            COL_COM_PACKAGE,
            COL_TYPE,
    };
}
