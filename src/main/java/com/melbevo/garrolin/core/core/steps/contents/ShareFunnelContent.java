/*
 * Holds the texts, fonts, colours and image URLs that Gson fills from the JSON keys named in each
 * @SerializedName, with one plain getter per field and no setters. Any key missing from the JSON
 * leaves its String field null and leaves buttonVisible false. The class is Serializable, so an
 * instance can travel as a single extra.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Share funnel and takeover share step content, also sent as the share extras of the
 * opportunities response.
 */
public class ShareFunnelContent extends BaseFunnelContent implements Serializable {
    /**
     * A raw string from the JSON, returned unchanged by getPresentationView.
     */
    @SerializedName("PresentationView")
    private String presentationView;

    @SerializedName("HeaderMessage")
    private String headerMessage;

    @SerializedName("HeaderFont")
    private String headerFont;

    @SerializedName("HeaderImageUrl")
    private String headerImageUrl;

    @SerializedName("ResultMessage")
    private String resultMessage;

    /**
     * Each offer message is paired with its own font field, which holds a font name as a string.
     */
    @SerializedName("OfferMessage1")
    private String offerMessage1;

    @SerializedName("OfferMessage1Font")
    private String offerMessage1Font;

    @SerializedName("OfferMessage2")
    private String offerMessage2;

    @SerializedName("OfferMessage2Font")
    private String offerMessage2Font;

    @SerializedName("CheckMarkImageUrl")
    private String checkMarkImageUrl;

    /**
     * The button's label, colour and visibility arrive as three separate keys.
     */
    @SerializedName("ButtonMessage")
    private String buttonMessage;

    @SerializedName("ButtonColor")
    private String buttonColor;

    /**
     * A primitive, so when the key is absent it reads false rather than null.
     */
    @SerializedName("ButtonVisible")
    private boolean buttonVisible;

    @SerializedName("CloseButtonColor")
    private String closeButtonColor;

    /**
     * The message and the two button labels for the forfeit prompt, each from its own key.
     */
    @SerializedName("ForfeitureMessage")
    private String forfeitureMessage;

    @SerializedName("ForfeitureButtonYesMessage")
    private String forfeitureButtonYesMessage;

    @SerializedName("ForfeitureButtonNoMessage")
    private String forfeitureButtonNoMessage;

    public String getPresentationView() {
        return presentationView;
    }

    public String getHeaderMessage() {
        return headerMessage;
    }

    public String getHeaderFont() {
        return headerFont;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getOfferMessage1() {
        return offerMessage1;
    }

    public String getOfferMessage1Font() {
        return offerMessage1Font;
    }

    public String getOfferMessage2() {
        return offerMessage2;
    }

    public String getOfferMessage2Font() {
        return offerMessage2Font;
    }

    public String getCheckMarkImageUrl() {
        return checkMarkImageUrl;
    }

    public String getButtonMessage() {
        return buttonMessage;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    /**
     * Named with the get prefix rather than is, even though the value is a boolean.
     */
    public boolean getButtonVisible() {
        return buttonVisible;
    }

    public String getCloseButtonColor() {
        return closeButtonColor;
    }

    public String getForfeitureMessage() {
        return forfeitureMessage;
    }

    public String getForfeitureButtonYesMessage() {
        return forfeitureButtonYesMessage;
    }

    public String getForfeitureButtonNoMessage() {
        return forfeitureButtonNoMessage;
    }
}
