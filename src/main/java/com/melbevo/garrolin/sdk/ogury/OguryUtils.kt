/*
 * Connects a host ad layer to the Ogury SDK: it stores the asset key from an initialize config,
 * starts the SDK with it, sets SDK logging, and loads, shows or caches interstitial ads.
 * `handleInitializeJson` has to run before `start`; otherwise `start` uses `defaultAssetKey`. Both
 * `handleOguryInterstitialAd` overloads check that Ogury is enabled and that the required inputs
 * are present, and report any failure through `onReturnListener`. The JSON overload passes its ad
 * unit id on to the string overload. The string overload takes an ad from `PlaylistCache` or
 * creates a new one, wraps the SDK callbacks so they also reach `jrgAdListener`, then either loads
 * the ad or acts on it at once.
 */
package com.melbevo.garrolin.sdk.ogury

import android.content.Context
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.OguryCacheJson
import com.melbevo.garrolin.json.initialize.OguryInitializeJson
import com.ogury.core.OguryError
import com.ogury.core.OguryLog
import com.ogury.ed.OguryAdImpressionListener
import com.ogury.ed.OguryInterstitialAd
import com.ogury.ed.OguryInterstitialAdListener
import com.ogury.sdk.Ogury
import com.ogury.sdk.OguryConfiguration

object OguryUtils {

    private val TAG = OguryUtils::class.java.simpleName
    @JvmStatic
    val defaultAssetKey = "OGY-XXXXXXXXXXXX"
    /**
     * Shared state for `start`; it holds `defaultAssetKey` until `handleInitializeJson` replaces
     * it, and each later call replaces it again.
     */
    private var assetKey: String = defaultAssetKey

    @JvmStatic
    fun handleInitializeJson(initializeJson: OguryInitializeJson) {
        assetKey = initializeJson.assetKey
    }


    @JvmStatic
    fun start(context: Context, initializeCallback: AdManager.InitializeCallback?) {
        JRGLog.d(TAG, "start($assetKey)")
        // The configuration is built from whatever `assetKey` holds at the moment of this call.
        Ogury.start(OguryConfiguration.Builder(context, assetKey).build())
        // Both callbacks fire as soon as `Ogury.start` returns, with empty strings, an empty list
        // and null, so they do not depend on any SDK completion signal.
        initializeCallback?.onInitializeStart("ogury", "")
        initializeCallback?.onInitializeComplete("ogury", "", "", emptyList(), null)
        JRGLog.d(TAG, "Ogury.getSdkVersion() = ${Ogury.getSdkVersion()}")
    }

    @JvmStatic
    fun enableOguryLog() {
        // Test mode turns on DEBUG SDK logging; any other mode sets the level to NONE.
        if (AdManager.testMode) {
            OguryLog.enable(OguryLog.Level.DEBUG)
        } else {
            OguryLog.enable(OguryLog.Level.NONE)
        }

    }

    /**
     * Preload and queue new Ogury Ads
     * @param context required Context
     * @param oguryCacheJson required oguryCacheJson object
     * @param stepId optional integer stepId from cache
     * @param stepLabel optional step label identifier
     * @param stepContent optional step content
     * @param stepRecap optional step recap
     * @param oguryAdImpressionListener optional Ogury ad impression listener
     * @param oguryInterstitialAdListener optional Ogury interstitial listener
     * @param cacheAd optional cache ad, loads when ad is loaded
     * @param cachePlacement optional cache placement identifier
     * @param showAd optional show ad immediately when loaded
     * @param jrgAdListener optional AdListener
     * @param onReturnListener optional OnReturnListener
     */
    @JvmStatic
    fun handleOguryInterstitialAd(
            context: Context?,
            oguryCacheJson: OguryCacheJson?,
            stepId: Int = 0,
            stepLabel: String = "ogury",
            stepContent: Any? = null,
            stepRecap: Any? = null,
            oguryAdImpressionListener: OguryAdImpressionListener? = null,
            oguryInterstitialAdListener: OguryInterstitialAdListener? = null,
            cacheAd: Boolean = false,
            cachePlacement: String = "",
            showAd: Boolean = false,
            jrgAdListener: JRGAdListener? = null,
            onReturnListener: OnReturnListener? = null,
    ) {
        // The checks run in order and only the first failure is reported; for example, a null
        // context while Ogury is disabled is reported as "disabled". With a null
        // `onReturnListener`, a failure produces no signal at all.
        when {
            !AdManager.adInitConfigOgury.shouldInitialize() -> onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Ogury", AdManager.adInitConfigOgury.adInitSkipReason))
            context == null -> onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            // `adUnitId` is read here and passed on, so the string overload checks it for null
            // again.
            oguryCacheJson == null -> onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            else -> handleOguryInterstitialAd(
                    context,
                    oguryCacheJson.adUnitId,
                    stepId,
                    stepLabel,
                    stepContent,
                    stepRecap,
                    oguryAdImpressionListener,
                    oguryInterstitialAdListener,
                    cacheAd,
                    cachePlacement,
                    showAd,
                    jrgAdListener,
                    onReturnListener
            )
        }
    }

    /**
     * Preload and queue new Ogury Ads
     * @param context required Context
     * @param adUnitId required String adUnitId
     * @param stepId optional integer stepId from cache
     * @param stepLabel optional step label identifier
     * @param stepContent optional step content
     * @param stepRecap optional step recap
     * @param oguryAdImpressionListener optional Ogury ad impression listener
     * @param oguryInterstitialAdListener optional Ogury interstitial listener
     * @param cacheAd optional cache ad, loads when ad is loaded
     * @param cachePlacement optional cache placement identifier
     * @param showAd optional show ad immediately when loaded
     * @param jrgAdListener optional AdListener
     * @param onReturnListener optional OnReturnListener
     */
    @JvmStatic
    fun handleOguryInterstitialAd(
            context: Context?,
            adUnitId: String?,
            stepId: Int = 0,
            stepLabel: String = "ogury",
            stepContent: Any? = null,
            stepRecap: Any? = null,
            oguryAdImpressionListener: OguryAdImpressionListener? = null,
            oguryInterstitialAdListener: OguryInterstitialAdListener? = null,
            cacheAd: Boolean = false,
            cachePlacement: String = "",
            showAd: Boolean = false,
            jrgAdListener: JRGAdListener? = null,
            onReturnListener: OnReturnListener? = null,
    ) {
        // Same order as the JSON overload, except a null `adUnitId` is reported as a missing
        // "AdUnitId" argument; an empty id passes the checks.
        when {
            !AdManager.adInitConfigOgury.shouldInitialize() -> onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Ogury", AdManager.adInitConfigOgury.adInitSkipReason))
            context == null -> onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            adUnitId == null -> onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredArgument("AdUnitId"))
            else -> {
                // The lookup uses `cachePlacement` plus a key built from "ogury" and `adUnitId`.
                // The same pair is used when the ad is stored, so a later call with the same
                // placement and id finds it.
                val ad: OguryInterstitialAd = if (PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("ogury", adUnitId)) == null) {
                    OguryInterstitialAd(context, adUnitId)
                } else {
                    // The "cache" return is reported before any listener is attached or any load
                    // or show happens.
                    onReturnListener?.onReturn("cache", null, true)
                    // The entry under this key must be an `OguryInterstitialAd`, since any other
                    // type makes the cast throw.
                    PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("ogury", adUnitId)) as OguryInterstitialAd
                }
                // Impressions go first to the caller's Ogury listener and then to `jrgAdListener`
                // as an "onAdImpression" callback.
                ad.setAdImpressionListener(object : OguryAdImpressionListener {
                    override fun onAdImpression() {
                        JRGLog.logKt()
                        oguryAdImpressionListener?.onAdImpression()
                        val adObject = JRGAdObject("onAdImpression", emptyList())
                        jrgAdListener?.onAdCallback("ogury", adObject)
                    }
                })
                // Every callback logs, forwards to the caller's Ogury listener and sends
                // `onAdCallback`. Most also send a lifecycle event: loaded maps to `onAdResponse`
                // true, displayed to `onAdStart`, closed to `onAdComplete` and error to
                // `onAdResponse` false. Clicked sends only `onAdCallback`.
                ad.setListener(object : OguryInterstitialAdListener {

                    override fun onAdLoaded() {
                        JRGLog.logKt()
                        oguryInterstitialAdListener?.onAdLoaded()
                        val adObject = JRGAdObject("onAdLoaded", emptyList())
                        jrgAdListener?.onAdCallback("ogury", adObject)
                        jrgAdListener?.onAdResponse("ogury", adObject, true)
                        // `showAd` takes priority: with `showAd` and `cacheAd` both true the ad is
                        // shown and not cached. With only `cacheAd` true it is stored, and with
                        // both false it is left loaded but unreferenced.
                        if (showAd) {
                            ad.show()
                        } else if (cacheAd) {
                            PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("ogury", adUnitId), stepId, ad)
                        }
                    }

                    override fun onAdDisplayed() {
                        JRGLog.logKt()
                        oguryInterstitialAdListener?.onAdDisplayed()
                        val adObject = JRGAdObject("onAdDisplayed", emptyList())
                        jrgAdListener?.onAdCallback("ogury", adObject)
                        jrgAdListener?.onAdStart("ogury", adObject, true)
                    }

                    override fun onAdClicked() {
                        JRGLog.logKt()
                        oguryInterstitialAdListener?.onAdClicked()
                        val adObject = JRGAdObject("onAdClicked", emptyList())
                        jrgAdListener?.onAdCallback("ogury", adObject)
                    }

                    override fun onAdClosed() {
                        JRGLog.logKt()
                        oguryInterstitialAdListener?.onAdClosed()
                        val adObject = JRGAdObject("onAdClosed", emptyList())
                        jrgAdListener?.onAdCallback("ogury", adObject)
                        jrgAdListener?.onAdComplete("ogury", adObject, true)
                    }

                    override fun onAdError(oguryError: OguryError?) {
                        JRGLog.logKt(oguryError)
                        oguryInterstitialAdListener?.onAdError(oguryError)
                        // A null error still yields a one-element list holding null.
                        val adObject = JRGAdObject("onAdError", listOf(oguryError?.toString()))
                        jrgAdListener?.onAdCallback("ogury", adObject)
                        jrgAdListener?.onAdResponse("ogury", adObject, false)
                    }
                })
                // The listeners are attached before `load` so that `onAdLoaded` can apply `showAd`
                // and `cacheAd`. An ad that is already loaded, such as one taken from the cache,
                // gets the same show-or-cache choice right away.
                if (!ad.isLoaded()) {
                    ad.load()
                } else {
                    if (showAd) {
                        ad.show()
                    } else if (cacheAd) {
                        PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("ogury", adUnitId), stepId, ad)
                    }
                    // "isLoaded" is reported only when no load was needed; a cached ad reaches
                    // here after the earlier "cache" return.
                    onReturnListener?.onReturn("isLoaded", null, true)
                }
                // `onAdRequest` fires in both branches, after `load`, `show` or caching has been
                // called.
                jrgAdListener?.onAdRequest("ogury")
            }


        }

    }

}
