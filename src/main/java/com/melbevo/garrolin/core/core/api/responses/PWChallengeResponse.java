/*
 * Gson reads one "opportunity" object into an OppDTO next to the BaseResponse fields; it is null
 * when absent.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.OppDTO;

public class PWChallengeResponse extends BaseResponse {
    @SerializedName("opportunity")
    private OppDTO opportunity;

    public OppDTO getOpportunity() {
        return opportunity;
    }
}
