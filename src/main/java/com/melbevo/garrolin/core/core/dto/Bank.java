/*
 * Holds a user's balance as Gson reads it: money as a float, tokens and trophy as ints, plus a
 * promotional message.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class Bank {
  @SerializedName("Money")
  private float money;

  @SerializedName("Tokens")
  private int tokens;

  @SerializedName("Trophy")
  private int trophy;

  private String promoMessage;

  public int getTokens() {
    return tokens;
  }

  public float getMoney() {
    return money;
  }

  public int getTrophy() {
    return trophy;
  }

  public String getPromoMessage() {
    return promoMessage;
  }

  public void setPromoMessage(String promoMessage) {
    this.promoMessage = promoMessage;
  }
}
