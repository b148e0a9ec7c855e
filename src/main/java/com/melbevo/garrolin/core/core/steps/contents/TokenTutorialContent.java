/*
 * Holds the text and image lists for a token tutorial screen. Gson fills it from the capitalised
 * JSON keys named in each annotation, and getters return the stored values directly. The two URL
 * lists, one for contests and one for rewards, stay null when their keys are absent.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TokenTutorialContent implements Serializable {
    @SerializedName("Title")
    private String Title;

    @SerializedName("Button")
    private String Button;

    @SerializedName("LuckyImageURL")
    private String LuckyImageURL;

    @SerializedName("ContestsTitle")
    private String ContestsTitle;

    @SerializedName("ContestsImageURLs")
    private List<String> ContestsImageURLs;

    @SerializedName("RewardsTitle")
    private String RewardsTitle;

    @SerializedName("RewardsImageURLs")
    private List<String> RewardsImageURLs;

    public String getTitle() {
        return Title;
    }

    public String getButton() {
        return Button;
    }

    public String getLuckyImageURL() {
        return LuckyImageURL;
    }

    public String getContestsTitle() {
        return ContestsTitle;
    }

    public List<String> getContestsImageURLs() {
        return ContestsImageURLs;
    }

    public String getRewardsTitle() {
        return RewardsTitle;
    }

    public List<String> getRewardsImageURLs() {
        return RewardsImageURLs;
    }
}
