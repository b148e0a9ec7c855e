package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.data.model.prize_wheel.PWSpinwheel;

/**
 * Wheel layout read from the "spinwheel" key; null when that key is absent.
 */
public class PrizeWheelPresentationResponse extends GarrolinBaseResponse {

    @SerializedName("spinwheel")
    public PWSpinwheel spinwheel;
}
