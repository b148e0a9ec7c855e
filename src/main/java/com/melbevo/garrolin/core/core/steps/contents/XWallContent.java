/*
 * Describes a wall of campaigns parsed by Gson: top-level header and banner texts and a template,
 * plus a list of Campaign entries. Each entry has an ID, offer name, template, sort index and a
 * nested Details object with award and bonus amounts and types, a background URL and a new flag.
 * The amount and type fields accept several alternate JSON keys. The CampaignTemplate enum gives
 * the lowercase text forms of the two template kinds.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Model data for x-wall
 */
public class XWallContent implements Serializable {


    @SerializedName("HeaderMessage")
    private String HeaderMessage;

    public String getHeaderMessage() {
        return HeaderMessage;
    }

    @SerializedName("BannerMessage")
    private String BannerMessage;

    public String getBannerMessage() {
        return BannerMessage;
    }

    /**
     * toString returns the stored lowercase text rather than the constant name, so
     * NON_FEATURED.toString() gives "nonfeatured", not "NON_FEATURED".
     */
    public enum CampaignTemplate {
        FEATURED("featured"),
        NON_FEATURED("nonfeatured");
        String campaignTemplate = null;

        CampaignTemplate(String campaignTemplate) {
            this.campaignTemplate = campaignTemplate;
        }

        @Override
        public String toString() {
            return campaignTemplate;
        }
    }

    @SerializedName("Template")
    private String Template;

    public String getTemplate() {
        return Template;
    }

    public class Details implements Serializable {
        public String getBackgroundUrl() {
            return BackgroundUrl;
        }

        /**
         * Gson fills this field from "AwardAmount" or any of the three alternates; if a payload
         * holds more than one of them, the last key read wins. The amount is kept as an unparsed
         * string.
         */
        @SerializedName(value = "AwardAmount",
                alternate = {"AwardValue", "RewardAmount", "RewardValue"})
        private String AwardAmount;

        public String getAwardType() {
            return awardType;
        }

        @SerializedName(value = "AwardType",
                alternate = {"RewardType"})
        private String awardType;
        @SerializedName("BackgroundUrl")
        private String BackgroundUrl;

        public boolean getIsNew() {
            return isNew;
        }

        /**
         * A primitive boolean, so a missing "IsNew" key leaves it false rather than null.
         */
        @SerializedName("IsNew")
        private boolean isNew;

        public String getAwardAmount() {
            return AwardAmount;
        }

        @SerializedName(value = "BonusAwardAmount",
                alternate = {"BonusAwardValue", "BonusRewardAmount", "BonusRewardValue"})
        private String BonusAwardAmount;

        public String getBonusAwardType() {
            return BonusAwardType;
        }

        @SerializedName(value = "BonusAwardType",
                alternate = {"BonusRewardType"})
        private String BonusAwardType;


        public String getBonusAwardAmount() {
            return BonusAwardAmount;
        }
    }

    public class Campaign implements Serializable {

        @SerializedName("CampaignId")
        private String CampaignId;

        public int getSortIndex() {
            return SortIndex;
        }

        public Details getDetails() {
            return Details;
        }

        @SerializedName("Details")
        private Details Details;

        /**
         * A missing "SortIndex" leaves 0; nothing in this class sorts the list, so ordering by
         * this index is up to the reader.
         */
        @SerializedName("SortIndex")
        private int SortIndex;

        public String getCampaignId() {
            return CampaignId;
        }

        public String getOfferName() {
            return OfferName;
        }

        public String getTemplate() {
            return Template;
        }

        @SerializedName("OfferName")
        private String OfferName;

        @SerializedName("Template")
        private String Template;

    }

    /**
     * Stays null when the "Campaigns" key is absent, and the getter hands back this same list
     * reference.
     */
    @SerializedName("Campaigns")
    private List<Campaign> Campaigns;

    public List<Campaign> getCampaigns() {
        return Campaigns;
    }


}
