/*
 * Gson reads a duration, a validity flag and a "push_settings" array of NotificationSetting. With
 * no superclass, these three keys are the only ones read, and getSettings returns null when the
 * array is absent.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.dto.NotificationSetting;

import java.util.List;

public class PushSettingsResponse {

    @SerializedName("duration")
    private float duration;

    @SerializedName("isValid")
    private boolean isValid;

    @SerializedName("push_settings")
    private List<NotificationSetting> notificationSettings;

    public float getDuration() {
        return duration;
    }

    public boolean isValid() {
        return isValid;
    }

    public List<NotificationSetting> getSettings() {
        return notificationSettings;
    }
}
