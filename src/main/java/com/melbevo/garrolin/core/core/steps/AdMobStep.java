/*
 * Runs an ad step that loads and shows either an AdMob interstitial or a rewarded video, then
 * reports the result through the step callbacks inherited from HamsterWheelOpStep: complete,
 * cancelled or no fill. show() builds the ad request and uses isIncentivized to pick the ad type.
 * After that the SDK drives the step, through AdMobStepAdListener for interstitials or through the
 * inner rewardedAdListener for rewarded video. Two flags, onRewarded and
 * onRewardedVideoAdLeftApplication, carry rewarded-video state between callbacks and onResume, and
 * both are written to the Parcel. Each SDK call shown goes through a static safedk_ wrapper that
 * logs the call, times it with StartTimeStats and returns a default value when DexBridge reports
 * "com.google.ads" disabled.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.RewardUserUtilResponse;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdMobStep<TContainer> extends HamsterWheelOpStep<TContainer> {

    /**
     * Shared with AdMobStepAdListener, which logs under this same tag.
     */
    static final String TAG = AdMobStep.class.getSimpleName();
    /**
     * Package-private so AdMobStepAdListener.onAdLoaded can check and show it. It is set only on
     * the non-incentivized path of show(), and there it is null when the SDK is disabled.
     */
    InterstitialAd interstitialAd;
    /**
     * Set when the rewarded video grants a reward; onRewardedVideoAdClosed reads it to choose
     * between completing and cancelling the step.
     */
    private boolean onRewarded = false;
    /**
     * Set when the user leaves the app from the rewarded video. While it is true, the close
     * callback makes no decision and onResume finishes the step instead.
     */
    private boolean onRewardedVideoAdLeftApplication = false;
    /**
     * Assigned only on the incentivized path of show(). It is not parcelled, so after a step is
     * rebuilt from a Parcel it stays null until show() runs again.
     */
    private RewardedVideoAd rewardedVideoAd;

    /**
     * Superclass state is read first, then the two flags, in the same order writeToParcel writes
     * them; changing the order on one side alone shifts every later value. readValue gives a
     * Boolean that is unboxed here, so a null in either slot throws a NullPointerException.
     */
    public AdMobStep(Parcel source) {
        super(source);
        onRewarded = (boolean) source.readValue(Boolean.class.getClassLoader());
        onRewardedVideoAdLeftApplication = (boolean) source.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild steps from a Parcel; each instance it returns comes from the
     * Parcel constructor.
     */
    public static Parcelable.Creator<AdMobStep> CREATOR = new Parcelable.Creator<AdMobStep>() {
        @Override
        public AdMobStep createFromParcel(Parcel source) {
            return new AdMobStep(source);
        }

        @Override
        public AdMobStep[] newArray(int size) {
            return new AdMobStep[size];
        }
    };

    /**
     * Appends onRewarded and then onRewardedVideoAdLeftApplication after the superclass data; the
     * ad objects and listeners are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(onRewarded);
        dest.writeValue(onRewardedVideoAdLeftApplication);
    }

    /**
     * Both flags start false, so a new step has recorded neither a reward nor an exit from the
     * app.
     */
    public AdMobStep(String opportunityId, OpportunityStep firstOpStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle launchData) {
        super(opportunityId, firstOpStep, opStepLabel, parentContainer, launchData);
        onRewarded = false;
        onRewardedVideoAdLeftApplication = false;
    }

    // Null when the Google Ads SDK is disabled by SafeDK
    private AdListener adListener = safedk_AdMobStepAdListener_init_16ed071eea084b256a1b24259a596d78(this);

    /**
     * Each callback first reports the response with onStepHandlerAdResponse. Any callback that
     * completes, cancels or flags the step does so only while fireStepAction is false.
     */
    private RewardedVideoAdListener rewardedAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            JRGLog.d(TAG, "Rewarded Video Ad Loaded");
            onStepHandlerAdResponse();
            if (!fireStepAction) {
                // The video is shown only if the SDK confirms it is loaded. The response event
                // records the value from Utils.stopTimer, which pairs with Utils.startTimer in
                // show(). If isLoaded reports false, including when the SDK is disabled, the step
                // completes without showing anything.
                if (safedk_RewardedVideoAd_isLoaded_d40f5beb24841908459653657185651f(rewardedVideoAd)) {
                    tagAdResponseEvent(true, "", "", Utils.stopTimer(), "", null, null);
                    safedk_RewardedVideoAd_show_e2fc576e5af8b9a70290531cb1fafac6(rewardedVideoAd);
                } else {
                    fireStepComplete(false);
                }
            }
        }

        @Override
        public void onRewardedVideoAdOpened() {
            JRGLog.d(TAG, "Rewarded Video Ad Opened");
            onStepHandlerAdResponse();
            tagAdStartEvent(true, "", "", "", null, null);
            if (fireStepAction) ;
        }

        @Override
        public void onRewardedVideoStarted() {
            JRGLog.d(TAG, "Rewarded Video Started");
            onStepHandlerAdResponse();
            if (fireStepAction) ;
        }

        @Override
        public void onRewardedVideoAdClosed() {
            JRGLog.d(TAG, "Rewarded Video Ad Closed");
            onStepHandlerAdResponse();
            tagAdCompleteEvent(true, "", "", "onRewardedVideoAdClosed", null, null);
            // If the user left the app, the decision waits for onResume. Otherwise a granted
            // reward completes the step and no reward cancels it. Example: onRewarded fired before
            // the close, so onRewarded is true and the step completes; a video closed early with
            // no reward cancels the step.
            if (!fireStepAction) {
                if(!onRewardedVideoAdLeftApplication){
                    if (onRewarded) {
                        fireStepComplete(false);
                    } else {
                        fireStepCancelled();
                    }
                }
            }
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            // Amount and type come from the wrappers, which give 0 and the object from
            // DexBridge.generateEmptyObject when the SDK is disabled.
            JRGLog.d(TAG, "Rewarded " + safedk_RewardItem_getAmount_c81837b2d7af9386aaebc7de98a41aab(rewardItem) + " " + safedk_RewardItem_getType_2a6c69612e09e06a3014a699273f7f5e(rewardItem));
            onStepHandlerAdResponse();
            if (!fireStepAction) {
                // The flag is set before the network call, so the close callback completes the
                // step whether or not rewardUser succeeds.
                onRewarded = true;
                // Asks the backend through ClientContent to credit reward_value. Success needs no
                // action; failure shows the error message in a one-button dialog on the parent
                // activity.
                ClientContent.INSTANCE.rewardUser("2", "admob", reward_value, new NetworkCallback<RewardUserUtilResponse>() {
                    @Override
                    public void onSuccess(RewardUserUtilResponse rewardUserResponse) {
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                        // An IllegalStateException thrown while showing the dialog is caught and
                        // dropped, so it does not escape the network callback.
                        try{
                            GarrolinDialog.showBasicOneButtonDialog(getParentActivity(),error.errorMessage, GarrolinDialog.DISMISS_ON_PRESS);
                        }catch (IllegalStateException e){}
                    }
                });
            }
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            JRGLog.d(TAG, "Rewarded Video Ad Left Application");
            onStepHandlerAdResponse();
            if (!fireStepAction) {
                // This only records the exit. Completion happens in onResume when the user
                // returns, and the close callback skips its own decision while the flag is true.
                onRewardedVideoAdLeftApplication = true;
            }
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            JRGLog.d(TAG, "Rewarded Video Ad Failed To Load");
            onStepHandlerAdResponse();
            if (!fireStepAction) {
                // Passes rewarder=true, so the failure also tags an ad response event before the
                // step reports no fill.
                handleAdMobAdFailedToLoad(errorCode, true);
            }
        }
    };

    @Override
    public void show() {
        // super.show() and initStepHandler(this) run before any ad load is started.
        super.show();
        initStepHandler(this);

        // The ad unit ID comes from the "zoneid" step parameter and defaults to an empty string
        // when the parameter is absent.
        String zoneId = getParam("zoneid", "");

        // The builder is null when the SDK is disabled. Every later wrapper then returns null or
        // returns early, so no ad is requested.
        AdRequest.Builder adRequestBuilder = safedk_AdRequest$Builder_init_39e01fc996dff7690b1f72596c583184();

        UserProfileEntity up = ClientContent.INSTANCE.getUserProfile();
        // The gender code comes from the first letter of the profile value: "Male..." gives 1,
        // "Female..." gives 2, and any other value or a missing profile gives 0.
        int mGender = 0;
        if (up != null && up.getGender().startsWith("M"))
            mGender = 1;
        if (up != null && up.getGender().startsWith("F"))
            mGender = 2;
        safedk_AdRequest$Builder_setGender_36e178a9df6377bae05df7cd7707c17f(adRequestBuilder,mGender);

        // Non-incentivized steps use an interstitial with adListener. Incentivized steps use the
        // rewarded-video instance from MobileAds with rewardedAdListener. Both paths load with the
        // same zoneId and the same built request.
        if (!isIncentivized) {
            interstitialAd = safedk_InterstitialAd_init_c213c6339b6d72d17a7fc1da468ffd46(getParentActivity());
            safedk_InterstitialAd_setAdUnitId_157c54142ba372f175da25d1d0898a29(interstitialAd, zoneId);
            safedk_InterstitialAd_setAdListener_8c34175bd1621dc3e8ea20714878a1a0(interstitialAd, adListener);
            AdRequest adRequest = safedk_AdRequest$Builder_build_11fc242c8d745965dc8e562c52f60c87(adRequestBuilder);
            safedk_InterstitialAd_loadAd_c547c678edb7e6fbaf30ca8eb046a63e(interstitialAd, adRequest);
        } else {
            rewardedVideoAd = safedk_MobileAds_getRewardedVideoAdInstance_2f5818e7feebfe52d37e9c702da77b1d(getParentActivity());
            safedk_RewardedVideoAd_setRewardedVideoAdListener_88d9232cc06ad57342baeb7d3db1210b(rewardedVideoAd, rewardedAdListener);
            AdRequest adRequest = safedk_AdRequest$Builder_build_11fc242c8d745965dc8e562c52f60c87(adRequestBuilder);
            safedk_RewardedVideoAd_loadAd_b3ce30734e8418a5673892c57337137f(rewardedVideoAd, zoneId, adRequest);
        }

        // The request is marked and the timer started after the load call; the loaded or failed
        // callbacks later stop this timer for the response event.
        onStepHandlerAdRequest();
        Utils.startTimer();
        tagAdRequestEvent(null);
    }

    @Override
    public void onResume(TContainer containerActivity) {
        super.onResume(containerActivity);
        JRGLog.d(TAG, "onResume");
        // Completes the step when the user returns after leaving the app from a rewarded video.
        // The flag is cleared first, so a second resume does not complete the step again.
        if(onRewardedVideoAdLeftApplication && !fireStepAction){
            onRewardedVideoAdLeftApplication = false;
            fireStepComplete(false);
        }}

    @Override
    public void onPause(TContainer containerActivity) {
        super.onPause(containerActivity);
        JRGLog.d(TAG, "onPause");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than RESULT_OK, including RESULT_CANCELED, cancels the step.
        if (resultCode == Activity.RESULT_OK) {
            fireStepComplete(false);
        } else {
            fireStepCancelled();
        }
    }

    @Override
    public void onBackPressed(TContainer containerActivity) {
        // A back press always cancels the step after the superclass handling, whatever state the
        // ad is in.
        super.onBackPressed(containerActivity);
        fireStepCancelled();
    }

    /**
     * Maps an AdMob error code to a readable reason for the log; a code matching none of the four
     * AdRequest constants keeps "Ad Failed To Load". Both paths end in fireStepNoFill. Only the
     * rewarded path (rewarder true) also tags an ad response event with the reason and the elapsed
     * timer value.
     */
    final void handleAdMobAdFailedToLoad(int errorCode, boolean rewarder) {
        JRGLog.log(errorCode);
        String reasonForFailure = "Ad Failed To Load";
        if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) reasonForFailure = "Internal Error";
        if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST) reasonForFailure = "Invalid Request";
        if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) reasonForFailure = "Network Error";
        if (errorCode == AdRequest.ERROR_CODE_NO_FILL) reasonForFailure = "No Fill";
        JRGLog.d(TAG, reasonForFailure);
        if (rewarder) {
            tagAdResponseEvent(false, reasonForFailure, "", Utils.stopTimer(), "handleAdMobAdFailedToLoad", null, null);
            fireStepNoFill();
        } else
            fireStepNoFill();
    }

    /**
     * Every safedk_ method below follows one pattern: log the call; return a default if DexBridge
     * says "com.google.ads" is disabled; otherwise wrap the real SDK call in startMeasure and
     * stopMeasure. Here the default amount is 0.
     */
    public static int safedk_RewardItem_getAmount_c81837b2d7af9386aaebc7de98a41aab(RewardItem rewardItem) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/reward/RewardItem;->getAmount()I");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/reward/RewardItem;->getAmount()I");
        int amount = rewardItem.getAmount();
        instance.stopMeasure("Lcom/google/android/gms/ads/reward/RewardItem;->getAmount()I");
        return amount;
    }

    /**
     * When the SDK is disabled, the returned type is the object DexBridge.generateEmptyObject
     * builds for String.
     */
    public static String safedk_RewardItem_getType_2a6c69612e09e06a3014a699273f7f5e(RewardItem rewardItem) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/reward/RewardItem;->getType()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/reward/RewardItem;->getType()Ljava/lang/String;");
        String type = rewardItem.getType();
        instance.stopMeasure("Lcom/google/android/gms/ads/reward/RewardItem;->getType()Ljava/lang/String;");
        return type;
    }

    /**
     * Returns false when the SDK is disabled, which makes onRewardedVideoAdLoaded complete the
     * step without showing the video.
     */
    public static boolean safedk_RewardedVideoAd_isLoaded_d40f5beb24841908459653657185651f(RewardedVideoAd rewardedVideoAd) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/reward/RewardedVideoAd;->isLoaded()Z");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/reward/RewardedVideoAd;->isLoaded()Z");
        boolean loaded = rewardedVideoAd.isLoaded();
        instance.stopMeasure("Lcom/google/android/gms/ads/reward/RewardedVideoAd;->isLoaded()Z");
        return loaded;
    }

    /**
     * Does nothing when the SDK is disabled.
     */
    public static void safedk_RewardedVideoAd_show_e2fc576e5af8b9a70290531cb1fafac6(RewardedVideoAd rewardedVideoAd) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/reward/RewardedVideoAd;->show()V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/reward/RewardedVideoAd;->show()V");
        rewardedVideoAd.show();
        instance.stopMeasure("Lcom/google/android/gms/ads/reward/RewardedVideoAd;->show()V");
    }

    /**
     * Builds the interstitial listener bound to the given step. Returns null when the SDK is
     * disabled, and that null is what the adListener field holds.
     */
    public static AdMobStepAdListener safedk_AdMobStepAdListener_init_16ed071eea084b256a1b24259a596d78(AdMobStep step) {
        Logger.d("AdMob|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/AdMobStep$2;-><init>(Lcom/melbevo/garrolin/core/core/steps/AdMobStep;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/melbevo/garrolin/core/core/steps/AdMobStep$2;-><init>(Lcom/melbevo/garrolin/core/core/steps/AdMobStep;)V");
        AdMobStepAdListener adMobStepAdListener = new AdMobStepAdListener(step);
        instance.stopMeasure("Lcom/melbevo/garrolin/core/core/steps/AdMobStep$2;-><init>(Lcom/melbevo/garrolin/core/core/steps/AdMobStep;)V");
        return adMobStepAdListener;
    }

    /**
     * Returns null when the SDK is disabled; the load wrappers then get a null request but also
     * return early themselves.
     */
    public static AdRequest safedk_AdRequest$Builder_build_11fc242c8d745965dc8e562c52f60c87(AdRequest.Builder builder) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdRequest$Builder;->build()Lcom/google/android/gms/ads/AdRequest;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdRequest$Builder;->build()Lcom/google/android/gms/ads/AdRequest;");
        AdRequest result = builder.build();
        instance.stopMeasure("Lcom/google/android/gms/ads/AdRequest$Builder;->build()Lcom/google/android/gms/ads/AdRequest;");
        return result;
    }

    /**
     * Null when the SDK is disabled; show() then passes this null on to the other wrappers, which
     * return without using it.
     */
    public static AdRequest.Builder safedk_AdRequest$Builder_init_39e01fc996dff7690b1f72596c583184() {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdRequest$Builder;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdRequest$Builder;-><init>()V");
        AdRequest.Builder builder = new AdRequest.Builder();
        instance.stopMeasure("Lcom/google/android/gms/ads/AdRequest$Builder;-><init>()V");
        return builder;
    }

    /**
     * Returns the builder that setGender gives back, or null when the SDK is disabled. show()
     * ignores this return value and keeps using its own builder.
     */
    public static AdRequest.Builder safedk_AdRequest$Builder_setGender_36e178a9df6377bae05df7cd7707c17f(AdRequest.Builder builder, int gender) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdRequest$Builder;->setGender(I)Lcom/google/android/gms/ads/AdRequest$Builder;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdRequest$Builder;->setGender(I)Lcom/google/android/gms/ads/AdRequest$Builder;");
        AdRequest.Builder result = builder.setGender(gender);
        instance.stopMeasure("Lcom/google/android/gms/ads/AdRequest$Builder;->setGender(I)Lcom/google/android/gms/ads/AdRequest$Builder;");
        return result;
    }

    /**
     * Null when the SDK is disabled, which leaves interstitialAd null for AdMobStepAdListener.
     */
    public static InterstitialAd safedk_InterstitialAd_init_c213c6339b6d72d17a7fc1da468ffd46(Context context) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/InterstitialAd;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/InterstitialAd;-><init>(Landroid/content/Context;)V");
        InterstitialAd interstitialAd = new InterstitialAd(context);
        instance.stopMeasure("Lcom/google/android/gms/ads/InterstitialAd;-><init>(Landroid/content/Context;)V");
        return interstitialAd;
    }

    /**
     * Does nothing when the SDK is disabled, so no interstitial load starts.
     */
    public static void safedk_InterstitialAd_loadAd_c547c678edb7e6fbaf30ca8eb046a63e(InterstitialAd interstitialAd, AdRequest request) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/InterstitialAd;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/InterstitialAd;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
        interstitialAd.loadAd(request);
        instance.stopMeasure("Lcom/google/android/gms/ads/InterstitialAd;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
    }

    /**
     * Does nothing when the SDK is disabled, so adListener is never attached.
     */
    public static void safedk_InterstitialAd_setAdListener_8c34175bd1621dc3e8ea20714878a1a0(InterstitialAd interstitialAd, AdListener adListener) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/InterstitialAd;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/InterstitialAd;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
        interstitialAd.setAdListener(adListener);
        instance.stopMeasure("Lcom/google/android/gms/ads/InterstitialAd;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
    }

    /**
     * Does nothing when the SDK is disabled.
     */
    public static void safedk_InterstitialAd_setAdUnitId_157c54142ba372f175da25d1d0898a29(InterstitialAd interstitialAd, String adUnitId) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/InterstitialAd;->setAdUnitId(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/InterstitialAd;->setAdUnitId(Ljava/lang/String;)V");
        interstitialAd.setAdUnitId(adUnitId);
        instance.stopMeasure("Lcom/google/android/gms/ads/InterstitialAd;->setAdUnitId(Ljava/lang/String;)V");
    }

    /**
     * Null when the SDK is disabled, which leaves rewardedVideoAd null.
     */
    public static RewardedVideoAd safedk_MobileAds_getRewardedVideoAdInstance_2f5818e7feebfe52d37e9c702da77b1d(Context context) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/MobileAds;->getRewardedVideoAdInstance(Landroid/content/Context;)Lcom/google/android/gms/ads/reward/RewardedVideoAd;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/MobileAds;->getRewardedVideoAdInstance(Landroid/content/Context;)Lcom/google/android/gms/ads/reward/RewardedVideoAd;");
        RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        instance.stopMeasure("Lcom/google/android/gms/ads/MobileAds;->getRewardedVideoAdInstance(Landroid/content/Context;)Lcom/google/android/gms/ads/reward/RewardedVideoAd;");
        return rewardedVideoAd;
    }

    /**
     * The ad unit ID is passed to loadAd here. The interstitial path instead sets it earlier with
     * setAdUnitId.
     */
    public static void safedk_RewardedVideoAd_loadAd_b3ce30734e8418a5673892c57337137f(RewardedVideoAd rewardedVideoAd, String adUnitId, AdRequest request) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/reward/RewardedVideoAd;->loadAd(Ljava/lang/String;Lcom/google/android/gms/ads/AdRequest;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/reward/RewardedVideoAd;->loadAd(Ljava/lang/String;Lcom/google/android/gms/ads/AdRequest;)V");
        rewardedVideoAd.loadAd(adUnitId, request);
        instance.stopMeasure("Lcom/google/android/gms/ads/reward/RewardedVideoAd;->loadAd(Ljava/lang/String;Lcom/google/android/gms/ads/AdRequest;)V");
    }

    /**
     * Does nothing when the SDK is disabled, so rewardedAdListener is never attached.
     */
    public static void safedk_RewardedVideoAd_setRewardedVideoAdListener_88d9232cc06ad57342baeb7d3db1210b(RewardedVideoAd rewardedVideoAd, RewardedVideoAdListener listener) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/reward/RewardedVideoAd;->setRewardedVideoAdListener(Lcom/google/android/gms/ads/reward/RewardedVideoAdListener;)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/reward/RewardedVideoAd;->setRewardedVideoAdListener(Lcom/google/android/gms/ads/reward/RewardedVideoAdListener;)V");
        rewardedVideoAd.setRewardedVideoAdListener(listener);
        instance.stopMeasure("Lcom/google/android/gms/ads/reward/RewardedVideoAd;->setRewardedVideoAdListener(Lcom/google/android/gms/ads/reward/RewardedVideoAdListener;)V");
    }
}
