/*
 * Gson deserializer for float values that parses the element's string form and returns
 * EmptyUtils.DEFAULT_FLOAT when that fails.
 */
package com.melbevo.garrolin.core.core.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.lang.reflect.Type;

public class FloatDeserializer implements JsonDeserializer<Float> {
    
    @Override
    public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JRGLog.log(json, typeOfT, context);
        try {
            // "1.5" and 1.5 both give 1.5f; a value beyond float range such as 1e50 becomes
            // infinity instead of failing, while non-numeric text gives the default.
            return Float.parseFloat(json.getAsString());
        } catch (Exception e) {
            // Return default
            return EmptyUtils.DEFAULT_FLOAT;
        }
    }
}
