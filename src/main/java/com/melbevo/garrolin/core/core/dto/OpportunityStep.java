/*
 * Describes one step of an opportunity: its number, label, the Opportunity it belongs to, a
 * message queue and free-form content held as a Gson JsonObject. Unlike most response types here
 * it has setters, so the step's opportunity, messages and content can be replaced after parsing.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpportunityStep {

    @SerializedName("stepnum")
    private int stepNum;

    @SerializedName("opp")
    private Opportunity opp;

    @SerializedName("label")
    private String label;

    @SerializedName("messageQueue")
    private List<DeliverableMessage> messageQueue;

    private JsonObject stepContent;

    public String getLabel() {
        return label;
    }

    public JsonObject getContent() {
        return this.stepContent;
    }

    public void setContent(JsonObject content) {
        this.stepContent = content;
    }

    public int getStepNum() {
        return stepNum;
    }

    public Opportunity getOpportunity() {
        return opp;
    }

    public void setOpportunity(Opportunity opp) {
        this.opp = opp;
    }

    public List<DeliverableMessage> getMessageQueue() {
        return messageQueue;
    }

    public void setMessageQueue(List<DeliverableMessage> messageQueue) {
        this.messageQueue = messageQueue;
    }
}
