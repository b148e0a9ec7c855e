/*
 * Describes a single ad event or mediation step as a mutable record: a method name with its
 * parameters, the opportunity identifiers, origin, placement, failure reason and detail, response
 * time, step details and a map of extra properties. Constructors set only the method name and
 * parameters plus, depending on the overload, the origin and the failure fields; everything else
 * is filled in through setters afterwards. Fields that a caller never sets keep Java defaults, so
 * ints read 0 and references read null, and toString prints them that way.
 */
package com.melbevo.garrolin.ads.objects;

import java.util.List;
import java.util.Map;

public class JRGAdObject {

    private int mediation_step_number;
    private String method_name;
    private List<String> method_parameters;
    private String opp_engagement_identifier;
    private String opp_id;
    private String opp_unique_id;
    private String origin;
    private String placement;
    private String reason_detail;
    private String reason_for_failure;
    private int response_time;
    private String step_content;
    private int step_id;
    /**
     * Typed as Object, so any value can be stored; toString renders it through its own toString,
     * without quotes.
     */
    private Object step_label;
    private int step_number;
    /**
     * No constructor creates this map, so it stays null until setAdditionalProperties is called.
     */
    private Map<String, Object> additionalProperties;

    /**
     * Leaves every field at its default, for callers that fill the object in through setters
     * alone.
     */
    public JRGAdObject(){}// Default constructor

    /**
     * Minimal form with only the method name and its parameter list; the list is stored by
     * reference, so a caller who later changes it changes this object too.
     */
    public JRGAdObject( String _method_name, List<String> _method_parameters )
    {
        this.method_name = _method_name;
        this.method_parameters = _method_parameters;
    }

    /**
     * Adds the origin as free text; nothing here checks it against a fixed set of values.
     */
    public JRGAdObject( String _method_name, List<String> _method_parameters, String _origin )
    {
        this.method_name = _method_name;
        this.method_parameters = _method_parameters;
        this.origin = _origin;
    }

    /**
     * Failure form: records why the step failed and leaves origin null.
     */
    public JRGAdObject( String _method_name, List<String> _method_parameters, String _reason_detail, String _reason_for_failure )
    {
        this.method_name = _method_name;
        this.method_parameters = _method_parameters;
        this.reason_detail = _reason_detail;
        this.reason_for_failure = _reason_for_failure;
    }

    /**
     * Sets the origin together with both failure fields, the fullest of the constructors.
     */
    public JRGAdObject( String _method_name, List<String> _method_parameters, String _origin, String _reason_detail, String reason_for_failure )
    {
        this.method_name = _method_name;
        this.method_parameters = _method_parameters;
        this.origin = _origin;
        this.reason_detail = _reason_detail;
        this.reason_for_failure = reason_for_failure;
    }

    public int getMediationStepNumber() {
        return mediation_step_number;
    }

    public void setMediationStepNumber(int mediation_step_number) {
        this.mediation_step_number = mediation_step_number;
    }

    public String getMethodName() {
        return method_name;
    }

    public void setMethodName(String method_name) {
        this.method_name = method_name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object and in its toString.
     */
    public List<String> getMethodParameters() {
        return method_parameters;
    }

    public void setMethodParameters(List<String> method_parameters) {
        this.method_parameters = method_parameters;
    }

    public String getOppEngagementIdentifier() {
        return opp_engagement_identifier;
    }

    public void setOppEngagementIdentifier(String opp_engagement_identifier) {
        this.opp_engagement_identifier = opp_engagement_identifier;
    }

    public String getOppId() {
        return opp_id;
    }

    public void setOppId(String opp_id) {
        this.opp_id = opp_id;
    }

    public String getOppUniqueId() {
        return opp_unique_id;
    }

    public void setOppUniqueId(String opp_unique_id) {
        this.opp_unique_id = opp_unique_id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getReasonDetail() {
        return reason_detail;
    }

    public void setReasonDetail(String reason_detail) {
        this.reason_detail = reason_detail;
    }

    public String getReasonForFailure() {
        return reason_for_failure;
    }

    public void setReasonForFailure(String reason_for_failure) {
        this.reason_for_failure = reason_for_failure;
    }

    public int getResponseTime() {
        return response_time;
    }

    public void setResponseTime(int response_time) {
        this.response_time = response_time;
    }

    public String getStepContent() {
        return step_content;
    }

    public void setStepContent(String step_content) {
        this.step_content = step_content;
    }

    public int getStepId() {
        return step_id;
    }

    public void setStepId(int step_id) {
        this.step_id = step_id;
    }

    public Object getStepLabel() {
        return step_label;
    }

    public void setStepLabel(Object step_label) {
        this.step_label = step_label;
    }

    public int getStepNumber() {
        return step_number;
    }

    public void setStepNumber(int step_number) {
        this.step_number = step_number;
    }

    /**
     * Returns the stored map itself; it is null until a map has been set.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    /**
     * String fields appear in single quotes, and the list, map and step label appear unquoted;
     * null values print as null, so an unset origin shows as origin='null'.
     */
    @Override
    public String toString() {
        return "JRGAdObject{" +
                "mediation_step_number=" + mediation_step_number +
                ", method_name='" + method_name + '\'' +
                ", method_parameters=" + method_parameters +
                ", opp_engagement_identifier='" + opp_engagement_identifier + '\'' +
                ", opp_id='" + opp_id + '\'' +
                ", opp_unique_id='" + opp_unique_id + '\'' +
                ", origin='" + origin + '\'' +
                ", placement='" + placement + '\'' +
                ", reason_detail='" + reason_detail + '\'' +
                ", reason_for_failure='" + reason_for_failure + '\'' +
                ", response_time=" + response_time +
                ", step_content='" + step_content + '\'' +
                ", step_id=" + step_id +
                ", step_label=" + step_label +
                ", step_number=" + step_number +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
