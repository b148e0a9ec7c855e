/*
 * Gson reads an account id, a name and a token alongside the fields of GarrolinBaseResponse;
 * getAccountId exposes the snake_case field account_id under a camelCase name.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class DwollaAuthResponse extends GarrolinBaseResponse {

    @SerializedName("account_id")
    private String account_id;

    @SerializedName("name")
    private String name;

    @SerializedName("token")
    private String token;

    public String getAccountId() {
        return account_id;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }
}
