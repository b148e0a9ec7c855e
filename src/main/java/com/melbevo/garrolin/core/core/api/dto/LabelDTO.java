package com.melbevo.garrolin.core.core.api.dto;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LabelDTO implements Serializable {
    /**
     * The lowercase and capitalized spellings both map here.
     */
    @SerializedName(value = "label", alternate = "Label")
    public String label;

    /**
     * Left as a raw JsonElement, so the caller decides how to read it. It is null when absent.
     */
    @SerializedName(value = "content", alternate = "Content")
    public JsonElement content;

    /**
     * The initializer keeps recap non-null when the key is missing. content has no such default.
     */
    @SerializedName(value = "recap", alternate = "Recap")
    public JsonElement recap = JsonNull.INSTANCE;

    @SerializedName("step_id")
    public int stepid;
}
