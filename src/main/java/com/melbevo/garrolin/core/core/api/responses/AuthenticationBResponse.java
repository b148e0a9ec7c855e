/*
 * Carries one token string, read from key token, plus the BaseResponse envelope fields.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class AuthenticationBResponse extends BaseResponse{
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
