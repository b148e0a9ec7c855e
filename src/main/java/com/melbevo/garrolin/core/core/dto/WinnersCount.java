/*
 * Pairs the "CashForGrab" and "Count" strings; the fields are public, so the getters are not the
 * only access.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class WinnersCount {
    @SerializedName("CashForGrab")
    public String cashForGrab;

    @SerializedName("Count")
    public String count;

    public WinnersCount() {
    }

    public String getCount() {
        return count;
    }

    public String getCashForGrab() {
        return cashForGrab;
    }
}
