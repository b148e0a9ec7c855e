/*
 * Gson-mapped message holding a list of challenges, each with an ID and a message text.
 */
package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;
import java.util.List;

public class ChallengesMessage extends MessageDTO implements Serializable {
    @SerializedName("Challenges")
    public List<Challenge> Challenges;

    public class Challenge implements Serializable {
        @SerializedName("challenge_id")
        public String challenge_id;
        @SerializedName("message")
        public String message;
    }

    /**
     * Matches the JSON name on the Challenges field.
     */
    public static final String key = "Challenges";
}
