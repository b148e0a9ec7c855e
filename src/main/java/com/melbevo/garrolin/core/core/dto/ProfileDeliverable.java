/*
 * Holds one record parsed by Gson from JSON, with each private field bound to its JSON key through
 * @SerializedName and read only through getters. There are no setters and no logic. There is no
 * explicit constructor, so any key missing from the JSON leaves its field at the Java default:
 * null for strings, 0 for the two int fields and false for the enabled flag. Day, hour, OS and
 * criteria values stay as the raw strings the JSON supplies, and nothing here parses them.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class ProfileDeliverable {
    @SerializedName("Focus")
    private String focus;
    @SerializedName("Focus_Cast")
    private String focusCast;
    /**
     * Unlike Target_Criteria, which is a String, this key is read as an int, so the JSON must
     * carry a value Gson can read as an int or parsing fails.
     */
    @SerializedName("Focus_Criteria")
    private int focusCriteria;
    @SerializedName("Focus_Modifier")
    private String focusModifier;
    @SerializedName("Off_Day")
    private String offDay;
    @SerializedName("Operator_Fn")
    private String operatorFn;
    @SerializedName("Target")
    private String target;
    @SerializedName("Target_Cast")
    private String targetCast;
    @SerializedName("Target_Criteria")
    private String targetCriteria;
    @SerializedName("Target_Modifier")
    private String targetModifier;
    /**
     * The JSON key "isEnabled" feeds the field of the same name, which is read back through
     * isEnabled().
     */
    @SerializedName("isEnabled")
    private boolean isEnabled;
    @SerializedName("Callback_Controller")
    private String callbackController;
    @SerializedName("Callback_Method")
    private String callbackMethod;
    @SerializedName("OS_Exclude")
    private String osExclude;
    @SerializedName("OS_Include")
    private String osInclude;
    @SerializedName("Off_Hour_End")
    private String offHourEnd;
    @SerializedName("Off_Hour_Start")
    private String offHourStart;
    @SerializedName("Public_Message_Description")
    private String publicMessageDescription;
    @SerializedName("Public_Message_Location")
    private String publicMessageLocation;
    @SerializedName("Public_Message_Fallback")
    private String publicMessageFallback;
    @SerializedName("Action_Method")
    private String actionMethod;
    /**
     * Integer id. If the key is absent it reads as 0, which callers cannot tell apart from a real
     * id of 0.
     */
    @SerializedName("Public_Message_ID")
    private int publicMessageId;



    public String getTarget() {
        return target;
    }

    public String getTargetCast() {
        return targetCast;
    }

    public String getOperatorFn() {
        return operatorFn;
    }

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public String getOsExclude() {
        return osExclude;
    }

    public String getFocusModifier() {
        return focusModifier;
    }

    public String getFocus() {
        return focus;
    }

    public String getPublicMessageDescription() {
        return publicMessageDescription;
    }

    public String getCallbackController() {
        return callbackController;
    }

    public String getTargetCriteria() {
        return targetCriteria;
    }

    public String getPublicMessageFallback() {
        return publicMessageFallback;
    }

    public String getTargetModifier() {
        return targetModifier;
    }

    public String getActionMethod() {
        return actionMethod;
    }

    public String getFocusCast() {
        return focusCast;
    }

    public String getPublicMessageLocation() {
        return publicMessageLocation;
    }

    public int getFocusCriteria() {
        return focusCriteria;
    }

    public String getOffDay() {
        return offDay;
    }

    public int getPublicMessageId() {
        return publicMessageId;
    }

    /**
     * Returns false both when the JSON says false and when the key is missing.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    public String getOffHourEnd() {
        return offHourEnd;
    }

    public String getOffHourStart() {
        return offHourStart;
    }

    public String getOsInclude() {
        return osInclude;
    }
}
