/*
 * Wraps the reply for one opportunity: validity and fulfilment flags, a duration, the current
 * OpportunityStep, a list of DeliverableMessage entries, a Bank object and the Opportunity itself.
 * Any object field is null when its key is missing.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpportunityResponse {

    @SerializedName("isValid")
    private boolean isValid;

    /**
     * This top-level flag is separate from Opportunity.isFulfilled; nothing here keeps the two in
     * step.
     */
    @SerializedName("isFulfilled")
    private boolean isFulfilled;

    @SerializedName("duration")
    private float duration;

    @SerializedName("step")
    private OpportunityStep step;

    @SerializedName("messageQueue")
    private List<DeliverableMessage> messageQueue;

    @SerializedName("bank")
    private Bank bank;

    @SerializedName("opp")
    private Opportunity opp;

    public boolean isValid() {
        return isValid;
    }

    public boolean isFulfilled() {
        return isFulfilled;
    }

    public float getDuration() {
        return duration;
    }

    public OpportunityStep getStep() {
        return step;
    }

    public List<DeliverableMessage> getMessageQueue() {
        return messageQueue;
    }

    public Bank getBank() {
        return bank;
    }

    public Opportunity getOpportunity() {
        return opp;
    }


}
