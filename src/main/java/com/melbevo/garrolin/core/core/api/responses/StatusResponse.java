/*
 * Gson target for five service status flags, each false when its key is absent, with a toString
 * that prints them back as JSON.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class StatusResponse extends BaseResponse {

    @SerializedName("system_failure")
    private boolean systemFailure;

    @SerializedName("update_android")
    private boolean updateAndroid;

    @SerializedName("update_available")
    private boolean updateAvailable;

    @SerializedName("system_maintenance")
    private boolean systemMaintenance;

    @SerializedName("out_to_lunch")
    private boolean outToLunch;


    public boolean isSystemFailure() {
        return systemFailure;
    }

    public boolean isUpdateAndroid() {
        return updateAndroid;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public boolean isSystemMaintenance() {
        return systemMaintenance;
    }

    public boolean isOutToLunch() {
        return outToLunch;
    }

    @Override
    public String toString() {
        // Keys are written in a fixed order with %b, so flags that are all false print
        // {"system_failure":false, ... ,"out_to_lunch":false}. Locale.US keeps the format
        // independent of the device locale.
        return String.format(Locale.US, "{\"system_failure\":%b,\"update_android\":%b,\"update_available\":%b,\"system_maintenance\":%b,\"out_to_lunch\":%b}", systemFailure, updateAndroid, updateAvailable, systemMaintenance, outToLunch);
    }
}
