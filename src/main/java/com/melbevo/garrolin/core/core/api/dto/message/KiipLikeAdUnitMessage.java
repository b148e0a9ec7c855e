/*
 * Flat Gson mapping of one ad unit message: campaign and offer data, opp and step identifiers,
 * reward details, and text and normal or pressed background colors for the bottom, middle, reward
 * and input field areas. Each field reads its PascalCase JSON key. Fields that list an alternate
 * also accept a snake_case key, while an empty alternate list accepts only the main name.
 * Serialization always writes the main name.
 */
package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;

public class KiipLikeAdUnitMessage extends MessageDTO implements Serializable {

    /**
     * Static, so Gson's defaults neither read it from JSON nor write it; it ties the string
     * KiipLikeAdUnit to this class.
     */
    public static final String key = "KiipLikeAdUnit";

    @SerializedName(value = "BottomBackgroundColorNormal", alternate = {})
    public String BottomBackgroundColorNormal;

    @SerializedName(value = "BottomBackgroundColorPressed", alternate = {})
    public String BottomBackgroundColorPressed;

    @SerializedName(value = "BottomMessage1", alternate = {})
    public String BottomMessage1;

    @SerializedName(value = "BottomMessage2", alternate = {})
    public String BottomMessage2;

    @SerializedName(value = "CampaignCreativeType", alternate = {})
    public String CampaignCreativeType;

    /**
     * No alternate here, so only the exact key CampaignCreativeUrl fills this field; a snake_case
     * spelling would leave it null.
     */
    @SerializedName("CampaignCreativeUrl")
    public String CampaignCreativeUrl;

    /**
     * If a payload carries both CampaignID and campaign_id, Gson keeps whichever it reads last, so
     * the order of keys in the JSON decides the value.
     */
    @SerializedName(value = "CampaignID", alternate = {"campaign_id"})
    public String CampaignID;

    @SerializedName("CampaignIconUrl")
    public String CampaignIconUrl;

    @SerializedName(value = "CampaignSource", alternate = {"campaign_source"})
    public String CampaignSource;

    @SerializedName(value = "CampaignUrl", alternate = {})
    public String CampaignUrl;

    @SerializedName(value = "InputFieldBackgroundColorNormal", alternate = {})
    public String InputFieldBackgroundColorNormal;

    @SerializedName(value = "InputFieldBackgroundColorPressed", alternate = {})
    public String InputFieldBackgroundColorPressed;

    @SerializedName(value = "InputFieldHint", alternate = {})
    public String InputFieldHint;

    @SerializedName(value = "LinkAction", alternate = {"link_action"})
    public String LinkAction;

    @SerializedName(value = "MiddleBackgroundColorNormal", alternate = {})
    public String MiddleBackgroundColorNormal;

    @SerializedName(value = "MiddleBackgroundColorPressed", alternate = {})
    public String MiddleBackgroundColorPressed;

    @SerializedName(value = "MiddleMessage1", alternate = {})
    public String MiddleMessage1;

    @SerializedName(value = "MiddleMessage2", alternate = {})
    public String MiddleMessage2;

    @SerializedName(value = "OfferName", alternate = {"offer_name"})
    public String OfferName;

    @SerializedName(value = "OppAction", alternate = {"opp_action"})
    public String OppAction;

    @SerializedName(value = "OppID", alternate = {"opp_id"})
    public String OppID;

    @SerializedName(value = "OppName", alternate = {"opp_name"})
    public String OppName;

    @SerializedName(value = "OppSubType", alternate = {"opp_sub_type"})
    public String OppSubType;

    @SerializedName(value = "OppType", alternate = {"opp_type"})
    public String OppType;

    /**
     * Integer rather than String, so a JSON number such as 2 parses directly and a quoted "2" also
     * parses, but a non-numeric string makes Gson throw.
     */
    @SerializedName(value = "Placement", alternate = {"placement"})
    public Integer Placement;

    @SerializedName(value = "Position", alternate = {"position"})
    public Integer Position;

    @SerializedName(value = "Referrer", alternate = {"referrer"})
    public String Referrer;

    /**
     * Color fields come in normal and pressed pairs for each area and are kept as raw strings with
     * no parsing here.
     */
    @SerializedName(value = "RewardBackgroundColorNormal", alternate = {})
    public String RewardBackgroundColorNormal;

    @SerializedName(value = "RewardBackgroundColorPressed", alternate = {})
    public String RewardBackgroundColorPressed;

    @SerializedName(value = "RewardIconUrl", alternate = {})
    public String RewardIconUrl;

    @SerializedName(value = "RewardType", alternate = {})
    public String RewardType;

    /**
     * A String field, so a JSON number such as 50 is stored as the text "50".
     */
    @SerializedName(value = "RewardValue", alternate = {})
    public String RewardValue;

    @SerializedName(value = "StepContent", alternate = {"step_content"})
    public String StepContent;

    @SerializedName(value = "StepID", alternate = {"step_id"})
    public String StepID;

    @SerializedName(value = "StepLabel", alternate = {"step_label"})
    public String StepLabel;

    @SerializedName(value = "StepRecap", alternate = {"step_recap"})
    public String StepRecap;

    @SerializedName(value = "Template", alternate = {})
    public String Template;

    @SerializedName(value = "Type", alternate = {"type"})
    public String Type;

    @SerializedName(value = "Url", alternate = {"url"})
    public String Url;

    @SerializedName(value = "WallType", alternate = {"wall_type"})
    public String WallType;

}
