/*
 * Styling and text for a custom dialog: a background image, header and body messages with their
 * fonts, and two buttons, each with a color, message and font. Gson fills the fields from JSON,
 * and each field also has a setter, so callers can override or fill in values afterwards. Every
 * value is a string, colors and fonts included, and nothing here parses or checks them.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FancyDialogContent implements Serializable {
    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    /**
     * The first five JSON keys carry a Fancy prefix while the button keys do not, so renaming
     * either side breaks the mapping.
     */
    @SerializedName("FancyBackgroundImageUrl") private String backgroundImageUrl;

    public String getHeaderMessage() {
        return headerMessage;
    }

    /**
     * Setters assign directly with no null or format check, so passing null clears a deserialized
     * value.
     */
    public void setHeaderMessage(String headerMessage) {
        this.headerMessage = headerMessage;
    }

    @SerializedName("FancyHeaderMessage") private String headerMessage;

    public String getHeaderMessageFont() {
        return headerMessageFont;
    }

    public void setHeaderMessageFont(String headerMessageFont) {
        this.headerMessageFont = headerMessageFont;
    }

    @SerializedName("FancyHeaderMessageFont") private String headerMessageFont;

    public String getBodyMessage() {
        return bodyMessage;
    }

    public void setBodyMessage(String bodyMessage) {
        this.bodyMessage = bodyMessage;
    }

    @SerializedName("FancyBodyMessage") private String bodyMessage;

    public String getBodyMessageFont() {
        return bodyMessageFont;
    }

    public void setBodyMessageFont(String bodyMessageFont) {
        this.bodyMessageFont = bodyMessageFont;
    }

    @SerializedName("FancyBodyMessageFont") private String bodyMessageFont;

    public String getPositiveButtonColor() {
        return positiveButtonColor;
    }

    public void setPositiveButtonColor(String positiveButtonColor) {
        this.positiveButtonColor = positiveButtonColor;
    }

    /**
     * The color stays a raw string, and turning it into a color value is left to the reader.
     */
    @SerializedName("PositiveButtonColor") private String positiveButtonColor;

    public String getPositiveMessage() {
        return positiveMessage;
    }

    public void setPositiveMessage(String positiveMessage) {
        this.positiveMessage = positiveMessage;
    }

    @SerializedName("PositiveMessage") private String positiveMessage;

    public String getPositiveMessageFont() {
        return positiveMessageFont;
    }

    public void setPositiveMessageFont(String positiveMessageFont) {
        this.positiveMessageFont = positiveMessageFont;
    }

    @SerializedName("PositiveMessageFont") private String positiveMessageFont;

    public String getNegativeButtonColor() {
        return negativeButtonColor;
    }

    public void setNegativeButtonColor(String negativeButtonColor) {
        this.negativeButtonColor = negativeButtonColor;
    }

    /**
     * The negative button uses the same three settings as the positive one, color, message and
     * font, under unprefixed keys.
     */
    @SerializedName("NegativeButtonColor") private String negativeButtonColor;

    public String getNegativeMessage() {
        return negativeMessage;
    }

    public void setNegativeMessage(String negativeMessage) {
        this.negativeMessage = negativeMessage;
    }

    @SerializedName("NegativeMessage") private String negativeMessage;

    public String getNegativeMessageFont() {
        return negativeMessageFont;
    }

    public void setNegativeMessageFont(String negativeMessageFont) {
        this.negativeMessageFont = negativeMessageFont;
    }

    @SerializedName("NegativeMessageFont") private String negativeMessageFont;

}
