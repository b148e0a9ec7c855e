/*
 * Names a table after its class and declares four columns (a float money column, integer tokens
 * and trophy columns and a string promotional column), gathered in COLUMNS.
 */
package com.melbevo.garrolin.core.core.data.table;

import com.melbevo.garrolin.core.core.data.ColumnHelper;

public class UserBankTable {
    /**
     * Resolves to "UserBankTable" through the class's simple name.
     */
    public static final String TBL_NAME = UserBankTable.class.getSimpleName();

    public static final ColumnHelper COL_MONEY = ColumnHelper.createFloatColumn("money");
    public static final ColumnHelper COL_TOKENS = ColumnHelper.createIntegerColumn("tokens");
    public static final ColumnHelper COL_TROPHY = ColumnHelper.createIntegerColumn("trophy");
    public static final ColumnHelper COL_PROMOTIONAL = ColumnHelper.createStringColumn("promotional");

    /**
     * All four columns, in declaration order.
     */
    public static final ColumnHelper[] COLUMNS = {
            COL_MONEY,
            COL_TOKENS,
            COL_TROPHY,
            COL_PROMOTIONAL,
    };
}
