/*
 * Message carrying a demotion type and value from annotated keys, plus header, message and button
 * texts.
 */
package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;

public class VIPDemotionMessage extends MessageDTO implements Serializable {

    public static final String key = "VIPDemotion";

    @SerializedName("VIPDemotionType")
    public String VIPDemotionType;

    @SerializedName("VIPDemotionValue")
    public String VIPDemotionValue;

    public String VIPHeader;

    public String VIPMessageTop;

    public String VIPMessageBottom;

    public String VIPNegativeButton;

    public String VIPPositiveButton;

    public String VIPPositiveButtonClick;

    public String VIPNegativeButtonClick;

}
