/*
 * Gson maps the "contest_tiers" array into a ContestTier list; with no superclass, this is the
 * only key read, and it is null when absent.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.dto.ContestTier;

import java.io.Serializable;
import java.util.List;

public class ContestTiersResponse implements Serializable {

    @SerializedName("contest_tiers")
    private List<ContestTier> contestTiers;

    public List<ContestTier> getContestTiers() {
        return contestTiers;
    }
}
