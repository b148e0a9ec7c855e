/*
 * Receives one notification setting from JSON through Gson. The models class of the same name
 * holds the stored form, where State is read back as a boolean.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class NotificationSetting {
    @SerializedName("Variable_Name")
    private String variableName;

    @SerializedName("Display_Name")
    private String displayName;

    /**
     * State stays an int here, and an absent key leaves it at 0.
     */
    @SerializedName("State")
    private int state;

    @SerializedName("Parent")
    private String parent;

    public String getVariableName() {
        return variableName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getState() {
        return state;
    }

    public String getParent() {
        return parent;
    }

}
