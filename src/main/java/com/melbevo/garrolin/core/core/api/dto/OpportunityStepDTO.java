/*
 * Holds one step as parsed by Gson from JSON: its labels, opp, placement and step number behind
 * getters, plus seven public suppression and monetization fields. getMonetizationServiceVariables
 * gathers those seven fields into one map keyed by JrgTrackerHelper.EventProperty names.
 */
package com.melbevo.garrolin.core.core.api.dto;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OpportunityStepDTO implements Serializable {

    @SerializedName("labels")
    private List<LabelDTO> labels;

    @SerializedName("opp")
    private OppDTO opp;

    @SerializedName("placement")
    private String placement;

    @SerializedName("stepnum")
    private Integer stepnum;

    /**
     * Boxed Boolean, so a key missing from the JSON stays null instead of turning into false.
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

    public List<LabelDTO> getLabels() {
        return labels;
    }

    public OppDTO getOpp() {
        return opp;
    }

    public String getPlacement() {
        return placement;
    }

    public Integer getStepnum() {
        return stepnum;
    }

    /**
     * Builds a fresh map on every call, with one entry per suppression or monetization field. Null
     * fields are stored as null values, and the lists go in by reference, so changing a list
     * through the map changes this object.
     */
    public HashMap<String, Object> getMonetizationServiceVariables() {
        HashMap<String, Object> variables = new HashMap<>();
        variables.put (JrgTrackerHelper.EventProperty.AD_CADENCE_SUPPRESSED.toString(), adCadenceSuppressed);
        variables.put (JrgTrackerHelper.EventProperty.ADS_SUPPRESSED.toString(), adsSuppressed);
        variables.put (JrgTrackerHelper.EventProperty.CADENCE_TYPE.toString(), cadenceType);
        variables.put (JrgTrackerHelper.EventProperty.CAP_SUPPRESSION_LIST.toString(), capSuppressionList);
        variables.put (JrgTrackerHelper.EventProperty.MONETIZATION_TYPE.toString(), monetizationType);
        variables.put (JrgTrackerHelper.EventProperty.PACING_SUPPRESSION_LIST.toString(), pacingSuppressionList);
        variables.put (JrgTrackerHelper.EventProperty.USER_CAP_SUPPRESSION_LIST.toString(), userCapSuppressionList);
        return variables;
    }
}
