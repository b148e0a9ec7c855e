/*
 * Names a table after its own class and declares its typed columns: four string day columns, an
 * integer consecutive_day_play column and three string reward columns, all gathered in COLUMNS.
 */
package com.melbevo.garrolin.core.core.data.table;

import com.melbevo.garrolin.core.core.data.ColumnHelper;

public class DailyRewardTable {
    /**
     * Taken from the class's simple name, so this is "DailyRewardTable"; renaming the class
     * renames the table.
     */
    public static final String TBL_NAME = DailyRewardTable.class.getSimpleName();

    public static final ColumnHelper COL_DAY1 = ColumnHelper.createStringColumn("day_one");
    public static final ColumnHelper COL_DAY2 = ColumnHelper.createStringColumn("day_two");
    public static final ColumnHelper COL_DAY3 = ColumnHelper.createStringColumn("day_three");
    public static final ColumnHelper COL_DAY4 = ColumnHelper.createStringColumn("day_four");

    public static final ColumnHelper COL_CONSECUTIVE_DAY_PLAY = ColumnHelper.createIntegerColumn("consecutive_day_play");
    public static final ColumnHelper COL_REWARD_DESCRIPTION = ColumnHelper.createStringColumn("reward_description");
    public static final ColumnHelper COL_REWARD_TYPE = ColumnHelper.createStringColumn("reward_type");
    public static final ColumnHelper COL_REWARD_VALUE = ColumnHelper.createStringColumn("reward_value");

    /**
     * Holds all eight columns above in declaration order; a column declared above is not in this
     * array unless it is also listed here.
     */
    public static final ColumnHelper[] COLUMNS = {
            COL_DAY1,
            COL_DAY2,
            COL_DAY3,
            COL_DAY4,
            COL_CONSECUTIVE_DAY_PLAY,
            COL_REWARD_DESCRIPTION,
            COL_REWARD_TYPE,
            COL_REWARD_VALUE,
    };
}
