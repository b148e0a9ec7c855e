package com.melbevo.garrolin.core.core.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * There are three object types that can be used for the Firebase Events / Custom Properties:
 *      - Bundle
 *      - JSONObject
 *      - Map<String, Object>
 *
 * It's useful to reference this information from Firebase around allowed Event and Parameter names.
 * https://support.google.com/firebase/answer/6317510,
 *
 * • Event names must only contain letters and underscores.
 * • Each event name can have maximum of 40 characters.
 * • Event prefixes `ad_`, `firebase_`, `google_` and `ga_` are reserved and should not be used for user-defined event names.
 *
 * • Parameter names must only contain letters and underscores.
 * • Each parameter name can have maximum of 40 characters.
 * • Reserved prefixes for parameter names are listed in Event clean-up.
 *
 * • Parameter values can have maximum of 100 characters.
 *
 * Custom event and parameter names must only contain alphanumeric characters and underscores (_).
 * Custom event names must start with an alphabetic character. Names that do not start with an alphabetic character will
 * begin with an alphabetic character prefix. For example, a name of 1234 will be stored as a name of x_1234 instead.
 */

public class FirebaseAnalyticsHelper {

    private static final String TAG = "FirebaseAnalyticsHelper";

    /**
     * Set only by getFirebaseAnalytics. Every logging and setter method below uses it directly, so
     * getFirebaseAnalytics must run first or those calls throw NullPointerException.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    // Ensure that user property names match the regex of
    // characters you're allowed to use in your Firebase event names.
    // https://firebase.google.com/docs/reference/android/com/google/firebase/analytics/FirebaseAnalytics.UserProperty
    private static final String USER_PROPERTY_NAME_REGEX = "[^A-Za-z0-9]";
    private static final String USER_PROPERTY_NAME_REPLACEMENT = "_";
    /**
     * User property names are cut to 24 characters after sanitising, so a 30-character name keeps
     * only its first 24.
     */
    private static final int USER_PROPERTY_NAME_MAX_LENGTH = 24;

    // Ensure that user property values have at most 36 characters.
    // https://firebase.google.com/docs/reference/android/com/google/firebase/analytics/FirebaseAnalytics.UserProperty
    private static final int USER_PROPERTY_VALUE_MAX_LENGTH = 36;

    // Ensure that event names match the regex of characters you're allowed to use in your Firebase event names.
    private static final String EVENT_NAME_REGEX = "[^A-Za-z0-9]";
    private static final String EVENT_NAME_REPLACEMENT = "_";
    private static final int EVENT_NAME_MAX_LENGTH = 40;

    // Ensure that parameter names match the regex of characters you're allowed to use in your Firebase event names.
    // Ensure that parameter names have at most 40 characters.
    private static final String PARAMETER_NAME_REGEX = "[^A-Za-z0-9]";
    private static final String PARAMETER_NAME_REPLACEMENT = "_";
    private static final int PARAMETER_NAME_MAX_LENGTH = 40;

    // Ensure that parameter values have at most 100 characters.
    // https://support.google.com/firebase/answer/9237506?hl=en&ref_topic=9137478
    private static final int PARAMETER_VALUE_MAX_LENGTH = 100;

    /**
     * The method is synchronized, so only one caller creates the instance. Later calls return that
     * same instance, whatever context they pass.
     */
    public static synchronized FirebaseAnalytics getFirebaseAnalytics(final Context context) {
        if (mFirebaseAnalytics == null) {
            synchronized (FirebaseAnalytics.class) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            }
        }
        return mFirebaseAnalytics;
    }

    // LOGGING ->

    public static void logEvent(final String eventName, final Bundle params) {
        JRGLog.log(eventName, params);

        // Only the event name is sanitised and trimmed here. Keys and values already in the Bundle
        // go to Firebase exactly as given.
        mFirebaseAnalytics.logEvent(getFirebaseAnalyticsName(eventName, EVENT_NAME_REGEX, EVENT_NAME_REPLACEMENT, EVENT_NAME_MAX_LENGTH), params);
    }

    public static void logEvent(final String eventName, final JSONObject params) {
        JRGLog.log(eventName, params);

        // Every value is stored with putString, so numbers and booleans reach Firebase as text.
        Bundle paramsBundle = new Bundle();

        Iterator<String> paramsKeys = params.keys();
        while(paramsKeys.hasNext()) {
            String paramsKey = paramsKeys.next();

            try {
                // Keys that sanitise to the same name collide: "a-b" and "a.b" both become "a_b",
                // and whichever is put last overwrites the other.
                paramsBundle.putString(getFirebaseAnalyticsName(paramsKey, PARAMETER_NAME_REGEX, PARAMETER_NAME_REPLACEMENT, PARAMETER_NAME_MAX_LENGTH),
                        getFirebaseAnalyticsValue(params.getString(paramsKey), PARAMETER_VALUE_MAX_LENGTH));
            } catch (JSONException e) {
                // A key whose value cannot be read as a string is skipped. The remaining keys are
                // still added and the event is still logged.
                e.printStackTrace();
            }
        }

        mFirebaseAnalytics.logEvent(getFirebaseAnalyticsName(eventName, EVENT_NAME_REGEX, EVENT_NAME_REPLACEMENT, EVENT_NAME_MAX_LENGTH), paramsBundle);
    }

    public static void logEvent(final String eventName, final Map<String, Object> params) {
        JRGLog.log(eventName, params);

        Bundle paramsBundle = new Bundle();

        for (Map.Entry<String, Object> paramsEntry : params.entrySet()) {
            // String.valueOf turns a null map value into the text "null", and that text is logged
            // as the parameter value.
            paramsBundle.putString(getFirebaseAnalyticsName(paramsEntry.getKey(), PARAMETER_NAME_REGEX, PARAMETER_NAME_REPLACEMENT, PARAMETER_NAME_MAX_LENGTH),
                    getFirebaseAnalyticsValue(String.valueOf(paramsEntry.getValue()), PARAMETER_VALUE_MAX_LENGTH));
        }

        mFirebaseAnalytics.logEvent(getFirebaseAnalyticsName(eventName, EVENT_NAME_REGEX, EVENT_NAME_REPLACEMENT, EVENT_NAME_MAX_LENGTH), paramsBundle);
    }

    // SETTING USER DETAILS ->

    public static void setUserId(String userId) {
        JRGLog.log(userId);

        // The user id is passed through without sanitising or trimming, unlike property names and
        // values.
        mFirebaseAnalytics.setUserId(userId);
    }

    // https://firebase.google.com/docs/reference/android/com/google/firebase/analytics/FirebaseAnalytics#setUserProperty(java.lang.String, java.lang.String)
    public static void setUserProperty(final String userPropertyName, final String userPropertyValue) {
        JRGLog.log(userPropertyName, userPropertyValue);

        // Non-alphanumeric characters become underscores and the name is cut to 24 characters. The
        // value is only cut, to 36 characters.
        final String firebaseName = getFirebaseAnalyticsName(userPropertyName, USER_PROPERTY_NAME_REGEX, USER_PROPERTY_NAME_REPLACEMENT, USER_PROPERTY_NAME_MAX_LENGTH);
        final String firebaseValue = getFirebaseAnalyticsValue(userPropertyValue, USER_PROPERTY_VALUE_MAX_LENGTH);

        mFirebaseAnalytics.setUserProperty(firebaseName, firebaseValue);
    }

    public static void setUserProperty(final JSONObject userProperties) {
        JRGLog.log(userProperties);

        Iterator<String> propertyKeys = userProperties.keys();
        while(propertyKeys.hasNext()) {
            String propertyKey = propertyKeys.next();

            try {
                final String firebaseName = getFirebaseAnalyticsName(propertyKey, USER_PROPERTY_NAME_REGEX, USER_PROPERTY_NAME_REPLACEMENT, USER_PROPERTY_NAME_MAX_LENGTH);
                final String firebaseValue = getFirebaseAnalyticsValue(userProperties.getString(propertyKey), USER_PROPERTY_VALUE_MAX_LENGTH);

                // Each key sets its own property. A key that fails to read is skipped without
                // stopping the rest.
                mFirebaseAnalytics.setUserProperty(firebaseName, firebaseValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setUserProperty(final Map<String, Object> userProperties) {
        JRGLog.log(userProperties);

        for (Map.Entry<String, Object> propertyEntry : userProperties.entrySet()) {
            final String firebaseName = getFirebaseAnalyticsName(propertyEntry.getKey(), USER_PROPERTY_NAME_REGEX, USER_PROPERTY_NAME_REPLACEMENT, USER_PROPERTY_NAME_MAX_LENGTH);
            // A null value becomes the text "null" and is set as the property value.
            final String firebaseValue = getFirebaseAnalyticsValue(String.valueOf(propertyEntry.getValue()), USER_PROPERTY_VALUE_MAX_LENGTH);

            mFirebaseAnalytics.setUserProperty(firebaseName, firebaseValue);
        }
    }

    // HELPER FUNCTIONS ->

    public static String getSanitizedString(final String stringToSanitize, final String sanitizingRegex, final String sanitizingReplacement) {
        // The input is returned unchanged when it, the regex or the replacement is null or empty.
        // Otherwise every match is replaced, so "user-id.v2" with [^A-Za-z0-9] and "_" gives
        // "user_id_v2".
        if (stringToSanitize != null && stringToSanitize.length() > 0 &&
            sanitizingRegex != null && sanitizingRegex.length() > 0 &&
            sanitizingReplacement != null && sanitizingReplacement.length() > 0) {
            return stringToSanitize.replaceAll(sanitizingRegex, sanitizingReplacement);
        }

        return stringToSanitize;
    }

    public static String getStringOfMaxLength(final String stringToTrim, final Integer maxLength) {
        // A null or empty string, or a null or non-positive limit, is returned as is. Otherwise
        // the first maxLength characters are kept: a 120-character value with limit 100 keeps 100,
        // and a 40-character value is unchanged.
        if (stringToTrim != null && stringToTrim.length() > 0 && maxLength != null && maxLength > 0) {
            return stringToTrim.substring(0, Math.min(maxLength, stringToTrim.length()));
        }

        return stringToTrim;
    }

    /**
     * Each disallowed character becomes exactly one underscore, so sanitising never changes the
     * length before the trim.
     */
    private static String getFirebaseAnalyticsName(final String unformattedFirebaseName, final String regex, final String replacement, final int maxLength) {
        return getStringOfMaxLength(getSanitizedString(unformattedFirebaseName, regex, replacement), maxLength);
    }

    private static String getFirebaseAnalyticsValue(final String unformattedFirebaseValue, final int maxLength) {
        return getStringOfMaxLength(unformattedFirebaseValue, maxLength);
    }
}
