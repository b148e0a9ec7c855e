/*
 * Runs one step of an opportunity flow by playing a Tremor video ad and turning the SDK's listener
 * callbacks into step outcomes. show() registers this object as the ad state listener, then either
 * shows an ad the SDK already has or asks it to load one. adReady then shows the loaded ad or
 * reports no fill, and adComplete reports the step complete or no fill. Every SDK call goes
 * through a static SafeDK wrapper that skips the call when the Tremor SDK is disabled and
 * otherwise logs and times it. The static stepComplete flag stops callbacks that arrive after a
 * final outcome from acting again.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.tremorvideo.sdk.android.videoad.TremorAdStateListener;
import com.tremorvideo.sdk.android.videoad.TremorVideo;

import java.util.Locale;

public class TremorStep<TContainer> extends OpStep<TContainer> implements TremorAdStateListener {
    private static final String TAG = TremorStep.class.getSimpleName();
    /**
     * Passed as the request code argument of TremorVideo.showAd, together with the parent
     * activity.
     */
    public final static int TREMORVIDEO_REQUEST_CODE = 8872;
    /**
     * Static, so one value is shared by every TremorStep instance; adComplete sets it and show()
     * clears it, and adReady ignores any ad that becomes ready while it is true.
     */
    public static boolean stepComplete = false;

    public TremorStep(String parentOppId, OpportunityStep opportunityStep, OpStepLabel action_label, TContainer parent_container, Bundle step_params) {
        super(parentOppId, opportunityStep, action_label, parent_container, step_params);
    }

    public TremorStep(Parcel inParcel) {
        super(inParcel);
    }

    @Override
    public void show() {
        super.show();
        initStepHandler(this);
        // The listener is registered before isAdReady or loadAd is called, so adReady and
        // adComplete for this request reach this instance.
        safedk_TremorVideo_setAdStateListener_b8bd9bdb9de77290a67bb35bbe936d99(this);
        // Reset here because an earlier step may have left the shared flag true, which would make
        // adReady drop the new ad.
        stepComplete = false;
        // With an ad already cached, showAd runs at once and no load request is made; otherwise
        // loadAd is called and showing waits for adReady(true).
        if (safedk_TremorVideo_isAdReady_fcfda35ceb80fbc3f43a56848499dc24()) {
            showAd(new OnTryCatch() {
                @Override
                public void onTry() {
                    JRGLog.d(TAG, "Cached ad ready");
                }

                @Override
                public void onCatch(Exception e) {
                    JRGLog.d(TAG, "Error showing ad.");
                }
            });
        } else {

            loadAd(new OnTryCatch() {
                @Override
                public void onTry() {
                    JRGLog.d(TAG, "No ad cached, loading ad...");
                }

                @Override
                public void onCatch(Exception e) {
                    JRGLog.d(TAG, "Error loading ad.");
                }
            });
        }
    }

    @Override
    public void onBackPressed(TContainer Container) {
        super.onBackPressed(Container);
        // Backing out of the step is reported as a cancellation after the parent class has handled
        // the back press.
        fireStepCancelled();
    }

    /**
     * Lets each call site add its own logging or failure handling around the shared load and show
     * sequences; onTry runs only after every step in the try block has succeeded.
     */
    private interface OnTryCatch {
        void onTry();

        void onCatch(Exception e);
    }

    /**
     * Requests an ad, then records the request with the step handler and the analytics event and
     * starts the timer; the matching stopTimer comes when the response is tagged in showAd,
     * adReady or adComplete.
     */
    private void loadAd(OnTryCatch onTryCatch) {
        try {
            safedk_TremorVideo_loadAd_203c732dbf3d72d971c0c24bae71fad8();
            onStepHandlerAdRequest();
            tagAdRequestEvent(null);
            Utils.startTimer();
            onTryCatch.onTry();
        } catch (Exception e) {
            JRGLog.d(TAG, "load ad exception: " + e.getMessage());
            // Any exception from the SDK call or the tagging is recorded as a failed response
            // carrying the exception message, and the caller's onCatch runs.
            tagAdResponseEvent(false, "", "", Utils.stopTimer(), e.getMessage(), null, null);
            onTryCatch.onCatch(e);
        }
    }

    /**
     * Shows the ad over the parent activity and, if no exception is thrown, tags a successful
     * response and an ad start. The wrapper's boolean result is not read, so these events are
     * tagged even when it returns false.
     */
    private void showAd(OnTryCatch onTryCatch) {
        try {
            safedk_TremorVideo_showAd_c88655e87c6cde7106c55007df7cd9b6(getParentActivity(), TREMORVIDEO_REQUEST_CODE);
            onStepHandlerAdRequest();
            tagAdResponseEvent(true, "", "", Utils.stopTimer(), "", null, null);
            tagAdStartEvent(true, "", "", "", null, null);
            onTryCatch.onTry();
        } catch (Exception e) {
            JRGLog.d(TAG, "show ad exception: " + e.getMessage());
            // The timer started by loadAd is stopped here on failure as well, so the failed
            // response still carries the elapsed time.
            tagAdResponseEvent(false, "", "", Utils.stopTimer(), e.getMessage(), null, null);
            onTryCatch.onCatch(e);
        }
    }

    /* TremorAdStateListener stub */
    @Override
    public void sdkInitialized() {
        JRGLog.d(TAG, "sdkInitialized()");
    }

    /**
     * triggered when an AdRequested has been made and either a filled placement is returned or false is returned
     */
    @Override
    public void adReady(boolean adReady) {
        JRGLog.d(TAG, String.format(Locale.getDefault(), "adReady(%b)", adReady));
        onStepHandlerAdResponse();

        // The check runs after the handler is notified. For example, adComplete(true, r) sets
        // stepComplete and then preloads the next ad; the adReady(true) that follows returns here
        // instead of showing a second ad.
        if (fireStepAction || stepComplete) {
            return;
        }

        if (adReady) {
            showAd(new OnTryCatch() {
                @Override
                public void onTry() {
                    JRGLog.d(TAG, "Tremor Ad Ready");
                }

                @Override
                public void onCatch(Exception e) {
                    JRGLog.d(TAG, "Error showing ad, " + e.getMessage());
                    // A show failure after the ad became ready is reported as no fill, so the flow
                    // moves on instead of waiting for adComplete.
                    fireStepNoFill();
                }
            });
        } else {
            JRGLog.d(TAG, "No Ad Fill Available");
            // The reason string "onNoFill" marks this path in analytics, apart from the reasons
            // adComplete uses.
            tagAdResponseEvent(false, "", "", Utils.stopTimer(), "onNoFill", null, null);
            fireStepNoFill();
        }
    }

    /**
     * This callback and those after it only log and notify the step handler through
     * onStepHandlerAdResponse; none of them changes the step's state or fires an outcome.
     */
    @Override
    public void adStart() {
        JRGLog.d(TAG, "adStart()");
        onStepHandlerAdResponse();

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void adComplete(boolean showNextAd, int reason) {
        // showNextAd picks success; otherwise reason picks the failure label. For example,
        // adComplete(false, 0) tags "onNoFillAvailable" and adComplete(false, 3) tags "onAdError",
        // and both fire no fill.
        JRGLog.d(TAG, String.format(Locale.getDefault(), "adComplete(%b, %d)", showNextAd, reason));
        onStepHandlerAdResponse();

        if (fireStepAction) {
            return;
        }

        if (showNextAd) {
            // Set before fireStepComplete and the preload, so the adReady raised by the preload is
            // ignored.
            stepComplete = true;
            JRGLog.d(TAG, "Tremor Ad shown successfully");
            tagAdCompleteEvent(true, "", "", "adComplete", null, null);
            fireStepComplete(false);
            // The next ad is requested right after completion so the following Tremor step can
            // find one cached through isAdReady.
            loadAd(new OnTryCatch() {
                @Override
                public void onTry() {
                    JRGLog.d(TAG, "Pre-loading next ad");
                }

                @Override
                public void onCatch(Exception e) {
                    JRGLog.d(TAG, "Error Pre-loading next ad"
                    );
                }
            });

        } else if (reason == 0) {
            // A reason of 0 is treated as no inventory; any other value falls to the error branch
            // below.
            JRGLog.d(TAG, "Tremor Ad failed to show: No Ads available");
            tagAdResponseEvent(false, "", "", Utils.stopTimer(), "onNoFillAvailable", null, null);
            stepComplete = true;
            fireStepNoFill();
        } else {
            JRGLog.d(TAG, "Tremor Ad failed to show: Error occurred");
            tagAdResponseEvent(false, "", "", Utils.stopTimer(), "onAdError", null, null);
            stepComplete = true;
            fireStepNoFill();
        }
    }

    @Override
    public void adSkipped() {
        JRGLog.d(TAG, "adSkipped()");
        onStepHandlerAdResponse();

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void adClickThru() {
        JRGLog.d(TAG, "adClickThru()");
        onStepHandlerAdResponse();

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void adImpression() {
        JRGLog.d(TAG, "adImpression()");
        onStepHandlerAdResponse();

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void adVideoStart(int i) {
        JRGLog.d(TAG, String.format(Locale.getDefault(), "adVideoStart(%d)", i));
        onStepHandlerAdResponse();

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void adVideoFirstQuartile(int i) {
        JRGLog.d(TAG, String.format(Locale.getDefault(), "adVideoFirstQuartile(%d)", i));
        onStepHandlerAdResponse();
        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void adVideoMidPoint(int i) {
        JRGLog.d(TAG, String.format(Locale.getDefault(), "adVideoMidPoint(%d)", i));
        onStepHandlerAdResponse();
        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void adVideoThirdQuartile(int i) {
        JRGLog.d(TAG, String.format(Locale.getDefault(), "adVideoThirdQuartile(%d)", i));
        onStepHandlerAdResponse();
        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void adVideoComplete(int i) {
        JRGLog.d(TAG, String.format(Locale.getDefault(), "adVideoComplete(%d)", i));
        onStepHandlerAdResponse();
        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void leftApp() {
        JRGLog.d(TAG, "leftApp()");
        onStepHandlerAdResponse();

        if (fireStepAction) {
            return;
        }
    }

    /* SafeDK wrappers: each call is skipped when the Tremor SDK is disabled, otherwise it is logged and timed */
    public static boolean safedk_TremorVideo_isAdReady_fcfda35ceb80fbc3f43a56848499dc24() {
        // Returns false without calling the SDK when it is disabled, so show() then goes down the
        // loadAd path.
        Logger.d("TremorVideo|SafeDK: Call> Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->isAdReady()Z");
        if (!DexBridge.isSDKEnabled("com.tremorvideo")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.tremorvideo", "Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->isAdReady()Z");
        boolean adReady = TremorVideo.isAdReady();
        instance.stopMeasure("Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->isAdReady()Z");
        return adReady;
    }

    /**
     * Every throwable from the SDK is caught and passed to rethrow, which throws it again
     * unchanged, so loadAd's catch of Exception still sees SDK exceptions.
     */
    public static void safedk_TremorVideo_loadAd_203c732dbf3d72d971c0c24bae71fad8() {
        try {
            Logger.d("TremorVideo|SafeDK: Call> Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->loadAd()V");
            if (!DexBridge.isSDKEnabled("com.tremorvideo")) {
                return;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.tremorvideo", "Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->loadAd()V");
            TremorVideo.loadAd();
            instance.stopMeasure("Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->loadAd()V");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Has no try block, so an exception from setAdStateListener reaches show() directly and is not
     * turned into a no-fill outcome.
     */
    public static void safedk_TremorVideo_setAdStateListener_b8bd9bdb9de77290a67bb35bbe936d99(TremorAdStateListener listener) {
        Logger.d("TremorVideo|SafeDK: Call> Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->setAdStateListener(Lcom/tremorvideo/sdk/android/videoad/TremorAdStateListener;)V");
        if (!DexBridge.isSDKEnabled("com.tremorvideo")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.tremorvideo",
                "Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->setAdStateListener(Lcom/tremorvideo/sdk/android/videoad/TremorAdStateListener;)V");
        TremorVideo.setAdStateListener(listener);
        instance.stopMeasure("Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->setAdStateListener(Lcom/tremorvideo/sdk/android/videoad/TremorAdStateListener;)V");
    }

    /**
     * Returns false without calling the SDK when it is disabled; otherwise it returns the SDK's
     * own result.
     */
    public static boolean safedk_TremorVideo_showAd_c88655e87c6cde7106c55007df7cd9b6(Activity activity, int requestCode) {
        try {
            Logger.d("TremorVideo|SafeDK: Call> Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->showAd(Landroid/app/Activity;I)Z");
            if (!DexBridge.isSDKEnabled("com.tremorvideo")) {
                return false;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.tremorvideo",
                    "Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->showAd(Landroid/app/Activity;I)Z");
            boolean showAd = TremorVideo.showAd(activity, requestCode);
            instance.stopMeasure("Lcom/tremorvideo/sdk/android/videoad/TremorVideo;->showAd(Landroid/app/Activity;I)Z");
            return showAd;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /* Rethrows any throwable unchanged without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at runtime, so any throwable,
        // including a checked one, leaves the method as it came in. The RuntimeException return
        // type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Rebuilds a step from a Parcel through the Parcel constructor, which leaves the state it
     * restores to the parent class.
     */
    public static Parcelable.Creator<TremorStep> CREATOR = new Parcelable.Creator<TremorStep>() {
        @Override
        public TremorStep createFromParcel(Parcel in) {
            return new TremorStep(in);
        }

        @Override
        public TremorStep[] newArray(int size) {
            return new TremorStep[size];
        }
    };
}
