package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The wallet's "Go" tiles. Serializable because the wallet keeps the reply in its arguments.
 */
public class GoResponse extends BaseResponse implements Serializable {

    @SerializedName("tiles")
    public List<Tile> tiles;

    /**
     * One tile: its id, the deep-link action a tap runs (a content Url is opened instead), its
     * icon and its display content (BackgroundColor, TitleText, Url, ...).
     */
    public static class Tile implements Serializable {
        @SerializedName("Tile_ID")
        public String Tile_ID;

        @SerializedName("Tile_Action")
        public String Tile_Action;

        @SerializedName("Image_URL")
        public String Image_URL;

        @SerializedName("content")
        public Map<String, String> content;
    }
}
