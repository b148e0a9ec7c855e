/*
 * Describes a contest tiers screen on top of BaseOppDTO: header text and colour, background image
 * and colour, close button action and colour, and a list of tiers. Each tier links a tier id and
 * an opportunity id to an image, a discount, an entry count and copy text.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.BaseOppDTO;

import java.util.List;

public class ContestTiersContent extends BaseOppDTO {
    @SerializedName("HeaderMessage")
    public String HeaderMessage;

    @SerializedName("HeaderMessageColor")
    public String HeaderMessageColor;

    @SerializedName("BackgroundUrl")
    public String BackgroundUrl;

    @SerializedName("BackgroundColor")
    public String BackgroundColor;

    @SerializedName("CloseButtonAction")
    public String CloseButtonAction;

    @SerializedName("CloseButtonColor")
    public String CloseButtonColor;

    @SerializedName("contest_tiers")
    public List<ContestTier> contest_tiers;

    public class ContestTier {
        @SerializedName("TierID")
        public String TierID;

        @SerializedName("OppID")
        public String OppID;

        @SerializedName("ImageUrl")
        public String ImageUrl;

        /**
         * DiscountTokens and Entries are held as text, so any arithmetic on them needs a parse
         * first.
         */
        @SerializedName("DiscountTokens")
        public String DiscountTokens;

        @SerializedName("Entries")
        public String Entries;

        @SerializedName("Copy")
        public String Copy;
    }
}
