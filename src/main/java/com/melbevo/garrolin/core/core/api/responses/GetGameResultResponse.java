/*
 * Exposes isEnabled, isFulfilled and a LabelDTO step as public fields; @Expose only matters for a
 * Gson configured to require it.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.LabelDTO;

public class GetGameResultResponse extends BaseResponse {
    @SerializedName("isEnabled")
    @Expose
    public boolean isEnabled;

    @SerializedName("isFulfilled")
    @Expose
    public boolean isFulfilled;

    @SerializedName("step")
    @Expose
    public LabelDTO step;
}
