/*
 * Holds the contests and prizes string lists; the fields are public, so they can be read or
 * replaced directly as well as through the getters.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnboardingStripResponse {

    @SerializedName("contests")
    public List<String> contests;

    @SerializedName("prizes")
    public List<String> prizes;

    public List<String> getContests() {
        return contests;
    }

    public List<String> getPrizes() {
        return prizes;
    }

}
