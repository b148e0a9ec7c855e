/*
 * Describes one prize winner decoded by Gson: who won, where they live, the prize with its type
 * flags, and several display texts. Every getter returns its stored value except getWinTime, which
 * reformats the raw timestamp for display and falls back to the raw text when it does not parse.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Winner {
    @SerializedName("UserID")
    private String userId;

    @SerializedName("WinTime")
    private String winTime;

    /**
     * isRaf, isCash and isToken are separate booleans, and nothing here keeps more than one of
     * them from being true. A missing key reads as false.
     */
    @SerializedName("isRaf")
    private boolean isRaf;

    @SerializedName("isCash")
    private boolean isCash;

    @SerializedName("isToken")
    private boolean isToken;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("City")
    private String city;

    @SerializedName("State")
    private String state;

    @SerializedName("PrizeValue")
    private int prizeValue;

    @SerializedName("PrizeType")
    private String prizeType;

    @SerializedName("QuickDescription")
    private String quickDescription;

    @SerializedName("ShortForm")
    private String shortForm;

    @SerializedName("Line1")
    private String line1;

    @SerializedName("Line2")
    private String line2;

    @SerializedName("LongForm")
    private String longForm;

    @SerializedName("ImgSrc")
    private String imgSrc;


    public String getUserId() {
        return userId;
    }

    public boolean isRaf() {
        return isRaf;
    }

    public String getState() {
        return state;
    }

    public int getPrizeValue() {
        return prizeValue;
    }

    public boolean isCash() {
        return isCash;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getShortForm() {
        return shortForm;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isToken() {
        return isToken;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLongForm() {
        return longForm;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getCity() {
        return city;
    }

    public String getQuickDescription() {
        return quickDescription;
    }

    /**
     * Parses the stored text as year-month-day with a 24-hour time and returns only a
     * month/day/year string, so the time of day is dropped. Both formatters use the same default
     * time zone, so the calendar day comes out unchanged.
     */
    public String getWinTime() {
        // A new formatter is made on every call because SimpleDateFormat keeps mutable state and
        // must not be shared between threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date winDate = null;
        try {
            winDate = formatter.parse(winTime);
        } catch (ParseException e) {
            // When the text does not match the pattern, the stack trace is printed and the raw
            // value is returned as is. Callers may therefore get either format back.
            e.printStackTrace();
            return winTime;
        }

        SimpleDateFormat prettyPrinter = new SimpleDateFormat("MM/dd/yyyy");
        return prettyPrinter.format(winDate);
    }
}
