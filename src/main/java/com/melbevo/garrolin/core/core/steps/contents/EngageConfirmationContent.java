/*
 * Holds the texts for a confirmation dialog in three variants: initial, re-engage and finish. Each
 * variant has a title, a message and cancel and continue labels, and the class also holds a
 * template name and a re-engage opportunity ID. Fields are filled only by Gson and read through
 * getters, with no setters, so any text missing from the JSON comes back null.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EngageConfirmationContent implements Serializable {
    @SerializedName("Template") private String template;
    @SerializedName("Title") private String title;
    @SerializedName("Message") private String message;
    @SerializedName("CancelText") private String cancelText;
    @SerializedName("ContinueText") private String continueText;

    @SerializedName("ReengageTitle") private String reengageTitle;
    @SerializedName("ReengageMessage") private String reengageMessage;
    @SerializedName("ReengageCancelText") private String reengageCancelText;
    @SerializedName("ReengageContinueText") private String reengageContinueText;
    /**
     * Kept as a string, so a numeric JSON ID is read as its text.
     */
    @SerializedName("ReengageOpportunityId") private String reengageOpportunityId;

    public String getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getContinueText() {
        return continueText;
    }

    public String getReengageTitle() {
        return reengageTitle;
    }

    public String getReengageMessage() {
        return reengageMessage;
    }

    public String getReengageCancelText() {
        return reengageCancelText;
    }

    public String getReengageContinueText() {
        return reengageContinueText;
    }

    public String getReengageOpportunityId() {
        return reengageOpportunityId;
    }

    public String getFinishTitle() {
        return finishTitle;
    }

    public String getFinishMessage() {
        return finishMessage;
    }

    public String getFinishCancelText() {
        return finishCancelText;
    }

    public String getFinishContinueText() {
        return finishContinueText;
    }

    /**
     * The finish variant is declared after the getters but is deserialized the same way, because
     * field order has no effect on Gson mapping.
     */
    @SerializedName("FinishTitle") private String finishTitle;
    @SerializedName("FinishMessage") private String finishMessage;
    @SerializedName("FinishCancelText") private String finishCancelText;
    @SerializedName("FinishContinueText") private String finishContinueText;
}
