/*
 * Holds the envelope keys of the token-bearing replies: contests, bank, a raw message queue, a
 * validity flag, duration, sunset notice, plus refresh and auth tokens, with no inheritance link
 * to BaseResponse.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity;

public class GarrolinBaseResponse {
    @SerializedName("contests")
    public UserContestsEntity contests;

    @SerializedName("bank")
    public UserBankEntity bank;

    /**
     * Private, unlike the envelope fields, so tokens are read only through their getters.
     */
    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * The JSON key auth_token lands in sessionToken, which getSessionToken returns.
     */
    @SerializedName("auth_token")
    private String sessionToken;

    @SerializedName("messageQueue")
    public JsonElement messageQueue;

    /**
     * Primitive boolean, so a reply without isValid reads as false.
     */
    @SerializedName("isValid")
    public boolean isValid;

    @SerializedName("duration")
    public String duration;

    @SerializedName("sunset_message")
    public String sunset_message;

    @SerializedName("sunset_url")
    public String sunset_url;

    public String getSunsetMessage() {
        return sunset_message;
    }

    public String getSunsetUrl() {
        return sunset_url;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
