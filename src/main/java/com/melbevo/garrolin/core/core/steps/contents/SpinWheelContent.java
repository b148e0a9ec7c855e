/*
 * Holds a spin-wheel step's messages, fonts, images, icon lists, result values and dialog texts as
 * read from JSON by Gson, including any fields inherited from BaseFunnelContent. Every field is
 * private with a plain getter, so the class only stores what was parsed and computes nothing
 * itself.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Spinner funnel step content.
 */

public class SpinWheelContent extends BaseFunnelContent implements Serializable {
    @SerializedName("HeaderMessage")
    private String headerMessage;

    /**
     * Several Java names differ from their JSON keys; this field, for example, reads
     * "HeaderTextFont". Renaming the field leaves parsing unchanged, but changing the annotation
     * changes which key is read.
     */
    @SerializedName("HeaderTextFont")
    private String headerFont;

    @SerializedName("ResultMessage")
    private String resultMessage;

    @SerializedName("BodyMessage")
    private String bodyMessage;

    @SerializedName("BodyTextFont")
    private String bodyFont;

    @SerializedName("HeaderImageUrl")
    private String headerImageUrl;

    /**
     * Read from the "LeftyImageUrl" key despite the field's name.
     */
    @SerializedName("LeftyImageUrl")
    private String leprechaunImageUrl;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("SpinButtonUrl")
    private String spinButtonUrl;

    @SerializedName("SpinButtonPressedUrl")
    private String spinButtonPressedUrl;

    /**
     * Both this field and result are primitive ints, so a missing key gives 0, and a JSON value of
     * 0 cannot be told apart from an absent key.
     */
    @SerializedName("ResultIndex")
    private int resultIndex;

    @SerializedName("Legend")
    private String prizeLegend;

    @SerializedName("LegendTextFont")
    private String prizeLegendFont;

    @SerializedName("WheelPlaceholderUrl")
    private String wheelPlaceholderUrl;

    /**
     * Null when the key is absent; otherwise Gson builds a list of strings from the JSON array.
     */
    @SerializedName("ResultIconUrls")
    private List<String> resultIconUrls;

    @SerializedName("WheelIconUrls")
    private List<String> wheelIconUrls;

    @SerializedName("InvertControls")
    private boolean invertControls;

    @SerializedName("Result")
    private int result;

    /**
     * The three dialog texts come from independent keys, and any of them may be null.
     */
    @SerializedName("DialogHeaderMessage")
    private String dialogHeaderMessage;

    @SerializedName("DialogBodyMessage")
    private String dialogBodyMessage;

    @SerializedName("DialogButtonMessage")
    private String dialogButtonMessage;

    public String getResultMessage() {
        return resultMessage;
    }

    public String getHeaderMessage() {
        return headerMessage;
    }

    public String getHeaderFont() {
        return headerFont;
    }

    public String getBodyMessage() {
        return bodyMessage;
    }

    public String getBodyFont() {
        return bodyFont;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public String getLeprechaunImageUrl() {
        return leprechaunImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSpinButtonUrl() {
        return spinButtonUrl;
    }

    public String getSpinButtonPressedUrl() {
        return spinButtonPressedUrl;
    }

    public int getResultIndex() {
        return resultIndex;
    }

    public String getPrizeLegend() {
        return prizeLegend;
    }

    public String getPrizeLegendFont() {
        return prizeLegendFont;
    }

    public String getWheelPlaceholderUrl() {
        return wheelPlaceholderUrl;
    }

    /**
     * Returns the stored list itself, so a caller that changes the list also changes this object's
     * state.
     */
    public List<String> getResultIconUrls() {
        return resultIconUrls;
    }

    public List<String> getWheelIconUrls() {
        return wheelIconUrls;
    }

    public boolean getInvertControls() {
        return invertControls;
    }

    public int getResult() {
        return result;
    }

    public String getDialogHeaderMessage() {
        return dialogHeaderMessage;
    }

    public String getDialogBodyMessage() {
        return dialogBodyMessage;
    }

    public String getDialogButtonMessage() {
        return dialogButtonMessage;
    }
}
