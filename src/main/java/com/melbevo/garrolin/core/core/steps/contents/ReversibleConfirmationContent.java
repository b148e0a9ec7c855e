/*
 * Holds a confirmation screen's messages, fonts, image links and button look as read from JSON. It
 * also holds whatever fields BaseFunnelContent declares, since Gson fills inherited fields in the
 * same pass.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ReversibleConfirmation funnel step content.
 */

public class ReversibleConfirmationContent extends BaseFunnelContent implements Serializable {
    @SerializedName("HeaderMessage")
    private String headerMessage;

    /**
     * Font names are stored as raw strings, and nothing here resolves them.
     */
    @SerializedName("HeaderFont")
    private String headerFont;

    @SerializedName("ResultMessage")
    private String resultMessage;

    @SerializedName("BodyMessage")
    private String bodyMessage;

    @SerializedName("HeaderImageUrl")
    private String headerImageUrl;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("ButtonMessage")
    private String buttonMessage;

    @SerializedName("ButtonFont")
    private String buttonFont;

    @SerializedName("ButtonColor")
    private String buttonColor;

    /**
     * A missing key leaves this false. The class only stores the flag and nothing here acts on it.
     */
    @SerializedName("InvertControls")
    private boolean invertControls;

    /**
     * This is a primitive int, so an absent "BaseEntries" key yields 0, which cannot be told apart
     * from an explicit 0.
     */
    @SerializedName("BaseEntries")
    private int baseEntries;

    /**
     * The getters return the parsed values unchanged, with null for any absent string key.
     */
    public String getHeaderMessage() {
        return headerMessage;
    }

    public String getHeaderFont() {
        return headerFont;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getBodyMessage() {
        return bodyMessage;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getButtonMessage() {
        return buttonMessage;
    }

    public String getButtonFont() {
        return buttonFont;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public boolean getInvertControls() {
        return invertControls;
    }

    public int getBaseEntries() {
        return baseEntries;
    }
}
