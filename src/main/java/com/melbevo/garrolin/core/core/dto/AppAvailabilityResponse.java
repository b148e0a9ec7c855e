/*
 * Carries five server status flags that Gson reads from JSON: system failure, Android update,
 * update available, maintenance and out to lunch.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class AppAvailabilityResponse {
  /**
   * These are primitive booleans, so a key missing from the JSON leaves its flag false, and an
   * absent key cannot be told apart from an explicit false.
   */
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
}
