/*
 * Gson deserializer for int values that parses the element's string form and returns
 * EmptyUtils.DEFAULT_INTEGER when that fails.
 */
package com.melbevo.garrolin.core.core.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.lang.reflect.Type;

public class IntegerDeserializer implements JsonDeserializer<Integer> {
    @Override public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JRGLog.log(json, typeOfT, context);
        try {
            // parseInt accepts only whole numbers in int range: "42" gives 42, but "42.0",
            // "3000000000" or "" make it throw and the default is returned.
            return Integer.parseInt(json.getAsString());
        } catch (Exception e) {
            // Return default
            return EmptyUtils.DEFAULT_INTEGER;
        }
    }
}
