/*
 * Stores one URL from the JSON "Url" key and exposes it through a getter; it is null if the key is
 * missing.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WebView funnel step content.
 */

public class WebViewContent implements Serializable {
    @SerializedName("Url")
    private String Url;

    public String getUrl() {
        return Url;
    }
}
