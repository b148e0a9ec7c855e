/*
 * Reads a single moment object under key Moment: campaign and step ids, opportunity details, offer
 * and placement data, then display fields for the middle, bottom, reward and input areas with
 * their colours, messages and image links. Most id and targeting fields accept both a PascalCase
 * and a snake_case key, so replies in either naming style fill the same field.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class MomentResponse extends BaseResponse {
    /**
     * Only the exact key Moment is read; the object is null when it is absent.
     */
    @SerializedName("Moment")
    public Moment moment;

    public class Moment {
        /**
         * Either key fills the field; e.g. a reply with CampaignID and one with campaign_id both
         * set CampaignID.
         */
        @SerializedName(value = "CampaignID", alternate = "campaign_id")
        public String CampaignID;

        @SerializedName(value = "StepID", alternate = "step_id")
        public String StepID;

        @SerializedName(value = "CampaignSource", alternate = "campaign_source")
        public String CampaignSource;

        @SerializedName(value = "Type", alternate = "type")
        public String Type;

        @SerializedName(value = "OppName", alternate = "opp_name")
        public String OppName;

        @SerializedName(value = "OppID", alternate = "opp_id")
        public String OppID;

        @SerializedName(value = "OppType", alternate = "opp_type")
        public String OppType;

        @SerializedName(value = "OppSubType", alternate = "opp_sub_type")
        public String OppSubType;

        @SerializedName(value = "OppAction", alternate = "opp_action")
        public String OppAction;

        @SerializedName(value = "OfferName", alternate = "offer_name")
        public String OfferName;

        /**
         * Template has no alternate, so only the exact key Template is read; a lower-case template
         * key is ignored.
         */
        @SerializedName("Template")
        public String Template;

        @SerializedName(value = "Referrer", alternate = "referrer")
        public String Referrer;

        @SerializedName(value = "WallType", alternate = "wall_type")
        public String WallType;

        /**
         * Integer wrappers, so an absent Placement or Position is null rather than 0; unboxing it
         * without a check throws NullPointerException.
         */
        @SerializedName(value = "Placement", alternate = "placement")
        public Integer Placement;

        @SerializedName(value = "Position", alternate = "position")
        public Integer Position;

        /**
         * From here on every field takes only its exact PascalCase key, with no snake_case
         * alternate.
         */
        @SerializedName("MiddleBackgroundColorNormal")
        public String MiddleBackgroundColorNormal;
        @SerializedName("MiddleBackgroundColorPressed")
        public String MiddleBackgroundColorPressed;
        @SerializedName("MiddleMessage1")
        public String MiddleMessage1;
        @SerializedName("MiddleMessage2")
        public String MiddleMessage2;
        @SerializedName("BottomBackgroundColorNormal")
        public String BottomBackgroundColorNormal;
        @SerializedName("BottomBackgroundColorPressed")
        public String BottomBackgroundColorPressed;
        @SerializedName("BottomMessage1")
        public String BottomMessage1;
        @SerializedName("BottomMessage2")
        public String BottomMessage2;
        @SerializedName("CampaignIconUrl")
        public String CampaignIconUrl;
        @SerializedName("RewardIconUrl")
        public String RewardIconUrl;
        @SerializedName("InputFieldHint")
        public String InputFieldHint;
        @SerializedName("CampaignCreativeType")
        public String CampaignCreativeType;
        @SerializedName("CampaignCreativeUrl")
        public String CampaignCreativeUrl;
        @SerializedName("CampaignUrl")
        public String CampaignUrl;
        @SerializedName("RewardType")
        public String RewardType;
        @SerializedName("RewardValue")
        public String RewardValue;
        @SerializedName("RewardBackgroundColorNormal")
        public String RewardBackgroundColorNormal;
        @SerializedName("RewardBackgroundColorPressed")
        public String RewardBackgroundColorPressed;
        @SerializedName("InputFieldBackgroundColorNormal")
        public String InputFieldBackgroundColorNormal;
        @SerializedName("InputFieldBackgroundColorPressed")
        public String InputFieldBackgroundColorPressed;
    }
}
