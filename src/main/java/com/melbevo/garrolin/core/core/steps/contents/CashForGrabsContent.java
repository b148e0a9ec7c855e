/*
 * Holds the display text and image links for a cash-for-grabs screen, filled by Gson from the JSON
 * keys named in each annotation and read back through plain getters. The field names match the
 * JSON keys, leading capitals included. Counts and amounts such as WinnerCount and CashForGrab
 * stay strings, so any numeric use needs parsing by the caller.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashForGrabsContent implements Serializable {
    @SerializedName("Title")
    private String Title;

    @SerializedName("Button")
    private String Button;

    @SerializedName("LuckyImageURL")
    private String LuckyImageURL;

    /**
     * Gson leaves this list null when the key is absent, and the getter returns the same list
     * object.
     */
    @SerializedName("WinnerImageURLs")
    private List<String> WinnerImageURLs;

    @SerializedName("WinnerCount")
    private String WinnerCount;

    @SerializedName("WinnerCountIcon")
    private String WinnerCountIcon;

    @SerializedName("WinnerCountMessage")
    private String WinnerCountMessage;

    @SerializedName("CashForGrab")
    private String CashForGrab;

    @SerializedName("CashForGrabIcon")
    private String CashForGrabIcon;

    @SerializedName("CashForGrabMessage")
    private String CashForGrabMessage;

    public String getTitle() {
        return Title;
    }

    public String getButton() {
        return Button;
    }

    public String getLuckyImageURL() {
        return LuckyImageURL;
    }

    public String getWinnerCount() {
        return WinnerCount;
    }

    public String getWinnerCountIcon() {
        return WinnerCountIcon;
    }

    public String getWinnerCountMessage() {
        return WinnerCountMessage;
    }

    public String getCashForGrab() {
        return CashForGrab;
    }

    public String getCashForGrabIcon() {
        return CashForGrabIcon;
    }

    public String getCashForGrabMessage() {
        return CashForGrabMessage;
    }

    public List<String> getWinnerImageURLs() {
        return WinnerImageURLs;
    }
}
