/*
 * Models a token play that can be redeemed, adding an award value string to the RedeemOpportunity
 * fields and returning it parsed as HTML.
 */
package com.garrolin.scratch.models;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;

public class TokenPlay extends RedeemOpportunity {

	private final String awardValue;

	public TokenPlay(final Intent intentToLaunch, final String thumbnailUrl,
			final int exchangeAmount, final boolean isEnabled,
			final boolean isFulfilled, final String onClickMessage, String awardValue) {
		super(intentToLaunch, thumbnailUrl, exchangeAmount, isEnabled,
				isFulfilled, onClickMessage);
		this.awardValue = awardValue;
	}

	public Spanned getAwardValue() {
		// A null award value is formatted as the text "null" before parsing.
		String desc = String.format("%s", awardValue);
		return Html.fromHtml(desc);
	}

}
