/*
 * Holds a screen's background color string and background image URL, both filled by Gson and null
 * when their keys are absent.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseFunnelContent implements Serializable {
    @SerializedName("BackgroundColor") private String backgroundColor;
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @SerializedName("BackgroundImageUrl") private String backgroundImageUrl;
    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }


}
