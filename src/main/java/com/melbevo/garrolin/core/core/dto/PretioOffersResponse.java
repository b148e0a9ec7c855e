/*
 * Holds a code and a URL from an offers reply, both read by Gson as Strings and exposed read-only.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class PretioOffersResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("url")
    private String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

}
