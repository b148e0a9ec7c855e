/*
 * Gson target for a spin result: the landed position, free-spin counts, asset names and a jackpot
 * flag, all held in public fields.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class PrizeWheelSpinResponse extends GarrolinBaseResponse {

    /**
     * These fields are primitives, so absent keys read as 0 or false rather than null.
     */
    @SerializedName("spinPosition")
    public int spinPosition;

    @SerializedName("freeSpin")
    public int freeSpin;

    @SerializedName("asset")
    public String asset;

    @SerializedName("nextFreeSpin")
    public long nextFreeSpin;

    @SerializedName("maxFreeSpin")
    public int maxFreeSpin;

    @SerializedName("jackpotBackgroundAsset")
    public String jackpotBackgroundAsset;

    @SerializedName("isJackpotWin")
    public boolean isJackpotWin;
}
