/*
 * Wraps the Fyber SDK for the app's ad layer. It stores an app id and security token, starts the
 * SDK, and passes GDPR and CCPA consent to Fyber's User class. It also requests, caches and shows
 * the offer wall. handleInitializeJson must run before start for configured credentials to take
 * effect, because start reads the shared appId and securityToken fields. An offer wall request
 * passes guards that report failures through OnReturnListener, is then served from PlaylistCache
 * or fetched with OfferWallRequester, and each outcome goes to handleIntent. A shown wall comes
 * back through the host Activity's onActivityResult, which must forward to handleOnActivityResult.
 */
package com.melbevo.garrolin.sdk.fyber

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fyber.Fyber
import com.fyber.ads.AdFormat
import com.fyber.requesters.OfferWallRequester
import com.fyber.requesters.RequestCallback
import com.fyber.requesters.RequestError
import com.fyber.user.User
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.CCPAUtils
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.enums.JRGAdOrigin
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.FyberCacheJson
import com.melbevo.garrolin.json.initialize.FyberInitializeJson

object FyberUtils {
    @JvmStatic
    val defaultAppId = "YOUR_FYBER_APP_ID"
    @JvmStatic
    val defaultSecurityToken = "YOUR_FYBER_SECURITY_TOKEN"
    /**
     * Starts as the default and is replaced only by handleInitializeJson. start reads this field
     * and securityToken, so a call to start made earlier uses the defaults.
     */
    private var appId = defaultAppId
    private var securityToken = defaultSecurityToken
    /**
     * Passed to startActivityForResult when the wall is shown, and matched in
     * handleOnActivityResult to recognise that result among the host Activity's other results.
     */
    const val REQUEST_CODE = 3972

    private val TAG = FyberUtils::class.java.simpleName


    @JvmStatic
    fun handleInitializeJson(initializeJson: FyberInitializeJson) {
        // Both values are overwritten as given, with no check. They only matter for a later call
        // to start.
        appId = initializeJson.appId
        securityToken = initializeJson.securityToken
    }

    /**
     * Starts the Fyber SDK.
     * @param activity the Activity handed to Fyber
     * @param userId the user id handed to Fyber
     * @param initializeCallback to report status
     */
    @JvmStatic
    fun start(activity: Activity, userId: String, initializeCallback: AdManager.InitializeCallback?) {
        JRGLog.logKt(appId)
        // Credentials and user id are set on the builder before start(), so a change to appId or
        // securityToken after this call does not affect the running SDK.
        Fyber
                .with(appId, activity)
                .withUserId(userId)
                .withSecurityToken(securityToken)
                .start()
        // Start and completion are both reported straight after start() returns, without waiting
        // on any Fyber callback. Completion always carries empty strings, an empty list and null.
        initializeCallback?.onInitializeStart("fyber", "")
        initializeCallback?.onInitializeComplete("fyber", "", "", emptyList<String>(), null)
        JRGLog.d(TAG, String.format("Fyber.RELEASE_VERSION_STRING = %s", Fyber.RELEASE_VERSION_STRING))
    }

    /**
     * Sets values for GDPR compliance for Fyber
     */
    fun setGdprConsent(context: Context, consent: Boolean) {
        User.setGdprConsent(consent, context)
    }

    /**
     * Clears values for GDPR compliance for Fyber
     */
    fun clearGdprConsentData(context: Context) {
        User.clearGdprConsentData(context)
    }

    /**
     * Sets values for CCPA compliance for Fyber
     * @param doNotSell register if user data needs to signal that the user does not want their data sold
     */
    fun setIabUsPrivacyString(context: Context, doNotSell: Boolean) {
        // Builds the IAB string from the flag and delegates to the String overload, so both
        // overloads end in the same User call.
        setIabUsPrivacyString(context, CCPAUtils.generateIabPrivacyString(doNotSell))
    }

    /**
     * Sets values for CCPA compliance for Fyber
     * @param string IAB CCPA compliant String generated from [CCPAUtils.generateIabPrivacyString] that register if user data needs to signal that the user does not want their data sold
     */
    fun setIabUsPrivacyString(context: Context, string: String) {
        User.setIabUsPrivacyString(string, context)
    }

    /**
     * Clears values for CCPA compliance for Fyber
     */
    fun clearIabUsPrivacyString(context: Context) {
        User.clearIabUsPrivacyString(context)
    }


    /**
     * Overload that takes the placement from a FyberCacheJson. Each guard reports onAdRequest and
     * then a reason to onReturnListener before returning, so callers hear about the attempt even
     * when nothing is requested.
     */
    @JvmStatic
    fun createOfferWallRequest(
        activity: Activity?,
        fyberCacheJson: FyberCacheJson?,
        stepId: Int = 0,
        stepLabel: String = "fyber",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        requestCallback: RequestCallback? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        if (!AdManager.adInitConfigFyber.shouldInitialize()) {
            jrgAdListener?.onAdRequest("fyber")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getDisabledBy(
                    "Fyber",
                    AdManager.adInitConfigFyber.adInitSkipReason
                )
            )
            return
        }

        if (activity == null) {
            jrgAdListener?.onAdRequest("fyber")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getMissingRequiredContext("Activity")
            )
            return
        }

        // A null cache json stops here. A non-null one whose placementId is null is caught by the
        // missing-argument check in the delegated overload.
        if (fyberCacheJson == null) {
            jrgAdListener?.onAdRequest("fyber")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getObjectIsNull()
            )
            return
        }

        // The delegated overload repeats the enabled and Activity checks before using the
        // placement id.
        createOfferWallRequest(
            activity = activity,
            PlacementId = fyberCacheJson.placementId,
            stepId = stepId,
            stepLabel = stepLabel,
            stepContent = stepContent,
            stepRecap = stepRecap,
            requestCallback = requestCallback,
            cacheAd = cacheAd,
            cachePlacement = cachePlacement,
            showAd = showAd,
            jrgAdListener = jrgAdListener,
            onReturnListener = onReturnListener
        )
    }


    /**
     * Main request path. Guards run in the order disabled, missing Activity, null placement, and
     * only the first failing one is reported. onReturnListener is called by the guards and the
     * cache hit only; the network path reports solely through requestCallback and jrgAdListener.
     */
    @JvmStatic
    fun createOfferWallRequest(
        activity: Activity?,
        PlacementId: String?,
        stepId: Int = 0,
        stepLabel: String = "fyber",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        requestCallback: RequestCallback? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ) {
        if (!AdManager.adInitConfigFyber.shouldInitialize()) {
            jrgAdListener?.onAdRequest("fyber")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getDisabledBy(
                    "Fyber",
                    AdManager.adInitConfigFyber.adInitSkipReason
                )
            )
            return
        }

        if (activity == null) {
            jrgAdListener?.onAdRequest("fyber")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getMissingRequiredContext("Activity")
            )
            return
        }

        if (PlacementId == null) {
            jrgAdListener?.onAdRequest("fyber")
            onReturnListener?.onReturn(
                OnReturnListener.Message.getMissingRequiredArgument("PlacementId")
            )
            return
        }

        // A cached offer wall intent is served directly instead of requesting a new one
        if (PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("fyber", PlacementId)) != null) {

            // On a cache hit, requestCallback and onAdResponse are not called. The cached object
            // is handed to handleIntent with the same flags, so showAd launches it. With only
            // cacheAd set, it is stored again under the same key.
            jrgAdListener?.onAdRequest("fyber")
            onReturnListener?.onReturn("cache", success = true)
            handleIntent(
                activity = activity,
                intent = PlaylistCache.getAdByKey(cachePlacement, PlaylistCache.getAdCacheKey("fyber", PlacementId)) as Intent?,
                placementId = PlacementId,
                stepId =  stepId,
                stepLabel =  stepLabel,
                stepContent =  stepContent,
                stepRecap =  stepRecap,
                cacheAd =  cacheAd,
                cachePlacement =  cachePlacement,
                showAd =  showAd,
                jrgAdListener = jrgAdListener
            )
            return
        }

        // Reported before the network request so listeners see the request even if a callback
        // never arrives.
        jrgAdListener?.onAdRequest("fyber")

        // Each of the three callbacks follows the same order. It forwards to requestCallback,
        // builds a JRGAdObject naming the event, calls onAdCallback and then onAdResponse with a
        // success flag, and ends in handleIntent.
        OfferWallRequester.create(
            object : RequestCallback {
                override fun onAdAvailable(intent: Intent) {
                    JRGLog.logKt(intent)
                    requestCallback?.onAdAvailable(intent)

                    val adObject = JRGAdObject(
                        "onAdAvailable",
                        listOf(intent.toString()),
                        JRGAdOrigin.UNKNOWN.toString(),
                        "",
                        "onAdAvailable"
                    )

                    jrgAdListener?.onAdCallback("fyber", adObject)
                    // Only this callback reports success as true. The not-available and error
                    // callbacks pass false.
                    jrgAdListener?.onAdResponse("fyber", adObject, true)

                    handleIntent(
                        activity = activity,
                        intent = intent,
                        placementId = PlacementId,
                        stepId =  stepId,
                        stepLabel =  stepLabel,
                        stepContent =  stepContent,
                        stepRecap =  stepRecap,
                        cacheAd =  cacheAd,
                        cachePlacement =  cachePlacement,
                        showAd =  showAd,
                        jrgAdListener = jrgAdListener
                    )
                }

                override fun onAdNotAvailable(adFormat: AdFormat) {
                    JRGLog.logKt(adFormat)
                    requestCallback?.onAdNotAvailable(adFormat)

                    val adObject = JRGAdObject(
                        "onAdNotAvailable",
                        listOf(adFormat.toString()),
                        JRGAdOrigin.UNKNOWN.toString(),
                        "",
                        "onAdNotAvailable"
                    )

                    jrgAdListener?.onAdCallback("fyber", adObject)
                    jrgAdListener?.onAdResponse("fyber", adObject, false)

                    // A null intent lets handleIntent drop a stale cached entry when the call was
                    // a cache-only request.
                    handleIntent(
                        activity = activity,
                        intent = null,
                        placementId = PlacementId,
                        stepId =  stepId,
                        stepLabel =  stepLabel,
                        stepContent =  stepContent,
                        stepRecap =  stepRecap,
                        cacheAd =  cacheAd,
                        cachePlacement =  cachePlacement,
                        showAd =  showAd,
                        jrgAdListener = jrgAdListener
                    )
                }

                override fun onRequestError(requestError: RequestError) {
                    JRGLog.logKt(requestError)
                    requestCallback?.onRequestError(requestError)

                    val adObject = JRGAdObject(
                        "onRequestError",
                        listOf(requestError.toString()),
                        JRGAdOrigin.UNKNOWN.toString(),
                        "",
                        "onRequestError"
                    )
                    jrgAdListener?.onAdCallback("fyber", adObject)

                    jrgAdListener?.onAdResponse("fyber", adObject, false)

                    handleIntent(
                        activity = activity,
                        intent = null,
                        placementId = PlacementId,
                        stepId =  stepId,
                        stepLabel =  stepLabel,
                        stepContent =  stepContent,
                        stepRecap =  stepRecap,
                        cacheAd =  cacheAd,
                        cachePlacement =  cachePlacement,
                        showAd =  showAd,
                        jrgAdListener = jrgAdListener
                    )
                }
            }
        )
            .withPlacementId(PlacementId)
            .request(activity)
    }

    /**
     * Decides what to do with a request outcome. A non-null intent is shown when showAd is set,
     * otherwise cached when cacheAd is set, otherwise dropped. For example, showAd true and
     * cacheAd true launches the wall and caches nothing.
     */
    private fun handleIntent(
        activity: Activity,
        intent: Intent?,
        placementId: String,
        stepId: Int = 0,
        stepLabel: String = "fyber",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null
    ) {
        if (intent == null) {
            // Clearing happens only for cache-only calls. A failed show request leaves any
            // existing entry in place.
            if (!showAd && cacheAd) {
                // Removes by cachePlacement alone, not by the per-placement key used when storing.
                PlaylistCache.removeAd(cachePlacement)
            }
            return
        }

        when {
            showAd -> {
                val adObject =
                    JRGAdObject(
                        "startActivityForResult",
                        emptyList(),
                        JRGAdOrigin.UNKNOWN.toString(),
                        "",
                        "startActivityForResult"
                    )

                // onAdStart is sent before the Activity launches. The matching completion comes
                // from handleOnActivityResult.
                jrgAdListener?.onAdStart("fyber", adObject, true)
                activity.startActivityForResult(intent, REQUEST_CODE)
            }

            cacheAd -> {
                // Stored under the same key the cache lookup builds from "fyber" and the placement
                // id, so a later request for this placement and cachePlacement serves this intent.
                PlaylistCache.putAd(
                    cachePlacement,
                    stepContent,
                    stepRecap,
                    stepLabel,
                    PlaylistCache.getAdCacheKey("fyber", placementId),
                    stepId,
                    intent
                )
            }
        }

    }

    /**
     * Must be called from the host Activity's onActivityResult. A true return means the result
     * belonged to the Fyber offer wall; a false return leaves other request codes for the host to
     * handle.
     */
    @JvmStatic
    fun handleOnActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        jrgAdListener: JRGAdListener? = null,
    ): Boolean {

        if (requestCode == REQUEST_CODE) {
            val adObject =
                JRGAdObject(
                    "onActivityResult",
                    listOf(requestCode.toString(), resultCode.toString(), data?.toString()),
                    JRGAdOrigin.UNKNOWN.toString(),
                    "",
                    "onActivityResult"
                )

            // Completion is reported as successful whatever resultCode is, including a cancelled
            // offer wall. The raw codes and data are only passed along in the method parameters.
            jrgAdListener?.onAdComplete("fyber", adObject, true)
            return true

        }

        return false
    }
}
