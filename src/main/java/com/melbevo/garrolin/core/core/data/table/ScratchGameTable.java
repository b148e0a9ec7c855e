/*
 * Declares the layout of the scratch game table as static constants: a table name, one
 * ColumnHelper per column, and a COLUMNS array that gathers all 56 columns. Each column is built
 * through one of three ColumnHelper factories: boolean, integer or string. Nothing here runs
 * logic. Other code reads these fields, so the strings passed in are the names the columns go by,
 * and the array is the one place that lists them all together.
 */
package com.melbevo.garrolin.core.core.data.table;

import com.melbevo.garrolin.core.core.data.ColumnHelper;

/**
 * Holds only public static final fields, with no instance state or methods.
 */
public class ScratchGameTable {
    /**
     * Table name, spelled exactly as the class name.
     */
    public static final String TBL_NAME = "ScratchGameTable";
    /**
     * Boolean columns, made through createBooleanColumn. Each argument is the column's name, and
     * the names mix snake_case, camelCase and PascalCase (already_played, isEnabled,
     * CounterEnabled), so each must be matched exactly as written.
     */
    public static final ColumnHelper COL_ALREADY_PLAYED = ColumnHelper.createBooleanColumn("already_played");
    public static final ColumnHelper COL_ANIMATE = ColumnHelper.createBooleanColumn("animate");
    public static final ColumnHelper COL_COUNTER_ENABLED = ColumnHelper.createBooleanColumn("CounterEnabled");
    public static final ColumnHelper COL_GENERATE_EXPERIENCE = ColumnHelper.createBooleanColumn("GenerateExperience");
    public static final ColumnHelper COL_IS_ENABLED = ColumnHelper.createBooleanColumn("isEnabled");
    public static final ColumnHelper COL_IS_ENGAGED = ColumnHelper.createBooleanColumn("isEngaged");
    public static final ColumnHelper COL_IS_FEATURED = ColumnHelper.createBooleanColumn("isFeatured");
    public static final ColumnHelper COL_IS_FULFILLED = ColumnHelper.createBooleanColumn("isFulfilled");
    public static final ColumnHelper COL_IS_LOCKED = ColumnHelper.createBooleanColumn("isLocked");

    /**
     * Integer columns, made through createIntegerColumn. All ten sit between the boolean and
     * string groups, both here and in COLUMNS.
     */
    public static final ColumnHelper COL_ANIMATION_FRAME_RATE = ColumnHelper.createIntegerColumn("animation_frame_rate");
    public static final ColumnHelper COL_ANIMATION_NUM_FRAMES = ColumnHelper.createIntegerColumn("animation_num_frames");
    public static final ColumnHelper COL_AWARD_VALUE = ColumnHelper.createIntegerColumn("AwardValue");
    public static final ColumnHelper COL_CARDS_TO_UNLOCK = ColumnHelper.createIntegerColumn("cards_to_unlock");
    public static final ColumnHelper COL_DAYS_TO_UNLOCK = ColumnHelper.createIntegerColumn("days_to_unlock");
    public static final ColumnHelper COL_END_TIME = ColumnHelper.createIntegerColumn("EndTime");
    public static final ColumnHelper COL_FULFILLMENT_STEP = ColumnHelper.createIntegerColumn("FulfillmentStep");
    public static final ColumnHelper COL_SKIN_VERSION = ColumnHelper.createIntegerColumn("SkinVersion");
    public static final ColumnHelper COL_SORT_INDEX = ColumnHelper.createIntegerColumn("SortIndex");
    public static final ColumnHelper COL_START_TIME = ColumnHelper.createIntegerColumn("StartTime");

    /**
     * String columns, made through createStringColumn. At 37 columns this is the largest group. It
     * also holds values whose names suggest counts, amounts or colours, such as
     * Contest_Entry_Count, DefaultAmount and the counter colours, and these are therefore declared
     * as text.
     */
    public static final ColumnHelper COL_ANIMATION_ORIENTATION = ColumnHelper.createStringColumn("animation_orientation");
    public static final ColumnHelper COL_ANIMATION_SOURCE = ColumnHelper.createStringColumn("animation_source");
    public static final ColumnHelper COL_AWARD_TYPE = ColumnHelper.createStringColumn("AwardType");
    public static final ColumnHelper COL_BANNER_IMAGE_URL = ColumnHelper.createStringColumn("BannerImageUrl");
    public static final ColumnHelper COL_BUNDLE_ID = ColumnHelper.createStringColumn("BundleID");
    public static final ColumnHelper COL_CONTEST_ENTRY_COUNT = ColumnHelper.createStringColumn("Contest_Entry_Count");
    public static final ColumnHelper COL_COUNTER_ACTIVE_TEXT_COLOR = ColumnHelper.createStringColumn("CounterActiveTextColor");
    /**
     * The constant is named for an alert colour, but the column name it carries is
     * CounterAlertText. Lookups go by the string, not the constant name, so keep the string
     * unchanged when editing this line.
     */
    public static final ColumnHelper COL_COUNTER_ALERT_COLOR = ColumnHelper.createStringColumn("CounterAlertText");
    public static final ColumnHelper COL_COUNTER_ALERT_TEXT_COLOR = ColumnHelper.createStringColumn("CounterAlertTextColor");
    public static final ColumnHelper COL_COUNTER_BACKGROUND_COLOR = ColumnHelper.createStringColumn("CounterBackgroundColor");
    public static final ColumnHelper COL_COUNTER_TEXT_COLOR = ColumnHelper.createStringColumn("CounterTextColor");
    public static final ColumnHelper COL_DEFAULT_AMOUNT = ColumnHelper.createStringColumn("DefaultAmount");
    public static final ColumnHelper COL_DELIVERY_TYPE = ColumnHelper.createStringColumn("DeliveryType");
    public static final ColumnHelper COL_ENGAGED_URL = ColumnHelper.createStringColumn("engagedUrl");
    public static final ColumnHelper COL_EXCHANGE_TYPE = ColumnHelper.createStringColumn("ExchangeType");
    public static final ColumnHelper COL_EXCHANGE_VALUE = ColumnHelper.createStringColumn("ExchangeValue");
    /**
     * isDemo and isMandatory are declared with the string factory, unlike the is-prefixed flags in
     * the boolean group, so their values are handled as text.
     */
    public static final ColumnHelper COL_IS_DEMO = ColumnHelper.createStringColumn("isDemo");
    public static final ColumnHelper COL_IS_MANDATORY = ColumnHelper.createStringColumn("isMandatory");
    public static final ColumnHelper COL_LOCK_TYPE = ColumnHelper.createStringColumn("LockType");
    public static final ColumnHelper COL_ON_CLICK_EVENT = ColumnHelper.createStringColumn("OnClickEvent");
    public static final ColumnHelper COL_ON_CLICK_MESSAGE = ColumnHelper.createStringColumn("OnClickMessage");
    public static final ColumnHelper COL_OPP_DESCRIPTION = ColumnHelper.createStringColumn("OppDescription");
    public static final ColumnHelper COL_OPP_ID = ColumnHelper.createStringColumn("OppID");
    public static final ColumnHelper COL_OPP_PREVIEW_BLURB = ColumnHelper.createStringColumn("OppPreviewBlurb");
    public static final ColumnHelper COL_OPP_REDEEM_BLURB = ColumnHelper.createStringColumn("OppRedeemBlurb");
    public static final ColumnHelper COL_OPP_SUB_TYPE = ColumnHelper.createStringColumn("OppSubType");
    public static final ColumnHelper COL_OPP_THUMB_TEMPLATE = ColumnHelper.createStringColumn("OppThumbTemplate");
    public static final ColumnHelper COL_OPP_TITLE = ColumnHelper.createStringColumn("OppTitle");
    public static final ColumnHelper COL_OPP_TYPE = ColumnHelper.createStringColumn("OppType");
    public static final ColumnHelper COL_PRESENTATION_VIEW = ColumnHelper.createStringColumn("PresentationView");
    /**
     * SkinID is declared before SkinLocation here, but COLUMNS lists the two the other way round.
     */
    public static final ColumnHelper COL_SKIN_ID = ColumnHelper.createStringColumn("SkinID");
    public static final ColumnHelper COL_SKIN_LOCATION = ColumnHelper.createStringColumn("SkinLocation");
    public static final ColumnHelper COL_SKIN_NAME = ColumnHelper.createStringColumn("SkinName");
    public static final ColumnHelper COL_SKIN_URL = ColumnHelper.createStringColumn("SkinUrl");
    public static final ColumnHelper COL_SYS_OPP_ID = ColumnHelper.createStringColumn("SysOppID");
    public static final ColumnHelper COL_TILE_BACK_URL = ColumnHelper.createStringColumn("tile_back_url");
    public static final ColumnHelper COL_TILE_FRONT_URL = ColumnHelper.createStringColumn("tile_front_url");


    /**
     * Collects every column constant above exactly once, 56 in all, grouped boolean, integer,
     * string in declaration order. Only SkinLocation and SkinID swap places, landing at indexes 49
     * and 50. The array must stay below the constants, because static fields initialise top to
     * bottom and an array placed earlier would hold nulls. A new column needs both its own
     * constant and an entry here, or it is left out of this array.
     */
    public static final ColumnHelper[] COLUMNS = new ColumnHelper[] {
            COL_ALREADY_PLAYED, COL_ANIMATE, COL_COUNTER_ENABLED, COL_GENERATE_EXPERIENCE, COL_IS_ENABLED, COL_IS_ENGAGED,
            COL_IS_FEATURED, COL_IS_FULFILLED, COL_IS_LOCKED, COL_ANIMATION_FRAME_RATE, COL_ANIMATION_NUM_FRAMES,
            COL_AWARD_VALUE, COL_CARDS_TO_UNLOCK, COL_DAYS_TO_UNLOCK, COL_END_TIME,
            COL_FULFILLMENT_STEP, COL_SKIN_VERSION, COL_SORT_INDEX, COL_START_TIME, COL_ANIMATION_ORIENTATION,
            COL_ANIMATION_SOURCE, COL_AWARD_TYPE, COL_BANNER_IMAGE_URL, COL_BUNDLE_ID, COL_CONTEST_ENTRY_COUNT,
            COL_COUNTER_ACTIVE_TEXT_COLOR, COL_COUNTER_ALERT_COLOR , COL_COUNTER_ALERT_TEXT_COLOR,
            COL_COUNTER_BACKGROUND_COLOR, COL_COUNTER_TEXT_COLOR, COL_DEFAULT_AMOUNT, COL_DELIVERY_TYPE, COL_ENGAGED_URL,
            COL_EXCHANGE_TYPE, COL_EXCHANGE_VALUE, COL_IS_DEMO, COL_IS_MANDATORY, COL_LOCK_TYPE,
            COL_ON_CLICK_EVENT, COL_ON_CLICK_MESSAGE, COL_OPP_DESCRIPTION, COL_OPP_ID, COL_OPP_PREVIEW_BLURB,
            COL_OPP_REDEEM_BLURB, COL_OPP_SUB_TYPE, COL_OPP_THUMB_TEMPLATE, COL_OPP_TITLE, COL_OPP_TYPE, COL_PRESENTATION_VIEW,
            COL_SKIN_LOCATION, COL_SKIN_ID, COL_SKIN_NAME, COL_SKIN_URL, COL_SYS_OPP_ID, COL_TILE_BACK_URL, COL_TILE_FRONT_URL
    };
}
