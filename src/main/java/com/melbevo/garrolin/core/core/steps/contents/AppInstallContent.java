/*
 * Gson-mapped payload that holds a list of app install offers. Each item adds install-specific
 * fields to those it inherits from RevenueOfferDetailContent, and every field is read through a
 * getter with no setters.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppInstallContent implements Serializable {
    public List<AppInstallListItem> getAppInstallList() {
        return appInstallList;
    }

    /**
     * Stays null when the JSON has no AppInstallList key, so a missing list is not the same as an
     * empty one.
     */
    @SerializedName("AppInstallList") private List<AppInstallListItem> appInstallList;

    public class AppInstallListItem extends RevenueOfferDetailContent implements Serializable {
        public String getComPackageID() {
            return comPackageID;
        }
        public String getEngageButtonMessage() {
            return EngageButtonMessage;
        }
        public String getImageDir() {
            return imageDir;
        }
        public String getAppLink() {
            return appLink;
        }
        public String getRewardType() {
            return RewardType;
        }
        public String getRewardValue() {
            return RewardValue;
        }
        public int getTemplate() {
            return template;
        }
        public String getType() {
            return type;
        }
        public String getUrl() {
            return Url;
        }

        public int getXEnabled() {
            return xEnabled;
        }
        public String getXPosition() {
            return xPosition;
        }
        @SerializedName("type") private String type;
        /**
         * Accepts either RewardType or AwardType. If both appear, Gson keeps the one it reads
         * last, and serialization always writes RewardType.
         */
        @SerializedName(value = "RewardType", alternate = {"AwardType"}) private String RewardType;
        /**
         * Four accepted keys feed the same amount. It is held as a string, so a numeric JSON value
         * is kept as its text.
         */
        @SerializedName(value = "RewardValue", alternate = {"AwardAmount", "AwardValue", "RewardAmount"}) private String RewardValue;
        @SerializedName("Url") private String Url;
        @SerializedName("link") private String appLink;
        @SerializedName("image_dir") private String imageDir;
        @SerializedName("xposition") private String xPosition;
        /**
         * A primitive int, so a missing key leaves 0 rather than null.
         */
        @SerializedName("xenabled") private int xEnabled;
        @SerializedName("com_package") private String comPackageID;
        @SerializedName("EngageButtonMessage") private String EngageButtonMessage;
        @SerializedName("template") private int template;
    }
}
