/*
 * Models one opportunity record as Gson reads it: title and blurbs, award and exchange data, skin
 * assets and counts, fulfilment progress, flags and sort keys. Every field has a getter and none
 * has a setter, so an instance holds exactly what was parsed. Several numeric-looking values
 * (AwardValue, ExchangeValue, Contest_Entry_Count, OppID) stay Strings, so callers parse them
 * themselves. The type appears in OpportunitiesByViewResponse lists and as the opp of
 * OpportunityResponse and OpportunityStep.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class Opportunity {

    /**
     * UserID is a String here, as in GetProfileResponse.User.
     */
    @SerializedName("UserID")
    private String userId;

    /**
     * AwardID is an int, while the related AwardLinkID is a String.
     */
    @SerializedName("AwardID")
    private int awardId;

    @SerializedName("OppTitle")
    private String oppTitle;

    /**
     * OppID, OppUniqueID and SysOppID are three separate keys, each kept as a String; nothing here
     * relates one to another.
     */
    @SerializedName("OppID")
    private String oppId;

    @SerializedName("SkinName")
    private String skinName;

    @SerializedName("SkinResultImages")
    private int skinResultImages;

    @SerializedName("isAvailable")
    private boolean isAvailable;

    @SerializedName("AwardLinkID")
    private String awardLinkId;

    @SerializedName("OppPreviewBlurb")
    private String oppPreviewBlurb;

    @SerializedName("OppRedeemBlurb")
    private String oppRedeemBlurb;

    @SerializedName("ExchangeValue")
    private String exchangeValue;

    @SerializedName("ExchangeType")
    private String exchangeType;

    /**
     * CreateStamp stays the raw string from the payload; no date parsing happens here.
     */
    @SerializedName("CreateStamp")
    private String createStamp;

    @SerializedName("WinMatchCount")
    private int winMatchCount;

    @SerializedName("MaxLossPerImage")
    private int maxLossPerImage;

    @SerializedName("OppThumbTemplate")
    private String oppThumbTemplate;

    @SerializedName("AwardType")
    private String awardType;

    /**
     * Path is a String while OppPath is an int; they are separate keys and neither is derived from
     * the other.
     */
    @SerializedName("Path")
    private String path;

    @SerializedName("OppUniqueID")
    private String oppUniqueId;

    @SerializedName("AwardLinkTable")
    private String awardLinkTable;

    @SerializedName("SortIndex")
    private int sortIndex;

    @SerializedName("DeliveryType")
    private String deliveryType;

    /**
     * AwardValue is a String here but an int in OpportunityDetail, so the same key maps to
     * different Java types depending on the response.
     */
    @SerializedName("AwardValue")
    private String awardValue;

    @SerializedName("SkinID")
    private int skinId;

    @SerializedName("SkinLocation")
    private String skinLocation;

    @SerializedName("SkinLocation_Large")
    private String skinLocationLarge;

    /**
     * SelectedSkinID is separate from SkinID; both are ints and default to 0 when absent.
     */
    @SerializedName("SelectedSkinID")
    private int selectedSkinId;

    /**
     * An absent FulfillmentStep reads as 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("FulfillmentStep")
    private int fulfillmentStep;

    @SerializedName("SkinVersion")
    private int skinVersion;

    @SerializedName("AvailableToDash")
    private boolean availableToDash;

    @SerializedName("SkinEmbossedImages")
    private int skinEmbossedImages;

    @SerializedName("SkinPlayableZones")
    private int skinPlayableZones;

    @SerializedName("OnClickMessage")
    private String onClickMessage;

    @SerializedName("PresentationView")
    private String presentationView;

    @SerializedName("OppDescription")
    private String oppDescription;

    @SerializedName("SysOppID")
    private String sysOppId;

    @SerializedName("isEnabled")
    private boolean isEnabled;

    @SerializedName("SkinGroup")
    private int skinGroup;

    /**
     * SortOrder and SortIndex are separate int keys; nothing in this type orders by either.
     */
    @SerializedName("SortOrder")
    private int sortOrder;

    @SerializedName("isFulfilled")
    private boolean isFulfilled;

    @SerializedName("OppPath")
    private int oppPath;

    /**
     * The entry count arrives as a String, not a number.
     */
    @SerializedName("Contest_Entry_Count")
    private String contestEntryCount;

    @SerializedName("isFeatured")
    private boolean isFeatured;

    public String getUserId() {
        return userId;
    }

    /**
     * getIsAvailable keeps the is prefix inside a get name, while other flags use plain accessors
     * such as isFeatured and isEnabled.
     */
    public boolean getIsAvailable() {
        return isAvailable;
    }

    public String getSkinName() {
        return skinName;
    }

    public String getOppPreviewBlurb() {
        return oppPreviewBlurb;
    }

    public String getAwardLinkId() {
        return awardLinkId;
    }

    public String getOppRedeemBlurb() {
        return oppRedeemBlurb;
    }

    public String getExchangeValue() {
        return exchangeValue;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public String getCreateStamp() {
        return createStamp;
    }

    public int getWinMatchCount() {
        return winMatchCount;
    }

    public int getMaxLossPerImage() {
        return maxLossPerImage;
    }

    public String getOppTitle() {
        return oppTitle;
    }

    public String getAwardType() {
        return awardType;
    }

    public String getPath() {
        return path;
    }

    public String getOppThumbTemplate() {
        return oppThumbTemplate;
    }

    public int getAwardId() {
        return awardId;
    }

    public int getFulfillmentStep() {
        return fulfillmentStep;
    }

    public int getSkinResultImages() {
        return skinResultImages;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public String getOppDescription() {
        return oppDescription;
    }

    public int getOppPath() {
        return oppPath;
    }

    public boolean isFulfilled() {
        return isFulfilled;
    }

    public String getOppUniqueId() {
        return oppUniqueId;
    }

    public String getAwardLinkTable() {
        return awardLinkTable;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public int getSkinEmbossedImages() {
        return skinEmbossedImages;
    }

    public String getAwardValue() {
        return awardValue;
    }

    public int getSkinGroup() {
        return skinGroup;
    }

    public String getOnClickMessage() {
        return onClickMessage;
    }

    public int getSkinPlayableZones() {
        return skinPlayableZones;
    }

    public String getPresentationView() {
        return presentationView;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public boolean isAvailableToDash() {
        return availableToDash;
    }

    public int getSkinVersion() {
        return skinVersion;
    }

    public int getSelectedSkinId() {
        return selectedSkinId;
    }

    public int getSkinId() {
        return skinId;
    }

    public String getSkinLocation() {
        return skinLocation;
    }

    public String getSkinLocationLarge() {
        return skinLocationLarge;
    }

    public String getOppId() {
        return oppId;
    }

    public String getContestEntryCount() {
        return contestEntryCount;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getSysOppId() {
        return sysOppId;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

}
