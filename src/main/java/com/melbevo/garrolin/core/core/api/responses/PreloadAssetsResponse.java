/*
 * Gson target for asset paths to load ahead of time, nested under "wall_assets" and split into
 * special, standard and gated groups. Each group holds two string lists, details and banners,
 * reached through getWallAssets and then the group getter. Any level can be null when its key is
 * absent, so callers check each step.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreloadAssetsResponse extends GarrolinBaseResponse{
    /**
     * The field keeps the JSON key's name, while its getter is getWallAssets.
     */
    @SerializedName("wall_assets")
    private PreloadAssetsWallResponse wall_assets;

    public PreloadAssetsWallResponse getWallAssets() {
        return wall_assets;
    }

    /**
     * Also extends GarrolinBaseResponse, so any base reply keys inside the wall_assets object are
     * read here too.
     */
    public class PreloadAssetsWallResponse extends GarrolinBaseResponse {
        @SerializedName("special")
        private Special special;

        @SerializedName("standard")
        private Standard standard;

        @SerializedName("gated")
        private Gated gated;

        public Special getSpecial() {
            return special;
        }

        public Standard getStandard() {
            return standard;
        }

        public Gated getGated() {
            return gated;
        }

        /**
         * Special, Standard and Gated have the same two lists under the same keys. They differ
         * only in which group key of wall_assets fills them.
         */
        public class Special {
            @SerializedName("details")
            private List<String> details;

            @SerializedName("banners")
            private List<String> banners;

            public List<String> getBanners() {
                return banners;
            }

            public List<String> getDetails() {
                return details;
            }
        }

        public class Standard {
            @SerializedName("details")
            private List<String> details;

            @SerializedName("banners")
            private List<String> banners;

            public List<String> getBanners() {
                return banners;
            }

            public List<String> getDetails() {
                return details;
            }
        }

        public class Gated {
            @SerializedName("details")
            private List<String> details;

            @SerializedName("banners")
            private List<String> banners;

            public List<String> getBanners() {
                return banners;
            }

            public List<String> getDetails() {
                return details;
            }
        }
    }
}
