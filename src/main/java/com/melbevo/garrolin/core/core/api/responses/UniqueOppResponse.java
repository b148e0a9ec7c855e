/*
 * Gson target for one deep-linked opportunity, with null-safe getters that read four of its
 * fields. When the opportunity key is absent, each getter returns the EmptyUtils default for its
 * type instead of throwing. Callers can therefore read the flags and IDs without checking
 * opportunity first.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;

public class UniqueOppResponse extends BaseResponse {

    @Expose
    @SerializedName(value = "opportunity")
    public DeepLinkedOpportunity opportunity;

    public boolean isEnabled() {
        if (opportunity != null) {
            return opportunity.isEnabled;
        }

        return EmptyUtils.DEFAULT_BOOLEAN;
    }

    public boolean isFulfilled() {
        if (opportunity != null) {
            return opportunity.isFulfilled;
        }

        return EmptyUtils.DEFAULT_BOOLEAN;
    }

    /**
     * Returns the opportunity's own value, which can itself be null when OppID is missing, so a
     * non-null opportunity does not promise a non-null ID.
     */
    public String getOppID() {
        if (opportunity != null) {
            return opportunity.OppID;
        }

        return EmptyUtils.DEFAULT_STRING;
    }

    public String getOppUniqueID() {
        if (opportunity != null) {
            return opportunity.OppUniqueID;
        }

        return EmptyUtils.DEFAULT_STRING;
    }

    /**
     * Field names match the JSON keys exactly, including capitals. Only OppID, OppUniqueID and the
     * two flags are reached by the outer getters.
     */
    public class DeepLinkedOpportunity {

        @Expose
        @SerializedName(value = "OppID")
        public String OppID;

        @Expose
        @SerializedName(value = "GameType")
        public String GameType;

        @Expose
        @SerializedName(value = "GameID")
        public String GameID;

        @Expose
        @SerializedName(value = "SelectedSkinID")
        public String SelectedSkinID;

        @Expose
        @SerializedName(value = "CreateStamp")
        public String CreateStamp;

        @Expose
        @SerializedName(value = "OppUniqueID")
        public String OppUniqueID;

        @Expose
        @SerializedName(value = "GenerateExperience")
        public boolean GenerateExperience;

        @Expose
        @SerializedName(value = "isEnabled")
        public boolean isEnabled;

        @Expose
        @SerializedName(value = "isFulfilled")
        public boolean isFulfilled;
    }
}
