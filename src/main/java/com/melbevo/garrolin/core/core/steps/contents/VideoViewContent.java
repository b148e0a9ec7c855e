/*
 * Holds one URL string read from the JSON key "Url", which is null when absent.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * VideoView funnel step content.
 */

public class VideoViewContent implements Serializable {
    @SerializedName("Url")
    private String Url;

    public String getUrl() {
        return Url;
    }
}
