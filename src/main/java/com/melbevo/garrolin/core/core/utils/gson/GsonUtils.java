/*
 * Hands out two lazily built Gson instances that share the same lenient deserializers, the second
 * also registering StringListDeserializer for List. The singleton from getInstance carries no
 * state of its own: its four instance methods forward to static Gson fields created on first use
 * and then reused. getGsonFromJson uses the standard set and getHackyGsonFromJson the set with the
 * List adapter.
 */
package com.melbevo.garrolin.core.core.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melbevo.garrolin.core.core.data.model.BackgroundGradient;
import com.melbevo.garrolin.core.core.dto.EventTrigger;

import java.util.List;

public class GsonUtils {
    
    private static GsonUtils mInstance;
    /**
     * Built once by getGson and reused by every later call; mHackyGson is filled the same way by
     * getHackyGson.
     */
    private static Gson mGson;
    private static Gson mHackyGson;
    
    public static GsonUtils getInstance() {
        if (mInstance == null) {
            synchronized (GsonUtils.class) {
                mInstance = new GsonUtils();
            }
        }
        return mInstance;
    }
    
    private static Gson getGson() {
        if (mGson == null) {
            synchronized (Gson.class) {
                final GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(BackgroundGradient.class, new BackgroundGradientDeserializer());
                // Adapters are registered for the primitive classes boolean, double, float and
                // int; Gson matches registered types exactly, so fields declared as boxed Boolean
                // or Integer are not routed to them.
                builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
                builder.registerTypeAdapter(double.class, new DoubleDeserializer());
                builder.registerTypeAdapter(EventTrigger.class, new EventTriggerDeserializer());
                builder.registerTypeAdapter(float.class, new FloatDeserializer());
                builder.registerTypeAdapter(int.class, new IntegerDeserializer());
                mGson = builder.create();
            }
        }
        return mGson;
    }
    
    private static Gson getHackyGson() {
        if (mHackyGson == null) {
            synchronized (Gson.class) {
                final GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(BackgroundGradient.class, new BackgroundGradientDeserializer());
                builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
                builder.registerTypeAdapter(double.class, new DoubleDeserializer());
                builder.registerTypeAdapter(EventTrigger.class, new EventTriggerDeserializer());
                builder.registerTypeAdapter(float.class, new FloatDeserializer());
                builder.registerTypeAdapter(int.class, new IntegerDeserializer());
                // The only difference from getGson: the raw List type is handed to
                // StringListDeserializer.
                builder.registerTypeAdapter(List.class, new StringListDeserializer());
                mHackyGson = builder.create();
            }
        }
        return mHackyGson;
    }
    
    /**
     * Malformed JSON still makes Gson throw JsonParseException from these methods; only values
     * reaching the registered adapters fall back to defaults.
     */
    public <T> T getGsonFromJson(final JsonElement jsonElement, final Class<T> classOfT) throws JsonParseException {
        return getGson().fromJson(jsonElement, classOfT);
    }
    
    public <T> T getGsonFromJson(final String json, final Class<T> classOfT) throws JsonParseException {
        return getGson().fromJson(json, classOfT);
    }
    
    public <T> T getHackyGsonFromJson(final JsonElement jsonElement, final Class<T> classOfT) throws JsonParseException {
        return getHackyGson().fromJson(jsonElement, classOfT);
    }
    
    public <T> T getHackyGsonFromJson(final String json, final Class<T> classOfT) throws JsonParseException {
        return getHackyGson().fromJson(json, classOfT);
    }
}
