/*
 * Wraps the campaign step returned for an engagement, a CampaignStepDTO under key step, with
 * envelope fields.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.CampaignStepDTO;

public class CampaignEngagementResponse extends BaseResponse {
    @SerializedName("step")
    private CampaignStepDTO step;

    public CampaignStepDTO getStep() {
        return step;
    }
}
