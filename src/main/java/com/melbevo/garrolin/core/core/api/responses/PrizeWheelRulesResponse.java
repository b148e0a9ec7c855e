/*
 * Gson target whose only field is the rules text, null when absent.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class PrizeWheelRulesResponse extends GarrolinBaseResponse {
    @SerializedName("rules")
    public String rules;
}
