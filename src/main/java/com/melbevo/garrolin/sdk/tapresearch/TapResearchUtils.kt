/*
 * Wraps the TapResearch survey SDK for the ad layer and carries two flows: initPlacement, which
 * requests a placement, and showSurveyWall, which opens the survey wall of a placement already
 * received. Each flow has an overload that reads the placement id from a TapResearchCacheJson and
 * hands off to the overload taking a String. Each entry point first checks AdManager's TapResearch
 * init config and reports refusals through OnReturnListener. It then wraps the caller's SDK
 * listeners in default listeners that log the event, forward it to the caller, and report it to
 * JRGAdListener. handleInitializeJson must run before configure, and showSurveyWall needs the
 * TRPlacement that initPlacement delivers through onPlacementReady.
 */
package com.melbevo.garrolin.sdk.tapresearch

import android.app.Activity
import android.app.Application

import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.enums.JRGAdOrigin
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.cache.TapResearchCacheJson
import com.melbevo.garrolin.json.initialize.TapResearchInitializeJson
import com.fenlania.sdk.PlacementListener
import com.fenlania.sdk.RewardListener
import com.fenlania.sdk.SurveyListener
import com.fenlania.sdk.TRPlacement
import com.fenlania.sdk.TRReward
import com.fenlania.sdk.TapResearch

import kotlin.jvm.JvmStatic

/**
 * Stateless except for apiToken; every method is exposed to Java as static, and all calls go to
 * the shared TapResearch instance or to the placement passed in.
 */
object TapResearchUtils {

    /**
     * Starting value of apiToken, and the token configure passes if handleInitializeJson has not
     * run first.
     */
    @JvmStatic
    val defaultApiToken = "YOUR_TAPRESEARCH_API_TOKEN"

    // Replaced by the token from the initialize response
    private var apiToken =
        defaultApiToken

    /**
     * Only stores the token. An SDK that is already configured keeps the token it was given,
     * because configure reads apiToken at the moment it is called.
     */
    @JvmStatic
    fun handleInitializeJson(initializeJson: TapResearchInitializeJson) {
        apiToken =
            initializeJson.apiToken
    }

    /**
     * Passes the token held at call time, so handleInitializeJson must come first for the token
     * from the initialize response to be used.
     */
    @JvmStatic
    fun configure(activity: Activity) {
        TapResearch.configure(
            /* apiToken = */ apiToken,
            /* context = */ activity
        )
    }

    /**
     * Same as the Activity overload, but hands the SDK the Application as its context.
     */
    @JvmStatic
    fun configure(application: Application) {
        TapResearch.configure(
            /* apiToken = */ apiToken,
            /* context = */ application
        )
    }

    /**
     * Copies AdManager.testMode once. A later change to testMode has no effect until this is
     * called again.
     */
    @JvmStatic
    fun setDebugMode() {
        TapResearch.getInstance().setDebugMode(
            /* shouldDebug = */ AdManager.testMode
        )
    }

    /**
     * Forwards the id unchanged to the shared SDK instance.
     */
    @JvmStatic
    fun setUniqueUserIdentifier(uniqueUserIdentifier: String) {
        TapResearch.getInstance().setUniqueUserIdentifier(
            /* uniqueUserIdentifier = */ uniqueUserIdentifier
        )
    }

    // <editor-fold desc="initPlacement">
    @JvmStatic
    fun initPlacement(
        // Cache
        tapResearchCacheJson: TapResearchCacheJson?,
        stepId: Int = 0,
        stepLabel: String = "tapresearch",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        placementListener: PlacementListener? = null,
        rewardListener: RewardListener? = null,
        surveyListener: SurveyListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ){
        // The config gate is checked before any argument, so a disabled provider reports its skip
        // reason even when the other inputs are null.
        if(!AdManager.adInitConfigTapResearch.shouldInitialize()){
            onReturnListener?.onReturn(
                OnReturnListener.Message.getDisabledBy(
                    /* hostClassName = */ "TapResearch",
                    /* adInitSkipReason = */ AdManager.adInitConfigTapResearch.adInitSkipReason
                )
            )
            return
        }
        // A missing cache object ends the call with the object-is-null message, and no ad listener
        // is notified.
        if(tapResearchCacheJson == null){
            onReturnListener?.onReturn(
                OnReturnListener.Message.getObjectIsNull()
            )
            return
        }
        // Whatever getPlacement returns goes through the String overload, which checks the gate
        // again and rejects a null id.
        initPlacement(
            /* placementId = */ tapResearchCacheJson.getPlacement(),
            /* stepId = */ stepId,
            /* stepLabel = */ stepLabel,
            /* stepContent = */ stepContent,
            /* stepRecap = */ stepRecap,
            /* placementListener = */ placementListener,
            /* rewardListener = */ rewardListener,
            /* surveyListener = */ surveyListener,
            /* cacheAd = */ cacheAd,
            /* cachePlacement = */ cachePlacement,
            /* jrgAdListener = */ jrgAdListener,
            /* onReturnListener = */ onReturnListener
        )
    }
    /**
     * Rejects a disabled provider or a null id. It then builds the wrapper listeners, announces
     * the request, and asks the SDK for the placement.
     */
    @JvmStatic
    fun initPlacement(
        // placementId
        placementId: String?,
        stepId: Int = 0,
        stepLabel: String = "tapresearch",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        placementListener: PlacementListener? = null,
        rewardListener: RewardListener? = null,
        surveyListener: SurveyListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ){
        if(!AdManager.adInitConfigTapResearch.shouldInitialize()){
            onReturnListener?.onReturn(
                OnReturnListener.Message.getDisabledBy(
                    /* hostClassName = */ "TapResearch",
                    /* adInitSkipReason = */ AdManager.adInitConfigTapResearch.adInitSkipReason
                )
            )
            return
        }
        // This message names "Placement" as the missing argument even though the parameter is
        // placementId.
        if(placementId == null){
            onReturnListener?.onReturn(
                OnReturnListener.Message.getMissingRequiredArgument(
                    /* name = */ "Placement"
                )
            )
            return
        }
        // The wrapper closes over the step data and cache flags, so onPlacementReady can later
        // store the placement with the same step values.
        val defaultPlacementListener = getDefaultPlacementListener(
            /* stepId = */ stepId,
            /* stepLabel = */ stepLabel,
            /* stepContent = */ stepContent,
            /* stepRecap = */ stepRecap,
            /* placementListener = */ placementListener,
            /* cacheAd = */ cacheAd,
            /* cachePlacement = */ cachePlacement,
            /* jrgAdListener = */ jrgAdListener
        )
        // The reward listener is registered with the SDK below; the survey listener is built but not registered here
        val defaultRewardListener = getDefaultRewardListener(
            /* rewardListener = */ rewardListener,
            /* jrgAdListener = */ jrgAdListener
        )
        // Its result is discarded, because no survey wall is opened in this flow.
        getDefaultSurveyListener(
            /* surveyListener = */ surveyListener,
            /* jrgAdListener = */ jrgAdListener
        )
        // Fires before the instance check, so a missing SDK instance still produces the pair
        // onAdRequest then onAdResponse(available = false).
        jrgAdListener?.onAdRequest(
            /* providerName = */ "tapresearch"
        )
        // With no instance, the failure is reported only through jrgAdListener. onReturnListener
        // is not called in this branch.
        if(TapResearch.getInstance() == null){
            jrgAdListener?.onAdResponse(
                /* providerName = */ "tapresearch",
                /* jrgAdObject = */ JRGAdObject(
                    /* methodName = */ "getInstance",
                    /* returnArgs = */ listOf(),
                    JRGAdOrigin.UNKNOWN.toString()
                ),
                /* available = */ false
            )
        }
        else{
            // Set on the shared SDK instance rather than on a placement, so rewards are routed
            // through the wrapper built by this call.
            TapResearch.getInstance().setRewardListener(
                /* rewardListener = */ defaultRewardListener
            )
            // The resulting TRPlacement reaches the caller only through
            // defaultPlacementListener.onPlacementReady.
            TapResearch.getInstance().initPlacement(
                /* placementId = */ placementId,
                /* placementListener = */ defaultPlacementListener
            )
        }
    }

    // </editor-fold>

    // <editor-fold desc="showSurveyWall">
    @JvmStatic
    fun showSurveyWall(
        // Type
        placement: TRPlacement?,
        // Cache
        tapResearchCacheJson: TapResearchCacheJson?,
        stepId: Int = 0,
        stepLabel: String = "tapresearch",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        placementListener: PlacementListener? = null,
        rewardListener: RewardListener? = null,
        surveyListener: SurveyListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ){
        // Checks run in a fixed order: the gate, then the placement, then the cache object. The
        // first failure is the one reported.
        if(!AdManager.adInitConfigTapResearch.shouldInitialize()){
            onReturnListener?.onReturn(
                OnReturnListener.Message.getDisabledBy(
                    /* hostClassName = */ "TapResearch",
                    /* adInitSkipReason = */ AdManager.adInitConfigTapResearch.adInitSkipReason
                )
            )
            return
        }
        if(placement == null){
            // Unlike the other refusals, this one returns a literal text instead of a message
            // built by OnReturnListener.Message.
            onReturnListener?.onReturn("placement == null")
            return
        }
        if(tapResearchCacheJson == null){
            onReturnListener?.onReturn(
                OnReturnListener.Message.getObjectIsNull()
            )
            return
        }
        // Hands off with the id read from the cache JSON. The String overload repeats the gate and
        // placement checks.
        showSurveyWall(
            /* placement = */ placement,
            /* placementId = */ tapResearchCacheJson.getPlacement(),
            /* stepId = */ stepId,
            /* stepLabel = */ stepLabel,
            /* stepContent = */ stepContent,
            /* stepRecap = */ stepRecap,
            /* placementListener = */ placementListener,
            /* rewardListener = */ rewardListener,
            /* surveyListener = */ surveyListener,
            /* cacheAd = */ cacheAd,
            /* cachePlacement = */ cachePlacement,
            /* jrgAdListener = */ jrgAdListener,
            /* onReturnListener = */ onReturnListener
        )
    }
    /**
     * Opens the wall only when the placement reports it available. Otherwise it reports
     * onAdResponse(available = false) with a snapshot of the placement.
     */
    @JvmStatic
    fun showSurveyWall(
        // Type
        placement: TRPlacement?,
        // placementId
        placementId: String?,
        stepId: Int = 0,
        stepLabel: String = "tapresearch",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        placementListener: PlacementListener? = null,
        rewardListener: RewardListener? = null,
        surveyListener: SurveyListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null
    ){
        if(!AdManager.adInitConfigTapResearch.shouldInitialize()){
            onReturnListener?.onReturn(
                OnReturnListener.Message.getDisabledBy(
                    /* hostClassName = */ "TapResearch",
                    /* adInitSkipReason = */ AdManager.adInitConfigTapResearch.adInitSkipReason
                )
            )
            return
        }
        if(placement == null){
            onReturnListener?.onReturn("placement == null")
            return
        }
        if(placementId == null){
            onReturnListener?.onReturn(
                OnReturnListener.Message.getMissingRequiredArgument(
                    /* name = */ "Placement"
                )
            )
            return
        }
        // Placement and reward listeners are built but not registered here
        getDefaultPlacementListener(
            /* stepId = */ stepId,
            /* stepLabel = */ stepLabel,
            /* stepContent = */ stepContent,
            /* stepRecap = */ stepRecap,
            /* placementListener = */ placementListener,
            /* cacheAd = */ cacheAd,
            /* cachePlacement = */ cachePlacement,
            /* jrgAdListener = */ jrgAdListener
        )
        getDefaultRewardListener(
            /* rewardListener = */ rewardListener,
            /* jrgAdListener = */ jrgAdListener
        )
        // This wrapper is the one handed to the SDK. Opening and dismissing the wall reach
        // jrgAdListener through it as onAdStart and onAdComplete.
        val defaultSurveyListener = getDefaultSurveyListener(
            /* surveyListener = */ surveyListener,
            /* jrgAdListener = */ jrgAdListener
        )
        // The available branch sends no onAdResponse here. The next event the ad listener sees is
        // onAdStart from onSurveyWallOpened.
        if(placement.isSurveyWallAvailable) {
            placement.showSurveyWall(
                /* surveyListener = */ defaultSurveyListener
            )
        }
        else{
            // The placement's fields are serialized into returnArgs so the listener can see why
            // the wall was refused.
            jrgAdListener?.onAdResponse(
                /* providerName = */ "tapresearch",
                /* jrgAdObject = */ JRGAdObject(
                    /* methodName = */ "isSurveyWallAvailable",
                    /* returnArgs = */ listOf(getTRPlacementString(placement)),
                    JRGAdOrigin.UNKNOWN.toString()
                ),
                /* available = */ false
            )
        }
    }

    // </editor-fold>

    // <editor-fold desc="Private Util">
    private fun getDefaultPlacementListener(
        stepId: Int = 0,
        stepLabel: String = "tapresearch",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        placementListener: PlacementListener? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        jrgAdListener: JRGAdListener? = null
    ): PlacementListener {
        // The order is: log, caller's listener, onAdCallback, onAdResponse, then the optional
        // cache store. This means the caller's listener sees the placement before it is cached.
        return object : PlacementListener {
            override fun onPlacementReady(placement: TRPlacement) {
                JRGLog.logKt(
                    /* messages = */ getTRPlacementString(
                        /* trPlacement = */ placement
                    )
                )
                placementListener?.onPlacementReady(
                    /* placement = */ placement
                )
                jrgAdListener?.onAdCallback(
                    /* providerName = */ "tapresearch",
                    /* jrgAdObject = */ JRGAdObject(
                        /* methodName = */ "onPlacementReady",
                        /* returnArgs = */ listOf(getTRPlacementString(placement))
                    )
                )
                // A placement can be ready without a survey wall. In that case available is false,
                // so the response does not simply signal that the placement arrived.
                jrgAdListener?.onAdResponse(
                    /* providerName = */ "tapresearch",
                    /* jrgAdObject = */ JRGAdObject(
                        /* methodName = */ "onPlacementReady",
                        /* returnArgs = */ listOf(getTRPlacementString(placement)),
                        JRGAdOrigin.UNKNOWN.toString()
                    ),
                    /* available = */ placement.isSurveyWallAvailable
                )
                // When cacheAd is set, the TRPlacement is stored with the step data under a key
                // built from the provider name and the placement's own identifier, not the id that
                // was requested.
                if(cacheAd){
                    PlaylistCache.putAd(
                        cachePlacement,
                        stepContent,
                        stepRecap,
                        stepLabel,
                        PlaylistCache.getAdCacheKey(
                            /* providerName = */ "tapresearch",
                            /* identifier = */ placement.placementIdentifier
                        ),
                        stepId,
                        placement
                    )
                }
            }
        }
    }
    private fun getDefaultRewardListener(
        rewardListener: RewardListener? = null,
        jrgAdListener: JRGAdListener? = null
    ): RewardListener {

        // Rewards are logged and forwarded as a callback only. No onAdComplete is sent here,
        // because completion is tied to the survey wall being dismissed.
        return object : RewardListener {
            override fun onDidReceiveReward(reward: TRReward) {
                JRGLog.logKt(
                    /* messages = */ getTRRewardString(
                        /* trReward = */ reward
                    )
                )
                rewardListener?.onDidReceiveReward(
                    /* reward = */ reward
                )
                jrgAdListener?.onAdCallback(
                    /* providerName = */ "tapresearch",
                    /* jrgAdObject = */ JRGAdObject(
                        /* methodName = */ "onDidReceiveReward",
                        /* returnArgs = */ listOf(getTRRewardString(reward))
                    )
                )
            }
        }
    }
    private fun getDefaultSurveyListener(
        surveyListener: SurveyListener? = null,
        jrgAdListener: JRGAdListener? = null
    ): SurveyListener {

        // Maps wall opening to onAdStart and wall dismissal to onAdComplete, each preceded by a
        // plain onAdCallback for the same event.
        return object : SurveyListener {
            override fun onSurveyWallDismissed() {
                JRGLog.logKt()
                surveyListener?.onSurveyWallDismissed()
                jrgAdListener?.onAdCallback(
                    /* providerName = */ "tapresearch",
                    /* jrgAdObject = */ JRGAdObject(
                        /* methodName = */ "onSurveyWallDismissed",
                        /* returnArgs = */ listOf()
                    )
                )
                // completed is the constant true, so a dismissal counts as complete whether or not
                // any survey was finished. Rewards arrive separately through the reward listener.
                jrgAdListener?.onAdComplete(
                    /* providerName = */ "tapresearch",
                    /* jrgAdObject = */ JRGAdObject(
                        /* methodName = */ "onSurveyWallDismissed",
                        /* returnArgs = */ listOf(),
                        JRGAdOrigin.UNKNOWN.toString()
                    ),
                    /* completed = */ true
                )
            }
            /**
             * Reports available = true unconditionally, because the wall has already opened by the
             * time this callback runs.
             */
            override fun onSurveyWallOpened() {
                JRGLog.logKt()
                surveyListener?.onSurveyWallOpened()
                jrgAdListener?.onAdCallback(
                    /* providerName = */ "tapresearch",
                    /* jrgAdObject = */ JRGAdObject(
                        /* methodName = */ "onSurveyWallOpened",
                        /* returnArgs = */ listOf()
                    )
                )
                jrgAdListener?.onAdStart(
                    /* providerName = */ "tapresearch",
                    /* jrgAdObject = */ JRGAdObject(
                        /* methodName = */ "onSurveyWallOpened",
                        /* returnArgs = */ listOf(),
                        JRGAdOrigin.UNKNOWN.toString()
                    ),
                    /* available = */ true
                )
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="TapResearch">

    // TRPlacement
    fun getTRPlacementString(trPlacement: TRPlacement): String {
        // Builds a JSON-shaped string whose outer key is the runtime class name, with every field
        // written as a quoted string. For example, a maxPayoutInCurrency of 50 becomes
        // "maxPayoutInCurrency":"50", and a null field becomes "null" in quotes.
        return (
            "{\"" + trPlacement.javaClass.name + "\":{"
                            + "\"currencyName\":\"" + trPlacement.currencyName + "\","
                            + "\"maxPayoutInCurrency\":\"" + trPlacement.maxPayoutInCurrency + "\","
                            + "\"maxSurveyLength\":\"" + trPlacement.maxSurveyLength + "\","
                            + "\"minPayoutInCurrency\":\"" + trPlacement.minPayoutInCurrency + "\","
                            + "\"minSurveyLength\":\"" + trPlacement.minSurveyLength + "\","
                            + "\"placementCode\":\"" + trPlacement.placementCode + "\","
                            + "\"placementErrorMessage\":\"" + trPlacement.placementErrorMessage + "\","
                            + "\"placementIdentifier\":\"" + trPlacement.placementIdentifier + "\""
                + "}}"
        )
    }

    // TRReward
    fun getTRRewardString(trReward: TRReward): String {
        // Same layout as the placement string. A reward with rewardAmount 25 and currencyName
        // Coins yields "currencyName":"Coins" and "rewardAmount":"25" inside the object keyed by
        // the class name.
        return (
            "{\"" + trReward.javaClass.name + "\":{"
                            + "\"currencyName\":\"" + trReward.currencyName + "\","
                            + "\"payoutEvent\":\"" + trReward.payoutEvent + "\","
                            + "\"placementIdentifier\":\"" + trReward.placementIdentifier + "\","
                            + "\"rewardAmount\":\"" + trReward.rewardAmount + "\","
                            + "\"transactionIdentifier\":\"" + trReward.transactionIdentifier + "\""
                + "}}"
        )
    }

    // </editor-fold>
}
