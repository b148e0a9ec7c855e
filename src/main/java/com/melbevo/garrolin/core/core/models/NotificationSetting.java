/*
 * Holds one notification setting in the form used for local storage. fromCursor creates one
 * instance per database row through GarrolinDBUtil, and getContentValues writes the four values
 * back under NotificationSettingsTable's column names. State is kept as an int but exchanged with
 * callers as a boolean: only 1 counts as on.
 */
package com.melbevo.garrolin.core.core.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.melbevo.garrolin.core.core.data.GarrolinDBUtil;
import com.melbevo.garrolin.core.core.data.table.NotificationSettingsTable;

import java.util.ArrayList;
import java.util.List;

public class NotificationSetting {
    private String variable_name;
    private String display_name;
    private String parent;
    private int state;

    /**
     * fromCursor needs this empty instance to pass to GarrolinDBUtil.getObjectFromCursor.
     */
    public NotificationSetting() {
    }

    /**
     * Takes the state as a raw int, so values other than 0 or 1 can get in here. getState reports
     * any such value as false.
     */
    public NotificationSetting(String variableName, String displayName, String parent, int state) {
        this.variable_name = variableName;
        this.display_name = displayName;
        this.parent = parent;
        this.state = state;
    }

    /**
     * Returns null rather than an empty list when the cursor has no rows. Otherwise it reads every
     * row from the cursor's current position onward, one setting per row.
     */
    public static List<NotificationSetting> fromCursor(Cursor c) {
        List<NotificationSetting> settings;
        if (c.getCount() < 1) {
            settings = null;
        } else {
            settings = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                NotificationSetting setting = GarrolinDBUtil.getObjectFromCursor(NotificationSetting.class, c, new NotificationSetting());
                settings.add(setting);
            }
        }
        return settings;
    }

    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(NotificationSettingsTable.COL_VARIABLE_NAME.getColumnName(), this.variable_name);
        cv.put(NotificationSettingsTable.COL_DISPLAY_NAME.getColumnName(), this.display_name);
        cv.put(NotificationSettingsTable.COL_PARENT.getColumnName(), this.parent);
        // The int is written exactly as held, so a state of 2 set through the constructor is
        // stored as 2.
        cv.put(NotificationSettingsTable.COL_STATE.getColumnName(), this.state);

        return cv;
    }

    public void setVariableName(String variable_name) {
        this.variable_name = variable_name;
    }

    public void setDisplayName(String display_name) {
        this.display_name = display_name;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    /**
     * Maps true to 1 and false to 0, the only two values getState tells apart.
     */
    public void setState(boolean state) {
        this.state = state? 1 : 0;
    }

    public String getVariableName() {
        return variable_name;
    }

    public String getDisplayName() {
        return display_name;
    }

    public String getParent() {
        return parent;
    }

    /**
     * Only exactly 1 reads as on. For example, a state of 2 gives false.
     */
    public boolean getState() {
        return state == 1;
    }

}
