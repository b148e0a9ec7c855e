package com.melbevo.garrolin.sdk.ironsource

import android.app.Activity

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener
import com.melbevo.garrolin.ads.AdManager
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.enums.JRGAdOrigin
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.ads.objects.JRGAdObject
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.json.initialize.IronSourceInitializeJson

object IronSourceUtils {

     //Default Garrolin Iron Source Settings
    @JvmStatic
    val defaultAppKey = "YOUR_IRONSOURCE_APP_KEY"
    @JvmStatic
    val defaultInstanceId = "0"

    //Current Values for the IronSource app key and instanceId
    private var appKey = defaultAppKey
    private var instanceId = defaultInstanceId

    @JvmStatic
    fun handleInitializeJson(initializeJson: IronSourceInitializeJson) {
        // Get values from initialize JSON
        appKey = initializeJson.appKey
        instanceId = initializeJson.instanceId
    }

    fun initISDemandOnly(activity: Activity, userId: String, initializeCallback: AdManager.InitializeCallback?){
        //Initialize Iron Source SDK
        JRGLog.logKt(appKey, instanceId)
        IronSource.setUserId(userId)
        // The user id is set before init so the SDK has it from the start; both ad units are
        // registered in one call.
        IronSource.initISDemandOnly(activity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL)

        //Callback for our waterfall
        initializeCallback?.onInitializeStart("ironsource", "")
        initializeCallback?.onInitializeComplete("ironsource", "", "", listOf(), null)
    }

    @JvmStatic
    fun validateIntegration(activity: Activity){
       // Integration checks run only in test mode.
       if(AdManager.testMode) IntegrationHelper.validateIntegration(activity)
    }

    fun setGDPRConsent(consent: Boolean){
        // Consent must be set before ads are requested to cover those requests.
        IronSource.setConsent(consent)
    }

    fun setCCPAMetaData(value: Boolean){
        // The flag goes to the SDK as the string "true" or "false" under the do_not_sell key.
        IronSource.setMetaData("do_not_sell", value.toString())
    }

    /**
     * The instanceId parameter, not the stored instanceId field, picks the instance to load. When
     * cacheAd is false this method neither loads nor registers a listener, so no callback of any
     * kind fires.
     */
    fun loadISDemandOnlyInterstitial(instanceId:String, stepId:Int = 0, stepLabel:String = "ironsource", stepContent:Any? = null, stepRecap:Any? = null, callback: ISDemandOnlyInterstitialListener? = null, cacheAd:Boolean = false, cachePlacement:String = "", jrgAdListener:JRGAdListener? = null, onReturnListener:OnReturnListener? = null){
        if(cacheAd){
            if(!IronSource.isISDemandOnlyInterstitialReady(instanceId)){
                // The listener is set before the load call so that a ready or failed event
                // arriving right after the request is not missed. Each call replaces the
                // interstitial listener, which serves every demand-only instance, so the
                // instanceId argument is what tells events apart.
                IronSource.setISDemandOnlyInterstitialListener(object : ISDemandOnlyInterstitialListener {
                    override fun onInterstitialAdReady(instanceId: String?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId)

                        //Bubble up events from IronSource
                        callback?.onInterstitialAdReady(instanceId)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString())
                        val adObj = JRGAdObject("onInterstitialAdReady", args, JRGAdOrigin.UNKNOWN.toString(), "", "onInterstitialAdReady")
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                        // Load results go to onAdResponse: true here, false on load failure.
                        jrgAdListener?.onAdResponse("ironsource", adObj, true)
                    }
                    override fun onInterstitialAdLoadFailed(instanceId: String?, error: IronSourceError?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId, error)

                        //Bubble up events from IronSource
                        callback?.onInterstitialAdLoadFailed(instanceId, error)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString(), error?.toString())
                        val adObj = JRGAdObject("onInterstitialAdLoadFailed", args, JRGAdOrigin.UNKNOWN.toString(), "", "onInterstitialAdLoadFailed")
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                        jrgAdListener?.onAdResponse("ironsource", adObj, false)
                    }
                    override fun onInterstitialAdOpened(instanceId: String?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId)

                        //Bubble up events from IronSource
                        callback?.onInterstitialAdOpened(instanceId)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString())
                        val adObj = JRGAdObject("onInterstitialAdOpened", args, JRGAdOrigin.UNKNOWN.toString(), "", "onInterstitialAdOpened")
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                        // Opened maps to onAdStart and closed to onAdComplete; show failures and
                        // clicks only reach onAdCallback.
                        jrgAdListener?.onAdStart("ironsource", adObj, true)
                    }
                    override fun onInterstitialAdClosed(instanceId: String?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId)

                        //Bubble up events from IronSource
                        callback?.onInterstitialAdClosed(instanceId)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString())
                        val adObj = JRGAdObject("onInterstitialAdClosed", args, JRGAdOrigin.UNKNOWN.toString(), "", "onInterstitialAdClosed")
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                        jrgAdListener?.onAdComplete("ironsource", adObj, true)
                    }
                    override fun onInterstitialAdShowFailed(instanceId: String?, error: IronSourceError?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId, error)

                        //Bubble up events from IronSource
                        callback?.onInterstitialAdShowFailed(instanceId, error)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString(), error?.toString())
                        val adObj = JRGAdObject("onInterstitialAdShowFailed", args, JRGAdOrigin.UNKNOWN.toString(), "", "onInterstitialAdShowFailed")
                        // A show failure ends with onAdCallback only, so no onAdComplete or
                        // onAdResponse follows it.
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                    }
                    override fun onInterstitialAdClicked(instanceId: String?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId)

                        //Bubble up events from IronSource
                        callback?.onInterstitialAdClicked(instanceId)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString())
                        val adObj = JRGAdObject("onInterstitialAdClicked", args, JRGAdOrigin.UNKNOWN.toString(), "", "onInterstitialAdClicked")
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                    }
                })

                IronSource.loadISDemandOnlyInterstitial(instanceId)
            }
            else{
                //Fix our Cache as there is already an ad in it
                PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("ironsource", ""), stepId, Any())

                //Call back immediately so the waterfall knows this ad is already ready
                onReturnListener?.onReturn("isISDemandOnlyInterstitialReady", success = true)
            }
        }
    }

    fun loadISDemandOnlyRewardedVideo(instanceId:String, stepId:Int = 0, stepLabel:String = "ironsource", stepContent:Any? = null, stepRecap:Any? = null, callback: ISDemandOnlyRewardedVideoListener? = null, cacheAd:Boolean = false, cachePlacement:String = "", jrgAdListener:JRGAdListener? = null, onReturnListener:OnReturnListener? = null){
        if (cacheAd){
            // Rewarded video checks availability rather than readiness; if one is already
            // available, the cache is refilled and nothing new is loaded.
            if(!IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)){

                // Set before the load call for the same reason as the interstitial listener; it
                // also replaces the one rewarded listener used by all instances.
                IronSource.setISDemandOnlyRewardedVideoListener(object : ISDemandOnlyRewardedVideoListener {
                    override fun onRewardedVideoAdLoadSuccess(instanceId: String?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId)

                        //Send events back to caller
                        callback?.onRewardedVideoAdLoadSuccess(instanceId)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString())
                        val adObj = JRGAdObject("onRewardedVideoAdLoadSuccess", args, JRGAdOrigin.UNKNOWN.toString(),"","onRewardedVideoAdLoadSuccess")
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                        jrgAdListener?.onAdResponse("ironsource", adObj, true)
                    }

                    override fun onRewardedVideoAdLoadFailed(instanceId: String?, error: IronSourceError?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId, error)

                        //Send events back to caller
                        callback?.onRewardedVideoAdLoadFailed(instanceId, error)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString(), error?.toString())
                        val adObj = JRGAdObject("onRewardedVideoAdLoadFailed", args, JRGAdOrigin.UNKNOWN.toString(), "", "onRewardedVideoAdLoadFailed")
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                        jrgAdListener?.onAdResponse("ironsource", adObj, false)
                    }

                    override fun onRewardedVideoAdOpened(instanceId: String?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId)

                        //Send events back to caller
                        callback?.onRewardedVideoAdOpened(instanceId)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString())
                        val adObj = JRGAdObject("onRewardedVideoAdOpened", args, JRGAdOrigin.UNKNOWN.toString(), "", "onRewardedVideoAdOpened")
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                        jrgAdListener?.onAdStart("ironsource", adObj, true)
                    }

                    override fun onRewardedVideoAdClosed(instanceId: String?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId)

                        //Send events back to caller
                        callback?.onRewardedVideoAdClosed(instanceId)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString())
                        val adObj = JRGAdObject("onRewardedVideoAdClosed", args, JRGAdOrigin.UNKNOWN.toString(), "", "onRewardedVideoAdClosed")
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                        jrgAdListener?.onAdComplete("ironsource", adObj, true)
                    }

                    override fun onRewardedVideoAdShowFailed(instanceId: String?, error: IronSourceError?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId, error)

                        //Send events back to caller
                        callback?.onRewardedVideoAdShowFailed(instanceId, error)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString(), error?.toString())
                        val adObj = JRGAdObject("onRewardedVideoAdShowFailed", args, JRGAdOrigin.UNKNOWN.toString(), "", "onRewardedVideoAdShowFailed")
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                    }

                    override fun onRewardedVideoAdClicked(instanceId: String?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId)

                        //Send events back to caller
                        callback?.onRewardedVideoAdClicked(instanceId)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString())
                        val adObj = JRGAdObject("onRewardedVideoAdClicked", args, JRGAdOrigin.UNKNOWN.toString(), "", "onRewardedVideoAdClicked")
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                    }

                    override fun onRewardedVideoAdRewarded(instanceId: String?) {
                        //Log for test suite
                        JRGLog.logKt(instanceId)

                        //Send events back to caller
                        callback?.onRewardedVideoAdRewarded(instanceId)

                        //Call on response and add our method name at the end so it doesn't conflict with other sdks
                        val args:List<String?> = listOf(instanceId?.toString())
                        val adObj = JRGAdObject("onRewardedVideoAdRewarded", args, JRGAdOrigin.UNKNOWN.toString(), "", "onRewardedVideoAdRewarded")
                        // The reward event is passed on only through onAdCallback and does not
                        // mark completion; onAdComplete still comes from the close event.
                        jrgAdListener?.onAdCallback("ironsource", adObj)
                    }
                })

                IronSource.loadISDemandOnlyRewardedVideo(instanceId)
            }
            else{
                //Fix our Cache as there is already an ad in it
                PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, PlaylistCache.getAdCacheKey("ironsource",""), stepId, Any())

                //Call back immediately so the waterfall knows this ad is already ready
                onReturnListener?.onReturn("isISDemandOnlyRewardedVideoAvailable", success = true)
            }
        }
    }

    @JvmStatic
    fun onResume(activity: Activity) {
        JRGLog.logKt(activity)
        // The host activity's lifecycle must be forwarded to IronSource on every resume.
        IronSource.onResume(activity)
    }

    @JvmStatic
    fun onPause(activity: Activity) {
        JRGLog.logKt(activity)
        // Paired with onResume; both should be called from the same activity.
        IronSource.onPause(activity)
    }
}
