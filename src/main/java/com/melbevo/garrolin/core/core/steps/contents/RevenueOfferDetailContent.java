/*
 * Public fields mapped by Gson from four JSON keys. CampaignID is a primitive int, so a missing
 * key leaves it 0, not null.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RevenueOfferDetailContent implements Serializable {
    @SerializedName("CampaignID")
    public int CampaignID;
    @SerializedName("CampaignName")
    public String CampaignName;
    @SerializedName("CampaignSource")
    public String CampaignSource;
    @SerializedName("WallType")
    public String WallType;
}
