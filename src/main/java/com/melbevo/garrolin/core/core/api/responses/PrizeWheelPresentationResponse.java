package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.data.model.prize_wheel.PWSpinwheel;

import java.io.Serializable;
import java.util.List;

/**
 * Wheel layout read from the "spinwheel" key; null when that key is absent. The older wheel
 * screen reads its wheels from "PrizeWheels" and its odds table (HTML) from
 * "PrizeWheelRulesTable" instead. Serializable because that screen keeps the reply in its saved
 * state.
 */
public class PrizeWheelPresentationResponse extends GarrolinBaseResponse implements Serializable {

    @SerializedName("spinwheel")
    public PWSpinwheel spinwheel;

    @SerializedName("PrizeWheels")
    private List<PrizeWheel> prizeWheels;

    @SerializedName("PrizeWheelRulesTable")
    private String prizeWheelRulesTable;

    public List<PrizeWheel> getPrizeWheels() {
        return prizeWheels;
    }

    public String getPrizeWheelRulesTable() {
        return prizeWheelRulesTable;
    }

    /**
     * One wheel of the older screen: its prizes, the skin folder its images sit in, and the value
     * that names its "get more spins" offers.
     */
    public static class PrizeWheel implements Serializable {
        @SerializedName("PlacementArray")
        private List<Placement> placementArray;

        @SerializedName("SkinLocation")
        private String skinLocation;

        @SerializedName("GetMoreSpins")
        private String getMoreSpins;

        public List<Placement> getPlacementArray() {
            return placementArray;
        }

        public String getSkinLocation() {
            return skinLocation;
        }

        public String getGetMoreSpins() {
            return getMoreSpins;
        }
    }

    /**
     * One prize on a wheel: its award, its image path and its position (Sort_Order, a number as
     * text, which the spin result names).
     */
    public static class Placement implements Serializable {
        @SerializedName("AwardType")
        private String awardType;

        @SerializedName("AwardValue")
        private String awardValue;

        @SerializedName("Img_Src")
        private String imgSrc;

        @SerializedName("Sort_Order")
        private String sortOrder;

        public String getAwardType() {
            return awardType;
        }

        public String getAwardValue() {
            return awardValue;
        }

        public String getImg_Src() {
            return imgSrc;
        }

        public String getSort_Order() {
            return sortOrder;
        }
    }
}
