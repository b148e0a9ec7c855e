/*
 * Gson maps a "stories" object whose fixed keys each hold a Story made of a title, an image, a
 * description, a url and an applies_to_field list. Callers pick one Story through its getter. A
 * key missing from the JSON makes that getter return null, and unknown keys are dropped because
 * Stories has no field for them.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OGTemplateResponse extends BaseResponse {

    @SerializedName("stories")
    private Stories stories;

    public Stories getStories() {
        return stories;
    }

    public class Story {

        /**
         * This stays a plain list of strings, and it is null rather than empty when the key is
         * missing.
         */
        @SerializedName("applies_to_field")
        private List<String> applies_to_field;

        @SerializedName("og_title")
        private String og_title;

        @SerializedName("og_img")
        private String og_img;

        @SerializedName("og_description")
        private String og_description;

        @SerializedName("og_url")
        private String og_url;

        public List<String> getAppliesToField() {
            return applies_to_field;
        }

        public String getOgTitle() {
            return og_title;
        }

        public String getOgImg() {
            return og_img;
        }

        public String getOgDescription() {
            return og_description;
        }

        public String getOgUrl() {
            return og_url;
        }
    }

    public class Stories {

        @SerializedName("play_scratch_card")
        private Story play_scratch_card;

        @SerializedName("win_scratch_card")
        private Story win_scratch_card;

        @SerializedName("claim_cash_prize")
        private Story claim_cash_prize;

        @SerializedName("enter_contest")
        private Story enter_contest;

        @SerializedName("redeem_instant_reward")
        private Story redeem_instant_reward;

        @SerializedName("play_scratch_game")
        private Story play_scratch_game;

        /**
         * "default" is a Java keyword and cannot be a field name, so the field takes another name
         * and the annotation carries the JSON key.
         */
        @SerializedName("default")
        private Story default_story;

        public Story getPlayScratchCard() {
            return play_scratch_card;
        }

        public Story getWinScratchCard() {
            return win_scratch_card;
        }

        public Story getClaimCashPrize() {
            return claim_cash_prize;
        }

        public Story getEnterContest() {
            return enter_contest;
        }

        public Story getRedeemInstantReward() {
            return redeem_instant_reward;
        }

        public Story getPlayScratchGame() {
            return play_scratch_game;
        }

        public Story getDefaultStory() {
            return default_story;
        }
    }

}
