/*
 * Holds the values common to every redeem opportunity, together with the OpportunityThumbnail they
 * came from. Subclasses supply these values through the protected constructor, and the getters
 * return them unchanged. Because all fields are final, an instance cannot change after
 * construction.
 */
package com.garrolin.scratch.models;

import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;

/**
 * Base class for a redeem opportunity.
 */

public class RedeemOpportunity {
    protected final String opportunityID;
    protected final String thumbnailUrl;
    /**
     * Stored boxed, but the constructor takes primitives, so this field and the two Boolean flags
     * are never null.
     */
    protected final Integer exchangeAmount;
    protected final Boolean isEnabled;
    protected final Boolean isFulfilled;
    protected final String onClickEvent;
    protected final String onClickMessage;
    /**
     * Kept so callers can reach thumbnail data that the subclasses don't copy into fields.
     */
    protected final OpportunityThumbnail opportunityThumbnail;

    /**
     * Subclasses must pass arguments in exactly this order; for example, the exchange value goes
     * third and the thumbnail itself goes last.
     */
    protected RedeemOpportunity(String opportunityID, String thumbnailUrl, int exchangeAmount,
                                boolean isEnabled, boolean isFulfilled, String onClickEven
            , String onClickMessage, OpportunityThumbnail opportunityThumbnail) {
        this.opportunityID = opportunityID;
        this.thumbnailUrl = thumbnailUrl;
        this.exchangeAmount = exchangeAmount;
        this.isEnabled = isEnabled;
        this.isFulfilled = isFulfilled;
        this.onClickEvent = onClickEven;
        this.onClickMessage = onClickMessage;
        this.opportunityThumbnail = opportunityThumbnail;
    }
    
    public String getOpportunityId() {
        return opportunityID;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Integer getExchangeAmount() {
        return exchangeAmount;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public Boolean getIsFulfilled() {
        return isFulfilled;
    }

    public String getOnClickEvent() {
        return onClickEvent;
    }
    
    public String getOnClickMessage() {
        return onClickMessage;
    }
    
    public OpportunityThumbnail getOpportunityThumbnail() {
        return opportunityThumbnail;
    }
}
