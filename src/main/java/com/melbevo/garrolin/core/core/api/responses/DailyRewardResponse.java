/*
 * Holds the reply Gson builds from the daily reward JSON: a validity flag, a duration string, the
 * count of consecutive days played, a list of Reward entries and a Sequence object, each read only
 * through getters. The wrapper fields use boxed types, so a key missing from the JSON leaves its
 * getter returning null rather than false or zero.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DailyRewardResponse {

    @SerializedName("consecutive_day_play")
    private Integer consecutive_day_play;

    @SerializedName("reward")
    private List<Reward> reward= new ArrayList<Reward>();;

    @SerializedName("isValid")
    private Boolean isValid;

    @SerializedName("duration")
    private String duration;

    @SerializedName("sequence")
    private Sequence sequence;

    public Boolean getIsValid() {
        return isValid;
    }

    public Sequence getSequence() {
        return sequence;
    }

    public Integer getConsecutiveDayPlay() {
        return consecutive_day_play;
    }

    public List<Reward> getReward() {
        return reward;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Every Reward value arrives as a string, counts and times included, so a caller needing a
     * number or a date must parse it.
     */
    public class Reward {
        @SerializedName("_id")
        private String _id;

        @SerializedName("UserID")
        private String userID;

        @SerializedName("BonusType")
        private String bonusType;

        @SerializedName("AwardType")
        private String awardType;

        @SerializedName("AwardValue")
        private String awardValue;

        @SerializedName("AwardDescription")
        private String awardDescription;

        @SerializedName("ConsecutiveDays")
        private String consecutiveDays;

        @SerializedName("TotalDays")
        private String totalDays;

        @SerializedName("TimeCreated")
        private String timeCreated;

        public String getID() {
            return _id;
        }

        public String getUserID() {
            return userID;
        }

        public String getBonusType() {
            return bonusType;
        }

        public String getAwardType() {
            return awardType;
        }

        public String getAwardValue() {
            return awardValue;
        }

        public String getAwardDescription() {
            return awardDescription;
        }

        public String getConsecutiveDays() {
            return consecutiveDays;
        }

        public String getTotalDays() {
            return totalDays;
        }
        public String getTimeCreated() {
            return timeCreated;
        }
    }

    public class Sequence {
        @SerializedName("1")
        private String _1;

        @SerializedName("2")
        private String _2;

        @SerializedName("3")
        private String _3;

        @SerializedName("4")
        private String _4;

        public String get1() {
            return _1;
        }

        public String get2() {
            return _2;
        }

        public String get3() {
            return _3;
        }

        public String get4() {
            return _4;
        }
    }
}
