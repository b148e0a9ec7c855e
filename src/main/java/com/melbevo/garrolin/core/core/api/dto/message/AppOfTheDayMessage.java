/*
 * Message carrying an array of campaigns from the JSON key Campaigns; Gson skips the static key
 * string by default.
 */
package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.AppOfTheDayCampaign;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;

public class AppOfTheDayMessage extends MessageDTO implements Serializable {

    public static final String key = "XOfTheDay";

    @SerializedName("Campaigns")
    public AppOfTheDayCampaign[] campaigns;

}
