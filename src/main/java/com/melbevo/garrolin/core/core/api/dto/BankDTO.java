/*
 * Holds money, token and trophy values as Gson reads them from JSON keys of the same names; any
 * key absent from the JSON leaves its value at zero.
 */
package com.melbevo.garrolin.core.core.api.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankDTO implements Serializable {

    @SerializedName("Money")
    private float Money;

    @SerializedName("Tokens")
    private int Tokens;

    @SerializedName("Trophy")
    private int Trophy;

    public float getMoney() {
        return Money;
    }

    public int getTokens() {
        return Tokens;
    }

    public int getTrophy() {
        return Trophy;
    }
}
