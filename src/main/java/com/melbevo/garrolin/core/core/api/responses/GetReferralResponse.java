/*
 * Holds the referral prompt: an icon, message, title and URL, each a string from its own key. It
 * extends neither envelope class, so no bank, contests, isValid or tokens are read from this
 * reply.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class GetReferralResponse {
    @SerializedName("referIcon")
    private String referIcon;

    @SerializedName("referMessage")
    private String referMessage;

    @SerializedName("referTitle")
    private String referTitle;

    @SerializedName("referURL")
    private String referURL;

    public String getReferIcon() {
        return referIcon;
    }

    public String getReferMessage() {
        return referMessage;
    }

    public String getReferTitle() {
        return referTitle;
    }

    public String getReferURL() {
        return referURL;
    }
}
