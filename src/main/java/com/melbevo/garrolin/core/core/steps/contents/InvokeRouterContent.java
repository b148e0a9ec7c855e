/*
 * Describes a router invocation: an action name plus a free-form params JSON tree, both read by
 * Gson. JsonElement is not Serializable, so Java serialization is customized to store params as
 * JSON text and reparse it on read. The inner classes are typed shapes for the params of
 * particular actions, mapped by their Gson keys.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class InvokeRouterContent implements Serializable {
    public String getAction() {
        return action;
    }

    public JsonElement getParams() {
        return params;
    }

    @SerializedName("action") private String action;
    @SerializedName("params") private JsonElement params;

    /**
     * Declares the stream layout explicitly, with params as a String. These names must match the
     * put and get calls below, or the fields are written or read under the wrong name.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("action", String.class),
            new ObjectStreamField("params", String.class)
    };

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("action", action);
        // A null tree stays null. Otherwise the tree is written as compact JSON text, for example
        // {"oppid":"7"}.
        fields.put("params", params == null ? null : params.toString());
        out.writeFields();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        action = (String) fields.get("action", null);
        String rawParams = (String) fields.get("params", null);
        // Reparses the stored text into a new tree. A stream whose params field is absent or null
        // also yields null here.
        params = rawParams == null ? null : new JsonParser().parse(rawParams);
    }

    public class OppEngagementParams implements Serializable {
        @SerializedName("oppid") private String oppid;

        public String getOppID() {
            return oppid;
        }
    }

    public class OppStepCompleteParams implements Serializable {
        @SerializedName("oppid") private String oppid;
        @SerializedName("stepid") private String stepid;

        public String getOppID() {
            return oppid;
        }
        public String getStepID() {
            return stepid;
        }
    }

    public class ProfileOpportunitiesParams implements Serializable {
        @SerializedName("view") private String view;
        @SerializedName("AutoEngagement") private boolean AutoEngagement;

        public String getView() {
            return view;
        }
        public boolean getAutoEngagement() {
            return AutoEngagement;
        }
    }
}
