/*
 * Gson reads a "winners" list and a "winnerscount" list; only the first entry of the second list
 * supplies both the count and the cash figure.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.dto.Winner;
import com.melbevo.garrolin.core.core.dto.WinnerCount;

import java.util.List;

public class WinnersResponse extends BaseResponse {

    @SerializedName("winners")
    private List<Winner> winners;

    @SerializedName("winnerscount")
    private List<WinnerCount> winnerCount;

    public List<Winner> getWinners() {
        return winners;
    }

    /**
     * An absent "winnerscount" makes this throw NullPointerException and an empty one
     * IndexOutOfBoundsException; getCashForGrab behaves the same way.
     */
    public String getWinnerCount() {
        return winnerCount.get(0).getCount();
    }

    public String getCashForGrab() {
        return winnerCount.get(0).getCashForGrab();
    }
}
