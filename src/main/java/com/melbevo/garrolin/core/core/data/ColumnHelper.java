/*
 * Holds a column's name, SQLite type and nullability, all set once by the typed static factories.
 * getCreateStatement joins them into the column clause of a create-table statement, and toString
 * returns the same text.
 */
package com.melbevo.garrolin.core.core.data;

import java.util.Locale;

/**
 * Describes a SQLite column and builds its fragment of a create-table statement.
 */
public class ColumnHelper {

	private String columnName = null;

	private String sqLiteDataType = null;

	private boolean allowNulls = true;

	/**
	 * Private constructor; use the static factory methods.
	 */
	private ColumnHelper(String columnName, String sqLiteDataType, boolean allowNulls) {
		this.columnName = columnName;
		this.sqLiteDataType = sqLiteDataType;
		this.allowNulls = allowNulls;
	}

	public static ColumnHelper createIntegerColumn(String columnName) {

		return new ColumnHelper(columnName, "integer", true);
	}

	public static ColumnHelper createFloatColumn(String columnName) {

		return new ColumnHelper(columnName, "real", true);
	}

	public static ColumnHelper createStringColumn(String columnName) {

		return new ColumnHelper(columnName, "text", true);
	}

	public static ColumnHelper createBooleanColumn(String columnName) {

		// Booleans are stored as integer because SQLite has no separate boolean storage class.
		return new ColumnHelper(columnName, "integer", true);
	}

	public String getColumnName() {
		return columnName;
	}

	public String getSqLiteDataType() {
		return sqLiteDataType;
	}

	public boolean allowNulls() {
		return allowNulls;
	}

	public String getCreateStatement() {
		// The three parts are joined with spaces, so a nullable column ends in a trailing space:
		// createStringColumn("name") yields "name text " rather than "name text not null".
		return String.format(Locale.US, "%s %s %s", columnName, sqLiteDataType, (allowNulls ? "" : "not null"));
	}

	@Override
	public String toString() {
		return getCreateStatement();
	}
}
