/*
 * Turns a target time, given in Unix epoch seconds, into a countdown from the current system
 * clock. `calculateCountdownTime` does the core arithmetic: it picks the two largest nonzero units
 * and puts them in a `CountdownTime`. `calculateCountdownTimeShort` and
 * `calculateCountdownTimeLong` format that result with suffix or word labels. `calculateCountdown`
 * and `calculateJodaTimeObject` fill a `CountdownObject` instead. The first uses fixed millisecond
 * divisors; the second uses calendar-aware Joda-Time arithmetic that includes months. A target at
 * or before now yields all-zero values.
 */
package com.melbevo.garrolin.core.core.utils;

import com.melbevo.garrolin.core.utils.JRGLog;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.MutableDateTime;
import org.joda.time.Seconds;

public class CountdownTimeUtils
{
    private static final String TAG = "CountdownTimeUtils";

    /**
     * Short labels are appended straight after the number with no space, giving text such as "3d
     * 4h".
     */
    public static final String SECOND_SHORT = "s";
    public static final String MINUTE_SHORT = "m";
    public static final String HOUR_SHORT = "h";
    public static final String DAY_SHORT = "d";
    public static final String WEEK_SHORT = "w";
    public static final String YEAR_SHORT = "y";

    /**
     * Long labels are always plural and are separated from the number by a space, so one day and
     * one hour print as "1 Days 1 Hours".
     */
    public static final String SECOND_LONG = "Seconds";
    public static final String MINUTE_LONG = "Minutes";
    public static final String HOUR_LONG = "Hours";
    public static final String DAY_LONG = "Days";
    public static final String WEEK_LONG = "Weeks";
    public static final String YEAR_LONG = "Years";

    /**
     * Example: 90,061,000 ms left (1 day, 1 hour, 1 minute, 1 second) takes the days branch and
     * returns "1d 1h". A past target leaves value 0 and type "" in both slots, so the result is "0
     * 0".
     */
    public static String calculateCountdownTimeShort(long finalTimeSeconds) {
        CountdownTime countdownTime = calculateCountdownTime(finalTimeSeconds, SECOND_SHORT, MINUTE_SHORT, HOUR_SHORT, DAY_SHORT, WEEK_SHORT, YEAR_SHORT);
        return countdownTime.value1 + countdownTime.type1 + " " + countdownTime.value2 + countdownTime.type2;
    }

    /**
     * The same selection as the short form, with spaces around each label; for a past target the
     * empty labels produce "0  0 ".
     */
    public static String calculateCountdownTimeLong(long finalTimeSeconds) {
        CountdownTime countdownTime = calculateCountdownTime(finalTimeSeconds, SECOND_LONG, MINUTE_LONG, HOUR_LONG, DAY_LONG, WEEK_LONG, YEAR_LONG);
        return countdownTime.value1 + " " + countdownTime.type1 + " " + countdownTime.value2 + " " + countdownTime.type2;
    }

    /**
     * Seconds, minutes and hours are remainders within the next larger unit, but days, weeks and
     * years are whole totals of the full span. A 10-day span therefore gives daysLeft 10 and
     * weeksLeft 1. monthsLeft is never set here, so it stays 0.
     */
    public static CountdownObject calculateCountdown(long finalTimeSeconds)
    {
        CountdownObject countdownObject = new CountdownObject();

        long finalTimeMilliseconds = finalTimeSeconds * 1000;
        // This difference is in milliseconds. That is why the divisors below are 1000, 60000,
        // 3600000 and so on.
        long millisLeft = finalTimeMilliseconds - System.currentTimeMillis();

        // When millisLeft is zero or negative the object keeps its default of 0 in every field.
        if (millisLeft > 0) {
            countdownObject.secondsLeft = millisLeft / 1000 % 60;
            countdownObject.minutesLeft = millisLeft / 60000 % 60;
            countdownObject.hoursLeft = millisLeft / 3600000 % 24;
            countdownObject.daysLeft = millisLeft / 86400000;
            countdownObject.weeksLeft = millisLeft / 604800000;
            // 31,449,600,000 ms is 364 days, exactly 52 weeks of 604,800,000 ms, so a "year" here
            // is 52 weeks rather than a calendar year.
            countdownObject.yearsLeft = millisLeft / 31449600000L;
        }

        return countdownObject;
    }

    /**
     * Peels off whole months, then days, hours, minutes and seconds between now and the target.
     * After each unit, the mutable start point is shifted by that amount so the next smaller unit
     * counts only the remainder. The order from largest to smallest unit is required for that
     * reason. yearsLeft and weeksLeft are left at 0. Example: a target 1 month, 2 days and 3 hours
     * ahead gives monthsLeft 1, daysLeft 2, hoursLeft 3.
     */
    public static CountdownObject calculateJodaTimeObject(long finalTimeSeconds)
    {
        CountdownObject countdownObject = new CountdownObject();

        long epochMillis = finalTimeSeconds * 1000;
        long millisLeft = epochMillis - System.currentTimeMillis();

        // Only calculate if the time is still in the future
        if (millisLeft > 0) {
            // Mutable so the add calls below move this instant in place; each later between-call
            // measures from the shifted instant.
            MutableDateTime epoch = new MutableDateTime(epochMillis);
            DateTime now = new DateTime();

            // Now is before the target, so the Joda period counts come out negative; Math.abs
            // stores the positive amount.
            Months months = Months.monthsBetween(epoch, now);
            int monthsSinceEpoch = Math.abs(months.getMonths());
            JRGLog.d(TAG, "Months Since Epoch: " + monthsSinceEpoch);
            countdownObject.monthsLeft = monthsSinceEpoch;

            // Only add it back if there is a month or more to add back
            if(monthsSinceEpoch > 0) {
                // Adding the negative month count pulls the target back toward now, leaving less
                // than one month for the day count. Calendar months are used, so the leftover days
                // depend on the month lengths crossed.
                epoch.addMonths(months.getMonths());
            }

            Days days = Days.daysBetween(epoch, now);
            int daysSinceEpoch = Math.abs(days.getDays());
            JRGLog.d(TAG, "Days Since Epoch: " + daysSinceEpoch);

            countdownObject.daysLeft = daysSinceEpoch;

            if(daysSinceEpoch > 0) {
                epoch.addDays(days.getDays());
            }

            Hours hours = Hours.hoursBetween(epoch, now);
            int hoursSinceEpoch = Math.abs(hours.getHours());
            JRGLog.d(TAG, "Hours Since Epoch: " + hoursSinceEpoch);
            countdownObject.hoursLeft = hoursSinceEpoch;

            if(hoursSinceEpoch > 0) {
                epoch.addHours(hours.getHours());
            }

            Minutes minutes = Minutes.minutesBetween(epoch, now);
            int minutesSinceEpoch = Math.abs(minutes.getMinutes());
            JRGLog.d(TAG, "Minutes Since Epoch: " + minutesSinceEpoch);
            countdownObject.minutesLeft = minutesSinceEpoch;

            if(minutesSinceEpoch > 0) {
                epoch.addMinutes(minutes.getMinutes());
            }

            Seconds seconds = Seconds.secondsBetween(epoch, now);
            int secondsSinceEpoch = Math.abs(seconds.getSeconds());
            JRGLog.d(TAG, "Seconds Since Epoch: " + secondsSinceEpoch);
            countdownObject.secondsLeft = secondsSinceEpoch;

            if(secondsSinceEpoch > 0) {
                epoch.addSeconds(seconds.getSeconds());
            }

        }

        return countdownObject;
    }

    /**
     * Holds the two unit slots chosen for display: value1 with label type1 is the larger unit, and
     * value2 with type2 is the remainder in the next smaller unit. Defaults are 0 and "" for a
     * target that has already passed.
     */
    public static class CountdownTime {
        long value1 = 0L;
        long value2 = 0L;
        String type1 = "";
        String type2 = "";
    }

    /**
     * Computes the same remainders and totals as calculateCountdown, then checks years, weeks,
     * days, hours and minutes in that order. The first nonzero unit becomes slot one, and its next
     * smaller unit becomes slot two. The caller supplies the six labels, which is how the short
     * and long formats share this logic.
     */
    public static CountdownTime calculateCountdownTime(long finalTimeSeconds, String secondsText, String minutesText, String hoursText, String daysText, String weeksText, String yearsText) {
        CountdownTime countdownTime = new CountdownTime();
        long finalTimeMilliseconds = finalTimeSeconds * 1000;
        long millisLeft = finalTimeMilliseconds - System.currentTimeMillis();

        if (millisLeft > 0) {
            long secondsLeftCount = millisLeft / 1000 % 60;
            long minutesLeftCount = millisLeft / 60000 % 60;
            long hoursLeftCount = millisLeft / 3600000 % 24;
            long daysLeftCount = millisLeft / 86400000;
            long weeksLeftCount = millisLeft / 604800000;
            long yearsLeftCount = millisLeft / 31449600000L;

            // Show Years and Weeks
            if (yearsLeftCount > 0) {
                // weeksLeftCount is a total, so % 52 keeps only the weeks past the last whole
                // 52-week year; 60 weeks gives 1 year and 8 weeks.
                countdownTime.value1 = (int) yearsLeftCount;
                countdownTime.value2 = (int) (weeksLeftCount % 52);
                countdownTime.type1 = yearsText;
                countdownTime.type2 = weeksText;
            }
            // Show Weeks and Days
            else if (weeksLeftCount > 0) {
                countdownTime.value1 = (int) weeksLeftCount;
                // daysLeftCount is a total, so % 7 keeps only the days past the last whole week;
                // 10 days gives 1 week and 3 days.
                countdownTime.value2 = (int) (daysLeftCount % 7);
                countdownTime.type1 = weeksText;
                countdownTime.type2 = daysText;
            }
            // Show Days and Hours
            else if (daysLeftCount > 0) {
                countdownTime.value1 = (int) daysLeftCount;
                // hoursLeftCount is already taken modulo 24, so it is the hours beyond the whole
                // days.
                countdownTime.value2 = (int) hoursLeftCount;
                countdownTime.type1 = daysText;
                countdownTime.type2 = hoursText;
            }
            // Show Hours and Minutes
            else if (hoursLeftCount > 0) {
                countdownTime.value1 = (int) hoursLeftCount;
                countdownTime.value2 = (int) minutesLeftCount;
                countdownTime.type1 = hoursText;
                countdownTime.type2 = minutesText;
            }
            // Show Minutes and Seconds
            else if (minutesLeftCount > 0) {
                countdownTime.value1 = (int) minutesLeftCount;
                countdownTime.value2 = (int) secondsLeftCount;
                countdownTime.type1 = minutesText;
                countdownTime.type2 = secondsText;
            } else {
                // Reached when less than one minute remains, so value1 is 0 and value2 holds the
                // remaining seconds, for example "0m 42s".
                countdownTime.value1 = (int) minutesLeftCount;
                countdownTime.value2 = (int) secondsLeftCount;
                countdownTime.type1 = minutesText;
                countdownTime.type2 = secondsText;
            }
        }
        return countdownTime;
    }

    /**
     * Result of calculateCountdown and calculateJodaTimeObject. Each method fills a different
     * subset of fields, and the meaning of each field depends on which method produced it, as
     * noted on those methods. Fields are package-private and read through the getters.
     */
    public static class CountdownObject {
        long yearsLeft;
        long weeksLeft;
        long daysLeft;
        long hoursLeft;
        long minutesLeft;
        long secondsLeft;
        long monthsLeft;

        public long getSecondsLeft() {
            return secondsLeft;
        }

        public long getMinutesLeft() {
            return minutesLeft;
        }

        public long getHoursLeft() {
            return hoursLeft;
        }

        public long getDaysLeft() {
            return daysLeft;
        }

        public long getWeeksLeft() {
            return weeksLeft;
        }

        public long getYearsLeft() {
            return yearsLeft;
        }

        public long getMonthsLeft() {
            return monthsLeft;
        }
    }
}
