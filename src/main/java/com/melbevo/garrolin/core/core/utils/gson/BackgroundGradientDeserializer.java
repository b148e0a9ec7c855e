/*
 * Gson deserializer that builds a BackgroundGradient from a JSON object, copying angle, colors and
 * type when each has the expected shape. Non-object input gives an empty gradient. Any exception
 * inside the try block is printed and the partly filled gradient is returned, so fields read
 * before the failure keep their values.
 */
package com.melbevo.garrolin.core.core.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melbevo.garrolin.core.core.data.model.BackgroundGradient;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BackgroundGradientDeserializer implements JsonDeserializer<BackgroundGradient> {
    private static final String TAG = BackgroundGradientDeserializer.class.getSimpleName();
    
    @Override public BackgroundGradient deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JRGLog.log(json, typeOfT, context);
        BackgroundGradient backgroundGradient = new BackgroundGradient();
        // Arrays, primitives and JSON null cannot hold the named keys, so they yield a gradient
        // with nothing set.
        if (json == null || json.isJsonArray() || json.isJsonNull() || json.isJsonPrimitive()) {
            return backgroundGradient;
        }
        try {
            JsonObject jsonObject = json.getAsJsonObject();
            //angle
            JsonElement angle = jsonObject.get("angle");
            if (angle != null && angle.isJsonPrimitive()) {
                // getAsString turns a number such as 45 into "45", so the angle is stored as text
                // either way.
                backgroundGradient.setAngle(angle.getAsString()); // Might be numeric or string
            }
            //colors
            JsonElement colors = jsonObject.get("colors");
            if (colors != null && colors.isJsonArray()) {
                List<String> list = new ArrayList<>();
                for (JsonElement element : colors.getAsJsonArray()) {
                    if (element.isJsonPrimitive()) {
                        list.add(element.getAsString());
                    }
                }
                // The color list is kept only with three or more primitive entries, counted after
                // skipping the others: ["#fff",{},"#000","#888"] gives three and is set,
                // ["#fff","#000"] gives two and leaves colors unset.
                if (list.size() >= 3) {
                    backgroundGradient.setColors(list);
                }
            }
            //type
            JsonElement type = jsonObject.get("type");
            // Type is read last, so if this step throws, angle and colors are already set on the
            // returned gradient.
            if (type.isJsonPrimitive()) {
                backgroundGradient.setType(type.getAsString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Return what was parsed so far
            return backgroundGradient;
        }
        return backgroundGradient;
    }
}
