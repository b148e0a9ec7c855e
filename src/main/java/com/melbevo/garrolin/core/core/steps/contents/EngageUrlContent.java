/*
 * Carries the single URL for an engage step, read by Gson from the Url key; null if absent.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EngageUrlContent implements Serializable {
    public String getUrl() {
        return Url;
    }

    @SerializedName("Url") private String Url;

}
