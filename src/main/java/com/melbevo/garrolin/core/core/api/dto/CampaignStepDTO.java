/*
 * A label entry that also reads an optional step number from the stepnum key. It stays null when
 * that key is absent, unlike the inherited int step_id.
 */
package com.melbevo.garrolin.core.core.api.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CampaignStepDTO extends LabelDTO implements Serializable {
    @SerializedName("stepnum")
    private Integer stepnum;

    public Integer getStepnum() {
        return stepnum;
    }
}
