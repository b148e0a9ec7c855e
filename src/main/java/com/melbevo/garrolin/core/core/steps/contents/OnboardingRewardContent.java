/*
 * Holds an onboarding reward screen's data parsed by Gson: the reward type and value from the
 * short keys "t" and "r", plus a background image URL and the button's label and colour.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnboardingRewardContent implements Serializable {

    @SerializedName("t")
    private String rewardType;

    @SerializedName("r")
    private String rewardValue;

    @SerializedName("BackgroundImageUrl")
    private String backgroundImageUrl;

    @SerializedName("ButtonMessage")
    private String buttonMessage;

    /**
     * The colour arrives as a string, and parsing it is left to the caller.
     */
    @SerializedName("ButtonColor")
    private String buttonColor;

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getButtonMessage() {
        return buttonMessage;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public String getRewardType() {
        return rewardType;
    }
}
