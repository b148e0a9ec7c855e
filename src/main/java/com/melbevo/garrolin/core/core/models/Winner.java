/*
 * Represents one prize winner for display; every field is final and the derived display strings
 * are computed once at construction. Instances come either from an API DTO through the private
 * builder, whose values the constructor turns into a location line, an abbreviated name and an
 * image address keyed by user id, or from a database cursor that starts from a blank
 * package-private instance. getContentValues writes an instance as a RecentWinnersTable row tagged
 * with a caller-supplied view type.
 */
package com.melbevo.garrolin.core.core.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.melbevo.garrolin.core.core.data.GarrolinDBUtil;
import com.melbevo.garrolin.core.core.data.table.RecentWinnersTable;

import java.util.ArrayList;
import java.util.List;

public class Winner {

    private final String first_name;
    private final String last_name;
    private final String city;
    private final String state;
    private final String prize_type;
    private final int prize_value;
    private final String quick_description;
    private final String short_form;
    private final String long_form;
    private final String img_src;
    private final boolean isCash;
    private final boolean isToken;
    private final boolean isRaf;
    private final String line_one;
    private final String line_two;
    private final String fullAddressLine;
    private final String win_time;
    private final String abbreviated_name;
    private final String view_type;

    /**
     * Blank instance of empty strings, zero and false, passed to GarrolinDBUtil as the target when
     * rows are read; none of the derived strings are computed here.
     */
    Winner() {
        first_name = "";
        last_name = "";
        city = "";
        state = "";
        prize_type = "";
        prize_value = 0;
        quick_description = "";
        short_form = "";
        long_form = "";
        img_src = "";
        isCash = false;
        isToken = false;
        isRaf = false;
        line_one = "";
        line_two = "";
        fullAddressLine = "";
        win_time = "";
        abbreviated_name = "";
        view_type = "";
    }

    /**
     * Builder values are copied as they are, except img_src, which is built by appending the
     * builder's userId to a fixed photo address.
     */
    private Winner(WinnerBuilder builder) {
        first_name = builder.firstName;
        last_name = builder.lastName;
        city = builder.city;
        state = builder.state;
        prize_type = builder.prizeType;
        prize_value = builder.prizeValue;
        quick_description = builder.quickDescription;
        short_form = builder.shortForm;
        long_form = builder.longForm;
        img_src = "http://cdn.example/photos/index.php?uid=" + builder.userId;
        isCash = builder.isCash;
        isToken = builder.isToken;
        isRaf = builder.isRaf;
        line_one = builder.line1;
        line_two = builder.line2;
        view_type = builder.viewType;

        // TextUtils.isEmpty treats null and "" alike, so the comma appears only when both parts
        // exist: "Austin" with "TX" gives "Austin, TX", "Austin" alone gives "Austin", and neither
        // gives "".
        boolean hasCity = !TextUtils.isEmpty(city);
        boolean hasState = !TextUtils.isEmpty(state);
        boolean shouldHaveComma = hasCity && hasState;

        String addressViewText = "";
        addressViewText += hasCity ? city : "";
        addressViewText += shouldHaveComma ? ", " : "";
        addressViewText += hasState ? state : "";
        fullAddressLine = addressViewText;
        win_time = builder.winDate;

        // First name followed by the initial of the last name, e.g. "Jane D."
        String name = first_name;
        // A null, empty or whitespace-only last name adds nothing; otherwise the trimmed last
        // name's first character is upper-cased, so "Ana" with "  lopez" gives "Ana L.".
        name += TextUtils.isEmpty(last_name) || TextUtils.isEmpty(last_name.trim()) ? "" : " " + last_name.trim().substring(0, 1).toUpperCase() + ".";
        abbreviated_name = name;
    }

    /**
     * The DTO's image source goes to thumbUrl, while the image address the Winner keeps is derived
     * from getUserId; viewType comes from the caller, not the DTO.
     */
    public static Winner fromWinnerDto(com.melbevo.garrolin.core.core.dto.Winner winner, String viewType) {
        return new WinnerBuilder().firstName(winner.getFirstName())
                                  .lastName(winner.getLastName())
                                  .city(winner.getCity())
                                  .state(winner.getState())
                                  .prizeType(winner.getPrizeType())
                                  .prizeValue(winner.getPrizeValue())
                                  .quickDescription(winner.getQuickDescription())
                                  .shortForm(winner.getShortForm())
                                  .longForm(winner.getLongForm())
                                  .thumbUrl(winner.getImgSrc())
                                  .isCash(winner.isCash())
                                  .isToken(winner.isToken())
                                  .isRaf(winner.isRaf())
                                  .line1(winner.getLine1())
                                  .line2(winner.getLine2())
                                  .userId(winner.getUserId())
                                  .winDate(winner.getWinTime())
                                  .viewType(viewType)
                                  .build();
    }

    /**
     * The view type written is the argument, not this instance's view_type, so the same instance
     * can be stored under different view types. prize_value is put as an integer and the rest as
     * strings; abbreviated_name and img_src are stored, while fullAddressLine, isCash, isToken and
     * isRaf are not.
     */
    public ContentValues getContentValues(String viewType) {
        ContentValues cv = new ContentValues();

        cv.put(RecentWinnersTable.COL_VIEW_TYPE.getColumnName(), viewType);
        cv.put(RecentWinnersTable.COL_FIRST_NAME.getColumnName(), first_name);
        cv.put(RecentWinnersTable.COL_LAST_NAME.getColumnName(), last_name);
        cv.put(RecentWinnersTable.COL_ABBREVIATED_NAME.getColumnName(), abbreviated_name);
        cv.put(RecentWinnersTable.COL_CITY.getColumnName(), city);
        cv.put(RecentWinnersTable.COL_STATE.getColumnName(), state);
        cv.put(RecentWinnersTable.COL_PRIZE_TYPE.getColumnName(), prize_type);
        cv.put(RecentWinnersTable.COL_PRIZE_VALUE.getColumnName(), prize_value);
        cv.put(RecentWinnersTable.COL_QUICK_DESCRIPTION.getColumnName(), quick_description);
        cv.put(RecentWinnersTable.COL_SHORT_FORM.getColumnName(), short_form);
        cv.put(RecentWinnersTable.COL_LONG_FORM.getColumnName(), long_form);
        cv.put(RecentWinnersTable.COL_LINE_ONE.getColumnName(), line_one);
        cv.put(RecentWinnersTable.COL_LINE_TWO.getColumnName(), line_two);
        cv.put(RecentWinnersTable.COL_WIN_TIME.getColumnName(), win_time);
        cv.put(RecentWinnersTable.COL_IMG_SRC.getColumnName(), img_src);
        cv.put(RecentWinnersTable.COL_VIEW_TYPE.getColumnName(), viewType);

        return cv;
    }

    /**
     * Returns null, not an empty list, when the cursor has no rows. moveToNext reads onward from
     * the cursor's current position, so a cursor not yet moved yields every row, each read into
     * its own blank Winner.
     */
    public static List<Winner> fromCursor(Cursor c) {
        List<Winner> retList = null;

        if (c.getCount() < 1) {
            return retList;
        }

        // Capacity is set to the row count, so adding every row needs no regrowth.
        retList = new ArrayList<>(c.getCount());

        while (c.moveToNext()) {
            Winner parsedWinner = GarrolinDBUtil.getObjectFromCursor(Winner.class, c, new Winner());
            retList.add(parsedWinner);
        }

        return retList;
    }

    /**
     * Joins first and last name with one space whatever their content, unlike getAbbreviatedName,
     * which drops an empty last name.
     */
    public String getName() {
        return first_name + " " + last_name;
    }

    public String getViewType() {
        return view_type;
    }

    public String getAbbreviatedName() {
        return abbreviated_name;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    /**
     * Value, a space, then type: a prize_value of 25 and a prize_type of "coins" give "25 coins".
     */
    public String getPrize() {
        return prize_value + " " + prize_type;
    }

    public String getPrizeType() {
        return prize_type;
    }

    public int getPrizeValue() {
        return prize_value;
    }

    public String getQuickDescription() {
        return quick_description;
    }

    public String getShortForm() {
        return short_form;
    }

    public String getLongForm() {
        return long_form;
    }

    public boolean isCash() {
        return isCash;
    }

    public boolean isToken() {
        return isToken;
    }

    public boolean isRaf() {
        return isRaf;
    }

    public String getLineOne() {
        return line_one;
    }

    public String getLineTwo() {
        return line_two;
    }

    public String getImgSrc() {
        return img_src;
    }

    /**
     * Returns the city and state line built once in the constructor; the blank constructor leaves
     * it empty.
     */
    public String getCityState() {
        return fullAddressLine;
    }

    public String getWinTime() {
        return win_time;
    }

    /**
     * Mutable holder for the constructor's inputs; each setter stores one value and returns the
     * same builder for chaining, and any value never set stays null, zero or false.
     */
    private static class WinnerBuilder {
        private String firstName;
        private String lastName;
        private String city;
        private String state;
        private String prizeType;
        private int prizeValue;
        private String quickDescription;
        private String shortForm;
        private String longForm;
        private String thumbUrl;
        private boolean isCash;
        private boolean isToken;
        private boolean isRaf;
        private String line1;
        private String line2;
        private String userId;
        private String winDate;
        private String viewType;

        public WinnerBuilder() {
        }

        public WinnerBuilder firstName(String firstName) {
            this.firstName = firstName;

            return this;
        }

        public WinnerBuilder lastName(String lastName) {
            this.lastName = lastName;

            return this;
        }

        public WinnerBuilder city(String city) {
            this.city = city;

            return this;
        }

        public WinnerBuilder state(String state) {
            this.state = state;

            return this;
        }

        public WinnerBuilder prizeType(String prizeType) {
            this.prizeType = prizeType;

            return this;
        }

        public WinnerBuilder prizeValue(int prizeValue) {
            this.prizeValue = prizeValue;

            return this;
        }

        public WinnerBuilder quickDescription(String quickDescription) {
            this.quickDescription = quickDescription;

            return this;
        }

        public WinnerBuilder shortForm(String shortForm) {
            this.shortForm = shortForm;

            return this;
        }

        public WinnerBuilder longForm(String longForm) {
            this.longForm = longForm;

            return this;
        }

        public WinnerBuilder thumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;

            return this;
        }

        public WinnerBuilder isCash(boolean isCash) {
            this.isCash = isCash;

            return this;
        }

        public WinnerBuilder isToken(boolean isToken) {
            this.isToken = isToken;

            return this;
        }

        public WinnerBuilder isRaf(boolean isRaf) {
            this.isRaf = isRaf;

            return this;
        }

        public WinnerBuilder line1(String line1) {
            this.line1 = line1;

            return this;
        }

        public WinnerBuilder line2(String line2) {
            this.line2 = line2;

            return this;
        }

        public WinnerBuilder userId(String userId) {
            this.userId = userId;

            return this;
        }

        public WinnerBuilder winDate(String winDate) {
            this.winDate = winDate;

            return this;
        }

        public WinnerBuilder viewType(String viewType) {
            this.viewType = viewType;

            return this;
        }

        /**
         * All derivation happens in the Winner constructor, so each call gives a new Winner from
         * the current values, and later setter calls do not change Winners already built.
         */
        public Winner build() {
            return new Winner(this);
        }
    }
}
