/*
 * Gson-mapped opportunity record that adds two identifiers, read from the JSON keys OppID and
 * SysOppID, to BaseOppDTO's fields.
 */
package com.melbevo.garrolin.core.core.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpportunityDTO extends BaseOppDTO implements Serializable {

    @Expose
    @SerializedName("OppID")
    public String oppID;

    @Expose
    @SerializedName("SysOppID")
    public String sysOppID;

}
