/*
 * Runs one opportunity step by requesting an AdMarvel interstitial, either plain or rewarded, and
 * turning the SDK's listener callbacks into step outcomes. show() reads the reward flag and starts
 * the request. The SDK then calls back into this object, which records analytics tags, displays a
 * received ad, keeps the launched ad activity so it can be finished later, and ends the step as
 * complete, no-fill or cancelled. The reward flag, the saved activity and the click flag are
 * fields shared between these callbacks, and most callbacks act only while the inherited
 * fireStepAction is false. Every SDK call goes through a static SafeDK wrapper at the end of the
 * class, which skips the call when the SDK is disabled and times it otherwise.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelReward;
import com.admarvel.android.ads.AdMarvelRewardListener;
import com.admarvel.android.ads.AdMarvelUtils;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as both the interstitial listener and the reward listener, so one instance receives every
 * callback for the request it makes. TContainer is only passed on to HamsterWheelOpStep and
 * onResume.
 */
public class AdMarvelStep<TContainer> extends HamsterWheelOpStep<TContainer>
        implements AdMarvelInterstitialAds.AdMarvelInterstitialAdListener, AdMarvelRewardListener
{
    private static final String TAG = AdMarvelStep.class.getSimpleName();

    /**
     * Defaults passed to getParam in requestAdMarvelVideo for the partnerid and siteid step
     * params.
     */
    private static final String partnerId    = "YOUR_ADMARVEL_PARTNER_ID";
    private static final String interstitialSiteId     = "YOUR_ADMARVEL_SITE_ID";

    /**
     * Rebuilds a step through the Parcel constructor, which only calls super, so adMarvelActivity,
     * reward and onClickInterstitialAd start at their defaults; reward is set again in show().
     */
    public static Parcelable.Creator<AdMarvelStep> CREATOR = new Parcelable.Creator<AdMarvelStep>()
    {
        @Override
        public AdMarvelStep createFromParcel(Parcel source)
        {
            return new AdMarvelStep(source);
        }

        @Override
        public AdMarvelStep[] newArray(int size)
        {
            return new AdMarvelStep[size];
        }
    };

    /**
     * Handed over in onAdmarvelActivityLaunched; closeAdMarvel finishes it and does nothing while
     * it is still null.
     */
    private AdMarvelActivity adMarvelActivity = null;
    /**
     * Chooses which request kind is made, and whether onCloseInterstitialAd or onReward is the
     * callback that ends the step.
     */
    private boolean reward;
    /**
     * Set by onClickInterstitialAd and read in onResume, which then completes the step.
     */
    private boolean onClickInterstitialAd = false;

    public AdMarvelStep(Parcel source)
    {
        super(source);
    }

    /**
     * Only hands its arguments to the superclass; no ad is requested until show().
     */
    public AdMarvelStep(String opportunityId, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams)
    {
        super(opportunityId, step, opStepLabel, parentContainer, stepParams);
    }

    @Override
    public void show()
    {
        super.show();
        // Installed before the request starts, so the onStepHandlerAdRequest and
        // onStepHandlerAdResponse calls made later in this class come after it.
        initStepHandler(this);
        // The match is case-sensitive: "true" sets reward, while "TRUE", "yes" or a missing param
        // (default "false") leave it false.
        reward = Boolean.TRUE.toString().equals(getParam("reward", Boolean.FALSE.toString()));
        onMoreVideosAvailable();
    }

    @Override
    public void onResume(TContainer tContainer)
    {
        super.onResume(tContainer);
        // A click recorded earlier makes any later resume complete the step, whatever the reward
        // mode and without waiting for a close or reward callback.
        if ( onClickInterstitialAd )
        {
            fireStepComplete(false);
        }
    }

    private void closeAdMarvel()
    {
        // The null check covers a step closed before an activity was delivered, or one whose
        // launch callback came while fireStepAction was true.
        if ( adMarvelActivity != null )
        {
            safedk_AdMarvelActivity_finish_59e1d87305b9289a2ec5792da35d3ede(adMarvelActivity);
        }
    }

    private void onMoreVideosAvailable()
    {
        requestAdMarvelVideo();
    }

    /**
     * Called only from onFailedToReceiveInterstitialAd, so a failed request ends the step as
     * no-fill and is not retried.
     */
    private void noMoreVideosAvailable()
    {
        fireStepNoFill();
    }

    private void requestAdMarvelVideo()
    {
        // Each step param overrides its class default and is passed unchanged to whichever request
        // is made below.
        String partnerid = getParam("partnerid", partnerId);
        String siteid = getParam("siteid", interstitialSiteId);
        // This local string shadows the boolean reward field. The branch below reads the parsed
        // flag through this.reward, not the raw param.
        String reward = getParam("reward", Boolean.FALSE.toString());

        // Targeting sent with both request kinds: a fixed keyword plus the app version name and
        // user id from GarrolinCore.
        Map<String, Object> targetParams = new HashMap<String, Object>();
        targetParams.put("KEYWORDS", "games");
        targetParams.put("APP_VERSION", GarrolinCore.getInstance().getVersionName());
        targetParams.put("UserID", GarrolinCore.getInstance().getAppUserId());

        // Used only by the rewarded request.
        Map<String, String> rewardParams = new HashMap<String, String>();
        rewardParams.put("DEVELOPER_NAME", "Sample Studio");

        // The four int arguments fill the colour parameters of the constructor in order. When the
        // SDK is disabled this returns null, and every wrapper called next also returns early in
        // that case, so the null is never dereferenced here.
        AdMarvelInterstitialAds adMarvelInterstitialAds = safedk_AdMarvelInterstitialAds_init_31c71bdf541121f641a81e8d01e538d8(getParentActivity(), 0, 0x726d6d, 0xff00, 0x0);

        // Listeners are set before the request so that callbacks caused by it reach this step.
        safedk_AdMarvelInterstitialAds_setListener_fc41aaac5ade4445b53f7255baad9f4c(adMarvelInterstitialAds, this);
        safedk_AdMarvelInterstitialAds_setRewardListener_2756ca1e9351edc725fc03ad970eb9ef(this);

        // The plain interstitial path is taken unless the reward field set in show() is true, so
        // the request always matches the mode that decides how the step ends.
        if (!this.reward)
        {
            safedk_AdMarvelInterstitialAds_requestNewInterstitialAd_f0ad368c811afc9e94cae4de6756e892(adMarvelInterstitialAds, getParentActivity(), targetParams, partnerid, siteid);
        }
        else
        {
            safedk_AdMarvelInterstitialAds_requestRewardInterstitial_6bb7602ac4392cd8d22ab7ea8d3dbcee(adMarvelInterstitialAds, getParentActivity(), targetParams, partnerid, siteid, rewardParams);
        }

        // Runs after either branch, and also when the SDK is disabled and the request wrapper did
        // nothing.
        tagAdRequestEvent(null);
        onStepHandlerAdRequest();
    }

    @Override
    public void onRequestInterstitialAd(AdMarvelInterstitialAds adMarvelInterstitialAds)
    {
        // Only logs and notifies the step handler; the step's state is not changed here.
        JRGLog.d(TAG, String.format("onRequestInterstitialAd(%s)", adMarvelInterstitialAds));
        onStepHandlerAdResponse();
        if ( fireStepAction )
        {

        }
    }

    @Override
    public void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds adMarvelInterstitialAds, AdMarvelAd adMarvelAd)
    {
        JRGLog.d(TAG, String.format("onReceiveInterstitialAd(%s, %s, %s)", sdkAdNetwork, adMarvelInterstitialAds, adMarvelAd));
        onStepHandlerAdResponse();
        // With fireStepAction false, a successful response is tagged and the ad is displayed at
        // once, using the partner id read back from the ads object rather than the local
        // partnerid.
        if ( !fireStepAction )
        {
            // The empty strings and nulls fill tagging fields this step does not supply; the value
            // of Utils.stopTimer() goes with the response event.
            tagAdResponseEvent(true, "", "", Utils.stopTimer(), "onReceiveAd", null, null);
            safedk_AdMarvelInterstitialAds_displayInterstitial_1e4762927fe7bd6af870a73b4bcfabf1(adMarvelInterstitialAds, getParentActivity(), sdkAdNetwork,
                    safedk_AdMarvelInterstitialAds_getPartnerId_618028ca4b82b59c7717b06162a6a9f5(adMarvelInterstitialAds), adMarvelAd);
        }
    }

    @Override
    public void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds adMarvelInterstitialAds, int errorCode, AdMarvelUtils.ErrorReason errorReason)
    {
        JRGLog.d(TAG, String.format(Locale.getDefault(), "onFailedToReceiveInterstitialAd(%s, %s, %d, %s)", sdkAdNetwork, adMarvelInterstitialAds, errorCode, errorReason));
        onStepHandlerAdResponse();
        // A failure is tagged first and then reported as no fill, which ends the step.
        if ( !fireStepAction )
        {
            tagAdResponseEvent(false, "", "", Utils.stopTimer(), "onFailedToReceiveAd", null, null);
            noMoreVideosAvailable();
        }
    }

    @Override
    public void onCloseInterstitialAd(AdMarvelInterstitialAds adMarvelInterstitialAds)
    {
        JRGLog.d(TAG, String.format("onCloseInterstitialAd(%s)", adMarvelInterstitialAds));
        onStepHandlerAdResponse();
        if ( !fireStepAction )
        {
            // Completion is tagged on every close, in both reward and plain mode.
            tagAdCompleteEvent(true, "", "", "", null, null);
            // In reward mode a close does nothing further, and the step waits for onReward.
            // Otherwise the ad activity is finished and the step completes, so a plain
            // interstitial counts as complete once closed, with no check of how long it was shown.
            if (!reward)
            {
                closeAdMarvel();
                fireStepComplete(false);
            }
        }
    }

    @Override
    public void onAdmarvelActivityLaunched(AdMarvelActivity adMarvelActivity, AdMarvelInterstitialAds adMarvelInterstitialAds)
    {
        JRGLog.d(TAG, String.format("onAdmarvelActivityLaunched(%s, %s)", adMarvelActivity, adMarvelInterstitialAds));
        onStepHandlerAdResponse();
        if ( !fireStepAction )
        {
            // Kept so closeAdMarvel can finish this activity from onCloseInterstitialAd or
            // onReward.
            this.adMarvelActivity = adMarvelActivity;
        }
    }

    @Override
    public void onClickInterstitialAd(String clickUrl, AdMarvelInterstitialAds adMarvelInterstitialAds)
    {
        JRGLog.d(TAG, String.format("onClickInterstitialAd(%s, %s)", clickUrl, adMarvelInterstitialAds));
        onStepHandlerAdResponse();
        if ( !fireStepAction )
        {
            // Only records the click; the step completes later, in onResume.
            onClickInterstitialAd = true;
        }
    }

    @Override
    public void onInterstitialDisplayed(AdMarvelInterstitialAds adMarvelInterstitialAds)
    {
        JRGLog.d(TAG, String.format("onInterstitialDisplayed(%s)", adMarvelInterstitialAds));
        // Start is tagged before the handler call and regardless of fireStepAction, unlike the
        // other callbacks.
        tagAdStartEvent(true, "", "", "", null, null);
        onStepHandlerAdResponse();
        if ( fireStepAction )
        {
        }
    }

    @Override
    public void onReward(AdMarvelReward adMarvelReward)
    {
        JRGLog.d(TAG, String.format("onReward(%s)", adMarvelReward));
        onStepHandlerAdResponse();
        if ( !fireStepAction )
        {
            // Ignored outside reward mode, where onCloseInterstitialAd ends the step instead. In
            // reward mode the ad activity is finished first, and then isSuccess chooses complete
            // or cancelled. With the SDK disabled, that wrapper returns false, so the step is
            // cancelled.
            if ( reward )
            {
                closeAdMarvel();
                if ( safedk_AdMarvelReward_isSuccess_b41a8240d8a7fe8be99b070f15fc1907(adMarvelReward) )
                {
                    fireStepComplete(false);
                }
                else
                {
                    fireStepCancelled();
                }
            }
        }
    }

    // SafeDK wrappers: each call is skipped when the AdMarvel SDK is disabled and timed otherwise.

    public static void safedk_AdMarvelActivity_finish_59e1d87305b9289a2ec5792da35d3ede(AdMarvelActivity activity)
    {
        Logger.d("OperaMediaworksAd|SafeDK: Call> Lcom/admarvel/android/ads/AdMarvelActivity;->finish()V");
        // Returns before measuring when the SDK is disabled, which leaves the activity unfinished.
        if ( !DexBridge.isSDKEnabled("com.admarvel") )
        {
            return;
        }
        // Only the SDK call sits between startMeasure and stopMeasure, keyed by the package name
        // and the method signature string.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.admarvel", "Lcom/admarvel/android/ads/AdMarvelActivity;->finish()V");
        activity.finish();
        instance.stopMeasure("Lcom/admarvel/android/ads/AdMarvelActivity;->finish()V");
    }

    public static boolean safedk_AdMarvelInterstitialAds_displayInterstitial_1e4762927fe7bd6af870a73b4bcfabf1(AdMarvelInterstitialAds ads, Activity activity, AdMarvelUtils.SDKAdNetwork sdkAdNetwork, String partnerId, AdMarvelAd adMarvelAd)
    {
        Logger.d("OperaMediaworksAd|SafeDK: Call> Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->displayInterstitial(Landroid/app/Activity;Lcom/admarvel/android/ads/AdMarvelUtils$SDKAdNetwork;Ljava/lang/String;Lcom/admarvel/android/ads/AdMarvelAd;)Z");
        if ( !DexBridge.isSDKEnabled("com.admarvel") )
        {
            // false reports that nothing was displayed; onReceiveInterstitialAd does not read the
            // result.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.admarvel", "Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->displayInterstitial(Landroid/app/Activity;Lcom/admarvel/android/ads/AdMarvelUtils$SDKAdNetwork;Ljava/lang/String;Lcom/admarvel/android/ads/AdMarvelAd;)Z");
        boolean displayed = ads.displayInterstitial(activity, sdkAdNetwork, partnerId, adMarvelAd);
        instance.stopMeasure("Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->displayInterstitial(Landroid/app/Activity;Lcom/admarvel/android/ads/AdMarvelUtils$SDKAdNetwork;Ljava/lang/String;Lcom/admarvel/android/ads/AdMarvelAd;)Z");
        return displayed;
    }

    public static String safedk_AdMarvelInterstitialAds_getPartnerId_618028ca4b82b59c7717b06162a6a9f5(AdMarvelInterstitialAds ads)
    {
        Logger.d("OperaMediaworksAd|SafeDK: Call> Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->getPartnerId()Ljava/lang/String;");
        if ( !DexBridge.isSDKEnabled("com.admarvel") )
        {
            // When the SDK is disabled, the object generated by DexBridge is returned without
            // touching ads, which may be null in that case.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.admarvel", "Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->getPartnerId()Ljava/lang/String;");
        String adsPartnerId = ads.getPartnerId();
        instance.stopMeasure("Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->getPartnerId()Ljava/lang/String;");
        return adsPartnerId;
    }

    public static AdMarvelInterstitialAds safedk_AdMarvelInterstitialAds_init_31c71bdf541121f641a81e8d01e538d8(Context context, int backgroundColor, int textBackgroundColor, int textFontColor, int textBorderColor)
    {
        Logger.d("OperaMediaworksAd|SafeDK: Call> Lcom/admarvel/android/ads/AdMarvelInterstitialAds;-><init>(Landroid/content/Context;IIII)V");
        if ( !DexBridge.isSDKEnabled("com.admarvel") )
        {
            // This null is what requestAdMarvelVideo passes to the later wrappers while the SDK is
            // disabled.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.admarvel", "Lcom/admarvel/android/ads/AdMarvelInterstitialAds;-><init>(Landroid/content/Context;IIII)V");
        AdMarvelInterstitialAds ads = new AdMarvelInterstitialAds(context, backgroundColor, textBackgroundColor, textFontColor, textBorderColor);
        instance.stopMeasure("Lcom/admarvel/android/ads/AdMarvelInterstitialAds;-><init>(Landroid/content/Context;IIII)V");
        return ads;
    }

    public static void safedk_AdMarvelInterstitialAds_requestNewInterstitialAd_f0ad368c811afc9e94cae4de6756e892(AdMarvelInterstitialAds ads, Context context, Map targetParams, String partnerId, String siteId)
    {
        Logger.d("OperaMediaworksAd|SafeDK: Call> Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->requestNewInterstitialAd(Landroid/content/Context;Ljava/util/Map;Ljava/lang/String;Ljava/lang/String;)V");
        if ( !DexBridge.isSDKEnabled("com.admarvel") )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.admarvel", "Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->requestNewInterstitialAd(Landroid/content/Context;Ljava/util/Map;Ljava/lang/String;Ljava/lang/String;)V");
        ads.requestNewInterstitialAd(context, targetParams, partnerId, siteId);
        instance.stopMeasure("Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->requestNewInterstitialAd(Landroid/content/Context;Ljava/util/Map;Ljava/lang/String;Ljava/lang/String;)V");
    }

    public static void safedk_AdMarvelInterstitialAds_requestRewardInterstitial_6bb7602ac4392cd8d22ab7ea8d3dbcee(AdMarvelInterstitialAds ads, Context context, Map targetParams, String partnerId, String siteId, Map rewardParams)
    {
        Logger.d("OperaMediaworksAd|SafeDK: Call> Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->requestRewardInterstitial(Landroid/content/Context;Ljava/util/Map;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V");
        if ( !DexBridge.isSDKEnabled("com.admarvel") )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.admarvel", "Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->requestRewardInterstitial(Landroid/content/Context;Ljava/util/Map;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V");
        ads.requestRewardInterstitial(context, targetParams, partnerId, siteId, rewardParams);
        instance.stopMeasure("Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->requestRewardInterstitial(Landroid/content/Context;Ljava/util/Map;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V");
    }

    public static void safedk_AdMarvelInterstitialAds_setListener_fc41aaac5ade4445b53f7255baad9f4c(AdMarvelInterstitialAds ads, AdMarvelInterstitialAds.AdMarvelInterstitialAdListener listener)
    {
        Logger.d("OperaMediaworksAd|SafeDK: Call> Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->setListener(Lcom/admarvel/android/ads/AdMarvelInterstitialAds$AdMarvelInterstitialAdListener;)V");
        if ( !DexBridge.isSDKEnabled("com.admarvel") )
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.admarvel", "Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->setListener(Lcom/admarvel/android/ads/AdMarvelInterstitialAds$AdMarvelInterstitialAdListener;)V");
        ads.setListener(listener);
        instance.stopMeasure("Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->setListener(Lcom/admarvel/android/ads/AdMarvelInterstitialAds$AdMarvelInterstitialAdListener;)V");
    }

    public static void safedk_AdMarvelInterstitialAds_setRewardListener_2756ca1e9351edc725fc03ad970eb9ef(AdMarvelRewardListener listener)
    {
        Logger.d("OperaMediaworksAd|SafeDK: Call> Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->setRewardListener(Lcom/admarvel/android/ads/AdMarvelRewardListener;)V");
        if ( !DexBridge.isSDKEnabled("com.admarvel") )
        {
            // setRewardListener is static on AdMarvelInterstitialAds, so this wrapper takes no ads
            // instance.
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.admarvel", "Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->setRewardListener(Lcom/admarvel/android/ads/AdMarvelRewardListener;)V");
        AdMarvelInterstitialAds.setRewardListener(listener);
        instance.stopMeasure("Lcom/admarvel/android/ads/AdMarvelInterstitialAds;->setRewardListener(Lcom/admarvel/android/ads/AdMarvelRewardListener;)V");
    }

    public static boolean safedk_AdMarvelReward_isSuccess_b41a8240d8a7fe8be99b070f15fc1907(AdMarvelReward adMarvelReward)
    {
        Logger.d("OperaMediaworksAd|SafeDK: Call> Lcom/admarvel/android/ads/AdMarvelReward;->isSuccess()Z");
        if ( !DexBridge.isSDKEnabled("com.admarvel") )
        {
            // Returning false here makes onReward cancel the step whenever the SDK is disabled.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.admarvel", "Lcom/admarvel/android/ads/AdMarvelReward;->isSuccess()Z");
        boolean success = adMarvelReward.isSuccess();
        instance.stopMeasure("Lcom/admarvel/android/ads/AdMarvelReward;->isSuccess()Z");
        return success;
    }
}
