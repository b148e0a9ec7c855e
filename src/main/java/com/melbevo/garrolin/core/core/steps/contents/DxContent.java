/*
 * Holds a step's display content read from JSON by Gson, which fills each field from the key in
 * its SerializedName annotation. Fields whose keys are absent keep their defaults: null for the
 * strings and list, false for Xenabled. The getters only hand those values back.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.DxCampaign;

import java.io.Serializable;
import java.util.List;

public class DxContent implements Serializable {

    @SerializedName("HeaderMessage")
    private String HeaderMessage;
    @SerializedName("HeaderColor")
    private String HeaderColor;
    @SerializedName("BannerMessage")
    private String BannerMessage;
    @SerializedName("Template")
    private String Template;
    @SerializedName("BackgroundImage")
    private String BackgroundImage;
    @SerializedName("Campaigns")
    private List<DxCampaign> Campaigns;

    @SerializedName("Xenabled")
    private boolean Xenabled;

    public String getHeaderMessage() {
        return HeaderMessage;
    }

    public String getHeaderColor() { return HeaderColor; }

    public String getBannerMessage() {
        return BannerMessage;
    }

    public String getTemplate() {
        return Template;
    }

    public String getBackgroundImage() { return BackgroundImage; }

    /**
     * Returns the parsed list itself, so it is null when the JSON had no Campaigns key.
     */
    public List<DxCampaign> getDxCampaigns() {
        return Campaigns;
    }

    public boolean isXenabled() { return Xenabled; }
}
