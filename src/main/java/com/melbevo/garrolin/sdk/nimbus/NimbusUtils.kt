/*
 * Connects the app's ad layer to the Nimbus classes: it stores keys from an initialize JSON,
 * initializes the library, then builds a NimbusRequest or reuses one from PlaylistCache, and
 * either shows it through NimbusAdManager or stores it in the cache. handleInitializeJson has to
 * run before initialize, because initialize passes whatever keys are held at that moment.
 * initialize has to run before requestAd, or every request is answered as not initialized. The
 * shared nimbusAd holder is replaced at each request and filled by the wrapper callbacks. Later ad
 * events read the response stored there and pass it to JRGAdListener as JRGAdObject payloads.
 */
package com.melbevo.garrolin.sdk.nimbus

import android.app.Activity
import android.content.Context
import com.valtator.Nimbus
import com.valtator.NimbusAdManager
import com.valtator.NimbusError
import com.valtator.openrtb.request.Format
import com.valtator.render.AdController
import com.valtator.render.AdEvent
import com.valtator.request.NimbusRequest
import com.valtator.request.NimbusResponse
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.enums.JRGAdOrigin
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.NimbusCacheJson
import com.melbevo.garrolin.json.initialize.NimbusInitializeJson

internal object NimbusUtils {
    private val TAG = NimbusUtils::class.java.simpleName

    /**
     * Close-button delay used when the caller's closeButtonDelaySeconds is null. For example, a
     * null value sends 5 to showRewardedAd or showBlockingAd.
     */
    private const val CLOSE_BUTTON_APPEARING_DELAY_IN_SEC = 5

    @JvmStatic
    val defaultApiKey = "YOUR_NIMBUS_API_KEY"
    @JvmStatic
    val defaultPublisherKey = "YOUR_NIMBUS_PUBLISHER_KEY"

    /**
     * Both keys start at the defaults and change only through handleInitializeJson. Changing them
     * after initialize has no effect on the library.
     */
    private var apiKey = defaultApiKey
    private var publisherKey = defaultPublisherKey

    /** Set to true once [initialize] has been called.  */
    private var initialized = false

    /**
     * One holder is shared by all requests and is accessed through this field when each callback
     * runs. A request started while an earlier ad is still raising events makes that ad's
     * callbacks write into, and read from, the new holder.
     */
    private var nimbusAd = NimbusAd()

    /**
     * Last value from each callback of the current request. Each field stays null until its
     * matching callback fires.
     */
    class NimbusAd {
        var adController: AdController? = null
        var adEvent: AdEvent? = null
        var nimbusError: NimbusError? = null
        var nimbusResponse: NimbusResponse? = null
    }

    @JvmStatic
    fun handleInitializeJson(initializeJson: NimbusInitializeJson) {
        // Overwrites both keys with the JSON values; they are read only when initialize next runs.
        this.apiKey = initializeJson.apiKey
        this.publisherKey = initializeJson.publisherKey
    }

    @JvmStatic
    fun initialize(context: Context, initializeCallback: AdManager.InitializeCallback?) {
        JRGLog.logKt(publisherKey)
        // The publisher key is passed before the API key.
        Nimbus.initialize(context, this.publisherKey, this.apiKey)
        // The flag is set only after Nimbus.initialize returns. If that call throws, the flag
        // stays false and neither callback fires.
        this.initialized = true
        initializeCallback?.onInitializeStart("nimbus", "")

        // Completion is reported right after start, with empty strings and an empty list, without
        // waiting on any signal from the library.
        initializeCallback?.onInitializeComplete("nimbus", "", "", listOf(), null)
    }

    @JvmStatic
    fun setTestMode() {
        // AdManager.testMode is read at call time, so a later change to it needs another call
        // here.
        JRGLog.logKt()
        Nimbus.setTestMode(AdManager.testMode)
    }

    /**
     * Overload that reads adFormat, closeButtonDelaySeconds and placementId from the cache JSON.
     * It checks, in order: config disabled, not initialized, null activity, null JSON. Every early
     * exit still fires onAdRequest on jrgAdListener, reports the reason through onReturnListener,
     * and resets the holder.
     */
    @JvmStatic
    fun requestAd(
        activity: Activity?,
        nimbusCacheJson: NimbusCacheJson?,
        stepId        : Int = 0,
        stepLabel     : String = "nimbus",
        stepContent   : Any? = null,
        stepRecap     : Any? = null,
        adControllerListener: AdController.Listener? = null,
        nimbusAdManagerListener: NimbusAdManager.Listener? = null,
        cacheAd       : Boolean = false,
        cachePlacement: String="",
        showAd        : Boolean = false,
        jrgAdListener : JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        if (!AdManager.adInitConfigNimbus.shouldInitialize()) {
            jrgAdListener?.onAdRequest("nimbus")
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Nimbus", AdManager.adInitConfigNimbus.adInitSkipReason))
            onAdRequest()
            return
        }
        if (!this.initialized) {
            jrgAdListener?.onAdRequest("nimbus")
            onReturnListener?.onReturn(OnReturnListener.Message.getNotInitialized("Nimbus"))
            onAdRequest()
            return
        }
        if (activity == null) {
            jrgAdListener?.onAdRequest("nimbus")
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            onAdRequest()
            return
        }
        if (nimbusCacheJson == null) {
            jrgAdListener?.onAdRequest("nimbus")
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            onAdRequest()
            return
        }
        // The overload below runs the first three checks again and adds the placementId check.
        requestAd(activity, nimbusCacheJson.adFormat, nimbusCacheJson.closeButtonDelaySeconds, nimbusCacheJson.placementId, stepId, stepLabel, stepContent, stepRecap, adControllerListener, nimbusAdManagerListener, cacheAd, cachePlacement, showAd, jrgAdListener, onReturnListener)
    }

    /**
     * Main request path. adFormat is matched case-insensitively and may be null. A null String?
     * compared with equals on a non-null literal is false, so for example "VIDEO" leads to a
     * rewarded request and showRewardedAd, while null or "native" leads to an interstitial request
     * and showBlockingAd.
     */
    @JvmStatic
    fun requestAd(
        activity      : Activity?,
        adFormat      : String?,
        closeButtonDelaySeconds : Int?,
        placementId   : String?,
        stepId        : Int = 0,
        stepLabel     : String = "nimbus",
        stepContent   : Any? = null,
        stepRecap     : Any? = null,
        adControllerListener: AdController.Listener? = null,
        nimbusAdManagerListener: NimbusAdManager.Listener? = null,
        cacheAd       : Boolean = false,
        cachePlacement: String = "",
        showAd        : Boolean = false,
        jrgAdListener : JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        if (!AdManager.adInitConfigNimbus.shouldInitialize()) {
            jrgAdListener?.onAdRequest("nimbus")
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Nimbus", AdManager.adInitConfigNimbus.adInitSkipReason))
            onAdRequest()
            return
        }
        if (!this.initialized) {
            jrgAdListener?.onAdRequest("nimbus")
            onReturnListener?.onReturn(OnReturnListener.Message.getNotInitialized("Nimbus"))
            onAdRequest()
            return
        }
        if (activity == null) {
            jrgAdListener?.onAdRequest("nimbus")
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            onAdRequest()
            return
        }
        if (placementId == null) {
            jrgAdListener?.onAdRequest("nimbus")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getMissingRequiredArgument("PlacementId")
            )
            onAdRequest()
            return
        }
        // The success path also fires onAdRequest and resets the holder before any new callback
        // can fill it.
        jrgAdListener?.onAdRequest("nimbus")
        onAdRequest()

        val nimbusRequest: NimbusRequest
        // The cache is looked up by cachePlacement plus the key built from "nimbus" and
        // placementId. On a hit, "cache" is reported, the stored object is cast to NimbusRequest,
        // and adFormat is not used to build a request, though it still picks the show method
        // below.
        if (PlaylistCache.getAdByKey(
                cachePlacement,
                PlaylistCache.getAdCacheKey("nimbus",placementId)
            ) != null) {
            onReturnListener?.onReturn("cache",null, true)
            nimbusRequest = PlaylistCache.getAdByKey(
                cachePlacement,
                PlaylistCache.getAdCacheKey("nimbus",placementId)
            ) as NimbusRequest
        } else {
            // "banner" builds a banner request with the shown format and position arguments,
            // "static" builds an interstitial, "video" builds a rewarded video, and anything else
            // builds an interstitial.
            if (adFormat.equals("banner",true)) {
                nimbusRequest = NimbusRequest.forBannerAd(
                    placementId,
                    Format.INTERSTITIAL_LAND,
                    7 // full screen position
                )
            }
            else if (adFormat.equals("static",true)) {
                nimbusRequest = NimbusRequest.forInterstitialAd(placementId)
            }
            else if (adFormat.equals("video",true)) {
                nimbusRequest = NimbusRequest.forRewardedVideo(placementId)
            }
            else {
                nimbusRequest = NimbusRequest.forInterstitialAd(placementId)
            }
        }

        // Wrapper handed to NimbusAdManager. Each callback stores its value in the holder, logs
        // it, forwards it to the caller's nimbusAdManagerListener, and then reports to
        // jrgAdListener.
        val nimbusAdManagerAdManagerListener: NimbusAdManager.Listener = object : NimbusAdManager.Listener {
            override fun onAdRendered(adController: AdController) {
                nimbusAd.adController = adController
                JRGLog.logKt(adController)

                nimbusAdManagerListener?.onAdRendered(adController)
                var jrgAdObject = JRGAdObject("onAdRendered", listOf(adController.toString()), JRGAdOrigin.AD_REQUEST.toString(), "", "")
                jrgAdListener?.onAdCallback("nimbus",jrgAdObject)

                // Attaches the event listener and starts the rendered controller. Lifecycle events
                // such as LOADED or COMPLETED reach jrgAdListener only through this listener.
                handleAdController(adController, adControllerListener, jrgAdListener)
            }

            override fun onAdResponse(nimbusResponse: NimbusResponse) {
                nimbusAd.nimbusResponse = nimbusResponse
                super.onAdResponse(nimbusResponse)
                JRGLog.logKt(nimbusResponse)

                nimbusAdManagerListener?.onAdResponse(nimbusResponse)
                var jrgAdObject = JRGAdObject("onAdResponse", listOf(getNimbusResponseString(nimbusResponse)), JRGAdOrigin.AD_REQUEST.toString(), "", "onAdResponse")
                jrgAdListener?.onAdCallback("nimbus",jrgAdObject)
                // The map is attached after onAdCallback has received the same object, so only
                // onAdResponse sees the bid fields. It reads the response that was just stored.
                jrgAdObject.additionalProperties = getNimbusResponseMap(nimbusAd.nimbusResponse)
                jrgAdListener?.onAdResponse("nimbus",jrgAdObject,true)
            }

            override fun onError(nimbusError: NimbusError?) {
                nimbusAd.nimbusError = nimbusError
                super.onError(nimbusError)
                JRGLog.logKt(nimbusError)

                nimbusAdManagerListener?.onError(nimbusError)
                var jrgAdObject = JRGAdObject("onError", listOf(getNimbusErrorString(nimbusError)), JRGAdOrigin.AD_REQUEST.toString(), nimbusError?.message ?: "Unknown Error", nimbusError?.errorType?.toString() ?: "Unknown Error")
                jrgAdListener?.onAdCallback("nimbus",jrgAdObject)
                // Error fields come from the holder, where the line above stored this error. The
                // false flag passed to onAdResponse marks a failure.
                jrgAdObject.additionalProperties = getNimbusErrorMap(nimbusAd.nimbusError)
                jrgAdListener?.onAdResponse("nimbus",jrgAdObject,false)
            }
        }

        // showAd takes precedence over cacheAd. When both are false, the request is built or
        // fetched but is neither shown nor stored, and the wrapper listener goes unused. Only
        // "video" uses the rewarded path; "banner", "static" and other formats use showBlockingAd.
        if (showAd) {
            val adManager = NimbusAdManager()
            if (adFormat.equals("video",true)) {
                adManager.showRewardedAd(
                    nimbusRequest,
                    closeButtonDelaySeconds ?: CLOSE_BUTTON_APPEARING_DELAY_IN_SEC,
                    activity,
                    nimbusAdManagerAdManagerListener
                )
            }
            else {
                adManager.showBlockingAd(
                    nimbusRequest,
                    closeButtonDelaySeconds ?: CLOSE_BUTTON_APPEARING_DELAY_IN_SEC,
                    activity,
                    nimbusAdManagerAdManagerListener
                )
            }
        } else if (cacheAd) {
            // Reports "cache" and then stores the request with its step metadata. After a cache
            // hit with cacheAd true, "cache" is reported a second time and the same request is put
            // back under the same key.
            onReturnListener?.onReturn("cache", null, true)
            PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("nimbus", placementId), stepId, nimbusRequest)
        }
    }

    /**
     * Adds its listener to the controller before start, so events raised once the controller
     * starts reach it. The listener relays those events to the caller's adControllerListener and
     * to jrgAdListener.
     */
    private fun handleAdController(adController: AdController?, adControllerListener: AdController.Listener? = null, jrgAdListener: JRGAdListener? = null) {
        val defaultAdEventListener: AdController.Listener = object : AdController.Listener {
            override fun onAdEvent(adEvent: AdEvent?) {
                nimbusAd.adEvent = adEvent
                JRGLog.logKt(adEvent)

                adControllerListener?.onAdEvent(adEvent)
                // LOADED and IMPRESSION both map to onAdStart, so one ad can produce two start
                // reports. COMPLETED, SKIPPED and DESTROYED map to onAdComplete and then destroy
                // the controller. A null event falls into the else branch.
                when (adEvent) {
                    AdEvent.LOADED, AdEvent.IMPRESSION -> {
                        var jrgAdObject = JRGAdObject("onAdEvent", listOf(adEvent.toString()), JRGAdOrigin.AD_REQUEST.toString(), "", "")
                        jrgAdObject.additionalProperties = getNimbusResponseMap(nimbusAd.nimbusResponse)
                        jrgAdListener?.onAdStart("nimbus",jrgAdObject,true)
                    }
                    AdEvent.COMPLETED, AdEvent.SKIPPED, AdEvent.DESTROYED -> {
                        var jrgAdObject = JRGAdObject("onAdEvent", listOf(adEvent.toString()), JRGAdOrigin.AD_REQUEST.toString(), "", "")
                        jrgAdObject.additionalProperties = getNimbusResponseMap(nimbusAd.nimbusResponse)
                        jrgAdListener?.onAdComplete("nimbus",jrgAdObject,true)
                        onAdComplete(adController)
                    }
                    else -> {}
                }
                // Every event, including null and the ones handled above, also sends a generic
                // onAdCallback after any specific report.
                var jrgAdObject = JRGAdObject("onAdEvent", listOf(adEvent.toString()), JRGAdOrigin.AD_REQUEST.toString(), "", "")
                jrgAdListener?.onAdCallback("nimbus",jrgAdObject)
            }

            // Controller errors are reported the same way as request errors, ending with
            // onAdResponse flagged false. Unlike the wrapper's onError, this one does not call
            // super.
            override fun onError(nimbusError: NimbusError?) {
                nimbusAd.nimbusError = nimbusError
                JRGLog.logKt(nimbusError)

                adControllerListener?.onError(nimbusError)
                var jrgAdObject = JRGAdObject("onError", listOf(getNimbusErrorString(nimbusError)), JRGAdOrigin.AD_REQUEST.toString(), nimbusError?.message ?: "Unknown Error", nimbusError?.errorType?.toString() ?: "Unknown Error")
                jrgAdListener?.onAdCallback("nimbus",jrgAdObject)
                jrgAdObject.additionalProperties = getNimbusErrorMap(nimbusAd.nimbusError)
                jrgAdListener?.onAdResponse("nimbus",jrgAdObject,false)
            }
        }
        adController?.listeners()?.add(defaultAdEventListener)
        adController?.start()
    }

    /**
     * Always returns three entries, so when nimbusError is null the map holds three null values
     * rather than being empty.
     */
    fun getNimbusErrorMap(nimbusError: NimbusError?): Map<String, Any?> {
        return mapOf(
            "nimbus_errorType" to nimbusError?.errorType,
            "nimbus_message" to nimbusError?.message,
            "nimbus_cause" to nimbusError?.cause,
        )
    }

    /**
     * Returns null for a null error. Otherwise it returns a JSON-shaped string keyed by the
     * runtime class name, with each field interpolated through toString, so a null message appears
     * as "null".
     */
    fun getNimbusErrorString(nimbusError: NimbusError?): String? {
        return if (nimbusError == null) 
            null
        else 
            "{\"${nimbusError.javaClass.name}\":{\"errorType\":\"${nimbusError.errorType}\",\"message\":\"${nimbusError.message}\",\"cause\":\"${nimbusError.cause}\"}}"
    }

    /**
     * Always returns eleven entries, all null when the response is null. Start and complete events
     * use it to attach the last stored response's bid data.
     */
    fun getNimbusResponseMap(nimbusResponse: NimbusResponse?): Map<String, Any?> {
        return mapOf(
            "nimbus_auctionId" to nimbusResponse?.auction_id,
            "nimbus_bidInCents" to nimbusResponse?.bid_in_cents,
            "nimbus_bidRaw" to nimbusResponse?.bid_raw,
            "nimbus_contentType" to nimbusResponse?.content_type,
            "nimbus_height" to nimbusResponse?.height,
            "nimbus_isInterstitial" to nimbusResponse?.is_interstitial,
            "nimbus_isMraid" to nimbusResponse?.is_mraid,
            "nimbus_network" to nimbusResponse?.network,
            "nimbus_placementId" to nimbusResponse?.placement_id,
            "nimbus_type" to nimbusResponse?.type,
            "nimbus_width" to nimbusResponse?.width
        )
    }

    /**
     * Returns null for a null response; otherwise it follows the same class-name-keyed string
     * layout as the error string.
     */
    fun getNimbusResponseString(nimbusResponse: NimbusResponse?): String? {
        return if (nimbusResponse == null) 
            null
        else 
            "{\"${nimbusResponse.javaClass.name}\":{\"auction_id\":\"${nimbusResponse.auction_id}\",\"bid_in_cents\":\"${nimbusResponse.bid_in_cents}\",\"bid_raw\":\"${nimbusResponse.bid_raw}\",\"content_type\":\"${nimbusResponse.content_type}\",\"height\":\"${nimbusResponse.height}\",\"is_interstitial\":\"${nimbusResponse.is_interstitial}\",\"is_mraid\":\"${nimbusResponse.is_mraid}\",\"markup\":\"nimbusResponse.markup\",\"network\":\"${nimbusResponse.network}\",\"placement_id\":\"${nimbusResponse.placement_id}\",\"trackers\":\"nimbusResponse.trackers\",\"type\":\"${nimbusResponse.type}\",\"width\":\"${nimbusResponse.width}\"}}"
    }

    /**
     * A fresh holder keeps callback values from an earlier request from being attached to this
     * request's events.
     */
    private fun onAdRequest () {
        nimbusAd = NimbusAd()
    }

    /**
     * Exceptions from destroy are caught and printed, so they do not propagate into the onAdEvent
     * callback that calls this.
     */
    internal fun onAdComplete(adController: AdController?) {
        try {
            adController?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
