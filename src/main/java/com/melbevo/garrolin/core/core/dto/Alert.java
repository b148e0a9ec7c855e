/*
 * Holds one alert as public fields that Gson fills from JSON keys named in the SerializedName
 * annotations, which match the AlertsTable column names. toContentValues turns the object into a
 * database row keyed by AlertsTable's column names, and toJsonObject turns it back into JSON with
 * the same keys. toString prints that JSON. Each field is therefore named in three places: the
 * annotation, the AlertsTable constant and the toJsonObject key, and all three have to change
 * together.
 */
package com.melbevo.garrolin.core.core.dto;

import android.content.ContentValues;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.data.table.AlertsTable;

public class Alert {

    /**
     * Text fields stay null when the JSON lacks their key, and that null is carried on into the
     * row and the JSON output.
     */
    @SerializedName("Alert_ID")
    @Expose
    public String Alert_ID;
    @SerializedName("Icon_ID")
    @Expose
    public String Icon_ID;
    @SerializedName("Icon_Location")
    @Expose
    public String Icon_Location;
    @SerializedName("Alert_Category")
    @Expose
    public String Alert_Category;
    @SerializedName("Alert_Title")
    @Expose
    public String Alert_Title;
    @SerializedName("Alert_OppID")
    @Expose
    public String Alert_OppID;
    @SerializedName("Alert_CampaignID")
    @Expose
    public String Alert_CampaignID;
    @SerializedName("Alert_Blurb")
    @Expose
    public String Alert_Blurb;
    @SerializedName("Alert_Action")
    @Expose
    public String Alert_Action;
    @SerializedName("Alert_Date")
    @Expose
    public String Alert_Date;
    @SerializedName("Alert_StartTime")
    @Expose
    public String Alert_StartTime;
    @SerializedName("Alert_EndTime")
    @Expose
    public String Alert_EndTime;
    @SerializedName("OppUniqueID")
    @Expose
    public String OppUniqueID;
    /**
     * The flags are primitives, so a key missing from the JSON leaves them false and never null.
     */
    @SerializedName("isEnabled")
    @Expose
    public boolean isEnabled;
    @SerializedName("isFeatured")
    @Expose
    public boolean isFeatured;
    @SerializedName("isFulfilled")
    @Expose
    public boolean isFulfilled;
    @SerializedName("isLocked")
    @Expose
    public boolean isLocked;
    @SerializedName("isClicked")
    @Expose
    public boolean isClicked;

    /**
     * Getters exist for only part of the fields; the rest are read straight from the public
     * fields.
     */
    public String getId() {
        return Alert_ID;
    }

    public String getTitle() {
        return Alert_Title;
    }

    public String getBlurb() {
        return Alert_Blurb;
    }

    public String getIconLocation() {
        return Icon_Location;
    }

    public String getAction() {
        return Alert_Action;
    }

    public String getOppUniqueId() {
        return OppUniqueID;
    }

    /**
     * Builds a fresh row with one entry per AlertsTable column, eighteen puts in all, and a null
     * text field becomes a null column value.
     */
    public ContentValues toContentValues(){
        ContentValues cv = new ContentValues();
        cv.put(AlertsTable.COL_ALERT_ID.getColumnName(), Alert_ID);
        cv.put(AlertsTable.COL_ICON_ID.getColumnName(), Icon_ID);
        cv.put(AlertsTable.COL_ICON_LOCATION.getColumnName(), Icon_Location);
        cv.put(AlertsTable.COL_ALERT_CATEGORY.getColumnName(), Alert_Category);
        cv.put(AlertsTable.COL_ALERT_TITLE.getColumnName(), Alert_Title);
        cv.put(AlertsTable.COL_ALERT_OPP_ID.getColumnName(), Alert_OppID);
        cv.put(AlertsTable.COL_ALERT_CAMPAIGN_ID.getColumnName(), Alert_CampaignID);
        cv.put(AlertsTable.COL_ALERT_BLURB.getColumnName(), Alert_Blurb);
        cv.put(AlertsTable.COL_ALERT_ACTION.getColumnName(), Alert_Action);
        cv.put(AlertsTable.COL_ALERT_DATE.getColumnName(), Alert_Date);
        cv.put(AlertsTable.COL_ALERT_START_TIME.getColumnName(), Alert_StartTime);
        cv.put(AlertsTable.COL_ALERT_END_TIME.getColumnName(), Alert_EndTime);
        cv.put(AlertsTable.COL_OPP_UNIQUE_ID.getColumnName(), OppUniqueID);
        // The primitive flags are boxed into Boolean entries here.
        cv.put(AlertsTable.COL_IS_ENABLED.getColumnName(), isEnabled);
        cv.put(AlertsTable.COL_IS_FEATURED.getColumnName(), isFeatured);
        cv.put(AlertsTable.COL_IS_FULFILLED.getColumnName(), isFulfilled);
        cv.put(AlertsTable.COL_IS_LOCKED.getColumnName(), isLocked);
        cv.put(AlertsTable.COL_IS_CLICKED.getColumnName(), isClicked);
        return cv;
    }

    /**
     * Uses the same keys as the SerializedName annotations, so parsing this output fills an Alert
     * with the same values; a null text field is written as JSON null rather than left out.
     */
    public JsonObject toJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Alert_ID", Alert_ID);
        jsonObject.addProperty("Icon_ID", Icon_ID);
        jsonObject.addProperty("Icon_Location", Icon_Location);
        jsonObject.addProperty("Alert_Category", Alert_Category);
        jsonObject.addProperty("Alert_Title", Alert_Title);
        jsonObject.addProperty("Alert_OppID", Alert_OppID);
        jsonObject.addProperty("Alert_CampaignID", Alert_CampaignID);
        jsonObject.addProperty("Alert_Blurb", Alert_Blurb);
        jsonObject.addProperty("Alert_Action", Alert_Action);
        jsonObject.addProperty("Alert_Date", Alert_Date);
        jsonObject.addProperty("Alert_StartTime", Alert_StartTime);
        jsonObject.addProperty("Alert_EndTime", Alert_EndTime);
        jsonObject.addProperty("OppUniqueID", OppUniqueID);
        jsonObject.addProperty("isEnabled", isEnabled);
        jsonObject.addProperty("isFeatured", isFeatured);
        jsonObject.addProperty("isFulfilled", isFulfilled);
        jsonObject.addProperty("isLocked", isLocked);
        jsonObject.addProperty("isClicked", isClicked);
        return jsonObject;
    }

    /**
     * Builds a new JsonObject on every call, so the printed text always reflects the fields'
     * values at that moment.
     */
    @Override
    public String toString() {
        return toJsonObject().toString();
    }
}
