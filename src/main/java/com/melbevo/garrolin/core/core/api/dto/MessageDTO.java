/*
 * Base type for server push messages. Static helpers map a message key to its subclass and back,
 * and build that subclass from JSON with Gson. Both fromJson overloads take their key-to-class
 * table from getMessageClass. getKeyFromClass is the reverse of that table and must be updated
 * alongside it when a message type is added. Exceptions thrown inside the parsing try blocks are
 * logged and produce a null result.
 */
package com.melbevo.garrolin.core.core.api.dto;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.core.api.dto.message.AppOfTheDayMessage;
import com.melbevo.garrolin.core.core.api.dto.message.ChallengeToastMessage;
import com.melbevo.garrolin.core.core.api.dto.message.EventTriggerMessage;
import com.melbevo.garrolin.core.core.api.dto.message.HotZonesMessage;
import com.melbevo.garrolin.core.core.api.dto.message.KiipLikeAdUnitMessage;
import com.melbevo.garrolin.core.core.api.dto.message.OppDeltaMessage;
import com.melbevo.garrolin.core.core.api.dto.message.RedirectUserMessage;
import com.melbevo.garrolin.core.core.api.dto.message.UpdateMessage;
import com.melbevo.garrolin.core.core.api.dto.message.VIPDemotionMessage;
import com.melbevo.garrolin.core.core.api.dto.message.VIPToastMessage;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;

import java.io.Serializable;

public class MessageDTO implements Serializable {
    private static final String TAG = MessageDTO.class.getSimpleName();

    /**
     * Picks the subclass from the object's first key, then hands the whole object, key included,
     * to Gson. For example, {"Update": {...}} is parsed as an UpdateMessage.
     */
    public static MessageDTO fromJson(JsonObject jsonObject) {
        MessageDTO messageDTO;
        final Class messageClass = getMessageClass(jsonObject.entrySet().iterator().next().getKey());
        messageDTO = null;

        try {
            // An unknown key leaves messageClass null, so the method returns null without parsing.
            if (messageClass != null) {
                if (!jsonObject.isJsonNull()) {
                    // For OppDelta the payload is parsed only when the OppDelta value is an array
                    // or an object. A string or number value leaves the result null.
                    if (messageClass == OppDeltaMessage.class) {
                        final JsonElement jsonElement = jsonObject.get("OppDelta");
                        if (jsonElement.isJsonArray()) {
                            messageDTO = new Gson().fromJson(jsonObject, OppDeltaMessage.class);
                        }

                        if (jsonElement.isJsonObject()) {
                            messageDTO = new Gson().fromJson(jsonObject, OppDeltaMessage.class);
                        }
                    } else {
                        // If the mapped class does not extend MessageDTO, the cast throws a
                        // ClassCastException, which the catch below turns into a null result.
                        messageDTO = (MessageDTO) new Gson().fromJson(jsonObject, messageClass);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, ThrowableUtils.getMessage(e));
        }
        return messageDTO;
    }

    /**
     * In this variant the key arrives separately and the payload is JSON text. For HotZones and
     * OppDelta the text must contain a field of that same name. For example, type "HotZones" needs
     * text shaped like {"HotZones": [...]}.
     */
    public static MessageDTO fromJson(String type, String jsonObject) {

        MessageDTO messageDTO;
        final Class messageClass = getMessageClass(type);
        messageDTO = null;

        try {
            // Null or empty text, or an unknown type, returns null without parsing.
            if (messageClass != null && jsonObject != null && !jsonObject.isEmpty()) {

                // Text that is not a JSON object makes Gson throw. The catch turns that into a
                // null return.
                final JsonObject object = new Gson().fromJson(jsonObject, JsonObject.class);

                if (!object.isJsonNull()) {

                    // A missing HotZones field gives a null element, and the NullPointerException
                    // is caught below. A value that is neither an array nor an object leaves the
                    // result null.
                    if (messageClass == HotZonesMessage.class) {
                        final JsonElement jsonElement = object.get("HotZones");
                        if (jsonElement.isJsonArray()) {
                            messageDTO = new Gson().fromJson(object, HotZonesMessage.class);
                        }

                        if (jsonElement.isJsonObject()) {
                            messageDTO = new Gson().fromJson(object, HotZonesMessage.class);
                        }
                    } else if (messageClass == OppDeltaMessage.class) {
                        final JsonElement jsonElement = object.get("OppDelta");
                        if (jsonElement.isJsonArray()) {
                            messageDTO = new Gson().fromJson(object, OppDeltaMessage.class);
                        }

                        if (jsonElement.isJsonObject()) {
                            messageDTO = new Gson().fromJson(object, OppDeltaMessage.class);
                        }
                    } else {
                        messageDTO = (MessageDTO) new Gson().fromJson(object, messageClass);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, ThrowableUtils.toString(e));
        }
        return messageDTO;
    }

    /**
     * Matches the key exactly, including case, so "update" maps to null while "Update" maps to
     * UpdateMessage. A null key throws NullPointerException from the String switch.
     */
    public static Class getMessageClass(String key) {

        final Class<?> messageClass;

        switch (key) {
            case "XOfTheDay":
                messageClass = AppOfTheDayMessage.class;
                break;
            case "KiipLikeAdUnit":
                messageClass = KiipLikeAdUnitMessage.class;
                break;
            case "HotZones":
                messageClass = HotZonesMessage.class;
                break;
            case "OppDelta":
                messageClass = OppDeltaMessage.class;
                break;
            case "Update":
                messageClass = UpdateMessage.class;
                break;
            case "EventTrigger":
                messageClass = EventTriggerMessage.class;
                break;
            case "VIPDemotion":
                messageClass = VIPDemotionMessage.class;
                break;
            case "ChallengeToast":
                messageClass = ChallengeToastMessage.class;
                break;
            case "VIPToast":
                messageClass = VIPToastMessage.class;
                break;
            case "RedirectUser":
                messageClass = RedirectUserMessage.class;
                break;
            default:
                messageClass = null;
                break;
        }

        return messageClass;
    }

    /**
     * The reverse of getMessageClass, checked with instanceof in the order listed. A subclass of a
     * listed type therefore gets its parent's key. Any other value, null included, gets an empty
     * string.
     */
    public static String getKeyFromClass(MessageDTO messageDTO) {
        String key;

        if (messageDTO instanceof AppOfTheDayMessage) {
            Log.d(TAG, "AppOfTheDayMessage");
            key = "XOfTheDay";
        } else if (messageDTO instanceof ChallengeToastMessage) {
            Log.d(TAG, "ChallengeToastMessage");
            key = "ChallengeToast";
        } else if (messageDTO instanceof EventTriggerMessage) {
            Log.d(TAG, "EventTriggerMessage");
            key = "EventTrigger";
        } else if (messageDTO instanceof HotZonesMessage) {
            Log.d(TAG, "HotZonesMessage");
            key = "HotZones";
        } else if (messageDTO instanceof KiipLikeAdUnitMessage) {
            Log.d(TAG, "KiipLikeAdUnitMessage");
            key = "KiipLikeAdUnit";
        } else if (messageDTO instanceof OppDeltaMessage) {
            Log.d(TAG, "OppDeltaMessage");
            key = "OppDelta";
        } else if (messageDTO instanceof RedirectUserMessage) {
            Log.d(TAG, "RedirectUserMessage");
            key = "RedirectUser";
        } else if (messageDTO instanceof UpdateMessage) {
            Log.d(TAG, "UpdateMessage");
            key = "Update";
        } else if (messageDTO instanceof VIPDemotionMessage) {
            Log.d(TAG, "VIPDemotionMessage");
            key = "VIPDemotion";
        } else if (messageDTO instanceof VIPToastMessage) {
            Log.d(TAG, "VIPToastMessage");
            key = "VIPToast";
        } else {
            key = "";
        }
        return key;
    }

}
