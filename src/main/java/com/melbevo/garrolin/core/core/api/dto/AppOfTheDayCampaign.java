/*
 * Gson model of one app-of-the-day campaign. It holds top-level ID, name, sort index and template,
 * plus three nested parts: display details, a package reference and up to four promo images.
 * Fields are filled from the JSON keys named in SerializedName and are read only through getters.
 * Every field is a reference type, so any key missing from the JSON leaves its field null rather
 * than a default such as 0 or false.
 */
package com.melbevo.garrolin.core.core.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class AppOfTheDayCampaign {

    @SerializedName("CampaignId")
    private String CampaignId;

    @SerializedName("Details")
    private Details Details;

    @SerializedName("OfferName")
    private String OfferName;

    @SerializedName("Package")
    private Package Package;

    @SerializedName("PromoImages")
    private PromoImages PromoImages;

    /**
     * This is a boxed Integer, so an absent SortIndex stays null instead of reading as 0. Callers
     * must check for null before unboxing.
     */
    @SerializedName("SortIndex")
    private Integer SortIndex;

    @SerializedName("Template")
    private String Template;

    public String getCampaignId() {
        return CampaignId;
    }

    public Details getDetails() {
        return Details;
    }

    public String getOfferName() {
        return OfferName;
    }

    public Package getPackage() {
        return Package;
    }

    public PromoImages getPromoImages() {
        return PromoImages;
    }

    public Integer getSortIndex() {
        return SortIndex;
    }

    public String getTemplate() {
        return Template;
    }

    public class Details {
        /**
         * The alternate names let this field take either the Award or the Reward spelling, each
         * with Amount or Value. For example, a JSON key RewardValue of 25 fills AwardAmount with
         * 25.
         */
        @SerializedName(value = "AwardAmount", alternate = {"AwardValue", "RewardAmount", "RewardValue"})
        private Integer AwardAmount;

        @SerializedName(value = "AwardType", alternate = {"RewardType"})
        private String AwardType;

        @SerializedName("BackgroundColor")
        private String BackgroundColor;

        @SerializedName("BackgroundImageUrl")
        private String BackgroundImageUrl;

        /**
         * The bonus amount accepts the same four spelling variants with a Bonus prefix. For
         * example, BonusRewardAmount fills this field.
         */
        @SerializedName(value = "BonusAwardAmount", alternate = {"BonusAwardValue", "BonusRewardAmount", "BonusRewardValue"})
        private Integer BonusAwardAmount;

        @SerializedName(value = "BonusAwardType", alternate = {"BonusRewardType"})
        private String BonusAwardType;

        @SerializedName("BorderColor")
        private String BorderColor;

        @SerializedName("CloseButtonNormalColor")
        private String CloseButtonNormalColor;

        @SerializedName("CloseButtonPressedColor")
        private String CloseButtonPressedColor;

        @SerializedName("DoneButtonMessage")
        private String DoneButtonMessage;

        @SerializedName("DoneButtonNormalColor")
        private String DoneButtonNormalColor;

        @SerializedName("DoneButtonPressedColor")
        private String DoneButtonPressedColor;

        @SerializedName("HTMLTemplate")
        private String HTMLTemplate;

        @SerializedName("HeaderColor")
        private String HeaderColor;

        @SerializedName("HeaderImageUrl")
        private String HeaderImageUrl;

        /**
         * This is a boxed Boolean, so a missing key gives null. Callers must treat null separately
         * from false before unboxing.
         */
        @SerializedName("HideCloseButton")
        private Boolean HideCloseButton;

        @SerializedName("LinkOutUrl")
        private String LinkOutUrl;

        @SerializedName("Message")
        private String Message;

        @SerializedName("RewardImageUrl")
        private String RewardImageUrl;

        @SerializedName("RewardMessage")
        private String RewardMessage;

        public Details() {
            super();
        }

        public Integer getAwardAmount() {
            return AwardAmount;
        }

        public String getAwardType() {
            return AwardType;
        }

        public String getBackgroundColor() {
            return BackgroundColor;
        }

        public String getBackgroundImageUrl() {
            return BackgroundImageUrl;
        }

        public String getBonusAwardType() {
            return BonusAwardType;
        }

        public Integer getBonusAwardAmount() {
            return BonusAwardAmount;
        }

        public String getBorderColor() {
            return BorderColor;
        }

        public String getCloseButtonNormalColor() {
            return CloseButtonNormalColor;
        }

        public String getCloseButtonPressedColor() {
            return CloseButtonPressedColor;
        }

        public String getDoneButtonMessage() {
            return DoneButtonMessage;
        }

        public String getDoneButtonNormalColor() {
            return DoneButtonNormalColor;
        }

        public String getDoneButtonPressedColor() {
            return DoneButtonPressedColor;
        }

        public String getHeaderColor() {
            return HeaderColor;
        }

        public String getHeaderImageUrl() {
            return HeaderImageUrl;
        }

        public Boolean getHideCloseButton() {
            return HideCloseButton;
        }

        public String getHTMLTemplate() {
            return HTMLTemplate;
        }

        public String getLinkOutUrl() {
            return LinkOutUrl;
        }

        public String getMessage() {
            return Message;
        }

        public String getRewardImageUrl() {
            return RewardImageUrl;
        }

        public String getRewardMessage() {
            return RewardMessage;
        }
    }

    public class Package {
        @SerializedName("Id")
        private String Id;

        /**
         * Also a boxed Boolean, so an absent Show key yields null rather than false.
         */
        @SerializedName("Show")
        private Boolean Show;

        public Package() {
            super();
        }

        public String getId() {
            return Id;
        }

        public Boolean getShow() {
            return Show;
        }
    }

    public class PromoImages {
        @SerializedName("Image1")
        private String Image1;

        @SerializedName("Image2")
        private String Image2;

        @SerializedName("Image3")
        private String Image3;

        @SerializedName("Image4")
        private String Image4;

        public PromoImages() {
            super();
        }

        public String getImage1() {
            return Image1;
        }

        public String getImage2() {
            return Image2;
        }

        public String getImage3() {
            return Image3;
        }

        public String getImage4() {
            return Image4;
        }

        /**
         * Returns all four slots in the fixed order Image1 to Image4, nulls included, as a
         * fixed-size list backed by a new array. For example, with only Image1 "a" and Image3 "c"
         * set it returns [a, null, c, null].
         */
        public List<String> getPromoImages() {
            return Arrays.asList(Image1, Image2, Image3, Image4);
        }
    }
}
