/*
 * Gson model of a labelled entry whose content and recap are kept as raw JSON trees. Custom Java
 * serialization turns those trees into JSON text and parses them back. writeObject and readObject
 * must handle the same four values in the same order: label, content, recap, stepid.
 */
package com.melbevo.garrolin.core.core.api.dto;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LabelDTO implements Serializable {
    @SerializedName(value = "label", alternate = "Label")
    public String label;

    @SerializedName(value = "content", alternate = "Content")
    public JsonElement content;

    /**
     * Starts as JsonNull, so an absent recap key leaves JsonNull rather than null. A JsonNull is
     * written as the text null and parsed back to JsonNull.
     */
    @SerializedName(value = "recap", alternate = "Recap")
    public JsonElement recap = JsonNull.INSTANCE;

    @SerializedName("step_id")
    public int stepid;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(label);
        // Each tree is written as its JSON text. A null field is written as a null object so that
        // readObject restores null rather than an empty tree.
        out.writeObject(content == null ? null : content.toString());
        out.writeObject(recap == null ? null : recap.toString());
        out.writeInt(stepid);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        label = (String) in.readObject();
        String contentJson = (String) in.readObject();
        content = contentJson == null ? null : new JsonParser().parse(contentJson);
        String recapJson = (String) in.readObject();
        recap = recapJson == null ? null : new JsonParser().parse(recapJson);
        // The int comes last because writeObject writes it last. Reading out of order would
        // misread the stream.
        stepid = in.readInt();
    }
}
