/*
 * Describes one entry of a deliverable message queue as Gson reads it, combining group, position
 * and priority data with the nested Deliverable payload and its template and table names. Integer
 * fields default to zero and strings to null when their keys are missing, so a zero id can mean
 * either an absent key or a real zero.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class DeliverableMessage {

    @SerializedName("Group_ID")
    private int groupId;

    @SerializedName("Priority_Sort")
    private int prioritySort;

    /**
     * Sub_Sort and Percent_Var are read as strings, unlike the other sort and score fields, so
     * ordering or arithmetic on them needs parsing first.
     */
    @SerializedName("Sub_Sort")
    private String subSort;

    @SerializedName("Position_ID")
    private int positionId;

    @SerializedName("Deliverable_ID")
    private int deliverableId;

    @SerializedName("Weight_Score")
    private int weightScore;

    @SerializedName("Group_Description")
    private String groupDescription;

    /**
     * Read from the key _ID, separate from Deliverable_ID and Group_ID.
     */
    @SerializedName("_ID")
    private int _Id;

    @SerializedName("Position_Trigger")
    private String positionTrigger;

    @SerializedName("Deliverable_Table")
    private String deliverableTable;

    /**
     * A primitive boolean, so a message whose JSON lacks isEnabled reads as disabled.
     */
    @SerializedName("isEnabled")
    private boolean isEnabled;

    @SerializedName("Deliverable")
    private Deliverable deliverable;

    @SerializedName("Position_Description")
    private String positionDescription;

    @SerializedName("Percent_Var")
    private String percentVar;

    @SerializedName("Deliverable_Template")
    private String deliverableTemplate;

    public String getDeliverableTemplate() {
        return deliverableTemplate;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getPercentVar() {
        return percentVar;
    }

    public int getPrioritySort() {
        return prioritySort;
    }

    public int getPositionId() {
        return positionId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public String getDeliverableTable() {
        return deliverableTable;
    }

    public String getPositionDescription() {
        return positionDescription;
    }

    public Deliverable getDeliverable() {
        return deliverable;
    }

    public String getPositionTrigger() {
        return positionTrigger;
    }

    public int getDeliverableId() {
        return deliverableId;
    }

    public int getWeightScore() {
        return weightScore;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public int get_Id() {
        return _Id;
    }

    public String getSubSort() {
        return subSort;
    }
}
