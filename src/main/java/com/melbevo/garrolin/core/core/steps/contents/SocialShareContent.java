/*
 * Holds sharing text, a title, an icon and two link variants read from JSON. It is also the base
 * of TwShareContent, whose instances Gson fills through these same private fields.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * SocialShare funnel step content.
 */

public class SocialShareContent implements Serializable {
    @SerializedName("ReferMessage")
    private String ReferMessage;

    @SerializedName("Message")
    private String Message;

    @SerializedName("ReferUrl")
    private String ReferUrl;

    /**
     * This key is separate from "ReferUrl". The two are stored independently, and neither falls
     * back to the other.
     */
    @SerializedName("ReferUrlAndroid")
    private String ReferUrlAndroid;

    @SerializedName("ReferTitle")
    private String ReferTitle;

    @SerializedName("ReferIcon")
    private String ReferIcon;

    public String getReferIcon() {
        return ReferIcon;
    }

    public String getReferMessage() {
        return ReferMessage;
    }

    public String getReferTitle() {
        return ReferTitle;
    }

    public String getReferUrl() {
        return ReferUrl;
    }

    public String getReferUrlAndroid() {
        return ReferUrlAndroid;
    }

    public String getMessage() {
        return Message;
    }
}
