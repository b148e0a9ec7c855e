/*
 * Shows a full-screen interstitial ad from the SmartAdServer SDK and ends with a result code
 * telling the caller whether the ad ran to completion, was backed out of or failed to load. The
 * "template" intent extra chooses between a video ad and an image ad. onCreate reads the ids and
 * timeout from string extras, builds two interstitial views that share one loader view, attaches
 * load, state, video and reward listeners, then loads only the view the template asks for. The
 * listeners share four boolean flags so that completion, reward and finish happen once per flow,
 * and each callback also reports to the inherited step handler and analytics tags. Every SDK call
 * goes through a static wrapper that logs it, skips it when DexBridge reports the SDK disabled,
 * and times it with StartTimeStats.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.RewardUserUtilResponse;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.LocationUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASReward;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASRotatingImageLoader;

public class SmartAdServerActivity extends HamsterWheelAdActivity {
    private final String TAG = SmartAdServerActivity.class.getSimpleName();
    /**
     * Besides naming the request, this value is sent back as the result code whenever an ad flow
     * ends normally without a back press; after a back press the same endings send
     * Activity.RESULT_CANCELED instead.
     */
    public static final int REQUEST_CODE = 12172;
    public static final String REF_CHANNEL = "RefChannel";
    /**
     * Result code sent when either response handler reports a load failure, after the failure has
     * been tagged.
     */
    public static final int RESULT_AD_ERROR = 12176;

    /**
     * Keys of string extras read in onCreate; site and format ids are parsed with
     * Integer.parseInt, while page id, target keyword and template stay strings.
     */
    public static final String SITE_ID = "site_id";
    public static final String PAGE_ID = "page_id";
    public static final String VIDEO_FORMAT_ID = "video_format_id";
    public static final String IMAGE_FORMAT_ID = "image_format_id";
    public static final String TARGET = "target_keyword";
    /**
     * The template value, compared case-insensitively, picks the flow: "video" and "sequence" load
     * the video view, "image" loads the image view, and anything else finishes with 377.
     */
    public static final String TEMPLATE = "template";

    /**
     * Only one of the two views gets loadAd in onCreate, yet both get listeners and both are
     * destroyed in onDestroy.
     */
    private SASInterstitialView videoInterstitialView;
    private SASInterstitialView imageInterstitialView;

    private SASAdView.AdResponseHandler videoResponseHandler;

    private SASAdView.AdResponseHandler imageResponseHandler;

    /**
     * Set in onBackPressed before super runs; every later finish and complete-tag reads it to
     * choose RESULT_CANCELED and the "onBackPressed" reason.
     */
    private boolean isBackPressed = false;

    /**
     * Set by the VIDEO_COMPLETE event and read by the HIDDEN state handlers. In "video" a reward
     * goes out only when completion was not seen; in "sequence" the reward or finish happens only
     * after it was seen.
     */
    private boolean isVideoComplete = false;

    /**
     * Guards the image listener's HIDDEN branch so the complete event and finish fire at most
     * once.
     */
    private boolean isImageComplete = false;

    /**
     * Guards the video listener's HIDDEN branch so a reward request and finish are issued at most
     * once; it is set before the asynchronous reward call, so a repeated HIDDEN event does
     * nothing.
     */
    private boolean isMRAIDComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // The step handler is set up before any ad request, since every listener below calls
        // onStepHandlerAdResponse and the load path calls onStepHandlerAdRequest.
        initStepHandler(this);

        ViewGroup parentLayout = (ViewGroup) Utils.findById(this, R.id.fragment_container);
        parentLayout.setBackgroundColor(Color.BLACK);

        // With no extras at all the activity ends with result 377 and returns before any extra is
        // parsed, so no SDK view is created.
        if (EmptyUtils.isBundleEmpty(safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(getIntent()))) {
            finishWithResultCode(377);
            return;
        }
        JRGLog.d(TAG, "isVideoComplete: " + String.valueOf(isVideoComplete));
        JRGLog.d(TAG, "isMRAIDComplete: " + String.valueOf(isMRAIDComplete));

        // parseInt throws NumberFormatException when an extra is absent or not a number, so
        // Timeout, site_id and both format ids must be numeric strings; a Timeout of "5" gives
        // 5000 below.
        int timeout = Integer.parseInt(safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), "Timeout"));
        int site_id = Integer.parseInt(safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), SITE_ID));
        String page_id = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), PAGE_ID);
        int video_format_id = Integer.parseInt(safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), VIDEO_FORMAT_ID));
        int imag_format_id = Integer.parseInt(safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), IMAGE_FORMAT_ID));
        String target_keyword = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), TARGET);
        String template = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), TEMPLATE);
        // Final because the anonymous reward callbacks capture it and pass it to rewardUser as the
        // referral channel.
        final String refChanel = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getIntent(), REF_CHANNEL);

        videoInterstitialView = new SASInterstitialView(this);
        imageInterstitialView = new SASInterstitialView(this);

        // One loader view instance is handed to both interstitials; only one of them is loaded per
        // run.
        final View loaderView = new SASRotatingImageLoader(this);
        loaderView.setBackgroundColor(Color.BLACK);
        safedk_SASInterstitialView_setLoaderView_16eff78b75c748fbc363302532f12104(videoInterstitialView, loaderView);
        safedk_SASInterstitialView_setLoaderView_16eff78b75c748fbc363302532f12104(imageInterstitialView, loaderView);

        // The base URL and the two timeouts are static SDK settings, so they apply to both views;
        // they are set before loadAd is called further down.
        safedk_SASAdView_setBaseUrl_6429c5696e42a9c120c5ce01814de9e8("http://www5.smartadserver.com");
        // The Timeout extra is scaled by 1000, so "5" becomes 5000 for both loading and prefetch.
        safedk_SASAdView_setDefaultAdLoadingTimeout_01cc71f761ce2e23647fd286af46cc8b(1000 * timeout);
        safedk_SASAdView_setDefaultAdPrefetchTimeout_b1c9aabdc70c2be8b568c2aa9a54f151(1000 * timeout);

        // On success, response and start events are tagged; on failure, the failure is tagged with
        // the exception message and the activity finishes with RESULT_AD_ERROR. Utils.stopTimer
        // supplies the elapsed time since Utils.startTimer at the end of onCreate.
        videoResponseHandler = new SASAdView.AdResponseHandler() {
            @Override
            public void adLoadingCompleted(SASAdElement sasAdElement) {
                JRGLog.d(TAG, "Ad Started");
                tagAdResponseEvent(true, "", "", Utils.stopTimer(), "", null, null);
                onStepHandlerAdResponse();
                tagAdStartEvent(true, "", "", "", null, null);
            }

            @Override
            public void adLoadingFailed(Exception e) {
                JRGLog.d(TAG, "Ad Failed, because of " + e.getMessage());
                onStepHandlerAdResponse();
                tagAdResponseEvent(false, e.getMessage(), "", Utils.stopTimer(), "adLoadingFailed", null, null);
                finishWithResultCode(RESULT_AD_ERROR);
            }
        };

        // Every state change first notifies the step handler; only HIDDEN (2) can end the
        // activity, and what it does depends on the template and the two video flags.
        safedk_SASInterstitialView_addStateChangeListener_572066947897fc7a89a84918f8938827(videoInterstitialView, new SASAdView.OnStateChangeListener() {
            @Override
            public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
                onStepHandlerAdResponse();
                // MRAID state types: 0 = expanded, 1 = default, 2 = hidden
                switch (safedk_SASAdView$StateChangeEvent_getType_8565e58596c92751bfa2a476efe253b4(stateChangeEvent)) {
                    case 1:
                        JRGLog.d(TAG, "Video Interstitial MRAID state : DEFAULT");
                        break;
                    case 0:
                        JRGLog.d(TAG, "Video Interstitial MRAID state : EXPANDED");
                        break;
                    case 2:
                        JRGLog.d(TAG, "Video Interstitial MRAID state : HIDDEN");
                        JRGLog.d(TAG, "isVideoComplete: " + String.valueOf(isVideoComplete));
                        JRGLog.d(TAG, "isMRAIDComplete: " + String.valueOf(isMRAIDComplete));
                        // In the "video" template a normal end arrives as VIDEO_COMPLETE, which
                        // finishes directly. This branch handles the ad being hidden before that
                        // event, and sends a reward only if the inherited isIncentivized flag is
                        // set.
                        if (template.equalsIgnoreCase("video") && !isVideoComplete && !isMRAIDComplete) {
                            isMRAIDComplete = true;

                            if (isIncentivized) {
                                // The reward request is asynchronous; the activity stays open
                                // until onSuccess or onFailure finishes it. Both callbacks choose
                                // the result code from isBackPressed at that later moment.
                                ClientContent.INSTANCE.rewardUser("2", refChanel, reward_value, new NetworkCallback<RewardUserUtilResponse>() {
                                    @Override
                                    public void onSuccess(RewardUserUtilResponse rewardUserResponse) {
                                        JRGLog.d(TAG, "Successfully Rewarded " + reward_value + " " + reward_type);
                                        finishWithResultCode(isBackPressed ? Activity.RESULT_CANCELED : REQUEST_CODE);
                                    }

                                    @Override
                                    public void onFailure(NetworkError error) {
                                        // On failure the error message is shown in a one-button
                                        // dialog and either button finishes; if showing the dialog
                                        // throws IllegalStateException, the activity finishes
                                        // straight away instead.
                                        try {
                                            GarrolinDialog.showBasicOneButtonDialog(SmartAdServerActivity.this, error.errorMessage,
                                                    new GarrolinDialog.GarrolinDialogOnClickListener() {
                                                        @Override
                                                        public void onPositiveClick(GarrolinDialog.CustomDialog callingDialog) {
                                                            finishWithResultCode(isBackPressed ? Activity.RESULT_CANCELED : REQUEST_CODE);
                                                        }

                                                        @Override
                                                        public void onNegativeClick(GarrolinDialog.CustomDialog callingDialog) {
                                                            finishWithResultCode(isBackPressed ? Activity.RESULT_CANCELED : REQUEST_CODE);
                                                        }
                                                    });
                                        } catch (IllegalStateException ise) {
                                            finishWithResultCode(isBackPressed ? Activity.RESULT_CANCELED : REQUEST_CODE);
                                        }
                                    }
                                });
                            } else {
                                finishWithResultCode(!isBackPressed ? REQUEST_CODE : Activity.RESULT_CANCELED);
                            }

                        } else if (template.equalsIgnoreCase("sequence") && isVideoComplete && !isMRAIDComplete) {
                            isMRAIDComplete = true;
                            if (!TextUtils.isEmpty(reward_value)) {
                                ClientContent.INSTANCE.rewardUser("2", refChanel, reward_value, new NetworkCallback<RewardUserUtilResponse>() {
                                    @Override
                                    public void onSuccess(RewardUserUtilResponse rewardUserResponse) {
                                        JRGLog.d(TAG, "Successfully Rewarded " + reward_value + " " + reward_type);
                                        finishWithResultCode(isBackPressed ? Activity.RESULT_CANCELED : REQUEST_CODE);
                                    }

                                    @Override
                                    public void onFailure(NetworkError error) {
                                        try {
                                            GarrolinDialog.showBasicOneButtonDialog(SmartAdServerActivity.this, error.errorMessage,
                                                    new GarrolinDialog.GarrolinDialogOnClickListener() {
                                                        @Override
                                                        public void onPositiveClick(GarrolinDialog.CustomDialog callingDialog) {
                                                            finishWithResultCode(isBackPressed ? Activity.RESULT_CANCELED : REQUEST_CODE);
                                                        }

                                                        @Override
                                                        public void onNegativeClick(GarrolinDialog.CustomDialog callingDialog) {
                                                            finishWithResultCode(isBackPressed ? Activity.RESULT_CANCELED : REQUEST_CODE);
                                                        }
                                                    });
                                        } catch (IllegalStateException ise) {
                                            finishWithResultCode(isBackPressed ? Activity.RESULT_CANCELED : REQUEST_CODE);
                                        }
                                    }
                                });
                            } else {
                                finishWithResultCode(!isBackPressed ? REQUEST_CODE : Activity.RESULT_CANCELED);
                            }
                        }
                        break;
                }
            }
        });

        // Of these events only 7 (complete) changes state. It sets isVideoComplete for the HIDDEN
        // handlers and, in "video", tags the complete event and finishes; in "sequence" it only
        // logs and leaves finishing to the HIDDEN state.
        safedk_SASInterstitialView_addVideoEventListener_642f06fbd103c199d140cdcf5a44d720(videoInterstitialView, new SASAdView.OnVideoEventListener() {
            @Override
            public void onVideoEvent(int videoEventType) {

                onStepHandlerAdResponse();
                // Video event types: 0 = start, 1 = pause, 2 = resume, 7 = complete
                switch (videoEventType) {
                    case 0:
                        JRGLog.d(TAG, "Video event : VIDEO_START");

                        break;
                    case 1:
                        JRGLog.d(TAG, "Video event : VIDEO_PAUSE");

                        break;
                    case 2:
                        JRGLog.d(TAG, "Video event : VIDEO_RESUME");

                        break;
                    case 7:
                        JRGLog.d(TAG, "Video event : VIDEO_COMPLETE");
                        isVideoComplete = true;

                        if (template.equalsIgnoreCase("video")) {
                            JRGLog.d(TAG, "Video event - StepComplete");
                            // The success flag and reason both follow isBackPressed: after a back
                            // press this tags failure with reason "onBackPressed" and finishes
                            // with RESULT_CANCELED.
                            tagAdCompleteEvent(!isBackPressed, isBackPressed ? "onBackPressed" : "", "", "onVideoEvent", null, null);
                            finishWithResultCode(!isBackPressed ? REQUEST_CODE : Activity.RESULT_CANCELED);
                        } else if (template.equalsIgnoreCase("sequence")) {
                            JRGLog.d(TAG, "PostRoll Interstitial Showing");
                        }
                        break;

                }
            }
        });

        safedk_SASInterstitialView_addRewardListener_eefd5a457ac1b0ecab3e998e0d1d2838(videoInterstitialView, new SASAdView.OnRewardListener() {
            @Override
            public void onReward(SASReward sasReward) {

            }
        });

        // Mirrors videoResponseHandler and is passed only to the image view's loadAd, so both
        // formats tag response and start events and map failures to RESULT_AD_ERROR the same way.
        imageResponseHandler = new SASAdView.AdResponseHandler() {
            @Override
            public void adLoadingCompleted(SASAdElement sasAdElement) {
                JRGLog.d(TAG, "Ad Started");
                tagAdResponseEvent(true, "", "", Utils.stopTimer(), "", null, null);
                onStepHandlerAdResponse();
                tagAdStartEvent(true, "", "", "", null, null);
            }

            @Override
            public void adLoadingFailed(Exception e) {
                JRGLog.d(TAG, "Ad Failed, because of " + e.getMessage());
                onStepHandlerAdResponse();
                tagAdResponseEvent(false, e.getMessage(), "", Utils.stopTimer(), "adLoadingFailed", null, null);
                finishWithResultCode(RESULT_AD_ERROR);
            }
        };

        // For the image view only HIDDEN (2) matters, and the isImageComplete guard limits it to
        // finishing once per run.
        safedk_SASInterstitialView_addStateChangeListener_572066947897fc7a89a84918f8938827(imageInterstitialView, new SASAdView.OnStateChangeListener() {
            @Override
            public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {

                onStepHandlerAdResponse();
                // MRAID state types: 0 = expanded, 1 = default, 2 = hidden
                switch (safedk_SASAdView$StateChangeEvent_getType_8565e58596c92751bfa2a476efe253b4(stateChangeEvent)) {

                    case 1:
                        JRGLog.d(TAG, "Image Interstitial MRAID state : DEFAULT");
                        break;
                    case 0:
                        JRGLog.d(TAG, "Image Interstitial MRAID state : EXPANDED");
                        break;
                    case 2: {
                        JRGLog.d(TAG, "Image Interstitial Ad Complete");

                        // The "sequence" branch also needs isVideoComplete, which only the video
                        // view's video listener sets.
                        if (template.equalsIgnoreCase("sequence") && isVideoComplete && !isImageComplete) {
                            JRGLog.d(TAG, "Image Interstitial - StepComplete");
                            isImageComplete = true;
                            tagAdCompleteEvent(!isBackPressed, isBackPressed ? "onBackPressed" : "", "", "onStateChanged", null, null);
                            finishWithResultCode(!isBackPressed ? REQUEST_CODE : Activity.RESULT_CANCELED);
                        } else if (template.equalsIgnoreCase("image") && !isImageComplete) {
                            JRGLog.d(TAG, "Image Interstitial - StepComplete");
                            isImageComplete = true;
                            tagAdCompleteEvent(!isBackPressed, isBackPressed ? "onBackPressed" : "", "", "onStateChanged", null, null);
                            finishWithResultCode(!isBackPressed ? REQUEST_CODE : Activity.RESULT_CANCELED);
                        }
                        break;
                    }
                }
            }
        });

        // Location is attached to both views only when one is known; with none, the ads are
        // requested without it.
        if (LocationUtils.getLastKnownLocation(this) != null) {
            Location location = LocationUtils.getLastKnownLocation(this);
            safedk_SASInterstitialView_setLocation_b1cb96743521e8338a5472de0d6ed74c(videoInterstitialView, location);
            safedk_SASInterstitialView_setLocation_b1cb96743521e8338a5472de0d6ed74c(imageInterstitialView, location);
        }
        // loadAd is called with the master flag true and the target keyword, and
        // onStepHandlerAdRequest runs right after. It runs even when the wrapper skipped the load
        // because the SDK is disabled.
        if (template.equalsIgnoreCase("video") || template.equalsIgnoreCase("sequence")) {
            safedk_SASInterstitialView_loadAd_f9585afd7ab56966cf4ad2512a21bdf1(videoInterstitialView, site_id, page_id, video_format_id, true, target_keyword, videoResponseHandler);
            onStepHandlerAdRequest();
        } else if (template.equalsIgnoreCase("image")) {
            safedk_SASInterstitialView_loadAd_f9585afd7ab56966cf4ad2512a21bdf1(imageInterstitialView, site_id, page_id, imag_format_id, true, target_keyword, imageResponseHandler);
            onStepHandlerAdRequest();
        } else {
            // No return follows, so for an unknown template the timer still starts and the request
            // event is still tagged.
            finishWithResultCode(377);
        }

        // The timer starts after loadAd has been issued; the response handlers read it back
        // through Utils.stopTimer.
        Utils.startTimer();
        tagAdRequestEvent(null);
    }

    @Override
    public void onBackPressed() {
        // The flag is set before super.onBackPressed so that callbacks running afterwards report a
        // cancel instead of a completion.
        isBackPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        // Both SDK views are released here; each call goes through the wrapper, which does nothing
        // when the SDK is disabled.
        if (videoInterstitialView != null) {
            safedk_SASInterstitialView_onDestroy_2b4444c5cf5b57d0c1a0eee070b16d6c(videoInterstitialView);
            safedk_SASInterstitialView_onDestroy_2b4444c5cf5b57d0c1a0eee070b16d6c(imageInterstitialView);
        }

        super.onDestroy();
    }

    /**
     * Returns the event type from the SDK; when the SDK is disabled it returns 0, which the
     * listeners' switches treat as the expanded state and only log.
     */
    public static int safedk_SASAdView$StateChangeEvent_getType_8565e58596c92751bfa2a476efe253b4(SASAdView.StateChangeEvent event) {
        Logger.d("SmartAdServer|SafeDK: Call> Lcom/smartadserver/android/library/ui/SASAdView$StateChangeEvent;->getType()I");
        // The same check opens every SmartAdServer wrapper below; a disabled SDK turns the call
        // into a no-op or a default return value.
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            return 0;
        }
        // Timing brackets the real call: startMeasure tags it with the SDK package and method
        // signature, and stopMeasure closes it with the same signature.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.smartadserver.android.library",
                "Lcom/smartadserver/android/library/ui/SASAdView$StateChangeEvent;->getType()I");
        int type = event.getType();
        instance.stopMeasure("Lcom/smartadserver/android/library/ui/SASAdView$StateChangeEvent;->getType()I");
        return type;
    }

    /**
     * Unlike the SDK wrappers, the Intent wrappers have no enabled check. They log and guard only
     * a null intent, returning an empty object from DexBridge in place of calling the platform
     * method.
     */
    public static Bundle safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }

    /**
     * A null intent yields the DexBridge empty string object; otherwise this is
     * Intent.getStringExtra, which returns null for a missing key, and that value reaches
     * Integer.parseInt or equalsIgnoreCase in onCreate.
     */
    public static String safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }

    /**
     * Sets the SDK-wide base URL used by all ad views; it is skipped with no effect when the SDK
     * is disabled.
     */
    public static void safedk_SASAdView_setBaseUrl_6429c5696e42a9c120c5ce01814de9e8(String url) {
        Logger.d("SmartAdServer|SafeDK: Call> Lcom/smartadserver/android/library/ui/SASAdView;->setBaseUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.smartadserver.android.library",
                "Lcom/smartadserver/android/library/ui/SASAdView;->setBaseUrl(Ljava/lang/String;)V");
        SASAdView.setBaseUrl(url);
        instance.stopMeasure("Lcom/smartadserver/android/library/ui/SASAdView;->setBaseUrl(Ljava/lang/String;)V");
    }

    /**
     * Passes the scaled timeout computed in onCreate to the SDK's default loading timeout, which
     * covers both views.
     */
    public static void safedk_SASAdView_setDefaultAdLoadingTimeout_01cc71f761ce2e23647fd286af46cc8b(int timeout) {
        Logger.d("SmartAdServer|SafeDK: Call> Lcom/smartadserver/android/library/ui/SASAdView;->setDefaultAdLoadingTimeout(I)V");
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.smartadserver.android.library",
                "Lcom/smartadserver/android/library/ui/SASAdView;->setDefaultAdLoadingTimeout(I)V");
        SASAdView.setDefaultAdLoadingTimeout(timeout);
        instance.stopMeasure("Lcom/smartadserver/android/library/ui/SASAdView;->setDefaultAdLoadingTimeout(I)V");
    }

    /**
     * Follows the same pattern for the prefetch timeout and is called with the same value as the
     * loading timeout.
     */
    public static void safedk_SASAdView_setDefaultAdPrefetchTimeout_b1c9aabdc70c2be8b568c2aa9a54f151(int timeout) {
        Logger.d("SmartAdServer|SafeDK: Call> Lcom/smartadserver/android/library/ui/SASAdView;->setDefaultAdPrefetchTimeout(I)V");
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.smartadserver.android.library",
                "Lcom/smartadserver/android/library/ui/SASAdView;->setDefaultAdPrefetchTimeout(I)V");
        SASAdView.setDefaultAdPrefetchTimeout(timeout);
        instance.stopMeasure("Lcom/smartadserver/android/library/ui/SASAdView;->setDefaultAdPrefetchTimeout(I)V");
    }

    /**
     * Registers a reward listener on one view; when the SDK is disabled the listener is never
     * attached and its callback cannot run.
     */
    public static void safedk_SASInterstitialView_addRewardListener_eefd5a457ac1b0ecab3e998e0d1d2838(SASInterstitialView view,
            SASAdView.OnRewardListener listener) {
        Logger.d("SmartAdServer|SafeDK: Call> Lcom/smartadserver/android/library/SASInterstitialView;->addRewardListener(Lcom/smartadserver/android/library/ui/SASAdView$OnRewardListener;)V");
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.smartadserver.android.library",
                "Lcom/smartadserver/android/library/SASInterstitialView;->addRewardListener(Lcom/smartadserver/android/library/ui/SASAdView$OnRewardListener;)V");
        view.addRewardListener(listener);
        instance.stopMeasure("Lcom/smartadserver/android/library/SASInterstitialView;->addRewardListener(Lcom/smartadserver/android/library/ui/SASAdView$OnRewardListener;)V");
    }

    /**
     * When the SDK is disabled no state listener is attached, so HIDDEN never arrives and no
     * finish comes from that path.
     */
    public static void safedk_SASInterstitialView_addStateChangeListener_572066947897fc7a89a84918f8938827(SASInterstitialView view,
            SASAdView.OnStateChangeListener listener) {
        Logger.d("SmartAdServer|SafeDK: Call> Lcom/smartadserver/android/library/SASInterstitialView;->addStateChangeListener(Lcom/smartadserver/android/library/ui/SASAdView$OnStateChangeListener;)V");
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.smartadserver.android.library",
                "Lcom/smartadserver/android/library/SASInterstitialView;->addStateChangeListener(Lcom/smartadserver/android/library/ui/SASAdView$OnStateChangeListener;)V");
        view.addStateChangeListener(listener);
        instance.stopMeasure("Lcom/smartadserver/android/library/SASInterstitialView;->addStateChangeListener(Lcom/smartadserver/android/library/ui/SASAdView$OnStateChangeListener;)V");
    }

    /**
     * Attaching the video listener is what lets isVideoComplete ever become true; a disabled SDK
     * leaves it false.
     */
    public static void safedk_SASInterstitialView_addVideoEventListener_642f06fbd103c199d140cdcf5a44d720(SASInterstitialView view,
            SASAdView.OnVideoEventListener listener) {
        Logger.d("SmartAdServer|SafeDK: Call> Lcom/smartadserver/android/library/SASInterstitialView;->addVideoEventListener(Lcom/smartadserver/android/library/ui/SASAdView$OnVideoEventListener;)V");
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.smartadserver.android.library",
                "Lcom/smartadserver/android/library/SASInterstitialView;->addVideoEventListener(Lcom/smartadserver/android/library/ui/SASAdView$OnVideoEventListener;)V");
        view.addVideoEventListener(listener);
        instance.stopMeasure("Lcom/smartadserver/android/library/SASInterstitialView;->addVideoEventListener(Lcom/smartadserver/android/library/ui/SASAdView$OnVideoEventListener;)V");
    }

    /**
     * Forwards all six arguments unchanged. With the SDK disabled no load starts and neither
     * response handler is called, though onCreate still calls onStepHandlerAdRequest afterwards.
     */
    public static void safedk_SASInterstitialView_loadAd_f9585afd7ab56966cf4ad2512a21bdf1(SASInterstitialView view,
            int siteId, String pageId, int formatId, boolean master, String target, SASAdView.AdResponseHandler handler) {
        Logger.d("SmartAdServer|SafeDK: Call> Lcom/smartadserver/android/library/SASInterstitialView;->loadAd(ILjava/lang/String;IZLjava/lang/String;Lcom/smartadserver/android/library/ui/SASAdView$AdResponseHandler;)V");
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.smartadserver.android.library",
                "Lcom/smartadserver/android/library/SASInterstitialView;->loadAd(ILjava/lang/String;IZLjava/lang/String;Lcom/smartadserver/android/library/ui/SASAdView$AdResponseHandler;)V");
        view.loadAd(siteId, pageId, formatId, master, target, handler);
        instance.stopMeasure("Lcom/smartadserver/android/library/SASInterstitialView;->loadAd(ILjava/lang/String;IZLjava/lang/String;Lcom/smartadserver/android/library/ui/SASAdView$AdResponseHandler;)V");
    }

    /**
     * Releases one view's SDK resources; onDestroy calls it for both views.
     */
    public static void safedk_SASInterstitialView_onDestroy_2b4444c5cf5b57d0c1a0eee070b16d6c(SASInterstitialView view) {
        Logger.d("SmartAdServer|SafeDK: Call> Lcom/smartadserver/android/library/SASInterstitialView;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.smartadserver.android.library",
                "Lcom/smartadserver/android/library/SASInterstitialView;->onDestroy()V");
        view.onDestroy();
        instance.stopMeasure("Lcom/smartadserver/android/library/SASInterstitialView;->onDestroy()V");
    }

    /**
     * Sets the view shown while the ad loads; onCreate passes the same loader instance for both
     * views.
     */
    public static void safedk_SASInterstitialView_setLoaderView_16eff78b75c748fbc363302532f12104(SASInterstitialView view,
            View loaderView) {
        Logger.d("SmartAdServer|SafeDK: Call> Lcom/smartadserver/android/library/SASInterstitialView;->setLoaderView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.smartadserver.android.library",
                "Lcom/smartadserver/android/library/SASInterstitialView;->setLoaderView(Landroid/view/View;)V");
        view.setLoaderView(loaderView);
        instance.stopMeasure("Lcom/smartadserver/android/library/SASInterstitialView;->setLoaderView(Landroid/view/View;)V");
    }

    /**
     * The location is forwarded as given; onCreate calls this only with a non-null location.
     */
    public static void safedk_SASInterstitialView_setLocation_b1cb96743521e8338a5472de0d6ed74c(SASInterstitialView view,
            Location location) {
        Logger.d("SmartAdServer|SafeDK: Call> Lcom/smartadserver/android/library/SASInterstitialView;->setLocation(Landroid/location/Location;)V");
        if (!DexBridge.isSDKEnabled("com.smartadserver.android.library")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.smartadserver.android.library",
                "Lcom/smartadserver/android/library/SASInterstitialView;->setLocation(Landroid/location/Location;)V");
        view.setLocation(location);
        instance.stopMeasure("Lcom/smartadserver/android/library/SASInterstitialView;->setLocation(Landroid/location/Location;)V");
    }
}
