/*
 * Holds one campaign opportunity as Gson reads it, keeping the new and featured flags as integers
 * that the getters turn into booleans.
 */
package com.melbevo.garrolin.core.core.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CampaignOpportunity implements Serializable {

    @SerializedName("oppID")
    public String oppID;
    @SerializedName("imageUrl")
    public String imageUrl;
    /**
     * Accepts any of the listed JSON key names for the award value.
     */
    @SerializedName(value = "AwardValue", alternate = {"AwardAmount", "RewardAmount", "RewardValue"})
    public String AwardValue;
    @SerializedName("isNew")
    public int isNew;
    @SerializedName("isFeatured")
    public int isFeatured;


    public CampaignOpportunity(final String id, final String img, final String value, final int _isnew, final int _isFeat) {
        this.AwardValue = value;
        this.oppID = id;
        this.imageUrl = img;
        this.isNew = _isnew;
        this.isFeatured = _isFeat;
    }

    public String getOppID() { return this.oppID; }

    public String getImageUrl() { return this.imageUrl; }

    /**
     * Only 1 means true; 0, 2 or any other number reads as false.
     */
    public boolean getIsNew() { return isNew==1; }

    public boolean getIsFeatured() { return isFeatured==1; }

    public String getAwardValue() {return this.AwardValue;}

}
