/*
 * Wraps the Inneractive SDK for one ad source: it starts the SDK, passes privacy signals, requests
 * fullscreen video ads, and turns SDK callbacks into JRGAdListener and OnReturnListener events.
 * The shared state is appId. handleInitializeJson sets it, and initialize reads it at call time,
 * so the JSON must be handled first for its id to be used. A request goes from the cache-JSON
 * overload of createMarketplaceRequest to the adSpotId overload. That overload either reuses a
 * controller stored in PlaylistCache or builds a new ad spot and requests it. Every SDK callback
 * is first forwarded to the caller's own SDK listener and then reported as a JRGAdObject.
 */
package com.melbevo.garrolin.sdk.fyber

import android.app.Activity
import android.content.Intent
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener.FyberInitStatus
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.CCPAUtils
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.enums.JRGAdOrigin
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.FyberMarketplaceCacheJson
import com.melbevo.garrolin.json.initialize.FyberMarketplaceInitializeJson

object FyberMarketplaceUtils {

    /**
     * Used only to tag the SDK version log line written at the end of initialize.
     */
    private val TAG = FyberMarketplaceUtils::class.java.simpleName

    /**
     * Starting value of appId, kept until handleInitializeJson replaces it; getDefaultAppId
     * returns it unchanged.
     */
    private val defaultAppId = "YOUR_FYBER_APP_ID"

    @JvmStatic
    fun getDefaultAppId() : String{
        return defaultAppId
    }

    /**
     * Mutable and shared by every caller of this object. initialize reads it when it runs, so a
     * later handleInitializeJson has no effect on an initialization already started.
     */
    private var appId = defaultAppId
    /**
     * Overwrites appId with the JSON's value without checking it. Calling it again replaces the
     * earlier value, and only initialize calls made afterwards use it.
     */
    @JvmStatic
    fun handleInitializeJson(initializeJson: FyberMarketplaceInitializeJson)
    {
        appId = initializeJson.appId
    }
    /**
     * This uses whatever appId is current at call time. onInitializeStart is sent before the
     * initialize call is issued.
     */
    @JvmStatic
    fun initialize(
        activity: Activity,
        userId: String,
        initializeCallback: AdManager.InitializeCallback?
    ) {
        // Logs the appId that is about to be passed to the SDK, which shows which value is
        // current.
        JRGLog.logKt(appId)
        // Start is reported before the SDK call is made. Completion is reported only from the
        // listener below, so some outcomes send a start with no matching completion.
        initializeCallback?.onInitializeStart("fybermarketplace", "")
        // The outcome arrives through the listener object rather than as a return value, and the
        // code below does not wait for it.
        InneractiveAdManager.initialize(
            activity,
            appId,
            object : OnFyberMarketplaceInitializedListener {
                override fun onFyberMarketplaceInitialized(status: FyberInitStatus?) {
                    // A null status sends no completion callback at all.
                    status?.let {
                        // Only SUCCESSFULLY reports true. FAILED_NO_KITS_DETECTED, FAILED and
                        // INVALID_APP_ID each report false. Every branch passes the status's
                        // string form as a one-element argument list, so INVALID_APP_ID yields
                        // onInitializeComplete with that string in the list and false as the flag.
                        when (status) {
                            // Logs at debug level, while the three failure branches below log at
                            // error level.
                            FyberInitStatus.SUCCESSFULLY -> {
                                JRGLog.d("FyberMarketplaceStatus", "FyberInitStatus SUCCESSFUL")
                                initializeCallback?.onInitializeComplete(
                                    "fybermarketplace",
                                    "",
                                    "onFyberMarketplaceInitialized",
                                    listOf(status.toString()),
                                    true
                                )
                            }
                            // Listed apart from FAILED so that the log names the exact status, but
                            // the callback it sends has the same shape.
                            FyberInitStatus.FAILED_NO_KITS_DETECTED -> {
                                JRGLog.e(
                                    "FyberMarketplaceStatus",
                                    "FyberInitStatus FAILED_NO_KITS_DETECTED"
                                )
                                initializeCallback?.onInitializeComplete(
                                    "fybermarketplace",
                                    "",
                                    "onFyberMarketplaceInitialized",
                                    listOf(status.toString()),
                                    false
                                )

                            }
                            FyberInitStatus.FAILED -> {
                                JRGLog.e("FyberMarketplaceStatus", "FyberInitStatus FAILED")
                                initializeCallback?.onInitializeComplete(
                                    "fybermarketplace",
                                    "",
                                    "onFyberMarketplaceInitialized",
                                    listOf(status.toString()),
                                    false
                                )
                            }
                            FyberInitStatus.INVALID_APP_ID -> {
                                JRGLog.e("FyberMarketplaceStatus", "FyberInitStatus INVALID_APP_ID")
                                initializeCallback?.onInitializeComplete(
                                    "fybermarketplace",
                                    "",
                                    "onFyberMarketplaceInitialized",
                                    listOf(status.toString()),
                                    false
                                )
                            }
                            else -> {
                            }
                        }

                    }

                }
            })

        // Runs right after initialize is issued, without waiting for the listener's status.
        InneractiveAdManager.setUserId(userId)
        // Logs the SDK's own version string after setup, for matching logs against SDK behaviour.
        JRGLog.d(
            TAG,
            "InneractiveAdManager.getVersion() = %s".format(InneractiveAdManager.getVersion())
        )
    }

    fun setGdprConsent(consent: Boolean) {
        InneractiveAdManager.setGdprConsent(consent)
    }

    /**
     * Converts the boolean into an IAB US privacy string with CCPAUtils, then delegates to the
     * String overload below.
     */
    fun setUSPrivacyString(consent: Boolean) {
        setUSPrivacyString(CCPAUtils.generateIabPrivacyString(consent))
    }

    /**
     * Hands the given string to the SDK as it is, with no format check here.
     */
    fun setUSPrivacyString(string: String) {
        InneractiveAdManager.setUSPrivacyString(string)
    }

    /**
     * Create Marketplace request with adSpotIdJson
     */
    @JvmStatic
    fun createMarketplaceRequest(
        activity: Activity?,
        fyberMarketplaceCacheJson: FyberMarketplaceCacheJson?,
        stepId: Int = 0,
        stepLabel: String = "fybermarketplace",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        requestListener: InneractiveAdSpot.RequestListener? = null,
        inneractiveAdViewEventsListener: InneractiveAdViewEventsListener? = null,
        inneractiveFullscreenAdEventsListener: InneractiveFullscreenAdEventsListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        // This overload, taking the cache JSON, runs the same gate, activity and null checks as
        // the adSpotId overload, then passes on only the JSON's adSpotId. When AdManager's Fyber
        // config says not to initialize, it reports a request and then the skip reason, and stops.
        // Every early exit in both overloads reports onAdRequest before onReturn, so listeners
        // always see a request before the reason it ended.
        if(!AdManager.adInitConfigFyber.shouldInitialize())
        {
            jrgAdListener?.onAdRequest("fybermarketplace")
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Fyber",AdManager.adInitConfigFyber.adInitSkipReason))
            return
        }
        // A null activity ends the call here. The else branch holds the rest, so no return is
        // needed.
        if (activity == null) {
            jrgAdListener?.onAdRequest("fybermarketplace")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getMissingRequiredContext(
                    "Activity"
                )
            )
        } else {
            // Only the JSON object itself is checked. A null adSpotId inside it is caught by the
            // overload it delegates to.
            if (fyberMarketplaceCacheJson == null) {
                jrgAdListener?.onAdRequest("fybermarketplace")
                onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            } else {
                createMarketplaceRequest(
                    activity,
                    fyberMarketplaceCacheJson.adSpotId,
                    stepId,
                    stepLabel,
                    stepContent,
                    stepRecap,
                    requestListener,
                    inneractiveAdViewEventsListener,
                    inneractiveFullscreenAdEventsListener,
                    cacheAd,
                    cachePlacement,
                    showAd,
                    jrgAdListener,
                    onReturnListener
                )
            }
        }
    }

    /**
     * Create Marketplace request with adSpotId
     */
    @JvmStatic
    fun createMarketplaceRequest(
        activity: Activity?,
        adSpotId: String?,
        stepId: Int = 0,
        stepLabel: String = "fybermarketplace",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        requestListener: InneractiveAdSpot.RequestListener? = null,
        inneractiveAdViewEventsListener: InneractiveAdViewEventsListener? = null,
        inneractiveFullscreenAdEventsListener: InneractiveFullscreenAdEventsListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        // Repeats the gate because this overload can be called directly. On the JSON path, the
        // gate and the activity check therefore run twice.
        if(!AdManager.adInitConfigFyber.shouldInitialize())
        {
            jrgAdListener?.onAdRequest("fybermarketplace")
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Fyber",AdManager.adInitConfigFyber.adInitSkipReason))
            return
        }
        // Without an activity, the fullscreen controller cannot be shown later, so the request is
        // refused with a missing-context message.
        if (activity == null) {
            //error
            jrgAdListener?.onAdRequest("fybermarketplace")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getMissingRequiredContext(
                    "Activity"
                )
            )
        } else {
            // Only null is rejected. Any other adSpotId goes on to the cache lookup and the
            // request.
            if (adSpotId == null) {
                jrgAdListener?.onAdRequest("fybermarketplace")
                onReturnListener?.onReturn(
                    OnReturnListener.Message.getMissingRequiredArgument(
                        "AdSpotId"
                    )
                )
            } else {

                // One wrapper listener is built per call and used by both the cached path and the
                // new-request path. Events from the shown ad therefore reach this call's
                // listeners.
                val inneractiveFullscreenAdEventsListenerFinal: InneractiveFullscreenAdEventsListener =
                    getInneractiveFullscreenAdEventsListener(
                        inneractiveFullscreenAdEventsListener,
                        jrgAdListener
                    )

                // The cache key combines the source label "fybermarketplace" with adSpotId, within
                // cachePlacement. A hit reuses the stored controller instead of sending a new
                // request.
                if (PlaylistCache.getAdByKey(
                        cachePlacement,
                        PlaylistCache.getAdCacheKey("fybermarketplace", adSpotId)
                    ) != null
                ) {

                    //CACHED RESPONSE
                    jrgAdListener?.onAdRequest("fybermarketplace")
                    // Tells the caller the answer came from the cache before any ad callbacks
                    // fire.
                    onReturnListener?.onReturn("cache", null, true)
                    // Looks the entry up a second time and casts it to a fullscreen controller.
                    // The onAdResponse flag below reports whether this lookup gave a controller.
                    val inneractiveFullscreenUnitController =
                        PlaylistCache.getAdByKey(
                            cachePlacement,
                            PlaylistCache.getAdCacheKey("fybermarketplace", adSpotId)
                        ) as InneractiveFullscreenUnitController?
                    val jrgAdObject = JRGAdObject(
                        "onInneractiveSuccessfulAdRequest",
                        listOf(),
                        JRGAdOrigin.UNKNOWN.toString(),
                        "",
                        "onInneractiveSuccessfulAdRequest"
                    )
                    jrgAdListener?.onAdCallback("fybermarketplace", jrgAdObject)
                    jrgAdListener?.onAdResponse(
                        "fybermarketplace",
                        jrgAdObject,
                        inneractiveFullscreenUnitController != null
                    )
                    // Replacing eventsListener points the stored controller's events at this
                    // call's listeners instead of those of the call that cached it.
                    inneractiveFullscreenUnitController?.let {
                        inneractiveFullscreenUnitController.eventsListener =
                            inneractiveFullscreenAdEventsListenerFinal
                        // showAd wins over cacheAd. When both are false, the controller only gets
                        // the new listener.
                        if (showAd) {
                            inneractiveFullscreenUnitController.show(activity)
                        } else {
                            // Stores the controller again under the same key, now with this call's
                            // step id, label, content and recap.
                            if (cacheAd) {
                                PlaylistCache.putAd(
                                    cachePlacement,
                                    stepContent,
                                    stepRecap,
                                    stepLabel,
                                    PlaylistCache.getAdCacheKey("fybermarketplace", adSpotId),
                                    stepId,
                                    inneractiveFullscreenUnitController
                                )
                            }

                        }
                    } ?: run {
                        // When the second lookup gives null and the call was only caching, the
                        // placement's entry is removed. When showAd is true, nothing more happens.
                        if (!showAd) {
                            if (cacheAd) {
                                PlaylistCache.removeAd(cachePlacement)
                            }
                        }
                    }
                } else {

                    //NEW REQUEST
                    val inneractiveAdRequest = InneractiveAdRequest(adSpotId)

                    // Builds a fresh spot with one fullscreen unit controller that holds a video
                    // content controller.
                    val inneractiveAdSpot: InneractiveAdSpot? = getInneractiveAdSpot()

                    // Reported before the listener is attached and the request is sent, so it
                    // comes before any callback for this request.
                    jrgAdListener?.onAdRequest("fybermarketplace")
                    // Forwards each result to the caller's requestListener first, then reports it
                    // through jrgAdListener.
                    val requestListenerFinal = object : InneractiveAdSpot.RequestListener {
                        override fun onInneractiveSuccessfulAdRequest(inneractiveAdSpot: InneractiveAdSpot?) {
                            JRGLog.logKt(inneractiveAdSpot)
                            requestListener?.onInneractiveSuccessfulAdRequest(inneractiveAdSpot)
                            // There are three success outcomes: a ready fullscreen controller, a
                            // ready controller of another type, and a spot that is not ready. All
                            // three report onAdResponse with true. Only
                            // onInneractiveFailedAdRequest reports false. For a spot that is not
                            // ready, the error text is "inneractiveAdSpot is not ready" and the
                            // argument list holds the spot's string, or null.
                            if (inneractiveAdSpot != null && inneractiveAdSpot.isReady) {
                                // Only a fullscreen controller is shown or cached. Any other
                                // selected controller is reported but left unused.
                                if (inneractiveAdSpot.selectedUnitController is InneractiveFullscreenUnitController) {
                                    val jrgAdObject = JRGAdObject(
                                        "onInneractiveSuccessfulAdRequest",
                                        listOf(inneractiveAdSpot.toString()),
                                        JRGAdOrigin.UNKNOWN.toString(),
                                        "",
                                        "onInneractiveSuccessfulAdRequest"
                                    )
                                    jrgAdListener?.onAdCallback("fybermarketplace", jrgAdObject)
                                    jrgAdListener?.onAdResponse(
                                        "fybermarketplace",
                                        jrgAdObject,
                                        true
                                    )
                                    // The cast matches the type check just above.
                                    val inneractiveFullscreenUnitController =
                                        inneractiveAdSpot.selectedUnitController as InneractiveFullscreenUnitController
                                    // The listener is attached before show, so the impression,
                                    // dismissal and error events of this display reach the
                                    // wrapper.
                                    inneractiveFullscreenUnitController.eventsListener =
                                        inneractiveFullscreenAdEventsListenerFinal
                                    // As on the cached path, showAd wins. The controller is cached
                                    // only when showAd is false and cacheAd is true.
                                    if (showAd) {
                                        inneractiveFullscreenUnitController.show(activity)
                                    } else {
                                        if (cacheAd) {
                                            PlaylistCache.putAd(
                                                cachePlacement,
                                                stepContent,
                                                stepRecap,
                                                stepLabel,
                                                PlaylistCache.getAdCacheKey(
                                                    "fybermarketplace",
                                                    adSpotId
                                                ),
                                                stepId,
                                                inneractiveFullscreenUnitController
                                            )
                                        }
                                    }
                                } else {
                                    // Reported with an error text but still flagged true, and
                                    // nothing is shown or cached.
                                    val jrgAdObject = JRGAdObject(
                                        "onInneractiveSuccessfulAdRequest",
                                        listOf(inneractiveAdSpot.toString()),
                                        JRGAdOrigin.UNKNOWN.toString(),
                                        "inneractiveAdSpot is not supported unit controller",
                                        "onInneractiveSuccessfulAdRequest"
                                    )
                                    jrgAdListener?.onAdCallback("fybermarketplace", jrgAdObject)
                                    jrgAdListener?.onAdResponse(
                                        "fybermarketplace",
                                        jrgAdObject,
                                        true
                                    )
                                }
                            } else {
                                val jrgAdObject = JRGAdObject(
                                    "onInneractiveSuccessfulAdRequest",
                                    listOf(inneractiveAdSpot?.toString()),
                                    JRGAdOrigin.UNKNOWN.toString(),
                                    "inneractiveAdSpot is not ready",
                                    "onInneractiveSuccessfulAdRequest"
                                )
                                jrgAdListener?.onAdCallback("fybermarketplace", jrgAdObject)
                                jrgAdListener?.onAdResponse("fybermarketplace", jrgAdObject, true)
                            }
                        }

                        // The caller's requestListener hears the failure first. The failure is
                        // then reported as a completed response with false.
                        override fun onInneractiveFailedAdRequest(
                            inneractiveAdSpot: InneractiveAdSpot?,
                            inneractiveErrorCode: InneractiveErrorCode?
                        ) {
                            JRGLog.logKt(inneractiveAdSpot, inneractiveErrorCode)
                            requestListener?.onInneractiveFailedAdRequest(
                                inneractiveAdSpot,
                                inneractiveErrorCode
                            )
                            // The error code's string appears twice, in the argument list and as
                            // the error field. Either value may be null.
                            val jrgAdObject = JRGAdObject(
                                "onInneractiveFailedAdRequest",
                                listOf(inneractiveAdSpot?.toString(),inneractiveErrorCode?.toString()),
                                JRGAdOrigin.UNKNOWN.toString(),
                                inneractiveErrorCode?.toString(),
                                "onInneractiveFailedAdRequest"
                            )
                            jrgAdListener?.onAdCallback("fybermarketplace", jrgAdObject)
                            jrgAdListener?.onAdResponse("fybermarketplace", jrgAdObject, false)
                        }
                    }
                    // The listener must be set before requestAd, or the result would have no
                    // listener to reach.
                    inneractiveAdSpot?.setRequestListener(
                        requestListenerFinal
                    )
                    // Sends the request built from adSpotId. Its result arrives only through
                    // requestListenerFinal.
                    inneractiveAdSpot?.requestAd(inneractiveAdRequest)
                }
            }
        }
    }

    /**
     * Claims only request code 3972. For that code it reports onAdComplete with true whatever
     * resultCode is, and returns true. Any other code returns false and reports nothing, so the
     * caller can pass it elsewhere. For example, 3972 with result 0 and no data gives the
     * arguments "3972", "0" and null.
     */
    @JvmStatic
    fun handleOnActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        jrgAdListener: JRGAdListener? = null
    ): Boolean {
        // Matches on requestCode alone; resultCode and data are only carried into the reported
        // object.
        when (requestCode) {
            3972 -> {
                val jrgAdObject = JRGAdObject(
                    "onActivityResult",
                    listOf(requestCode.toString(),resultCode.toString(),data?.toString()),
                    JRGAdOrigin.UNKNOWN.toString(),
                    "",
                    "onActivityResult"
                )
                jrgAdListener?.onAdComplete("fybermarketplace", jrgAdObject, true)
                return true
            }
        }
        return false
    }

    /**
     * Each call gets a new spot from InneractiveAdSpotManager. The spot holds a single fullscreen
     * unit controller with a video content controller, which is the controller type the request
     * listener checks for.
     */
    private fun getInneractiveAdSpot(): InneractiveAdSpot {
        val inneractiveAdSpot = InneractiveAdSpotManager.get().createSpot()
        val inneractiveFullscreenUnitController = InneractiveFullscreenUnitController()
        val inneractiveFullscreenVideoContentController =
            InneractiveFullscreenVideoContentController()
        inneractiveFullscreenUnitController.addContentController(
            inneractiveFullscreenVideoContentController
        )
        inneractiveAdSpot.addUnitController(inneractiveFullscreenUnitController)
        return inneractiveAdSpot
    }

    /**
     * Builds the listener that is attached to every shown or cached controller. Each event goes to
     * the caller's listener first and then to jrgAdListener. Impression maps to onAdStart with
     * true, an error state maps to onAdComplete with false, and dismissal maps to onAdComplete
     * with true. Clicks, external-app opens and browser closes send only onAdCallback.
     */
    private fun getInneractiveFullscreenAdEventsListener(
        inneractiveFullscreenAdEventsListener: InneractiveFullscreenAdEventsListener? = null,
        jrgAdListener: JRGAdListener? = null
    ): InneractiveFullscreenAdEventsListener {
        return object : InneractiveFullscreenAdEventsListener {
            /**
             * The impression is the only event that reports a start, so onAdStart fires once per
             * display, as often as the SDK sends impressions.
             */
            override fun onAdImpression(inneractiveAdSpot: InneractiveAdSpot?) {
                JRGLog.logKt(inneractiveAdSpot)
                inneractiveFullscreenAdEventsListener?.onAdImpression(inneractiveAdSpot)
                val jrgAdObject = JRGAdObject(
                    "onAdImpression",
                    listOf(getInneractiveAdSpotString(inneractiveAdSpot)),
                    JRGAdOrigin.UNKNOWN.toString(),
                    "",
                    "onAdImpression"
                )
                jrgAdListener?.onAdCallback("fybermarketplace", jrgAdObject)
                jrgAdListener?.onAdStart("fybermarketplace", jrgAdObject, true)
            }

            /**
             * Reported as a plain callback, with no start or complete status change.
             */
            override fun onAdClicked(inneractiveAdSpot: InneractiveAdSpot?) {
                JRGLog.logKt(inneractiveAdSpot)
                inneractiveFullscreenAdEventsListener?.onAdClicked(inneractiveAdSpot)
                val jrgAdObject = JRGAdObject(
                    "onAdClicked",
                    listOf(getInneractiveAdSpotString(inneractiveAdSpot)),
                    JRGAdOrigin.UNKNOWN.toString(),
                    "",
                    "onAdClicked"
                )
                jrgAdListener?.onAdCallback("fybermarketplace", jrgAdObject)
            }

            /**
             * Only logged and forwarded; the ad is not treated as finished when an external app
             * opens.
             */
            override fun onAdWillOpenExternalApp(inneractiveAdSpot: InneractiveAdSpot?) {
                JRGLog.logKt(inneractiveAdSpot)
                inneractiveFullscreenAdEventsListener?.onAdWillOpenExternalApp(inneractiveAdSpot)
                val jrgAdObject = JRGAdObject(
                    "onAdWillOpenExternalApp",
                    listOf(getInneractiveAdSpotString(inneractiveAdSpot)),
                    JRGAdOrigin.UNKNOWN.toString(),
                    "",
                    "onAdWillOpenExternalApp"
                )
                jrgAdListener?.onAdCallback("fybermarketplace", jrgAdObject)
            }

            /**
             * Ends the ad as failed, and the display error's string fills both the argument list
             * and the error field.
             */
            override fun onAdEnteredErrorState(
                inneractiveAdSpot: InneractiveAdSpot?,
                adDisplayError: InneractiveUnitController.AdDisplayError?
            ) {
                JRGLog.logKt(inneractiveAdSpot)
                inneractiveFullscreenAdEventsListener?.onAdEnteredErrorState(
                    inneractiveAdSpot,
                    adDisplayError
                )
                val jrgAdObject = JRGAdObject(
                    "onAdEnteredErrorState",
                    listOf(getInneractiveAdSpotString(inneractiveAdSpot),adDisplayError?.toString()),
                    JRGAdOrigin.UNKNOWN.toString(),
                    adDisplayError?.toString(),
                    "onAdEnteredErrorState"
                )
                jrgAdListener?.onAdCallback("fybermarketplace", jrgAdObject)
                jrgAdListener?.onAdComplete("fybermarketplace", jrgAdObject, false)
            }

            /**
             * Closing the internal browser is not treated as the end of the ad; only dismissal or
             * an error completes it.
             */
            override fun onAdWillCloseInternalBrowser(inneractiveAdSpot: InneractiveAdSpot?) {
                JRGLog.logKt(inneractiveAdSpot)
                inneractiveFullscreenAdEventsListener?.onAdWillCloseInternalBrowser(
                    inneractiveAdSpot
                )
                val jrgAdObject = JRGAdObject(
                    "onAdWillCloseInternalBrowser",
                    listOf(getInneractiveAdSpotString(inneractiveAdSpot)),
                    JRGAdOrigin.UNKNOWN.toString(),
                    "",
                    "onAdWillCloseInternalBrowser"
                )
                jrgAdListener?.onAdCallback("fybermarketplace", jrgAdObject)
            }

            /**
             * Dismissal is the success end of a display, and it pairs with the onAdStart sent on
             * impression.
             */
            override fun onAdDismissed(inneractiveAdSpot: InneractiveAdSpot?) {
                JRGLog.logKt(inneractiveAdSpot)
                inneractiveFullscreenAdEventsListener?.onAdDismissed(inneractiveAdSpot)
                val jrgAdObject = JRGAdObject(
                    "onAdDismissed",
                    listOf(getInneractiveAdSpotString(inneractiveAdSpot)),
                    JRGAdOrigin.UNKNOWN.toString(),
                    "",
                    "onAdDismissed"
                )
                jrgAdListener?.onAdCallback("fybermarketplace", jrgAdObject)
                jrgAdListener?.onAdComplete("fybermarketplace", jrgAdObject, true)
            }
        }
    }

    /**
     * Returns null for a null spot. Otherwise it builds JSON-shaped text keyed by the spot's
     * runtime class name, holding five fields. Each value is placed in quotes, including the
     * boolean isReady. A ready spot gives text such as {"<class
     * name>":{"isReady":"true","localUniqueId":"...",...,"requestedSpotId":"..."}}. Values are
     * inserted as they are, without escaping.
     */
    fun getInneractiveAdSpotString(inneractiveAdSpot: InneractiveAdSpot?): String? {
        if (inneractiveAdSpot == null) {
            return null
        } else {
            return "{\"" + inneractiveAdSpot.javaClass.name + "\":{" +
                    "\"" + "isReady" + "\":\"" + inneractiveAdSpot.isReady + "\"," +
                    "\"" + "localUniqueId" + "\":\"" + inneractiveAdSpot.localUniqueId + "\"," +
                    "\"" + "mediationNameString" + "\":\"" + inneractiveAdSpot.mediationNameString + "\"," +
                    "\"" + "mediationVersion" + "\":\"" + inneractiveAdSpot.mediationVersion + "\"," +
                    "\"" + "requestedSpotId" + "\":\"" + inneractiveAdSpot.requestedSpotId + "\"" +
                    "}}"
        }
    }

}
