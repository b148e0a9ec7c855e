/*
 * Carries a referral URL and the message sent with it, read by Gson from referURL and
 * referMessage; setters let callers overwrite either value after parsing.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class GetReferralResponse {

    @SerializedName("referURL")
    private String referURL;

    @SerializedName("referMessage")
    private String referMessage;

    public String getReferMessage() {
        return referMessage;
    }

    public void setReferMessage(String referMessage) {
        this.referMessage = referMessage;
    }

    public String getReferURL() {
        return referURL;
    }

    public void setReferURL(String referURL) {
        this.referURL = referURL;
    }

}
