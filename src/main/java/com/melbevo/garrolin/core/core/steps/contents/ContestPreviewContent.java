/*
 * A flat Gson mapping of one contest preview record: identifiers, display text, skin and lock
 * settings, times, and award and exchange values. All fields are public and read directly, and
 * there is no logic. Keys of unfixed type are declared as Object, and several numeric-looking keys
 * are declared as String.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContestPreviewContent implements Serializable {

    @Expose
    @SerializedName("SysOppID")
    public String sysOppID;
    @Expose
    @SerializedName("OppID")
    public String oppID;
    @Expose
    @SerializedName("BundleID")
    public String bundleID;
    @Expose
    @SerializedName("PageTitle")
    public String pageTitle;
    @Expose
    @SerializedName("PresentationView")
    public String presentationView;
    @Expose
    @SerializedName("LeftColumn")
    public String leftColumn;
    @Expose
    @SerializedName("RightColumn")
    public String rightColumn;
    @Expose
    @SerializedName("BannerImageUrl")
    public String BannerImageUrl;
    /**
     * Start and end times are kept as raw strings, and nothing here parses them.
     */
    @Expose
    @SerializedName("StartTime")
    public String StartTime;
    @Expose
    @SerializedName("EndTime")
    public String EndTime;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a String, a Double for
     * any number, a Boolean, a List or a map.
     */
    @Expose
    @SerializedName("PrizePoolID")
    public Object prizePoolID;
    @Expose
    @SerializedName("AlphaSortOrder")
    public String alphaSortOrder;
    @Expose
    @SerializedName("Header")
    public String header;
    /**
     * Declared as a String even though it holds a count. Gson's string adapter also accepts a JSON
     * number here and keeps its text, so 12 becomes "12".
     */
    @Expose
    @SerializedName("Contest_Entry_Count")
    public String contestEntryCount;
    /**
     * Primitive booleans and ints read as false and 0 when their keys are missing, so an absent
     * isLocked reads as false.
     */
    @Expose
    @SerializedName("isLocked")
    public boolean isLocked;
    @Expose
    @SerializedName("LockType")
    public String lockType;
    @Expose
    @SerializedName("days_to_unlock")
    public int daysToUnlock;
    @Expose
    @SerializedName("cards_to_unlock")
    public int cardsToUnlock;
    @Expose
    @SerializedName("isEnabled")
    public boolean isEnabled;
    @Expose
    @SerializedName("GenerateExperience")
    public boolean generateExperience;
    @Expose
    @SerializedName("SkinName")
    public String skinName;
    @Expose
    @SerializedName("AssetBundleName")
    public Object assetBundleName;
    @Expose
    @SerializedName("GameType")
    public Object gameType;
    @Expose
    @SerializedName("SkinType")
    public Object skinType;
    @Expose
    @SerializedName("SkinVersion")
    public String skinVersion;
    @Expose
    @SerializedName("SkinLocation_Large")
    public String skinLocationLarge;
    @Expose
    @SerializedName("animate")
    public boolean animate;
    @Expose
    @SerializedName("animation")
    public Object animation;
    @Expose
    @SerializedName("isFeatured")
    public boolean isFeatured;
    @Expose
    @SerializedName("CallToActionRollUp")
    public Object callToActionRollUp;
    @Expose
    @SerializedName("OppDescription")
    public String oppDescription;
    /**
     * Matches AwardType or RewardType. When both are present, the value read last wins, and output
     * uses AwardType.
     */
    @SerializedName(value = "AwardType", alternate = {"RewardType"})
    @Expose
    public String awardType;
    /**
     * Accepts four keys for the award amount, the same set the RewardValue fields in the other
     * content classes accept.
     */
    @SerializedName(value = "AwardValue", alternate = {"AwardAmount", "RewardAmount", "RewardValue" })
    @Expose
    public String awardValue;
    @Expose
    @SerializedName("DefaultAmount")
    public String DefaultAmount;
    @Expose
    @SerializedName("ExchangeType")
    public String exchangeType;
    @Expose
    @SerializedName("ExchangeValue")
    public String exchangeValue;
    @Expose
    @SerializedName("SortIndex")
    public int sortIndex;
    @Expose
    @SerializedName("ContestOppID")
    public Object contestOppID;
    @Expose
    @SerializedName("isFulfilled")
    public boolean isFulfilled;
    @Expose
    @SerializedName("OppThumbTemplate")
    public String oppThumbTemplate;
    @Expose
    @SerializedName("SkinLocation")
    public String skinLocation;
    @Expose
    @SerializedName("PostRollUrl")
    public Object postRollUrl;
    @Expose
    @SerializedName("SkinUrl")
    public String skinUrl;
    @Expose
    @SerializedName("FacebookShareText")
    public Object facebookShareText;
    @Expose
    @SerializedName("OnClickMessage")
    public String onClickMessage;
}
