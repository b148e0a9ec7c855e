/*
 * Wraps the Verizon Ads SDK (VASAds, StandardEdition, InterstitialAdFactory) to initialize it, set
 * logging and privacy data, and request interstitial ads under the "millennialmedia" label.
 * handleInitializeJson stores the site id in the object's shared state, and initialize later reads
 * it, so the first must run before the second for a configured id to be used. cacheAds and load
 * each have a JSON form that checks its inputs and unwraps placementID, and a String form that
 * checks again, takes a factory from PlaylistCache or builds a new one, attaches a wrapping
 * listener, and then prefetches or loads one ad. The wrapping listeners pass every SDK callback on
 * to the caller's own listener and report it to JRGAdListener. The factory callbacks can also
 * store the factory in PlaylistCache or show the loaded ad.
 */
package com.melbevo.garrolin.sdk.millennialmedia

import android.app.Application
import android.content.Context
import android.util.Log
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.CCPAUtils
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.MillennialMediaCacheJson
import com.melbevo.garrolin.json.initialize.MillennialMediaInitializeJson
import com.verizon.ads.ErrorInfo
import com.verizon.ads.RequestMetadata
import com.verizon.ads.VASAds
import com.verizon.ads.edition.StandardEdition
import com.verizon.ads.interstitialplacement.InterstitialAd
import com.verizon.ads.interstitialplacement.InterstitialAd.InterstitialAdListener
import com.verizon.ads.interstitialplacement.InterstitialAdFactory
import kotlin.jvm.JvmStatic

/**
 * Singleton, so siteId is one value shared by every caller in the process; whichever call to
 * handleInitializeJson came last decides the id used by initialize.
 */
object MillennialMediaUtils {

    private val TAG = MillennialMediaUtils::class.java.simpleName

    @JvmStatic
    val defaultSiteId = "VERIZON_SITE_ID_PLACEHOLDER"
    /**
     * Written only by handleInitializeJson and read only by initialize, so changing it after
     * initialize has run does not affect the SDK setup that already happened.
     */
    private var siteId = defaultSiteId

    /**
     * Copies the site id from the parsed initialize JSON as it is, with no check for null or
     * empty; call it before initialize.
     */
    @JvmStatic
    fun handleInitializeJson(initializeJson: MillennialMediaInitializeJson) {
        this.siteId = initializeJson.siteId
    }

    //Init
    @JvmStatic
    fun initialize(application: Application, initializeCallback: AdManager.InitializeCallback?) {
        // Reports the start, runs the SDK initialize synchronously, then reports the outcome; the
        // listOf entries are the call's arguments turned into strings so the callback can log what
        // was passed.
        initializeCallback?.onInitializeStart("millennialmedia", "")

        // The value StandardEdition.initialize returns is not inspected here; it is passed
        // unchanged to onInitializeComplete, so the callback decides what a failed initialize
        // means.
        val initialResult =
            StandardEdition.initialize(
                application, siteId
            )

        initializeCallback?.onInitializeComplete(
            "millennialmedia",
            "",
            "initialize",
            listOf(
                application.toString(),
                siteId.toString()
            ),
            initialResult
        )
    }

    //Data Setup
    @JvmStatic
    fun setLogLevel() {
        //Verbose Logging
        VASAds.setLogLevel(Log.VERBOSE)
    }

    /**
     * Builds a RequestMetadata with no fields set and installs it as the SDK's request metadata
     * for later ad requests.
     */
    @JvmStatic
    fun setUserData() {
        //Send User Data for Targeting
        VASAds.setRequestMetadata(RequestMetadata.Builder().build())
    }

    /**
     * Boolean overload: turns the US privacy flag into an IAB US privacy string through CCPAUtils
     * and passes an empty EU consent string to the String overload below.
     */
    fun setPrivacyData(
        eu_consent_string: Boolean = false,
        us_privacy_string: Boolean = false){
        // The first argument is a String literal, so Kotlin resolves this call to the String?
        // overload rather than to this method itself.
        setPrivacyData("", CCPAUtils.generateIabPrivacyString(us_privacy_string))
    }

    /**
     * Builds the nested privacy map the SDK takes; for example, eu "X" and us "1YNN" give
     * {gdpr={consentMap={iab=X}}, ccpa={us_privacy=1YNN}}.
     */
    fun setPrivacyData(
        eu_consent_string: String? = "",
        us_privacy_string: String? = ""
    ) {

        // A null in either argument returns before anything is sent to the SDK, while empty
        // strings pass these checks and are sent as they are.
        if (eu_consent_string == null){
            return
        }
        if (us_privacy_string == null){
            return
        }

        // Each level of nesting is built as its own HashMap, typed HashMap<String, Any> so that
        // strings and inner maps can share the outer map.
        val gdprPrivacyData = HashMap<String, Any>()
        gdprPrivacyData.put("iab", eu_consent_string)

        val gdprPrivacyMap = HashMap<String, Any>()
        gdprPrivacyMap.put("consentMap", gdprPrivacyData)

        val ccpaPrivacyMap = HashMap<String, Any>()
        ccpaPrivacyMap.put("us_privacy", us_privacy_string)

        val privacyMap = HashMap<String, Any>()
        privacyMap.put("gdpr", gdprPrivacyMap)
        privacyMap.put("ccpa", ccpaPrivacyMap)
        // Passes the whole map in one call, so the GDPR and CCPA parts are always sent together.
        VASAds.setPrivacyData(privacyMap)
    }

    /**
     * JSON entry point for prefetching: it logs every argument, runs the same guards as the String
     * form, and hands placementID on to that form.
     */
    @JvmStatic
    fun cacheAds(
        context: Context?,
        millennialMediaCacheJson: MillennialMediaCacheJson?,
        stepId: Int = 0,
        stepLabel: String = "millennialmedia",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        interstitialAdFactoryListener: InterstitialAdFactory.InterstitialAdFactoryListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        JRGLog.logKt(
            context,
            millennialMediaCacheJson,
            stepId,
            stepLabel,
            stepContent,
            stepRecap,
            interstitialAdFactoryListener,
            cacheAd,
            cachePlacement,
            showAd,
            jrgAdListener,
            onReturnListener
        )

        // Guard order is the enabled flag, then context, then the JSON object. Each failed guard
        // fires onAdRequest and then onReturn with a matching message, and returns without
        // touching the SDK.
        if (!AdManager.adInitConfigMillennialMedia.shouldInitialize()) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy( "MillennialMedia", AdManager.adInitConfigMillennialMedia.adInitSkipReason ))
            return
        }

        if (context == null) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }

        // A null JSON object reports an object-is-null message, while a null placementID inside it
        // is left for the String form to report as a missing PlacementID.
        if (millennialMediaCacheJson == null) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            return
        }

        // The String form repeats the enabled and context checks; they already passed here, so
        // only the placementId check can newly fail there.
        cacheAds(
            context,
            millennialMediaCacheJson.placementID,
            stepId,
            stepLabel,
            stepContent,
            stepRecap,
            interstitialAdFactoryListener,
            cacheAd,
            cachePlacement,
            showAd,
            jrgAdListener,
            onReturnListener
        )
    }

    /**
     * Prefetches one interstitial for the placement. On the success path this form does not fire
     * onAdRequest, unlike load; success and failure come back later through the factory listener.
     */
    @JvmStatic
    fun cacheAds(
        context: Context?,
        placementId: String?,
        stepId: Int = 0,
        stepLabel: String = "millennialmedia",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        interstitialAdFactoryListener: InterstitialAdFactory.InterstitialAdFactoryListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        JRGLog.logKt(
            context,
            placementId,
            stepId,
            stepLabel,
            stepContent,
            stepRecap,
            interstitialAdFactoryListener,
            cacheAd,
            cachePlacement,
            showAd,
            jrgAdListener,
            onReturnListener
        )

        // Same three guards as the JSON form, with placementId in place of the JSON object, each
        // ending in onAdRequest plus an onReturn message.
        if (!AdManager.adInitConfigMillennialMedia.shouldInitialize()) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy( "MillennialMedia", AdManager.adInitConfigMillennialMedia.adInitSkipReason ))
            return
        }

        if (context == null) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }

        if (placementId == null) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredArgument("PlacementID"))
            return
        }

        //InterstitialAdFactory Listener
        val defaultInterstitialAdFactoryListener = getDefaultInterstitialAdFactoryListener(
            context,
            placementId,
            stepId,
            stepLabel,
            stepContent,
            stepRecap,
            interstitialAdFactoryListener,
            cacheAd,
            cachePlacement,
            showAd,
            jrgAdListener,
            onReturnListener
        )

        //Initialize Ad
        val interstitialAdFactory : InterstitialAdFactory = PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("millennialmedia", placementId)) as InterstitialAdFactory? ?:
            InterstitialAdFactory(
                context,
                placementId,
                defaultInterstitialAdFactoryListener
            )

        // A factory taken from PlaylistCache is keyed by cachePlacement plus
        // getAdCacheKey("millennialmedia", placementId). Its listener is replaced with one built
        // for this call, so callbacks go to this call's listeners and flags rather than to those
        // of the call that first stored it.
        interstitialAdFactory.setListener(defaultInterstitialAdFactoryListener)
        // Asks the factory to keep one ad cached; the result arrives through onCacheLoaded or
        // onCacheUpdated, or through onError.
        interstitialAdFactory.cacheAds(1)
    }

    /**
     * JSON entry point for loading: it is the same as the cacheAds JSON form, except that it also
     * carries an InterstitialAdListener for events on the ad itself.
     */
    @JvmStatic
    fun load(
        context: Context?,
        millennialMediaCacheJson: MillennialMediaCacheJson?,
        stepId: Int = 0,
        stepLabel: String = "millennialmedia",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        interstitialAdFactoryListener: InterstitialAdFactory.InterstitialAdFactoryListener? = null,
        interstitialAdListener: InterstitialAdListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        JRGLog.logKt(
            context,
            millennialMediaCacheJson,
            stepId,
            stepLabel,
            stepContent,
            stepRecap,
            interstitialAdFactoryListener,
            interstitialAdListener,
            cacheAd,
            cachePlacement,
            showAd,
            jrgAdListener,
            onReturnListener
        )

        // Guards run in the same order as in cacheAds: enabled flag, then context, then the JSON
        // object; each ends the call after onAdRequest and onReturn.
        if (!AdManager.adInitConfigMillennialMedia.shouldInitialize()) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy( "MillennialMedia", AdManager.adInitConfigMillennialMedia.adInitSkipReason ))
            return
        }

        if (context == null) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }

        if (millennialMediaCacheJson == null) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            return
        }

        // placementID may still be null here; the String form reports that case as a missing
        // PlacementID argument.
        load(
            context,
            millennialMediaCacheJson.placementID,
            stepId,
            stepLabel,
            stepContent,
            stepRecap,
            interstitialAdFactoryListener,
            interstitialAdListener,
            cacheAd,
            cachePlacement,
            showAd,
            jrgAdListener,
            onReturnListener,
        )
    }

    /**
     * Loads one interstitial using two listeners: the factory listener receives the loaded ad or a
     * load error, and the ad listener receives the events of the shown ad.
     */
    @JvmStatic
    fun load(
        context: Context?,
        placementId: String?,
        stepId: Int = 0,
        stepLabel: String = "millennialmedia",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        interstitialAdFactoryListener: InterstitialAdFactory.InterstitialAdFactoryListener? = null,
        interstitialAdListener: InterstitialAdListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        JRGLog.logKt(
            context,
            placementId,
            stepId,
            stepLabel,
            stepContent,
            stepRecap,
            interstitialAdFactoryListener,
            interstitialAdListener,
            cacheAd,
            cachePlacement,
            showAd,
            jrgAdListener,
            onReturnListener
        )

        // Failing guards fire onAdRequest themselves, so together with the call below each load
        // reports onAdRequest exactly once, whichever path it takes.
        if (!AdManager.adInitConfigMillennialMedia.shouldInitialize()) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy( "MillennialMedia", AdManager.adInitConfigMillennialMedia.adInitSkipReason ))
            return
        }

        if (context == null) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }

        if (placementId == null) {
            jrgAdListener?.onAdRequest("millennialmedia")
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredArgument("PlacementID"))
            return
        }

        // Reached only after every check passed, so a request is reported only when an SDK load is
        // really about to start.
        jrgAdListener?.onAdRequest("millennialmedia")

        //InterstitialAdFactory Listener
        val defaultInterstitialAdFactoryListener = getDefaultInterstitialAdFactoryListener(
            context,
            placementId,
            stepId,
            stepLabel,
            stepContent,
            stepRecap,
            interstitialAdFactoryListener,
            cacheAd,
            cachePlacement,
            showAd,
            jrgAdListener,
            onReturnListener
        )

        //InterstitialAd Listener
        val defaultInterstitialAdListener = getDefaultInterstitialAdListener(
            context,
            placementId,
            stepId,
            stepLabel,
            stepContent,
            stepRecap,
            interstitialAdListener,
            cacheAd,
            cachePlacement,
            showAd,
            jrgAdListener,
            onReturnListener
        )

        //Initialize Ad
        val interstitialAdFactory : InterstitialAdFactory = PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("millennialmedia", placementId)) as InterstitialAdFactory? ?:
            InterstitialAdFactory(context, placementId, defaultInterstitialAdFactoryListener)

        // As in cacheAds, a factory reused from the cache gets this call's listener first, so the
        // cacheAd and showAd flags of this call decide what onLoaded does.
        interstitialAdFactory.setListener(defaultInterstitialAdFactoryListener)
        // The loaded InterstitialAd comes back through the factory listener's onLoaded, and its
        // later events go to the ad listener passed here.
        interstitialAdFactory.load(defaultInterstitialAdListener)
    }

    /**
     * Returns a listener object that closes over this request's arguments, including context,
     * which onLoaded needs for showing the ad. Every callback logs, forwards to the caller's
     * factory listener, and reports to jrgAdListener in that order.
     */
    private fun getDefaultInterstitialAdFactoryListener(
        context: Context,
        placementId: String,
        stepId: Int = 0,
        stepLabel: String = "millennialmedia",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        interstitialAdFactoryListener: InterstitialAdFactory.InterstitialAdFactoryListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) : InterstitialAdFactory.InterstitialAdFactoryListener {
        // Anonymous implementation; one is built per cacheAds or load call, so its captured flags
        // always match the request that set it.
        return object : InterstitialAdFactory.InterstitialAdFactoryListener {
            /**
             * Only onLoaded and onError also fire onAdResponse, with true and false respectively,
             * so a load request ends with exactly one response from one of these callbacks.
             */
            override fun onLoaded(factory: InterstitialAdFactory, interstitialAd: InterstitialAd) {
                JRGLog.logKt(
                    factory,
                    interstitialAd
                )

                interstitialAdFactoryListener?.onLoaded(
                    factory,
                    interstitialAd
                )

                // JRGAdObject holds the event name, the callback arguments as strings, an empty
                // string and the name again; the same object feeds both reports below.
                val jrgAdObject = JRGAdObject(
                    "onLoaded",
                    listOf(
                        factory.toString(),
                        interstitialAd.toString()
                    ),
                    "",
                    "onLoaded"
                )

                jrgAdListener?.onAdCallback(
                    "millennialmedia",
                    jrgAdObject
                )

                jrgAdListener?.onAdResponse(
                    "millennialmedia",
                    jrgAdObject,
                    true
                )

                //Cache the factory if not cached yet, otherwise show the ad if requested
                if (cacheAd && PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("millennialmedia", placementId)) == null) {
                    // Stores the factory only when caching was asked for and nothing is stored yet
                    // under this placement and key, so a later load for the same key keeps the
                    // first factory instead of overwriting it.
                    PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("millennialmedia", placementId), stepId, factory)
                } else if (showAd) {
                    // Reached when caching was not asked for or an entry already exists. For
                    // example, cacheAd=true and showAd=true with an empty cache stores the factory
                    // and does not show the ad; run again with that entry present, the same flags
                    // show it.
                    interstitialAd.show(context)
                }
            }

            /**
             * Prefetch completion: it reports only onAdCallback, with loadedCount and totalCount
             * as strings, and never onAdResponse.
             */
            override fun onCacheLoaded(
                factory: InterstitialAdFactory,
                loadedCount: Int,
                totalCount: Int
            ) {
                JRGLog.logKt(
                    factory,
                    loadedCount,
                    totalCount
                )

                interstitialAdFactoryListener?.onCacheLoaded(
                    factory,
                    loadedCount,
                    totalCount
                )

                jrgAdListener?.onAdCallback(
                    "millennialmedia",
                    JRGAdObject(
                        "onCacheLoaded",
                        listOf(
                            factory.toString(),
                            loadedCount.toString(),
                            totalCount.toString()
                        ),
                        "",
                        "onCacheLoaded"
                    )
                )

                //Cache the factory if not cached yet
                if (cacheAd && PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("millennialmedia", placementId)) == null) {
                    // Same store-once rule as in onLoaded; there is no show branch here because
                    // the callback delivers no InterstitialAd.
                    PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("millennialmedia", placementId), stepId, factory)
                }
            }

            /**
             * Fired when the factory's cached count changes; like onCacheLoaded, it can store the
             * factory the first time when cacheAd is set.
             */
            override fun onCacheUpdated(factory: InterstitialAdFactory, count: Int) {
                JRGLog.logKt(
                    factory,
                    count
                )

                interstitialAdFactoryListener?.onCacheUpdated(
                    factory,
                    count
                )

                jrgAdListener?.onAdCallback(
                    "millennialmedia",
                    JRGAdObject(
                        "onCacheUpdated",
                        listOf(
                            factory.toString(),
                            count.toString()
                        ),
                        "",
                        "onCacheUpdated"
                    )
                )

                //Cache the factory if not cached yet
                if (cacheAd && PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("millennialmedia", placementId)) == null) {
                    // Repeats the store-once check, so whichever cache callback arrives first
                    // stores the factory and the rest skip it.
                    PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("millennialmedia", placementId), stepId, factory)
                }
            }

            /**
             * Load or cache failure: it forwards errorInfo and reports it as both a callback and a
             * failed response; nothing is stored in or removed from PlaylistCache.
             */
            override fun onError(factory: InterstitialAdFactory, errorInfo: ErrorInfo) {
                JRGLog.logKt(
                    factory,
                    errorInfo
                )

                interstitialAdFactoryListener?.onError(
                    factory,
                    errorInfo
                )

                val jrgAdObject = JRGAdObject(
                    "onError",
                    listOf(
                        factory.toString(),
                        errorInfo.toString()
                    ),
                    "",
                    "onError"
                )

                jrgAdListener?.onAdCallback(
                    "millennialmedia",
                    jrgAdObject
                )

                // The false flag marks the response as a failure, the counterpart of the true sent
                // from onLoaded.
                jrgAdListener?.onAdResponse(
                    "millennialmedia",
                    jrgAdObject,
                    false
                )
            }

        }
    }

    /**
     * Returns a listener object for the events of a single loaded InterstitialAd. Each event is
     * logged, forwarded to the caller's ad listener and reported as an onAdCallback; unlike the
     * factory listener, it never fires onAdResponse and never reads the cache flags.
     */
    private fun getDefaultInterstitialAdListener(
        context: Context,
        placementId: String,
        stepId: Int = 0,
        stepLabel: String = "millennialmedia",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        interstitialAdListener: InterstitialAdListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ): InterstitialAdListener {
        return object : InterstitialAdListener {
            /**
             * Errors on an ad that has already loaded are reported only as a callback, because the
             * load itself already got its response in onLoaded.
             */
            override fun onError(interstitialAd: InterstitialAd, errorInfo: ErrorInfo) {
                JRGLog.logKt(
                    interstitialAd,
                    errorInfo
                )

                interstitialAdListener?.onError(
                    interstitialAd,
                    errorInfo
                )

                jrgAdListener?.onAdCallback(
                    "millennialmedia",
                    JRGAdObject(
                        "onError",
                        listOf(
                            interstitialAd.toString(),
                            errorInfo.toString()
                        ),
                        "",
                        "onError"
                    )
                )
            }

            /**
             * Fired when the ad is displayed; in this wrapper that happens after
             * interstitialAd.show from onLoaded, or after a caller shows the ad itself.
             */
            override fun onShown(interstitialAd: InterstitialAd) {
                JRGLog.logKt(interstitialAd)

                interstitialAdListener?.onShown(interstitialAd)

                jrgAdListener?.onAdCallback(
                    "millennialmedia",
                    JRGAdObject(
                        "onShown",
                        listOf(
                            interstitialAd.toString()
                        ),
                        "",
                        "onShown"
                    )
                )
            }

            /**
             * Reports the close with only the ad's string form as an argument.
             */
            override fun onClosed(interstitialAd: InterstitialAd) {
                JRGLog.logKt(interstitialAd)

                interstitialAdListener?.onClosed(interstitialAd)

                jrgAdListener?.onAdCallback(
                    "millennialmedia",
                    JRGAdObject(
                        "onClosed",
                        listOf(
                            interstitialAd.toString()
                        ),
                        "",
                        "onClosed"
                    )
                )
            }

            /**
             * Click events carry no extra data beyond the ad, so the argument list holds a single
             * string.
             */
            override fun onClicked(interstitialAd: InterstitialAd) {
                JRGLog.logKt(interstitialAd)

                interstitialAdListener?.onClicked(interstitialAd)

                jrgAdListener?.onAdCallback(
                    "millennialmedia",
                    JRGAdObject(
                        "onClicked",
                        listOf(
                            interstitialAd.toString()
                        ),
                        "",
                        "onClicked"
                    )
                )
            }

            /**
             * Fired when the ad sends the user out of the app; it is forwarded and reported like
             * the other single-argument events.
             */
            override fun onAdLeftApplication(interstitialAd: InterstitialAd) {
                JRGLog.logKt(interstitialAd)

                interstitialAdListener?.onAdLeftApplication(interstitialAd)

                jrgAdListener?.onAdCallback(
                    "millennialmedia",
                    JRGAdObject(
                        "onAdLeftApplication",
                        listOf(
                            interstitialAd.toString()
                        ),
                        "",
                        "onAdLeftApplication"
                    )
                )
            }

            /**
             * Generic SDK event: source, eventId and the arguments map are passed through as they
             * are to the caller's listener.
             */
            override fun onEvent(
                interstitialAd: InterstitialAd,
                source: String,
                eventId: String,
                arguments: Map<String, Any>
            ) {
                JRGLog.logKt(
                    interstitialAd,
                    source,
                    eventId,
                    arguments
                )

                interstitialAdListener?.onEvent(
                    interstitialAd,
                    source,
                    eventId,
                    arguments
                )

                // The arguments map is flattened with toString, so the JRGAdObject receives a text
                // form such as "{key=value}" rather than the map itself.
                jrgAdListener?.onAdCallback(
                    "millennialmedia",
                    JRGAdObject(
                        "onEvent",
                        listOf(
                            interstitialAd.toString(),
                            source.toString(),
                            eventId.toString(),
                            arguments.toString()
                        ),
                        "",
                        "onEvent"
                    )
                )
            }
        }
    }
}
