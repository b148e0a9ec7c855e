/*
 * Holds the content for a preroll screen parsed by Gson: an offer name, a background image URL,
 * header and body texts, and labels for the back and next buttons. With no setters or constructor,
 * values arrive only through Gson's reflection on the @SerializedName keys, and absent keys stay
 * null.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XPrerollContent implements Serializable {

    @SerializedName("OfferName")
    private String OfferName;

    public String getOfferName() {
        return OfferName;
    }

    @SerializedName("BackgroundImageUrl")
    private String BackgroundImageUrl;

    public String getBackgroundImageUrl() {
        return BackgroundImageUrl;
    }

    @SerializedName("HeaderMessage")
    private String HeaderMessage;

    public String getHeaderMessage() {
        return HeaderMessage;
    }

    @SerializedName("BodyMessage")
    private String BodyMessage;

    public String getBodyMessage() {
        return BodyMessage;
    }

    /**
     * Unlike the postroll content, this screen carries a back button label alongside the next one.
     */
    @SerializedName("BackButtonMessage")
    private String BackButtonMessage;

    public String getBackButtonMessage() {
        return BackButtonMessage;
    }

    @SerializedName("NextButtonMessage")
    private String NextButtonMessage;

    public String getNextButtonMessage() {
        return NextButtonMessage;
    }



}
