/*
 * Models an instant prize that can be redeemed. It adds an exchange type, a description and a
 * delivery type to the shared RedeemOpportunity fields, and hands out the description and token
 * cost as text parsed from HTML for display.
 */
package com.garrolin.scratch.models;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;

import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;

public class InstantPrize extends RedeemOpportunity {
	private final OpportunityThumbnail.ExchangeType exchangeType;
	private final String description;
	private final String deliveryType;

	public InstantPrize(final Intent intentToLaunch, final String thumbnailUrl,
			final int exchangeAmount, final boolean isEnabled,
			final boolean isFulfilled, final String onClickMessage, final OpportunityThumbnail.ExchangeType exchangeType,
			String description, String deliveryType) {
		super(intentToLaunch, thumbnailUrl, exchangeAmount, isEnabled, isFulfilled,
				onClickMessage);
		this.exchangeType = exchangeType;
		this.description = description;
		this.deliveryType = deliveryType;
	}

	public Spanned getDescription() {
		// Formatting with "%s" turns a null description into the text "null" before it reaches
		// Html.fromHtml.
		String desc = String.format("%s", description);
		return Html.fromHtml(desc);
	}

	public Spanned getTokensLabel() {
		// Uses the exchangeAmount passed up to the superclass, so an amount of 250 becomes the
		// label "250".
		String cost = String.format("%d", exchangeAmount);
		return Html.fromHtml(cost);
	}

	public String getDeliveryType() {
		return deliveryType;
	}

}
