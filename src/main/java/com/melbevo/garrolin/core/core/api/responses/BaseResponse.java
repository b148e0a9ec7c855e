/*
 * Holds the envelope keys that subclasses inherit: user contests and bank snapshots, a raw message
 * queue, a validity flag, a duration and sunset notice fields.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity;

/**
 * Shared envelope without auth or refresh tokens. GarrolinBaseResponse repeats these keys
 * separately, so a change here is not mirrored there.
 */
public class BaseResponse {
    @SerializedName("contests")
    public UserContestsEntity contests;

    @SerializedName("bank")
    public UserBankEntity bank;

    /**
     * Kept as a raw JsonElement so any JSON shape, whether object, array or primitive, parses
     * without a fixed type.
     */
    @SerializedName("messageQueue")
    public JsonElement messageQueue;

    /**
     * Primitive boolean, so a reply without isValid reads as false.
     */
    @SerializedName("isValid")
    public boolean isValid;

    public boolean getIsValid() {
        return isValid;
    }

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


}
