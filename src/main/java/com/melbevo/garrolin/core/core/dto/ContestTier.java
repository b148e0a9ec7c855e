/*
 * Gson-mapped contest tier whose values all arrive and stay as strings, so counts such as entries
 * or token cost have to be parsed by whoever reads them.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContestTier implements Serializable{
    @SerializedName("TierID")
    private String tierID;

    @SerializedName("ImageUrl")
    private String imageUrl;

    /**
     * Filled from the JSON key "Copy", not "Message".
     */
    @SerializedName("Copy")
    private String message;

    @SerializedName("OppID")
    private String oppID;

    @SerializedName("Entries")
    private String entries;

    @SerializedName("DiscountTokens")
    private String discountTokens;

    public ContestTier() {
    }


    public String getTierID() {
        return tierID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getOppID() {
        return oppID;
    }

    public String getEntries() {
        return entries;
    }

    /**
     * Returns the value read from "DiscountTokens"; the getter's name differs from the field's.
     */
    public String getTokenCost() {
        return discountTokens;
    }



}
