/*
 * Wraps the DraraTix ad SDK in the app's AdManager conventions. It sets up the SDK with a
 * distributor id chosen by test mode, passes consent changes through, and loads ads per placement.
 * Loading first checks the DraraTix init config, the activity and the placement name. It then
 * looks in PlaylistCache and only reaches the SDK on a miss. There it builds two forwarding
 * listeners and attaches one on the UI thread. It then either starts a load or reports an ad that
 * is already available. SDK events go to the caller's SDK listener and to JRGAdListener, and, when
 * cacheAd is set, into PlaylistCache under a key built from "draratix" and the placement name.
 */
package com.melbevo.garrolin.sdk.draratix

import android.app.Activity
import android.content.Context

import com.draratix.android.sdk.consent.ConsentStatus
import com.draratix.android.sdk.core.DraraTix
import com.draratix.android.sdk.core.DraraTixErrors
import com.draratix.android.sdk.core.DraraTixIf
import com.draratix.android.sdk.placement.Placement
import com.draratix.android.sdk.placement.PlacementListener
import com.draratix.android.sdk.placement.RewardedPlacementListener
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.enums.JRGAdOrigin
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.DraraTixCacheJson

import kotlin.jvm.JvmStatic

object DraraTixUtils {
    /**
     * The default distributorId of initialize picks between these two by AdManager.testMode. A
     * caller who passes its own id bypasses both.
     */
    const val testDistributorId: String = "9898001"
    const val liveDistributorId: String = "9898003"

    /**
     * The callback sees onInitializeStart, then one onInitializeComplete whose last argument tells
     * success (true) from failure (false). Consent starts as unknown, so setConsentStatus must be
     * called afterwards to change it.
     */
    @JvmStatic
    fun initialize(
        context: Context,
        distributorId: String = if (AdManager.testMode) testDistributorId else liveDistributorId,
        userId: String,
        initializeCallback: AdManager.InitializeCallback?
    ) {
        // Start is reported before DraraTix.initialize is called.
        initializeCallback?.onInitializeStart("draratix", "")
        // Consent is fixed to CONSENT_STATUS_UNKNOWN here whatever the app already knows, and the
        // real status is only applied through setConsentStatus.
        DraraTix.initialize(context, distributorId, userId, ConsentStatus.CONSENT_STATUS_UNKNOWN, object :
            DraraTixIf.DraraTixInitializationListener {
            override fun initializationComplete() {
                JRGLog.logKt()
                initializeCallback?.onInitializeComplete("draratix", "", "initializationComplete", emptyList(), true)
            }

            override fun initializationFailed() {
                JRGLog.logKt()
                // Failure uses the same onInitializeComplete callback as success, so callers must
                // read the boolean flag rather than expect a separate failure method.
                initializeCallback?.onInitializeComplete("draratix", "", "initializationFailed", emptyList(), false)
            }

        })
    }

    @JvmStatic
    fun setConsentStatus(consentStatus: ConsentStatus) {
        // Forwarded directly, with no check of adInitConfigDraraTix, so it reaches the SDK even
        // when DraraTix loading is disabled.
        DraraTix.setConsentStatus(consentStatus)
    }

    /**
     * Overload taking a cache JSON object: it rejects bad input through onReturnListener and then
     * delegates with the object's placementName. Every rejection returns without throwing, so with
     * a null onReturnListener a rejected call is silent.
     */
    @JvmStatic
    fun loadAd(activity: Activity?, draraTixCacheJson: DraraTixCacheJson?,
               stepId: Int = 0, stepLabel: String = "draratix", stepContent: Any? = null, stepRecap: Any? = null,
               placementListener: PlacementListener? = null, rewardedPlacementListener: RewardedPlacementListener? = null,
               cacheAd: Boolean = false, cachePlacement: String = "", jrgAdListener: JRGAdListener? = null, onReturnListener: OnReturnListener? = null) {
        // The disabled check comes first, so a disabled SDK is reported as disabled even when the
        // activity or JSON is also null.
        if (AdManager.adInitConfigDraraTix.shouldInitialize().not()) {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("DraraTix", AdManager.adInitConfigDraraTix.adInitSkipReason))
            return
        }

        if (activity == null) {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }

        if (draraTixCacheJson == null) {
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            return
        }

        // The delegate repeats the config and activity checks before handling the placement name
        // and the cache lookup.
        loadAd(activity, draraTixCacheJson.placementName, stepId,
            stepLabel, stepContent, stepRecap, placementListener, rewardedPlacementListener,
            cacheAd, cachePlacement, jrgAdListener, onReturnListener)
    }

    /**
     * Main loader: guards, cache lookup, listener setup, then UI-thread work on the placement. The
     * results of an actual SDK load arrive later through the listeners, not through
     * onReturnListener.
     */
    @JvmStatic
    fun loadAd(activity: Activity?, PlacementName: String?,
               stepId: Int = 0, stepLabel: String = "draratix", stepContent: Any? = null, stepRecap: Any? = null,
               placementListener: PlacementListener? = null, rewardedPlacementListener: RewardedPlacementListener? = null,
               cacheAd: Boolean = false, cachePlacement: String = "", jrgAdListener: JRGAdListener? = null, onReturnListener: OnReturnListener? = null,
    ) {
        if (AdManager.adInitConfigDraraTix.shouldInitialize().not()) {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("DraraTix", AdManager.adInitConfigDraraTix.adInitSkipReason))
            return
        }

        if (activity == null) {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }

        // The name is needed both for the cache key and for DraraTix.getPlacement, so nothing
        // useful can happen without it.
        if (PlacementName == null) {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredArgument("PlacementName"))
            return
        }

        // A hit in the playlist cache ends the call with ("cache", true) and never touches the
        // SDK. The key combines "draratix" with the placement name, scoped by cachePlacement, which
        // may be the empty default.
        if (PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("draratix", PlacementName)) != null) {
            onReturnListener?.onReturn("cache", success = true)
            return
        }

        // Attached when the caller passes a plain placement listener and no rewarded listener.
        val defaultPlacementListener = object: PlacementListener {
            // Reports onAdCallback and then onAdResponse(true). With cacheAd set it stores the
            // placement, so a later loadAd with the same cachePlacement and placement name ends
            // early with ("cache", true).
            override fun onAdAvailable(placement: Placement) {
                JRGLog.logKt(placement)
                placementListener?.onAdAvailable(placement)
                val jrgAdObject = JRGAdObject("onAdAvailable", listOf(placement.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("draratix", jrgAdObject)
                jrgAdListener?.onAdResponse("draratix", jrgAdObject, true)
                if (cacheAd) PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("draratix", PlacementName), stepId, placement)
            }

            // Completion is always reported with true; finished only appears in the argument list.
            // For example, an ad closed early (finished=false) still gives onAdComplete(...,
            // true).
            override fun onAdClosed(placement: Placement, finished: Boolean) {
                JRGLog.logKt(placement, finished)
                placementListener?.onAdClosed(placement, finished)
                val jrgAdObject = JRGAdObject("onAdClosed", listOf(placement.toString(), finished.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("draratix", jrgAdObject)
                jrgAdListener?.onAdComplete("draratix", jrgAdObject, true)
            }

            // A display error counts as a failed response (false), not as a completion.
            override fun onAdDisplayError(placement: Placement, draraTixError: DraraTixErrors) {
                JRGLog.logKt(placement, draraTixError)
                placementListener?.onAdDisplayError(placement, draraTixError)
                val jrgAdObject = JRGAdObject("onAdDisplayError", listOf(placement.toString(), draraTixError.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("draratix", jrgAdObject)
                jrgAdListener?.onAdResponse("draratix", jrgAdObject, false)
            }

            // Expiry only raises onAdCallback: no response or completion follows, and nothing here
            // removes a placement already stored in PlaylistCache.
            override fun onAdExpired(placement: Placement) {
                JRGLog.logKt(placement)
                placementListener?.onAdExpired(placement)
                jrgAdListener?.onAdCallback("draratix", JRGAdObject("onAdExpired", listOf(placement.toString()), JRGAdOrigin.UNKNOWN.toString()))
            }

            // No available ad is reported as a failed response, so the caller's load attempt ends
            // with false.
            override fun onAdNotAvailable(placement: Placement) {
                JRGLog.logKt(placement)
                placementListener?.onAdNotAvailable(placement)
                val jrgAdObject = JRGAdObject("onAdNotAvailable", listOf(placement.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("draratix", jrgAdObject)
                jrgAdListener?.onAdResponse("draratix", jrgAdObject, false)
            }

            // Reports onAdCallback and then onAdStart(true) once playback begins.
            override fun onAdStarted(placement: Placement) {
                JRGLog.logKt(placement)
                placementListener?.onAdStarted(placement)
                val jrgAdObject = JRGAdObject("onAdStarted", listOf(placement.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("draratix", jrgAdObject)
                jrgAdListener?.onAdStart("draratix", jrgAdObject, true)
            }

        }

        // Attached in every case the plain listener is not: both listeners null, a rewarded
        // listener given, or both given. If both are passed, the caller's plain PlacementListener
        // never receives events.
        val defaultRewardedPlacementListener = object : RewardedPlacementListener {
            override fun onAdAvailable(placement: Placement) {
                JRGLog.logKt(placement)
                rewardedPlacementListener?.onAdAvailable(placement)
                val jrgAdObject = JRGAdObject("onAdAvailable", listOf(placement.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("draratix", jrgAdObject)
                jrgAdListener?.onAdResponse("draratix", jrgAdObject, true)
                if (cacheAd) PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("draratix", PlacementName), stepId, placement)
            }

            override fun onAdClosed(placement: Placement, finished: Boolean) {
                JRGLog.logKt(placement, finished)
                rewardedPlacementListener?.onAdClosed(placement, finished)
                val jrgAdObject = JRGAdObject("onAdClosed", listOf(placement.toString(), finished.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("draratix", jrgAdObject)
                jrgAdListener?.onAdComplete("draratix", jrgAdObject, true)
            }

            override fun onAdDisplayError(placement: Placement, draraTixError: DraraTixErrors) {
                JRGLog.logKt(placement, draraTixError)
                rewardedPlacementListener?.onAdDisplayError(placement, draraTixError)
                val jrgAdObject = JRGAdObject("onAdDisplayError", listOf(placement.toString(), draraTixError.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("draratix", jrgAdObject)
                jrgAdListener?.onAdResponse("draratix", jrgAdObject, false)
            }

            override fun onAdExpired(placement: Placement) {
                JRGLog.logKt(placement)
                rewardedPlacementListener?.onAdExpired(placement)
                jrgAdListener?.onAdCallback("draratix", JRGAdObject("onAdExpired", listOf(placement.toString()), JRGAdOrigin.UNKNOWN.toString()))
            }

            override fun onAdNotAvailable(placement: Placement) {
                JRGLog.logKt(placement)
                rewardedPlacementListener?.onAdNotAvailable(placement)
                val jrgAdObject = JRGAdObject("onAdNotAvailable", listOf(placement.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("draratix", jrgAdObject)
                jrgAdListener?.onAdResponse("draratix", jrgAdObject, false)
            }

            override fun onAdStarted(placement: Placement) {
                JRGLog.logKt(placement)
                rewardedPlacementListener?.onAdStarted(placement)
                val jrgAdObject = JRGAdObject("onAdStarted", listOf(placement.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("draratix", jrgAdObject)
                jrgAdListener?.onAdStart("draratix", jrgAdObject, true)
            }

            // Reward events only raise onAdCallback. This JRGAdObject is built without the origin
            // argument that every other event passes.
            override fun onAdRewarded(placement: Placement, rewardName: String, rewardValue: Int) {
                JRGLog.logKt(placement, rewardName, rewardValue)
                rewardedPlacementListener?.onAdRewarded(placement, rewardName, rewardValue)
                jrgAdListener?.onAdCallback("draratix", JRGAdObject("onAdRewarded", listOf(placement.toString(), rewardName.toString(), rewardValue.toString())))
            }

        }

        // Android runs this block at once on the main thread, or posts it from any other thread.
        // In the posted case loadAd returns before the SDK is touched.
        activity.runOnUiThread {
            val placement = DraraTix.getPlacement(PlacementName)

            // The listener is set on every call before any load, so the events from this request
            // reach the closures that capture this call's arguments.
            placement.setPlacementListener(if (placementListener != null && rewardedPlacementListener == null) defaultPlacementListener else defaultRewardedPlacementListener)

            // When no ad is ready, a load is started and its outcome comes only through the
            // attached listener. When an ad is ready, no load or onAdAvailable happens: the
            // placement is cached right here (if cacheAd) and the caller gets ("isAdAvailable",
            // true).
            if (!placement.isAdAvailable) placement.loadAd()
            else {
                if (cacheAd) PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("draratix", PlacementName), stepId, placement)
                onReturnListener?.onReturn("isAdAvailable", success = true)
            }

            // This runs after both branches, so on the ready path onAdRequest arrives after
            // onReturn has already reported success.
            jrgAdListener?.onAdRequest("draratix")
        }
    }
}
