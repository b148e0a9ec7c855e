/*
 * Gson model, also Java-serializable, of the attributes shared by opportunities: reward, skin,
 * counter styling, timing, lock and fulfilment state, sort order and an optional sprite animation.
 * Fields are public and are read directly. Each field is mapped from the JSON key in its
 * SerializedName, and subclasses add their own keys on top. When a key is missing, primitive
 * fields fall back to 0 or false while reference fields stay null.
 */
package com.melbevo.garrolin.core.core.api.dto;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.dto.EventTrigger;

import java.io.Serializable;

public class BaseOppDTO implements Serializable {

    @SerializedName("AssetBundleName")
    public String assetBundleName;

    /**
     * The amount is kept as a String and accepts four key spellings. Gson also reads a JSON number
     * into it, so a RewardAmount of 50 arrives as "50".
     */
    @SerializedName(value = "AwardValue", alternate = {"AwardAmount", "RewardAmount", "RewardValue"})
    public String awardValue;

    @SerializedName(value = "AwardType", alternate = {"RewardType"})
    public String awardType;

    @SerializedName("BannerImageUrl")
    public String bannerImageUrl;

    @SerializedName("BundleID")
    public String bundleID;

    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds (map, list, string or number)
     * without a fixed shape. The same applies to facebookShareText.
     */
    @SerializedName("CallToActionRollUp")
    public Object callToActionRollUp;

    @SerializedName("Contest_Entry_Count")
    public String contestEntryCount;

    @SerializedName("ContestOppID")
    public String contestOppID;

    @SerializedName("CounterActiveTextColor")
    public String CounterActiveTextColor;

    @SerializedName("CounterAlertText")
    public String CounterAlertText;

    @SerializedName("CounterAlertTextColor")
    public String CounterAlertTextColor;

    @SerializedName("CounterBackgroundColor")
    public String CounterBackgroundColor;

    @SerializedName("CounterEnabled")
    public boolean CounterEnabled;

    @SerializedName("CounterTextColor")
    public String CounterTextColor;

    @SerializedName("DefaultAmount")
    public String defaultAmount;

    @SerializedName("DeliveryType")
    public String deliveryType;

    /**
     * startTime and endTime are primitive longs, so a missing key reads as 0 and can't be told
     * apart from a real zero.
     */
    @SerializedName("EndTime")
    public long endTime;

    @SerializedName("ExchangeType")
    public String exchangeType;

    @SerializedName("ExchangeValue")
    public String exchangeValue;

    @SerializedName("FacebookShareText")
    public Object facebookShareText;

    @SerializedName("GameType")
    public String gameType;

    /**
     * A primitive int, so a missing FulfillmentStep reads as 0.
     */
    @SerializedName("FulfillmentStep")
    public int fulfillmentStep;

    @SerializedName("PrizePoolID")
    public String prizePoolID;

    @SerializedName("isDemo")
    public boolean isDemo;

    @SerializedName("isEnabled")
    public boolean isEnabled;

    @SerializedName("isFulfilled")
    public boolean isFulfilled;

    @SerializedName("isLocked")
    public boolean isLocked;

    @SerializedName("LockType")
    public String lockType;

    @SerializedName("OnClickEvent")
    public EventTrigger onClickEvent;

    @SerializedName("OnClickMessage")
    public String onClickMessage;

    @SerializedName("OppDescription")
    public String oppDescription;

    @SerializedName("OppPreviewBlurb")
    public String oppPreviewBlurb;

    @SerializedName("OppRedeemBlurb")
    public String oppRedeemBlurb;

    @SerializedName("OppSubType")
    public String oppSubType;

    @SerializedName("OppTitle")
    public String oppTitle;

    @SerializedName("OppType")
    public String oppType;

    @SerializedName("StartTime")
    public long startTime;

    @SerializedName("SkinID")
    public String skinID;

    @SerializedName("SkinName")
    public String skinName;

    @SerializedName("SkinUrl")
    public String skinUrl;

    @SerializedName("SkinType")
    public String skinType;

    @SerializedName("SkinVersion")
    public String skinVersion;

    @SerializedName("SkinLocation")
    public String skinLocation;

    @SerializedName("SkinLocation_Large")
    public String skinLocationLarge;

    /**
     * These two keys are snake_case, unlike most others, and must match the JSON exactly. Both
     * default to 0 when missing.
     */
    @SerializedName("days_to_unlock")
    public int daysToUnlock;

    @SerializedName("cards_to_unlock")
    public int cardsToUnlock;

    @SerializedName("AlphaSortOrder")
    public String alphaSortOrder;

    @SerializedName("SortIndex")
    public int sortIndex;

    @SerializedName("GenerateExperience")
    public boolean generateExperience;

    @SerializedName("OppThumbTemplate")
    public String oppThumbTemplate;

    @SerializedName("isFeatured")
    public boolean isFeatured;

    @SerializedName("isMandatory")
    public boolean isMandatory;

    @SerializedName("animate")
    public boolean animate;

    /**
     * Stays null when the key is absent, regardless of the animate flag. Callers must check it
     * before reading the frame data.
     */
    @SerializedName("animation")
    public Animation animation;

    @SerializedName("PresentationView")
    public String presentationView;

    @SerializedName("engagedUrl")
    public String engagedUrl;

    /**
     * Static, so it needs no enclosing BaseOppDTO instance and serializes on its own. All values,
     * including frame counts and rates, are Strings that callers must parse themselves.
     */
    public static class Animation implements Serializable {
        @SerializedName("num_frames")
        public String numFrames;

        @SerializedName("frame_rate")
        public String frameRate;

        @SerializedName("Rows")
        public String rows;

        @SerializedName("Columns")
        public String columns;

        @SerializedName("Duration")
        public String duration;

        @SerializedName("Source")
        public String source;

        @SerializedName("orientation")
        public String orientation;

        @SerializedName("ID")
        public String ID;
    }

    /**
     * An ordinary field of BaseOppDTO even though it is declared after the nested class.
     */
    @SerializedName("PostRollUrl")
    public String postRollUrl;

}
