/*
 * Builds an instant reward from an OpportunityThumbnail. The constructor passes the shared
 * opportunity fields to the base class and keeps the delivery type and description. The getters
 * format these values, and the inherited exchange amount, as display strings or HTML-parsed text.
 */
package com.garrolin.scratch.models;

import android.text.Html;
import android.text.Spanned;

import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;

import java.util.Locale;

/**
 * Instant reward exposing its delivery type, description and token cost.
 */

public class InstantReward extends RedeemOpportunity {
    private final String deliveryType;
    private final String description;
    
    /**
     * Values are read from the thumbnail once, at construction.
     */
    public InstantReward(final OpportunityThumbnail opportunityThumbnail) {
        super(opportunityThumbnail.getUniqueOppID(),
                opportunityThumbnail.getThumbnailUrl(),
                opportunityThumbnail.getExchangeValue(),
                opportunityThumbnail.isEnabled(),
                opportunityThumbnail.isFulfilled(),
                opportunityThumbnail.getOnClickEvent(),
                opportunityThumbnail.getOnClickMessage(),
                opportunityThumbnail
        );
        this.deliveryType = opportunityThumbnail.getDeliveryType();
        this.description = opportunityThumbnail.getOppDescription();
    }

    public String getDeliveryType() {
        // Formatting with "%s" returns the text "null" rather than null when the thumbnail had no
        // delivery type.
        return String.format(Locale.US, "%s", this.deliveryType);
    }
    
    public Spanned getDescription() {
        // The description is parsed as HTML, so tags in it become spans instead of visible text.
        return Html.fromHtml(String.format(Locale.US, "%s", this.description));
    }

    public Spanned getTokensLabel() {
        // exchangeAmount comes from an int, so this never formats null; for example, 40 becomes
        // "40".
        return Html.fromHtml(String.format(Locale.US, "%d", this.exchangeAmount));
    }
}
