package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for the alerts payload: duration, isValid and the alert list.
 */
public class AlertsResponse {
  @SerializedName("duration")
  private float duration;

  @SerializedName("isValid")
  private boolean isValid;

  @SerializedName("alerts")
  private List<Alert> alerts;

  public float getDuration() {
    return duration;
  }

  public boolean isValid() {
    return isValid;
  }

  /**
   * Returns the list read from the "alerts" key; null when that key is absent.
   */
  public List<Alert> getAlerts() {
    return alerts;
  }
}
