/*
 * Gson model of one campaign entry, mapped from capitalised JSON keys, with nested types for its
 * package, its display details and up to four promo images. The class itself only holds data and
 * reads back what Gson set; nothing here checks or changes the values.
 */
package com.melbevo.garrolin.core.core.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DxCampaign {

    @SerializedName("ReengagementId")
    private String reengagementId;

    @SerializedName("CampaignId")
    private String campaignId;

    @SerializedName("OfferName")
    private String name;
    
    /**
     * Kept as a String exactly as the JSON gives it, so any ordering by it compares text, not
     * numbers, unless a caller parses it.
     */
    @SerializedName("SortIndex")
    private String sortIndex;
    
    @SerializedName("VerificationId")
    private String verificationId;
    
    /**
     * Named dxPackage because the getter returns the nested Package type declared below.
     */
    @SerializedName("Package")
    private Package dxPackage;
    
    @SerializedName("TemplateUrl")
    private String TemplateUrl;
    
    @SerializedName("Details")
    private Details dxDetails;

    @SerializedName( "PromoImages" )
    private PromoImages promoImages;


    public String getCampaignId() {
		return campaignId;
	}


    public String getReengagementId() {
        return reengagementId;
    }

    
    public String getVerificationId() {
		return verificationId;
	}


	public String getSortIndex() {
		return sortIndex;
	}


	public String getName() {
		return name;
	}


	public Package getPackage() {
		return dxPackage;
	}


	public String getTemplateUrl() {
		return TemplateUrl;
	}


	public Details getDxDetails() {
		return dxDetails;
	}

    public PromoImages getPromoImages() {
        return promoImages;
    }

    public class Details {

        @SerializedName("DetailUrl")
        private String detailUrl;

        @SerializedName("LinkOutUrl")
        private String linkOutUrl;

        @SerializedName("Story")
        private String story;

        @SerializedName("TextColor")
        private String textColor;

        @SerializedName("HTMLTemplate")
        private String HTMLTemplate;

        /**
         * Gson accepts the primary key or any alternate, and when several are present the last one
         * read wins; an absent key leaves the int at 0.
         */
        @SerializedName(alternate = {"AwardValue", "RewardAmount", "RewardValue"}, value = "AwardAmount" )
        private int awardAmount;

        /**
         * Reads "AwardType" or "RewardType"; an absent key leaves the field null.
         */
        @SerializedName(alternate = "RewardType", value = "AwardType" )
        private String awardType;

        /**
         * Same rules as awardAmount: any of four keys, the last one read wins, 0 when none is
         * present.
         */
        @SerializedName(alternate = {"BonusAwardValue", "BonusRewardAmount", "BonusRewardValue"}, value = "BonusAwardAmount" )
        private int bonusAwardAmount;

        @SerializedName(alternate = "BonusRewardType", value = "BonusAwardType" )
        private String bonusAwardType;

        
        
		public String getAwardType() {
			return awardType;
		}

		public int getAwardAmount() {
			return awardAmount;
		}

		public String getBonusAwardType() {
			return bonusAwardType;
		}

		public int getBonusAwardAmount() {
			return bonusAwardAmount;
		}

        /**
         * Returns the DetailUrl value, despite the getter's name.
         */
        public String getImageUrl() {
            return detailUrl;
        }


        public String getLinkOutUrl() {
            return linkOutUrl;
        }


        public String getStory() {
            return story;
        }


        public String getTextColor() {
            return textColor;
        }


        public String getHTMLTemplate() {
            return HTMLTemplate;
        }
        
    }
    
   public class Package {

       /**
        * A missing "Show" key leaves this false.
        */
       @SerializedName("Show")
       private boolean show;

       @SerializedName("Id")
       private String comPackageId;

	public String getComPackageId() {
		return comPackageId;
	}

	public boolean getShow() {
		return show;
	}
   
   }

    /**
     * Gson fills the four public Image fields from keys of the same names.
     */
    public class PromoImages implements Serializable {

        private List<String> promoImageUrls;

        @Expose
        public String Image1;

        @Expose
        public String Image2;

        @Expose
        public String Image3;

        @Expose
        public String Image4;

        /**
         * Built on the first call from the four Image fields in order, nulls included, and cached
         * after that, so later changes to the fields are not reflected. The list has a fixed size
         * of four: set works, but add or remove throws UnsupportedOperationException.
         */
        public List<String> getPromoImageUrls() {
            if( promoImageUrls == null ) {
                promoImageUrls = Arrays.asList( Image1, Image2, Image3, Image4 );
            }

            return promoImageUrls;
        }

    }
}
