/*
 * Returns the OpportunityStepDTO under key step and a text under message for an opportunity
 * engagement reply, alongside BaseResponse envelope fields.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.OpportunityStepDTO;

public class OppEngagementResponse extends BaseResponse {
    @SerializedName("step")
    private OpportunityStepDTO step;

    @SerializedName("message")
    private String message;

    public OpportunityStepDTO getStep() {
        return step;
    }

    public String getMessage() {
        return message;
    }
}
