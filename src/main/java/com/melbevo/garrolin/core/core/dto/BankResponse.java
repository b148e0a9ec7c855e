/*
 * Wraps a bank reply: a validity flag, a duration, the nested Bank object under "bank" and
 * promotional text read from the top-level "promotional" key rather than from inside the Bank
 * object.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class BankResponse {
  @SerializedName("duration")
  private float duration;

  @SerializedName("isValid")
  private boolean isValid;

  @SerializedName("bank")
  private Bank bank;

  @SerializedName("promotional")
  private String promoMessage;

  public float getDuration() {
    return duration;
  }

  public Bank getBank() {
    return bank;
  }

  public boolean isValid() {
    return isValid;
  }

  public String getPromoMessage() {
    return promoMessage;
  }

}
