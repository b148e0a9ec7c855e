/*
 * Holds one opportunity's award, skin, counter, animation, lock, timing and display data as a
 * Parcelable value, and converts it between API DTOs, database rows and Parcels. The static DTO
 * factories and fromCursor fill the private OpportunityBuilder and call build, which copies every
 * builder field into a new instance; the Parcel constructor reads the same fields back in the
 * order writeToParcel wrote them. getContentValues goes the other way, keying each field by its
 * OpportunityTable column name for an insert or update. Only isEngaged can change after
 * construction, through setIsEngaged. getDashComparator orders opportunities with featured ones
 * first and then by ascending sort index.
 */
package com.melbevo.garrolin.core.core.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melbevo.garrolin.core.core.api.dto.BaseOppDTO;
import com.melbevo.garrolin.core.core.api.dto.OppDTO;
import com.melbevo.garrolin.core.core.api.dto.OpportunityDTO;
import com.melbevo.garrolin.core.core.data.GarrolinDBUtil;
import com.melbevo.garrolin.core.core.data.table.OpportunityTable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Model for an opportunity, built from an API DTO or from a database cursor.
 */
public class Opportunity implements Parcelable {
    /**
     * Each field has a matching builder field and setter, a slot in writeToParcel and in the
     * Parcel constructor, a column in getContentValues and a copy in the builder constructor, so a
     * new field has to be added in all of those places to survive every round trip.
     */
    private String AwardType;
    private String AwardValue;
    private String BundleID;
    private String Contest_Entry_Count;
    private String CounterActiveTextColor;
    private String CounterAlertText;
    private String CounterAlertTextColor;
    private String CounterBackgroundColor;
    private String CounterTextColor;
    private String DeliveryType;
    private String engagedUrl;
    private String ExchangeType;
    private String ExchangeValue;
    private boolean GenerateExperience;
    private String LockType;
    private String OnClickEvent;
    private String OnClickMessage;
    private String OppDescription;
    /**
     * Set by fromOpportunityDTO, fromOppDto and the legacy factory alike, always after the shared
     * base mapping has been applied.
     */
    private String OppID;
    private String OppThumbTemplate;
    private String PresentationView;
    private String SkinID;
    private String SkinLocation;
    private String SkinName;
    /**
     * Holds the large skin location when the source DTO has a non-empty one, otherwise the plain
     * one; isScratchCard reads this value.
     */
    private String SkinUrl;
    private int SkinVersion;
    /**
     * Secondary ordering key in getDashComparator, compared ascending once featured state ties.
     */
    private int SortIndex;
    /**
     * Stays null for opportunities built by fromOppDto, because that factory never sets it.
     */
    private String SysOppID;
    private boolean animate;
    private String animation_source;
    private String animation_orientation;
    private int animation_num_frames;
    private int animation_frame_rate;
    private int cards_to_unlock;
    private int days_to_unlock;
    private boolean CounterEnabled;
    private boolean isEnabled;
    /**
     * Primary ordering key in getDashComparator: featured entries sort ahead of non-featured ones.
     */
    private boolean isFeatured;
    private boolean isFulfilled;
    private boolean isLocked;
    /**
     * Every DTO factory sets this to false; it is the only field with a setter, so it is the one
     * value that can differ from what the source supplied.
     */
    private boolean isEngaged;
    private int FulfillmentStep;
    private String OppPreviewBlurb;
    private String OppRedeemBlurb;
    private String OppSubType;
    private String OppTitle;
    private String OppType;
    private boolean isMandatory;
    private boolean isDemo;
    private String BannerImageUrl;
    private String DefaultAmount;
    private long StartTime;
    private long EndTime;

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no special objects such as file descriptors, only
        // strings, ints and longs.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and type of every write here is the contract with the Parcel constructor;
        // moving, adding or removing one write without the same change there shifts every later
        // read onto the wrong slot.
        dest.writeString(this.AwardType);
        dest.writeString(this.AwardValue);
        dest.writeString(this.BundleID);
        dest.writeString(this.Contest_Entry_Count);
        dest.writeString(this.CounterActiveTextColor);
        dest.writeString(this.CounterAlertText);
        dest.writeString(this.CounterAlertTextColor);
        dest.writeString(this.CounterBackgroundColor);
        dest.writeString(this.CounterTextColor);
        dest.writeString(this.DeliveryType);
        dest.writeString(this.engagedUrl);
        dest.writeString(this.ExchangeType);
        dest.writeString(this.ExchangeValue);
        // Booleans travel as ints, 1 for true and 0 for false, because they are written with
        // writeInt; the reader turns them back by comparing with 1.
        dest.writeInt(this.GenerateExperience ? 1 : 0);
        dest.writeString(this.LockType);
        dest.writeString(this.OnClickEvent);
        dest.writeString(this.OnClickMessage);
        dest.writeString(this.OppDescription);
        dest.writeString(this.OppID);
        dest.writeString(this.OppThumbTemplate);
        dest.writeString(this.PresentationView);
        dest.writeString(this.SkinID);
        dest.writeString(this.SkinLocation);
        dest.writeString(this.SkinName);
        dest.writeString(this.SkinUrl);
        dest.writeInt(this.SkinVersion);
        dest.writeInt(this.SortIndex);
        dest.writeString(this.SysOppID);
        dest.writeInt(this.animate ? 1 : 0);
        dest.writeString(this.animation_source);
        dest.writeString(this.animation_orientation);
        dest.writeInt(this.animation_num_frames);
        dest.writeInt(this.animation_frame_rate);
        dest.writeInt(this.cards_to_unlock);
        dest.writeInt(this.days_to_unlock);
        dest.writeInt(this.CounterEnabled ? 1 : 0);
        dest.writeInt(this.isEnabled ? 1 : 0);
        dest.writeInt(this.isFeatured ? 1 : 0);
        dest.writeInt(this.isFulfilled ? 1 : 0);
        dest.writeInt(this.isLocked ? 1 : 0);
        dest.writeInt(this.isEngaged ? 1 : 0);
        dest.writeInt(this.FulfillmentStep);
        dest.writeString(this.OppPreviewBlurb);
        dest.writeString(this.OppRedeemBlurb);
        dest.writeString(this.OppSubType);
        dest.writeString(this.OppTitle);
        dest.writeString(this.OppType);
        dest.writeInt(this.isMandatory ? 1 : 0);
        dest.writeInt(this.isDemo ? 1 : 0);
        dest.writeString(this.BannerImageUrl);
        dest.writeString(this.DefaultAmount);
        // The two times are the only longs and are written last, so the reader must read them with
        // readLong in this same position.
        dest.writeLong(this.StartTime);
        dest.writeLong(this.EndTime);
    }

    public Opportunity(Parcel in) {
        // Reads the slots in exactly the order writeToParcel wrote them; a boolean slot is true
        // only when its int equals 1, so any other stored int reads back as false.
        this.AwardType = in.readString();
        this.AwardValue = in.readString();
        this.BundleID = in.readString();
        this.Contest_Entry_Count = in.readString();
        this.CounterActiveTextColor = in.readString();
        this.CounterAlertText = in.readString();
        this.CounterAlertTextColor = in.readString();
        this.CounterBackgroundColor = in.readString();
        this.CounterTextColor = in.readString();
        this.DeliveryType = in.readString();
        this.engagedUrl = in.readString();
        this.ExchangeType = in.readString();
        this.ExchangeValue = in.readString();
        this.GenerateExperience = in.readInt() == 1;
        this.LockType = in.readString();
        this.OnClickEvent = in.readString();
        this.OnClickMessage = in.readString();
        this.OppDescription = in.readString();
        this.OppID = in.readString();
        this.OppThumbTemplate = in.readString();
        this.PresentationView = in.readString();
        this.SkinID = in.readString();
        this.SkinLocation = in.readString();
        this.SkinName = in.readString();
        this.SkinUrl = in.readString();
        this.SkinVersion = in.readInt();
        this.SortIndex = in.readInt();
        this.SysOppID = in.readString();
        this.animate = in.readInt() == 1;
        this.animation_source = in.readString();
        this.animation_orientation = in.readString();
        this.animation_num_frames = in.readInt();
        this.animation_frame_rate = in.readInt();
        this.cards_to_unlock = in.readInt();
        this.days_to_unlock = in.readInt();
        this.CounterEnabled = in.readInt() == 1;
        this.isEnabled = in.readInt() == 1;
        this.isFeatured = in.readInt() == 1;
        this.isFulfilled = in.readInt() == 1;
        this.isLocked = in.readInt() == 1;
        this.isEngaged = in.readInt() == 1;
        this.FulfillmentStep = in.readInt();
        this.OppPreviewBlurb = in.readString();
        this.OppRedeemBlurb = in.readString();
        this.OppSubType = in.readString();
        this.OppTitle = in.readString();
        this.OppType = in.readString();
        this.isMandatory = in.readInt() == 1;
        this.isDemo = in.readInt() == 1;
        this.BannerImageUrl = in.readString();
        this.DefaultAmount = in.readString();
        this.StartTime = in.readLong();
        this.EndTime = in.readLong();
    }

    /**
     * Android finds this factory through the public static field named CREATOR when unparcelling;
     * createFromParcel hands the Parcel to the Parcel constructor, which consumes it from the
     * current read position.
     */
    public static final Creator<Opportunity> CREATOR = new Creator<Opportunity>() {
        @Override
        public Opportunity createFromParcel(Parcel source) {
            return new Opportunity(source);
        }

        @Override
        public Opportunity[] newArray(int size) {
            // The array comes back with every element null; the framework fills it.
            return new Opportunity[size];
        }
    };

    private Opportunity(final OpportunityBuilder builder) {
        // Copies every builder field one to one; being private, this constructor is reached only
        // through OpportunityBuilder.build, so the DTO factories and fromCursor are the only
        // builder-based ways in.
        this.AwardType = builder.AwardType;
        this.AwardValue = builder.AwardValue;
        this.BundleID = builder.BundleID;
        this.Contest_Entry_Count = builder.Contest_Entry_Count;
        this.CounterActiveTextColor = builder.CounterActiveTextColor;
        this.CounterAlertText = builder.CounterAlertText;
        this.CounterAlertTextColor = builder.CounterAlertTextColor;
        this.CounterBackgroundColor = builder.CounterBackgroundColor;
        this.CounterTextColor = builder.CounterTextColor;
        this.DeliveryType = builder.DeliveryType;
        this.engagedUrl = builder.engagedUrl;
        this.ExchangeType = builder.ExchangeType;
        this.ExchangeValue = builder.ExchangeValue;
        this.GenerateExperience = builder.GenerateExperience;
        this.LockType = builder.LockType;
        this.OnClickEvent = builder.OnClickEvent;
        this.OnClickMessage = builder.OnClickMessage;
        this.OppDescription = builder.OppDescription;
        this.OppID = builder.OppID;
        this.OppThumbTemplate = builder.OppThumbTemplate;
        this.PresentationView = builder.PresentationView;
        this.SkinID = builder.SkinID;
        this.SkinLocation = builder.SkinLocation;
        this.SkinName = builder.SkinName;
        this.SkinUrl = builder.SkinUrl;
        this.SkinVersion = builder.SkinVersion;
        this.SortIndex = builder.SortIndex;
        this.SysOppID = builder.SysOppID;
        this.animate = builder.animate;
        this.animation_source = builder.animation_source;
        this.animation_orientation = builder.animation_orientation;
        this.animation_num_frames = builder.animation_num_frames;
        this.animation_frame_rate = builder.animation_frame_rate;
        this.cards_to_unlock = builder.cards_to_unlock;
        this.days_to_unlock = builder.days_to_unlock;
        this.CounterEnabled = builder.CounterEnabled;
        this.isEnabled = builder.isEnabled;
        this.isFeatured = builder.isFeatured;
        this.isFulfilled = builder.isFulfilled;
        this.isLocked = builder.isLocked;
        this.isEngaged = builder.isEngaged;
        this.FulfillmentStep = builder.FulfillmentStep;
        this.OppPreviewBlurb = builder.OppPreviewBlurb;
        this.OppRedeemBlurb = builder.OppRedeemBlurb;
        this.OppSubType = builder.OppSubType;
        this.OppTitle = builder.OppTitle;
        this.OppType = builder.OppType;
        this.isMandatory = builder.isMandatory;
        this.isDemo = builder.isDemo;
        this.BannerImageUrl = builder.BannerImageUrl;
        this.DefaultAmount = builder.DefaultAmount;
        this.StartTime = builder.StartTime;
        this.EndTime = builder.EndTime;
    }

    /**
     * Get a ContentValues instance for this opportunity, to use for inserting/updating in the DB
     *
     * @return a ContentValues instance representing this Opportunity, with nulls put for null properties
     */
    public ContentValues getContentValues(String view) {
        // Each value is put under the column name taken from its OpportunityTable constant, and a
        // null string field is stored as a null column value. GenerateExperience, animate,
        // CounterEnabled, isMandatory and isDemo go in as Boolean objects, while the isEnabled,
        // isFeatured, isFulfilled, isLocked and isEngaged flags are turned into 1 or 0 ints first.
        ContentValues contentValues = new ContentValues();
        contentValues.put(OpportunityTable.COL_AWARD_TYPE.getColumnName(), this.AwardType);
        contentValues.put(OpportunityTable.COL_AWARD_VALUE.getColumnName(), this.AwardValue);
        contentValues.put(OpportunityTable.COL_BUNDLE_ID.getColumnName(), this.BundleID);
        contentValues.put(OpportunityTable.COL_CONTEST_ENTRY_COUNT.getColumnName(), this.Contest_Entry_Count);
        contentValues.put(OpportunityTable.COL_COUNTER_ACTIVE_TEXT_COLOR.getColumnName(), this.CounterActiveTextColor);
        contentValues.put(OpportunityTable.COL_COUNTER_ALERT_COLOR.getColumnName(), this.CounterAlertText);
        contentValues.put(OpportunityTable.COL_COUNTER_ALERT_TEXT_COLOR.getColumnName(), this.CounterAlertTextColor);
        contentValues.put(OpportunityTable.COL_COUNTER_BACKGROUND_COLOR.getColumnName(), this.CounterBackgroundColor);
        contentValues.put(OpportunityTable.COL_COUNTER_TEXT_COLOR.getColumnName(), this.CounterTextColor);
        contentValues.put(OpportunityTable.COL_DELIVERY_TYPE.getColumnName(), this.DeliveryType);
        contentValues.put(OpportunityTable.COL_ENGAGED_URL.getColumnName(), this.engagedUrl);
        contentValues.put(OpportunityTable.COL_EXCHANGE_TYPE.getColumnName(), this.ExchangeType);
        contentValues.put(OpportunityTable.COL_EXCHANGE_VALUE.getColumnName(), this.ExchangeValue);
        // Stored through the Boolean overload of put, unlike the isX flags further down that are
        // converted by hand.
        contentValues.put(OpportunityTable.COL_GENERATE_EXPERIENCE.getColumnName(), this.GenerateExperience);
        contentValues.put(OpportunityTable.COL_LOCK_TYPE.getColumnName(), this.LockType);
        contentValues.put(OpportunityTable.COL_ON_CLICK_EVENT.getColumnName(), this.OnClickEvent);
        contentValues.put(OpportunityTable.COL_ON_CLICK_MESSAGE.getColumnName(), this.OnClickMessage);
        contentValues.put(OpportunityTable.COL_OPP_DESCRIPTION.getColumnName(), this.OppDescription);
        // OppID goes in like every other value; this method does not check that it is present, so
        // an opportunity without an id still yields a full set of values.
        contentValues.put(OpportunityTable.COL_OPP_ID.getColumnName(), this.OppID);
        contentValues.put(OpportunityTable.COL_OPP_THUMB_TEMPLATE.getColumnName(), this.OppThumbTemplate);
        contentValues.put(OpportunityTable.COL_PRESENTATION_VIEW.getColumnName(), this.PresentationView);
        contentValues.put(OpportunityTable.COL_SKIN_ID.getColumnName(), this.SkinID);
        contentValues.put(OpportunityTable.COL_SKIN_LOCATION.getColumnName(), this.SkinLocation);
        contentValues.put(OpportunityTable.COL_SKIN_NAME.getColumnName(), this.SkinName);
        contentValues.put(OpportunityTable.COL_SKIN_URL.getColumnName(), this.SkinUrl);
        contentValues.put(OpportunityTable.COL_SKIN_VERSION.getColumnName(), this.SkinVersion);
        contentValues.put(OpportunityTable.COL_SORT_INDEX.getColumnName(), this.SortIndex);
        contentValues.put(OpportunityTable.COL_SYS_OPP_ID.getColumnName(), this.SysOppID);
        contentValues.put(OpportunityTable.COL_ANIMATE.getColumnName(), this.animate);
        contentValues.put(OpportunityTable.COL_ANIMATION_SOURCE.getColumnName(), this.animation_source);
        contentValues.put(OpportunityTable.COL_ANIMATION_ORIENTATION.getColumnName(), this.animation_orientation);
        contentValues.put(OpportunityTable.COL_ANIMATION_NUM_FRAMES.getColumnName(), this.animation_num_frames);
        contentValues.put(OpportunityTable.COL_ANIMATION_FRAME_RATE.getColumnName(), this.animation_frame_rate);
        contentValues.put(OpportunityTable.COL_CARDS_TO_UNLOCK.getColumnName(), this.cards_to_unlock);
        contentValues.put(OpportunityTable.COL_DAYS_TO_UNLOCK.getColumnName(), this.days_to_unlock);
        contentValues.put(OpportunityTable.COL_COUNTER_ENABLED.getColumnName(), this.CounterEnabled);
        // Each of these five flags is converted explicitly with the same 1/0 encoding
        // writeToParcel uses for its booleans.
        contentValues.put(OpportunityTable.COL_IS_ENABLED.getColumnName(), this.isEnabled ? 1 : 0);
        contentValues.put(OpportunityTable.COL_IS_FEATURED.getColumnName(), this.isFeatured ? 1 : 0);
        contentValues.put(OpportunityTable.COL_IS_FULFILLED.getColumnName(), this.isFulfilled ? 1 : 0);
        contentValues.put(OpportunityTable.COL_IS_LOCKED.getColumnName(), this.isLocked ? 1 : 0);
        contentValues.put(OpportunityTable.COL_IS_ENGAGED.getColumnName(), this.isEngaged ? 1 : 0);
        contentValues.put(OpportunityTable.COL_FULFILLMENT_STEP.getColumnName(), this.FulfillmentStep);
        contentValues.put(OpportunityTable.COL_OPP_PREVIEW_BLURB.getColumnName(), this.OppPreviewBlurb);
        contentValues.put(OpportunityTable.COL_OPP_REDEEM_BLURB.getColumnName(), this.OppRedeemBlurb);
        contentValues.put(OpportunityTable.COL_OPP_SUB_TYPE.getColumnName(), this.OppSubType);
        contentValues.put(OpportunityTable.COL_OPP_TITLE.getColumnName(), this.OppTitle);
        contentValues.put(OpportunityTable.COL_OPP_TYPE.getColumnName(), this.OppType);
        contentValues.put(OpportunityTable.COL_IS_MANDATORY.getColumnName(), this.isMandatory);
        contentValues.put(OpportunityTable.COL_IS_DEMO.getColumnName(), this.isDemo);
        contentValues.put(OpportunityTable.COL_BANNER_IMAGE_URL.getColumnName(), this.BannerImageUrl);
        contentValues.put(OpportunityTable.COL_DEFAULT_AMOUNT.getColumnName(), this.DefaultAmount);
        // Start and end times go in as longs with no conversion of units.
        contentValues.put(OpportunityTable.COL_START_TIME.getColumnName(), this.StartTime);
        contentValues.put(OpportunityTable.COL_END_TIME.getColumnName(), this.EndTime);

        // A fresh ContentValues is returned on each call, so changes a caller makes to it do not
        // reach this opportunity.
        return contentValues;
    }

    /**
     * Provides a fluent API way to construct an Opportunity instance.
     */
    private static class OpportunityBuilder {
        /**
         * Unset builder fields keep Java defaults, null for strings, 0 for numbers and false for
         * booleans, and those defaults pass straight into the built Opportunity; the explicit
         * false initialisers below match what Java would give anyway.
         */
        private String AwardType;
        private String AwardValue;
        private String BundleID;
        private String Contest_Entry_Count;
        private String CounterActiveTextColor;
        private String CounterAlertText;
        private String CounterAlertTextColor;
        private String CounterBackgroundColor;
        private String CounterTextColor;
        private String DeliveryType;
        private String engagedUrl;
        private String ExchangeType;
        private String ExchangeValue;
        private boolean GenerateExperience = false;
        private String LockType;
        private String OnClickEvent;
        private String OnClickMessage;
        private String OppDescription;
        private String OppID;
        private String OppThumbTemplate;
        private String PresentationView;
        private String SkinID;
        private String SkinLocation;
        private String SkinName;
        private String SkinUrl;
        private int SkinVersion;
        private int SortIndex;
        private String SysOppID;
        private boolean animate;
        private String animation_source;
        private String animation_orientation;
        private int animation_num_frames;
        private int animation_frame_rate;
        private int cards_to_unlock;
        private int days_to_unlock;
        private boolean CounterEnabled = false;
        private boolean isEnabled = false;
        private boolean isFeatured = false;
        private boolean isFulfilled = false;
        private boolean isLocked = false;
        private boolean isEngaged = false;
        private int FulfillmentStep;
        private String OppPreviewBlurb;
        private String OppRedeemBlurb;
        private String OppSubType;
        private String OppTitle;
        private String OppType;
        private boolean isMandatory;
        private boolean isDemo;
        private String BannerImageUrl;
        private String DefaultAmount;
        private long StartTime;
        private long EndTime;

        /**
         * Each setter stores its value and hands back the same builder, and a later call for a
         * field overwrites an earlier one; fromOpportunityDTO and fromOppDto rely on this to add
         * their ids after fromBaseOppDTO has filled the rest.
         */
        public OpportunityBuilder AwardType(final String value) {
            AwardType = value;
            //Return this for fluent API interface
            return this;
        }

        public OpportunityBuilder AwardValue(final String value) {
            AwardValue = value;
            return this;
        }

        public OpportunityBuilder BundleID(final String value) {
            BundleID = value;
            return this;
        }

        public OpportunityBuilder Contest_Entry_Count(final String value) {
            Contest_Entry_Count = value;
            return this;
        }

        public OpportunityBuilder CounterActiveTextColor(final String value) {
            CounterActiveTextColor = value;
            return this;
        }

        public OpportunityBuilder CounterAlertText(final String value) {
            CounterAlertText = value;
            return this;
        }

        public OpportunityBuilder CounterAlertTextColor(final String value) {
            CounterAlertTextColor = value;
            return this;
        }

        public OpportunityBuilder CounterBackgroundColor(final String value) {
            CounterBackgroundColor = value;
            return this;
        }

        public OpportunityBuilder CounterTextColor(final String value) {
            CounterTextColor = value;
            return this;
        }

        public OpportunityBuilder DeliveryType(final String value) {
            DeliveryType = value;
            return this;
        }

        /**
         * The setter name starts with a capital letter while the field it sets does not.
         */
        public OpportunityBuilder EngagedUrl(final String value) {
            engagedUrl = value;
            return this;
        }

        public OpportunityBuilder ExchangeType(final String value) {
            ExchangeType = value;
            return this;
        }

        public OpportunityBuilder ExchangeValue(final String value) {
            ExchangeValue = value;
            return this;
        }

        public OpportunityBuilder GenerateExperience(final boolean value) {
            GenerateExperience = value;
            return this;
        }

        public OpportunityBuilder LockType(final String value) {
            LockType = value;
            return this;
        }

        public OpportunityBuilder OnClickEvent(final String value) {
            OnClickEvent = value;
            return this;
        }

        public OpportunityBuilder OnClickMessage(final String value) {
            OnClickMessage = value;
            return this;
        }

        public OpportunityBuilder OppDescription(final String value) {
            OppDescription = value;
            return this;
        }

        public OpportunityBuilder OppID(final String value) {
            OppID = value;
            return this;
        }

        public OpportunityBuilder OppThumbTemplate(final String value) {
            OppThumbTemplate = value;
            return this;
        }

        public OpportunityBuilder PresentationView(final String value) {
            PresentationView = value;
            return this;
        }

        public OpportunityBuilder SkinID(final String value) {
            SkinID = value;
            return this;
        }

        public OpportunityBuilder SkinLocation(final String value) {
            SkinLocation = value;
            return this;
        }

        public OpportunityBuilder SkinName(final String value) {
            SkinName = value;
            return this;
        }

        public OpportunityBuilder SkinUrl(final String value) {
            SkinUrl = value;
            return this;
        }

        public OpportunityBuilder SkinVersion(final int value) {
            SkinVersion = value;
            return this;
        }

        public OpportunityBuilder SortIndex(final int value) {
            SortIndex = value;
            return this;
        }

        public OpportunityBuilder SysOppID(final String value) {
            SysOppID = value;
            return this;
        }

        public OpportunityBuilder animate(final boolean value) {
            animate = value;
            return this;
        }

        public OpportunityBuilder animation_source(final String value) {
            animation_source = value;
            return this;
        }

        public OpportunityBuilder animation_orientation(final String value) {
            animation_orientation = value;
            return this;
        }

        public OpportunityBuilder animation_num_frames(final int value) {
            animation_num_frames = value;
            return this;
        }

        public OpportunityBuilder animation_frame_rate(final int value) {
            animation_frame_rate = value;
            return this;
        }

        public OpportunityBuilder cards_to_unlock(final int value) {
            cards_to_unlock = value;
            return this;
        }

        public OpportunityBuilder days_to_unlock(final int value) {
            days_to_unlock = value;
            return this;
        }

        public OpportunityBuilder CounterEnabled(final boolean value) {
            CounterEnabled = value;
            return this;
        }

        public OpportunityBuilder isEnabled(final boolean value) {
            isEnabled = value;
            return this;
        }

        public OpportunityBuilder isFeatured(final boolean value) {
            isFeatured = value;
            return this;
        }

        public OpportunityBuilder isFulfilled(final boolean value) {
            isFulfilled = value;
            return this;
        }

        public OpportunityBuilder isLocked(final boolean value) {
            isLocked = value;
            return this;
        }

        public OpportunityBuilder isEngaged(final boolean value) {
            isEngaged = value;
            return this;
        }

        public OpportunityBuilder FulfillmentStep(final int value) {
            FulfillmentStep = value;
            return this;
        }

        public OpportunityBuilder OppRedeemBlurb(final String value) {
            OppRedeemBlurb = value;
            return this;
        }

        public OpportunityBuilder OppPreviewBlurb(final String value) {
            OppPreviewBlurb = value;
            return this;
        }

        public OpportunityBuilder OppSubType(final String value) {
            OppSubType = value;
            return this;
        }

        public OpportunityBuilder OppTitle(final String value) {
            OppTitle = value;
            return this;
        }

        public OpportunityBuilder OppType(final String value) {
            OppType = value;
            return this;
        }

        public OpportunityBuilder isMandatory(final boolean value) {
            isMandatory = value;
            return this;
        }

        public OpportunityBuilder isDemo(final boolean value) {
            isDemo = value;
            return this;
        }

        public OpportunityBuilder BannerImageUrl(final String value) {
            BannerImageUrl = value;
            return this;
        }

        public OpportunityBuilder DefaultAmount(final String value) {
            DefaultAmount = value;
            return this;
        }

        public OpportunityBuilder StartTime(final long value) {
            StartTime = value;
            return this;
        }

        public OpportunityBuilder EndTime(final long value) {
            EndTime = value;
            return this;
        }

        /**
         * Each call creates a new Opportunity from the builder's current values, so the same
         * builder can be built again and yields an equal but separate instance.
         */
        public Opportunity build() {
            return new Opportunity(this);
        }
    }

    public static Opportunity fromOpportunityDTO(final OpportunityDTO opportunityDTO) {
        // Applies the shared base mapping and then sets both the opp id and the system opp id from
        // this DTO type.
        return fromBaseOppDTO(opportunityDTO)
                .OppID(opportunityDTO.oppID)
                .SysOppID(opportunityDTO.sysOppID)
                .build();
    }

    /**
     * A step reply's opportunity: the same mapping; it carries an opp id but no system opp id.
     */
    public static Opportunity fromOppDto(final OppDTO oppDTO) {
        // The resulting opportunity keeps SysOppID at its null default, so getSysOppId returns
        // null for it.
        return fromBaseOppDTO(oppDTO)
                .OppID(oppDTO.oppID)
                .build();
    }

    /**
     * The legacy profile_opportunities reply's opportunity (the old data layer). That reply has
     * no animation, counter or lock data, so those keep their defaults.
     */
    public static Opportunity fromOpportunityDto(final com.melbevo.garrolin.core.core.dto.Opportunity dto) {
        // Besides the data the comment above names, this reply also leaves BundleID, EngagedUrl,
        // SkinUrl, OnClickEvent, OppSubType, OppType, BannerImageUrl and DefaultAmount null, and
        // StartTime and EndTime 0. The skin id is turned into text with String.valueOf, and the
        // skin location follows the same large-first rule as fromBaseOppDTO.
        return new OpportunityBuilder()
                .AwardType(dto.getAwardType())
                .AwardValue(dto.getAwardValue())
                .Contest_Entry_Count(dto.getContestEntryCount())
                .DeliveryType(dto.getDeliveryType())
                .ExchangeType(dto.getExchangeType())
                .ExchangeValue(dto.getExchangeValue())
                .OnClickMessage(dto.getOnClickMessage())
                .OppDescription(dto.getOppDescription())
                .OppID(dto.getOppId())
                .OppThumbTemplate(dto.getOppThumbTemplate())
                .PresentationView(dto.getPresentationView())
                .SkinID(String.valueOf(dto.getSkinId()))
                .SkinLocation(TextUtils.isEmpty(dto.getSkinLocationLarge()) ? dto.getSkinLocation() : dto.getSkinLocationLarge())
                .SkinName(dto.getSkinName())
                .SkinVersion(dto.getSkinVersion())
                .SortIndex(dto.getSortIndex())
                .SysOppID(dto.getSysOppId())
                .isEnabled(dto.isEnabled())
                .isFeatured(dto.isFeatured())
                .isFulfilled(dto.isFulfilled())
                .isEngaged(false)
                .FulfillmentStep(dto.getFulfillmentStep())
                .OppPreviewBlurb(dto.getOppPreviewBlurb())
                .OppRedeemBlurb(dto.getOppRedeemBlurb())
                .OppTitle(dto.getOppTitle())
                .build();
    }

    /**
     * Returns the builder rather than a built Opportunity so that each public factory can add the
     * id fields its DTO type carries before calling build.
     */
    private static OpportunityBuilder fromBaseOppDTO(final BaseOppDTO opportunityDTO) {

        // If skinLocationLarge is null or empty, TextUtils.isEmpty sends the plain skinLocation
        // through; otherwise the large one wins even when the plain one is also set. skinVersion
        // is passed through Integer.valueOf when present and becomes 0 when null. A null animation
        // gives an empty source and orientation and 0 frames and frame rate, so a DTO with animate
        // true but no animation object still builds. onClickEvent is kept as its original JSON
        // string, or null when absent, and isEngaged always starts false.
        return new OpportunityBuilder()
                .AwardType(opportunityDTO.awardType)
                .AwardValue(opportunityDTO.awardValue)
                .BundleID(opportunityDTO.bundleID)
                .Contest_Entry_Count(opportunityDTO.contestEntryCount)
                .CounterActiveTextColor(opportunityDTO.CounterActiveTextColor)
                .CounterAlertText(opportunityDTO.CounterAlertText)
                .CounterAlertTextColor(opportunityDTO.CounterAlertTextColor)
                .CounterBackgroundColor(opportunityDTO.CounterBackgroundColor)
                .CounterTextColor(opportunityDTO.CounterTextColor)
                .DeliveryType(opportunityDTO.deliveryType)
                .EngagedUrl(opportunityDTO.engagedUrl)
                .ExchangeType(opportunityDTO.exchangeType)
                .ExchangeValue(opportunityDTO.exchangeValue)
                .GenerateExperience(opportunityDTO.generateExperience)
                .LockType(opportunityDTO.lockType)
                .OnClickEvent(opportunityDTO.onClickEvent != null ? opportunityDTO.onClickEvent.originalJsonString : null)
                .OnClickMessage(opportunityDTO.onClickMessage)
                .OppDescription(opportunityDTO.oppDescription)
                .OppThumbTemplate(opportunityDTO.oppThumbTemplate)
                .PresentationView(opportunityDTO.presentationView)
                .SkinID(opportunityDTO.skinID)
                .SkinLocation(TextUtils.isEmpty(opportunityDTO.skinLocationLarge) ? opportunityDTO.skinLocation : opportunityDTO.skinLocationLarge)
                .SkinName(opportunityDTO.skinName)
                .SkinUrl(opportunityDTO.skinUrl)
                .SkinVersion(opportunityDTO.skinVersion != null ? Integer.valueOf(opportunityDTO.skinVersion) : 0)
                .SortIndex(opportunityDTO.sortIndex)
                .animate(opportunityDTO.animate)
                .animation_source(opportunityDTO.animation != null ? opportunityDTO.animation.source : "")
                .animation_orientation(opportunityDTO.animation != null ? opportunityDTO.animation.orientation : "")
                .animation_num_frames(opportunityDTO.animation != null ? Integer.valueOf(opportunityDTO.animation.numFrames) : 0)
                .animation_frame_rate(opportunityDTO.animation != null ? Integer.valueOf(opportunityDTO.animation.frameRate) : 0)
                .cards_to_unlock(opportunityDTO.cardsToUnlock)
                .days_to_unlock(opportunityDTO.daysToUnlock)
                .CounterEnabled(opportunityDTO.CounterEnabled)
                .isEnabled(opportunityDTO.isEnabled)
                .isFeatured(opportunityDTO.isFeatured)
                .isFulfilled(opportunityDTO.isFulfilled)
                .isLocked(opportunityDTO.isLocked)
                .isEngaged(false)
                .FulfillmentStep(opportunityDTO.fulfillmentStep)
                .OppPreviewBlurb(opportunityDTO.oppPreviewBlurb)
                .OppRedeemBlurb(opportunityDTO.oppRedeemBlurb)
                .OppSubType(opportunityDTO.oppSubType)
                .OppTitle(opportunityDTO.oppTitle)
                .OppType(opportunityDTO.oppType)
                .isMandatory(opportunityDTO.isMandatory)
                .isDemo(opportunityDTO.isDemo)
                .BannerImageUrl(opportunityDTO.bannerImageUrl)
                .DefaultAmount(opportunityDTO.defaultAmount)
                .StartTime(opportunityDTO.startTime)
                .EndTime(opportunityDTO.endTime);
    }

    /**
     * Process an Opportunity cursor into a list of Opportunities
     *
     * @param cursor the Opportunity query's returned cursor, with the same columns as the OpportunityTable
     * @return a list of Opportunity instances, one for each row in the original cursor, or null if the cursor was empty
     */
    public static List<Opportunity> fromCursor(Cursor cursor) {
        // Stays null unless the cursor has at least one row, so callers must check for null rather
        // than for an empty list.
        List<Opportunity> opportunities = null;

        // The loop below uses moveToNext, so the cursor has to sit before its first row on entry;
        // if a caller has already moved it, the rows up to that position are skipped.
        if (cursor.getCount() >= 1) {
            // Sized from the row count; with three rows it is sized for three and ends holding
            // three opportunities.
            opportunities = new ArrayList<>(cursor.getCount());

            //For each row in the cursor, get an opportunity object
            while (cursor.moveToNext()) {
                // A fresh builder is passed for every row, so values from one row cannot carry
                // over into the next; getObjectFromCursor gets the builder class and the cursor on
                // its current row, and its result is built straight away.
                Opportunity opportunity = GarrolinDBUtil.getObjectFromCursor(OpportunityBuilder.class, cursor, new OpportunityBuilder()).build();
                opportunities.add(opportunity);
            }
        }

        // The cursor is left after its last row and is not closed here, so closing it stays with
        // the caller.
        return opportunities;
    }

    public String getAwardType() {
        return AwardType;
    }

    public String getAwardValue() {
        return AwardValue;
    }

    public String getBundleID() {
        return BundleID;
    }

    public String getContestEntryCount() {
        return Contest_Entry_Count;
    }

    public String getCounterActiveTextColor() {
        return CounterActiveTextColor;
    }

    public String getCounterAlertText() {
        return CounterAlertText;
    }

    public String getCounterAlertTextColor() {
        return CounterAlertTextColor;
    }

    public String getCounterBackgroundColor() {
        return CounterBackgroundColor;
    }

    public String getCounterTextColor() {
        return CounterTextColor;
    }

    public String getDeliveryType() {
        return DeliveryType;
    }

    public String getEngagedUrl() {
        return engagedUrl;
    }

    public String getExchangeType() {
        return ExchangeType;
    }

    public String getExchangeValue() {
        return ExchangeValue;
    }

    public boolean getGenerateExperience() {
        return GenerateExperience;
    }

    public String getLockType() {
        return LockType;
    }

    public String getOnClickEvent() {
        return OnClickEvent;
    }

    public String getOnClickMessage() {
        return OnClickMessage;
    }

    public String getOppDescription() {
        return OppDescription;
    }

    /**
     * Returns the opportunity id field under a getter whose name uses a lower-case d.
     */
    public String getOppId() {
        return OppID;
    }

    public String getOppThumbTemplate() {
        return OppThumbTemplate;
    }

    public String getPresentationView() {
        return PresentationView;
    }

    public String getSkinID() {
        return SkinID;
    }

    /**
     * Holds whichever location the factory chose, large first; it can be null when neither source
     * location was set.
     */
    public String getSkinLocation() {
        return SkinLocation;
    }

    public String getSkinName() {
        return SkinName;
    }

    public String getSkinUrl() {
        return SkinUrl;
    }

    public int getSkinVersion() {
        return SkinVersion;
    }

    public int getSortIndex() {
        return SortIndex;
    }

    public String getSysOppId() {
        return SysOppID;
    }

    public boolean getAnimate() {
        return animate;
    }

    public String getAnimationSource() {
        return animation_source;
    }

    public String getAnimationOrientation() {
        return animation_orientation;
    }

    public int getAnimationNumFrames() {
        return animation_num_frames;
    }

    public int getAnimationFrameRate() {
        return animation_frame_rate;
    }

    public int getCardsToUnlock() {
        return cards_to_unlock;
    }

    public int getDaysToUnlock() {
        return days_to_unlock;
    }

    public boolean isCounterEnabled() {
        return CounterEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isFulfilled() {
        return isFulfilled;
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * isEngaged is the only field whose getter is named with a get prefix while it keeps its
     * is-prefixed field name.
     */
    public boolean getIsEngaged() {
        return isEngaged;
    }

    /**
     * Changes only this instance; getContentValues and writeToParcel pick the new value up when
     * they are called afterwards.
     */
    public void setIsEngaged(boolean isEngaged) {
        this.isEngaged = isEngaged;
    }

    public int getFullfillmentStep() {
        return FulfillmentStep;
    }

    public String getOppPreviewBlurb() {
        return OppPreviewBlurb;
    }

    public String getOppRedeemBlurb() {
        return OppRedeemBlurb;
    }

    public String getOppSubType() {
        return OppSubType;
    }

    public String getOppTitle() {
        return OppTitle;
    }

    public String getOppType() {
        return OppType;
    }

    /* ----- Helper Methods ------------------------------------------------------------------- */

    public boolean isScratchCard() {
        // A case-sensitive substring test anywhere in the location text, so a location that
        // contains "Cards" with a capital C does not match. contains is called on the value
        // directly, so callers need an opportunity whose skin location is non-null.
        return getSkinLocation().contains("cards");
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public boolean isDemo() {
        return isDemo;
    }

    public String getBannerImageUrl() {
        return BannerImageUrl;
    }

    public String getDefaultAmount() {
        return DefaultAmount;
    }

    /**
     * Returned exactly as the source supplied it; opportunities from the legacy factory report 0.
     */
    public long getStartTime() {
        return StartTime;
    }

    public long getEndTime() {
        return EndTime;
    }

    /**
     * Get a Comparator implementation that knows how to order Opportunity instances (rules encoded in the compare() method)
     *
     * @return a new dash Comparator instance
     */
    public static Comparator<Opportunity> getDashComparator() {
        // A new stateless comparator is created on each call, so one instance can be shared across
        // sorts.
        return new Comparator<Opportunity>() {
            @Override
            public int compare(final Opportunity lhs, final Opportunity rhs) {
                // Zero means this step found no difference, which leaves the decision to the sort
                // index below.
                int priority = 0;
                // The double negation reads as "at least one side is featured"; when neither is,
                // the featured comparison is skipped and priority stays 0.
                if (!(!lhs.isFeatured && !rhs.isFeatured)) {
                    // Featured entries come first, then entries are ordered by ascending sort index
                    priority = (-Boolean.valueOf(lhs.isFeatured).compareTo(Boolean.valueOf(rhs.isFeatured)));
                }

                // Compares sort indexes with compareTo instead of subtracting, so extreme values
                // cannot overflow; indexes 3 and 7 give a negative result and 3 sorts first. Equal
                // featured state and equal index return 0, leaving their relative order to the
                // sorting routine.
                return priority != 0 ? priority : Integer.valueOf(lhs.SortIndex).compareTo(Integer.valueOf(rhs.SortIndex));
            }
        };
    }

}
