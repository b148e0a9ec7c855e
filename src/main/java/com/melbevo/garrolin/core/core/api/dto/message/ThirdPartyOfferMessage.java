/*
 * Gson maps a message whose "ThirdPartyOffer" object carries a "launch" string and a free-form
 * "content" value; getThirdPartyOffer returns null when that key is absent.
 */
package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;

public class ThirdPartyOfferMessage extends MessageDTO implements Serializable {

    @SerializedName("ThirdPartyOffer")
    private ThirdPartyOffer ThirdPartyOffer;

    public ThirdPartyOfferMessage.ThirdPartyOffer getThirdPartyOffer() {
        return ThirdPartyOffer;
    }

    public class ThirdPartyOffer implements Serializable {

        @SerializedName("launch")
        private String launch;

        /**
         * The content is held as a raw Gson tree, so any JSON shape (object, array or primitive)
         * is accepted and left for the caller to interpret.
         */
        @SerializedName("content")
        private JsonElement content;

        public String getLaunch() {
            return launch;
        }

        public JsonElement getContent() {
            return content;
        }
    }
}
