/*
 * Header, body and footer texts for a generic info screen, each mapped by Gson and null when
 * absent. @Expose only matters under an expose-only Gson.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoGenericContent implements Serializable {

    @Expose
    @SerializedName("HeaderMessage")
    public String HeaderMessage;
    @Expose
    @SerializedName("BodyMessage")
    public String BodyMessage;
    @Expose
    @SerializedName("FooterMessage")
    public String FooterMessage;
}
