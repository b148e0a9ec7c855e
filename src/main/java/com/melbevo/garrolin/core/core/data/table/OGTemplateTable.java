/*
 * Declares a six-column table keyed by a story string. It turns a response story into
 * ContentValues for one row, and reads the first row of a cursor back into the OGTemplate holder.
 * The applies_to_field list is stored as a single comma-joined string by ListToString, and
 * StringToList splits such a string back into a list, so the two helpers must keep the same
 * separator.
 */
package com.melbevo.garrolin.core.core.data.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.melbevo.garrolin.core.core.api.responses.OGTemplateResponse;
import com.melbevo.garrolin.core.core.data.ColumnHelper;
import com.melbevo.garrolin.core.core.data.GarrolinDBUtil;

import java.util.Arrays;
import java.util.List;

public class OGTemplateTable {

    /**
     * Resolves to "OGTemplateTable" through the class's simple name.
     */
    public static final String TBL_NAME = OGTemplateTable.class.getSimpleName();

    public static final ColumnHelper COL_STORY = ColumnHelper.createStringColumn("story");
    public static final ColumnHelper COL_APPLIES_TO_FIELD = ColumnHelper.createStringColumn("applies_to_field"); // string[]
    public static final ColumnHelper COL_OG_TITLE = ColumnHelper.createStringColumn("og_title");
    public static final ColumnHelper COL_OG_IMG = ColumnHelper.createBooleanColumn("og_img");
    public static final ColumnHelper COL_OG_DECRIPTION = ColumnHelper.createStringColumn("og_description");
    public static final ColumnHelper COL_OG_URL = ColumnHelper.createStringColumn("og_url");

    public static final ColumnHelper[] COLUMNS = {
            COL_STORY,
            COL_APPLIES_TO_FIELD,
            COL_OG_TITLE,
            COL_OG_IMG,
            COL_OG_DECRIPTION,
            COL_OG_URL,
    };

    /**
     * Builds one row: the story argument fills the story column and the other five values come
     * from mStory. The applies-to list is flattened by ListToString, so ["a","b"] is stored as
     * "a,b". A null mStory throws when its getters are called.
     */
    public static ContentValues getContentValues(String story, OGTemplateResponse.Story mStory) {
        final ContentValues cv = new ContentValues();
        cv.put(COL_STORY.getColumnName(), story);
        cv.put(COL_APPLIES_TO_FIELD.getColumnName(), ListToString(mStory.getAppliesToField()));
        cv.put(COL_OG_TITLE.getColumnName(), mStory.getOgTitle());
        cv.put(COL_OG_IMG.getColumnName(), mStory.getOgImg());
        cv.put(COL_OG_DECRIPTION.getColumnName(), mStory.getOgDescription());
        cv.put(COL_OG_URL.getColumnName(), mStory.getOgUrl());
        return cv;
    }

    /**
     * Row holder for this table. Every field starts as an empty string rather than null, and each
     * field name is spelled exactly as its column name.
     */
    public static class OGTemplate {

        private String story;
        private String applies_to_field;
        private String og_title;
        private String og_img;
        private String og_description;
        private String og_url;

        public OGTemplate() {
            this.story = "";
            this.applies_to_field = "";
            this.og_title = "";
            this.og_img = "";
            this.og_description = "";
            this.og_url = "";
        }

        public String getStory() {
            return story;
        }

        public void setStory(String story) {
            this.story = story;
        }

        public String getAppliesToField() {
            return applies_to_field;
        }

        public void setAppliesToField(String applies_to_field) {
            this.applies_to_field = applies_to_field;
        }

        public String getOgTitle() {
            return og_title;
        }

        public void setOgTitle(String og_title) {
            this.og_title = og_title;
        }

        public String getOgImg() {
            return og_img;
        }

        public void setOgImg(String og_img) {
            this.og_img = og_img;
        }

        public String getOgDescription() {
            return og_description;
        }

        public void setOgDescription(String og_description) {
            this.og_description = og_description;
        }

        public String getOgUrl() {
            return og_url;
        }

        public void setOgUrl(String og_url) {
            this.og_url = og_url;
        }

        /**
         * Returns null when the cursor has no rows. Otherwise it moves to the first row and hands
         * a fresh OGTemplate to GarrolinDBUtil.getObjectFromCursor, so any later rows are ignored.
         * The cursor stays open and positioned on the first row.
         */
        public static OGTemplate fromCursor(Cursor c) {
            if (c.getCount() < 1) {
                return null;
            } else if (c.moveToFirst()) {
                return GarrolinDBUtil.getObjectFromCursor(OGTemplate.class, c, new OGTemplate());
            }
            return null;
        }
    }

    /**
     * Splits on commas and drops the whitespace around each comma, so "a, b ,c" gives [a, b, c].
     * The result comes from Arrays.asList and is fixed-size, so add or remove throws. An empty
     * string yields a one-element list holding "", and null throws.
     */
    public static List<String> StringToList(String mString) {
        return Arrays.asList(mString.split("\\s*,\\s*"));
    }

    /**
     * Joins with a bare comma, the separator StringToList splits on; an empty list gives "".
     */
    public static String ListToString(List<String> mList) {
        return TextUtils.join(",", mList);
    }
}
