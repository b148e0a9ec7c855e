/*
 * Gson-parsed list of winners plus a "winnerscount" list whose first entry supplies both the count
 * and the cash figure.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinnersResponse {
    @SerializedName("isValid")
    private boolean isValid;
    @SerializedName("duration")
    private float duration;
    @SerializedName("winners")
    private List<Winner> winners;
    @SerializedName("winnerscount")
    private List<WinnerCount> winnerCount;

    public boolean isValid() {
        return isValid;
    }

    public float getDuration() {
        return duration;
    }

    public List<Winner> getWinners() {
        return winners;
    }

    /**
     * Reads only element 0. It throws if the list is null because the key is absent, or if the
     * list is empty.
     */
    public String getWinnerCount() {
        return winnerCount.get(0).getCount();
    }

    public String getCashForGrab() {
      return winnerCount.get(0).getCashForGrab();
    }

}
