/*
 * Holds the text, image links and colors for a post-raffle screen as read from JSON by Gson. Every
 * field is private, filled by reflection and exposed only through getters, so nothing in the class
 * changes the values after parsing.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * PostRaffle funnel step content.
 */

public class PostRaffleContent implements Serializable {
    @SerializedName("HeaderMessage")
    private String HeaderMessage;

    @SerializedName("DetailMessage")
    private String DetailMessage;

    @SerializedName("BackgroundImageUrl")
    private String BackgroundImageUrl;

    @SerializedName("LinkOutUrl")
    private String LinkOutUrl;

    /**
     * Three button groups follow: the plain, positive and negative ones. Each has a message plus a
     * normal and a pressed color, all under independent keys, so any one can be present without
     * the others.
     */
    @SerializedName("ButtonMessage")
    private String ButtonMessage;

    /**
     * Colors are kept as raw strings, and nothing here parses or checks their format.
     */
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

    @SerializedName("FlagColor")
    private String FlagColor;

    /**
     * This is a primitive, so a missing "HideFlag" key leaves it false rather than null.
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
     * These one-line getters return the stored strings unchanged, and a null from missing JSON
     * passes straight through to the caller.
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
