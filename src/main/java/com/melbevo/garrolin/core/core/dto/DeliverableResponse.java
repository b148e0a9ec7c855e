/*
 * Wraps a deliverable reply: a validity flag, a duration and the messageQueue list of
 * DeliverableMessage entries.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliverableResponse {
  @SerializedName("duration")
  private float duration;

  @SerializedName("isValid")
  private boolean isValid;

  /**
   * Has no initializer, so getMessageQueue returns null when the key is absent, unlike the reward
   * list in DailyRewardResponse.
   */
  @SerializedName("messageQueue")
  private List<DeliverableMessage> messageQueue;

  public boolean isValid() {
    return isValid;
  }

  public List<DeliverableMessage> getMessageQueue() {
    return messageQueue;
  }

  public float getDuration() {
    return duration;
  }
}
