package com.melbevo.garrolin.core.core.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads any list as a list of strings: an array gives one string per element (an object or array
 * element as its JSON), a bare value gives a one-element list, JSON null an empty list.
 */
public class StringListDeserializer implements JsonDeserializer<List<String>> {
    @Override public List<String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<String> list = new ArrayList<>();
        if (json == null || json.isJsonNull()) {
            return list;
        }
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                if (element.isJsonNull()) {
                    list.add(null);
                } else {
                    list.add(element.isJsonPrimitive() ? element.getAsString() : element.toString());
                }
            }
        } else {
            list.add(json.isJsonPrimitive() ? json.getAsString() : json.toString());
        }
        return list;
    }
}
