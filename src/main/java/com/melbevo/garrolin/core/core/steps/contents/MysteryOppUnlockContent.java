/*
 * Holds five text values read from JSON by Gson, each annotation naming the exact key, and exposes
 * them through read-only getters.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * MysteryOppUnlock funnel step content.
 */

public class MysteryOppUnlockContent implements Serializable {
    /**
     * Gson fills these private fields by reflection, so no setters or constructor are needed, and
     * a key missing from the JSON leaves its field null.
     */
    @SerializedName("HeaderMessage")
    private String HeaderMessage;

    @SerializedName("BodyMessage")
    private String BodyMessage;

    @SerializedName("ImageUrl")
    private String ImageUrl;

    @SerializedName("BackgroundImageUrl")
    private String BackgroundImageUrl;

    @SerializedName("Url")
    private String Url;

    public String getBackgroundImageUrl() {
        return BackgroundImageUrl;
    }

    public String getHeaderMessage() {
        return HeaderMessage;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getBodyMessage() {
        return BodyMessage;
    }

    public String getUrl() {
        return Url;
    }
}
