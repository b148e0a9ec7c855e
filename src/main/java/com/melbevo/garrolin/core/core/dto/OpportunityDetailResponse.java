/*
 * Wraps a single OpportunityDetail under the opp key, with the usual validity flag and duration.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class OpportunityDetailResponse {

    @SerializedName("duration")
    private float duration;

    @SerializedName("isValid")
    private boolean isValid;

    @SerializedName("opp")
    private OpportunityDetail opp;

    public boolean isValid() {
        return isValid;
    }

    public float getDuration() {
        return duration;
    }

    /**
     * Returns the opp object; null when the key is absent.
     */
    public OpportunityDetail getDetail() {
        return opp;
    }

}
