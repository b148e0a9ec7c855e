/*
 * Shows one Appnext full-screen video ad as a step and reports each stage of it to the inherited
 * step handler and analytics methods. onCreate reads the video length, opportunity id and step
 * number from the launching intent, then uses the inherited isIncentivized flag to choose the
 * rewarded or the non-rewarded setup. Each setup registers its callbacks, starts loading, starts a
 * timer and reports the request. The loaded callback shows the ad at once unless the activity is
 * destroyed. The rewarded path asks the server to credit the user when the video ends, while the
 * non-rewarded path completes or cancels the step depending on whether back was pressed.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.RewardUserUtilResponse;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;

public class AppNextAdActivity extends HamsterWheelAdActivity {

    private final String TAG = AppNextAdActivity.class.getSimpleName();

    private static final String PLACEMENT_ID = "YOUR_APPNEXT_PLACEMENT_ID";

    public static final int REQUEST_CODE = 2687;
    /**
     * Intent extra key for the length string, which is passed unchanged to setVideoLength on
     * whichever ad is built.
     */
    public static final String VIDEO_LENGTH = "VideoLength";

    private String videoLength;
    private String oppID;
    private int stepNumber;

    /**
     * Set in onBackPressed and read only by the non-rewarded videoEnded callback, where it selects
     * onStepCanceled instead of onStepComplete.
     */
    private boolean isBackPressed = false;

    /**
     * Set in onDestroy and checked in both loaded callbacks, so a load that finishes after the
     * activity is gone does not call showAd.
     */
    private boolean isDestroyed = false;

    private FullScreenVideo fullscreenAd;

    private RewardedVideo rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_melbevo);

        // Runs before any ad setup, since every callback and both setups report through the step
        // handler methods.
        initStepHandler(this);

        // With no extras, the three fields keep their defaults (null, null, 0), so a null video
        // length reaches the ad setup below.
        if (!EmptyUtils.isBundleEmpty(getIntent().getExtras())) {
            videoLength = getIntent().getStringExtra(VIDEO_LENGTH);
            oppID = getIntent().getStringExtra("opp_id");
            // Bundle.getInt returns 0 when the key is absent.
            stepNumber = getIntent().getExtras().getInt("step_number");

        } else {
            JRGLog.d(TAG, "onAdError - Invalid Step Content");
            finishWithResultCode(377);
        }

        // Only one of rewardedAd and fullscreenAd is created here, and the other stays null for
        // the activity's lifetime.
        if (isIncentivized) {
            setupRewardedAd();
        } else {
            setupNonRewardedAd();
        }
    }

    private void setupRewardedAd() {
        rewardedAd = new RewardedVideo(this, PLACEMENT_ID);
        rewardedAd.setOrientation("landscape");
        rewardedAd.setVideoLength(videoLength);

        // Produces a value such as "t-" followed by whatever Utils.getRandomNumber(20) returns.
        // The same string is reused in the HMAC below.
        String transactionID = "t-" + Utils.getRandomNumber(20);
        rewardedAd.setRewardsTransactionId(transactionID);
        rewardedAd.setRewardsUserId(GarrolinCore.getInstance().getSessionToken());
        rewardedAd.setRewardsRewardTypeCurrency(HamsterWheelAdActivity.reward_type);
        rewardedAd.setRewardsAmountRewarded(HamsterWheelAdActivity.reward_value);
        // HMAC over the transaction id, session token, reward type and reward value joined with no
        // separators, keyed with the stored salt. The inputs are the same values set on the ad
        // just above, so changing any of those setters without changing this line makes the two
        // disagree.
        rewardedAd.setRewardsCustomParameter(Utils.getHMACEncode(transactionID + GarrolinCore.getInstance().getSessionToken() + HamsterWheelAdActivity.reward_type + HamsterWheelAdActivity.reward_value, SharedPreferencesHelper.getSalt()));

        rewardedAd.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                JRGLog.d(TAG, "onAdClicked (Rewarded)");
                onStepHandlerAdResponse();
            }
        });
        rewardedAd.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                JRGLog.d(TAG, "onAdClosed (Rewarded)");

                tagAdCompleteEvent(true, "", "", "onAdClosed", null, null);
                onStepHandlerAdResponse();
            }
        });
        rewardedAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String e) {
                JRGLog.d(TAG, String.format("onAdError (Rewarded): %s", e));

                // Utils.stopTimer reports the time since the Utils.startTimer call in
                // setupRewardedAd. The step is then marked as no fill.
                tagAdResponseEvent(false, e, "", Utils.stopTimer(), "onAdError", null, null);
                onStepHandlerAdResponse();
                onStepNoFill();
            }
        });
        rewardedAd.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded() {
                JRGLog.d(TAG, "onAdLoaded (Rewarded)");
                onStepHandlerAdResponse();

                // The load callback alone does not show the ad. It is shown only if the SDK still
                // reports it loaded and the activity has not been destroyed. Otherwise no response
                // event is tagged.
                if (rewardedAd.isAdLoaded() && !isDestroyed) {
                    tagAdResponseEvent(true, "onAdLoaded", "", Utils.stopTimer(), "", null, null);
                    rewardedAd.showAd();
                }
            }
        });
        rewardedAd.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                JRGLog.d(TAG, "onAdOpened (Rewarded)");

                tagAdStartEvent(true, "", "", "", null, null);
                onStepHandlerAdResponse();
            }
        });
        rewardedAd.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                JRGLog.d(TAG, "onVideoEnded (Rewarded)");
                onStepHandlerAdResponse();

                // Credits the reward server-side. On success the step completes. On failure a
                // dialog shows the error message, and either button completes the step. If the
                // dialog throws IllegalStateException, the step is completed directly, so every
                // failure outcome in this block ends in onStepComplete.
                ClientContent.INSTANCE.rewardUser("2", "appnext", reward_value, new NetworkCallback<RewardUserUtilResponse>() {
                    @Override
                    public void onSuccess(RewardUserUtilResponse rewardUserResponse) {
                        JRGLog.d(TAG, "Successfully Rewarded " + HamsterWheelAdActivity.reward_value + " " + HamsterWheelAdActivity.reward_type);

                        onStepComplete();
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                        try {
                            GarrolinDialog.showBasicOneButtonDialog(AppNextAdActivity.this, error.errorMessage, new GarrolinDialog.GarrolinDialogOnClickListener() {
                                @Override
                                public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                                    onStepComplete();
                                }

                                @Override
                                public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                                    onStepComplete();
                                }
                            });
                        } catch (IllegalStateException e) {
                            onStepComplete();
                        }
                    }
                });
            }
        });

        // All callbacks are registered before loading starts, so no load, error or open event
        // arrives without a handler.
        rewardedAd.loadAd();

        // The timer starts right after loadAd, and the loaded and error callbacks stop it to
        // measure request latency.
        Utils.startTimer();
        tagAdRequestEvent(null);
        onStepHandlerAdRequest();
    }

    private void setupNonRewardedAd() {
        fullscreenAd = new FullScreenVideo(this, PLACEMENT_ID);
        fullscreenAd.setOrientation("landscape");
        fullscreenAd.setVideoLength(videoLength);

        fullscreenAd.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                JRGLog.d(TAG, "onAdClicked (Non-Rewarded)");
                onStepHandlerAdResponse();
            }
        });
        fullscreenAd.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                JRGLog.d(TAG, "onAdClosed (Non-Rewarded)");
                tagAdCompleteEvent(true, "", "", "onAdClosed", null, null);
                onStepHandlerAdResponse();
            }
        });
        fullscreenAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String e) {
                JRGLog.d(TAG, String.format("onAdError (Non-Rewarded): %s", e));
                // The elapsed time from the timer started in setupNonRewardedAd is recorded, and
                // the step is then reported as no fill.
                tagAdResponseEvent(false, e, "", Utils.stopTimer(), "onAdError", null, null);
                onStepHandlerAdResponse();
                onStepNoFill();
            }
        });
        fullscreenAd.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded() {
                JRGLog.d(TAG, "onAdLoaded (Non-Rewarded)");
                onStepHandlerAdResponse();

                // The same guard as the rewarded path keeps the ad from being shown after
                // onDestroy has set isDestroyed.
                if (fullscreenAd.isAdLoaded() && !isDestroyed) {
                    tagAdResponseEvent(true, "onAdLoaded", "", Utils.stopTimer(), "", null, null);
                    fullscreenAd.showAd();
                }
            }
        });
        fullscreenAd.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                JRGLog.d(TAG, "onAdOpened (Non-Rewarded)");

                tagAdStartEvent(true, "", "", "", null, null);
                onStepHandlerAdResponse();
            }
        });
        fullscreenAd.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                JRGLog.d(TAG, "onVideoEnded (Non-Rewarded)");
                onStepHandlerAdResponse();

                // No reward call is made here. The outcome depends only on whether the user
                // pressed back during the activity.
                if (!isBackPressed) {
                    onStepComplete();
                } else {
                    onStepCanceled();
                }

            }
        });

        fullscreenAd.loadAd();

        Utils.startTimer();
        tagAdRequestEvent(null);
        onStepHandlerAdRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After this is set, a late adLoaded callback skips showAd.
        isDestroyed = true;
    }

    @Override
    public void onBackPressed() {
        // The flag is set before the superclass handles the press, so it is already true for any
        // videoEnded callback that follows.
        isBackPressed = true;
        super.onBackPressed();
    }
}
