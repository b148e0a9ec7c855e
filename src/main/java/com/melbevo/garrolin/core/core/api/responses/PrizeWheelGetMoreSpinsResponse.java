/*
 * Gson maps a title, a numeric limit flag and a "ChallengeGroup" array of ChallengeGroup entries.
 * The integer flags are stored as ints and only turned into booleans by their getters.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.OpportunityStepDTO;
import com.melbevo.garrolin.core.core.utils.ConversionUtils;

import java.io.Serializable;
import java.util.List;

public class PrizeWheelGetMoreSpinsResponse extends BaseResponse implements Serializable {

    @SerializedName("Title")
    private String title;

    @SerializedName("ReachedLimit")
    private int reachedLimit;

    /**
     * The key "ChallengeGroup" names this array and also a string inside each element; these sit
     * at different levels, so they do not clash.
     */
    @SerializedName("ChallengeGroup")
    private List<ChallengeGroup> ChallengeGroups;

    public List<ChallengeGroup> getChallengeGroups() {
        return ChallengeGroups;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This is true only for exactly 1. A value of 1 gives true, while 0, 2 or -1 give false, and
     * an absent key reads as 0 and so gives false.
     */
    public boolean getReachedLimit() {
        return reachedLimit == 1;
    }

    public class ChallengeGroup implements Serializable {

        @SerializedName("isEnabled")
        private int isEnabled;

        @SerializedName("ChallengeID")
        private String ChallengeID;

        @SerializedName("NumOpps")
        private int NumOpps;

        @SerializedName("ChallengeGroup")
        private String ChallengeGroup;

        @SerializedName("Challenge")
        private String Challenge;

        @SerializedName("ChallengeStep")
        private OpportunityStepDTO ChallengeStep;

        @SerializedName("ChallengeHeader")
        private String ChallengeHeader;


        public String getChallengeID() {
            return ChallengeID;
        }

        public String getChallengeGroup() {
            return ChallengeGroup;
        }

        public String getChallenge() {
            return Challenge;
        }

        public OpportunityStepDTO getChallengeStep() {
            return ChallengeStep;
        }

        public String getChallengeHeader() {
            return ChallengeHeader;
        }

        public int getNumOpps() {
            return NumOpps;
        }

        /**
         * Unlike getReachedLimit, which compares with 1 inline, this result follows whatever
         * ConversionUtils.convertIntegerToBoolean defines for the raw int.
         */
        public boolean getIsEnabled() {
            return ConversionUtils.convertIntegerToBoolean(isEnabled);
        }
    }

}
