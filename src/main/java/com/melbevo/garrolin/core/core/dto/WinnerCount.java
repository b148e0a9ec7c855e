/*
 * Holds a Gson-decoded count and a CashForGrab value, both as strings. The fields are public, so
 * code can change them without going through the getters.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class WinnerCount {
    @SerializedName("Count")
    public String count;

    @SerializedName("CashForGrab")
    public String cashForGrab;

    public String getCount() {
        return count;
    }

    public String getCashForGrab() {
        return cashForGrab;
    }

}
