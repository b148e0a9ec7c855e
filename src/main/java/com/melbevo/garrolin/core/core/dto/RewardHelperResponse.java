/*
 * Wraps one boolean "status" from a JSON reply; a missing key reads false.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class RewardHelperResponse {

    @SerializedName("status")
    private boolean status;

    public boolean getStatus(){
        return status;
    }

}
