/*
 * Gson reads two revenue rates as doubles and a "promovideos" list of strings. Absent rates read
 * as 0.0, and an absent list reads as null.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XAppVarsResponse extends BaseResponse {

    /**
     * The snake_case keys match the field names exactly, while the getters expose camelCase names.
     */
    @SerializedName("revenue_per_card_play")
    private double revenue_per_card_play;

    @SerializedName("revenue_per_ad_viewed")
    private double revenue_per_ad_viewed;

    @SerializedName("promovideos")
    private List<String> promovideos;

    public List<String> getPromoVideos() {
        return promovideos;
    }

    public double getRevenuePerAdViewed() {
        return revenue_per_ad_viewed;
    }

    public double getRevenuePerCardPlay() {
        return revenue_per_card_play;
    }
}
