/*
 * Describes a cost-per-install offer wall that Gson reads from JSON. The wall level holds header,
 * banner, template, reward type and initial campaign settings. It also holds a list of campaigns,
 * each with its texts, colors, images, reward, bonus reward, link and optional media. Wall fields
 * are private behind getters, while campaign and media fields are public and read directly.
 * Nothing here checks that the initial campaign ID matches an entry in the list.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CpiWallContent implements Serializable {
    public String getHeaderMessage() {
        return HeaderMessage;
    }
    public String getBannerMessage() {
        return BannerMessage;
    }

    public String getTemplate() {
        return Template;
    }
    /**
     * Returns 0 when the key is missing, since the field is a primitive int.
     */
    public int getInitialCampaignID() {
        return initialCampaignID;
    }
    public int getInitialRewardValue() {
        return initialRewardValue;
    }
    public String getRewardType() {
        return RewardType;
    }
    /**
     * Returns null, not an empty list, when the JSON has no Campaigns key.
     */
    public List<CpiCampaign> getCampaigns() {
        return Campaigns;
    }

    /**
     * A non-static inner class, so each campaign instance holds a reference to an enclosing
     * CpiWallContent.
     */
    public class CpiCampaign implements Serializable {
        /**
         * The ID and package keys accept both the ...ID and the ...Id spelling.
         */
        @SerializedName(value = "CampaignID", alternate = {"CampaignId"}) public int CampaignID;
        @SerializedName(value = "PackageID", alternate = {"PackageId"}) public String PackageID;
        @SerializedName("CampaignName") public String CampaignName;
        @SerializedName("BannerImageUrl") public String BannerImageUrl;
        @SerializedName("BannerTemplate") public String BannerTemplate;
        @SerializedName("DetailTemplate") public String DetailTemplate;
        @SerializedName("CallToActionText") public String CallToActionText;
        @SerializedName("CallToActionBackgroundColor") public String CallToActionBackgroundColor;
        @SerializedName("CallToActionIcon") public String CallToActionIcon;
        @SerializedName("EngageButtonMessage") public String EngageButtonMessage;
        @SerializedName("RewardText") public String RewardText;
        @SerializedName("RewardIcon") public String RewardIcon;
        @SerializedName("RewardBackgroundColor") public String RewardBackgroundColor;
        @SerializedName("ShortDescription") public String ShortDescription;
        @SerializedName("ShortDescriptionBackgroundColor") public String ShortDescriptionBackgroundColor;
        @SerializedName("RewardInformation") public String RewardInformation;
        @SerializedName("RewardInformationBackgroundColor") public String RewardInformationBackgroundColor;
        @SerializedName("LongDescription") public String LongDescription;
        @SerializedName("LongDescriptionBackgroundColor") public String LongDescriptionBackgroundColor;
        /**
         * A float rating that is 0 when absent.
         */
        @SerializedName("AppRating") public float AppRating;
        @SerializedName("DetailImageUrl") public String DetailImageUrl;
        @SerializedName("AppName") public String AppName;
        @SerializedName("AppIcon") public String AppIcon;
        @SerializedName(value = "RewardType", alternate = {"AwardType"}) public String RewardType;
        /**
         * RewardValue, AwardAmount, AwardValue and RewardAmount all feed this string, and Gson
         * keeps the last one it reads.
         */
        @SerializedName(value = "RewardValue", alternate = {"AwardAmount", "AwardValue", "RewardAmount"}) public String RewardValue;
        @SerializedName("LinkAction") public String LinkAction;
        @SerializedName("WallType") public String WallType;
        @SerializedName("CampaignSource") public String CampaignSource;
        @SerializedName("CampaignLinkUrl") public String CampaignLinkUrl;
        @SerializedName(value = "DefaultAmount", alternate = {"DefaultValue"}) public String DefaultAmount;

        /**
         * The bonus reward uses the same alternate key names as the main reward, each with a Bonus
         * prefix.
         */
        @SerializedName(value = "BonusRewardValue", alternate = {"BonusAwardAmount", "BonusAwardValue", "BonusRewardAmount"}) public String BonusRewardValue;
        @SerializedName("BonusRewardText") public String BonusRewardText;
        @SerializedName(value = "BonusRewardType", alternate = {"BonusAwardType"}) public String BonusRewardType;

        /**
         * The explicit null matches the default, so a missing key leaves both lists null.
         */
        @SerializedName("AssociatedPackageList") public List<String> AssociatedPackageList = null;
        @SerializedName("Media") public List<CpiWallContent.CpiCampaign.Media> Media = null;

        /**
         * One media entry. ClickAction is untyped, so it holds whatever JSON value was sent, for
         * example a map when an object arrives.
         */
        public class Media implements Serializable {
            @SerializedName("Type") public String Type;
            @SerializedName("Url") public String Url;
            @SerializedName("ClickAction") public Object ClickAction;
        }
    }

    @SerializedName("HeaderMessage") private String HeaderMessage;
    @SerializedName("BannerMessage") private String BannerMessage;
    @SerializedName("InitialRewardValue") private int initialRewardValue;
    /**
     * Accepts InitialCampaignID or InitialCampaignId, and is 0 if neither key is present.
     */
    @SerializedName(value = "InitialCampaignID", alternate = {"InitialCampaignId"}) private int initialCampaignID;
    @SerializedName("Template") private String Template;
    @SerializedName(value = "RewardType", alternate = {"AwardType"}) private String RewardType;

    @SerializedName("Campaigns") private List<CpiCampaign> Campaigns;


}
