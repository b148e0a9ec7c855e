package com.melbevo.garrolin.core.core.steps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.core.api.dto.LabelDTO;

import java.util.HashMap;
import java.util.Map;

/**
 * One label of an opportunity step as the steps read it: the label name that picks the step
 * class, its content and recap as JSON text, its step id, and the content object's members as
 * parameters. Parcelable so that it travels with its step and in saved state.
 */
public class OpStepLabel implements Parcelable {
    private String label;
    private final String content;
    private final String recap;
    private final int stepId;
    private final HashMap<String, Object> params = new HashMap<>();

    public static final Creator<OpStepLabel> CREATOR = new Creator<OpStepLabel>() {
        @Override
        public OpStepLabel createFromParcel(Parcel in) {
            return new OpStepLabel(in);
        }

        @Override
        public OpStepLabel[] newArray(int size) {
            return new OpStepLabel[size];
        }
    };

    @SuppressWarnings("unchecked")
    protected OpStepLabel(Parcel in) {
        label = in.readString();
        content = in.readString();
        recap = in.readString();
        stepId = in.readInt();
        params.putAll((HashMap<String, Object>) in.readSerializable());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(content);
        dest.writeString(recap);
        dest.writeInt(stepId);
        dest.writeSerializable(params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OpStepLabel(LabelDTO labelDTO) {
        this.label = labelDTO.label;
        this.content = toText(labelDTO.content);
        this.recap = toText(labelDTO.recap);
        this.stepId = labelDTO.stepid;
        // Each member of a content object is a parameter; a text, number or boolean member is kept
        // as its text (getParam reads them as String), any other as its JSON.
        if (labelDTO.content != null && labelDTO.content.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) labelDTO.content).entrySet()) {
                params.put(entry.getKey(), toText(entry.getValue()));
            }
        }
    }

    /**
     * A JSON text gives its string, an object or array its JSON, null or JSON null gives null.
     */
    private static String toText(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContent() {
        return content;
    }

    public String getRecap() {
        return recap;
    }

    public int getStepId() {
        return stepId;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
