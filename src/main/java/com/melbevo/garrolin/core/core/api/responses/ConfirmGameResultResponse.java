/*
 * Reads two flags, isEnabled and isFulfilled, beside the envelope; both are primitives, so a
 * missing key reads as false.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class ConfirmGameResultResponse extends BaseResponse {

    @SerializedName("isEnabled")
    private boolean isEnabled;

    @SerializedName("isFulfilled")
    private boolean isFulfilled;

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isFulfilled() {
        return isFulfilled;
    }
}
