/*
 * Wraps the shared Amplitude SDK instance for the app. initialize must run first and binds that
 * instance to the production or staging project; every other method forwards to the same instance.
 * Event and session calls pass straight through, while the user property helpers build an Identify
 * object and send it through the private identify method. setUserProfileEntity collects profile
 * fields, AppsFlyer conversion data and app info into one map keyed by LeanplumHelper.UserProperty
 * names and sends it through set(Map), so Amplitude and that helper share property names.
 */
package com.melbevo.garrolin.core.core.analytics

import android.content.Context

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.utils.EmptyUtils
import com.melbevo.garrolin.core.core.utils.HashMapUtils
import com.melbevo.garrolin.core.core.utils.Utils
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils

import org.json.JSONObject

object AmplitudeHelper {
    private const val GARROLIN_API_KEY = "YOUR_AMPLITUDE_API_KEY"
    private const val GARROLIN_STAGING_API_KEY = "YOUR_AMPLITUDE_STAGING_API_KEY"

    @JvmStatic
    fun initialize(context: Context) {
        // The key is chosen by GarrolinCore's isProd flag, which decides which Amplitude project
        // receives all later events.
        if (GarrolinCore.getInstance().isProd) {
            Amplitude.getInstance().initialize(context, GARROLIN_API_KEY)
        } else {
            Amplitude.getInstance().initialize(context, GARROLIN_STAGING_API_KEY)
        }
    }

    /* =========================================================
     * Event API
     * ========================================================= */

    @JvmStatic
    fun logEvent(eventType: String) {
        // Each logEvent overload forwards its arguments unchanged; the outOfSession flag lets an
        // event be logged without counting toward the current session.
        Amplitude.getInstance().logEvent(eventType)
    }

    @JvmStatic
    fun logEvent(eventType: String, eventProperties: JSONObject) {
        Amplitude.getInstance().logEvent(eventType, eventProperties)
    }

    @JvmStatic
    fun logEvent(eventType: String, eventProperties: JSONObject, outOfSession: Boolean) {
        Amplitude.getInstance().logEvent(eventType, eventProperties, outOfSession)
    }

    @JvmStatic
    fun logEvent(eventType: String, eventProperties: JSONObject, groups: JSONObject) {
        Amplitude.getInstance().logEvent(eventType, eventProperties, groups)
    }

    @JvmStatic
    fun logEvent(eventType: String, eventProperties: JSONObject, groups: JSONObject, outOfSession: Boolean) {
        Amplitude.getInstance().logEvent(eventType, eventProperties, groups, outOfSession)
    }

    @JvmStatic
    fun logEvent(eventType: String, eventProperties: JSONObject, groups: JSONObject, timestamp: Long, outOfSession: Boolean) {
        // This overload supplies an explicit event time instead of letting the SDK stamp the event
        // when it is logged.
        Amplitude.getInstance().logEvent(eventType, eventProperties, groups, timestamp, outOfSession)
    }

    /* =========================================================
     * Session Management API
     * ========================================================= */

    @JvmStatic
    fun trackSessionEvents(trackingSessionEvents: Boolean) {
        // Turns on or off the session start and end events the SDK logs by itself.
        Amplitude.getInstance().trackSessionEvents(trackingSessionEvents)
    }

    /* =========================================================
     * User Identification API
     * ========================================================= */

    @JvmStatic
    fun setUserId(userId: String) {
        // The ID is attached to events logged after this call until logout clears it.
        Amplitude.getInstance().setUserId(userId)
    }

    @JvmStatic
    fun logout() {
        // The user ID is cleared first and a new device ID is then generated, so events after
        // logout share neither identifier with the previous user.
        Amplitude.getInstance().setUserId(null)
        Amplitude.getInstance().regenerateDeviceId()
    }

    /* =========================================================
     * User Properties API
     * ========================================================= */

    /**
     * Helper method for setting multiple user properties.
     *
     * @param`userProperties` [Map]
     */
    @JvmStatic
    fun set(userProperties: Map<String, Any>) {
        val identify = Identify()
        // Every value is sent as its toString form, so an Int 5 becomes "5" and a Boolean true
        // becomes "true"; all entries go out together in one identify call.
        for ((key, value) in userProperties) {
            identify.set(key, value.toString())
        }
        identify(identify)
    }

    /**
     * Helper method for setting an individual user property.
     *
     * @param `property` [String]
     * @param `value`    [String]
     */
    @JvmStatic
    fun set(property: String, value: String) {
        val identify = Identify().set(property, value)
        identify(identify)
    }

    /**
     * Helper method for setting multiple user properties where properties are only set once
     * in an Amplitude User Profile and are never overwritten.
     *
     * @param `userProperties` [Map]
     */
    @JvmStatic
    fun setOnce(userProperties: Map<String, Any>) {
        val identify = Identify()
        for ((key, value) in userProperties) {
            // As in set, values are stringified and batched into a single Identify.
            identify.setOnce(key, value.toString())
        }
        identify(identify)
    }

    /**
     * Helper method for setting an individual user property where property is only set
     * once in an Amplitude User Profile and is never overwritten.
     *
     * @param `property` [String]
     * @param `value`    [String]
     */
    @JvmStatic
    fun setOnce(property: String, value: String) {
        val identify = Identify().setOnce(property, value)
        identify(identify)
    }

    @JvmStatic
    fun unset(property: String) {
        // Removes the property from the user's profile.
        val identify = Identify().unset(property)
        identify(identify)
    }

    @JvmStatic
    fun add(property: String, value: String) {
        // Identify.add increments the property by the given amount instead of replacing it.
        val identify = Identify().add(property, value)
        identify(identify)
    }

    @JvmStatic
    fun append(property: String, value: String) {
        // append adds the value at the end of a list property; prepend below adds it at the start.
        val identify = Identify().append(property, value)
        identify(identify)
    }

    @JvmStatic
    fun prepend(property: String, value: String) {
        val identify = Identify().prepend(property, value)
        identify(identify)
    }

    private fun identify(identify: Identify) {
        // Every user property helper ends here, sending one identify request per helper call.
        Amplitude.getInstance().identify(identify)
    }

    /**
     * Writes the zip code under LeanplumHelper's ZIP_CODE key, the same key setUserProfileEntity
     * uses for the profile's Zip.
     */
    @JvmStatic
    fun setZipCode(zipCode: String) {
        set(LeanplumHelper.UserProperty.ZIP_CODE.toString(), zipCode)
    }

    @JvmStatic
    fun setUserProfileEntity(userProfileEntity: UserProfileEntity) {
        // These six AppsFlyer values stay null unless the conversion data map has entries, and a
        // key missing from the map also yields null.
        var media_source: String? = null
        var campaign: String? = null
        var af_status: String? = null
        var af_sub1: String? = null
        var af_sub2: String? = null
        var jrg_ua: String? = null
        if (!EmptyUtils.isMapEmpty(AppsFlyerUtils.getInstance().conversionDataMap)) {
            media_source = AppsFlyerUtils.getInstance().conversionDataMap["media_source"]
            campaign = AppsFlyerUtils.getInstance().conversionDataMap["campaign"]
            af_status = AppsFlyerUtils.getInstance().conversionDataMap["af_status"]
            af_sub1 = AppsFlyerUtils.getInstance().conversionDataMap["af_sub1"]
            af_sub2 = AppsFlyerUtils.getInstance().conversionDataMap["af_sub2"]
            jrg_ua = AppsFlyerUtils.getInstance().conversionDataMap["jrg_ua"]
        }
        // Registration status is derived from isRegistered and sent as the enum's toString text.
        val leanplumStatus = if (userProfileEntity.isRegistered) JrgTrackerHelper.RegistrationStatus.REGISTERED else JrgTrackerHelper.RegistrationStatus.UNREGISTERED
        // The birthday month is derived from DOB through Utils.getMonthFromDate, and server and
        // version codes come from GarrolinCore rather than the profile. The finished map goes
        // through set(Map), so any non-string field arrives in Amplitude as its toString text.
        val userProperties = HashMapUtils() // USER INFO
            .add(LeanplumHelper.UserProperty.EMAIL.toString(), userProfileEntity.UserEmail)
            .add(LeanplumHelper.UserProperty.FIRST_NAME.toString(), userProfileEntity.FirstName)
            .add(LeanplumHelper.UserProperty.HAS_VALIDATED_EMAIL.toString(), userProfileEntity.hasValidatedEmail)
            .add(LeanplumHelper.UserProperty.LAST_NAME.toString(), userProfileEntity.LastName)
            .add(LeanplumHelper.UserProperty.PUBLIC_ID.toString(), userProfileEntity.PublicID)
            .add(LeanplumHelper.UserProperty.STATE.toString(), userProfileEntity.State)
            .add(LeanplumHelper.UserProperty.ZIP_CODE.toString(), userProfileEntity.Zip)
            // APPS FLYER INFO
            .addIfNotNull(LeanplumHelper.UserProperty.AF_CAMPAIGN.toString(), campaign)
            .addIfNotNull(LeanplumHelper.UserProperty.AF_SOURCE.toString(), media_source)
            .addIfNotNull(LeanplumHelper.UserProperty.AF_STATUS.toString(), af_status)
            .addIfNotNull(LeanplumHelper.UserProperty.AF_SUB1.toString(), af_sub1)
            .addIfNotNull(LeanplumHelper.UserProperty.AF_SUB2.toString(), af_sub2)
            // NULLABLE FIELDS
            .addIfNotNull(LeanplumHelper.UserProperty.BIRTHDAY.toString(), userProfileEntity.DOB)
            .addIfNotNull(LeanplumHelper.UserProperty.BIRTHDAY_MONTH.toString(),
                Utils.getMonthFromDate(userProfileEntity.DOB))
            .addIfNotNull(LeanplumHelper.UserProperty.DCX.toString(), userProfileEntity.DCx)
            .addIfNotNull(LeanplumHelper.UserProperty.DPX.toString(), userProfileEntity.DPx)
            .addIfNotNull(LeanplumHelper.UserProperty.DX.toString(), userProfileEntity.Dx)
            .addIfNotNull(LeanplumHelper.UserProperty.GENDER.toString(), userProfileEntity.Gender)
            // SYS INFO
            .addIfNotNull(LeanplumHelper.UserProperty.JRG_UA.toString(), jrg_ua)
            .addIfNotNull(LeanplumHelper.UserProperty.REGISTRATION_STATUS.toString(), leanplumStatus.toString())
            .addIfNotNull(LeanplumHelper.UserProperty.SERVER_CODE.toString(), GarrolinCore.getInstance().serverCode)
            .addIfNotNull(LeanplumHelper.UserProperty.VERSION_CODE.toString(), GarrolinCore.getInstance().versionCode)
            // VIP INFO
            .addIfNotNull(LeanplumHelper.UserProperty.VIP_MAINTENANCE.toString(), userProfileEntity.VIPMaintenance)
            .addIfNotNull(LeanplumHelper.UserProperty.VIP_STATUS.toString(), userProfileEntity.VIPStatus)
            .addIfNotNull(LeanplumHelper.UserProperty.ZIP_CODE.toString(), userProfileEntity.Zip)
        set(userProperties)
    }
}
