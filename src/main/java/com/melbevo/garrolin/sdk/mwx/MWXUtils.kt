/*
 * Connects an ad flow to the MWX interstitial and rewardable classes. It keeps an ad unit id,
 * hostname and parameters set by handleInitializeJson, checks each request, reuses or creates an
 * ad object, and passes every MWX callback to the caller's own listener and to a JRGAdListener.
 * The cache-json overloads fill empty fields from that shared state, then hand off to the string
 * overloads, which do the work. A request either starts a payload load and leaves showing or
 * caching to the loaded callback, or, if the object is already ready, shows or caches it at once.
 * Results that are not ad events go to an optional OnReturnListener, and the string helpers turn
 * MWX objects into small JSON-shaped strings for the events.
 */
package com.melbevo.garrolin.sdk.mwx

import android.app.Activity
import com.google.gson.JsonElement
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.PlaylistCache.getAdCacheKey
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener.Message.getDisabledBy
import com.melbevo.garrolin.ads.interfaces.OnReturnListener.Message.getMissingRequiredArgument
import com.melbevo.garrolin.ads.interfaces.OnReturnListener.Message.getMissingRequiredContext
import com.melbevo.garrolin.ads.interfaces.OnReturnListener.Message.getObjectIsNull
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.MWXCacheJson
import com.melbevo.garrolin.json.initialize.MWXInitializeJson
import com.cyreno.mwx2.MWXInterstitial
import com.cyreno.mwx2.MWXInterstitialListener
import com.cyreno.mwx2.MWXReward
import com.cyreno.mwx2.MWXRewardable
import com.cyreno.mwx2.MWXRewardableListener
import com.cyreno.mwx2.internal.Interstitial
import com.cyreno.mwx2.internal.Rewardable

object MWXUtils {

    /**
     * These public starting values are all null and the private state below begins from them.
     * Until handleInitializeJson runs, a request that relies on the shared state fails the
     * matching required-argument check.
     */
    @JvmStatic
    val defaultAdUnitId: String? = null

    @JvmStatic
    val defaultHostname: String? = null

    @JvmStatic
    val defaultParameters: String? = null

    @JvmStatic
    val defaultPayload: JsonElement? = null

    @JvmStatic
    val defaultAdFormat: String? = null

    /**
     * Log tag, the object's simple class name, used by initialize.
     */
    private val TAG = MWXUtils::class.java.simpleName

    /**
     * This field, hostname and parameters are changed only by handleInitializeJson. The string
     * overloads read them as default arguments, and the cache-json overloads use them to fill
     * empty fields.
     */
    private var adUnitId: String? = defaultAdUnitId

    private var hostname: String? = defaultHostname

    private var parameters: String? = defaultParameters

    private var payload: JsonElement? = defaultPayload

    private var adFormat: String? = defaultAdFormat

    @JvmStatic
    fun handleInitializeJson(initializeJson: MWXInitializeJson) {
        // All three values are overwritten, nulls included, so a later initialize json that lacks
        // a field clears it. Requests made afterwards see the new values, because Kotlin evaluates
        // default arguments again at each call.
        adUnitId = initializeJson.adUnitId
        hostname = initializeJson.hostname
        parameters = initializeJson.parameters
    }

    @JvmStatic
    fun initialize(activity: Activity, initializeCallback: AdManager.InitializeCallback?) {
        // Logs the values stored at this moment; they are null unless handleInitializeJson ran
        // first.
        JRGLog.d(TAG, String.format("start(%s, %s, %s)", adUnitId, hostname, parameters))

        // Start and completion are reported right away, one after the other, with the "mwxads"
        // label and empty strings. No MWX setup call happens here, so with a null callback
        // initialize only logs.
        if (initializeCallback != null) initializeCallback!!.onInitializeStart("mwxads", "");

        if (initializeCallback != null) initializeCallback!!.onInitializeComplete("mwxads", "", "", emptyList(), null);

        JRGLog.d(TAG, String.format("MWXSettings.API_VERSION = %s MWXSettings.SDK_VERSION = %s", apiVersion, sdkVersion))
    }

    /**
     * Fills a missing ad unit id, hostname and parameters from the initialize values,
     * then loads the cached payload as an interstitial.
     */
    @JvmStatic
    fun handleMWXInterstitial(
            activity: Activity?,
            mwxCacheJson: MWXCacheJson?,

            stepId: Int = 0,
            stepLabel: String = "mwxads",
            stepContent: Any? = null,
            stepRecap: Any? = null,

            mwxInterstitialListener: MWXInterstitialListener? = null,
            cacheAd: Boolean = false,

            cachePlacement: String = "",
            showAd: Boolean = false,
            jrgAdListener: JRGAdListener? = null,

            onReturnListener: OnReturnListener? = null
    ) {
        // The checks run in a fixed order and only the first failure is reported, through one
        // onReturn call. When the gate is closed, the skip reason from adInitConfigMWX is passed
        // on.
        if (AdManager.adInitConfigMWX.shouldInitialize()) {
            if (activity != null) {
                if (mwxCacheJson != null) {
                    // Empty fields are filled in place on the caller's object, so the filled
                    // values stay on it afterwards. Example: adUnitId null, hostname "h" and a
                    // stored adUnitId "u" give adUnitId "u" and hostname "h". A field that is null
                    // both here and in the shared state stays null, and the inner call reports it
                    // as missing.
                    if (mwxCacheJson.adUnitId == null) {
                        mwxCacheJson.adUnitId = adUnitId
                    }

                    if (mwxCacheJson.hostname == null) {
                        mwxCacheJson.hostname = hostname
                    }

                    if (mwxCacheJson.parameters == null) {
                        mwxCacheJson.parameters = parameters
                    }

                    // Every argument is passed explicitly, so the string overload's defaults never
                    // apply here. A null payloadString ends as a missing Payload report, and the
                    // gate and Activity checks run again inside.
                    handleMWXInterstitial(activity, mwxCacheJson.adUnitId, mwxCacheJson.hostname, mwxCacheJson.parameters, mwxCacheJson.payloadString, stepId, stepLabel, stepContent, stepRecap, mwxInterstitialListener, cacheAd, cachePlacement, showAd, jrgAdListener, onReturnListener)
                } else {
                    onReturnListener?.onReturn(getObjectIsNull())
                }
            } else {
                onReturnListener?.onReturn(getMissingRequiredContext("Activity"))
            }
        } else {
            onReturnListener?.onReturn(getDisabledBy("MWX", AdManager.adInitConfigMWX.adInitSkipReason))
        }
    }

    /**
     * Takes the cached interstitial for this placement or creates a new one, then loads the payload
     * or, when already loaded, shows or caches it.
     */
    @JvmStatic
    fun handleMWXInterstitial(
            activity: Activity?,
            adUnitId: String? = MWXUtils.adUnitId,
            hostname: String? = MWXUtils.hostname,
            parameters: String? = MWXUtils.parameters,
            payload: String?,

            stepId: Int = 0,
            stepLabel: String = "mwxads",
            stepContent: Any? = null,
            stepRecap: Any? = null,

            mwxInterstitialListener: MWXInterstitialListener? = null,
            cacheAd: Boolean = false,

            cachePlacement: String = "",
            showAd: Boolean = false,
            jrgAdListener: JRGAdListener? = null,

            onReturnListener: OnReturnListener? = null
    ) {
        // Null checks run in this order: Activity, AdUnitID, Hostname, Parameters, Payload. Only
        // an omitted argument falls back to the shared state; a null passed explicitly is reported
        // as missing.
        if (AdManager.adInitConfigMWX.shouldInitialize()) {
            if (activity != null) {
                if (adUnitId != null) {
                    if (hostname != null) {
                        if (parameters != null) {
                            if (payload != null) {

                                // An entry stored for this placement under the key built from
                                // "mwxads" and the ad unit id is reused. Otherwise a new
                                // interstitial is built from the ad unit id and the parameters
                                // string. The lookup runs twice and the second result is cast, so
                                // an entry under this key must be an Interstitial.
                                val interstitial =
                                        if (PlaylistCache.getAdByKey(cachePlacement,
                                                        getAdCacheKey("mwxads", adUnitId)) != null) {
                                            // This is reported before any listener is attached or
                                            // any load starts. A cache hit is therefore reported
                                            // even if the reused object then has to load and that
                                            // load fails.
                                            onReturnListener?.onReturn("cache", success = true)

                                            PlaylistCache.getAdByKey(cachePlacement, getAdCacheKey("mwxads", adUnitId)) as Interstitial
                                        } else
                                            Interstitial.getInterstitialWithKeywordsString(activity, adUnitId, parameters) as Interstitial

                                // One wrapper is made per request. Each callback logs its
                                // arguments, forwards to the caller's MWX listener first, then
                                // wraps the event name and a string form of the object in a
                                // JRGAdObject for jrgAdListener. Loaded and failed also send
                                // onAdResponse with true or false, shown sends onAdStart and
                                // dismissed sends onAdComplete; show and clicked send only
                                // onAdCallback.
                                val mWXInterstitialListenerObject = object : MWXInterstitialListener {

                                    override fun onInterstitialLoaded(mwxInterstitial: MWXInterstitial?) {
                                        JRGLog.logKt(mwxInterstitial)

                                        mwxInterstitialListener?.onInterstitialLoaded(mwxInterstitial)

                                        val jRGAdObject = JRGAdObject("onInterstitialLoaded", listOf(getMWXInterstitialString(mwxInterstitial)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                        jrgAdListener?.onAdResponse("mwxads", jRGAdObject, true)

                                        // This deferred path runs only after a load started below.
                                        // showAd takes priority over cacheAd, and when both are
                                        // false the loaded ad is neither shown nor stored. The
                                        // object passed to the callback is what gets cached.
                                        if (mwxInterstitial != null) {
                                            if (showAd) {
                                                mwxInterstitial.showAd()
                                            } else {
                                                if (cacheAd) {
                                                    PlaylistCache.putAd(cachePlacement,
                                                            stepContent, stepRecap, stepLabel,
                                                            getAdCacheKey("mwxads", adUnitId), stepId, mwxInterstitial)
                                                }
                                            }
                                        }
                                    }

                                    override fun onInterstitialFailed(mwxInterstitial: MWXInterstitial?) {
                                        JRGLog.logKt(mwxInterstitial)

                                        mwxInterstitialListener?.onInterstitialFailed(mwxInterstitial)

                                        val jRGAdObject = JRGAdObject("onInterstitialFailed", listOf(getMWXInterstitialString(mwxInterstitial)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                        jrgAdListener?.onAdResponse("mwxads", jRGAdObject, false)
                                    }

                                    override fun onInterstitialShow(mwxInterstitial: MWXInterstitial?) {
                                        JRGLog.logKt(mwxInterstitial)

                                        mwxInterstitialListener?.onInterstitialShow(mwxInterstitial)

                                        val jRGAdObject = JRGAdObject("onInterstitialShow", listOf(getMWXInterstitialString(mwxInterstitial)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                    }

                                    override fun onInterstitialShown(mwxInterstitial: MWXInterstitial?) {
                                        JRGLog.logKt(mwxInterstitial)

                                        mwxInterstitialListener?.onInterstitialShown(mwxInterstitial)

                                        val jRGAdObject = JRGAdObject("onInterstitialShown", listOf(getMWXInterstitialString(mwxInterstitial)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                        jrgAdListener?.onAdStart("mwxads", jRGAdObject, true)
                                    }

                                    override fun onInterstitialClicked(mwxInterstitial: MWXInterstitial?) {
                                        JRGLog.logKt(mwxInterstitial)

                                        mwxInterstitialListener?.onInterstitialClicked(mwxInterstitial)

                                        val jRGAdObject = JRGAdObject("onInterstitialClicked", listOf(getMWXInterstitialString(mwxInterstitial)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                    }

                                    override fun onInterstitialDismissed(mwxInterstitial: MWXInterstitial?) {
                                        JRGLog.logKt(mwxInterstitial)

                                        mwxInterstitialListener?.onInterstitialDismissed(mwxInterstitial)

                                        val jRGAdObject = JRGAdObject("onInterstitialDismissed", listOf(getMWXInterstitialString(mwxInterstitial)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                        jrgAdListener?.onAdComplete("mwxads", jRGAdObject, true)
                                    }

                                    override fun interstitialHasFANPayload(type: String?, payload: String?) {
                                        JRGLog.logKt(type, payload)

                                        mwxInterstitialListener?.interstitialHasFANPayload(type, payload)

                                        val jRGAdObject = JRGAdObject("interstitialHasFANPayload", listOf(type?.toString(), payload?.toString()))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)

                                        // Here type and payload are this callback's own
                                        // parameters, which hide the request's payload. The load
                                        // uses the captured activity, already checked non-null,
                                        // and goes to the same object the wrapper is attached to.
                                        interstitial.loadFANPayload(activity, type, payload)
                                    }
                                }

                                // Hostname and listener are set on every request, including a
                                // reused object. The new wrapper, with this request's showAd and
                                // cacheAd flags, therefore replaces any earlier listener before a
                                // load or show begins.
                                interstitial.hostname = hostname
                                interstitial.listener = mWXInterstitialListenerObject

                                // A not-ready object is loaded, and the next step waits for
                                // onInterstitialLoaded or onInterstitialFailed. A ready object is
                                // acted on at once and reports "isAdReady"; the load path never
                                // reports success through onReturnListener.
                                if (!interstitial.isAdReady) {
                                    interstitial.loadAdPayload(payload)
                                } else {
                                    if (showAd) {
                                        interstitial.showAd()
                                    } else {
                                        if (cacheAd) {
                                            PlaylistCache.putAd(cachePlacement,
                                                    stepContent, stepRecap, stepLabel,
                                                    getAdCacheKey("mwxads", adUnitId), stepId, interstitial)
                                        }
                                    }

                                    onReturnListener?.onReturn("isAdReady", success = true)
                                }

                                // This is sent in both branches after the load or show call, so
                                // for a ready ad the request event comes after showAd has been
                                // called.
                                jrgAdListener?.onAdRequest("mwxads")
                            } else {
                                onReturnListener?.onReturn(getMissingRequiredArgument("Payload"))
                            }

                        } else {
                            onReturnListener?.onReturn(getMissingRequiredArgument("Parameters"))
                        }
                    } else {
                        onReturnListener?.onReturn(getMissingRequiredArgument("Hostname"))
                    }
                } else {
                    onReturnListener?.onReturn(getMissingRequiredArgument("AdUnitID"))
                }
            } else {
                onReturnListener?.onReturn(getMissingRequiredContext("Activity"))
            }
        } else {
            onReturnListener?.onReturn(getDisabledBy("MWX", AdManager.adInitConfigMWX.adInitSkipReason))
        }
    }

    /**
     * Fills a missing ad unit id, hostname and parameters from the initialize values,
     * then loads the cached payload as a rewardable.
     */
    @JvmStatic
    fun handleMWXRewardable(
            activity: Activity?,
            mwxCacheJson: MWXCacheJson?,

            stepId: Int = 0,
            stepLabel: String = "mwxads",
            stepContent: Any? = null,
            stepRecap: Any? = null,

            mwxRewardableListener: MWXRewardableListener? = null,
            cacheAd: Boolean = false,

            cachePlacement: String = "",
            showAd: Boolean = false,
            jrgAdListener: JRGAdListener? = null,

            onReturnListener: OnReturnListener? = null
    ) {
        // Same gate, Activity check and in-place filling as the interstitial cache-json overload,
        // handing off to the rewardable string overload.
        if (AdManager.adInitConfigMWX.shouldInitialize()) {
            if (activity != null) {
                if (mwxCacheJson != null) {
                    if (mwxCacheJson.adUnitId == null) {
                        mwxCacheJson.adUnitId = adUnitId
                    }

                    if (mwxCacheJson.hostname == null) {
                        mwxCacheJson.hostname = hostname
                    }

                    if (mwxCacheJson.parameters == null) {
                        mwxCacheJson.parameters = parameters
                    }

                    // As with interstitials, the explicit arguments bypass defaults, and a null
                    // payloadString is reported as a missing Payload.
                    handleMWXRewardable(activity, mwxCacheJson.adUnitId, mwxCacheJson.hostname, mwxCacheJson.parameters, mwxCacheJson.payloadString, stepId, stepLabel, stepContent, stepRecap, mwxRewardableListener, cacheAd, cachePlacement, showAd, jrgAdListener, onReturnListener)
                } else {
                    onReturnListener?.onReturn(getObjectIsNull())
                }
            } else {
                onReturnListener?.onReturn(getMissingRequiredContext("Activity"))
            }
        } else {
            onReturnListener?.onReturn(getDisabledBy("MWX", AdManager.adInitConfigMWX.adInitSkipReason))
        }
    }

    /**
     * Takes the cached rewardable for this placement or creates a new one, then loads the payload
     * or, when already loaded, shows or caches it.
     */
    @JvmStatic
    fun handleMWXRewardable(
            activity: Activity?,
            adUnitId: String? = MWXUtils.adUnitId,
            hostname: String? = MWXUtils.hostname,
            parameters: String? = MWXUtils.parameters,
            payload: String?,

            stepId: Int = 0,
            stepLabel: String = "mwxads",
            stepContent: Any? = null,
            stepRecap: Any? = null,

            mwxRewardableListener: MWXRewardableListener? = null,
            cacheAd: Boolean = false,

            cachePlacement: String = "",
            showAd: Boolean = false,
            jrgAdListener: JRGAdListener? = null,

            onReturnListener: OnReturnListener? = null
    ) {
        // Same check order and one-report rule as the interstitial string overload.
        if (AdManager.adInitConfigMWX.shouldInitialize()) {
            if (activity != null) {
                if (adUnitId != null) {
                    if (hostname != null) {
                        if (parameters != null) {
                            if (payload != null) {
                                // Same reuse rule and "mwxads" key format as the interstitial
                                // path. The cached entry is cast to Rewardable, so it must be one.
                                // New objects come from the MWXRewardable factory and are cast the
                                // same way.
                                val rewardable =
                                        if (PlaylistCache.getAdByKey(cachePlacement,
                                                        getAdCacheKey("mwxads", adUnitId)) != null) {
                                            onReturnListener?.onReturn("cache", success = true)

                                            PlaylistCache.getAdByKey(cachePlacement, getAdCacheKey("mwxads", adUnitId)) as Rewardable
                                        } else
                                            MWXRewardable.getRewardableWithKeywordsString(activity, adUnitId, parameters) as Rewardable

                                val mWXRewardableListenerObject = object : MWXRewardableListener {
                                    // The object and the reward are reported together, but only as
                                    // an onAdCallback event, never as a response, start or
                                    // complete.
                                    override fun onRewardableRewardUser(mwxRewardable: MWXRewardable?, mwxReward: MWXReward?) {
                                        JRGLog.logKt(mwxRewardable, mwxReward)

                                        mwxRewardableListener?.onRewardableRewardUser(mwxRewardable, mwxReward)

                                        val jRGAdObject = JRGAdObject("onRewardableRewardUser", listOf(getMWXRewardableString(mwxRewardable), getMWXRewardString(mwxReward)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                    }

                                    override fun onRewardableLoaded(mwxRewardable: MWXRewardable?) {
                                        JRGLog.logKt(mwxRewardable)

                                        mwxRewardableListener?.onRewardableLoaded(mwxRewardable)

                                        val jRGAdObject = JRGAdObject("onRewardableLoaded", listOf(getMWXRewardableString(mwxRewardable)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                        jrgAdListener?.onAdResponse("mwxads", jRGAdObject, true)

                                        // Deferred show-or-cache, as in onInterstitialLoaded:
                                        // showAd takes priority, cacheAd stores the callback's
                                        // object, and with both false nothing happens.
                                        if (mwxRewardable != null) {
                                            if (showAd) {
                                                mwxRewardable.showAd()
                                            } else {
                                                if (cacheAd) {
                                                    PlaylistCache.putAd(cachePlacement,
                                                            stepContent, stepRecap, stepLabel,
                                                            getAdCacheKey("mwxads", adUnitId), stepId, mwxRewardable)
                                                }
                                            }
                                        }
                                    }

                                    override fun onRewardableFailed(mwxRewardable: MWXRewardable?) {
                                        JRGLog.logKt(mwxRewardable)

                                        mwxRewardableListener?.onRewardableFailed(mwxRewardable)

                                        val jRGAdObject = JRGAdObject("onRewardableFailed", listOf(getMWXRewardableString(mwxRewardable)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                        jrgAdListener?.onAdResponse("mwxads", jRGAdObject, false)
                                    }

                                    override fun onRewardableShow(mwxRewardable: MWXRewardable?) {
                                        JRGLog.logKt(mwxRewardable)

                                        mwxRewardableListener?.onRewardableShow(mwxRewardable)

                                        val jRGAdObject = JRGAdObject("onRewardableShow", listOf(getMWXRewardableString(mwxRewardable)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                    }

                                    override fun onRewardableShown(mwxRewardable: MWXRewardable?) {
                                        JRGLog.logKt(mwxRewardable)

                                        mwxRewardableListener?.onRewardableShown(mwxRewardable)

                                        val jRGAdObject = JRGAdObject("onRewardableShown", listOf(getMWXRewardableString(mwxRewardable)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                        jrgAdListener?.onAdStart("mwxads", jRGAdObject, true)
                                    }

                                    override fun onRewardableClicked(mwxRewardable: MWXRewardable?) {
                                        JRGLog.logKt(mwxRewardable)

                                        mwxRewardableListener?.onRewardableClicked(mwxRewardable)

                                        val jRGAdObject = JRGAdObject("onRewardableClicked", listOf(getMWXRewardableString(mwxRewardable)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                    }

                                    // Dismiss sends only onAdCallback. onAdComplete comes from
                                    // onRewardableDismissed below, so jrgAdListener receives the
                                    // two separately.
                                    override fun onRewardableDismiss(mwxRewardable: MWXRewardable?) {
                                        JRGLog.logKt(mwxRewardable)

                                        mwxRewardableListener?.onRewardableDismiss(mwxRewardable)

                                        val jRGAdObject = JRGAdObject("onRewardableDismiss", listOf(getMWXRewardableString(mwxRewardable)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                    }

                                    override fun onRewardableDismissed(mwxRewardable: MWXRewardable?) {
                                        JRGLog.logKt(mwxRewardable)

                                        mwxRewardableListener?.onRewardableDismissed(mwxRewardable)

                                        val jRGAdObject = JRGAdObject("onRewardableDismissed", listOf(getMWXRewardableString(mwxRewardable)))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                        jrgAdListener?.onAdComplete("mwxads", jRGAdObject, true)
                                    }

                                    // Currency type and amount are passed on as given strings, and
                                    // jrgAdListener gets them only as a callback event.
                                    override fun setRewardedCurrencyData(currencyType: String?, currencyAmount: String?) {
                                        JRGLog.logKt(currencyType, currencyAmount)

                                        mwxRewardableListener?.setRewardedCurrencyData(currencyType, currencyAmount)

                                        val jRGAdObject = JRGAdObject("setRewardedCurrencyData", listOf(currencyType?.toString(), currencyAmount?.toString()))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)
                                    }

                                    override fun interstitialHasFANPayload(type: String?, payload: String?) {
                                        JRGLog.logKt(type, payload)

                                        mwxRewardableListener?.interstitialHasFANPayload(type, payload)

                                        val jRGAdObject = JRGAdObject("interstitialHasFANPayload", listOf(type?.toString(), payload?.toString()))

                                        jrgAdListener?.onAdCallback("mwxads", jRGAdObject)

                                        // type and payload are this callback's parameters, not the
                                        // request's payload. The load goes to the rewardable the
                                        // wrapper is attached to.
                                        rewardable.loadFANPayload(activity, type, payload)
                                    }
                                }

                                // Set on every request, including a reused object, so this
                                // request's wrapper and flags replace any earlier listener before
                                // loading or showing.
                                rewardable.hostname = hostname
                                rewardable.listener = mWXRewardableListenerObject
                                // Not ready means load now and show or cache later in
                                // onRewardableLoaded. Ready means act now and report "isAdReady".
                                if (!rewardable.isAdReady) {
                                    rewardable.loadAdPayload(payload)
                                } else {
                                    if (showAd) {
                                        rewardable.showAd()
                                    } else {
                                        if (cacheAd) {
                                            PlaylistCache.putAd(cachePlacement,
                                                    stepContent, stepRecap, stepLabel,
                                                    getAdCacheKey("mwxads", adUnitId), stepId, rewardable)
                                        }
                                    }

                                    onReturnListener?.onReturn("isAdReady", success = true)
                                }

                                // Sent after the load or show call in both branches, as in the
                                // interstitial path.
                                jrgAdListener?.onAdRequest("mwxads")
                            } else {
                                onReturnListener?.onReturn(getMissingRequiredArgument("Payload"))
                            }

                        } else {
                            onReturnListener?.onReturn(getMissingRequiredArgument("Parameters"))
                        }
                    } else {
                        onReturnListener?.onReturn(getMissingRequiredArgument("Hostname"))
                    }
                } else {
                    onReturnListener?.onReturn(getMissingRequiredArgument("AdUnitID"))
                }
            } else {
                onReturnListener?.onReturn(getMissingRequiredContext("Activity"))
            }
        } else {
            onReturnListener?.onReturn(getDisabledBy("MWX", AdManager.adInitConfigMWX.adInitSkipReason))
        }
    }

    /**
     * Builds a JSON-shaped string by joining pieces, with the runtime class name as the only key.
     * Every value is quoted and inserted as is. Example: a ready object of class a.B with a null
     * adResponse gives {"a.B":{"adResponse":"null","isAdReady":"true"}}, because Kotlin writes
     * null as "null" when joining strings. A null interstitial returns null, which the callbacks
     * put into their JRGAdObject list.
     */
    fun getMWXInterstitialString(mwxInterstitial: MWXInterstitial?): String? {
        if (mwxInterstitial == null) {
            return null
        } else {
            val interstitialString = "{\"" + mwxInterstitial.javaClass.getName() + "\":{\"" +
                    "adResponse" + "\":\"" + mwxInterstitial.adResponse + "\",\"" +
                    "isAdReady" + "\":\"" + mwxInterstitial.isAdReady + "\"" +
                    "}}"

            return interstitialString
        }
    }

    /**
     * Same shape with isAdReady only, for example {"a.B":{"isAdReady":"false"}}; a null input
     * returns null.
     */
    fun getMWXRewardableString(mwxRewardable: MWXRewardable?): String? {
        if (mwxRewardable == null) {
            return null
        } else {
            val rewardableString = "{\"" + mwxRewardable.javaClass.getName() + "\":{\"" +
                    "isAdReady" + "\":\"" + mwxRewardable.isAdReady + "\"" +
                    "}}"

            return rewardableString
        }
    }

    /**
     * Same shape with amount, then type, each quoted in its string form whatever its type; a null
     * reward returns null.
     */
    fun getMWXRewardString(mwxReward: MWXReward?): String? {
        if (mwxReward == null) {
            return null
        } else {
            val rewardString = "{\"" + mwxReward.javaClass.getName() + "\":{\"" +
                    "amount" + "\":\"" + mwxReward.amount + "\",\"" +
                    "type" + "\":\"" + mwxReward.type + "\"" +
                    "}}"

            return rewardString
        }
    }

    /**
     * Fixed strings exposed through static getters so Java callers can read them without the
     * instance; in this object, only initialize reads them, for its log.
     */
    val apiVersion: String
        @JvmStatic get() = "6"

    val sdkVersion: String
        @JvmStatic get() = "7.0.1.7"
}
