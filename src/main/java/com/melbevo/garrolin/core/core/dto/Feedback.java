/*
 * Holds a feedback reply that Gson reads: a validity flag, a message string and a duration, with
 * the primitives defaulting to false and zero when their keys are absent.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class Feedback {
  @SerializedName("duration")
  private float duration;

  @SerializedName("isValid")
  private boolean isValid;

  @SerializedName("message")
  private String message;

  public float getDuration() {
    return duration;
  }

  public boolean isValid() {
    return isValid;
  }

  public String getMessage() {
    return message;
  }

}
