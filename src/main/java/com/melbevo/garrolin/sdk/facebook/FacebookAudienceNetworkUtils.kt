/*
 * Wraps the Facebook Audience Network SDK for SDK startup, data-processing settings, and loading
 * native and rewarded video ads. Each loader taking a FacebookAudienceNetworkCacheJson validates
 * its inputs and hands the placement id to the matching placementId overload. That overload checks
 * the AdManager Facebook gate, the activity, the placement id and PlaylistCache. It then creates
 * the SDK ad and starts the load through a listener that forwards every event to the caller's SDK
 * listener and to a JRGAdListener. When cacheAd is set, a loaded ad is stored in PlaylistCache
 * under a key built from the label and the placement id, which later calls consult before loading
 * again.
 */
package com.melbevo.garrolin.sdk.facebook

import android.app.Activity
import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.enums.JRGAdOrigin
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.FacebookAudienceNetworkCacheJson

object FacebookAudienceNetworkUtils
{
    private val TAG: String = FacebookAudienceNetworkUtils::class.java.simpleName

    // Reports the start at once; completion arrives later and only through the init listener, with
    // no timeout or retry here.
    @JvmStatic
    fun initialize(context: Context, initializeCallback: AdManager.InitializeCallback?)
    {
        JRGLog.logKt()

        // Start is reported before initialize() is called.
        initializeCallback?.onInitializeStart("facebook", "")
        AudienceNetworkAds.buildInitSettings(context)
            .withInitListener(object : AudienceNetworkAds.InitListener
            {
                override fun onInitialized(initResult: AudienceNetworkAds.InitResult?)
                {
                    JRGLog.d(TAG, "onInitialized")
                    // initResult may be null: the callback then receives the text "null" as the
                    // message and a null success flag.
                    initializeCallback?.onInitializeComplete("facebook", "", "onInitialized", listOf(initResult?.message.toString()), initResult?.isSuccess)
                }

            })
            .initialize()
    }

    // Sets the SDK's data-processing options. Any state other than "CA", including null, takes the
    // second "LDU" branch with country and state arguments of 0.
    fun setDataProcessingOptions(applyRestrictions: Boolean, state: String?)
    {
        // With restrictions off, an empty option array is passed, e.g. (false, "CA") sends no
        // "LDU" flag at all.
        if (!applyRestrictions)
        {
            AdSettings.setDataProcessingOptions(arrayOf<String>())
        }
        else
        {
            when (state)
            {
                "CA" ->
                {
                    AdSettings.setDataProcessingOptions(arrayOf("LDU"), 1, 1000)
                }
                else ->
                {
                    AdSettings.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
                }
            }
        }
    }

    // Runs the gate and activity checks before looking at the JSON, so a disabled SDK is reported
    // ahead of a null object. The delegate repeats both checks. A null placementId inside the JSON
    // reaches the delegate's missing-argument branch.
    @JvmStatic
    fun loadNativeAd(activity: Activity?, facebookAudienceNetworkCacheJson: FacebookAudienceNetworkCacheJson?, stepId: Int = 0, stepLabel: String = "fban", stepContent: Any? = null, stepRecap: Any? = null, nativeAdListener: NativeAdListener? = null, cacheAd: Boolean = false, cachePlacement: String = "", jrgAdListener: JRGAdListener? = null, onReturnListener: OnReturnListener? = null)
    {
        if (!AdManager.adInitConfigFacebook.shouldInitialize())
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Facebook", AdManager.adInitConfigFacebook.adInitSkipReason))
            return
        }
        if (activity == null)
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }

        if (facebookAudienceNetworkCacheJson == null)
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            return
        }

        loadNativeAd(activity, facebookAudienceNetworkCacheJson.placementId, stepId, stepLabel, stepContent, stepRecap, nativeAdListener, cacheAd, cachePlacement, jrgAdListener, onReturnListener)
    }

    // On an early exit, onReturnListener receives one message and no request is made. On a fresh
    // load it is not called at all, and the outcome comes only through the listeners.
    @JvmStatic
    fun loadNativeAd(activity: Activity?, placementId: String?, stepId: Int = 0, stepLabel: String = "fban", stepContent: Any? = null, stepRecap: Any? = null, nativeAdListener: NativeAdListener? = null, cacheAd: Boolean = false, cachePlacement: String = "", jrgAdListener: JRGAdListener? = null, onReturnListener: OnReturnListener? = null)
    {
        if (!AdManager.adInitConfigFacebook.shouldInitialize())
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Facebook", AdManager.adInitConfigFacebook.adInitSkipReason))
            return
        }
        if (activity == null)
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }
        // Checked after the activity, so a call with both missing reports only the missing
        // context.
        if (placementId == null)
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredArgument("PlacementId"))
            return
        }
        // A hit under the "fban" key returns "cache" without building a NativeAd and without
        // firing onAdRequest. Rewarded ads use a separate prefix, so the same placement id in both
        // caches does not clash.
        if (PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("fban", placementId)) != null)
        {
            onReturnListener?.onReturn("cache", success = true)
            return
        }

        // A new NativeAd is built on every call that passes the checks. This method keeps no
        // reference to it beyond the listener and, when caching, PlaylistCache.
        val nativeAd = NativeAd(activity, placementId)

        // In each callback the order is: log, then the caller's NativeAdListener, then
        // jrgAdListener. Only onError and onAdLoaded also send onAdResponse, with false and true,
        // and only those two tag the JRGAdObject with an UNKNOWN origin.
        val defaultNativeAdListener = object : NativeAdListener
        {
            override fun onError(ad: Ad, adError: AdError)
            {
                JRGLog.logKt(getAdString(ad), getAdErrorString(adError))
                nativeAdListener?.onError(ad, adError)
                val jrgAdObject = JRGAdObject("onError", listOf(getAdString(ad), getAdErrorString(adError)), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("fban", jrgAdObject)
                jrgAdListener?.onAdResponse("fban", jrgAdObject, false)
            }

            override fun onAdLoaded(ad: Ad)
            {
                JRGLog.logKt(getAdString(ad))
                nativeAdListener?.onAdLoaded(ad)
                val jrgAdObject = JRGAdObject("onAdLoaded", listOf(getAdString(ad)), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("fban", jrgAdObject)
                jrgAdListener?.onAdResponse("fban", jrgAdObject, true)

                // The key uses the placement id reported by the loaded ad rather than the
                // requested one. It carries the same "fban" prefix as the lookup, so a later call
                // with that placement finds the entry.
                if (cacheAd)
                {
                    val adPlacementId = ad.placementId
                    PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("fban", adPlacementId), stepId, ad)
                }
            }

            override fun onAdClicked(ad: Ad)
            {
                JRGLog.logKt(getAdString(ad))
                nativeAdListener?.onAdClicked(ad)
                val jrgAdObject = JRGAdObject("onAdClicked", listOf(getAdString(ad)))
                jrgAdListener?.onAdCallback("fban", jrgAdObject)
            }

            override fun onLoggingImpression(ad: Ad)
            {
                JRGLog.logKt(getAdString(ad))
                nativeAdListener?.onLoggingImpression(ad)
                val jrgAdObject = JRGAdObject("onLoggingImpression", listOf(getAdString(ad)))
                jrgAdListener?.onAdCallback("fban", jrgAdObject)
            }

            override fun onMediaDownloaded(ad: Ad)
            {
                JRGLog.logKt(getAdString(ad))
                nativeAdListener?.onMediaDownloaded(ad)
                val jrgAdObject = JRGAdObject("onMediaDownloaded", listOf(getAdString(ad)))
                jrgAdListener?.onAdCallback("fban", jrgAdObject)
            }
        }

        // runOnUiThread runs the block immediately when already on the main thread and otherwise
        // posts it, so the SDK load starts on the UI thread.
        if (!nativeAd.isAdLoaded)
        {
            activity.runOnUiThread {
                nativeAd.loadAd(
                        nativeAd.buildLoadAdConfig()
                                .withAdListener(defaultNativeAdListener)
                                .build()
                )
            }
        }
        else
        {
            // This branch caches the constructed ad directly and reports "isAdLoaded"
            // synchronously. No listener event is sent for it.
            if (cacheAd)
            {
                val adPlacementId = nativeAd.placementId
                PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("fban", adPlacementId), stepId, nativeAd)
            }
            onReturnListener?.onReturn("isAdLoaded", success = true)
        }

        // Fires both after a load is dispatched and after the already-loaded branch, but never
        // after an early return. When called off the UI thread, it can run before the posted
        // loadAd does.
        jrgAdListener?.onAdRequest("fban")
    }

    // Same validation order as the native JSON overload, delegating to the rewarded placementId
    // overload with the "fban-rewarded" label.
    @JvmStatic
    fun loadRewardedVideoAd(activity: Activity?, facebookAudienceNetworkCacheJson: FacebookAudienceNetworkCacheJson?, stepId: Int = 0, stepLabel: String = "fban-rewarded", stepContent: Any? = null, stepRecap: Any? = null, rewardedVideoAdListener: RewardedVideoAdListener? = null, cacheAd: Boolean = false, cachePlacement: String = "", jrgAdListener: JRGAdListener? = null, onReturnListener: OnReturnListener? = null)
    {
        if (!AdManager.adInitConfigFacebook.shouldInitialize())
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Facebook", AdManager.adInitConfigFacebook.adInitSkipReason))
            return
        }
        if (activity == null)
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }

        if (facebookAudienceNetworkCacheJson == null)
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            return
        }

        loadRewardedVideoAd(activity, facebookAudienceNetworkCacheJson.placementId, stepId, stepLabel, stepContent, stepRecap, rewardedVideoAdListener, cacheAd, cachePlacement, jrgAdListener, onReturnListener)
    }

    @JvmStatic
    fun loadRewardedVideoAd(activity: Activity?, placementId: String?, stepId: Int = 0, stepLabel: String = "fban-rewarded", stepContent: Any? = null, stepRecap: Any? = null, rewardedVideoAdListener: RewardedVideoAdListener? = null, cacheAd: Boolean = false, cachePlacement: String = "", jrgAdListener: JRGAdListener? = null, onReturnListener: OnReturnListener? = null)
    {
        if (!AdManager.adInitConfigFacebook.shouldInitialize())
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("Facebook", AdManager.adInitConfigFacebook.adInitSkipReason))
            return
        }
        if (activity == null)
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }
        if (placementId == null)
        {
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredArgument("PlacementId"))
            return
        }
        // A hit returns "cache" with no new RewardedVideoAd and no onAdRequest.
        if (PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("fban-rewarded", placementId)) != null)
        {
            onReturnListener?.onReturn("cache", success = true)
            return
        }

        val rewardedVideoAd = RewardedVideoAd(activity, placementId)

        // Mirrors the native wrapper, adding completion and close events. Those two carry an empty
        // data list and only reach onAdCallback, not onAdResponse.
        val defaultRewardedVideoAdListener = object : RewardedVideoAdListener
        {
            override fun onError(ad: Ad, adError: AdError)
            {
                JRGLog.logKt(getAdString(ad), getAdErrorString(adError))
                rewardedVideoAdListener?.onError(ad, adError)
                val jrgAdObject = JRGAdObject("onError", listOf(getAdString(ad), getAdErrorString(adError)), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("fban-rewarded", jrgAdObject)
                jrgAdListener?.onAdResponse("fban-rewarded", jrgAdObject, false)
            }

            override fun onAdLoaded(ad: Ad)
            {
                JRGLog.logKt(getAdString(ad))
                rewardedVideoAdListener?.onAdLoaded(ad)
                val jrgAdObject = JRGAdObject("onAdLoaded", listOf(getAdString(ad)), JRGAdOrigin.UNKNOWN.toString())
                jrgAdListener?.onAdCallback("fban-rewarded", jrgAdObject)
                jrgAdListener?.onAdResponse("fban-rewarded", jrgAdObject, true)

                // Stores the SDK's reported placement id under the "fban-rewarded" prefix,
                // matching the lookup, together with the step values this call received.
                if (cacheAd)
                {
                    val adPlacementId = ad.placementId
                    PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("fban-rewarded", adPlacementId), stepId, ad)
                }
            }

            override fun onAdClicked(ad: Ad)
            {
                JRGLog.logKt(getAdString(ad))
                rewardedVideoAdListener?.onAdClicked(ad)
                val jrgAdObject = JRGAdObject("onAdClicked", listOf(getAdString(ad)))
                jrgAdListener?.onAdCallback("fban-rewarded", jrgAdObject)
            }

            override fun onLoggingImpression(ad: Ad)
            {
                JRGLog.logKt(getAdString(ad))
                rewardedVideoAdListener?.onLoggingImpression(ad)
                val jrgAdObject = JRGAdObject("onLoggingImpression", listOf(getAdString(ad)))
                jrgAdListener?.onAdCallback("fban-rewarded", jrgAdObject)
            }

            override fun onRewardedVideoCompleted()
            {
                JRGLog.logKt()
                rewardedVideoAdListener?.onRewardedVideoCompleted()
                val jrgAdObject = JRGAdObject("onRewardedVideoCompleted", emptyList())
                jrgAdListener?.onAdCallback("fban-rewarded", jrgAdObject)
            }

            override fun onRewardedVideoClosed()
            {
                JRGLog.logKt()
                rewardedVideoAdListener?.onRewardedVideoClosed()
                val jrgAdObject = JRGAdObject("onRewardedVideoClosed", emptyList())
                jrgAdListener?.onAdCallback("fban-rewarded", jrgAdObject)
            }
        }

        // The load is started on the UI thread in the same way as for native ads.
        if (!rewardedVideoAd.isAdLoaded)
        {
            activity.runOnUiThread {
                rewardedVideoAd.loadAd(
                        rewardedVideoAd.buildLoadAdConfig()
                                .withAdListener(defaultRewardedVideoAdListener)
                                .build()
                )
            }
        }
        else
        {
            // Caches the constructed rewarded ad and answers "isAdLoaded" at once, without
            // listener events.
            if (cacheAd)
            {
                val adPlacementId = rewardedVideoAd.placementId
                PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("fban-rewarded", adPlacementId), stepId, rewardedVideoAd)
            }
            onReturnListener?.onReturn("isAdLoaded", success = true)
        }

        // Sent on both the load and already-loaded paths, labelled separately from native
        // requests.
        jrgAdListener?.onAdRequest("fban-rewarded")
    }

    // Builds a JSON-shaped string keyed by the ad's runtime class name, with both fields written
    // as quoted strings. For example, a placement "123_456" that is not invalidated gives
    // {"<class>":{"isAdInvalidated":"false","placementId":"123_456"}}. Values are appended as they
    // are, without escaping.
    fun getAdString(ad: Ad): String
    {
        val sb = StringBuilder()
        sb.append("{")
        sb.append("\"")
        sb.append(ad.javaClass.name)
        sb.append("\"")
        sb.append(":")
        sb.append("{")
        sb.append("\"isAdInvalidated\":\"")
        // The Boolean is written inside quotes, so it reads as the text "true" or "false" rather
        // than a JSON boolean.
        sb.append(ad.isAdInvalidated)
        sb.append("\"")
        sb.append(",")
        sb.append("\"placementId\":\"")
        sb.append(ad.placementId)
        sb.append("\"")
        sb.append("}}")

        return sb.toString()
    }

    // Uses the same shape as getAdString with errorCode and errorMessage. A code of 7 with message
    // "x" gives {"<class>":{"errorCode":"7","errorMessage":"x"}}. This text is both logged and
    // placed in the onError JRGAdObject.
    fun getAdErrorString(adError: AdError): String
    {
        val sb = StringBuilder()
        sb.append("{")
        sb.append("\"")
        sb.append(adError.javaClass.name)
        sb.append("\"")
        sb.append(":")
        sb.append("{")
        sb.append("\"errorCode\":\"")
        sb.append(adError.errorCode)
        sb.append("\"")
        sb.append(",")
        sb.append("\"errorMessage\":\"")
        sb.append(adError.errorMessage)
        sb.append("\"")
        sb.append("}}")

        return sb.toString()
    }
}
