/*
 * Reads two JSON strings and returns them through getters.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Redemption select funnel step content.
 */

public class RedemptionSelectContent implements Serializable {
    @SerializedName("PresentationView")
    private String PresentationView;

    /**
     * The lowercase field name does not affect parsing; the annotation alone sets the key.
     */
    @SerializedName("HeaderMessage")
    private String headerMessage;

    public String getPresentationView() {
        return PresentationView;
    }

    public String getHeaderMessage() {
        return headerMessage;
    }
}
