/*
 * Converts a winners API reply into a list of Winner objects, one per DTO, in reply order.
 */
package com.melbevo.garrolin.core.core.models;

import com.melbevo.garrolin.core.core.api.responses.WinnersResponse;

import java.util.ArrayList;
import java.util.List;

public class Winners {

    /**
     * A null winner list yields an empty list, but the reply itself must not be null; each Winner
     * carries the given view type.
     */
    public static List<Winner> fromWinnersResponseDto(WinnersResponse winnersResponse, String viewType) {
        List<Winner> winners = new ArrayList<>();

        if (winnersResponse.getWinners() != null) {
            for (com.melbevo.garrolin.core.core.dto.Winner winner : winnersResponse.getWinners()) {
                winners.add(Winner.fromWinnerDto(winner, viewType));
            }
        }

        return winners;
    }

    /**
     * The legacy winners.php reply (the old data layer), which names no view.
     */
    public static List<Winner> fromWinnersResponseDto(com.melbevo.garrolin.core.core.dto.WinnersResponse winnersResponse) {
        List<Winner> winners = new ArrayList<>();

        if (winnersResponse.getWinners() != null) {
            for (com.melbevo.garrolin.core.core.dto.Winner winner : winnersResponse.getWinners()) {
                // Each Winner built here has a null view_type.
                winners.add(Winner.fromWinnerDto(winner, null));
            }
        }

        return winners;
    }
}
