/*
 * Three Gson-mapped strings for a confirmation screen. The @Expose marks only matter to a Gson
 * built to skip fields without that annotation.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfirmationContent implements Serializable {
    @Expose
    @SerializedName("ConfirmationResult")
    public String confirmationResult;
    @Expose
    @SerializedName("OppDescription")
    public String oppDescription;
    @Expose
    @SerializedName("PresentationView")
    public String presentationView;
}
