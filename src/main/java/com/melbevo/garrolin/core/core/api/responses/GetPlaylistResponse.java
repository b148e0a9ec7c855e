/*
 * Reads a list of playlists, each naming a placement, its PlaylistItem entries and a set of
 * ad-suppression and monetization fields. getMonetizationServiceVariables turns those fields into
 * a property map keyed by JrgTrackerHelper event property names.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.json.PlaylistItem;

import java.util.HashMap;
import java.util.List;

public class GetPlaylistResponse extends BaseResponse {

    @SerializedName("playlists")
    private List<Playlist> playlists;

    public List<Playlist> getPlaylists() {
        return playlists;
    }

    public class Playlist extends BaseResponse {
        @SerializedName("placement")
        private String placement;

        @SerializedName("items")
        private List<PlaylistItem> items;

        /**
         * Boolean wrappers and lists stay null when their keys are absent, keeping missing
         * distinct from false or empty.
         */
        @SerializedName("ad_cadence_suppressed")
        public Boolean adCadenceSuppressed;

        @SerializedName("ads_suppressed")
        public Boolean adsSuppressed;

        @SerializedName("cadence_type")
        public String cadenceType;

        @SerializedName("cap_suppression_list")
        public List<Integer> capSuppressionList;

        @SerializedName("monetization_type")
        public String monetizationType;

        @SerializedName("pacing_suppression_list")
        public List<Integer> pacingSuppressionList;

        @SerializedName("user_cap_suppression_list")
        public List<Integer> userCapSuppressionList;

        public String getPlacement() {
            return placement;
        }

        public List<PlaylistItem> getItems() {
            return items;
        }

        public HashMap<String, Object> getMonetizationServiceVariables() {
            // Builds a new map on each call, so putting or removing entries does not change the
            // playlist's fields. Keys come from each EventProperty constant's toString. Absent
            // fields go in as null values, which HashMap accepts; e.g. a reply with only
            // ads_suppressed true yields that key mapped to TRUE and the other keys mapped to
            // null.
            HashMap<String, Object> propertiesMap = new HashMap<>();
            propertiesMap.put(JrgTrackerHelper.EventProperty.AD_CADENCE_SUPPRESSED.toString(), adCadenceSuppressed);
            propertiesMap.put(JrgTrackerHelper.EventProperty.ADS_SUPPRESSED.toString(), adsSuppressed);
            propertiesMap.put(JrgTrackerHelper.EventProperty.CADENCE_TYPE.toString(), cadenceType);
            propertiesMap.put(JrgTrackerHelper.EventProperty.CAP_SUPPRESSION_LIST.toString(), capSuppressionList);
            propertiesMap.put(JrgTrackerHelper.EventProperty.MONETIZATION_TYPE.toString(), monetizationType);
            propertiesMap.put(JrgTrackerHelper.EventProperty.PACING_SUPPRESSION_LIST.toString(), pacingSuppressionList);
            propertiesMap.put(JrgTrackerHelper.EventProperty.USER_CAP_SUPPRESSION_LIST.toString(), userCapSuppressionList);
            return propertiesMap;
        }
    }
}
