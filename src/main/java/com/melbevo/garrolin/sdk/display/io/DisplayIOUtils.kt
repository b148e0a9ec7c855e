/*
 * Wraps the display.io SDK's shared Controller for a host app: it sets up the SDK and runs the
 * interstitial chain of placement lookup, ad request, provider load and show. handleInitializeJson
 * stores the app id that init later passes to Controller.init, so it must run first or
 * defaultAppId is used. Each SDK step replaces the SDK object's listener with one that logs every
 * callback and then forwards it to the caller. The interstitial entry points first check
 * AdManager.adInitConfigDisplayIO and report early exits through OnReturnListener, and
 * DioSdkException goes to OnExceptionListener. The string helpers render SDK objects as
 * JSON-shaped text.
 */
package com.melbevo.garrolin.sdk.display.io

import android.app.Activity
import android.content.Context

import com.brandio.ads.AdProvider
import com.brandio.ads.AdRequest
import com.brandio.ads.Controller
import com.brandio.ads.InitProperties
import com.brandio.ads.Placement
import com.brandio.ads.ads.Ad
import com.brandio.ads.ads.AdUnit
import com.brandio.ads.exceptions.DIOError
import com.brandio.ads.exceptions.DioSdkException
import com.brandio.ads.listeners.AdEventListener
import com.brandio.ads.listeners.AdLoadListener
import com.brandio.ads.listeners.AdRequestListener
import com.brandio.ads.listeners.SdkInitListener
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.core.interfaces.OnExceptionListener
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.DisplayIOCacheJson
import com.melbevo.garrolin.json.initialize.DisplayIOInitializeJson

object DisplayIOUtils {

    @JvmStatic
    val defaultAppId = "YOUR_DISPLAYIO_APP_ID"
    /**
     * Process-wide state in this singleton object; init reads it, and the last
     * handleInitializeJson call before init decides the id the SDK starts with.
     */
    private var appId = defaultAppId

    /**
     * Only takes effect if called before the first init; once the Controller is initialized, init
     * takes its already-initialized branch and never passes appId again.
     */
    @JvmStatic
    fun handleInitializeJson(initializeJson: DisplayIOInitializeJson) {
        appId = initializeJson.appId
    }

    /**
     * Takes one of two paths. If the Controller is not initialized, the outcome arrives later
     * through SdkInitListener. Otherwise start and completion are both reported synchronously
     * inside this call. Either way the callback sees "displayio" as the first argument.
     */
    @JvmStatic
    fun init(activity: Activity, initializeCallback: AdManager.InitializeCallback?) {
        JRGLog.logKt(appId)
        val controller = Controller.getInstance()
        when {
            !controller.isInitialized() -> {
                // The listener is attached before controller.init is called, so the init outcome
                // is routed to initializeCallback, tagged "onInit" with success true or
                // "onInitError" with the error text and false.
                controller.setSdkInitListener(object : SdkInitListener {
                    override fun onInit() {
                        JRGLog.logKt()
                        initializeCallback?.onInitializeComplete("displayio", "", "onInit", listOf(), true)
                    }

                    override fun onInitError(dioError: DIOError) {
                        JRGLog.logKt(dioError)
                        initializeCallback?.onInitializeComplete("displayio", "", "onInitError", listOf(dioError.toString()), false)
                    }
                })

                // Start is reported before init() is called.
                initializeCallback?.onInitializeStart("displayio", "")
                controller.init(activity, InitProperties(), appId)
            }
            else -> {
                // This path passes the tag "isInitialized" and the controller's toString as
                // detail. The success flag reads controller.isInitialized, which is true whenever
                // this branch is reached.
                initializeCallback?.onInitializeStart("displayio", "")
                initializeCallback?.onInitializeComplete("displayio", "", "isInitialized", listOf(controller.toString()), controller.isInitialized)
            }
        }
    }

    @JvmStatic
    fun onDestroy() {
        // Forwards teardown to the same Controller instance that init and getPlacement use.
        Controller.getInstance().onDestroy()
    }

    @Throws(DioSdkException::class)
    @JvmStatic
    fun getPlacement(id: String): Placement {
        return Controller.getInstance().getPlacement(id)
    }

    @Throws(DioSdkException::class)
    @JvmStatic
    fun newAdRequest(placement: Placement): AdRequest {
        return placement.newAdRequest()
    }

    @Throws(DioSdkException::class)
    @JvmStatic
    fun getLastAdRequest(placement: Placement): AdRequest {
        return placement.lastAdRequest
    }

    @Throws(DioSdkException::class)
    @JvmStatic
    fun getAdRequestById(placement: Placement, requestId: String): AdRequest {
        return placement.getAdRequestById(requestId)
    }

    /**
     * Replaces any listener already set on adRequest with a logging wrapper, so every callback is
     * logged even when adRequestListener is null. Returns true when requestAd() did not throw; the
     * ad itself arrives later via onAdReceived or onNoAds. Returns false when it threw
     * DioSdkException, which goes to onExceptionListener and not to onNoAds.
     */
    @JvmStatic
    fun requestAd(adRequest: AdRequest, adRequestListener: AdRequestListener?, onExceptionListener: OnExceptionListener? = null): Boolean {
        adRequest.setAdRequestListener(object : AdRequestListener {
            override fun onAdReceived(adProvider: AdProvider) {
                JRGLog.logKt(adProvider)
                adRequestListener?.onAdReceived(adProvider)
            }

            override fun onNoAds(dioError: DIOError) {
                JRGLog.logKt(dioError)
                adRequestListener?.onNoAds(dioError)
            }
        })
        return try {
            adRequest.requestAd()
            true
        } catch (e: DioSdkException) {
            onExceptionListener?.onException(e)
            false
        }
    }

    /**
     * Same pattern as requestAd, one stage later: it attaches a logging AdLoadListener to the
     * provider and returns whether loadAd() was accepted without throwing, while the loaded Ad
     * comes through onLoaded.
     */
    @JvmStatic
    fun loadAd(adProvider: AdProvider, adLoadListener: AdLoadListener?, onExceptionListener: OnExceptionListener? = null): Boolean {
        adProvider.setAdLoadListener(object : AdLoadListener {
            override fun onLoaded(ad: Ad) {
                JRGLog.logKt(ad)
                adLoadListener?.onLoaded(ad)
            }

            override fun onFailedToLoad(dioError: DIOError) {
                JRGLog.logKt(dioError)
                adLoadListener?.onFailedToLoad(dioError)
            }
        })
        return try {
            adProvider.loadAd()
            true
        } catch (e: DioSdkException) {
            onExceptionListener?.onException(e)
            false
        }
    }

    /**
     * Wraps all five AdEventListener callbacks with logging before showing. A true result only
     * means showAd(context) did not throw; a display that fails afterwards is reported through
     * onFailedToShow.
     */
    @JvmStatic
    fun showAd(context: Context, ad: Ad, adEventListener: AdEventListener?, onExceptionListener: OnExceptionListener? = null): Boolean {
        ad.setEventListener(object : AdEventListener {
            override fun onShown(ad: Ad) {
                JRGLog.logKt(ad)
                adEventListener?.onShown(ad)
            }

            override fun onFailedToShow(ad: Ad) {
                JRGLog.logKt(ad)
                adEventListener?.onFailedToShow(ad)
            }

            override fun onClicked(ad: Ad) {
                JRGLog.logKt(ad)
                adEventListener?.onClicked(ad)
            }

            override fun onClosed(ad: Ad) {
                JRGLog.logKt(ad)
                adEventListener?.onClosed(ad)
            }

            override fun onAdCompleted(ad: Ad) {
                JRGLog.logKt(ad)
                adEventListener?.onAdCompleted(ad)
            }
        })

        return try {
            ad.showAd(context)
            true
        } catch (e: DioSdkException) {
            onExceptionListener?.onException(e)
            false
        }
    }

    /**
     * Overload taking the cache JSON. The enable check runs before the null check, so a disabled
     * network with a null JSON reports only the disabled-by message.
     */
    @JvmStatic
    fun requestInterstitialAd(displayIOCacheJson: DisplayIOCacheJson?,
                              adRequestListener: AdRequestListener? = null,
                              cacheAd: Boolean = false, cachePlacement: String = "", // cache params
                              onExceptionListener: OnExceptionListener? = null, onReturnListener: OnReturnListener? = null) {
        // When DisplayIO is switched off, the caller gets a message carrying adInitSkipReason and
        // no SDK call is made.
        if (!AdManager.adInitConfigDisplayIO.shouldInitialize()) {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("DisplayIO", AdManager.adInitConfigDisplayIO.adInitSkipReason))
            return
        }
        if (displayIOCacheJson == null) {
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            return
        }
        requestInterstitialAd(displayIOCacheJson.placementID, adRequestListener, cacheAd, cachePlacement, onExceptionListener, onReturnListener)
    }

    /**
     * Looks up the placement, creates a fresh request and sends it; nothing is sent to
     * onReturnListener on success. An exception from getPlacement or newAdRequest is caught here
     * and printed, then forwarded to onExceptionListener.
     */
    @JvmStatic
    fun requestInterstitialAd(placementId: String?,
                              adRequestListener: AdRequestListener? = null,
                              cacheAd: Boolean = false, cachePlacement: String = "", // cache params
                              onExceptionListener: OnExceptionListener? = null, onReturnListener: OnReturnListener? = null) {
        if (!AdManager.adInitConfigDisplayIO.shouldInitialize()) {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("DisplayIO", AdManager.adInitConfigDisplayIO.adInitSkipReason))
            return
        }
        if (placementId == null) {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredArgument("PlacementID"))
            return
        }
        try {
            val adRequest = newAdRequest(getPlacement(placementId))
            // This wrapper forwards to the caller, and requestAd wraps it again with logging, so
            // each callback is logged once and then reaches adRequestListener.
            requestAd(adRequest, object : AdRequestListener {
                override fun onAdReceived(adProvider: AdProvider) {
                    adRequestListener?.onAdReceived(adProvider)
                }

                override fun onNoAds(dioError: DIOError) {
                    adRequestListener?.onNoAds(dioError)
                }
            }, onExceptionListener)
        } catch (e: DioSdkException) {
            e.printStackTrace()
            onExceptionListener?.onException(e)
        }
    }

    /**
     * Same shape as the JSON overload of requestInterstitialAd: the enable check first, then the
     * null check, then the placementID is handed to the String overload with every other argument
     * unchanged.
     */
    @JvmStatic
    fun loadInterstitialAd(displayIOCacheJson: DisplayIOCacheJson?,
                           stepId: Int = 0, stepLabel: String = "displayio", stepContent: Any? = null, stepRecap: Any? = null,
                           adRequestListener: AdRequestListener? = null, adLoadListener: AdLoadListener? = null,
                           cacheAd: Boolean = false, cachePlacement: String = "", // cache params
                           onExceptionListener: OnExceptionListener? = null, onReturnListener: OnReturnListener? = null) {
        if (!AdManager.adInitConfigDisplayIO.shouldInitialize()) {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("DisplayIO", AdManager.adInitConfigDisplayIO.adInitSkipReason))
            return
        }
        if (displayIOCacheJson == null) {
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            return
        }
        loadInterstitialAd(displayIOCacheJson.placementID, stepId, stepLabel, stepContent, stepRecap, adRequestListener, adLoadListener, cacheAd, cachePlacement, onExceptionListener, onReturnListener)
    }

    /**
     * Chains request then load: loading starts only once an AdProvider is received, and the loaded
     * Ad may be stored in PlaylistCache. The enable and null checks are already done here, so the
     * inner request call gets a null return listener.
     */
    @JvmStatic
    fun loadInterstitialAd(placementId: String?,
                           stepId: Int = 0, stepLabel: String = "displayio", stepContent: Any? = null, stepRecap: Any? = null,
                           adRequestListener: AdRequestListener? = null, adLoadListener: AdLoadListener? = null,
                           cacheAd: Boolean = false, cachePlacement: String = "", // cache params
                           onExceptionListener: OnExceptionListener? = null, onReturnListener: OnReturnListener? = null) {
        if (!AdManager.adInitConfigDisplayIO.shouldInitialize()) {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("DisplayIO", AdManager.adInitConfigDisplayIO.adInitSkipReason))
            return
        }
        if (placementId == null) {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredArgument("PlacementID"))
            return
        }
        try {
            requestInterstitialAd(placementId, object : AdRequestListener {
                override fun onAdReceived(adProvider: AdProvider) {
                    adRequestListener?.onAdReceived(adProvider)
                    // The caller's adRequestListener is notified before loading starts, so it sees
                    // the provider before any load callback.
                    loadAd(adProvider, object : AdLoadListener {
                        override fun onLoaded(ad: Ad) {
                            adLoadListener?.onLoaded(ad)
                            // The cache key is built from "displayio" and the loaded ad's own
                            // placementId rather than the placementId argument. For example, with
                            // cacheAd true and cachePlacement "level_end", the ad is stored under
                            // "level_end" together with stepContent, stepRecap, stepLabel and
                            // stepId.
                            if (cacheAd) {
                                PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("displayio", ad.placementId), stepId, ad)
                            }
                        }

                        override fun onFailedToLoad(dioError: DIOError) {
                            adLoadListener?.onFailedToLoad(dioError)
                        }
                    }, onExceptionListener)
                }

                // A no-ads result ends the chain, so neither adLoadListener nor any later step is
                // called.
                override fun onNoAds(dioError: DIOError) {
                    adRequestListener?.onNoAds(dioError)
                }
            }, false, "", onExceptionListener, null)
        } catch (e: DioSdkException) {
            e.printStackTrace()
            onExceptionListener?.onException(e)
        }
    }

    @JvmStatic
    fun showInterstitialAd(context: Context, displayIOCacheJson: DisplayIOCacheJson?,
                           stepId: Int = 0, stepLabel: String = "displayio", stepContent: Any? = null, stepRecap: Any? = null,
                           adRequestListener: AdRequestListener? = null, adLoadListener: AdLoadListener? = null, adEventListener: AdEventListener? = null,
                           cacheAd: Boolean = false, cachePlacement: String = "", // cache params
                           onExceptionListener: OnExceptionListener? = null, onReturnListener: OnReturnListener? = null) {
        if (!AdManager.adInitConfigDisplayIO.shouldInitialize()) {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("DisplayIO", AdManager.adInitConfigDisplayIO.adInitSkipReason))
            return
        }
        if (displayIOCacheJson == null) {
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            return
        }
        showInterstitialAd(context, displayIOCacheJson.placementID, stepId, stepLabel, stepContent, stepRecap, adRequestListener, adLoadListener, adEventListener, cacheAd, cachePlacement, onExceptionListener, onReturnListener)
    }

    /**
     * Runs the full request, load and show chain. The context is used only when onLoaded fires, so
     * it has to stay valid until the ad finishes loading.
     */
    @JvmStatic
    fun showInterstitialAd(context: Context, placementId: String?,
                           stepId: Int = 0, stepLabel: String = "displayio", stepContent: Any? = null, stepRecap: Any? = null,
                           adRequestListener: AdRequestListener? = null, adLoadListener: AdLoadListener? = null, adEventListener: AdEventListener? = null,
                           cacheAd: Boolean = false, cachePlacement: String = "", // cache params
                           onExceptionListener: OnExceptionListener? = null, onReturnListener: OnReturnListener? = null) {
        if (!AdManager.adInitConfigDisplayIO.shouldInitialize()) {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("DisplayIO", AdManager.adInitConfigDisplayIO.adInitSkipReason))
            return
        }
        if (placementId == null) {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredArgument("PlacementID"))
            return
        }
        try {
            // The load step is called with caching off and no return listener, so an
            // ad shown by this path is not put in PlaylistCache.
            loadInterstitialAd(placementId, stepId, stepLabel, stepContent, stepRecap, adRequestListener, object : AdLoadListener {
                override fun onLoaded(ad: Ad) {
                    adLoadListener?.onLoaded(ad)
                    // Showing starts inside onLoaded, after the caller's adLoadListener has seen
                    // the ad, so a show failure never comes before the load notice.
                    showAd(context, ad, object : AdEventListener {
                        override fun onShown(ad: Ad) {
                            adEventListener?.onShown(ad)
                        }

                        override fun onFailedToShow(ad: Ad) {
                            adEventListener?.onFailedToShow(ad)
                        }

                        override fun onClicked(ad: Ad) {
                            adEventListener?.onClicked(ad)
                        }

                        override fun onClosed(ad: Ad) {
                            adEventListener?.onClosed(ad)
                        }

                        override fun onAdCompleted(ad: Ad) {
                            adEventListener?.onAdCompleted(ad)
                        }
                    }, onExceptionListener)
                }

                // A load failure ends the chain before showAd, so adEventListener receives
                // nothing.
                override fun onFailedToLoad(dioError: DIOError) {
                    adLoadListener?.onFailedToLoad(dioError)
                }
            }, false, "", onExceptionListener, null)
        } catch (e: DioSdkException) {
            e.printStackTrace()
            onExceptionListener?.onException(e)
        }
    }

    /**
     * Builds the text by concatenation with the runtime class name as the outer key. Each property
     * is written as a quoted string, so a false isBanner appears as "isBanner":"false". A null ad
     * gives null rather than text.
     */
    @JvmStatic
    fun getAdString(ad: Ad?): String? {
        return if (ad == null) null else "{\"" + ad.javaClass.name + "\":{\"activityType\":\"" + ad.activityType + "\",\"advertiserClickUrl\":\"" + ad.advertiserClickUrl + "\",\"advertiserName\":\"" + ad.advertiserName + "\",\"isBanner\":\"" + ad.isBanner + "\",\"isImpressed\":\"" + ad.isImpressed + "\",\"isInfeed\":\"" + ad.isInfeed + "\",\"isInterscroller\":\"" + ad.isInterscroller + "\",\"isInterstitial\":\"" + ad.isInterstitial + "\",\"isLoaded\":\"" + ad.isLoaded + "\",\"isRewardedVideo\":\"" + ad.isRewardedVideo + "\",\"isWatermarNeeded\":\"" + ad.isWatermarNeeded + "\",\"placementId\":\"" + ad.placementId + "\",\"placementType\":\"" + ad.placementType + "\"}}"
    }

    /**
     * Nests getAdUnitString(adProvider.ad) inside a quoted value, so the inner object appears as a
     * string. A null ad unit becomes the text "null" there, and a null provider returns null.
     */
    @JvmStatic
    fun getAdProviderString(adProvider: AdProvider?): String? {
        return if (adProvider == null) null else "{\"" + adProvider.javaClass.name + "\":{\"ad\":\"" + getAdUnitString(adProvider.ad) + "\",\"numberOfAds\":\"" + adProvider.numberOfAds + "\"}}"
    }

    /**
     * Uses the same layout as getAdString, with the ad unit's format, size, id and orientation
     * written as quoted strings under its class name.
     */
    @JvmStatic
    fun getAdUnitString(adUnit: AdUnit?): String? {
        return if (adUnit == null) null else "{\"" + adUnit.javaClass.name + "\":{\"format\":\"" + adUnit.format + "\",\"height\":\"" + adUnit.height + "\",\"id\":\"" + adUnit.id + "\",\"orientation\":\"" + adUnit.orientation + "\",\"width\":\"" + adUnit.width + "\"}}"
    }
}
