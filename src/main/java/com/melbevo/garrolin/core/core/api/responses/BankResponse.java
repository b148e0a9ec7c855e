package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.BankDTO;

/**
 * bank, contests and the tokens all come from the base; the reply may add a promotional text.
 */
public class BankResponse extends GarrolinBaseResponse {

    @SerializedName("promotional")
    private String promotional;

    /**
     * The reply's bank object in the form the bank model reads (Money, Tokens, Trophy); all 0 when
     * the reply has none.
     */
    public BankDTO getBank() {
        Gson gson = new Gson();
        return bank == null ? new BankDTO() : gson.fromJson(gson.toJsonTree(bank), BankDTO.class);
    }

    public String getPromotional() {
        return promotional;
    }
}
