/*
 * Maps a prize preview's JSON into public fields. Each field is marked @Expose, so it is kept
 * whether or not Gson is set to skip unmarked fields. String, int and boolean fields take typed
 * values, while Object fields accept any JSON type. With Gson's default settings, a number in an
 * Object field becomes a Double (for example 5 becomes 5.0), and a JSON object becomes a map.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrizePreviewContent implements Serializable {

    @SerializedName("CallToActionRollUp")
    @Expose
    public Object callToActionRollUp;
    /**
     * Booleans in this class default to false when their key is absent.
     */
    @SerializedName("isEnabled")
    @Expose
    public boolean isEnabled;
    @SerializedName("GameType")
    @Expose
    public Object gameType;
    @SerializedName("AssetBundleName")
    @Expose
    public Object assetBundleName;
    @SerializedName("OppDescription")
    @Expose
    public String oppDescription;
    @SerializedName("PostRollUrl")
    @Expose
    public Object postRollUrl;
    @SerializedName("LeftColumn")
    @Expose
    public String leftColumn;
    /**
     * The JSON keys here mix styles, such as "days_to_unlock" and "Contest_Entry_Count", and each
     * must be matched exactly. This int defaults to 0 when its key is absent.
     */
    @SerializedName("days_to_unlock")
    @Expose
    public int daysToUnlock;
    @SerializedName("Contest_Entry_Count")
    @Expose
    public Object contestEntryCount;
    @SerializedName("isFeatured")
    @Expose
    public boolean isFeatured;
    @SerializedName("SkinType")
    @Expose
    public Object skinType;
    @SerializedName("SkinVersion")
    @Expose
    public String skinVersion;
    /**
     * Read from "AwardType" or, failing that, from "RewardType". If both appear, the one Gson
     * processes last wins. Serializing writes the value under "AwardType".
     */
    @SerializedName(alternate = "RewardType", value = "AwardType")
    @Expose
    public String awardType;
    @SerializedName("LockType")
    @Expose
    public String lockType;
    @SerializedName("RightColumn")
    @Expose
    public String rightColumn;
    @SerializedName("ExchangeType")
    @Expose
    public String exchangeType;
    @SerializedName("BundleID")
    @Expose
    public String bundleID;
    @SerializedName("isFulfilled")
    @Expose
    public boolean isFulfilled;
    @SerializedName("animation")
    @Expose
    public Object animation;
    @SerializedName("FacebookShareText")
    @Expose
    public Object facebookShareText;
    @SerializedName("GenerateExperience")
    @Expose
    public boolean generateExperience;
    @SerializedName("ContestOppID")
    @Expose
    public Object contestOppID;
    @SerializedName("animate")
    @Expose
    public boolean animate;
    @SerializedName("SkinName")
    @Expose
    public String skinName;
    @SerializedName("SysOppID")
    @Expose
    public String sysOppID;
    @SerializedName("SkinUrl")
    @Expose
    public String skinUrl;
    /**
     * A missing "SortIndex" key gives 0, the same as an explicit 0.
     */
    @SerializedName("SortIndex")
    @Expose
    public int sortIndex;
    @SerializedName("OppThumbTemplate")
    @Expose
    public String oppThumbTemplate;
    @SerializedName("ExchangeValue")
    @Expose
    public String exchangeValue;
    @SerializedName("PresentationView")
    @Expose
    public String presentationView;
    /**
     * Accepts four keys. A JSON number is read into this String as its text, so {"RewardAmount":
     * 250} yields "250".
     */
    @SerializedName(alternate = {"AwardAmount", "RewardAmount", "RewardValue"}, value = "AwardValue")
    @Expose
    public String awardValue;
    @SerializedName("PrizePoolID")
    @Expose
    public Object prizePoolID;
    @SerializedName("SkinLocation_Large")
    @Expose
    public String skinLocationLarge;
    @SerializedName("isLocked")
    @Expose
    public boolean isLocked;
    @SerializedName("OppID")
    @Expose
    public String oppID;
    @SerializedName("OnClickMessage")
    @Expose
    public String onClickMessage;
    @SerializedName("PageTitle")
    @Expose
    public String pageTitle;
    @SerializedName("AlphaSortOrder")
    @Expose
    public String alphaSortOrder;
    @SerializedName("SkinLocation")
    @Expose
    public String skinLocation;
    @SerializedName("Header")
    @Expose
    public String header;
    /**
     * Stays 0 when the key is absent, like daysToUnlock.
     */
    @SerializedName("cards_to_unlock")
    @Expose
    public int cardsToUnlock;

}
