/*
 * Wraps the Tapjoy SDK for connecting, debug and user settings, privacy consent, and placement
 * requests. getPlacementAndRequestContent only logs each placement callback and passes it on to an
 * optional caller listener. requestContent comes in two overloads, and the TapjoyCacheJson one
 * hands its placementName to the String one. The String overload checks the AdManager Tapjoy
 * config, the activity, the placement name and a PlaylistCache hit before making any request. It
 * then turns SDK callbacks into JRGAdListener events, optionally caches the TJPlacement on request
 * success, and optionally shows it once content is ready.
 */
package com.melbevo.garrolin.sdk.tapjoy

import android.app.Activity
import android.content.Context

import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.CCPAUtils
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.enums.JRGAdOrigin
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.core.utils.PropertyUtils
import com.melbevo.garrolin.json.cache.TapjoyCacheJson
import com.tapjoy.TJActionRequest
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.Tapjoy

import java.util.Hashtable

object TapjoyUtils {
    private val TAG = TapjoyUtils::class.java.simpleName
    /**
     * Key that connect uses when the caller passes none.
     */
    @JvmStatic
    val defaultSdkKey = "YOUR_TAPJOY_SDK_KEY"
    /**
     * These names are exposed to Java as plain static fields, and because they are var, any caller
     * can reassign them.
     */
    @JvmField
    var TJ_DASHBOARD_VIEW_READY = "TJ_Dashboard_View_Ready"
    @JvmField
    var TJ_SCRATCH_CARD_COMPLETED = "TJ_Scratch_Card_Completed"

    @JvmField
    var TJ_DAILY_REWARD_CLAIM_NOW = "TJ_Daily_Reward_Claim_Now"
    @JvmField
    var TJ_INSTANT_REWARDS_VIEW = "TJ_Instant_Rewards_View"

    /**
     * Used to initialize the Tapjoy SDK.
     * @param context An Android Context instance.
     * @param sdkKey Default is [defaultSdkKey]. The Tapjoy SDK key to connect with.
     */
    @JvmStatic
    fun connect(
        context: Context,
        sdkKey: String = defaultSdkKey
    ) {
        // String.format renders the Context through its toString, so the log shows the object as
        // passed, not its application context.
        JRGLog.d(TAG, String.format("connect(%s, %s)", context, sdkKey))
        // Tapjoy.connect takes its options as a Hashtable, so the logging flag goes into one.
        val tapjoyFlags = Hashtable<String, Any>()
        // SDK logging follows the app-wide loggable property rather than a separate setting.
        tapjoyFlags["TJC_OPTION_ENABLE_LOGGING"] = PropertyUtils.getLoggable()
        // Passing the application context keeps the SDK from holding on to a short-lived Activity.
        Tapjoy.connect(context.applicationContext, sdkKey, tapjoyFlags, object : TJConnectListener {
            // Connect success and failure are both only logged, so callers get no signal and
            // nothing retries.
            override fun onConnectSuccess() {
                JRGLog.logKt()
            }

            override fun onConnectFailure() {
                JRGLog.logKt()
            }
        })
    }

    @JvmStatic
    fun setDebugEnabled(debugEnabled: Boolean) {
        Tapjoy.setDebugEnabled(debugEnabled)
    }

    @JvmStatic
    fun setUserID(userID: String) {
        Tapjoy.setUserID(userID)
    }

    fun setTJPrivacyPolicy(consented: Boolean, doNotSell: Boolean) {
        Tapjoy.getPrivacyPolicy().let {
            it.setUserConsent(if (consented) "1" else "0")
            it.setUSPrivacy(CCPAUtils.generateIabPrivacyString(doNotSell))
        }
    }

    @JvmStatic
    fun getPlacementAndRequestContent(activity: Activity?, placementName: String, tjPlacementListener: TJPlacementListener?) {
        // With a null activity the SDK keeps whatever activity was set on it before.
        if (activity != null) {
            Tapjoy.setActivity(activity)
        }
        // The placement is requested as soon as it is created, and every callback arrives later on
        // this wrapper, which logs it and forwards it unchanged when a listener was given.
        Tapjoy.getPlacement(placementName, object : TJPlacementListener {
            override fun onRequestSuccess(tjPlacement: TJPlacement) {
                JRGLog.logKt(tjPlacement)
                // Logs whether the request produced fillable content, which can be false even on a
                // successful request.
                JRGLog.d(TAG, String.format("isContentAvailable: %b", tjPlacement.isContentAvailable))
                tjPlacementListener?.onRequestSuccess(tjPlacement)
            }

            override fun onRequestFailure(tjPlacement: TJPlacement, tjError: TJError) {
                JRGLog.logKt(tjPlacement, tjError)
                tjPlacementListener?.onRequestFailure(tjPlacement, tjError)
            }

            override fun onContentReady(tjPlacement: TJPlacement) {
                JRGLog.logKt(tjPlacement)
                // Logs readiness at the moment the SDK reports content ready.
                JRGLog.d(TAG, String.format("isContentReady: %b", tjPlacement.isContentReady))
                tjPlacementListener?.onContentReady(tjPlacement)
            }

            override fun onContentShow(tjPlacement: TJPlacement) {
                JRGLog.logKt(tjPlacement)
                tjPlacementListener?.onContentShow(tjPlacement)
            }

            override fun onContentDismiss(tjPlacement: TJPlacement) {
                JRGLog.logKt(tjPlacement)
                tjPlacementListener?.onContentDismiss(tjPlacement)
            }

            override fun onPurchaseRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, s: String) {
                JRGLog.logKt(tjPlacement, tjActionRequest, s)
                tjPlacementListener?.onPurchaseRequest(tjPlacement, tjActionRequest, s)
            }

            override fun onRewardRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, s: String, i: Int) {
                JRGLog.logKt(tjPlacement, tjActionRequest, s, i)
                tjPlacementListener?.onRewardRequest(tjPlacement, tjActionRequest, s, i)
            }

            override fun onClick(tjPlacement: TJPlacement) {
                JRGLog.logKt(tjPlacement)
                tjPlacementListener?.onClick(tjPlacement)
            }
        }).requestContent()
    }

    /**
     * Request a Tapjoy ad.
     * @param activity An [Activity] instance.
     * @param tapjoyCacheJson An instance of [TapjoyCacheJson]. If null, [onReturnListener]'s onReturn will be called with an error.
     * @param stepId Ad Step ID
     * @param stepLabel Ad Step Label
     * @param stepContent Ad Step Content Object
     * @param stepRecap Ad Step Recap Object
     * @param tjPlacementListener TJPlacementListener
     * @param cacheAd If true, the ad will be saved to the cache under [cachePlacement].
     * @param cachePlacement Placement under which the ad is cached.
     * @param showAd If true, the ad will be displayed as soon as its content is ready.
     * @param jrgAdListener A JRGAdListener to send back request and response.
     * @param onReturnListener A OnReturnListener to send back returns.
     */
    @JvmStatic
    fun requestContent(
        activity: Activity?,
        tapjoyCacheJson: TapjoyCacheJson?,
        stepId: Int = 0,
        stepLabel: String = "tapjoy",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        tjPlacementListener: TJPlacementListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        // The checks run in a fixed order (disabled config, missing activity, missing object).
        // Each early exit still fires onAdRequest before onReturn, so a listener always sees a
        // request followed by the failure.
        if (!AdManager.adInitConfigTapjoy.shouldInitialize()) {
            jrgAdListener?.onAdRequest("tapjoy")
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Tapjoy", AdManager.adInitConfigTapjoy.adInitSkipReason))
            return
        }
        if (activity == null) {
            jrgAdListener?.onAdRequest("tapjoy")
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }
        if (tapjoyCacheJson == null) {
            jrgAdListener?.onAdRequest("tapjoy")
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            return
        }

        // The placement name can still be null here; the String overload rejects it with a
        // missing-argument message.
        requestContent(activity, tapjoyCacheJson.placementName, stepId, stepLabel, stepContent, stepRecap, tjPlacementListener, cacheAd, cachePlacement, showAd, jrgAdListener, onReturnListener)
    }

    @JvmStatic
    fun requestContent(
        activity: Activity?,
        placementName: String?,
        stepId: Int = 0,
        stepLabel: String = "tapjoy",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        tjPlacementListener: TJPlacementListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        // These guards repeat the TapjoyCacheJson overload because this overload can also be
        // called directly.
        if (!AdManager.adInitConfigTapjoy.shouldInitialize()) {
            jrgAdListener?.onAdRequest("tapjoy")
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Tapjoy", AdManager.adInitConfigTapjoy.adInitSkipReason))
            return
        }
        if (activity == null) {
            jrgAdListener?.onAdRequest("tapjoy")
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }
        // A missing placement name is reported as the missing argument "PlacementName" instead of
        // being sent to the SDK.
        if (placementName == null) {
            jrgAdListener?.onAdRequest("tapjoy")
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredArgument("PlacementName"))
            return
        }
        // The lookup runs whether or not cacheAd is set. It uses the same key that putAd below
        // stores under, so an earlier cached request for this placementName and cachePlacement
        // ends the call here with success "cache" and no network request.
        val existingTapjoyAd = PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("tapjoy", placementName))
        if (existingTapjoyAd != null) {
            jrgAdListener?.onAdRequest("tapjoy")
            onReturnListener?.onReturn("cache", success = true)
            return
        }

        // On the network path onAdRequest fires once here, before the SDK is touched.
        jrgAdListener?.onAdRequest("tapjoy")

        // The activity has to be set on the SDK before the placement is built and requested.
        Tapjoy.setActivity(activity)
        Tapjoy.getPlacement(placementName, object : TJPlacementListener {
            override fun onRequestSuccess(tjPlacement: TJPlacement) {
                JRGLog.logKt(tjPlacement)
                tjPlacementListener?.onRequestSuccess(tjPlacement)

                // Each callback is reported as a JRGAdObject holding the callback name and the
                // string forms of its arguments, with origin UNKNOWN where given.
                val adObject = JRGAdObject("onRequestSuccess", listOf(tjPlacement.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("tapjoy", adObject)
                // A request success counts as a positive response even when no content is
                // available yet.
                jrgAdListener?.onAdResponse("tapjoy", adObject, true)

                // The placement is cached on request success, before content is ready, so later
                // lookups at the cache check above find it while it may still be loading.
                if (cacheAd) {
                    PlaylistCache.putAd(
                        cachePlacement,
                        stepContent,
                        stepRecap,
                        stepLabel,
                        PlaylistCache.getAdCacheKey("tapjoy", placementName),
                        stepId,
                        tjPlacement
                    )
                }
            }

            override fun onRequestFailure(tjPlacement: TJPlacement, tjError: TJError) {
                JRGLog.logKt(tjPlacement, tjError)
                tjPlacementListener?.onRequestFailure(tjPlacement, tjError)

                val adObject = JRGAdObject("onRequestFailure", listOf(tjPlacement.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("tapjoy", adObject)
                // A request failure is reported as a negative response and nothing is cached.
                jrgAdListener?.onAdResponse("tapjoy", adObject, false)
            }

            override fun onContentReady(tjPlacement: TJPlacement) {
                JRGLog.logKt(tjPlacement)
                tjPlacementListener?.onContentReady(tjPlacement)

                // No origin is passed here, unlike the other callbacks that build a JRGAdObject.
                val adObject = JRGAdObject("onContentReady", listOf(tjPlacement.toString()))
                jrgAdListener?.onAdCallback("tapjoy", adObject)

                // Without showAd the caller has to show the placement itself, for example one
                // taken from the cache.
                if (showAd) {
                    tjPlacement.showContent()
                }
            }

            override fun onContentShow(tjPlacement: TJPlacement) {
                JRGLog.logKt(tjPlacement)
                tjPlacementListener?.onContentShow(tjPlacement)

                val adObject = JRGAdObject("onContentShow", listOf(tjPlacement.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("tapjoy", adObject)
                // Showing maps to onAdStart, and dismissal below maps to onAdComplete, both with
                // success true.
                jrgAdListener?.onAdStart("tapjoy", adObject, true)
            }

            override fun onContentDismiss(tjPlacement: TJPlacement) {
                JRGLog.logKt(tjPlacement)
                tjPlacementListener?.onContentDismiss(tjPlacement)

                val adObject = JRGAdObject("onContentDismiss", listOf(tjPlacement.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("tapjoy", adObject)
                jrgAdListener?.onAdComplete("tapjoy", adObject, true)
            }

            override fun onPurchaseRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, s: String) {
                JRGLog.logKt(tjPlacement, tjActionRequest, s)
                tjPlacementListener?.onPurchaseRequest(tjPlacement, tjActionRequest, s)

                // Purchase and reward requests reach the JRGAdListener only as generic callbacks,
                // with no start, complete or response event.
                val adObject = JRGAdObject("onPurchaseRequest", listOf(tjPlacement.toString(), tjActionRequest.toString(), s))
                jrgAdListener?.onAdCallback("tapjoy", adObject)
            }

            override fun onRewardRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, s: String, i: Int) {
                JRGLog.logKt(tjPlacement, tjActionRequest, s, i)
                tjPlacementListener?.onRewardRequest(tjPlacement, tjActionRequest, s, i)

                // The reward quantity is added as text, so a reward "coins" with quantity 5
                // becomes the list of placement, request, "coins", "5".
                val adObject = JRGAdObject("onRewardRequest", listOf(tjPlacement.toString(), tjActionRequest.toString(), s, i.toString()))
                jrgAdListener?.onAdCallback("tapjoy", adObject)
            }

            // The placement is nullable here, and calling toString on a null Kotlin value gives
            // "null", so the ad object still gets built.
            override fun onClick(tjPlacement: TJPlacement?) {
                JRGLog.logKt(tjPlacement)
                tjPlacementListener?.onClick(tjPlacement)

                val adObject = JRGAdObject("onClick", listOf(tjPlacement.toString()), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("tapjoy", adObject)
            }
        }).requestContent()
    }
}
