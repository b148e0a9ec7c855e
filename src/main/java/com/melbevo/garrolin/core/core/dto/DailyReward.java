/*
 * Carries one daily-reward record decoded by Gson from JSON whose keys are capitalised, with the
 * id under "_id". Every field is a String, including the day counts and the award value, so
 * callers parse any numbers themselves. A nested Sequence type maps an object keyed by the digits
 * 1 to 4.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class DailyReward {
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

    /**
     * ConsecutiveDays and TotalDays are kept as text, and a missing key leaves them null rather
     * than zero, so check for null before parsing.
     */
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

    /**
     * The keys "1" to "4" are not valid Java identifiers, so fields prefixed with an underscore
     * take them through SerializedName. The getters drop that underscore from their names.
     */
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
