/*
 * Holds a reply that Gson reads with a validity flag, a message string and a duration; the
 * primitive fields default to false and zero when their keys are absent.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class CampaignCaller {
  @SerializedName("isValid")
  private boolean isValid;

  @SerializedName("message")
  private String message;

  @SerializedName("duration")
  private float duration;

  public float getDuration() {
    return duration;
  }

  public boolean getIsValid() {
    return isValid;
  }

  public String getMessage() {
    return message;
  }

}
