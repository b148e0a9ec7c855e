/*
 * Wraps the opportunities returned for a view, along with a validity flag, a duration, a count of
 * new opportunities and an optional in-app message. Each list element is parsed as an Opportunity.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.models.InAppMessage;

import java.util.List;

public class OpportunitiesByViewResponse {
    @SerializedName("isValid")
    private boolean isValid;
    @SerializedName("duration")
    private float duration;
    /**
     * The all-lower-case key is read as a long; absent means 0.
     */
    @SerializedName("newoppsavailable")
    private long newOpportunitiesAvailable;
    @SerializedName("opportunities")
    private List<Opportunity> opportunities;

    @SerializedName("inappmessage")
    private InAppMessage inappmessage;

    public boolean isValid() {
        return isValid;
    }

    public float getDuration() {
        return duration;
    }

    public long getNewOpportunitiesAvailable() {
        return newOpportunitiesAvailable;
    }

    public List<Opportunity> getOpportunities() {
        return opportunities;
    }

    public InAppMessage getInAppMessage() { return inappmessage; }
}
