/*
 * Holds an image postroll's offer name, template, images, header and detail text, and the next and
 * close button colors as read from JSON by Gson. The fields are private with getters only, so the
 * values stay as parsed, and absent keys give null.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Postroll funnel step content.
 */

public class XPostrollImageContent implements Serializable {
    @SerializedName("OfferName")
    private String OfferName;

    /**
     * Kept as a raw string, and nothing in this class interprets or checks it.
     */
    @SerializedName("Template")
    private String Template;

    @SerializedName("BackgroundImageUrl")
    private String BackgroundImageUrl;

    @SerializedName("PreviewImageUrl")
    private String PreviewImageUrl;

    @SerializedName("HeaderMessage")
    private String HeaderMessage;

    /**
     * Color text is stored exactly as sent, and no parsing happens here.
     */
    @SerializedName("HeaderColor")
    private String HeaderColor;

    @SerializedName("DetailMessage")
    private String DetailMessage;

    @SerializedName("DetailImageUrl")
    private String DetailImageUrl;

    /**
     * The next button takes a message, a message color, and normal and pressed colors from four
     * separate keys.
     */
    @SerializedName("NextButtonMessage")
    private String NextButtonMessage;

    @SerializedName("NextButtonNormalColor")
    private String NextButtonNormalColor;

    @SerializedName("NextButtonPressedColor")
    private String NextButtonPressedColor;

    @SerializedName("NextButtonMessageColor")
    private String NextButtonMessageColor;

    /**
     * The close button has colors only and no message key.
     */
    @SerializedName("CloseButtonNormalColor")
    private String CloseButtonNormalColor;

    @SerializedName("CloseButtonPressedColor")
    private String CloseButtonPressedColor;

    /**
     * Each getter returns its field unchanged, with no defaults substituted for missing values.
     */
    public String getOfferName() {
        return OfferName;
    }

    public String getTemplate() {
        return Template;
    }

    public String getBackgroundImageUrl() {
        return BackgroundImageUrl;
    }

    public String getPreviewImageUrl() {
        return PreviewImageUrl;
    }

    public String getHeaderMessage() {
        return HeaderMessage;
    }

    public String getHeaderColor() {
        return HeaderColor;
    }

    public String getDetailMessage() {
        return DetailMessage;
    }

    public String getDetailImageUrl() {
        return DetailImageUrl;
    }

    public String getNextButtonMessage() {
        return NextButtonMessage;
    }

    public String getNextButtonNormalColor() {
        return NextButtonNormalColor;
    }

    public String getNextButtonPressedColor() {
        return NextButtonPressedColor;
    }

    public String getNextButtonMessageColor() {
        return NextButtonMessageColor;
    }

    public String getCloseButtonNormalColor() {
        return CloseButtonNormalColor;
    }

    public String getCloseButtonPressedColor() {
        return CloseButtonPressedColor;
    }

}
