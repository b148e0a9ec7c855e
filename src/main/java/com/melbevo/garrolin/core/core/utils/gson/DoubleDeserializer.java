/*
 * Gson deserializer for double values that parses the element's string form and returns
 * EmptyUtils.DEFAULT_DOUBLE when that fails.
 */
package com.melbevo.garrolin.core.core.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.lang.reflect.Type;

public class DoubleDeserializer implements JsonDeserializer<Double> {
    
    @Override public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JRGLog.log(json, typeOfT, context);
        try {
            // Numbers and numeric strings both work, since 3.5 and "3.5" share the text "3.5";
            // text such as "abc", or an object whose getAsString throws, gives the default.
            return Double.parseDouble(json.getAsString());
        } catch (Exception e) {
            // Return default
            return EmptyUtils.DEFAULT_DOUBLE;
        }
    }
}
