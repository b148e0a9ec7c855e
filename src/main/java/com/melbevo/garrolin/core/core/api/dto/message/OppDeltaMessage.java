/*
 * Message carrying a list of per-opp change sets, each tied to a system opp ID and a unique opp ID
 * and holding key and value pairs as strings. The field OppDelta and the nested class OppDelta
 * share a name, and Java resolves each from context.
 */
package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;
import java.util.List;

public class OppDeltaMessage extends MessageDTO implements Serializable {

    public static final String key = "OppDelta";

    public class Delta implements Serializable {
        @SerializedName("key")
        public String key;
        @SerializedName("val")
        public String val;

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }
    }

    public class OppDelta implements Serializable {
        @SerializedName("DeltaArray")
        public List<Delta> DeltaArray;
        @SerializedName("SystemOppID")
        public String SystemOppID;
        @SerializedName("UniqueOppID")
        public String UniqueOppID;

        public List<Delta> getDeltaArray() {
            return DeltaArray;
        }

        public String getSystemOppID() {
            return SystemOppID;
        }

        public String getUniqueOppID() {
            return UniqueOppID;
        }
    }

    @SerializedName("OppDelta")
    public List<OppDelta> OppDelta;

    public List<OppDelta> getOppDelta() {
        return OppDelta;
    }
}
