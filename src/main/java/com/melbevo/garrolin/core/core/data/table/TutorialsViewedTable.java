/*
 * Defines a table named after this class's simple name, with one string column, ActivityName,
 * which is also the only entry in COLUMNS.
 */
package com.melbevo.garrolin.core.core.data.table;

import com.melbevo.garrolin.core.core.data.ColumnHelper;

public class TutorialsViewedTable {
	/**
	 * Renaming the class also renames the table.
	 */
	public static final String TBL_NAME = TutorialsViewedTable.class.getSimpleName();

	public static final ColumnHelper COL_ACTIVITIES_VIEWED = ColumnHelper.createStringColumn("ActivityName");

	public static final ColumnHelper[] COLUMNS = { COL_ACTIVITIES_VIEWED };

}
