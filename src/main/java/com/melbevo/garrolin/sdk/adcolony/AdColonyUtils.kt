/*
 * Wraps the AdColony SDK for the app's ad layer: it keeps the app and zone ids, configures the SDK
 * with CCPA privacy options, and requests or shows interstitials. The ids start as the defaults
 * and are replaced by handleInitializeJson, which has to run before configure for the new ids to
 * reach the SDK. Every request or show call first checks AdManager.adInitConfigAdColony and
 * reports onAdRequest to jrgAdListener exactly once; on an early exit it also sends a message to
 * onReturnListener. Loaded ads get a listener from getDefaultAdColonyInterstitialListener, which
 * passes each SDK callback on to the caller's listener and to JRGAdListener, and then shows the ad
 * or stores it in PlaylistCache.
 */
package com.melbevo.garrolin.sdk.adcolony

import android.app.Activity
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAppOptions
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.enums.JRGAdOrigin
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.AdColonyCacheJson
import com.melbevo.garrolin.json.initialize.AdColonyInitializeJson

/**
 * Because this is a singleton object, appId and zoneIds are process-wide and shared by every
 * caller.
 */
object AdColonyUtils {

    private val TAG = AdColonyUtils::class.java.simpleName

    /**
     * Fallback app id, used until handleInitializeJson replaces appId.
     */
    @JvmStatic
    val defaultAppId = "ADCOLONY_APP_ID"

    /**
     * Eight fallback zone ids, used until handleInitializeJson replaces zoneIds; until then
     * containsZoneId checks against these.
     */
    @JvmStatic
    val defaultZoneIds = arrayOf(
        "ADCOLONY_ZONE_ID_1",
        "ADCOLONY_ZONE_ID_2",
        "ADCOLONY_ZONE_ID_3",
        "ADCOLONY_ZONE_ID_4",
        "ADCOLONY_ZONE_ID_5",
        "ADCOLONY_ZONE_ID_6",
        "ADCOLONY_ZONE_ID_7",
        "ADCOLONY_ZONE_ID_8"
    )

    /**
     * Mutable ids read by configure and containsZoneId; no locking guards them, so the order of
     * handleInitializeJson and configure decides which ids the SDK receives.
     */
    private var appId = defaultAppId
    private var zoneIds = defaultZoneIds

    /**
     * Replaces both ids as a whole; an empty zoneIds array makes containsZoneId return false for
     * every zone and configures the SDK with no zones.
     */
    @JvmStatic
    fun handleInitializeJson(initializeJson: AdColonyInitializeJson) {
        appId = initializeJson.appId
        zoneIds = initializeJson.zoneIds
    }

    /**
     * Linear search by exact string equality over the current zoneIds.
     */
    @JvmStatic
    fun containsZoneId(zoneId: String): Boolean = zoneIds.asList().contains(zoneId)

    @JvmStatic
    fun configure(
        activity: Activity,
        consented: Boolean,
        doNotSell: Boolean,
        state: String?,
        user_id: String,
        initializeCallback: AdManager.InitializeCallback?
    ) {
        JRGLog.logKt(appId, *zoneIds)
        // Test mode mirrors AdManager.testMode at call time, and user_id is passed through
        // unchanged.
        val appOptions = AdColonyAppOptions()
            .setAppOrientation(1)
            .setRequestedAdOrientation(1)
            .setTestModeEnabled(AdManager.testMode)
            .setUserID(user_id)

        // The consent string is always "1" when consented and "0" otherwise; the framework is
        // marked required only when doNotSell is true and state is "CA". For example,
        // doNotSell=true with state="NY" or state=null gives false, and doNotSell=false with any
        // state also gives false.
        if (!doNotSell) {
            appOptions.setPrivacyConsentString("CCPA", if (consented) "1" else "0")
            appOptions.setPrivacyFrameworkRequired("CCPA", false)
        } else {
            if (state == null) {
                appOptions.setPrivacyConsentString("CCPA", if (consented) "1" else "0")
                appOptions.setPrivacyFrameworkRequired("CCPA", false)
            } else {
                if (state == "CA") {
                    appOptions.setPrivacyConsentString("CCPA", if (consented) "1" else "0")
                    appOptions.setPrivacyFrameworkRequired("CCPA", true)
                } else {
                    appOptions.setPrivacyConsentString("CCPA", if (consented) "1" else "0")
                    appOptions.setPrivacyFrameworkRequired("CCPA", false)
                }
            }
        }

        // Takes whatever appId and zoneIds are current at this moment; a later
        // handleInitializeJson does not reconfigure the SDK.
        AdColony.configure(activity, appOptions, appId, *zoneIds)

        // Start and complete are reported one after the other once configure returns, with empty
        // strings and an empty list, so the callback carries no SDK result.
        initializeCallback?.onInitializeStart("adcolony", "")
        initializeCallback?.onInitializeComplete("adcolony", "", "", emptyList(), null)
    }

    /**
     * Overload that reads the zone from a cache JSON. A disabled SDK is reported as disabled
     * before the null check, so the caller never sees it as a null object. It then delegates to
     * the zone-id overload, which runs the enable check again.
     */
    @JvmStatic
    fun requestInterstitial(
        adColonyCacheJson: AdColonyCacheJson?,
        stepId: Int = 0,
        stepLabel: String = "adcolony",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        adColonyInterstitialListener: AdColonyInterstitialListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        // When AdColony is disabled, the caller still gets onAdRequest plus a disabled-by message
        // carrying adInitSkipReason, and no SDK call is made.
        if (!AdManager.adInitConfigAdColony.shouldInitialize()) {
            jrgAdListener?.onAdRequest("adcolony")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getDisabledBy(
                    "AdColony", AdManager.adInitConfigAdColony.adInitSkipReason
                )
            )
            return
        }

        // A null JSON is reported with the generic null-object message, which carries no type
        // name.
        if (adColonyCacheJson == null) {
            jrgAdListener?.onAdRequest("adcolony")
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            return
        }

        requestInterstitial(
            adColonyCacheJson.zoneId,
            stepId,
            stepLabel,
            stepContent,
            stepRecap,
            adColonyInterstitialListener,
            cacheAd,
            cachePlacement,
            showAd,
            jrgAdListener,
            onReturnListener
        )
    }

    /**
     * Main request path: enable check, zone check, cache lookup, then a network request whose
     * outcome arrives asynchronously through the default listener.
     */
    @JvmStatic
    fun requestInterstitial(
        zoneId: String?,
        stepId: Int = 0,
        stepLabel: String = "adcolony",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        adColonyInterstitialListener: AdColonyInterstitialListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        if (!AdManager.adInitConfigAdColony.shouldInitialize()) {
            jrgAdListener?.onAdRequest("adcolony")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getDisabledBy(
                    "AdColony", AdManager.adInitConfigAdColony.adInitSkipReason
                )
            )
            return
        }

        // A null zone is reported as a missing required argument named "ZoneId".
        if (zoneId == null) {
            jrgAdListener?.onAdRequest("adcolony")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getMissingRequiredArgument(
                    "ZoneId"
                )
            )
            return
        }

        // An ad already cached under this placement, with the key built from "adcolony" and
        // zoneId, skips the network request; onReturn then gets source "cache", a null payload and
        // success true. onRequestFilled writes the same key when cacheAd is set.
        if (PlaylistCache.getAdByKey(
                cachePlacement,
                PlaylistCache.getAdCacheKey(
                    "adcolony",
                    zoneId
                )
            ) != null
        ) {
            jrgAdListener?.onAdRequest("adcolony")
            onReturnListener?.onReturn(
                "cache",
                null,
                true
            )
            return
        }

        // From here on nothing goes to onReturnListener; the result reaches the caller only
        // through jrgAdListener and adColonyInterstitialListener.
        jrgAdListener?.onAdRequest("adcolony")
        AdColony.requestInterstitial(
            zoneId,
            getDefaultAdColonyInterstitialListener(
                stepId,
                stepLabel,
                stepContent,
                stepRecap,
                adColonyInterstitialListener,
                cacheAd,
                cachePlacement,
                showAd,
                jrgAdListener
            )
        )
    }

    /**
     * Shows an interstitial that is already loaded, using the same enable and null checks as the
     * request path.
     */
    @JvmStatic
    fun show(
        adColonyInterstitial: AdColonyInterstitial?,
        stepId: Int = 0,
        stepLabel: String = "adcolony",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        adColonyInterstitialListener: AdColonyInterstitialListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        if (!AdManager.adInitConfigAdColony.shouldInitialize()) {
            jrgAdListener?.onAdRequest("adcolony")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getDisabledBy(
                    "AdColony", AdManager.adInitConfigAdColony.adInitSkipReason
                )
            )
            return
        }

        if (adColonyInterstitial == null) {
            jrgAdListener?.onAdRequest("adcolony")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getObjectIsNull("AdColonyInterstitial")
            )
            return
        }

        jrgAdListener?.onAdRequest("adcolony")
        // The ad's listener is replaced before show, so opened, closed and click callbacks go to
        // this call's listeners rather than to the ones used when the ad was requested.
        adColonyInterstitial.setListener(
            getDefaultAdColonyInterstitialListener(
                stepId,
                stepLabel,
                stepContent,
                stepRecap,
                adColonyInterstitialListener,
                cacheAd,
                cachePlacement,
                showAd,
                jrgAdListener
            )
        )
        adColonyInterstitial.show()
    }

    /**
     * Builds a fresh listener for each request that captures the step data and flags. Each
     * callback logs, forwards to the caller's AdColonyInterstitialListener first, and then reports
     * to jrgAdListener.
     */
    private fun getDefaultAdColonyInterstitialListener(
        stepId: Int = 0,
        stepLabel: String = "adcolony",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        adColonyInterstitialListener: AdColonyInterstitialListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null
    ): AdColonyInterstitialListener = object : AdColonyInterstitialListener() {
        override fun onRequestFilled(adColonyInterstitial: AdColonyInterstitial) {
            JRGLog.logKt(adColonyInterstitial)
            adColonyInterstitialListener?.onRequestFilled(adColonyInterstitial)
            val adObject = JRGAdObject(
                "onRequestFilled", listOf(adColonyInterstitial.toString()),
                JRGAdOrigin.UNKNOWN.toString(), "", "onRequestFilled"
            )
            jrgAdListener?.onAdCallback("adcolony", adObject)
            jrgAdListener?.onAdResponse("adcolony", adObject, true)
            // showAd takes precedence over cacheAd: with both true the ad is shown and never
            // cached. With both false the ad is neither shown nor stored, and only the callbacks
            // above receive it.
            if (showAd) {
                adColonyInterstitial.show()
            } else if (cacheAd) {
                PlaylistCache.putAd(
                    cachePlacement,
                    stepContent,
                    stepRecap,
                    stepLabel,
                    PlaylistCache.getAdCacheKey(
                        "adcolony",
                        adColonyInterstitial.zoneID
                    ),
                    stepId,
                    adColonyInterstitial
                )
            }
        }

        // A no-fill reports onAdResponse with false and makes no retry.
        override fun onRequestNotFilled(zone: AdColonyZone) {
            super.onRequestNotFilled(zone)
            JRGLog.logKt(zone)
            adColonyInterstitialListener?.onRequestNotFilled(zone)
            val adObject = JRGAdObject(
                "onRequestNotFilled",
                listOf(zone.toString()),
                JRGAdOrigin.UNKNOWN.toString(),
                "",
                "onRequestNotFilled"
            )
            jrgAdListener?.onAdCallback("adcolony", adObject)
            jrgAdListener?.onAdResponse("adcolony", adObject, false)
        }

        // Opening maps to onAdStart with true; it is the only callback that reports a start.
        override fun onOpened(ad: AdColonyInterstitial) {
            super.onOpened(ad)
            JRGLog.logKt(ad)
            adColonyInterstitialListener?.onOpened(ad)
            val adObject = JRGAdObject(
                "onOpened", listOf(ad.toString()),
                JRGAdOrigin.UNKNOWN.toString(), "", "onOpened"
            )
            jrgAdListener?.onAdCallback("adcolony", adObject)
            jrgAdListener?.onAdStart("adcolony", adObject, true)
        }

        // Closing maps to onAdComplete with true, whether or not the ad was watched to the end.
        override fun onClosed(ad: AdColonyInterstitial) {
            super.onClosed(ad)
            JRGLog.logKt(ad)
            adColonyInterstitialListener?.onClosed(ad)
            val adObject = JRGAdObject(
                "onClosed", listOf(ad.toString()),
                JRGAdOrigin.UNKNOWN.toString(), "", "onClosed"
            )
            jrgAdListener?.onAdCallback("adcolony", adObject)
            jrgAdListener?.onAdComplete("adcolony", adObject, true)
        }

        // IAP, expiring, left-application and click events reach only onAdCallback, without the
        // response, start or complete reports that the other callbacks make.
        override fun onIAPEvent(ad: AdColonyInterstitial, product_id: String, engagement_type: Int) {
            super.onIAPEvent(ad, product_id, engagement_type)
            JRGLog.logKt(ad, product_id, engagement_type)
            adColonyInterstitialListener?.onIAPEvent(ad, product_id, engagement_type)
            val adObject = JRGAdObject(
                "onIAPEvent",
                listOf(ad.toString(), product_id, engagement_type.toString()), "", "onIAPEvent"
            )
            jrgAdListener?.onAdCallback("adcolony", adObject)
        }

        override fun onExpiring(ad: AdColonyInterstitial) {
            super.onExpiring(ad)
            JRGLog.logKt(ad)
            adColonyInterstitialListener?.onExpiring(ad)
            val adObject = JRGAdObject("onExpiring", listOf(ad.toString()), "", "onExpiring")
            jrgAdListener?.onAdCallback("adcolony", adObject)
        }

        override fun onLeftApplication(ad: AdColonyInterstitial) {
            super.onLeftApplication(ad)
            JRGLog.logKt(ad)
            adColonyInterstitialListener?.onLeftApplication(ad)
            val adObject = JRGAdObject(
                "onLeftApplication", listOf(ad.toString()), "", "onLeftApplication"
            )
            jrgAdListener?.onAdCallback("adcolony", adObject)
        }

        override fun onClicked(ad: AdColonyInterstitial) {
            super.onClicked(ad)
            JRGLog.logKt(ad)
            adColonyInterstitialListener?.onClicked(ad)
            val adObject = JRGAdObject("onClicked", listOf(ad.toString()), "", "onClicked")
            jrgAdListener?.onAdCallback("adcolony", adObject)
        }
    }
}
