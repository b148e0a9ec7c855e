/*
 * Holds the detail view of one opportunity: titles, blurbs, award and exchange data, skin name and
 * location, version and fulfilment flag, read by Gson and exposed through getters only. It shares
 * key names with Opportunity but is a smaller, separate type.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class OpportunityDetail {

    @SerializedName("SkinName")
    private String skinName;

    /**
     * OppID and SysOppID stay Strings, matching Opportunity.
     */
    @SerializedName("OppID")
    private String oppId;

    @SerializedName("AwardType")
    private String awardType;

    @SerializedName("OppRedeemBlurb")
    private String oppRedeemBlurb;

    @SerializedName("OppTitle")
    private String oppTitle;

    @SerializedName("OppDescription")
    private String oppDescription;

    @SerializedName("ExchangeValue")
    private String exchangeValue;

    @SerializedName("ExchangeType")
    private String exchangeType;

    @SerializedName("PresentationView")
    private String presentationView;

    @SerializedName("OppPreviewBlurb")
    private String oppPreviewBlurb;

    @SerializedName("SysOppID")
    private String sysOppId;

    /**
     * Read as an int, unlike Opportunity's String; Gson accepts a JSON number or a numeric string
     * such as "25" here, and non-numeric text makes the parse fail.
     */
    @SerializedName("AwardValue")
    private int awardValue;

    @SerializedName("SkinLocation")
    private String skinLocation;

    @SerializedName("isFulfilled")
    private boolean isFulfilled;

    @SerializedName("SkinVersion")
    private int skinVersion;

    public String getOppTitle() {
        return oppTitle;
    }

    public String getOppRedeemBlurb() {
        return oppRedeemBlurb;
    }

    public String getSkinLocation() {
        return skinLocation;
    }

    public String getExchangeValue() {
        return exchangeValue;
    }

    public String getOppDescription() {
        return oppDescription;
    }

    public String getSkinName() {
        return skinName;
    }

    public String getSysOppId() {
        return sysOppId;
    }

    public int getAwardValue() {
        return awardValue;
    }

    public String getAwardType() {
        return awardType;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public String getOppId() {
        return oppId;
    }

    /**
     * The accessor is named isIsFulfilled, with the is prefix doubled.
     */
    public boolean isIsFulfilled() {
        return isFulfilled;
    }

    public String getPresentationView() {
        return presentationView;
    }

    public int getSkinVersion() {
        return skinVersion;
    }

    public String getOppPreviewBlurb() {
        return oppPreviewBlurb;
    }
}
