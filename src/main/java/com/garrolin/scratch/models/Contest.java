/*
 * Builds a redeemable contest from an OpportunityThumbnail. The constructor copies the fields
 * shared by all opportunities into the base class, and keeps the contest entry count and
 * description for itself. The getters turn these values, plus the inherited exchange amount, into
 * display text.
 */
package com.garrolin.scratch.models;

import android.text.Html;
import android.text.Spanned;

import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;

import java.util.Locale;

/**
 * Redeemable contest exposing its entry count, description and token cost.
 */

public class Contest extends RedeemOpportunity {
    private final int contestEntryCount;
    private final String description;
    
    /**
     * Reads every value from the thumbnail once, so later changes to it don't alter this object's
     * copied fields.
     */
    public Contest(final OpportunityThumbnail opportunityThumbnail) {
        super(opportunityThumbnail.getUniqueOppID(),
                opportunityThumbnail.getThumbnailUrl(),
                opportunityThumbnail.getExchangeValue(),
                opportunityThumbnail.isEnabled(),
                opportunityThumbnail.isFulfilled(),
                opportunityThumbnail.getOnClickEvent(),
                opportunityThumbnail.getOnClickMessage(),
                opportunityThumbnail
        );
        this.contestEntryCount = opportunityThumbnail.getContestEntryCount();
        this.description = opportunityThumbnail.getOppDescription();
    }
    
    public String getEntriesLabel() {
        // Locale.US keeps digits ASCII whatever the device locale; for example, 12 entries gives
        // "12".
        return String.format(Locale.US, "%d", this.contestEntryCount);
    }
    
    public Spanned getDescription() {
        // Treats the description as HTML; a null description is formatted as the literal text
        // "null" before parsing.
        return Html.fromHtml(String.format(Locale.US, "%s", this.description));
    }

    public Spanned getTokensLabel() {
        // exchangeAmount is boxed from an int in the constructor, so it is never null; for
        // example, 250 yields the spanned text "250".
        return Html.fromHtml(String.format(Locale.US, "%d", this.exchangeAmount));
    }
}
