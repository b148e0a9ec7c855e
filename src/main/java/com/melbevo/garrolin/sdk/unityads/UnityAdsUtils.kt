package com.melbevo.garrolin.sdk.unityads

import android.app.Activity
import android.content.Context
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.enums.JRGAdOrigin
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.UnityAdsCacheJson
import com.melbevo.garrolin.json.initialize.UnityAdsInitializeJson
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData

object UnityAdsUtils {

    /**
     * The tag is the object's simple name, "UnityAdsUtils".
     */
    private val TAG = UnityAdsUtils::class.java.simpleName

    /**
     * the game id for UnityAds from the Dashboard, set from the initialize json on init
     */
    private var gameId: String = "YOUR_UNITY_GAME_ID"

    /**
     * the default game id for UnityAds
     */
    @JvmStatic
    val defaultGameId: String = "YOUR_UNITY_GAME_ID"

    /**
     * Retrieves and handles the UnityAds data from the initialize json
     */
    @JvmStatic
    fun handleInitializeJson(initializeJson: UnityAdsInitializeJson) {
        // set the game_id
        gameId = initializeJson.gameId
    }

    /**
     * Initialized the UnityAds ad network
     */
    @JvmStatic
    fun initialize(
        context: Context,
        initializeCallback: AdManager.InitializeCallback?
    ) {

        // gameId is whatever handleInitializeJson last stored. If that has not run yet, the
        // default value is sent as the game id.
        JRGLog.d(TAG, String.format("initialize(%s)", gameId))
        // onInitializeStart is reported before UnityAds.initialize is called.
        initializeCallback?.onInitializeStart(
            label = "unityads",
            content = "",
        )
        // Initialization is asynchronous. Success and failure both go through
        // onInitializeComplete, told apart by success and method_name.
        UnityAds.initialize(context, gameId, AdManager.testMode, true, object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {

                JRGLog.d(TAG, String.format("onInitializationComplete()"))
                initializeCallback?.onInitializeComplete(
                    label = "unityads",
                    content = "",
                    method_name = "onInitializationComplete",
                    method_parameters = emptyList(),
                    success = true
                )
            }

            override fun onInitializationFailed(
                error: UnityAds.UnityAdsInitializationError?,
                message: String?
            ) {

                JRGLog.d(TAG, String.format("onInitializationFailed(%s, %s)", error, message))
                // error and message may be null. Kotlin's toString() on a null gives "null", so
                // method_parameters always holds two entries.
                initializeCallback?.onInitializeComplete(
                    label = "unityads",
                    content = "",
                    method_name = "onInitError",
                    method_parameters = listOf(error.toString(), message.toString()),
                    success = false
                )
            }
        })

        JRGLog.d(TAG, String.format("UnityAds.getVersion() = %s", UnityAds.getVersion()))
    }

    /**
     * Sends the GDPR consent MetaData to the server
     */
    fun setGDPRMetaData(context: Context, consent: Boolean) {
        // Values set on MetaData take effect only through commit(), so each consent change builds
        // and commits its own instance.
        val metaData = MetaData(context)
        metaData["gdpr.consent"] = consent
        metaData.commit()
    }

    /**
     * sends the CCPA consent metadata to the server
     */
    fun setCCPAMetaData(context: Context, consent: Boolean) {
        // The CCPA consent is stored under "privacy.consent", not a "ccpa" key.
        val metaData = MetaData(context)
        metaData["privacy.consent"] = consent
        metaData.commit()
    }

    /**
     * Attempts to load + show unity ads
     */
    @JvmStatic
    fun show(
        activity: Activity?,
        unityAdsCacheJson: UnityAdsCacheJson?,
        stepId: Int = 0,
        stepLabel: String = "unityads",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        iUnityAdsLoadListener: IUnityAdsLoadListener? = null,
        iUnityAdsShowListener: IUnityAdsShowListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null,
    ) {

        // Every early exit still calls onAdRequest, so a refused request is counted the same way
        // as a real one. The reason goes to onReturnListener.
        if(!AdManager.adInitConfigUnityAds.shouldInitialize()){
           // Ad is disabled log to jrgAdListener
           jrgAdListener?.onAdRequest("unityads")

           // return Disabled by AdInit to onReturnListener
           onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("UnityAds",AdManager.adInitConfigUnityAds.adInitSkipReason))
           return
       }

        if(activity == null){
            // Context required to load ad log to jrgAdListener
            jrgAdListener?.onAdRequest("unityads")

            // return MissingRequiredContext to onReturnListener
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }

        // A missing cache json is reported as ObjectIsNull. The String overload reports a missing
        // id as MissingRequiredArgument("placement_id") instead.
        if(unityAdsCacheJson == null){
            // AdPlacement is null log to jrgAdListener
            jrgAdListener?.onAdRequest("unityads")

            // return ObjectIsNull to onReturnListener
            onReturnListener?.onReturn(OnReturnListener.Message.getObjectIsNull())
            return
        }

        // The String overload repeats the disabled and activity checks, so every further result
        // comes from there.
        show(
            activity = activity,
            placement_id = unityAdsCacheJson.placement_id,
            stepId = stepId,
            stepLabel = stepLabel,
            stepContent = stepContent,
            stepRecap = stepRecap,
            cacheAd = cacheAd,
            cachePlacement = cachePlacement,
            showAd = showAd,
            iUnityAdsLoadListener = iUnityAdsLoadListener,
            iUnityAdsShowListener = iUnityAdsShowListener,
            jrgAdListener = jrgAdListener,
            onReturnListener = onReturnListener
        )
    }

    /**
     * Attempts to load + show unity ads
     */
    @JvmStatic
    fun show(
        activity: Activity?,
        placement_id: String?,
        stepId: Int = 0,
        stepLabel: String = "unityads",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        iUnityAdsLoadListener: IUnityAdsLoadListener? = null,
        iUnityAdsShowListener: IUnityAdsShowListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null,
    ) {

        // onReturnListener is used only by these early exits. It is not passed into the load and
        // show listeners, so later outcomes reach the caller only through jrgAdListener and the
        // supplied SDK listeners.
        if(!AdManager.adInitConfigUnityAds.shouldInitialize()){
            // Ad is disabled log to jrgAdListener
            jrgAdListener?.onAdRequest("unityads")

            // return Disabled by AdInit to onReturnListener
            onReturnListener?.onReturn(OnReturnListener.Message.getDisabledBy("UnityAds",AdManager.adInitConfigUnityAds.adInitSkipReason))
            return
        }

        if(activity == null){
            // Context required to load ad log to jrgAdListener
            jrgAdListener?.onAdRequest("unityads")

            // return MissingRequiredContext to onReturnListener
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredContext())
            return
        }

        // After this check placement_id is non-null, so the toString() calls below return the id
        // unchanged.
        if(placement_id == null){
            // AdPlacement is null log to jrgAdListener
            jrgAdListener?.onAdRequest("unityads")

            // return MissingRequiredArgument to onReturnListener
            onReturnListener?.onReturn(OnReturnListener.Message.getMissingRequiredArgument("placement_id"))
            return
        }


        // let the jrgAdListener know we are sending a Request
        jrgAdListener?.onAdRequest("unityads")

        // create the default load listener (avoid null)
        val loadListener : IUnityAdsLoadListener = getIUnityAdsLoadListener(
            activity = activity,
            placement_id = placement_id,
            stepId = stepId,
            stepLabel = stepLabel,
            stepContent = stepContent,
            stepRecap = stepRecap,
            iUnityAdsLoadListener = iUnityAdsLoadListener,
            iUnityAdsShowListener = iUnityAdsShowListener,
            cacheAd = cacheAd,
            cachePlacement = cachePlacement,
            showAd = showAd,
            jrgAdListener = jrgAdListener
        )

        // create the default show listener (avoid null)
        val showListener : IUnityAdsShowListener = getIUnityAdsShowListener(
            activity = activity,
            placement_id = placement_id,
            stepId = stepId,
            stepLabel = stepLabel,
            stepContent = stepContent,
            stepRecap = stepRecap,
            iUnityAdsLoadListener = iUnityAdsLoadListener,
            iUnityAdsShowListener = iUnityAdsShowListener,
            cacheAd = cacheAd,
            cachePlacement = cachePlacement,
            showAd = showAd,
            jrgAdListener = jrgAdListener
        )

        // Both branches below do the same thing. Whether a cached entry exists only changes the
        // first label of the reported JRGAdObject: "cache" here, "isReady" in the else branch.
        val cachedAd = PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("unityads", placement_id.toString()))
        if(cachedAd != null) {
            // A placement the SDK already reports as ready is shown or cached at once. Otherwise
            // it is loaded first, and the load listener repeats the show/cache choice when loading
            // succeeds.
            if (UnityAds.isReady(placement_id)) {
                JRGLog.d(TAG, "This Placement is ready!")

                // let jrgAdListener know we have a response
                jrgAdListener?.onAdResponse(
                    "unityads",
                    JRGAdObject("cache", listOf(placement_id), JRGAdOrigin.UNKNOWN.toString(), "", "isReady"),
                    true
                )

                // showAd wins over cacheAd when both are true. With neither set, the only effect
                // of a ready placement is the onAdResponse above.
                if (showAd) {
                    // show AdNetwork ad
                    UnityAds.show(activity, placement_id, showListener)

                } else if (cacheAd) {
                    // put AdNetwork ad into cache
                    PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("unityads", placement_id.toString()), stepId, placement_id.toString())
                }

            } else {
                JRGLog.d(TAG, "This Placement is not ready!")

                // load AdNetwork ad
                UnityAds.load(placement_id, loadListener)
            }

        } else {
            // No cache entry for this placement, but the SDK may still hold a ready ad from an
            // earlier load.
            if (UnityAds.isReady(placement_id)) {
                JRGLog.d(TAG, "This Placement is ready!")

                // let jrgAdListener know we have a response
                jrgAdListener?.onAdResponse(
                    "unityads",
                    JRGAdObject("isReady", listOf(placement_id), JRGAdOrigin.UNKNOWN.toString(), "", "isReady"),
                    true
                )

                if (showAd) {
                    // show AdNetwork ad
                    UnityAds.show(activity, placement_id, showListener)

                } else if (cacheAd) {
                    // put AdNetwork ad into cache
                    PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("unityads", placement_id.toString()), stepId, placement_id.toString())
                }

            } else {
                JRGLog.d(TAG, "This Placement is not ready!")

                // load AdNetwork ad
                UnityAds.load(placement_id, loadListener)
            }
        }
    }

    /**
     * Creates a [IUnityAdsLoadListener] that can load and display ads, and route callbacks
     *
     * @param activity The Activity to show the ad with
     * @param placement_id The placement id of the ad to load/show
     * @param stepId Used for ad more
     * @param stepLabel Used for ad more
     * @param stepContent Used for ad more
     * @param stepRecap Used for ad more
     * @param iUnityAdsLoadListener Listener to route callbacks
     * @param iUnityAdsShowListener Listener to route callbacks
     * @param cacheAd if the ad should be cached
     * @param cachePlacement The cache placement, required if caching ads for ad more
     * @param showAd if the ad should be shown
     * @param jrgAdListener Listener to route callbacks
     *
     * @return The [IUnityAdsLoadListener] to use
     */
    private fun getIUnityAdsLoadListener(
        activity: Activity?,
        placement_id: String?,
        stepId: Int = 0,
        stepLabel: String = "unityads",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        iUnityAdsLoadListener: IUnityAdsLoadListener? = null,
        iUnityAdsShowListener: IUnityAdsShowListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null,
    ): IUnityAdsLoadListener {
        // A fresh listener is built per request, capturing that request's flags and step data.
        // Callbacks therefore act on the settings in force when the load was issued.
        return object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String?) {
                // Logging happens before the id filter, so callbacks for unrelated placements
                // still appear in the log.
                JRGLog.logKt(placementId)

                // The SDK can deliver callbacks for other placement ids. Only the id this listener
                // was built for is forwarded, and every id is still logged above.
                if (placementId == placement_id) {
                    iUnityAdsLoadListener?.onUnityAdsAdLoaded(placementId)

                    // build the json
                    val json = JRGAdObject("onUnityAdsAdLoaded", listOf(placementId.toString()), JRGAdOrigin.UNKNOWN.toString(), "", "onUnityAdsAdLoaded")

                    // let jrgAdListener know we loaded the ad
                    jrgAdListener?.onAdCallback("unityads", json)

                    // let jrgAdListener know we have a response
                    jrgAdListener?.onAdResponse("unityads", json, true)

                    // This mirrors the ready path in show(). Because placementId equals
                    // placement_id here, the new show listener filters on the same id.
                    if (showAd) {
                        // show AdNetwork ad
                        UnityAds.show(activity, placementId, getIUnityAdsShowListener(
                            activity = activity,
                            placement_id = placementId,
                            stepId = stepId,
                            stepLabel = stepLabel,
                            stepContent = stepContent,
                            stepRecap = stepRecap,
                            iUnityAdsLoadListener = iUnityAdsLoadListener,
                            iUnityAdsShowListener = iUnityAdsShowListener,
                            cacheAd = cacheAd,
                            cachePlacement = cachePlacement,
                            showAd = showAd,
                            jrgAdListener = jrgAdListener
                        ))

                    } else if (cacheAd) {
                        // put AdNetwork ad into cache
                        PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("unityads", placementId.toString()), stepId, placementId.toString())
                    }

                }
            }

            /**
             * A failed load reports onAdResponse with false and is not retried, so the caller
             * decides what to do next.
             */
            override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
                JRGLog.logKt(placementId, error, message)

                if (placementId == placement_id) {
                    iUnityAdsLoadListener?.onUnityAdsFailedToLoad(placementId, error, message)

                    // build the json
                    val json = JRGAdObject("onUnityAdsFailedToLoad", listOf(placementId.toString(), error.toString(), message.toString()), JRGAdOrigin.UNKNOWN.toString(), "", "onUnityAdsFailedToLoad")

                    // let jrgAdListener know the ad failed to load
                    jrgAdListener?.onAdCallback("unityads", json)

                    // let jrgAdListener know we have a response
                    jrgAdListener?.onAdResponse("unityads", json, false)
                }
            }
        }
    }

    /**
     * Creates a [IUnityAdsShowListener] that can load and display ads, and route callbacks
     *
     * @param activity The Activity to show the ad with
     * @param placement_id The placement id of the ad to load/show
     * @param stepId Used for ad more
     * @param stepLabel Used for ad more
     * @param stepContent Used for ad more
     * @param stepRecap Used for ad more
     * @param iUnityAdsLoadListener Listener to route callbacks
     * @param iUnityAdsShowListener Listener to route callbacks
     * @param cacheAd if the ad should be cached
     * @param cachePlacement The cache placement, required if caching ads for ad more
     * @param showAd if the ad should be shown
     * @param jrgAdListener Listener to route callbacks
     *
     * @return The [IUnityAdsShowListener] to use
     */
    private fun getIUnityAdsShowListener(
        activity: Activity?,
        placement_id: String?,
        stepId: Int = 0,
        stepLabel: String = "unityads",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        iUnityAdsLoadListener: IUnityAdsLoadListener? = null,
        iUnityAdsShowListener: IUnityAdsShowListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null,
    ): IUnityAdsShowListener {
        // Each show listener captures its own placement id and forwards only matching callbacks,
        // so several placements can be shown without their events mixing.
        return object : IUnityAdsShowListener {
            /**
             * A show failure reaches jrgAdListener only as onAdCallback. No onAdResponse or
             * onAdComplete follows.
             */
            override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                JRGLog.logKt(placementId, error, message)

                if (placementId == placement_id) {
                    iUnityAdsShowListener?.onUnityAdsShowFailure(placementId, error, message)

                    // build the json
                    val json = JRGAdObject("onUnityAdsShowFailure", listOf(placementId.toString(), error.toString(), message.toString()), JRGAdOrigin.UNKNOWN.toString(), "", "onUnityAdsShowFailure")

                    // let the jrgAdListener know the ad failed to show
                    jrgAdListener?.onAdCallback("unityads", json)
                }
            }

            override fun onUnityAdsShowStart(placementId: String?) {
                JRGLog.logKt(placementId)

                if (placementId == placement_id) {
                    iUnityAdsShowListener?.onUnityAdsShowStart(placementId)

                    // build the json
                    val json = JRGAdObject("onUnityAdsShowStart", listOf(placementId.toString()), JRGAdOrigin.UNKNOWN.toString(), "", "onUnityAdsShowStart")

                    // let the jrgAdListener know we are starting the ad
                    jrgAdListener?.onAdCallback("unityads", json)

                    // let the jrgAdListener know we are showing the ad
                    jrgAdListener?.onAdStart("unityads", json, true)
                }
            }

            override fun onUnityAdsShowClick(placementId: String?) {
                JRGLog.logKt(placementId)

                if (placementId == placement_id) {
                    iUnityAdsShowListener?.onUnityAdsShowClick(placementId)

                    // build the json
                    val json = JRGAdObject("onUnityAdsShowClick", listOf(placementId.toString()), JRGAdOrigin.UNKNOWN.toString(), "", "onUnityAdsShowClick")

                    // let the jrgAdListener know the ad was clicked
                    jrgAdListener?.onAdCallback("unityads", json)
                }
            }

            /**
             * onAdComplete is reported as true for every completion state. The state itself
             * travels only in the args list, as state.toString(), which gives "null" when absent.
             */
            override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
                JRGLog.logKt(placementId, state)

                if (placementId == placement_id) {
                    iUnityAdsShowListener?.onUnityAdsShowComplete(placementId, state)

                    // build the json
                    val json = JRGAdObject("onUnityAdsShowComplete", listOf(placementId.toString(), state.toString()), JRGAdOrigin.UNKNOWN.toString(), "", "onUnityAdsShowComplete")

                    // let the jrgAdListener know we are completing the ad
                    jrgAdListener?.onAdCallback("unityads", json)

                    // let the jrgAdListener know we have completed the ad
                    jrgAdListener?.onAdComplete("unityads", json, true)
                }
            }
        }
    }
}
