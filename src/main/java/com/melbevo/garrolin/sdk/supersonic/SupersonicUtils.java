/*
 * Connects the app to the Supersonic mediation SDK for interstitial and rewarded video ads, and
 * writes each SDK callback to the debug log. A shared instance from getInstance registers itself
 * as both listeners on the SDK singleton and then starts both ad types, after which the SDK calls
 * back into the listener methods. The only callback that acts beyond logging is interstitial init
 * success, which requests an interstitial load. onResume and onPause pass the host activity's
 * lifecycle on to the SDK.
 */
package com.melbevo.garrolin.sdk.supersonic;

import android.app.Activity;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class SupersonicUtils implements
        InterstitialListener, RewardedVideoListener {
    private static final String TAG = SupersonicUtils.class.getSimpleName();


    /**
     * Shared instance, null until getInstance first creates it.
     */
    private static SupersonicUtils mInstance = null;


    /**
     * Builds the instance when a call finds mInstance null, then returns the stored object on
     * later calls.
     */
    public static SupersonicUtils getInstance() {
        if (mInstance == null) {
            synchronized (SupersonicUtils.class) {
                mInstance = new SupersonicUtils();
            }
        }
        return mInstance;
    }


    /**
     * The listeners are set before either init call so that init results reported by the SDK reach
     * this object's callbacks.
     */
    public void initSupersonic(Activity activity) {
        SupersonicFactory.getInstance().setInterstitialListener(this);
        SupersonicFactory.getInstance().setRewardedVideoListener(this);

        // Both ad types use the same app key and the user's public id from GarrolinCore.
        SupersonicFactory.getInstance().initInterstitial(activity, "YOUR_SUPERSONIC_APP_KEY", GarrolinCore.getInstance().getPublicId());
        SupersonicFactory.getInstance().initRewardedVideo(activity, "YOUR_SUPERSONIC_APP_KEY", GarrolinCore.getInstance().getPublicId());
    }

    /**
     * Meant to be called from the host activity's own onResume so the SDK tracks the activity's
     * state.
     */
    public void onResume(Activity activity) {
        SupersonicFactory.getInstance().onResume(activity);
    }

    /**
     * Meant to be called from the host activity's own onPause, paired with onResume.
     */
    public void onPause(Activity activity) {
        SupersonicFactory.getInstance().onPause(activity);
    }

    @Override
    public void onInterstitialInitSuccess() {
        JRGLog.d(TAG, "onInterstitialInitSuccess()");

        // Loading starts only after init succeeds; on init failure the failure callback just logs,
        // so no interstitial is requested.
        SupersonicFactory.getInstance().loadInterstitial();
    }

    @Override
    public void onInterstitialInitFailed(SupersonicError supersonicError) {
        // The error is written to the log through its toString; nothing is retried.
        JRGLog.d(TAG, String.format("onInterstitialInitFailed(%s)",
                supersonicError.toString()));
    }

    @Override
    public void onInterstitialReady() {
        JRGLog.d(TAG, "onInterstitialReady()");
    }

    @Override
    public void onInterstitialLoadFailed(SupersonicError supersonicError) {
        JRGLog.d(TAG, String.format("onInterstitialLoadFailed(%s)",
                supersonicError.toString()));
    }

    @Override
    public void onInterstitialOpen() {
        JRGLog.d(TAG, "onInterstitialOpen()");
    }

    @Override
    public void onInterstitialClose() {
        JRGLog.d(TAG, "onInterstitialClose()");
    }

    @Override
    public void onInterstitialShowSuccess() {
        JRGLog.d(TAG, "onInterstitialShowSuccess()");
    }

    @Override
    public void onInterstitialShowFailed(SupersonicError supersonicError) {
        JRGLog.d(TAG, String.format("onInterstitialShowFailed(%s)",
                supersonicError.toString()));
    }

    @Override
    public void onInterstitialClick() {
        JRGLog.d(TAG, "onInterstitialClick()");
    }

    /**
     * Unlike interstitials, nothing is loaded here; readiness is reported through
     * onVideoAvailabilityChanged.
     */
    @Override
    public void onRewardedVideoInitSuccess() {
        JRGLog.d(TAG, "onRewardedVideoInitSuccess()");
    }

    @Override
    public void onRewardedVideoInitFail(SupersonicError supersonicError) {
        JRGLog.d(TAG, String.format("onRewardedVideoInitFail(%s)",
                supersonicError.toString()));
    }

    @Override
    public void onRewardedVideoAdOpened() {
        JRGLog.d(TAG, "onRewardedVideoAdOpened()");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        JRGLog.d(TAG, "onRewardedVideoAdClosed()");
    }

    @Override
    public void onVideoAvailabilityChanged(boolean b) {
        // %b writes the flag as true or false.
        JRGLog.d(TAG, String.format("onVideoAvailabilityChanged(%b)", b));
    }

    @Override
    public void onVideoStart() {
        JRGLog.d(TAG, "onVideoStart()");
    }

    @Override
    public void onVideoEnd() {
        JRGLog.d(TAG, "onVideoEnd()");
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The reward is only logged here; no reward is granted to the user in this class.
        JRGLog.d(TAG, String.format("onRewardedVideoAdRewarded(%s)",
                placement.toString()));
    }

    @Override
    public void onRewardedVideoShowFail(SupersonicError supersonicError) {
        JRGLog.d(TAG, String.format("onRewardedVideoShowFail(%s)",
                supersonicError.toString()));
    }
}
