/*
 * Gson target for the profile's opportunity list, plus counters and the content for a roadblock, a
 * takeover and share funnels. All fields are private and read through getters.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.OpportunityDTO;
import com.melbevo.garrolin.core.core.steps.contents.ShareFunnelContent;
import com.melbevo.garrolin.core.core.steps.contents.TakeoverContent;

import java.util.List;

public class ProfileOpportunitiesResponse extends BaseResponse {

    /**
     * newoppsavailable is read as a long and cards_played as an int, and both fall to 0 when their
     * keys are absent.
     */
    @SerializedName("newoppsavailable")
    private long newOpportunitiesAvailable;

    @SerializedName("cards_played")
    private int cardsPlayed;

    @SerializedName("opportunities")
    private List<OpportunityDTO> opportunities;

    /**
     * Defaults to false when the key is absent. Its getter uses the get prefix rather than is.
     */
    @SerializedName("needBlock")
    private boolean needBlock;

    @SerializedName("roadblockMessage")
    private String roadblockMessage;

    @SerializedName("takeoverExtras")
    private TakeoverContent takeoverExtras;

    /**
     * shareFunnelExtras and takeoverShareExtras share the ShareFunnelContent type but come from
     * different keys, so either one can be null on its own.
     */
    @SerializedName("shareFunnelExtras")
    private ShareFunnelContent shareFunnelExtras;

    @SerializedName("takeoverShareExtras")
    private ShareFunnelContent takeoverShareExtras;

    public int getCardsPlayed() {
        return cardsPlayed;
    }

    public long getNewOpportunitiesAvailable() {
        return newOpportunitiesAvailable;
    }

    public List<OpportunityDTO> getOpportunities() {
        return opportunities;
    }

    public boolean getNeedBlock() {
        return needBlock;
    }

    public String getRoadblockMessage() {
        return roadblockMessage;
    }

    public TakeoverContent getTakeoverExtras() {
        return takeoverExtras;
    }

    public ShareFunnelContent getShareFunnelExtras() {
        return shareFunnelExtras;
    }

    public ShareFunnelContent getTakeoverShareExtras() {
        return takeoverShareExtras;
    }
}
