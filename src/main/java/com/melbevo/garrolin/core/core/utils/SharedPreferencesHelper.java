/*
 * Static key-value store over two Android SharedPreferences files, each opened by name through the
 * application instance. Every typed getter reads under a fixed default, and every setter writes
 * through its own editor committed with apply(), so the in-memory value changes at once and the
 * disk write follows in the background. Lists and maps travel as Gson JSON strings, and doubles as
 * their raw long bits, since the platform stores neither directly. Multi-key updates (referral
 * install, referral clear, logout) go through a single editor so they land together. The class
 * keeps no state of its own beyond the key names.
 */
package com.melbevo.garrolin.core.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.utils.PropertyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The app's settings. Two files: the app preferences, kept until clearGarrolinPreferences (logout),
 * and the session preferences, cleared on every process start by clearUserSessionPreferences.
 * The protocol's HMAC salt and user-id key are not preferences: they come from
 * assets/garrolin.properties (keys hmac_salt and user_id_key).
 */
public class SharedPreferencesHelper {
    /**
     * Both names select files in the app's private storage; renaming either one leaves every value
     * already stored under the old name unreachable.
     */
    private static final String PREFERENCES_NAME = "garrolin_preferences";
    private static final String SESSION_PREFERENCES_NAME = "garrolin_session_preferences";

    // Ids, tokens and secrets
    private static final String KEY_UNITY_USER_ID = "unity_user_id";
    private static final String KEY_UNITY_SESSION_TOKEN = "unity_session_token";
    private static final String KEY_UNITY_REFRESH_TOKEN = "unity_refresh_token";
    private static final String KEY_Z_TOKEN = "z_token";
    private static final String KEY_TWO_FACTOR_TOKEN_B = "two_factor_token_b";
    private static final String KEY_TWO_FACTOR_TOKEN_C = "two_factor_token_c";
    private static final String KEY_JRG_UUID = "jrg_uuid";
    private static final String KEY_GOOGLE_ADVERTISING_ID = "google_advertising_id";
    private static final String KEY_IS_LIMIT_AD_TRACKING_ENABLED = "is_limit_ad_tracking_enabled";
    private static final String KEY_CURRENT_ADVERTISING_ID = "current_advertising_id";
    private static final String KEY_CURRENT_APP_VERSION_NAME = "current_app_version_name";
    private static final String KEY_CURRENT_SERVER_CODE = "current_server_code";
    // Session and opportunity state
    private static final String KEY_OPP_REFRESH_TIME = "opp_refresh_time";
    private static final String KEY_OPP_REFRESH_HOUR = "opp_refresh_hour";
    private static final String KEY_GATED_OPP_ID_OPEN = "gated_opp_id_open";
    private static final String KEY_NETWORK_STRING = "network_string";
    private static final String KEY_SWIPE_OVERLAY_REFRESH_TIME = "swipe_overlay_refresh_time";
    private static final String KEY_NEVER_SHOW_SWIPE_OVERLAY = "never_show_swipe_overlay";
    // Server configuration
    private static final String KEY_SUNSET_MESSAGE = "sunset_message";
    private static final String KEY_SUNSET_URL = "sunset_url";
    private static final String KEY_PROMO_IMAGES = "promo_images";
    private static final String KEY_ZIP_IMAGES = "zip_images";
    private static final String KEY_CATCHALL_SUPPRESS = "catchall_suppress";
    private static final String KEY_IS_PARTNER_SYNC_EVENTS_ENABLED = "is_partner_sync_events_enabled";
    private static final String KEY_PERMISSION_LOCATION_IMAGE_URL = "permission_location_image_url";
    private static final String KEY_PERMISSION_STORAGE_IMAGE_URL = "permission_storage_image_url";
    private static final String KEY_REVENUE_PER_AD_VIEWED = "revenue_per_ad_viewed";
    private static final String KEY_REVENUE_PER_CARD_PLAY = "revenue_per_card_play";
    private static final String KEY_WINNER_COUNT = "winner_count";
    private static final String KEY_CASH_FOR_GRAB = "cash_for_grab";
    private static final String KEY_INSTANT_REWARD_PSEUDO_STOCK_TYPES = "instant_reward_pseudo_stock_types";
    private static final String KEY_VIP_LEVELS_IMAGE_URL = "vip_levels_image_url";
    private static final String KEY_LEANPLUM_VAR_SSL_PIN = "leanplum_var_ssl_pin";
    // Password flags
    private static final String KEY_PASSWORD_UPDATE = "password_update";
    private static final String KEY_PASSWORD_UPDATE_ALLOW_SKIP = "password_update_allow_skip";
    private static final String KEY_PASSWORD_UPDATE_MESSAGE_HEADER = "password_update_message_header";
    private static final String KEY_PASSWORD_UPDATE_MESSAGE_BODY = "password_update_message_body";
    // Referral and attribution
    private static final String KEY_SOURCE = "source";
    private static final String KEY_REFERRER_ID = "referrer_id";
    private static final String KEY_REFERRER_EVENT_ID = "referrer_event_id";
    private static final String KEY_REFERRER_OPP_ID = "referrer_opp_id";
    private static final String KEY_REFERRER_CHANNEL = "referrer_channel";
    private static final String KEY_REFERRER_SIGNATURE = "referrer_signature";
    private static final String KEY_REFERRER_REWARD_COUNT = "referrer_reward_count";
    private static final String KEY_IS_REFERRAL_COMPLETE = "is_referral_complete";
    private static final String KEY_ONBOARDING_FUNNEL = "onboarding_funnel";
    private static final String KEY_ONBOARDING_COHORT = "onboarding_cohort";
    private static final String KEY_ON_LOGIN_SUCCESS = "on_login_success";
    private static final String KEY_ON_REGISTER_SUCCESS = "on_register_success";
    // Tutorials and UI
    private static final String KEY_FIRST_SESSION = "first_session";
    private static final String KEY_STATIC_ONBOARDING_COMPLETED = "static_onboarding_completed";
    private static final String KEY_SCRATCH_GAME_TUTORIAL_COMPLETED = "scratch_game_tutorial_completed";
    private static final String KEY_DASH_SCRATCH_TUTORIAL_COMPLETED = "dash_scratch_tutorial_completed";
    private static final String KEY_DASH_SCRATCH_TUTORIAL_MODULE_COMPLETED = "dash_scratch_tutorial_module_completed";
    private static final String KEY_DASH_DEMO_CONTEST_TUTORIAL_COMPLETED = "dash_demo_contest_tutorial_completed";
    private static final String KEY_DASH_DEMO_CONTEST_TUTORIAL_MODULE_COMPLETED = "dash_demo_contest_tutorial_module_completed";
    private static final String KEY_DASH_EARN_USE_TOKEN_TUTORIAL_COMPLETED = "dash_earn_use_token_tutorial_completed";
    private static final String KEY_EARN_USE_TOKEN_TUTORIAL_COMPLETED_1 = "earn_use_token_tutorial_completed_1";
    private static final String KEY_EARN_USE_TOKEN_TUTORIAL_COMPLETED_2 = "earn_use_token_tutorial_completed_2";
    private static final String KEY_SPIN_WHEEL_SPEED = "spin_wheel_speed";
    private static final String KEY_SPIN_WHEEL_SOUND = "spin_wheel_sound";
    private static final String KEY_SPIN_WHEEL_TUTORIAL_SHOWN = "spin_wheel_tutorial_shown";
    private static final String KEY_SHOW_GAME_CARD_DIALOG = "show_game_card_dialog";
    private static final String KEY_USER_ZIP_CODE = "user_zip_code";
    /**
     * These two keys live in the session file, not the app file, so clearUserSessionPreferences
     * wipes them, and so does clearGarrolinPreferences, which calls it.
     */
    private static final String KEY_REQUESTED_PERMISSION_LOCATION = "requested_permission_location_this_session";
    private static final String KEY_REQUESTED_PERMISSION_STORAGE = "requested_permission_storage_this_session";
    // Dwolla
    private static final String KEY_DWOLLA_TOKEN = "dwolla_token";
    private static final String KEY_DWOLLA_NAME = "dwolla_name";
    private static final String KEY_DWOLLA_CODE = "dwolla_code";
    private static final String KEY_DWOLLA_ACCOUNT_ID = "dwolla_account_id";

    /**
     * Looks the file up on every call instead of caching it; within a process the platform hands
     * back the same instance for a given name, so repeated calls are cheap and all helpers see
     * each other's writes. Needs GarrolinCore.getInstance() to return a live context.
     */
    private static SharedPreferences getPreferences() {
        return GarrolinCore.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSessionPreferences() {
        return GarrolinCore.getInstance().getSharedPreferences(SESSION_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key yields EmptyUtils.DEFAULT_STRING, so callers compare against that constant to
     * detect an unset value. On Android, passing null to putString removes the key, so a stored
     * null also reads back as that default.
     */
    private static String getString(String key) {
        return getPreferences().getString(key, EmptyUtils.DEFAULT_STRING);
    }

    private static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    private static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    private static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * An absent key gives a new empty list. A stored JSON "null" makes Gson return null, which is
     * also replaced by an empty list. Anything else parses as a JSON string array, e.g.
     * ["a.png","b.png"] gives a two-element list. Text that is not valid JSON makes Gson throw.
     */
    private static List<String> getStringList(String key) {
        String json = getPreferences().getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    /**
     * A null list is written as "[]", so the key exists afterwards and reads back as an empty
     * list.
     */
    private static void putStringList(String key, List<String> list) {
        putString(key, new Gson().toJson(list == null ? new ArrayList<String>() : list));
    }

    /*
     * Protocol keys (assets/garrolin.properties)
     */

    public static String getSalt() {
        // Comes from bundled properties rather than preferences, so neither clear method touches
        // it; the second argument is what comes back when the property is absent.
        return PropertyUtils.getProperty("hmac_salt", "");
    }

    public static String getUserIdEncryptionKey() {
        return PropertyUtils.getProperty("user_id_key", "");
    }

    /*
     * Ids and tokens
     */

    public static String getUnityUserId() { return getString(KEY_UNITY_USER_ID); }
    public static String getUnitySessionToken() { return getString(KEY_UNITY_SESSION_TOKEN); }
    public static String getUnityRefreshToken() { return getString(KEY_UNITY_REFRESH_TOKEN); }
    public static void removeUnityUserID() { remove(KEY_UNITY_USER_ID); }
    public static void removeUnitySessionToken() { remove(KEY_UNITY_SESSION_TOKEN); }
    public static void removeUnityRefreshToken() { remove(KEY_UNITY_REFRESH_TOKEN); }

    public static String getZToken() { return getString(KEY_Z_TOKEN); }
    public static void putZToken(String zToken) { putString(KEY_Z_TOKEN, zToken); }
    public static String getTwoFactorTokenB() { return getString(KEY_TWO_FACTOR_TOKEN_B); }
    public static void putTwoFactorTokenB(String token) { putString(KEY_TWO_FACTOR_TOKEN_B, token); }
    public static String getTwoFactorTokenC() { return getString(KEY_TWO_FACTOR_TOKEN_C); }
    public static void putTwoFactorTokenC(String token) { putString(KEY_TWO_FACTOR_TOKEN_C, token); }
    public static String getJrgUUID() { return getString(KEY_JRG_UUID); }
    public static void putJrgUUID(String uuid) { putString(KEY_JRG_UUID, uuid); }

    public static String getGoogleAdvertisingId() { return getString(KEY_GOOGLE_ADVERTISING_ID); }
    public static void putGoogleAdvertisingId(String id) { putString(KEY_GOOGLE_ADVERTISING_ID, id); }
    public static void putIsLimitAdTrackingEnabled(boolean enabled) { putBoolean(KEY_IS_LIMIT_AD_TRACKING_ENABLED, enabled); }

    public static String getCurrentAdvertisingId() { return getString(KEY_CURRENT_ADVERTISING_ID); }
    /**
     * Unlike KEY_GOOGLE_ADVERTISING_ID, this key is not preserved by clearGarrolinPreferences and
     * is wiped at logout.
     */
    public static void putCurrentAdvertisingId(String id) { putString(KEY_CURRENT_ADVERTISING_ID, id); }
    public static String getCurrentAppVersionName() { return getString(KEY_CURRENT_APP_VERSION_NAME); }
    public static void putCurrentAppVersionName(String name) { putString(KEY_CURRENT_APP_VERSION_NAME, name); }
    public static String getCurrentServerCode() { return getString(KEY_CURRENT_SERVER_CODE); }
    public static void putCurrentServerCode(String code) { putString(KEY_CURRENT_SERVER_CODE, code); }

    /*
     * Session and opportunity state
     */

    /**
     * Epoch seconds at which the opportunities the server sent stop being current; 0 when unknown.
     */
    public static long getOppRefreshTime() { return getPreferences().getLong(KEY_OPP_REFRESH_TIME, 0L); }
    /**
     * Reads the same key and returns exactly what getOppRefreshTime returns.
     */
    public static long getOppRefereshTime() { return getOppRefreshTime(); }
    /**
     * The caller supplies the unit, and the getter documents epoch seconds; a milliseconds value
     * stored here would read as a time far in the future.
     */
    public static void putOppRefreshTime(long time) { getPreferences().edit().putLong(KEY_OPP_REFRESH_TIME, time).apply(); }

    /**
     * Records the hour (since the epoch) of this opportunity fetch, for hasStaleOpps.
     */
    public static void saveCurrentOppRefreshHour() {
        // Stores whole hours since the epoch. For example, 7,250,000 ms divided by 3,600,000
        // truncates to 2, the start of the current UTC hour.
        getPreferences().edit().putLong(KEY_OPP_REFRESH_HOUR, currentHour()).apply();
    }

    /**
     * True once the clock has passed into another hour than the one of the last opportunity fetch;
     * false when none was recorded.
     */
    public static boolean hasStaleOpps() {
        // -1 marks "never recorded" because real hour counts are non-negative, so a fresh install,
        // or a read after logout, reports not stale. Staleness goes by hour bucket, not elapsed
        // time: a fetch at 10:59 UTC is stale one minute later at 11:00, while a fetch at 11:00
        // stays fresh until 12:00.
        long savedHour = getPreferences().getLong(KEY_OPP_REFRESH_HOUR, -1L);
        return savedHour >= 0 && savedHour != currentHour();
    }

    /**
     * TimeUnit.toHours truncates, so every millisecond inside one UTC hour maps to the same value;
     * changing the device clock moves it too.
     */
    private static long currentHour() {
        return TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis());
    }

    public static void putSwipeOverlayRefreshTime(long time) { getPreferences().edit().putLong(KEY_SWIPE_OVERLAY_REFRESH_TIME, time).apply(); }
    public static boolean getNeverShowSwipeOverlay() { return getBoolean(KEY_NEVER_SHOW_SWIPE_OVERLAY, false); }

    /**
     * contains() tells "never set" apart from "set to the default string", which getGatedOppIdOpen
     * alone cannot do; removeGatedOppIdOpen returns the key to absent.
     */
    public static boolean containsGatedOppIdOpen() { return getPreferences().contains(KEY_GATED_OPP_ID_OPEN); }
    public static String getGatedOppIdOpen() { return getString(KEY_GATED_OPP_ID_OPEN); }
    public static void putGatedOppIdOpen(String oppId) { putString(KEY_GATED_OPP_ID_OPEN, oppId); }
    public static void removeGatedOppIdOpen() { remove(KEY_GATED_OPP_ID_OPEN); }

    public static String getNetworkString() { return getString(KEY_NETWORK_STRING); }
    public static void putNetworkString(String networkString) { putString(KEY_NETWORK_STRING, networkString); }
    public static void removeNetworkString() { remove(KEY_NETWORK_STRING); }

    /**
     * The key is any caller-chosen name in the session file. An unknown key reads false, and every
     * value goes back to false once the session file is cleared.
     */
    public static boolean getUserSessionPref(String key) { return getSessionPreferences().getBoolean(key, false); }
    public static void setUserSessionPref(String key, boolean value) { getSessionPreferences().edit().putBoolean(key, value).apply(); }

    public static boolean getRequestedPermissionLocationThisSession() { return getSessionPreferences().getBoolean(KEY_REQUESTED_PERMISSION_LOCATION, false); }
    public static void putRequestedPermissionLocationThisSession(boolean requested) { getSessionPreferences().edit().putBoolean(KEY_REQUESTED_PERMISSION_LOCATION, requested).apply(); }
    public static void putRequestedPermissionStorageThisSession(boolean requested) { getSessionPreferences().edit().putBoolean(KEY_REQUESTED_PERMISSION_STORAGE, requested).apply(); }

    /**
     * clear() drops every key in the session file, including the permission flags and all
     * getUserSessionPref values; the app file is untouched.
     */
    public static void clearUserSessionPreferences() {
        getSessionPreferences().edit().clear().apply();
    }

    /**
     * Logout: every app preference goes, the install's tracking UUID and advertising id aside.
     */
    public static void clearGarrolinPreferences() {
        // The two kept values are read first because the same editor then wipes them. The platform
        // applies clear() before any puts in one editor, whatever the call order, so the chained
        // puts survive. Everything else, including the first-session and tutorial flags, returns
        // to its default.
        String jrgUUID = getJrgUUID();
        String advertisingId = getGoogleAdvertisingId();
        getPreferences().edit().clear()
                .putString(KEY_JRG_UUID, jrgUUID)
                .putString(KEY_GOOGLE_ADVERTISING_ID, advertisingId)
                .apply();
        // Clearing the session file as well means logout resets both files, not just the app one.
        clearUserSessionPreferences();
    }

    /*
     * Server configuration (app_onload)
     */

    public static String getSunsetMessage() { return getString(KEY_SUNSET_MESSAGE); }
    public static void putSunsetMessage(String message) { putString(KEY_SUNSET_MESSAGE, message); }
    public static String getSunsetUrl() { return getString(KEY_SUNSET_URL); }
    public static void putSunsetUrl(String url) { putString(KEY_SUNSET_URL, url); }

    public static List<String> getPromoImages() { return getStringList(KEY_PROMO_IMAGES); }
    public static void putPromoImages(List<String> images) { putStringList(KEY_PROMO_IMAGES, images); }
    public static List<String> getZipImages() { return getStringList(KEY_ZIP_IMAGES); }
    public static void putZipImages(List<String> images) { putStringList(KEY_ZIP_IMAGES, images); }
    /**
     * A null set is stored as an empty set, so the key always exists after this call.
     */
    public static void putCatchallSuppress(Set<String> suppress) {
        getPreferences().edit().putStringSet(KEY_CATCHALL_SUPPRESS, suppress == null ? new HashSet<String>() : suppress).apply();
    }

    public static boolean getIsPartnerSyncEventsEnabled() { return getBoolean(KEY_IS_PARTNER_SYNC_EVENTS_ENABLED, false); }
    /**
     * A null Boolean stores false, which matches the getter's default for an absent key.
     */
    public static void putIsPartnerSyncEventsEnabled(Boolean enabled) { putBoolean(KEY_IS_PARTNER_SYNC_EVENTS_ENABLED, enabled != null && enabled); }
    public static void putPermissionLocationImageUrl(String url) { putString(KEY_PERMISSION_LOCATION_IMAGE_URL, url); }
    public static void putPermissionStorageImageUrl(String url) { putString(KEY_PERMISSION_STORAGE_IMAGE_URL, url); }

    /**
     * The double is kept as its IEEE 754 bit pattern in a long, because SharedPreferences has no
     * double type and a float would lose precision. For example, 0.25 is stored as
     * 0x3FD0000000000000 and decodes back to exactly 0.25. The default 0L decodes to 0.0.
     */
    public static double getRevenuePerAdViewed() { return Double.longBitsToDouble(getPreferences().getLong(KEY_REVENUE_PER_AD_VIEWED, 0L)); }
    /**
     * The value must be read back through longBitsToDouble; a plain getLong on this key yields the
     * bit pattern, not the amount.
     */
    public static void putRevenuePerAdViewed(double revenue) { getPreferences().edit().putLong(KEY_REVENUE_PER_AD_VIEWED, Double.doubleToLongBits(revenue)).apply(); }
    public static double getRevenuePerCardPlay() { return Double.longBitsToDouble(getPreferences().getLong(KEY_REVENUE_PER_CARD_PLAY, 0L)); }
    public static void putRevenuePerCardPlay(double revenue) { getPreferences().edit().putLong(KEY_REVENUE_PER_CARD_PLAY, Double.doubleToLongBits(revenue)).apply(); }

    public static String getWinnerCount() { return getString(KEY_WINNER_COUNT); }
    public static void putWinnerCount(String count) { putString(KEY_WINNER_COUNT, count); }
    public static void putCashForGrab(String cashForGrab) { putString(KEY_CASH_FOR_GRAB, cashForGrab); }

    /**
     * Pseudo-stock type (ordinal) per instant reward opportunity id; empty when none is stored.
     */
    public static Map<String, Integer> getInstantRewardPseudoStockTypes() {
        // An absent key and a stored JSON "null" both give an empty HashMap. The TypeToken makes
        // Gson build Integer values, so {"123":2} maps "123" to 2 rather than to a Double.
        // Malformed JSON, or a non-integer number, makes Gson throw.
        String json = getPreferences().getString(KEY_INSTANT_REWARD_PSEUDO_STOCK_TYPES, null);
        Map<String, Integer> map = json == null ? null : new Gson().<Map<String, Integer>>fromJson(json, new TypeToken<HashMap<String, Integer>>() {}.getType());
        return map == null ? new HashMap<String, Integer>() : map;
    }

    public static void putInstantRewardPseudoStockTypes(Map<String, Integer> types) {
        // A null map is saved as "{}", so the key exists afterwards and reads back as an empty
        // map.
        putString(KEY_INSTANT_REWARD_PSEUDO_STOCK_TYPES, new Gson().toJson(types == null ? new HashMap<String, Integer>() : types));
    }

    public static String getVIPLevelsImageUrl() { return getString(KEY_VIP_LEVELS_IMAGE_URL); }
    /**
     * Null is stored as true here, the opposite of putIsPartnerSyncEventsEnabled, where null
     * stores false.
     */
    public static void putLeanplumVarSslPin(Boolean sslPin) { putBoolean(KEY_LEANPLUM_VAR_SSL_PIN, sslPin == null || sslPin); }

    /*
     * Password flags (profile replies)
     */

    public static boolean getPasswordUpdate() { return getBoolean(KEY_PASSWORD_UPDATE, false); }
    public static void putPasswordUpdate(boolean update) { putBoolean(KEY_PASSWORD_UPDATE, update); }
    public static boolean getPasswordUpdateAllowSkip() { return getBoolean(KEY_PASSWORD_UPDATE_ALLOW_SKIP, false); }
    public static void putPasswordUpdateAllowSkip(boolean allowSkip) { putBoolean(KEY_PASSWORD_UPDATE_ALLOW_SKIP, allowSkip); }
    public static String getPasswordUpdateMessageHeader() { return getString(KEY_PASSWORD_UPDATE_MESSAGE_HEADER); }
    public static void putPasswordUpdateMessageHeader(String header) { putString(KEY_PASSWORD_UPDATE_MESSAGE_HEADER, header); }
    public static String getPasswordUpdateMessageBody() { return getString(KEY_PASSWORD_UPDATE_MESSAGE_BODY); }
    public static void putPasswordUpdateMessageBody(String body) { putString(KEY_PASSWORD_UPDATE_MESSAGE_BODY, body); }

    /*
     * Referral and attribution
     */

    public static String getSource() { return getString(KEY_SOURCE); }
    public static String getReferrerId() { return getString(KEY_REFERRER_ID); }
    public static String getReferrerEventId() { return getString(KEY_REFERRER_EVENT_ID); }
    public static String getReferrerOppId() { return getString(KEY_REFERRER_OPP_ID); }
    public static String getReferrerChannel() { return getString(KEY_REFERRER_CHANNEL); }
    public static String getReferrerSignature() { return getString(KEY_REFERRER_SIGNATURE); }

    /**
     * Stores the install's referral and marks it pending, with no failed beacon counted yet.
     */
    public static void writeReferrerSourceFromInstall(String source, String referrerId, String eventId, String oppId,
                                                      String channel, String signature) {
        // A single editor applies all eight keys together. The reward count resets to 0 and
        // completion to false on every call, even if an earlier referral had finished. A null
        // argument removes that key rather than storing a value.
        getPreferences().edit()
                .putString(KEY_SOURCE, source)
                .putString(KEY_REFERRER_ID, referrerId)
                .putString(KEY_REFERRER_EVENT_ID, eventId)
                .putString(KEY_REFERRER_OPP_ID, oppId)
                .putString(KEY_REFERRER_CHANNEL, channel)
                .putString(KEY_REFERRER_SIGNATURE, signature)
                .putInt(KEY_REFERRER_REWARD_COUNT, 0)
                .putBoolean(KEY_IS_REFERRAL_COMPLETE, false)
                .apply();
    }

    /**
     * Drops the referral (the source stays for analytics) and marks it complete.
     */
    public static void clearReferrerSourceFromInstall() {
        // KEY_SOURCE and KEY_REFERRER_REWARD_COUNT stay in place; only the five referrer fields
        // go. The completion flag flips in the same edit, so no read sees the fields gone while
        // the referral still reads pending.
        getPreferences().edit()
                .remove(KEY_REFERRER_ID)
                .remove(KEY_REFERRER_EVENT_ID)
                .remove(KEY_REFERRER_OPP_ID)
                .remove(KEY_REFERRER_CHANNEL)
                .remove(KEY_REFERRER_SIGNATURE)
                .putBoolean(KEY_IS_REFERRAL_COMPLETE, true)
                .apply();
    }

    /**
     * Within this class only clearReferrerSourceFromInstall sets this to true; an absent key and a
     * freshly written referral both read false.
     */
    public static boolean getIsReferralComplete() { return getBoolean(KEY_IS_REFERRAL_COMPLETE, false); }
    /**
     * An absent key reads 0, the same value writeReferrerSourceFromInstall writes.
     */
    public static int getReferrerRewardCount() { return getPreferences().getInt(KEY_REFERRER_REWARD_COUNT, 0); }
    public static void incrementReferrerRewardCount() {
        // Reads the count and writes back count + 1, e.g. 2 becomes 3. Logout wipes the key, so
        // the count starts again from 0.
        getPreferences().edit().putInt(KEY_REFERRER_REWARD_COUNT, getReferrerRewardCount() + 1).apply();
    }

    public static void putOnboardingFunnel(String funnel) { putString(KEY_ONBOARDING_FUNNEL, funnel); }
    public static void putOnboardingCohort(String cohort) { putString(KEY_ONBOARDING_COHORT, cohort); }

    /**
     * Records the time of the last successful login.
     */
    public static void putOnLoginSuccess() { getPreferences().edit().putLong(KEY_ON_LOGIN_SUCCESS, System.currentTimeMillis()).apply(); }

    /**
     * Records the time of the registration.
     */
    public static void putOnRegisterSuccess() { getPreferences().edit().putLong(KEY_ON_REGISTER_SUCCESS, System.currentTimeMillis()).apply(); }

    /*
     * Tutorials and UI
     */

    public static boolean getFirstSession() { return getBoolean(KEY_FIRST_SESSION, true); }
    /**
     * The getter above defaults to true. An absent key, as on a fresh install or after logout
     * wipes it, therefore reads as a first session until false is stored here.
     */
    public static void putFirstSession(boolean firstSession) { putBoolean(KEY_FIRST_SESSION, firstSession); }
    /**
     * Tutorial and onboarding flags default to false and are wiped at logout, so each tutorial
     * shows again for the next account on the device.
     */
    public static boolean getStaticOnboardingCompleted() { return getBoolean(KEY_STATIC_ONBOARDING_COMPLETED, false); }
    public static void putStaticOnboardingCompleted(boolean completed) { putBoolean(KEY_STATIC_ONBOARDING_COMPLETED, completed); }
    public static boolean getScratchGameTutorialCompleted() { return getBoolean(KEY_SCRATCH_GAME_TUTORIAL_COMPLETED, false); }
    public static void putScratchGameTutorialCompleted(boolean completed) { putBoolean(KEY_SCRATCH_GAME_TUTORIAL_COMPLETED, completed); }
    public static boolean getDashScratchTutorialCompleted() { return getBoolean(KEY_DASH_SCRATCH_TUTORIAL_COMPLETED, false); }
    public static void putDashScratchTutorialCompleted(boolean completed) { putBoolean(KEY_DASH_SCRATCH_TUTORIAL_COMPLETED, completed); }
    public static boolean getDashScratchTutorialModuleCompleted() { return getBoolean(KEY_DASH_SCRATCH_TUTORIAL_MODULE_COMPLETED, false); }
    public static void putDashScratchTutorialModuleCompleted(boolean completed) { putBoolean(KEY_DASH_SCRATCH_TUTORIAL_MODULE_COMPLETED, completed); }
    public static boolean getDashDemoContestTutorialCompleted() { return getBoolean(KEY_DASH_DEMO_CONTEST_TUTORIAL_COMPLETED, false); }
    public static void putDashDemoContestTutorialCompleted(boolean completed) { putBoolean(KEY_DASH_DEMO_CONTEST_TUTORIAL_COMPLETED, completed); }
    public static boolean getDashDemoContestTutorialModuleCompleted() { return getBoolean(KEY_DASH_DEMO_CONTEST_TUTORIAL_MODULE_COMPLETED, false); }
    public static void putDashDemoContestTutorialModuleCompleted(boolean completed) { putBoolean(KEY_DASH_DEMO_CONTEST_TUTORIAL_MODULE_COMPLETED, completed); }
    public static boolean getDashEarnUseTokenTutorialCompleted() { return getBoolean(KEY_DASH_EARN_USE_TOKEN_TUTORIAL_COMPLETED, false); }
    public static void putDashEarnUseTokenTutorialCompleted(boolean completed) { putBoolean(KEY_DASH_EARN_USE_TOKEN_TUTORIAL_COMPLETED, completed); }
    public static boolean getEarnUseTokenTutorialCompleted1() { return getBoolean(KEY_EARN_USE_TOKEN_TUTORIAL_COMPLETED_1, false); }
    public static void putEarnUseTokenTutorialCompleted1(boolean completed) { putBoolean(KEY_EARN_USE_TOKEN_TUTORIAL_COMPLETED_1, completed); }
    public static boolean getEarnUseTokenTutorialCompleted2() { return getBoolean(KEY_EARN_USE_TOKEN_TUTORIAL_COMPLETED_2, false); }
    public static void putEarnUseTokenTutorialCompleted2(boolean completed) { putBoolean(KEY_EARN_USE_TOKEN_TUTORIAL_COMPLETED_2, completed); }

    /**
     * Stored as a boolean: true means fast, per the setter's parameter, and the default is false.
     */
    public static boolean getSpinWheelSpeed() { return getBoolean(KEY_SPIN_WHEEL_SPEED, false); }
    public static void putSpinWheelSpeed(boolean fast) { putBoolean(KEY_SPIN_WHEEL_SPEED, fast); }
    /**
     * Defaults to true, so sound stays on until the user stores false; the game-card dialog flag
     * below works the same way.
     */
    public static boolean getSpinWheelSound() { return getBoolean(KEY_SPIN_WHEEL_SOUND, true); }
    public static void putSpinWheelSound(boolean enabled) { putBoolean(KEY_SPIN_WHEEL_SOUND, enabled); }
    public static boolean getSpinWheelTutorialShown() { return getBoolean(KEY_SPIN_WHEEL_TUTORIAL_SHOWN, false); }
    public static void putSpinWheelTutorialShown(boolean shown) { putBoolean(KEY_SPIN_WHEEL_TUTORIAL_SHOWN, shown); }
    public static boolean getShowGameCardDialog() { return getBoolean(KEY_SHOW_GAME_CARD_DIALOG, true); }
    public static void putShowGameCardDialog(boolean show) { putBoolean(KEY_SHOW_GAME_CARD_DIALOG, show); }

    /**
     * Whether a social step's offer should still show; key names the step.
     */
    public static boolean getSocialShowBoolean(String key, boolean defaultValue) { return getBoolean(key, defaultValue); }
    /**
     * The caller's key shares the app file with every KEY_ constant, so reusing one of those names
     * would overwrite that setting. These values are also cleared at logout.
     */
    public static void putSocialShowBoolean(String key, boolean value) { putBoolean(key, value); }

    public static String getUserZipCode() { return getString(KEY_USER_ZIP_CODE); }
    public static void putUserZipCode(String zipCode) { putString(KEY_USER_ZIP_CODE, zipCode); }

    /*
     * Dwolla (read by the cash-out screen)
     */

    public static String getDwollaToken() { return getString(KEY_DWOLLA_TOKEN); }
    public static String getDwollaName() { return getString(KEY_DWOLLA_NAME); }
    public static String getDwollaCode() { return getString(KEY_DWOLLA_CODE); }
    public static String getDwollaAccountId() { return getString(KEY_DWOLLA_ACCOUNT_ID); }
}
