package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;
import com.melbevo.garrolin.core.core.dto.Deliverable;

import java.io.Serializable;

/**
 * A queued message that carries a deliverable (e.g. the daily reward modal's campaign).
 */
public class DeliverableMessage extends MessageDTO implements Serializable {

    public static final String key = "Deliverable";

    @SerializedName("Deliverable")
    public Deliverable deliverable;

    public Deliverable getDeliverable() {
        return deliverable;
    }
}
