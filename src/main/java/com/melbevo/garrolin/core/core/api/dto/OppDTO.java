package com.melbevo.garrolin.core.core.api.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The opportunity a step carries ("opp" of a step reply). Beside BaseOppDTO's keys it reads the
 * opp id and the days played, and offers the getters the step screens read it through.
 */
public class OppDTO extends BaseOppDTO implements Serializable {

    @SerializedName("OppID")
    public String oppID;

    @SerializedName("TotalDaysPlayed")
    public int totalDaysPlayed;

    public String getOppId() {
        return oppID;
    }

    public String getOppDescription() {
        return oppDescription;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public String getAwardValue() {
        return awardValue;
    }

    public String getAwardType() {
        return awardType;
    }

    public int getTotalDaysPlayed() {
        return totalDaysPlayed;
    }
}
