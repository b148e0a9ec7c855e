/*
 * Models the app-start reply, which bundles three nested objects under keys status, winners and
 * xappvars on top of the BaseResponse envelope. XAppVarsResponse carries remote settings such as
 * image lists, permission image links, per-event revenue figures, a CDN base and a suppression
 * list, while WinnersResponse groups winner rows by category with a separate count object. Both
 * nested types also extend BaseResponse, so each may carry its own bank, contests and isValid
 * keys.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.data.room.entities.WinnersEntity;
import com.melbevo.garrolin.core.core.dto.WinnersCount;

import java.util.List;

public class AppOnloadResponse extends BaseResponse {
    /**
     * Any of the three nested objects stays null when the reply omits its key, so callers of these
     * getters need a null check.
     */
    @SerializedName("status")
    private StatusResponse statusResponse;

    @SerializedName("winners")
    private WinnersResponse winnersResponse;

    @SerializedName("xappvars")
    private XAppVarsResponse xAppVarsResponse;

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public WinnersResponse getWinnersResponse() {
        return winnersResponse;
    }

    public XAppVarsResponse getXAppVarsResponse() {
        return xAppVarsResponse;
    }

    public class XAppVarsResponse extends BaseResponse {
        @SerializedName("promoimages")
        private List<String> promoImages;

        @SerializedName("zipimages")
        private List<String> zipImages;

        @SerializedName("is_partner_sync_events_enabled")
        private Boolean is_partner_sync_events_enabled;

        @SerializedName("permission_location_image_url")
        private String permission_location_image_url;

        @SerializedName("permission_storage_image_url")
        private String permission_storage_image_url;

        /**
         * Primitive doubles read 0.0 when the key is absent, so a zero revenue cannot be told
         * apart from a missing one.
         */
        @SerializedName("revenue_per_ad_viewed")
        private double revenue_per_ad_viewed;

        @SerializedName("revenue_per_card_play")
        private double revenue_per_card_play;

        @SerializedName("cdn_url")
        private String cdn_url;

        @SerializedName("catchall_suppress")
        private List<String> catchall_suppress;

        public List<String> getPromoImages() {
            return promoImages;
        }

        public List<String> getZipImages() {
            return zipImages;
        }

        // default is true if null
        public Boolean isPartnerSyncEventsEnabled() {
            // A JSON false gives FALSE, true gives TRUE, and a missing or null key gives TRUE.
            return is_partner_sync_events_enabled == null ? Boolean.TRUE : Boolean.valueOf(is_partner_sync_events_enabled);
        }

        public String getPermissionLocationImageUrl() {
            return permission_location_image_url;
        }

        public String getPermissionStorageImageUrl() {
            return permission_storage_image_url;
        }

        public double getRevenuePerAdViewed() {
            return revenue_per_ad_viewed;
        }

        public double getRevenuePerCardPlay() {
            return revenue_per_card_play;
        }

        public String getCdnUrl() {
            return cdn_url;
        }

        public List<String> getCatchallSuppress(){
            return catchall_suppress;
        }
    }

    public class WinnersResponse extends BaseResponse {
        /**
         * Field names match the capitalised JSON keys Big, Instant and Contest exactly; a
         * lower-case key would not fill them.
         */
        @SerializedName("Big")
        private List<WinnersEntity> Big;

        @SerializedName("Instant")
        private List<WinnersEntity> Instant;

        @SerializedName("Contest")
        private List<WinnersEntity> Contest;

        /**
         * Read from its own key, not computed here from the sizes of the three lists.
         */
        @SerializedName("winnerscount")
        private WinnersCount winnerscount;

        public List<WinnersEntity> getBig() {
            return Big;
        }

        public List<WinnersEntity> getInstant() {
            return Instant;
        }

        public List<WinnersEntity> getContest() {
            return Contest;
        }

        public WinnersCount getWinnerscount() {
            return winnerscount;
        }
    }
}
