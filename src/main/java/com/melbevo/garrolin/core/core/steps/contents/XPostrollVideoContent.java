/*
 * Holds the content for a video postroll screen as Gson-mapped strings: a template, an offer name,
 * background, preview and detail image URLs, header and detail texts, and colors for the next and
 * close buttons in normal and pressed states. There are no setters, so the fields are filled only
 * by Gson through reflection on the @SerializedName keys, and any key missing from the JSON leaves
 * its field null. Implementing Serializable lets a parsed instance travel through Java
 * serialization as one object.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XPostrollVideoContent  implements Serializable {

    @SerializedName("Template")
    private String Template;

    public String getTemplate() {
        return Template;
    }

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

    @SerializedName("PreviewImageUrl")
    private String PreviewImageUrl;

    public String getPreviewImageUrl() {
        return PreviewImageUrl;
    }

    @SerializedName("HeaderMessage")
    private String HeaderMessage;

    public String getHeaderMessage() {
        return HeaderMessage;
    }

    @SerializedName("HeaderColor")
    private String HeaderColor;

    public String getHeaderColor() {
        return HeaderColor;
    }

    @SerializedName("DetailMessage")
    private String DetailMessage;

    public String getDetailMessage() {
        return DetailMessage;
    }

    @SerializedName("DetailImageUrl")
    private String DetailImageUrl;

    public String getDetailImageUrl() {
        return DetailImageUrl;
    }

    @SerializedName("NextButtonMessage")
    private String NextButtonMessage;

    public String getNextButtonMessage() {
        return NextButtonMessage;
    }

    /**
     * Colors stay as raw strings; nothing here parses or checks them, so a malformed value only
     * shows up where it is read.
     */
    @SerializedName("NextButtonNormalColor")
    private String NextButtonNormalColor;


    public String getNextButtonNormalColor() {
        return NextButtonNormalColor;
    }

    @SerializedName("NextButtonPressedColor")
    private String NextButtonPressedColor;


    public String getNextButtonPressedColor() {
        return NextButtonPressedColor;
    }

    @SerializedName("NextButtonMessageColor")
    private String NextButtonMessageColor;


    public String getNextButtonMessageColor() {
        return NextButtonMessageColor;
    }

    @SerializedName("CloseButtonNormalColor")
    private String CloseButtonNormalColor;


    public String getCloseButtonNormalColor() {
        return CloseButtonNormalColor;
    }

    @SerializedName("CloseButtonPressedColor")
    private String CloseButtonPressedColor;

    public String getCloseButtonPressedColor() {
        return CloseButtonPressedColor;
    }

}
