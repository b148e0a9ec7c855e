/*
 * Gson deserializer for boolean values that accepts both true/false text and numeric 1, and falls
 * back to EmptyUtils.DEFAULT_BOOLEAN for anything it cannot read.
 */
package com.melbevo.garrolin.core.core.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.lang.reflect.Type;

public class BooleanDeserializer implements JsonDeserializer<Boolean> {
    @Override public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JRGLog.log(json, typeOfT, context);
        try {
            // parseBoolean ignores case and short-circuits on "true"; otherwise parseInt decides,
            // so "1" gives true and "0" false, while "false" or "yes" make parseInt throw and the
            // default is returned.
            return Boolean.parseBoolean(json.getAsString()) || Integer.parseInt(json.getAsString()) == 1 ? true : false;
        } catch (Exception e) {
            // Return default
            return EmptyUtils.DEFAULT_BOOLEAN;
        }
    }
}
