/*
 * Gson-mapped message text for a cancel route; null if the JSON omits Message.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancelRouteContent implements Serializable {
    @SerializedName("Message")
    public String Message;
}
