/*
 * Gson target for the reply to completing a step: two flags, a message and the updated step, each
 * read through a getter.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.OpportunityStepDTO;

public class OppStepCompleteResponse extends BaseResponse {

    /**
     * Both flags stay false when their keys are absent, so a missing key reads the same as an
     * explicit false.
     */
    @SerializedName("isEnabled")
    private boolean isEnabled;

    @SerializedName("isFulfilled")
    private boolean isFulfilled;

    @SerializedName("message")
    private String message;

    @SerializedName("step")
    private OpportunityStepDTO step;

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isFulfilled() {
        return isFulfilled;
    }

    public String getMessage() {
        return message;
    }

    public OpportunityStepDTO getStep() {
        return step;
    }
}
