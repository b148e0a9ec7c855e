/*
 * Holds six string fields that Gson fills from the JSON keys named in each annotation; the class
 * exposes no accessors.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdMarvelContent implements Serializable {
    @SerializedName("r")
    private String r;
    @SerializedName("t")
    private String t;
    @SerializedName("type")
    private String type;
    @SerializedName("siteid")
    private String siteid;
    @SerializedName("partnerid")
    private String partnerid;
    @SerializedName("reward")
    private String reward;
}
