/*
 * Holds the text, image links and colors for a raffle landing screen as read from JSON by Gson. It
 * uses the same keys and getters as PostRaffleContent but is a separate type, so the two can
 * change independently.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * RaffleLanding funnel step content.
 */

public class RaffleLandingContent implements Serializable {
    /**
     * Gson writes these private fields through reflection. There are no setters, so after parsing
     * only the getters below read them.
     */
    @SerializedName("HeaderMessage")
    private String HeaderMessage;

    @SerializedName("DetailMessage")
    private String DetailMessage;

    @SerializedName("BackgroundImageUrl")
    private String BackgroundImageUrl;

    @SerializedName("LinkOutUrl")
    private String LinkOutUrl;

    /**
     * The plain, positive and negative button groups each take a message and a normal and a
     * pressed color from separate keys. Any subset may arrive, and the rest stay null.
     */
    @SerializedName("ButtonMessage")
    private String ButtonMessage;

    @SerializedName("ButtonNormalColor")
    private String ButtonNormalColor;

    @SerializedName("ButtonPressedColor")
    private String ButtonPressedColor;

    @SerializedName("PositiveButtonMessage")
    private String PositiveButtonMessage;

    @SerializedName("PositiveButtonNormalColor")
    private String PositiveButtonNormalColor;

    @SerializedName("PositiveButtonPressedColor")
    private String PositiveButtonPressedColor;

    @SerializedName("NegativeButtonMessage")
    private String NegativeButtonMessage;

    @SerializedName("NegativeButtonNormalColor")
    private String NegativeButtonNormalColor;

    @SerializedName("NegativeButtonPressedColor")
    private String NegativeButtonPressedColor;

    /**
     * Stored as given in the JSON; no color parsing happens in this class.
     */
    @SerializedName("FlagColor")
    private String FlagColor;

    /**
     * A missing key leaves this primitive false.
     */
    @SerializedName("HideFlag")
    private boolean HideFlag;

    public String getBackgroundImageUrl() {
        return BackgroundImageUrl;
    }

    public String getHeaderMessage() {
        return HeaderMessage;
    }

    public String getDetailMessage() {
        return DetailMessage;
    }

    public String getLinkOutUrl() {
        return LinkOutUrl;
    }

    public String getButtonMessage() {
        return ButtonMessage;
    }

    public String getButtonNormalColor() {
        return ButtonNormalColor;
    }

    public String getButtonPressedColor() {
        return ButtonPressedColor;
    }

    /**
     * Each getter returns the stored value directly, passing along null for any absent key.
     */
    public String getPositiveButtonMessage() { return PositiveButtonMessage; }

    public String getPositiveButtonNormalColor() { return PositiveButtonNormalColor; }

    public String getPositiveButtonPressedColor() { return PositiveButtonPressedColor; }

    public String getNegativeButtonMessage() { return NegativeButtonMessage; }

    public String getNegativeButtonNormalColor() { return NegativeButtonNormalColor; }

    public String getNegativeButtonPressedColor() { return NegativeButtonPressedColor; }

    public String getFlagColor() {
        return FlagColor;
    }

    public boolean getHideFlag() {
        return HideFlag;
    }
}
