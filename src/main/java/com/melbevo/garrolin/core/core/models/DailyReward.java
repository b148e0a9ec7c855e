package com.melbevo.garrolin.core.core.models;

import com.melbevo.garrolin.core.core.api.responses.DailyRewardResponse;

/**
 * Today's daily reward as the daily-reward dialogs show it: the day of the streak, today's
 * reward and the prizes of days 1 to 4. INSTANCE holds the last reply read by fromDto; it is null
 * until one was read, and the dialogs then fetch it.
 */
public class DailyReward {

    public static DailyReward INSTANCE = null;

    private final int currentDay;
    private final String rewardType;
    private final String rewardValue;
    private final String rewardDescription;
    private final String day1Prize;
    private final String day2Prize;
    private final String day3Prize;
    private final String day4Prize;

    private DailyReward(DailyRewardResponse response) {
        // The streak day is consecutive_day_play (0 when absent); today's reward is the first
        // entry of "reward" (all null when there is none).
        currentDay = response.getConsecutiveDayPlay() == null ? 0 : response.getConsecutiveDayPlay();
        final DailyRewardResponse.Reward reward = response.getReward() == null || response.getReward().isEmpty()
                ? null : response.getReward().get(0);
        rewardType = reward == null ? null : reward.getAwardType();
        rewardValue = reward == null ? null : reward.getAwardValue();
        rewardDescription = reward == null ? null : reward.getAwardDescription();
        final DailyRewardResponse.Sequence sequence = response.getSequence();
        day1Prize = sequence == null ? null : sequence.get1();
        day2Prize = sequence == null ? null : sequence.get2();
        day3Prize = sequence == null ? null : sequence.get3();
        day4Prize = sequence == null ? null : sequence.get4();
    }

    /**
     * Reads the reply into INSTANCE, replacing an earlier one.
     */
    public static DailyReward fromDto(DailyRewardResponse response) {
        INSTANCE = new DailyReward(response);
        return INSTANCE;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public String getDay1Prize() {
        return day1Prize;
    }

    public String getDay2Prize() {
        return day2Prize;
    }

    public String getDay3Prize() {
        return day3Prize;
    }

    public String getDay4Prize() {
        return day4Prize;
    }
}
