/*
 * Carries one placement string read from the JSON key "Placement", which is null when that key is
 * missing.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Playlist funnel step content.
 */

public class PlaylistContent implements Serializable {
    @SerializedName("Placement")
    private String Placement;

    public String getPlacement() {
        return Placement;
    }
}
