/*
 * Builds SQLite CREATE and DROP TABLE strings from ColumnHelper definitions, and copies a Cursor's
 * current row into an object's fields by reflection, matching each column name to a field declared
 * with the same name.
 */
package com.melbevo.garrolin.core.core.data;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Locale;

public class GarrolinDBUtil {

	public static String getTableCreateStatement(String tableName, ColumnHelper... columns) {
		String columnCreate = getColumnCreateStatement(columns);
		return String.format(Locale.US, "CREATE TABLE IF NOT EXISTS %s(%s);", tableName, columnCreate);
	}

	public static String getColumnCreateStatement(ColumnHelper... columns){
		StringBuilder stringBuilder = new StringBuilder();
		int i = 0;
		int length = columns.length;
		for (ColumnHelper column : columns) {
			stringBuilder.append(column.getCreateStatement());
			// Adds a comma only between entries: with three columns, indexes 0 and 1 get one and
			// index 2 does not, so there is no trailing comma.
			if (i < length - 1) {
				stringBuilder.append(",");
			}
			i++;
		}
		return stringBuilder.toString();
	}

	public static String getTableDropStatement(String tableName) {
		return String.format(Locale.US, "DROP TABLE IF EXISTS %s;", tableName);
	}

	public static <O> O getObjectFromCursor(Class mClass, Cursor mCursor, O object) {
		String[] columnsNames = mCursor.getColumnNames();
		for (int i = 0; i < mCursor.getColumnCount(); i++) {
			int columnIndex = mCursor.getColumnIndex(columnsNames[i]);
			// SQL NULL columns are skipped, so the field keeps whatever value it already had.
			if (columnIndex != -1 && !mCursor.isNull(columnIndex)) {
				try {
					Field field = mClass.getDeclaredField(columnsNames[i]);
					if (!field.isAccessible()) {
						field.setAccessible(true);
					}
					Class typeClass = field.getType();
					Object values;
					// Class.toString() gives a bare name only for primitives, so these branches
					// match primitive fields only; every other type is read as a string, and a
					// boolean is true only for a stored 1.
					if (typeClass.toString().equals("long")) {
						values = mCursor.getLong(columnIndex);
					} else if (typeClass.toString().equals("int")) {
						values = mCursor.getInt(columnIndex);
					} else if (typeClass.toString().equals("float")) {
						values = mCursor.getFloat(columnIndex);
					} else if (typeClass.toString().equals("boolean")) {
						values = (mCursor.getInt(columnIndex) == 1);
					} else {
						values = mCursor.getString(columnIndex);
					}
					field.set(object, values);
				} catch (NoClassDefFoundError | NoSuchFieldException | IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return object;
	}
}
