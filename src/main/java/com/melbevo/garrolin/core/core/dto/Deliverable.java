/*
 * Gson-mapped description of one campaign: its identity and version, award and bounty, display
 * assets and links, target and focus rules, caps, off-hour values, callback names, OS include and
 * exclude values, an enabled flag and a list of associated packages. There are no setters, so
 * field values come only from deserialization, and each getter returns its field unchanged. Most
 * fields are strings even where they hold numbers or times, so any parsing falls to the reader.
 * The few primitive fields read as zero or false when their key is missing.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Deliverable implements Serializable {
    /**
     * Primitive int, so a missing or null key leaves it 0, and 0 cannot be told apart from an
     * absent ID.
     */
    @SerializedName("Campaign_ID")
    private int campaignId;

    @SerializedName("Campaign_Version")
    private int campaignVersion;

    /**
     * Company ID is a string, while campaign ID and version are ints.
     */
    @SerializedName("Company_ID")
    private String companyId;

    @SerializedName("Campaign_Award_Type")
    private String campaignAwardType;

    /**
     * Kept as a string, unlike the float bounty below; a reader that needs a number must convert
     * it.
     */
    @SerializedName("Campaign_Award_Value")
    private String campaignAwardValue;

    /**
     * A JSON number such as 2.5 maps straight in; an absent key leaves 0.0f.
     */
    @SerializedName("Campaign_Bounty")
    private float campaignBounty;

    @SerializedName("Adv_Campaign_ID")
    private String advCampaignId;

    @SerializedName("Campaign_Type")
    private String campaignType;

    @SerializedName("Campaign_Code")
    private String campaignCode;

    @SerializedName("Campaign_Name")
    private String campaignName;

    @SerializedName("Campaign_Fallback")
    private String campaignFallback;

    @SerializedName("Campaign_Category")
    private String campaignCategory;

    @SerializedName("Campaign_Banner_Url")
    private String campaignBannerUrl;

    @SerializedName(value = "Campaign_Link_URL")
    private String campaignLinkURL;

    @SerializedName("Campaign_Description")
    private String campaignDescription;

    @SerializedName("Campaign_Detail_Url")
    private String campaignDetailUrl;

    @SerializedName("Campaign_Wall_Blurb")
    private String campaignWallBlurb;

    @SerializedName("Campaign_Wall_Template")
    private String campaignWallTemplate;

    /**
     * Held as an int rather than a boolean and read as a number; it is 0 when the key is missing.
     */
    @SerializedName("Campaign_Badge_New")
    private int campaignBadgeNew;

    @SerializedName("Campaign_Badge_Limited")
    private int campaignBadgeLimited;

    @SerializedName("Campaign_Asset_Location")
    private String campaignAssetLocation;

    @SerializedName("Campaign_LinkGen_Switch")
    private String campaignLinkGenSwitch;

    @SerializedName("Campaign_Location")
    private String campaignLocation;

    /**
     * Target, cast, criteria and modifier come as four separate strings; among the matching focus
     * fields, only Focus_Criteria is an int.
     */
    @SerializedName("Target")
    private String target;

    @SerializedName("Target_Cast")
    private String targetCast;

    @SerializedName("Target_Criteria")
    private String targetCriteria;

    @SerializedName("Target_Modifier")
    private String targetModifier;

    /**
     * The cap fields and Max_Total are strings, so numeric limits must be parsed before any
     * comparison.
     */
    @SerializedName("Cap_Calc")
    private String capCalc;

    @SerializedName("Cap_Scope")
    private String capScope;

    @SerializedName("Cap")
    private String cap;

    @SerializedName("Max_Total")
    private String maxTotal;

    @SerializedName("Operator_Fn")
    private String operatorFn;

    @SerializedName("Focus")
    private String focus;

    @SerializedName("Focus_Cast")
    private String focusCast;

    /**
     * An int, as in ProfileDeliverable and the deliverable model.
     */
    @SerializedName("Focus_Criteria")
    private int focusCriteria;

    @SerializedName("Focus_Modifier")
    private String focusModifier;

    @SerializedName("Link_Action")
    private String linkAction;

    @SerializedName("Com_Package_ID")
    private String comPackageId;

    /**
     * Start and end are plain strings, and no time format is checked here.
     */
    @SerializedName("Off_Hour_Start")
    private String offHourStart;

    @SerializedName("Off_Hour_End")
    private String offHourEnd;

    @SerializedName("Off_Day")
    private String offDay;

    /**
     * Controller and method are stored as names only; nothing in this class invokes them.
     */
    @SerializedName("Callback_Controller")
    private String callbackController;

    @SerializedName("Callback_Method")
    private String callbackMethod;

    /**
     * Include and exclude are single strings, not lists, so any multi-value format is left to the
     * reader.
     */
    @SerializedName("OS_Include")
    private String oSInclude;

    @SerializedName("OS_Exclude")
    private String oSExclude;

    /**
     * The JSON key is "isEnabled" itself. The boolean defaults to false, so a deliverable without
     * the key reads as disabled through isEnabled().
     */
    @SerializedName("isEnabled")
    private boolean isEnabled;

    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("Associated_Package_List")
    private List<String> comPackageList;

    /**
     * No-arg constructor that Gson uses to create instances before it fills the fields by
     * reflection.
     */
    public Deliverable() {}

    public String getCampaignCategory() {
        return campaignCategory;
    }

    public String getOffHourEnd() {
        return offHourEnd;
    }

    public String getCampaignAssetLocation() {
        return campaignAssetLocation;
    }

    public String getCampaignBannerUrl() {
        return campaignBannerUrl;
    }

    public String getCampaignDetailUrl() {
        return campaignDetailUrl;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getFocus() {
        return focus;
    }

    public String getFocusCast() {
        return focusCast;
    }

    public int getCampaignBadgeLimited() {
        return campaignBadgeLimited;
    }

    public String getCampaignAwardValue() {
        return campaignAwardValue;
    }

    public String getCallbackController() {
        return callbackController;
    }

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public String getCapScope() {
        return capScope;
    }

    public int getCampaignVersion() {
        return campaignVersion;
    }

    public String getFocusModifier() {
        return focusModifier;
    }

    public String getOSExclude() {
        return oSExclude;
    }

    public String getOperatorFn() {
        return operatorFn;
    }

    public String getCampaignLocation() {
        return campaignLocation;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public String getOffDay() {
        return offDay;
    }

    public String getCampaignWallBlurb() {
        return campaignWallBlurb;
    }

    public String getCampaignDescription() {
        return campaignDescription;
    }

    public String getAdvCampaignId() {
        return advCampaignId;
    }

    public int getFocusCriteria() {
        return focusCriteria;
    }

    public String getCampaignLinkURL() {
        return campaignLinkURL;
    }

    public String getTargetCast() {
        return targetCast;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public String getCap() {
        return cap;
    }

    public String getCampaignWallTemplate() {
        return campaignWallTemplate;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetModifier() {
        return targetModifier;
    }

    public float getCampaignBounty() {
        return campaignBounty;
    }

    public String getCampaignLinkGenSwitch() {
        return campaignLinkGenSwitch;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignType() {
        return campaignType;
    }

    public String getCapCalc() {
        return capCalc;
    }

    public String getOSInclude() {
        return oSInclude;
    }

    public String getCampaignAwardType() {
        return campaignAwardType;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public int getCampaignBadgeNew() {
        return campaignBadgeNew;
    }

    public String getTargetCriteria() {
        return targetCriteria;
    }

    public String getOffHourStart() {
        return offHourStart;
    }

    public String getMaxTotal() {
        return maxTotal;
    }

    public String getCampaignFallback() {
        return campaignFallback;
    }

    public String getComPackageId() {
        return comPackageId;
    }

    /**
     * Returns the field's list itself, so a caller that changes it changes this deliverable's list
     * too.
     */
    public List<String> getComPackageList() {
        return comPackageList;
    }

    public String getLinkAction(){
        return linkAction;
    }
}
