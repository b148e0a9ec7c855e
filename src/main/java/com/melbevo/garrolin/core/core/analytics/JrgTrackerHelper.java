/*
 * Builds analytics events and user attributes and sends them to EventTracker, AmplitudeHelper,
 * FirebaseAnalyticsHelper and LeanplumHelper. A lazily created singleton starts EventTracker on
 * first use, after writing environment, version and user id into DatabaseHelper. Most tag methods
 * fill a JSONObject with typed properties; others take a Map that the caller first builds with the
 * matching get...EventProperties method. Every tag method then ends in the private logEvent.
 * logEvent always posts the event to EventTracker on a background thread, and sends it on the
 * calling thread to each of the other three services unless a flag or that service's block list
 * withholds it. The block lists are static state cached on first use, and the nested enums supply
 * the wire strings for event names, property keys and enumerated values.
 */
package com.melbevo.garrolin.core.core.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.steps.OpStep;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.MapUtils;
import com.melbevo.garrolin.core.core.utils.PermissionUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.PropertyUtils;
import com.melbevo.garrolin.core.utils.ThreadUtils;
import com.selnotix.tracker.DatabaseHelper;
import com.selnotix.tracker.EventTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance, reached through getInstance(), carries no instance fields; everything it routes
 * through is static or lives in the four analytics back ends, so any reference returned by
 * getInstance() behaves the same.
 */
@SuppressWarnings({"unused", "UnusedAssignment"})
public class JrgTrackerHelper {
    // Key names passed to DatabaseHelper.insertOrReplaceKeyValue by the six-argument initialize,
    // one row each for environment, version and user id.
    private static final String VERSION_KEY = "version";
    private static final String ENVIRONMENT_KEY = "environment";
    private static final String USER_ID_KEY = "user_id";
    // Default tracker endpoint for QA, given as the second argument of PropertyUtils.getProperty
    // with key event_tracker_url; prod_cname plays the same role for production.
    private static final String qa_cname = "tracking-qa.example/eventtracker/v1";
    private static final String prod_cname = "tracking.example/eventtracker/v1";
    // Log tag shared by every block-list message logEvent writes through JRGLog.d, both when a
    // list is loaded and when an event is withheld from a service.
    private static final String EVENT_BLOCK_LIST_TAG = "Event Block List";
    // Singleton slot. It is volatile so the double-checked locking in getInstance publishes a
    // fully built object, and because building it runs initialize, the first caller also triggers
    // EventTracker start-up.
    private static volatile JrgTrackerHelper trackerHelper;
    // Per-service lists of event names that logEvent must not send, loaded lazily from
    // LeanplumVariables and never reset by this class; a null list means not loaded yet and lets
    // every event through to that service.
    private static List<String> amplitudeBlockList;
    private static List<String> firebaseBlockList;
    private static List<String> leanplumBlockList;
    // Endpoint chosen by the latest initialize call. It is assigned only when env matches one of
    // the two Environment names, so any other env leaves the previous endpoint in place, or null
    // before any match.
    private static String cname;

    // Initializes the tracker from GarrolinCore. The environment comes from isProd, and the
    // version is the server code as a string, e.g. server code 42 gives "42". Because of this, the
    // first getInstance() call also starts EventTracker.
    private JrgTrackerHelper() {
        // Environment.toString() is the enum's default, so the env string stored and later
        // compared is the constant name, "PROD" or "QA", not the "Prod" value the enum holds.
        initialize(GarrolinCore.getInstance(),
                GarrolinCore.getInstance(), (GarrolinCore.getInstance().isProd() ? Environment.PROD : Environment.QA).toString(), String.valueOf(GarrolinCore.getInstance().getServerCode()));
    }

    // The unsynchronized first check keeps later calls cheap; the second check inside the lock
    // stops two threads that both saw null from each constructing and initializing the tracker.
    public static JrgTrackerHelper getInstance() {
        if (trackerHelper == null) {
            synchronized (JrgTrackerHelper.class) {
                if (trackerHelper == null) {
                    // The constructor runs while the lock is held, so a thread waiting on the lock
                    // finds the finished instance once it gets in and does not initialize again.
                    trackerHelper = new JrgTrackerHelper();
                }
            }
        }

        return trackerHelper;
    }

    // Reads the user id and jrg UUID from GarrolinCore, then delegates. Each one falls back to
    // "-1" when the lookup is empty or throws. The two lookups are guarded separately, so a
    // failure in one keeps the other's value.
    public static void initialize(Context context, Application application, String env, String version) {
        String user_id = String.valueOf(-1);
        String jrg_uuid = String.valueOf(-1);
        try {
            final String _user_id = GarrolinCore.getInstance().getAppUserId();
            if (!TextUtils.isEmpty(_user_id)) {
                user_id = _user_id;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            final String _jrg_uuid = GarrolinCore.getInstance().getJrgUUID();
            if (!TextUtils.isEmpty(_jrg_uuid)) {
                jrg_uuid = _jrg_uuid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both ids are settled before delegating, so the six-argument overload never receives a
        // null or empty id from this path.
        initialize(context, application, env, version, user_id, jrg_uuid);
    }

    public static void initialize(Context context, Application application, String env, String version, String user_id, String jrg_uuid) {
        // Environment, version and user id are written to the tracker's database before
        // EventTracker.init runs, so those rows are already in place when init is called.
        final DatabaseHelper db = DatabaseHelper.getDatabaseHelper(context);
        db.insertOrReplaceKeyValue(ENVIRONMENT_KEY, env);
        db.insertOrReplaceKeyValue(VERSION_KEY, version);
        db.insertOrReplaceKeyValue(USER_ID_KEY, user_id);
        // The comparison is an exact, case-sensitive equals against the constant names. For
        // example env "PROD" picks prod_cname unless event_tracker_url supplies another value,
        // while "Prod" matches neither branch and cname stays as it was.
        if (env.equals(Environment.PROD.toString())) {
            cname = PropertyUtils.getProperty("event_tracker_url", prod_cname);
        } else if (env.equals(Environment.QA.toString())) {
            cname = PropertyUtils.getProperty("event_tracker_url", qa_cname);
        }
        // The mode argument is TrackMode.EVENTING.toString(), and the three trailing true flags
        // are passed unchanged to EventTracker.init.
        EventTracker.getInstance().init(application, context, cname, version, TrackMode.EVENTING.toString(), user_id, jrg_uuid, true, true, true);
    }

    // Only EventTracker's logging changes: true passes DEBUG's level 1 and false passes INFO's
    // level 2 to enableLogging.
    public void enableDebugging(boolean isDebugging) {
        if (isDebugging) {
            EventTracker.getInstance().enableLogging(LogLevel.DEBUG.getLevel());
        } else {
            EventTracker.getInstance().enableLogging(LogLevel.INFO.getLevel());
        }
    }

    // When getDBHelper() returns null the new id is dropped, not queued; only EventTracker is
    // told, and the other three services keep their previous user id.
    public void setUserId(String user_id) {
        if (EventTracker.getInstance().getDBHelper() != null) {
            EventTracker.getInstance().setUserId(user_id);
        }
    }

    // Both enums go through toString(), which neither overrides, so EventTracker receives constant
    // names such as "M", "NONE" or "REGISTERED", not the toObject() text. Both must be non-null,
    // and only EventTracker receives these properties.
    public void setUserProperties(Gender gender, RegistrationStatus registrationStatus, String zip, String DX, String DCX, String DPX, String vip_maintenance, String vip_status) {
        EventTracker.getInstance().setUserProperties(gender.toString(), registrationStatus.toString(), zip, DX, DCX, DPX, vip_maintenance, vip_status);
    }

    public void setUserProperties(UserProfileEntity userProfileEntity) {
        // Gender is picked by case-sensitive prefix: "Male" or "M" gives M and "Female" gives F,
        // while "male", "" or anything else gives NONE. getGender() must not return null, or
        // startsWith throws. The call routes to the typed overload, so the result reaches
        // EventTracker only.
        getInstance().setUserProperties(userProfileEntity.getGender().startsWith("M") ? Gender.M : userProfileEntity.getGender().startsWith("F") ? Gender.F : Gender.NONE,
                userProfileEntity.isRegistered() ? RegistrationStatus.REGISTERED : RegistrationStatus.UNREGISTERED,
                userProfileEntity.getZip(),
                userProfileEntity.getDx(),
                userProfileEntity.getDCx(),
                userProfileEntity.getDPx(),
                userProfileEntity.getVIPMaintenance(),
                userProfileEntity.getVIPStatus());
    }

    // Sends the same map to all four back ends in a fixed order, with no block list consulted; the
    // false passed to setUserAttributes is LeanplumHelper's own option.
    public void setUserProperties(Map<String, Object> userProperties) {
        AmplitudeHelper.set(userProperties);
        EventTracker.getInstance().setUserProperties(userProperties);
        FirebaseAnalyticsHelper.setUserProperty(userProperties);
        LeanplumHelper.getInstance().setUserAttributes(userProperties, false);
    }

    // Each amount is turned into text with String.valueOf before reaching AmplitudeHelper,
    // EventTracker and FirebaseAnalyticsHelper. For example crowns 5, money 2.5f and tokens 300
    // give "5", "2.5" and "300", and a whole float like 3f gives "3.0"; LeanplumHelper alone
    // receives the raw numbers.
    public void setUserBank(long crowns, float money, long tokens) {
        AmplitudeHelper.set(EventProperty.BANK_CROWNS.toString(), String.valueOf(crowns));
        AmplitudeHelper.set(EventProperty.BANK_MONEY.toString(), String.valueOf(money));
        AmplitudeHelper.set(EventProperty.BANK_TOKENS.toString(), String.valueOf(tokens));
        EventTracker.getInstance().setUserBank(String.valueOf(crowns), String.valueOf(money), String.valueOf(tokens));
        FirebaseAnalyticsHelper.setUserProperty(EventProperty.BANK_CROWNS.toString(), String.valueOf(crowns));
        FirebaseAnalyticsHelper.setUserProperty(EventProperty.BANK_MONEY.toString(), String.valueOf(money));
        FirebaseAnalyticsHelper.setUserProperty(EventProperty.BANK_TOKENS.toString(), String.valueOf(tokens));
        LeanplumHelper.getInstance().setUserBank(crowns, money, tokens);
    }

    // Shorthand for an event without properties: it creates an empty JSONObject and sets all three
    // service flags, so only the block lists can hold it back.
    private void logEvent(final String event_type) {
        logEvent(event_type, new JSONObject());
    }

    private void logEvent(final String event_type, final JSONObject event_properties) {
        logEvent(event_type, event_properties, true, true, true);
    }

    // Central dispatch for every tag method. EventTracker receives each event unconditionally on a
    // background thread. Each other service receives it on the calling thread when its flag is
    // true and its block list is null or lacks event_type. The same event_properties object is
    // handed to all four.
    private void logEvent(final String event_type, final JSONObject event_properties, boolean will_send_to_amplitude, boolean will_send_to_firebase, boolean will_send_to_leanplum) {
        // The task started through ThreadUtils is named after the event, for example "app_open
        // thread" for APP_OPEN. onStart and onFinish bracket the tracker call inside it.
        ThreadUtils.onYourMarkGetSetGo(() -> {
            ThreadUtils.onStart(null);
            // The timestamp is read when the background task runs, not when logEvent was entered,
            // so any delay before the task starts shifts the recorded time.
            EventTracker.getInstance().logEventAsync(event_type, event_properties, System.currentTimeMillis());
            ThreadUtils.onFinish(null);
        }, String.format("%s thread", event_type));

        // Each list is fetched once and kept in its static field. If LeanplumVariables returns
        // null the field stays null, so the fetch and its log line repeat on the next event, and
        // meanwhile nothing is blocked for that service.
        if(amplitudeBlockList == null) {
            amplitudeBlockList = LeanplumVariables.getStringListFromStringVar(LeanplumVariables.FE_EVENT_BLOCK_LIST_STRING_AMPLITUDE);
            JRGLog.d(EVENT_BLOCK_LIST_TAG, "Amplitude Block List is populated");
        }

        if(firebaseBlockList == null) {
            firebaseBlockList = LeanplumVariables.getStringListFromStringVar(LeanplumVariables.FE_EVENT_BLOCK_LIST_STRING_FIREBASE);
            JRGLog.d(EVENT_BLOCK_LIST_TAG, "Firebase Block List is populated");
        }

        if(leanplumBlockList == null) {
            leanplumBlockList = LeanplumVariables.getStringListFromStringVar(LeanplumVariables.FE_EVENT_BLOCK_LIST_STRING_LEANPLUM);
            JRGLog.d(EVENT_BLOCK_LIST_TAG, "Leanplum Block List is populated");
        }

        // The else branch runs both on a block-list hit and when will_send_to_amplitude is false,
        // so the "blocked" log line also appears for events a caller chose not to send there.
        if(will_send_to_amplitude && (amplitudeBlockList == null || !amplitudeBlockList.contains(event_type))) {
            AmplitudeHelper.logEvent(event_type, event_properties);
        } else {
            JRGLog.d(EVENT_BLOCK_LIST_TAG, String.format("\"%s\" blocked for Amplitude", event_type));
        }

        // List.contains compares whole strings exactly. For example, with firebaseBlockList
        // ["ad_request"], event "ad_request" is skipped while "ad_response" and "AD_REQUEST" are
        // sent.
        if(will_send_to_firebase && (firebaseBlockList == null || !firebaseBlockList.contains(event_type))) {
            FirebaseAnalyticsHelper.logEvent(event_type, event_properties);
        } else {
            JRGLog.d(EVENT_BLOCK_LIST_TAG, String.format("\"%s\" blocked for Firebase", event_type));
        }

        // LeanplumHelper.track gets the same properties object that the other services received.
        if(will_send_to_leanplum && (leanplumBlockList == null || !leanplumBlockList.contains(event_type))) {
            LeanplumHelper.getInstance().track(event_type, event_properties);
        } else {
            JRGLog.d(EVENT_BLOCK_LIST_TAG, String.format("\"%s\" blocked for Leanplum", event_type));
        }
    }

    // COM_PACKAGES is written only when the list has items and is formatted by Arrays.toString, so
    // ["a.b", "c.d"] becomes "[a.b, c.d]". dashboard_view_id and opp_count are written in every
    // case.
    public void tagDashboardViewStartEvent(long dashboard_view_id, List<String> com_packages, int opp_count) {
        String event_type = EventType.DASHBOARD_VIEW_START.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.DASHBOARD_VIEW_ID.toString(), dashboard_view_id);
            if (!EmptyUtils.isListEmpty(com_packages)) {
                event_properties.put(EventProperty.COM_PACKAGES.toString(), Arrays.toString(com_packages.toArray()));
            }
            event_properties.put(EventProperty.OPP_COUNT.toString(), opp_count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Opportunity details and database totals are added only when opp_id is non-empty. The
    // fulfill_card and fulfill_opps counts, onboarding and both permission results are added
    // whether or not opp_id is set. Every database count is read on the calling thread through
    // GarrolinCore.getGarrolinDBInstance().
    public void tagDashboardViewReadyEvent(long dashboard_view_id, String opp_id, String opp_unique_identifier, Boolean is_enabled, boolean is_fulfilled, boolean fulfill_card, boolean fulfill_opps, boolean onboarding, String cash_won, String opp_sub_type, String opp_type, String tokens_won) {
        String event_type = EventType.DASHBOARD_VIEW_READY.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.DASHBOARD_VIEW_ID.toString(), dashboard_view_id);
            if (!TextUtils.isEmpty(opp_id)) {
                // cash_won and tokens_won are left out when empty. opp_unique_identifier and
                // opp_sub_type are put as given, and a null there leaves the key absent, because
                // JSONObject.put with a null value removes the mapping.
                if (!TextUtils.isEmpty(cash_won)) {
                    event_properties.put(EventProperty.CASH_WON.toString(), cash_won);
                }
                event_properties.put(EventProperty.IS_FULFILLED.toString(), is_fulfilled);
                event_properties.put(EventProperty.OPP_ID.toString(), opp_id);
                event_properties.put(EventProperty.OPP_UNIQUE_IDENTIFIER.toString(), opp_unique_identifier);
                event_properties.put(EventProperty.OPP_SUB_TYPE.toString(), opp_sub_type);
                if (!TextUtils.isEmpty(tokens_won)) {
                    event_properties.put(EventProperty.TOKENS_WON.toString(), tokens_won);
                }
                // These three are totals across all opportunity types; the pair inside the
                // opp_type branch narrows the fulfilled and not-fulfilled counts to a single type.
                event_properties.put(EventProperty.TOTAL_FULFILLED_OPPS.toString(), GarrolinCore.getGarrolinDBInstance().getTotalFulfilledOpportunities());
                event_properties.put(EventProperty.TOTAL_NOT_FULFILLED_OPPS.toString(), GarrolinCore.getGarrolinDBInstance().getTotalNotFulfilledOpportunities());
                event_properties.put(EventProperty.TOTAL_OPPS.toString(), GarrolinCore.getGarrolinDBInstance().getTotalOpportunities());
                if (!TextUtils.isEmpty(opp_type)) {
                    event_properties.put(EventProperty.OPP_TYPE.toString(), opp_type);
                    // Key names are built from opp_type, so opp_type "video" adds
                    // "total_video_completed" and "total_video_not_completed". These keys are not
                    // EventProperty constants and change with every type value.
                    event_properties.put(String.format("total_%s_completed", opp_type), GarrolinCore.getGarrolinDBInstance().getTotalFulfilledOpportunities(opp_type));
                    event_properties.put(String.format("total_%s_not_completed", opp_type), GarrolinCore.getGarrolinDBInstance().getTotalNotFulfilledOpportunities(opp_type));
                }
            }
            // CARD_COMPLETED holds the fulfilled scratch-card count read from the database at this
            // moment, not a value passed by the caller.
            if (fulfill_card) {
                event_properties.put(EventProperty.CARD_COMPLETED.toString(), GarrolinCore.getGarrolinDBInstance().getTotalFulfilledScratchCards());
            }
            if (fulfill_opps) {
                // OPP_COMPLETED carries the same overall fulfilled count that TOTAL_FULFILLED_OPPS
                // receives above, under a second key.
                event_properties.put(EventProperty.OPP_COMPLETED.toString(), GarrolinCore.getGarrolinDBInstance().getTotalFulfilledOpportunities());
            }
            event_properties.put(EventProperty.ONBOARDING.toString(), onboarding);
            // Each permission value is whatever PermissionUtils.checkSelfPermissionGroup returns
            // for its group, with GarrolinCore passed as the Context.
            event_properties.put(EventProperty.PERMISSION_LOCATION.toString(), PermissionUtils.checkSelfPermissionGroup(GarrolinCore.getInstance(), PermissionUtils.PermissionGroup.LOCATION));
            event_properties.put(EventProperty.PERMISSION_STORAGE.toString(), PermissionUtils.checkSelfPermissionGroup(GarrolinCore.getInstance(), PermissionUtils.PermissionGroup.STORAGE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Carries only dashboard_view_id, the same key the start and ready dashboard events write.
    public void tagDashboardViewLoadedEvent(long dashboard_view_id) {
        String event_type = EventType.DASHBOARD_VIEW_LOADED.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.DASHBOARD_VIEW_ID.toString(), dashboard_view_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Property order sets precedence. extra_properties go in first, the fixed timeout fields
    // overwrite same-named extras, and recap fields from step.getRecap() are added last and
    // overwrite both. For example, an extra "step_id" of "x" is replaced by step.getStepId(), and
    // a recap that holds "step_id" replaces that again.
    public void tagOppStepTimeoutEvent(OpStep step, int mediation_step_number, Integer step_number, int timeout_counter, int timeout_seconds, Map<String, Object> extra_properties) {
        String event_type = EventType.OPP_STEP_TIMEOUT.toString();
        JSONObject event_properties = new JSONObject();
        // Each extra is put in its own try, so a value JSONObject rejects, such as a NaN Double,
        // drops only that key while the rest are still copied.
        if (!EmptyUtils.isMapEmpty(extra_properties)) {
            for (String key : extra_properties.keySet()) {
                try {
                    event_properties.put(key, extra_properties.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // One try covers all the fixed fields, so a failure there stops the remaining puts, but
        // the event is still logged with whatever was added.
        try {
            event_properties.put(EventProperty.MEDIATION_STEP_NUMBER.toString(), mediation_step_number);
            // With a null step, only mediation_step_number, step_number and the two timeout values
            // are sent; a null step_number Integer leaves its key out as well.
            if (step != null) {
                event_properties.put(EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString(), step.getOppEngagementId());
                event_properties.put(EventProperty.OPP_ID.toString(), step.getSystemOppID());
                event_properties.put(EventProperty.OPP_UNIQUE_IDENTIFIER.toString(), step.getUniqueOppID());
                // STEP_CONTENT holds the recap text when the recap is meaningful and the plain
                // content otherwise; getStepContent defines which recap values count as empty.
                event_properties.put(EventProperty.STEP_CONTENT.toString(), getStepContent(step.getContent(), step.getRecap()));
                event_properties.put(EventProperty.STEP_ID.toString(), step.getStepId());
                event_properties.put(EventProperty.STEP_LABEL.toString(), step.getLabel());
            }
            event_properties.put(EventProperty.STEP_NUMBER.toString(), step_number);
            event_properties.put(EventProperty.TIMEOUT_COUNTER.toString(), timeout_counter);
            event_properties.put(EventProperty.TIMEOUT_SECONDS.toString(), timeout_seconds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (step != null) {
            addStepRecapProperties(event_properties, step.getRecap());
        }
        logEvent(event_type, event_properties);
    }

    // Same layout and precedence as tagOppStepTimeoutEvent, plus a TYPE field written after the
    // extras, so it overrides an extra named "type".
    public void tagGlobalStepTimerEvent(String type, OpStep step, int mediation_step_number, Integer step_number, int timeout_counter, int timeout_seconds, Map<String, Object> extra_properties) {
        String event_type = EventType.GLOBAL_STEP_TIMER.toString();
        JSONObject event_properties = new JSONObject();
        if (!EmptyUtils.isMapEmpty(extra_properties)) {
            for (String key : extra_properties.keySet()) {
                try {
                    event_properties.put(key, extra_properties.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            event_properties.put(EventProperty.TYPE.toString(), type);
            event_properties.put(EventProperty.MEDIATION_STEP_NUMBER.toString(), mediation_step_number);
            if (step != null) {
                event_properties.put(EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString(), step.getOppEngagementId());
                event_properties.put(EventProperty.OPP_ID.toString(), step.getSystemOppID());
                event_properties.put(EventProperty.OPP_UNIQUE_IDENTIFIER.toString(), step.getUniqueOppID());
                event_properties.put(EventProperty.STEP_CONTENT.toString(), getStepContent(step.getContent(), step.getRecap()));
                event_properties.put(EventProperty.STEP_ID.toString(), step.getStepId());
                event_properties.put(EventProperty.STEP_LABEL.toString(), step.getLabel());
            }
            event_properties.put(EventProperty.STEP_NUMBER.toString(), step_number);
            event_properties.put(EventProperty.TIMEOUT_COUNTER.toString(), timeout_counter);
            event_properties.put(EventProperty.TIMEOUT_SECONDS.toString(), timeout_seconds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (step != null) {
            addStepRecapProperties(event_properties, step.getRecap());
        }
        logEvent(event_type, event_properties);
    }

    // The caller's map, normally built by getOppStartEventProperties, is copied into a fresh
    // JSONObject; a map that EmptyUtils.isMapEmpty reports empty yields an event with no
    // properties.
    public void tagOppStartEvent(Map<String, Object> opp_start_map) {
        logEvent(EventType.OPP_START.toString(), addExtraProperties(opp_start_map));
    }

    // Builds the opp_start property map without sending it; the caller passes the result to
    // tagOppStartEvent. The three suppression lists go through convertListToString, so each must
    // be non-null.
    public Map<String, Object> getOppStartEventProperties(Boolean is_enabled, Boolean is_featured, Boolean is_fulfilled, String opp_engagement_identifier, String opp_id, String opp_name, int percent_scrolled, int opp_position, String opp_sub_type, String opp_type, String opp_unique_id, String presentation_view, String referrer, String skin_id, String skin_name, Boolean ad_cadence_suppressed, Boolean ads_suppressed, String cadence_type, List<Integer> cap_suppression_list, String monetization_type, List<Integer> pacing_suppression_list, List<Integer> user_cap_suppression_list, Map<String, Object> extra_properties) {
        JRGLog.log(is_enabled, is_featured, is_fulfilled, opp_engagement_identifier, opp_id, opp_name, percent_scrolled, opp_position, opp_sub_type, opp_type, opp_unique_id, presentation_view, referrer, skin_id, skin_name, ad_cadence_suppressed, ads_suppressed, cadence_type, cap_suppression_list, monetization_type, pacing_suppression_list, user_cap_suppression_list, extra_properties);
        Map<String, Object> event_properties = MapUtils.getMap();
        // Extras are copied first so that the fixed keys written after them win on a clash; for
        // example an extra "opp_id" of "old" is replaced by the opp_id argument.
        if (!EmptyUtils.isMapEmpty(extra_properties)) {
            for (String key : extra_properties.keySet()) {
                event_properties.put(key, extra_properties.get(key));
            }
        }
        event_properties.put(EventProperty.IS_FEATURED.toString(), is_featured);
        event_properties.put(EventProperty.IS_FULFILLED.toString(), is_fulfilled);
        event_properties.put(EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString(), opp_engagement_identifier);
        event_properties.put(EventProperty.OPP_ID.toString(), opp_id);
        event_properties.put(EventProperty.OPP_NAME.toString(), opp_name);
        // Passing -1 or any negative value leaves percent_scrolled out of the map; zero and above
        // are written.
        if (percent_scrolled > -1) {
            event_properties.put(EventProperty.OPP_PERCENT_SCROLLED.toString(), percent_scrolled);
        }
        event_properties.put(EventProperty.OPP_POSITION.toString(), opp_position);
        event_properties.put(EventProperty.OPP_SUB_TYPE.toString(), opp_sub_type);
        event_properties.put(EventProperty.OPP_TYPE.toString(), opp_type);
        event_properties.put(EventProperty.OPP_UNIQUE_IDENTIFIER.toString(), opp_unique_id);
        event_properties.put(EventProperty.PRESENTATION_VIEW.toString(), presentation_view);
        event_properties.put(EventProperty.REFERRER.toString(), referrer);
        event_properties.put(EventProperty.SKIN_ID.toString(), skin_id);
        event_properties.put(EventProperty.SKIN_NAME.toString(), skin_name);
        event_properties.put(EventProperty.AD_CADENCE_SUPPRESSED.toString(), ad_cadence_suppressed);
        event_properties.put(EventProperty.ADS_SUPPRESSED.toString(), ads_suppressed);
        event_properties.put(EventProperty.CADENCE_TYPE.toString(), cadence_type);
        // Suppression lists are flattened to comma-joined text, so [3, 7] becomes "3,7" and an
        // empty list becomes "".
        event_properties.put(EventProperty.CAP_SUPPRESSION_LIST.toString(), convertListToString(cap_suppression_list));
        event_properties.put(EventProperty.MONETIZATION_TYPE.toString(), monetization_type);
        event_properties.put(EventProperty.PACING_SUPPRESSION_LIST.toString(), convertListToString(pacing_suppression_list));
        event_properties.put(EventProperty.USER_CAP_SUPPRESSION_LIST.toString(), convertListToString(user_cap_suppression_list));
        return event_properties;
    }

    // Joins items by calling toString on each, with commas and no spaces or brackets: [1, 2, 3]
    // gives "1,2,3", a one-item list gives just that item, and an empty list gives "". A null list
    // or null item throws NullPointerException, since neither is checked.
    public static String convertListToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            // The comma test looks at whether the builder is still empty, not at the item index,
            // so an item whose text is empty suppresses the next comma; for example ["", "a"]
            // gives "a".
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(item.toString());
        }
        return sb.toString();
    }

    // Completion counterpart of tagOppStartEvent, normally fed the map from
    // getOppCompleteEventProperties and copied into a fresh JSONObject.
    public void tagOppCompleteEvent(Map<String, Object> opp_complete_map) {
        logEvent(EventType.OPP_COMPLETE.toString(), addExtraProperties(opp_complete_map));
    }

    // Same construction as getOppStartEventProperties, with the three ad fields added and without
    // percent_scrolled or opp_position. Extras are copied first and the fixed keys overwrite them,
    // and the suppression lists must be non-null.
    public Map<String, Object> getOppCompleteEventProperties(Boolean ad_requested, String ad_viewed, String ad_viewed_step_id, Boolean is_enabled, Boolean is_featured, Boolean is_fulfilled, String opp_engagement_identifier, String opp_id, String opp_name, String opp_sub_type, String opp_type, String opp_unique_id, String presentation_view, String referrer, String skin_id, String skin_name, Boolean ad_cadence_suppressed, Boolean ads_suppressed, String cadence_type, List<Integer> cap_suppression_list, String monetization_type, List<Integer> pacing_suppression_list, List<Integer> user_cap_suppression_list, Map<String, Object> extra_properties) {
        JRGLog.log(ad_requested, ad_viewed, ad_viewed_step_id, is_enabled, is_featured, is_fulfilled, opp_engagement_identifier, opp_id, opp_name, opp_sub_type, opp_type, opp_unique_id, presentation_view, referrer, skin_id, skin_name, ad_cadence_suppressed, ads_suppressed, cadence_type, cap_suppression_list, monetization_type, pacing_suppression_list, user_cap_suppression_list, extra_properties);
        Map<String, Object> event_properties = MapUtils.getMap();
        if (!EmptyUtils.isMapEmpty(extra_properties)) {
            for (String key : extra_properties.keySet()) {
                event_properties.put(key, extra_properties.get(key));
            }
        }
        event_properties.put(EventProperty.AD_REQUESTED.toString(), ad_requested);
        event_properties.put(EventProperty.AD_VIEWED.toString(), ad_viewed);
        event_properties.put(EventProperty.AD_VIEWED_STEP_ID.toString(), ad_viewed_step_id);
        event_properties.put(EventProperty.IS_FEATURED.toString(), is_featured);
        event_properties.put(EventProperty.IS_FULFILLED.toString(), is_fulfilled);
        event_properties.put(EventProperty.OPP_ENGAGEMENT_IDENTIFIER.toString(), opp_engagement_identifier);
        event_properties.put(EventProperty.OPP_ID.toString(), opp_id);
        event_properties.put(EventProperty.OPP_NAME.toString(), opp_name);
        event_properties.put(EventProperty.OPP_SUB_TYPE.toString(), opp_sub_type);
        event_properties.put(EventProperty.OPP_TYPE.toString(), opp_type);
        event_properties.put(EventProperty.OPP_UNIQUE_IDENTIFIER.toString(), opp_unique_id);
        event_properties.put(EventProperty.PRESENTATION_VIEW.toString(), presentation_view);
        event_properties.put(EventProperty.REFERRER.toString(), referrer);
        event_properties.put(EventProperty.SKIN_ID.toString(), skin_id);
        event_properties.put(EventProperty.SKIN_NAME.toString(), skin_name);
        event_properties.put(EventProperty.AD_CADENCE_SUPPRESSED.toString(), ad_cadence_suppressed);
        event_properties.put(EventProperty.ADS_SUPPRESSED.toString(), ads_suppressed);
        event_properties.put(EventProperty.CADENCE_TYPE.toString(), cadence_type);
        event_properties.put(EventProperty.CAP_SUPPRESSION_LIST.toString(), convertListToString(cap_suppression_list));
        event_properties.put(EventProperty.MONETIZATION_TYPE.toString(), monetization_type);
        event_properties.put(EventProperty.PACING_SUPPRESSION_LIST.toString(), convertListToString(pacing_suppression_list));
        event_properties.put(EventProperty.USER_CAP_SUPPRESSION_LIST.toString(), convertListToString(user_cap_suppression_list));
        return event_properties;
    }

    // Extras go in before FIRST_SESSION, so an extra named "first_session" is overwritten by the
    // argument.
    public void tagOnboardingZipCodeEvent(boolean first_session, Map<String, Object> extra_properties) {
        String event_type = EventType.ONBOARDING_ZIP_CODE.toString();
        JSONObject event_properties = new JSONObject();
        addExtraProperties(event_properties, extra_properties);
        try {
            event_properties.put(EventProperty.FIRST_SESSION.toString(), first_session);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    public void tagOnboardingInstructionsEvent() {
        // Sent with an empty property object through the one-argument logEvent.
        logEvent(EventType.ONBOARDING_INSTRUCTIONS.toString());
    }

    // Here opp_id is an int, while tagDashboardViewReadyEvent and tagAlertsClickEvent send it as a
    // String, so the JSON type under "opp_id" differs between events.
    public void tagOnboardingDemoCardStartEvent(String name, int opp_id) {
        String event_type = EventType.ONBOARDING_DEMO_CARD_START.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.OPP_NAME.toString(), name);
            event_properties.put(EventProperty.OPP_ID.toString(), opp_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    public void tagOnboardingDemoCardCompleteEvent(String name, int opp_id) {
        String event_type = EventType.ONBOARDING_DEMO_CARD_COMPLETE.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.OPP_NAME.toString(), name);
            event_properties.put(EventProperty.OPP_ID.toString(), opp_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Fed the map from getIPFallbackEventProperties, copied key by key into a fresh JSONObject,
    // and sent to every service whose block list allows it.
    public void tagIPFallbackEvent(Map<String, Object> network_error_map) {
        logEvent(EventType.IP_FALLBACK.toString(), addExtraProperties(network_error_map));
    }

    // Throwable fields go in first, and only for a non-null throwable, followed by the network and
    // request fields. No fixed key shares a name with the throwable_ keys, so neither set
    // overwrites the other.
    public Map<String, Object> getIPFallbackEventProperties(Throwable throwable, String network_info, Boolean network_status, String network_string, String message, String request, String request_call_id, String response_call_id, String response_time, String type) {
        JRGLog.log(network_info, network_status, network_string, message, request, request_call_id, response_call_id, response_time, type);
        Map<String, Object> event_properties = MapUtils.getMap();
        addThrowableProperties(event_properties, throwable);
        event_properties.put(EventProperty.NETWORK_INFO.toString(), network_info);
        event_properties.put(EventProperty.NETWORK_STATUS.toString(), network_status);
        event_properties.put(EventProperty.NETWORK_STRING.toString(), network_string);
        event_properties.put(EventProperty.MESSAGE.toString(), message);
        event_properties.put(EventProperty.REQUEST.toString(), request);
        event_properties.put(EventProperty.REQUEST_CALL_ID.toString(), request_call_id);
        event_properties.put(EventProperty.RESPONSE_CALL_ID.toString(), response_call_id);
        event_properties.put(EventProperty.RESPONSE_TIME.toString(), response_time);
        event_properties.put(EventProperty.TYPE.toString(), type);
        return event_properties;
    }

    // Channel is sent through toObject(), so FACEBOOK goes out as "Facebook". A null channel
    // throws NullPointerException, which the JSONException catch does not handle, so no event is
    // sent.
    public void tagOrganicReferralsEvent(Channel channel) {
        String event_type = EventType.ORGANIC_REFERRALS.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.CHANNEL.toString(), channel.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // referrer is put as given; a null referrer leaves the key out of the event.
    public void tagGetMoreTokensViewEvent(String referrer) {
        String event_type = EventType.GET_MORE_TOKENS_VIEW.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.REFERRER.toString(), referrer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // AdNetwork is sent through toObject() under the ad_partner key, so UNITYADS goes out as
    // "unityads".
    public void tagGetMoreTokensClickEvent(AdNetwork adNetwork) {
        String event_type = EventType.GET_MORE_TOKENS_CLICK.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.AD_PARTNER.toString(), adNetwork.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    public void tagRedeemCashViewEvent(String referrer) {
        String event_type = EventType.REDEEM_CASH_VIEW.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.REFERRER.toString(), referrer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // CashOption is sent through toObject(), for example GIFT_CARD as "Gift Cards".
    public void tagRedeemCashOptionSelectedEvent(CashOption cash_option) {
        String event_type = EventType.REDEEM_CASH_OPTION_SELECTED.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.CASH_OPTION.toString(), cash_option.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Combines the chosen cash option with the gift card name, under the same cash_option and
    // gift_card keys the other redeem events use.
    public void tagRedeemCashSuccessfulCashOutEvent(CashOption cash_option, String gift_card) {
        String event_type = EventType.REDEEM_CASH_SUCCESSFUL_CASH_OUT.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.CASH_OPTION.toString(), cash_option.toObject());
            event_properties.put(EventProperty.GIFT_CARD.toString(), gift_card);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // The wire event name from EventType is "redeem_cash_gift_card_selected".
    public void tagRedeemGiftCardSelectedEvent(String gift_card) {
        String event_type = EventType.REDEEM_GIFT_CARD_SELECTED.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.GIFT_CARD.toString(), gift_card);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    public void tagFriendBonusViewEvent(String referrer) {
        String event_type = EventType.FRIEND_BONUS_VIEW.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.REFERRER.toString(), referrer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Single-property event keyed by static_onboarding_step.
    public void tagStaticOnboardingClickEvent(String static_onboarding_step) {
        String event_type = EventType.STATIC_ONBOARDING_CLICK.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.STATIC_ONBOARDING_STEP.toString(), static_onboarding_step);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Extras first, then first_session and source overwrite any extras with those names.
    public void tagOnboardingZipViewEvent(boolean first_session, String source, Map<String, Object> extra_properties) {
        String event_type = EventType.ONBOARDING_ZIP_VIEW.toString();
        JSONObject event_properties = new JSONObject();
        addExtraProperties(event_properties, extra_properties);
        try {
            event_properties.put(EventProperty.FIRST_SESSION.toString(), first_session);
            event_properties.put(EventProperty.SOURCE.toString(), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Overload without extras that adds did_prefill_zip. Because it is a boxed Boolean, null
    // leaves onboarding_did_prefill_zip out, while the event name stays onboarding_zip_view.
    public void tagOnboardingZipViewEvent(boolean first_session, Boolean did_prefill_zip, String source) {
        String event_type = EventType.ONBOARDING_ZIP_VIEW.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.FIRST_SESSION.toString(), first_session);
            event_properties.put(EventProperty.ONBOARDING_DID_PREFILL_ZIP.toString(), did_prefill_zip);
            event_properties.put(EventProperty.SOURCE.toString(), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Sends a free-form event name with an empty property object; the same name is what the block
    // lists are matched against.
    public void tagGenericEvent(String event_type) {
        logEvent(event_type);
    }

    // An empty map skips the copy and sends no properties. One try surrounds the whole loop, so
    // the first entry JSONObject rejects stops the later ones from being copied. The event still
    // goes out with the entries copied so far, in the map's own iteration order.
    public void tagGenericEvent(String event_type, Map<String, Object> event_properties_map) {
        JSONObject event_properties = new JSONObject();
        if (EmptyUtils.isMapEmpty(event_properties_map)) {
            logEvent(event_type);
            return;
        }

        try {
            for (Map.Entry<String, Object> entry : event_properties_map.entrySet()) {
                if (entry != null) {
                    event_properties.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Passes the three service flags on to logEvent.
    public void tagGenericEvent(String event_type, Map<String, Object> event_properties_map, boolean will_send_to_amplitude, boolean will_send_to_firebase, boolean will_send_to_leanplum) {
        // An empty map still sends the freshly created empty JSONObject, with the caller's flags
        // applied as on the non-empty path.
        JSONObject event_properties = new JSONObject();
        if (EmptyUtils.isMapEmpty(event_properties_map)) {
            logEvent(event_type, event_properties, will_send_to_amplitude, will_send_to_firebase, will_send_to_leanplum);
            return;
        }

        try {
            for (Map.Entry<String, Object> entry : event_properties_map.entrySet()) {
                if (entry != null) {
                    event_properties.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties, will_send_to_amplitude, will_send_to_firebase, will_send_to_leanplum);
    }

    // All three flags are false, so only the event tracker gets the event.
    public void tagGenericEventTrackerEvent(String event_type, Map<String, Object> event_properties_map) {
        tagGenericEvent(event_type, event_properties_map, false, false, false);
    }

    public void tagExperimentLabelsEvent(Map<String, Object> map) {
        // The map is copied key by key without renaming, so its keys become the event's property
        // names exactly as given.
        logEvent(EventType.EXPERIMENT_LABELS.toString(), addExtraProperties(map));
    }

    public void tagLeanplumCancelEvent(String cause) {
        // Same payload as tagLeanplumFailureEvent, a single cause field, under the leanplum_cancel
        // name.
        String event_type = EventType.LEANPLUM_CANCEL.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.CAUSE.toString(), cause);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    public void tagLeanplumExceptionEvent(String message_id, Throwable throwable) {
        String event_type = EventType.LEANPLUM_EXCEPTION.toString();
        JSONObject event_properties = new JSONObject();
        // Throwable details are added before message_id; with a null throwable, the event carries
        // only message_id.
        addThrowableProperties(event_properties, throwable);
        try {
            event_properties.put(EventProperty.MESSAGE_ID.toString(), message_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    public void tagLeanplumFailureEvent(String cause) {
        String event_type = EventType.LEANPLUM_FAILURE.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.CAUSE.toString(), cause);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // The properties reach EventTracker alone because all three flags are false. LeanplumHelper
    // then gets the bare event name through its own track call, with no properties and without the
    // Leanplum block list being checked.
    public void tagLeanplumStartEvent(Map<String, Object> map) {
        String event_type = EventType.LEANPLUM_START.toString();
        logEvent(event_type, addExtraProperties(map), false, false, false);
        LeanplumHelper.getInstance().track(event_type);
    }

    // step_number is a String here, unlike the int or Integer step_number of the step timer
    // events, so the JSON type under that key differs between events.
    public void tagLeanplumTutorialFailureEvent(String name, String step_number, String cause) {
        String event_type = EventType.LEANPLUM_TUTORIAL_FAILURE.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.CAUSE.toString(), cause);
            event_properties.put(EventProperty.NAME.toString(), name);
            event_properties.put(EventProperty.STEP_NUMBER.toString(), step_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Extras are copied with a try for each key, then cause is written last and overrides an extra
    // named "cause".
    public void tagLeanplumTimeoutEvent(String cause, Map<String, Object> extra_properties) {
        String event_type = EventType.LEANPLUM_TIMEOUT.toString();
        JSONObject event_properties = new JSONObject();
        if (!EmptyUtils.isMapEmpty(extra_properties)) {
            for (String key : extra_properties.keySet()) {
                try {
                    event_properties.put(key, extra_properties.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            event_properties.put(EventProperty.CAUSE.toString(), cause);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // message_id and url are put as given; a null for either leaves that key out.
    public void tagLeanplumUrlLoadingEvent(String message_id, String url) {
        String event_type = EventType.LEANPLUM_URL_LOADING.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.MESSAGE_ID.toString(), message_id);
            event_properties.put(EventProperty.URL.toString(), url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Arrays.toString renders the array with brackets, so {"a", "b"} becomes "[a, b]", and a null
    // array becomes the text "null".
    public void tagAndroidPermissionRequestEvent(String current_view, String permission, String[] permissions) {
        String event_type = EventType.ANDROID_PERMISSION_REQUEST.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.CURRENT_VIEW.toString(), current_view);
            event_properties.put(EventProperty.PERMISSION.toString(), permission);
            event_properties.put(EventProperty.PERMISSIONS.toString(), Arrays.toString(permissions));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // grant_results is rendered the same way, for example {0, -1} as "[0, -1]", in the same order
    // as permissions.
    public void tagAndroidPermissionResponseEvent(String current_view, int[] grant_results, String[] permissions) {
        String event_type = EventType.ANDROID_PERMISSION_RESPONSE.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.CURRENT_VIEW.toString(), current_view);
            event_properties.put(EventProperty.GRANT_RESULTS.toString(), Arrays.toString(grant_results));
            event_properties.put(EventProperty.PERMISSIONS.toString(), Arrays.toString(permissions));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    public void tagApplicationDetailsSettingsEvent(String current_view) {
        String event_type = EventType.APPLICATION_DETAILS_SETTINGS.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.CURRENT_VIEW.toString(), current_view);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Sent to EventTracker only, as all three flags are false.
    public void tagUserAndroidPermissionsEvent(Map<String, Object> map) {
        logEvent(EventType.USER_ANDROID_PERMISSIONS.toString(), addExtraProperties(map), false, false, false);
    }

    // Collects the four throwable fields into a temporary map and copies them through
    // addExtraProperties, so each put has its own try. A null throwable leaves the event
    // unchanged. throwable_cause is "" when there is no cause, but a null message leaves its key
    // out.
    private void addThrowableProperties(JSONObject event_properties, Throwable throwable) {
        Map<String, Object> throwableProperties = new HashMap<>();
        if (throwable != null) {
            throwableProperties.put("throwable", throwable.toString());
            throwableProperties.put("throwable_cause", throwable.getCause() == null ? "" : throwable.getCause().toString());
            throwableProperties.put("throwable_localized_message", throwable.getLocalizedMessage());
            throwableProperties.put("throwable_message", throwable.getMessage());
        }
        addExtraProperties(event_properties, throwableProperties);
    }

    // Map counterpart used by getIPFallbackEventProperties: it writes the same four keys directly,
    // and the two message fields are put as given, including null.
    private void addThrowableProperties(Map<String, Object> event_properties, Throwable throwable) {
        if (throwable != null) {
            event_properties.put("throwable", throwable.toString());
            event_properties.put("throwable_cause", throwable.getCause() == null ? "" : throwable.getCause().toString());
            event_properties.put("throwable_localized_message", throwable.getLocalizedMessage());
            event_properties.put("throwable_message", throwable.getMessage());
        }
    }

    // Wraps a prebuilt map into a new JSONObject for the tag methods that receive maps; the
    // caller's map is only read.
    private JSONObject addExtraProperties(Map<String, Object> extra_properties) {
        JSONObject json = new JSONObject();
        addExtraProperties(json, extra_properties);
        return json;
    }

    // Copies every key into event_properties, overwriting any value already under that key, and
    // returns the same object. The try around each key lets one rejected value, such as a NaN
    // Double, drop without losing the rest.
    private JSONObject addExtraProperties(JSONObject event_properties, Map<String, Object> extra_properties) {
        if (!EmptyUtils.isMapEmpty(extra_properties)) {
            for (String key : extra_properties.keySet()) {
                try {
                    event_properties.put(key, extra_properties.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return event_properties;
    }

    // list_alert_id is one String sent as given, while both counts are ints and are always
    // written.
    public void tagAlertsViewEvent(int available_alerts, int consumed_alerts, String list_alert_id) {
        String event_type = EventType.ALERTS_VIEW.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.AVAILABLE_ALERTS.toString(), available_alerts);
            event_properties.put(EventProperty.CONSUMED_ALERTS.toString(), consumed_alerts);
            event_properties.put(EventProperty.LIST_ALERT_ID.toString(), list_alert_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // is_enabled, is_fulfilled and alert_position are primitives here, so those keys are present
    // in every alerts_click event.
    public void tagAlertsClickEvent(String alert_name, String alert_id, String opp_id, boolean is_enabled, boolean is_fulfilled, String alert_action, int alert_position) {
        String event_type = EventType.ALERTS_CLICK.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.ALERT_NAME.toString(), alert_name);
            event_properties.put(EventProperty.ALERT_ID.toString(), alert_id);
            event_properties.put(EventProperty.OPP_ID.toString(), opp_id);
            event_properties.put(EventProperty.IS_ENABLED.toString(), is_enabled);
            event_properties.put(EventProperty.IS_FULFILLED.toString(), is_fulfilled);
            event_properties.put(EventProperty.ALERT_ACTION.toString(), alert_action);
            event_properties.put(EventProperty.ALERT_POSITION.toString(), alert_position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // This and the next four parameterless events go out with an empty property object and are
    // subject to all three block lists.
    public void tagPrivacyPolicyClickEvent() {
        logEvent(EventType.PRIVACY_POLICY_CLICK.toString());
    }

    public void tagProfileCreateFailureEvent() {
        logEvent(EventType.PROFILE_CREATE_FAILURE.toString());
    }

    public void tagProfileCreateStartEvent() {
        logEvent(EventType.PROFILE_CREATE_START.toString());
    }

    public void tagProfileCreateSuccessEvent() {
        logEvent(EventType.PROFILE_CREATE_SUCCESS.toString());
    }

    public void tagTermsAndConditionsClickEvent() {
        logEvent(EventType.TERMS_AND_CONDITIONS_CLICK.toString());
    }

    // Fed the map from getWelcomeScreenClickEventProperties and copied into a fresh JSONObject.
    public void tagWelcomeScreenClickEvent(Map<String, Object> welcome_screen_click_map) {
        logEvent(EventType.WELCOME_SCREEN_CLICK.toString(), addExtraProperties(welcome_screen_click_map));
    }

    // Builds the map without sending it; first_session is boxed into the map, and type is put as
    // given.
    public Map<String, Object> getWelcomeScreenClickEventProperties(boolean first_session, String type) {
        JRGLog.log(type);
        Map<String, Object> event_properties = MapUtils.getMap();
        event_properties.put(EventProperty.FIRST_SESSION.toString(), first_session);
        event_properties.put(EventProperty.TYPE.toString(), type);
        return event_properties;
    }

    public void tagWelcomeScreenViewEvent(Map<String, Object> welcome_screen_view_map) {
        logEvent(EventType.WELCOME_SCREEN_VIEW.toString(), addExtraProperties(welcome_screen_view_map));
    }

    // Same pattern as the click map, with source in place of type.
    public Map<String, Object> getWelcomeScreenViewEventProperties(boolean first_session, String source) {
        JRGLog.log(first_session);
        Map<String, Object> event_properties = MapUtils.getMap();
        event_properties.put(EventProperty.FIRST_SESSION.toString(), first_session);
        event_properties.put(EventProperty.SOURCE.toString(), source);
        return event_properties;
    }

    // hot_zone_position is a boxed Integer, so null leaves it out; the three strings are put as
    // given.
    public void tagHotZonesClickEvent(String hot_zone_action, String hot_zone_id, String hot_zone_name, Integer hot_zone_position) {
        String event_type = EventType.HOT_ZONES_CLICK.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.HOT_ZONE_ACTION.toString(), hot_zone_action);
            event_properties.put(EventProperty.HOT_ZONE_ID.toString(), hot_zone_id);
            event_properties.put(EventProperty.HOT_ZONE_NAME.toString(), hot_zone_name);
            event_properties.put(EventProperty.HOT_ZONE_POSITION.toString(), hot_zone_position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Passes an explicit empty JSONObject, the same thing the one-argument logEvent would create.
    public void tagEarnUseTokensViewEvent() {
        logEvent(EventType.EARN_USE_TOKENS_VIEW.toString(), new JSONObject());
    }

    // button_click is sent through toObject(), for example TODAYS_BONUS as "Today's Bonus". A null
    // button_click throws NullPointerException, which is not caught, so no event is sent.
    public void tagEarnUseTokensClickEvent(String button_action, ButtonClick button_click) {
        String event_type = EventType.EARN_USE_TOKENS_CLICK.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.BUTTON_ACTION.toString(), button_action);
            event_properties.put(EventProperty.BUTTON_CLICK.toString(), button_click.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    public void tagAccountStatusViewEvent() {
        logEvent(EventType.ACCOUNT_STATUS_VIEW.toString(), new JSONObject());
    }

    // Same payload shape as tagEarnUseTokensClickEvent, under the account_status_click name.
    public void tagAccountStatusClickEvent(String button_action, ButtonClick button_click) {
        String event_type = EventType.ACCOUNT_STATUS_CLICK.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.BUTTON_ACTION.toString(), button_action);
            event_properties.put(EventProperty.BUTTON_CLICK.toString(), button_click.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    public void tagMenuIconClickEvent(String current_view) {
        String event_type = EventType.MENU_ICON_CLICK.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.CURRENT_VIEW.toString(), current_view);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Uses MENU_CLICK, whose wire name is "menu_onclick", with the clicked item's label.
    public void tagMenuOnClickEvent(String label) {
        String event_type = EventType.MENU_CLICK.toString();
        JSONObject event_properties = new JSONObject();
        try {
            event_properties.put(EventProperty.LABEL.toString(), label);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(event_type, event_properties);
    }

    // Returns step_recap unless it is empty or one of the literal placeholders "na", "null" or
    // "{}". For example, recap "{}" with content "Watch" returns "Watch", while recap {"score":5}
    // returns the recap. When the recap is a placeholder, step_content is returned as is, even if
    // null.
    private String getStepContent(String step_content, String step_recap) {
        if (TextUtils.isEmpty(step_recap) || step_recap.equals("na") || step_recap.equals("null") || step_recap.equals("{}")) {
            return step_content;
        }
        return step_recap;
    }

    // Uses the same placeholder test as getStepContent, then parses the recap with Gson and
    // requires a JSON object at the top. Invalid JSON, or an array, throws inside the try and adds
    // nothing. For example {"score":5,"won":true,"tags":["a"]} adds score 5, won true, and tags as
    // the text ["a"].
    private void addStepRecapProperties(JSONObject event_properties, String step_recap) {
        try {
            if (!TextUtils.isEmpty(step_recap) && !step_recap.equals("na") && !step_recap.equals("null") && !step_recap.equals("{}")) {
                Map<String, Object> recap_properties = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(step_recap).getAsJsonObject().entrySet()) {
                    recap_properties.put(entry.getKey(), getValueFromEntry(entry.getValue()));
                }
                addExtraProperties(event_properties, recap_properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Map variant that writes parsed entries straight into the given map, overwriting keys already
    // there; placeholders and parse failures leave the map unchanged.
    private void addStepRecapProperties(Map<String, Object> map, String step_recap) {
        try {
            if (!TextUtils.isEmpty(step_recap) && !step_recap.equals("na") && !step_recap.equals("null") && !step_recap.equals("{}")) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(step_recap).getAsJsonObject().entrySet()) {
                    map.put(entry.getKey(), getValueFromEntry(entry.getValue()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Arrays and objects become their JSON text, so nested data is flattened to one string, while
    // booleans, numbers and strings keep their types. JSON null, and any primitive that is none of
    // the three, returns null, which JSONObject.put turns into an absent key.
    private Object getValueFromEntry(JsonElement jsonElement) {
        if (jsonElement.isJsonArray()) {
            return jsonElement.toString();
        } else if (jsonElement.isJsonObject()) {
            return jsonElement.toString();
        } else if (jsonElement.isJsonPrimitive()) {
            if (jsonElement.getAsJsonPrimitive().isBoolean()) {
                return jsonElement.getAsBoolean();
            } else if (jsonElement.getAsJsonPrimitive().isNumber()) {
                return jsonElement.getAsNumber();
            } else if (jsonElement.getAsJsonPrimitive().isString()) {
                return jsonElement.getAsString();
            }
        }

        return null;
    }

    // Each constant carries the wire event name that toString returns and that the block lists
    // compare against. Several differ from the constant name: MENU_CLICK is "menu_onclick",
    // APPLICATION_DETAILS_SETTINGS is "application_details_screen", and ONBOARDING_WELCOME_VIEW
    // keeps a capital V.
    public enum EventType {
        ACCOUNT_STATUS_CLICK("account_status_click"),
        ACCOUNT_STATUS_VIEW("account_status_view"),
        ACTIVITY_LIFECYCLE("activity_lifecycle"),
        AD_CALLBACK("ad_callback"),
        AD_COMPLETE("ad_complete"),
        AD_INIT("ad_init"),
        AD_INIT_CALLBACK("ad_init_callback"),
        AD_INIT_SKIP("ad_init_skip"),
        AD_INVENTORY("ad_inventory"),
        AD_REQUEST("ad_request"),
        AD_RESPONSE("ad_response"),
        AD_SKIP("ad_skip"),
        AD_START("ad_start"),
        AD_STEPS("ad_steps"),
        AD_TIMEOUT("ad_timeout"),
        ALERTS_CLICK("alerts_click"),
        ALERTS_VIEW("alerts_view"),
        ANDROID_PERMISSION_REQUEST("android_permission_request"),
        ANDROID_PERMISSION_RESPONSE("android_permission_response"),
        APPLICATION_DETAILS_SETTINGS("application_details_screen"),
        APP_LAUNCH("app_launch"),
        APP_OPEN("app_open"),
        CARDS_REMAINING_CLICK("cards_remaining_click"),
        CHALLENGES_CLICK("challenges_click"),
        CHALLENGES_CLOSE("challenges_close"),
        CHALLENGES_IMPRESSION("challenges_impression"),
        CHALLENGES_SCROLL("challenges_scroll"),
        CHALLENGES_TOAST_VIEW("challenges_toast_view"),
        CHALLENGES_VIEW("challenges_view"),
        CONTESTS_CONTEST_CLICK("contests_contest_click"),
        CONTESTS_DETAIL("contests_detail"),
        CONTESTS_DETAIL_CLICK("contests_detail_click"),
        CONTESTS_ENTRY_SUBMITTED("contests_entry_submitted"),
        CONTESTS_VIEW("contests_view"),
        DAILY_REWARD_CLAIM_NOW("daily_reward_claim_now"),
        DASHBOARD_VIEW_LOADED("dashboard_view_loaded"),
        DASHBOARD_VIEW_READY("dashboard_view_ready"),
        DASHBOARD_VIEW_START("dashboard_view_start"),
        DX_POST_ROLL_CLICK("dx_post_roll_click"),
        DX_WALL_CLICK("dx_wall_click"),
        EARN_USE_TOKENS_CLICK("earn_use_tokens_click"),
        EARN_USE_TOKENS_VIEW("earn_use_tokens_view"),
        EXPERIMENT_LABELS("experiment_labels"),
        FAIL_LEPRECHAUN("fail_leprechaun"),
        FRIEND_BONUS_VIEW("friend_bonus_view"),
        FUNNEL_10_ENTRIES_CLICK("funnel_10_entries_click"),
        FUNNEL_10_ENTRIES_VIEW("funnel_10_entries_view"),
        FUNNEL_FACEBOOK_SHARE_CLICK("funnel_facebook_share_click"),
        FUNNEL_FACEBOOK_SHARE_COMPLETE("funnel_facebook_share_complete"),
        FUNNEL_INSTAGRAM_SHARE_CLICK("funnel_instagram_share_click"),
        FUNNEL_SHARE_ABANDON("funnel_share_abandon"),
        FUNNEL_SHARE_COMPLETE("funnel_share_complete"),
        FUNNEL_SHARE_COMPLETE_CLICK("funnel_share_complete_click"),
        FUNNEL_SHARE_FORFEITURE_CLICK("funnel_share_forfeiture_click"),
        FUNNEL_SHARE_FORFEITURE_VIEW("funnel_share_forfeiture_view"),
        FUNNEL_SHARE_ROLLUP_CLICK("funnel_share_rollup_click"),
        FUNNEL_SHARE_ROLLUP_VIEW("funnel_share_rollup_view"),
        FUNNEL_SHARE_VIEW("funnel_share_view"),
        FUNNEL_SPIN_WHEEL_CLICK("funnel_spin_wheel_click"),
        FUNNEL_SPIN_WHEEL_ROLLUP_CLICK("funnel_spin_wheel_rollup_click"),
        FUNNEL_SPIN_WHEEL_ROLLUP_VIEW("funnel_spin_wheel_rollup_view"),
        FUNNEL_SPIN_WHEEL_VIEW("funnel_spin_wheel_view"),
        FUNNEL_TWITTER_SHARE_CLICK("funnel_twitter_share_click"),
        FUNNEL_TWITTER_SHARE_COMPLETE("funnel_twitter_share_complete"),
        GAME_PLAY_COMPLETE("game_play_complete"),
        GAME_PLAY_START("game_play_start"),
        GET_MORE_TOKENS_CLICK("get_more_tokens_click"),
        GET_MORE_TOKENS_VIEW("get_more_tokens_view"),
        GLOBAL_STEP_TIMER("global_step_timer"),
        HOT_ZONES_CLICK("hot_zones_click"),
        IMAGE_LOADING_FAILED("image_loading_failed"),
        IMAGE_VIEW_DIALOG_CLICK("image_view_dialog_click"),
        IMAGE_VIEW_DIALOG_VIEW("image_view_dialog_view"),
        INSTANT_REWARDS_DETAIL("instant_rewards_detail"),
        INSTANT_REWARDS_DETAIL_CLICK("instant_rewards_detail_click"),
        INSTANT_REWARDS_REDEEMED("instant_rewards_redeemed"),
        INSTANT_REWARDS_REWARD_CLICK("instant_rewards_reward_click"),
        INSTANT_REWARDS_VIEW("instant_rewards_view"),
        IP_FALLBACK("ip_fallback"),
        JRG_EXCEPTION("jrgexception"),
        LEANPLUM_CANCEL("leanplum_cancel"),
        LEANPLUM_EXCEPTION("leanplum_exception"),
        LEANPLUM_FAILURE("leanplum_failure"),
        LEANPLUM_MESSAGE_DISPLAYED("leanplum_message_displayed"),
        LEANPLUM_NO_DOWNLOADS_PENDING("leanplum_no_downloads_pending"),
        LEANPLUM_START("leanplum_start"),
        LEANPLUM_TIMEOUT("leanplum_timeout"),
        LEANPLUM_TUTORIAL_FAILURE("leanplum_tutorial_failure"),
        LEANPLUM_URL_LOADING("leanplum_url_loading"),
        LEANPLUM_VARIABLES_CHANGED("leanplum_variables_changed"),
        LIVE_SHOW_NOT_AVAILABLE("live_show_not_available_view"),
        LIVE_SHOW_PRIZE_VIEW("live_show_prize_view"),
        LIVE_SHOW_USER_LEFT("live_show_user_left"),
        LIVE_SHOW_VIDEO_COMPLETE("live_show_video_complete"),
        LOGIN_FAILURE("login_failure"),
        LOGIN_SPLASH_VIEW("login_splash_view"),
        LOGIN_START("login_start"),
        LOGIN_SUCCESS("login_success"),
        MENU_CLICK("menu_onclick"),
        MENU_CLOSE_CLICK("menu_close_onclick"),
        MENU_CONTACT_SUPPORT_CLICK("menu_contact_support_onclick"),
        MENU_CONTESTS_CLICK("menu_contests_onclick"),
        MENU_FAQ_CLICK("menu_faq_onclick"),
        MENU_FEEDBACK_CLICK("menu_feedback_onclick"),
        MENU_FRIENDS_CLICK("menu_friends_onclick"),
        MENU_GETMORETOKENS_CLICK("menu_getmoretokens_onclick"),
        MENU_HOME_CLICK("menu_home_onclick"),
        MENU_ICON_CLICK("menu_icon_onclick"),
        MENU_LOGIN_CLICK("menu_login_onclick"),
        MENU_LOGOUT_CLICK("menu_logout_onclick"),
        MENU_RECENTWINNERS_CLICK("menu_recentwinners_onclick"),
        MENU_REDEEMCASH_CLICK("menu_redeemcash_onclick"),
        MENU_REGISTER_CLICK("menu_register_onclick"),
        MENU_REWARDS_CLICK("menu_rewards_onclick"),
        MENU_SCRATCHCARDS_CLICK("menu_scratchcards_onclick"),
        MENU_SETTINGS_CLICK("menu_settings_onclick"),
        MENU_TODAYS_BONUS_CLICK("menu_todays_bonus_onclick"),
        MENU_VIP_CLICK("menu_vip_onclick"),
        MESSAGE("message"),
        MODAL_APP_OF_THE_DAY_CLICK("modal_app_of_the_day_click"),
        MODAL_APP_OF_THE_DAY_VIEW("modal_app_of_the_day_view"),
        MODAL_SHARE_WITH_FRIENDS_$5K_CLICK("modal_share_with_friends_$5K_click"),
        MODAL_SHARE_WITH_FRIENDS_$5K_VIEW("modal_share_with_friends_$5K_view"),
        MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_CLICK("modal_share_with_friends_1000_tokens_click"),
        MODAL_SHARE_WITH_FRIENDS_1000_TOKENS_VIEW("modal_share_with_friends_1000_tokens_view"),
        MODAL_WELCOME_CLICK("modal_welcome_click"),
        MODAL_WELCOME_VIEW("modal_welcome_view"),
        MYSTERY_OPP_CLAIMED("mystery_opp_claimed"),
        MYSTERY_OPP_UNLOCKED("mystery_opp_unlocked"),
        MY_ACCOUNT_CLICK("my_account_click"),
        NAV_ALERTS_CLICK("nav_alerts_onclick"),
        NAV_CARDSEXPIRE_CLICK("nav_cardsexpire_onclick"),
        NAV_CHALLENGES_CLICK("nav_challenges_onclick"),
        NAV_CONTESTENTRIES_CLICK("nav_contestentries_onclick"),
        NAV_EARNUSETOKENS_CLICK("nav_earnusetokens_onclick"),
        NAV_LEFTMENU_CLICK("nav_leftmenu_onclick"),
        NAV_VIP_CLICK("nav_vip_onclick"),
        NETWORK_ERROR("network_error"),
        ONBOARDING_DEMO_CARD_COMPLETE("onboarding_demo_card_complete"),
        ONBOARDING_DEMO_CARD_START("onboarding_demo_card_start"),
        ONBOARDING_INSTRUCTIONS("onboarding_instructions"),
        ONBOARDING_LOGIN_CLICK("onboarding_login_click"),
        ONBOARDING_TUTORIAL_MORE_SCRATCHERS("onboarding_tutorial_more_scratchers"),
        ONBOARDING_TUTORIAL_MORE_SCRATCHERS_CLOSE("onboarding_tutorial_more_scratchers_close"),
        ONBOARDING_TUTORIAL_MORE_SCRATCHERS_NOT_AGAIN("onboarding_tutorial_more_scratchers_not_again"),
        ONBOARDING_WELCOME_GET_STARTED_CLICK("onboarding_welcome_get_started_click"),
        ONBOARDING_WELCOME_VIEW("onboarding_welcome_View"),
        ONBOARDING_ZIP_CODE("onboarding_zip_code"),
        ONBOARDING_ZIP_VIEW("onboarding_zip_view"),
        OPP_COMPLETE("opp_complete"),
        OPP_START("opp_start"),
        OPP_STEP_TIMEOUT("opp_step_timeout"),
        ORGANIC_REFERRALS("organic_referrals"),
        PLAYLIST_REQUEST("playlist_request"),
        PLAYLIST_RESPONSE("playlist_response"),
        PLAYLIST_STEPS("playlist_steps"),
        PRIVACY_POLICY_CLICK("privacy_policy_click"),
        PROFILE_CREATE_FAILURE("profile_create_failure"),
        PROFILE_CREATE_START("profile_create_start"),
        PROFILE_CREATE_SUCCESS("profile_create_success"),
        REDEEM_CASH_OPTION_SELECTED("redeem_cash_option_selected"),
        REDEEM_CASH_SUCCESSFUL_CASH_OUT("redeem_cash_successful_cash_out"),
        REDEEM_CASH_VIEW("redeem_cash_view"),
        REDEEM_GIFT_CARD_SELECTED("redeem_cash_gift_card_selected"),
        REFERRAL_FAILURE("referral_failure"),
        REFERRAL_SUCCESS("referral_success"),
        REGISTRATION_FAILURE("registration_failure"),
        REGISTRATION_SPLASH_VIEW("registration_splash_view"),
        REGISTRATION_START("registration_start"),
        REGISTRATION_SUCCESS("registration_success"),
        REVENUE_OFFER_CLICK("revenue_offer_click"),
        REVENUE_OFFER_COMPLETE("revenue_offer_complete"),
        REVENUE_OFFER_DETAIL("revenue_offer_detail"),
        REVENUE_OFFER_DETAIL_CLICK("revenue_offer_detail_click"),
        REVENUE_OFFER_DETAIL_CLOSE("revenue_offer_detail_close"),
        REVENUE_OFFER_DETAIL_MARKET_URL("revenue_offer_detail_market_url"),
        REVENUE_OFFER_DETAIL_REDIRECT_URL("revenue_offer_detail_redirect_url"),
        REVENUE_OFFER_VIEW("revenue_offer_view"),
        REVENUE_OFFER_WALL_IMPRESSION("revenue_offer_wall_impression"),
        REVENUE_OFFER_WALL_SCROLL("revenue_offer_wall_scroll"),
        REVENUE_OFFER_WALL_VIEW("revenue_offer_wall_view"),
        SCRATCH_CARD_VIEW("scratch_card_view"),
        SCRATCH_HINT_SHOWN("scratch_hint_shown"),
        SCRATCH_START("scratch_start"),
        SCRATCH_VIEW_EXCEPTION("scratch_view_exception"),
        SETTINGS_ACCOUNT_HISTORY_VIEW("settings_account_history_view"),
        SETTINGS_LEGAL_VIEW("settings_legal_view"),
        SETTINGS_MANAGE_CONTACT_VIEW("settings_manage_contact_view"),
        SETTINGS_MY_PROFILE_VIEW("settings_my_profile_view"),
        SETTINGS_UPDATE_PASSWORD_VIEW("settings_update_password_view"),
        SETTINGS_VIEW("settings_view"),
        SPIN_WHEEL_CLICK("spin_wheel_click"),
        SPIN_WHEEL_CLOSE("spin_wheel_close"),
        SPIN_WHEEL_COMPLETE("spin_wheel_complete"),
        SPIN_WHEEL_START("spin_wheel_start"),
        SPIN_WHEEL_VIEW("spin_wheel_view"),
        SPLASH_GET_PROFILE("splash_get_profile"),
        SPLASH_GET_PROFILE_OPPORTUNITIES("splash_get_profile_opportunities"),
        SPLASH_STATUS("splash_status"),
        SPLASH_VIEW("splash_view"),
        STATE_MACHINE_UNDEFINED_EXCEPTION("state_machine_undefined_exception"),
        STATIC_ONBOARDING_CLICK("static_onboarding_click"),
        SWIPE_MORE_OVERLAY_CLOSE("swipe_more_overlay_close"),
        SWIPE_MORE_OVERLAY_GOT_IT("swipe_more_overlay_got_it"),
        SWIPE_MORE_OVERLAY_VIEW("swipe_more_overlay_view"),
        TAKEOVER_ABANDON("takeover_abandon"),
        TAKEOVER_REDEEM_TOKENS_CLICK("takeover_redeem_tokens_click"),
        TAKEOVER_SHARE_CLICK("takeover_share_click"),
        TAKEOVER_SHARE_FACEBOOK_CLICK("takeover_share_facebook_click"),
        TAKEOVER_SHARE_INSTAGRAM_CLICK("takeover_share_instagram_click"),
        TAKEOVER_SHARE_TWITTER_CLICK("takeover_share_twitter_click"),
        TAKEOVER_TIERED_CONTEST_CLICK("takeover_tiered_contest_click"),
        TAKEOVER_TIERED_CONTEST_SUCCESS("takeover_tiered_contest_success"),
        TAKEOVER_TIERED_CONTEST_VIEW("takeover_tiered_contest_view"),
        TAKEOVER_VIEW("takeover_view"),
        TAKEOVER_WATCH_VIDEOS_CLICK("takeover_watch_videos_click"),
        TERMS_AND_CONDITIONS_CLICK("terms_and_conditions_click"),
        TRY_CATCH_EXCEPTION("try_catch_exception"),
        TUTORIAL_CLOSE("tutorial_close"),
        TUTORIAL_SHOW_CARD("tutorial_show_card"),
        TUTORIAL_SPIN_WHEEL("tutorial_show_spinwheel"),
        TUTORIAL_VIEW("tutorial_view"),
        UNKNOWN_LABEL("unknown_label"),
        USER_ANDROID_PERMISSIONS("user_android_permissions"),
        USE_TOKENS_CLICK("use_token_click"),
        VIP_BUTTON_UNLOCK("vip_button_unlock"),
        VIP_DEMOTION_SAVE_CLICK("vip_demotion_save_click"),
        VIP_DEMOTION_SAVE_VIEW("vip_demotion_save_view"),
        VIP_FUE("vip_fue"),
        VIP_FUE_SKIP("vip_fue_skip"),
        VIP_PROGRAM_CLICK("vip_program_click"),
        VIP_PROGRAM_CLOSE("vip_program_close"),
        VIP_PROGRAM_IMPRESSION("vip_program_impression"),
        VIP_PROGRAM_SCROLL("vip_program_scroll"),
        VIP_PROGRAM_VIEW("vip_program_view"),
        VIP_TOAST_VIEW("vip_toast_view"),
        WELCOME_SCREEN_CLICK("welcome_screen_click"),
        WELCOME_SCREEN_VIEW("welcome_screen_view"),
        WINNERS_VIEW("winners_view");

        String eventType = null;

        EventType(String eventType) {
            this.eventType = eventType;
        }

        /**
         * Returning the wire name lets each tag method get its event string with toString(), which
         * is how every call in this class reads it.
         */
        @Override
        public String toString() {
            return eventType;
        }
    }

    // Property key strings. Some constants share a key: ENABLED and IS_ENABLED both give
    // "is_enabled", and OPP_PERCENT_SCROLLED and PERCENT_SCROLLED both give "percent_scrolled", so
    // either constant writes the same JSON field. OPP_UNIQUE_IDENTIFIER maps to the shorter
    // "opp_unique_id".
    public enum EventProperty {
        ADS_SUPPRESSED("ads_suppressed"),
        AD_CADENCE_SUPPRESSED("ad_cadence_suppressed"),
        AD_NETWORK("ad_network"),
        AD_PARTNER("ad_partner"),
        AD_REQUESTED("ad_requested"),
        AD_VIEWED("ad_viewed"),
        AD_VIEWED_STEP_ID("ad_viewed_step_id"),
        ALERT_ACTION("alert_action"),
        ALERT_ID("alert_id"),
        ALERT_NAME("alert_name"),
        ALERT_POSITION("alert_position"),
        APPS("apps"),
        APP_NAME("app_name"),
        AVAILABLE_ALERTS("available_alerts"),
        AVAILABLE_CASH("available_cash"),
        AVAILABLE_CROWNS("available_crowns"),
        AVAILABLE_TOKENS("available_tokens"),
        AWARD_CONTEST_ID("award_contest_id"),
        AWARD_TYPE("award_type"),
        AWARD_VALUE("award_value"),
        BANK_CROWNS("bank_crowns"),
        BANK_MONEY("bank_money"),
        BANK_TOKENS("bank_tokens"),
        BONUS_TOKENS("bonus_tokens"),
        BONUS_TYPE("bonus_type"),
        BONUS_VALUE("bonus_value"),
        BUTTON_ACTION("button_action"),
        BUTTON_CLICK("button_click"),
        CADENCE_TYPE("cadence_type"),
        CAMPAIGN("campaign"),
        CAMPAIGN_ID("campaign_id"),
        CAMPAIGN_NAME("campaign_name"),
        CAMPAIGN_SOURCE("campaign_source"),
        CAP_SUPPRESSION_LIST("cap_suppression_list"),
        CARD_COMPLETED("card_completed"),
        CASH_OPTION("cash_option"),
        CASH_WON("cash_won"),
        CAUSE("cause"),
        CHALLENGE_DESCRIPTION("challenge_description"),
        CHALLENGE_ID("challenge_id"),
        CHANNEL("channel"),
        COM_PACKAGES("com_packages"),
        CONSUMED_ALERTS("consumed_alerts"),
        CONTEST_NAME("contest_name"),
        COUNTER("counter"),
        CURRENT_VIEW("current_view"),
        DASHBOARD_VIEW_ID("dashboard_view_id"),
        DETAILS("details"),
        ENABLED("is_enabled"),
        ENTRIES("entries"),
        ENTRIES_SUBMITTED("entries_submitted"),
        ERROR_CODE("error_code"),
        ERROR_MESSAGE("error_message"),
        ERROR_TEXT("error_text"),
        EVENT_ID("event_id"),
        FAILED("is_failed"),
        FIRST_SESSION("first_session"),
        GIFT_CARD("gift_card"),
        GRANT_RESULTS("grant_results"),
        HOT_ZONE_ACTION("hot_zone_action"),
        HOT_ZONE_ID("hot_zone_id"),
        HOT_ZONE_NAME("hot_zone_name"),
        HOT_ZONE_POSITION("hot_zone_position"),
        INTENT("intent"),
        INVENTORY_TYPE("inventory_type"),
        IR_AUDIENCE_LABEL("ir_audience_label"),
        IR_AUDIENCE_SOURCE("ir_audience_source"),
        IS_ENABLED("is_enabled"),
        IS_FEATURED("is_featured"),
        IS_FULFILLED("is_fulfilled"),
        LABEL("label"),
        LABELS("labels"),
        LAST_MEMORY_EVENT("last_memory_event"),
        LAST_MEMORY_OPP_ID("last_memory_opp_id"),
        LAST_MEMORY_TIME("last_memory_time"),
        LEFT_DUE_TO_ERROR("left_due_to_error"),
        LINK_ACTION("link_action"),
        LIST_ALERT_ID("list_alert_id"),
        LIST_CAMPAIGN_ID("list_campaign_id"),
        LIST_CHALLENGE_ID("list_challenge_id"),
        LIST_TIER("list_tier"),
        LIST_TIER_ID("list_tier_id"),
        LOGIN_TYPE("login_type"),
        LUCK_REF_ID("luck_ref_id"),
        LUCK_SRC("luck_src"),
        MEDIA_SOURCE("media_source"),
        MEDIATION_STEP_NUMBER("mediation_step_number"),
        MESSAGE("message"),
        MESSAGE_ID("message_id"),
        METHOD("method"),
        METHOD_NAME("method_name"),
        METHOD_PARAMETERS("method_parameters"),
        MONETIZATION_TYPE("monetization_type"),
        MULTIPLIER("multiplier"),
        NAME("name"),
        NAVIGATION("navigation"),
        NETWORK_INFO("network_info"),
        NETWORK_STATUS("network_status"),
        NETWORK_STRING("network_string"),
        OFFER_NAME("offer_name"),
        ONBOARDING("onboarding"),
        ONBOARDING_DID_PREFILL_ZIP("onboarding_did_prefill_zip"),
        ON_CLICK_MESSAGE("on_click_message"),
        OPP_ACTION("opp_action"),
        OPP_COMPLETED("opp_completed"),
        OPP_COUNT("opp_count"),
        OPP_ENGAGEMENT_IDENTIFIER("opp_engagement_identifier"),
        OPP_ID("opp_id"),
        OPP_NAME("opp_name"),
        OPP_PERCENT_SCROLLED("percent_scrolled"),
        OPP_POSITION("opp_position"),
        OPP_SUB_TYPE("opp_sub_type"),
        OPP_TYPE("opp_type"),
        OPP_UNIQUE_IDENTIFIER("opp_unique_id"),
        ORIGIN("origin"),
        PACING_SUPPRESSION_LIST("pacing_suppression_list"),
        PERCENT_SCROLLED("percent_scrolled"),
        PERMISSION("permission"),
        PERMISSIONS("permissions"),
        PERMISSION_LOCATION("permission_location"),
        PERMISSION_STORAGE("permission_storage"),
        PLACEMENT("placement"),
        PLAYHEAD_TIME_END("playhead_time_end"),
        PLAYHEAD_TIME_START("playhead_time_start"),
        PLAYLIST_STEP("playlist_step"),
        POSITION("position"),
        PRESENTATION_VIEW("presentation_view"),
        PRIZE_VALUE("prize_value"),
        PRIZE_WON("prize_won"),
        REASON("reason"),
        REASON_DETAIL("reason_detail"),
        REASON_FOR_FAILURE("reason_for_failure"),
        REASON_FOR_SUCCESS("reason_for_success"),
        REFERRER("referrer"),
        REF_CHANNEL("ref_channel"),
        REF_SIG("ref_sig"),
        REGISTRATION_TYPE("registration_type"),
        REQUEST("request"),
        REQUEST_CALL_ID("request_call_id"),
        RESPONSE("response"),
        RESPONSE_CALL_ID("response_call_id"),
        RESPONSE_TIME("response_time"),
        RESULT("result"),
        REWARD_NAME("reward_name"),
        RULES_VIEWED("rules_viewed"),
        SAVE_VALUE("save_value"),
        SKIN_ID("skin_id"),
        SKIN_NAME("skin_name"),
        SOURCE("source"),
        SPINS_AVAILABLE("spins_available"),
        STATE("state"),
        STATIC_ONBOARDING_STEP("static_onboarding_step"),
        STATUS("status"),
        STEP_CONTENT("step_content"),
        STEP_ID("step_id"),
        STEP_IDS("step_ids"),
        STEP_LABEL("step_label"),
        STEP_NUMBER("step_number"),
        SUCCESS("success"),
        TIER("tier"),
        TIER_ID("tier_id"),
        TIMEOUT_COUNTER("timeout_counter"),
        TIMEOUT_SECONDS("timeout_seconds"),
        TIME_SPENT("time_spent"),
        TITLE("title"),
        TOKENS_WON("tokens_won"),
        TOTAL_CONTESTS("total_contests"),
        TOTAL_FULFILLED_OPPS("total_fulfilled_opps"),
        TOTAL_NOT_FULFILLED_OPPS("total_not_fulfilled_opps"),
        TOTAL_OFFERS("total_offers"),
        TOTAL_OPPS("total_opps"),
        TOTAL_REWARDS("total_rewards"),
        TRANSITION("transition"),
        TYPE("type"),
        URL("url"),
        USER_CAP_SUPPRESSION_LIST("user_cap_suppression_list"),
        VARIANTS("variants"),
        VIEW_COUNT("view_count"),
        WALL_TYPE("wall_type"),
        WHEEL_ID("wheel_id");

        String eventProperty = null;

        EventProperty(String eventProperty) {
            this.eventProperty = eventProperty;
        }

        /**
         * As in EventType, toString yields the key, so BANK_CROWNS.toString() is "bank_crowns",
         * the name setUserBank sends.
         */
        @Override
        public String toString() {
            return eventProperty;
        }
    }

    // Origin overrides toString, so JRG_CACHE prints as "cache" and SDK_CACHE as "sdk-cache".
    public enum Origin {
        AD_REQUEST("ad_request"),
        JRG_CACHE("cache"),
        SDK_CACHE("sdk-cache"),
        UNKNOWN("unknown")
        ;

        String origin = null;

        Origin(String origin) {
            this.origin = origin;
        }

        @Override
        public String toString() {
            return origin;
        }
    }

    // ButtonClick and each enum after it leave toString at the default constant name, such as
    // GET_MORE_TOKENS; their display text comes only from toObject().
    public enum ButtonClick {
        GET_MORE_TOKENS("Get More Tokens"),
        TODAYS_BONUS("Today's Bonus"),
        ENTER_CONTESTS("Enter Contests"),
        GET_GIFT_CARDS("Get Gift Cards"),
        DYNAMIC("Dynamic"),
        TOKENS("Tokens"),
        CONTEST_ENTRIES("Contest Entries"),
        CASH("Cash");

        Object buttonClick = null;

        ButtonClick(Object buttonClick) {
            this.buttonClick = buttonClick;
        }

        public Object toObject() {
            return buttonClick;
        }
    }

    // Values sent under cash_option by the redeem events, through toObject().
    public enum CashOption {
        CHECK("Check"),
        VISA("Visa"),
        GIFT_CARD("Gift Cards"),
        DWOLLA("Dwolla");

        Object cashOption = null;

        CashOption(Object cashOption) {
            this.cashOption = cashOption;
        }

        public Object toObject() {
            return cashOption;
        }
    }

    // toObject() gives "M", "F" or "none", but setUserProperties sends toString(), so NONE reaches
    // EventTracker as "NONE".
    public enum Gender {
        M("M"),
        F("F"),
        NONE("none");

        Object gender = null;

        Gender(Object gender) {
            this.gender = gender;
        }

        public Object toObject() {
            return gender;
        }
    }

    // setUserProperties sends toString(), so the tracker receives "REGISTERED" or "UNREGISTERED",
    // not the capitalized toObject() text.
    public enum RegistrationStatus {
        REGISTERED("Registered"),
        UNREGISTERED("Unregistered");

        Object registrationStatus = null;

        RegistrationStatus(Object registrationStatus) {
            this.registrationStatus = registrationStatus;
        }

        public Object toObject() {
            return registrationStatus;
        }
    }

    // The constructor takes a String but stores it as Object. This class compares env strings with
    // toString(), the constant name, so "Prod" from toObject() is not what initialize matches.
    public enum Environment {
        QA("QA"),
        PROD("Prod");

        Object env = null;

        Environment(String env) {
            this.env = env;
        }

        public Object toObject() {
            return env;
        }
    }

    // Pairs a display name with a numeric level; enableDebugging passes getLevel(), so DEBUG sends
    // 1 and INFO sends 2.
    public enum LogLevel {
        OFF("Off", 0),
        DEBUG("Debug", 1),
        INFO("Info", 2),
        WARN("Warn", 3),
        ERROR("Error", 4);

        String log;
        int level = 0;

        LogLevel(String log, int level) {
            this.log = log;
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public String getLog() {
            return log;
        }

        /**
         * Returns the constant itself rather than a string, unlike the toObject() of the other
         * enums here.
         */
        public Object toObject() {
            return this;
        }
    }

    // initialize passes EVENTING.toString(), the name "EVENTING", to EventTracker.init; toObject()
    // would give "Eventing".
    public enum TrackMode {
        EVENTING("Eventing"),
        BATCHING("Batching");

        String mode = null;

        TrackMode(String mode) {
            this.mode = mode;
        }

        public Object toObject() {
            return mode;
        }
    }

    // Sent under ad_partner by tagGetMoreTokensClickEvent through toObject(), which gives the
    // lowercase network name.
    public enum AdNetwork {
        ADCOLONY("adcolony"),
        APPLOVIN("applovin"),
        DISPLAYIO("displayio"),
        EXOPLAYER("exoplayer"),
        FYBER("fyber"),
        FYBERMARKETPLACE("fybermarketplace"),
        JRGADS("jrgads"),
        MWXADS("mwxads"),
        NIMBUS("nimbus"),
        OGURY("ogury"),
        UNITYADS("unityads"),
        VIDEOVIEW("videoview"),
        YOUTUBE("youtube");

        Object adNetwork = null;

        AdNetwork(Object adNetwork) {
            this.adNetwork = adNetwork;
        }

        public Object toObject() {
            return adNetwork;
        }
    }

    // Sent under channel by tagOrganicReferralsEvent through toObject(), for example SMS as "SMS"
    // and OTHER as "Other".
    public enum Channel {
        FACEBOOK("Facebook"),
        TWITTER("Twitter"),
        SMS("SMS"),
        OTHER("Other");

        Object channel = null;

        Channel(Object channel) {
            this.channel = channel;
        }

        public Object toObject() {
            return channel;
        }
    }
}
