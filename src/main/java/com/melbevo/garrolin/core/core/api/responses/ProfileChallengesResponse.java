/*
 * Gson target for the profile's challenge list. Each Challenge carries display text, an award,
 * progress and streak counters and an optional milestone list, and each Milestone has its own
 * target, award and status. All fields are public and read directly, and absent keys leave them
 * null.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileChallengesResponse extends GarrolinBaseResponse {

    /**
     * Set to null explicitly, which is the same value Gson leaves when the key is absent, so
     * callers must check for null before iterating.
     */
    @SerializedName("challenges")
    public List<Challenge> challenges = null;


    public class Challenge {

        @SerializedName("challenge_id")
        public String challenge_id;

        @SerializedName("header")
        public String header;

        @SerializedName("header_image")
        public String header_image;

        @SerializedName("short_description")
        public String short_description;

        @SerializedName("details")
        public String details;

        @SerializedName("action_text")
        public String action_text;

        @SerializedName("button_text")
        public String button_text;

        @SerializedName("status")
        public String status;

        @SerializedName("award_type")
        public String award_type;

        /**
         * Integer rather than int, so a missing key stays null, and unboxing that null into an int
         * throws NullPointerException.
         */
        @SerializedName("award_value")
        public Integer award_value;

        @SerializedName("challenge_type")
        public String challenge_type;

        @SerializedName("award_contest_id")
        public String award_contest_id;

        @SerializedName("progress_text")
        public String progress_text;

        /**
         * Progress and streak counters come as current and target pairs, such as 3 of 5. Any of
         * them can be null, and a target of 0 must be checked before it is used as a divisor.
         */
        @SerializedName("progress_current")
        public Integer progress_current;

        @SerializedName("progress_target")
        public Integer progress_target;

        @SerializedName("streak_progress_text")
        public String streak_progress_text;

        @SerializedName("streak_progress_current")
        public Integer streak_progress_current;

        @SerializedName("streak_progress_target")
        public Integer streak_progress_target;

        @SerializedName("start_end_time_text")
        public String start_end_time_text;

        /**
         * Nested milestones, null when the challenge lists none.
         */
        @SerializedName("milestones")
        public List<Milestone> milestones = null;

        @SerializedName("opp_id")
        public String opp_id;

        @SerializedName("award_icon")
        public String award_icon;

    }

    /**
     * Milestone is filled only through Challenge.milestones, although it is declared beside
     * Challenge rather than inside it.
     */
    public class Milestone {

        @SerializedName("challenge_milestone_id")
        public String challenge_milestone_id;

        @SerializedName("milestone_description")
        public String milestone_description;

        @SerializedName("milestone_type")
        public String milestone_type;

        @SerializedName("target")
        public Integer target;

        @SerializedName("streak_target")
        public Integer streak_target;

        @SerializedName("award_contest_id")
        public String award_contest_id;

        @SerializedName("award_type")
        public String award_type;

        /**
         * Unlike Challenge.award_value, this one is a String, so code that handles both award
         * kinds must convert it.
         */
        @SerializedName("award_value")
        public String award_value;

        @SerializedName("status")
        public String status;

        @SerializedName("award_icon")
        public String award_icon;

    }

}
