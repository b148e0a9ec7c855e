/*
 * Turns an app-of-the-day message into display values taken only from its first campaign: crowns
 * and tokens as formatted text, the promo image list, and a link-out URL fetched on demand.
 */
package com.melbevo.garrolin.core.core.models;

import android.util.Log;

import com.melbevo.garrolin.core.core.api.dto.AppOfTheDayCampaign;
import com.melbevo.garrolin.core.core.api.dto.message.AppOfTheDayMessage;

import java.util.List;
import java.util.Locale;

public class AppOfTheDay {
    private AppOfTheDayCampaign campaign;
    private String crownsValue;
    private String tokensValue;
    private List<String> promoImageUrls;

    public AppOfTheDayCampaign getCampaign() {
        return campaign;
    }

    public String getCrownsValue() {
        return crownsValue;
    }

    public String getTokensValue() {
        return tokensValue;
    }

    public List<String> getPromoImageUrls(){
        return promoImageUrls;
    }

    /**
     * Returns an empty string instead of throwing when the campaign or its details are missing;
     * the exception is only logged.
     */
    public String getLinkOutUrl() {
        String linkOutUrl = "";
        try {
            linkOutUrl = getCampaign().getDetails().getLinkOutUrl();
        } catch (Exception e){
            Log.d("AppOfTheDay Error", "Error getting LinkOutUrl: " + e.toString());
        }

        return linkOutUrl;
    }

    public static AppOfTheDay fromMessage(final AppOfTheDayMessage message) {
        // No model is built for a null message or an empty campaign array, so callers must handle
        // a null result.
        if(message == null || message.campaigns == null || message.campaigns.length == 0) {
            return null;
        }

        final AppOfTheDay appOfTheDay = new AppOfTheDay();
        final AppOfTheDayCampaign campaign = message.campaigns[0];
        appOfTheDay.campaign = campaign;

        if (campaign != null) {
            final AppOfTheDayCampaign.Details details = campaign.getDetails();
            if (details != null) {
                // US grouping makes a bonus amount of 12500 read "12,500 Crowns"; without details
                // both values stay null.
                appOfTheDay.crownsValue = String.format(Locale.US, "%,d Crowns", details.getBonusAwardAmount());
                appOfTheDay.tokensValue = String.format(Locale.US, "%,d Tokens", details.getAwardAmount());
            }

            // The promo images holder must exist; an empty list leaves promoImageUrls null rather
            // than empty.
            if (campaign.getPromoImages().getPromoImages().size() > 0){
                appOfTheDay.promoImageUrls = campaign.getPromoImages().getPromoImages();
            }
        }

        return appOfTheDay;
    }
}
