/*
 * Gson-mapped reward entry from an account's transaction history, read through getters; the date
 * stays a raw string until getRewardDate parses it.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountTransaction {

    @SerializedName(value = "RewardType", alternate = {"AwardType"})
    private String rewardType;

    @SerializedName("RewardCategory")
    private String rewardCategory;

    /**
     * Accepts any of four JSON keys on input; it is a boxed Float, so it stays null when none of
     * them is present.
     */
    @SerializedName(value = "RewardValue", alternate = {"AwardValue", "RewardAmount", "AwardAmount"})
    private Float rewardValue;

    @SerializedName(value = "RewardDate")
    private String rewardDate;

    @SerializedName(value = "RewardDescription")
    private String rewardDescription;

    @SerializedName(value = "RewardImageUrl")
    private String rewardImageUrl;


    public String getRewardCategory() {
        return rewardCategory;
    }

    /**
     * Parses on each call with a new US-locale formatter. A null string gives null, and text that
     * fails the pattern is logged and also gives null, so callers must handle null either way.
     */
    public Date getRewardDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = null;
        try {
            date = rewardDate == null ? null : formatter.parse(rewardDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public String getRewardImageUrl() {
        return rewardImageUrl;
    }

    public String getRewardType() {
        return rewardType;
    }

    public Float getRewardValue() {
        return rewardValue;
    }

}
