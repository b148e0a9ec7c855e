/*
 * Declares a three-column table of labelled, numbered steps tied to an opp id. The OppStep holder
 * is turned into a row by getContentValues and built from the first row of a query by fromCursor.
 */
package com.melbevo.garrolin.core.core.data.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.melbevo.garrolin.core.core.data.ColumnHelper;
import com.melbevo.garrolin.core.core.data.GarrolinDBUtil;

public class OppStepTable {
    /**
     * Resolves to "OppStepTable" through the class's simple name.
     */
    public static final String TBL_NAME = OppStepTable.class.getSimpleName();

    public static final ColumnHelper COL_OPP_ID = ColumnHelper.createStringColumn("opp_id");
    public static final ColumnHelper COL_STEP_LABEL = ColumnHelper.createStringColumn("opp_step_label");
    public static final ColumnHelper COL_STEP_NUMBER = ColumnHelper.createIntegerColumn("opp_step_number");

    public static final ColumnHelper[] COLUMNS = {
            COL_OPP_ID,
            COL_STEP_LABEL,
            COL_STEP_NUMBER,
    };


    /**
     * Defaults are empty strings and 0, so a step whose number was never set reads as 0. The field
     * names match the column names exactly.
     */
    public static class OppStep {

        private String opp_id;
        private String opp_step_label;
        private int opp_step_number;

        public OppStep() {
            this.opp_id = "";
            this.opp_step_label = "";
            this.opp_step_number = 0;
        }

        public String getOppId() {
            return opp_id;
        }

        public void setOppId(String mOppId) {
            this.opp_id = mOppId;
        }

        public String getOppStepLabel() {
            return opp_step_label;
        }

        public void setOppStepLabel(String mOppStepLabel) {
            this.opp_step_label = mOppStepLabel;
        }

        public int getOppStepNumber() {
            return opp_step_number;
        }

        public void setOppStepNumber(int mOppStepNumber) {
            this.opp_step_number = mOppStepNumber;
        }

        /**
         * Returns null for an empty cursor. Otherwise it moves to the first row and fills a new
         * OppStep through GarrolinDBUtil.getObjectFromCursor, ignoring any further rows and
         * leaving the cursor open.
         */
        public static OppStep fromCursor(Cursor c) {
            if (c.getCount() < 1) {
                return null;
            } else if (c.moveToFirst()) {
                return GarrolinDBUtil.getObjectFromCursor(OppStep.class, c, new OppStep());
            }
            return null;
        }
    }

    /**
     * Copies all three fields under their column names, with the step number stored as an int; a
     * null mOppStep throws.
     */
    public static ContentValues getContentValues(OppStep mOppStep) {
        final ContentValues cv = new ContentValues();
        cv.put(COL_OPP_ID.getColumnName(), mOppStep.getOppId());
        cv.put(COL_STEP_LABEL.getColumnName(), mOppStep.getOppStepLabel());
        cv.put(COL_STEP_NUMBER.getColumnName(), mOppStep.getOppStepNumber());
        return cv;
    }
}
