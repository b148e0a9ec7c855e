/*
 * Gson target for a reply that carries one opp, its ordered step list and a message. The fields
 * are public and read directly, and any absent key leaves its field null.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.OppDTO;
import com.melbevo.garrolin.core.core.api.dto.OpportunityStepDTO;

import java.util.List;

public class OppExperienceResponse extends BaseResponse {

    @SerializedName("opp")
    @Expose
    public OppDTO opp;

    @SerializedName("steps")
    @Expose
    public List<OpportunityStepDTO> steps;

    @SerializedName("message")
    @Expose
    public String message;
}
