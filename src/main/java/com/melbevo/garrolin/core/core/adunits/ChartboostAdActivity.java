/*
 * Hosts a Chartboost rewarded video in a HamsterWheelAdActivity and forwards the activity's
 * lifecycle to the Chartboost SDK. On creation it prepares the step handler and registers a
 * ChartboostRewardedVideoDelegate that calls back into this activity. It then silences SDK logging
 * and attaches the SDK. After every resume it asks for the video, records an ad request and shows
 * a spinner, and the delegate's callbacks later report responses, completion or no-fill. Every SDK
 * touch goes through a static wrapper that skips the call when the Chartboost SDK is disabled and
 * otherwise times it.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.app.Activity;
import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Transparent activity that shows a Chartboost rewarded video and reports the outcome to the step handler.
 */
public class ChartboostAdActivity extends HamsterWheelAdActivity {
    public static int REQUEST_CODE = 2272;
    /**
     * Package-visible so the delegate logs its events under this activity's simple class name.
     */
    final String TAG = ChartboostAdActivity.class.getSimpleName();
    /**
     * Set true by the delegate once a video is on screen and reset in onCreate; the delegate's
     * load-failure callback reports no-fill only while it is still false.
     */
    boolean didDisplayRewardedVideo;
    /**
     * Built during field initialisation, before onCreate runs, and holds this activity. When the
     * Chartboost SDK is disabled the wrapper returns null, and the setDelegate wrapper checks the
     * same flag and returns early, so the null is not handed to the SDK.
     */
    private ChartboostDelegate chartboostDelegate = safedk_ChartboostRewardedVideoDelegate_init_6a3e92bab2180087d44a2cf35a24d94a(this);

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JRGLog.d(TAG, "onCreate()");
        // Runs before anything else here because onPostResume and every delegate callback report
        // to the step handler.
        initStepHandler(this);
        // The delegate and the logging level are set before Chartboost.onCreate, so they are
        // already in place when the SDK is attached to this activity.
        safedk_Chartboost_setDelegate_2bbbb78cd95d64ec8528b6a6b846c127(chartboostDelegate);
        // The NONE level comes from its own wrapper; with the SDK disabled that wrapper yields a
        // placeholder, and setLoggingLevel then returns early as well.
        safedk_Chartboost_setLoggingLevel_116677e0fd254cfc5f22e425aa0b1e10(safedk_getSField_CBLogging$Level_NONE_f0d2bc67671ffaacdf99324dd5df33cf());
        safedk_Chartboost_onCreate_f13e9567818acd60006306e338e4f155(this);
        // Reset after attaching the SDK, so a new activity treats a load failure as no-fill until
        // a video has been displayed.
        didDisplayRewardedVideo = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        JRGLog.d(TAG, "onStart()");
        // Each lifecycle override calls super first and then forwards the same event, with this
        // activity, to the SDK, keeping the SDK's view of the activity in step with Android's.
        safedk_Chartboost_onStart_f1274b3f8a0c83d4687a3a6ff6870613(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        JRGLog.d(TAG, "onResume()");
        safedk_Chartboost_onResume_b5250b69a582e5fb8c4a125b16410d2f(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        JRGLog.d(TAG, "onPostResume()");
        // Runs after every onResume, not only the first, so each return to the foreground asks
        // again for a rewarded video at the "Default" location.
        safedk_Chartboost_showRewardedVideo_eff60591a9ef0771d60440ea266247d2("Default");
        // The request is recorded after the show call; the delegate answers it through
        // onStepHandlerAdResponse when the SDK reports back.
        onStepHandlerAdRequest();
        // The spinner stays up until the delegate reports a cache, a display or a load failure, or
        // until onPause removes it.
        showSpinningCloverDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        JRGLog.d(TAG, "onPause()");
        safedk_Chartboost_onPause_49dfe0653b7e249a896454a9b6377934(this);
        // Dismissed after the SDK is paused, so a spinner shown in onPostResume does not outlast
        // the activity's time in the foreground.
        dismissSpinningCloverDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        JRGLog.d(TAG, "onStop()");
        safedk_Chartboost_onStop_619e3be2ab3cb315e83a47791bebf5de(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JRGLog.d(TAG, "onDestroy()");
        safedk_Chartboost_onDestroy_46e04bb1a5bfa2727662cb1f37a34773(this);
    }

    @Override
    public void onBackPressed() {
        // If an ad is on screen, close it.
        if (safedk_Chartboost_onBackPressed_0695b20b3c85705330b1794f23878fa2()) {
            // The SDK consumed the press. With the SDK disabled the wrapper returns false, so
            // control reaches super.onBackPressed instead.
            return;
        } else {
            // If no ad, check for other back press handling.
            super.onBackPressed();
        }
    }

    /**
     * Declared here so the delegate class ChartboostRewardedVideoDelegate, in this package, may call it.
     */
    @Override
    protected void dismissSpinningCloverDialog() {
        super.dismissSpinningCloverDialog();
    }

    // SafeDK wrappers: each call runs only when the Chartboost SDK is enabled, and is timed.

    public static ChartboostRewardedVideoDelegate safedk_ChartboostRewardedVideoDelegate_init_6a3e92bab2180087d44a2cf35a24d94a(ChartboostAdActivity activity) {
        // Every wrapper follows the same steps: log the call, then return a default when DexBridge
        // reports the Chartboost SDK disabled. Otherwise it runs the real call between
        // startMeasure and stopMeasure, passing both the identical key string. An exception from
        // the wrapped call propagates and stopMeasure is not reached.
        Logger.d("Chartboost|SafeDK: Call> Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity$1;-><init>(Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity;)V");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            // A disabled SDK yields a null delegate; onCreate still passes it on and relies on
            // setDelegate's own early return.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost",
                "Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity$1;-><init>(Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity;)V");
        // The delegate keeps the activity it is given, and all its callbacks act on that same
        // instance.
        ChartboostRewardedVideoDelegate delegate = new ChartboostRewardedVideoDelegate(activity);
        instance.stopMeasure("Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity$1;-><init>(Lcom/melbevo/garrolin/core/core/adunits/ChartboostAdActivity;)V");
        return delegate;
    }

    public static boolean safedk_Chartboost_onBackPressed_0695b20b3c85705330b1794f23878fa2() {
        Logger.d("Chartboost|SafeDK: Call> Lcom/chartboost/sdk/Chartboost;->onBackPressed()Z");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            // false means the press was not consumed, which sends onBackPressed on to super.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost", "Lcom/chartboost/sdk/Chartboost;->onBackPressed()Z");
        boolean onBackPressed = Chartboost.onBackPressed();
        instance.stopMeasure("Lcom/chartboost/sdk/Chartboost;->onBackPressed()Z");
        return onBackPressed;
    }

    public static void safedk_Chartboost_onCreate_f13e9567818acd60006306e338e4f155(Activity activity) {
        Logger.d("Chartboost|SafeDK: Call> Lcom/chartboost/sdk/Chartboost;->onCreate(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost", "Lcom/chartboost/sdk/Chartboost;->onCreate(Landroid/app/Activity;)V");
        Chartboost.onCreate(activity);
        instance.stopMeasure("Lcom/chartboost/sdk/Chartboost;->onCreate(Landroid/app/Activity;)V");
    }

    public static void safedk_Chartboost_onDestroy_46e04bb1a5bfa2727662cb1f37a34773(Activity activity) {
        Logger.d("Chartboost|SafeDK: Call> Lcom/chartboost/sdk/Chartboost;->onDestroy(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost", "Lcom/chartboost/sdk/Chartboost;->onDestroy(Landroid/app/Activity;)V");
        Chartboost.onDestroy(activity);
        instance.stopMeasure("Lcom/chartboost/sdk/Chartboost;->onDestroy(Landroid/app/Activity;)V");
    }

    public static void safedk_Chartboost_onPause_49dfe0653b7e249a896454a9b6377934(Activity activity) {
        Logger.d("Chartboost|SafeDK: Call> Lcom/chartboost/sdk/Chartboost;->onPause(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost", "Lcom/chartboost/sdk/Chartboost;->onPause(Landroid/app/Activity;)V");
        Chartboost.onPause(activity);
        instance.stopMeasure("Lcom/chartboost/sdk/Chartboost;->onPause(Landroid/app/Activity;)V");
    }

    public static void safedk_Chartboost_onResume_b5250b69a582e5fb8c4a125b16410d2f(Activity activity) {
        Logger.d("Chartboost|SafeDK: Call> Lcom/chartboost/sdk/Chartboost;->onResume(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost", "Lcom/chartboost/sdk/Chartboost;->onResume(Landroid/app/Activity;)V");
        Chartboost.onResume(activity);
        instance.stopMeasure("Lcom/chartboost/sdk/Chartboost;->onResume(Landroid/app/Activity;)V");
    }

    public static void safedk_Chartboost_onStart_f1274b3f8a0c83d4687a3a6ff6870613(Activity activity) {
        Logger.d("Chartboost|SafeDK: Call> Lcom/chartboost/sdk/Chartboost;->onStart(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost", "Lcom/chartboost/sdk/Chartboost;->onStart(Landroid/app/Activity;)V");
        Chartboost.onStart(activity);
        instance.stopMeasure("Lcom/chartboost/sdk/Chartboost;->onStart(Landroid/app/Activity;)V");
    }

    public static void safedk_Chartboost_onStop_619e3be2ab3cb315e83a47791bebf5de(Activity activity) {
        Logger.d("Chartboost|SafeDK: Call> Lcom/chartboost/sdk/Chartboost;->onStop(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost", "Lcom/chartboost/sdk/Chartboost;->onStop(Landroid/app/Activity;)V");
        Chartboost.onStop(activity);
        instance.stopMeasure("Lcom/chartboost/sdk/Chartboost;->onStop(Landroid/app/Activity;)V");
    }

    public static void safedk_Chartboost_setDelegate_2bbbb78cd95d64ec8528b6a6b846c127(ChartboostDelegate delegate) {
        Logger.d("Chartboost|SafeDK: Call> Lcom/chartboost/sdk/Chartboost;->setDelegate(Lcom/chartboost/sdk/ChartboostDelegate;)V");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost",
                "Lcom/chartboost/sdk/Chartboost;->setDelegate(Lcom/chartboost/sdk/ChartboostDelegate;)V");
        Chartboost.setDelegate(delegate);
        instance.stopMeasure("Lcom/chartboost/sdk/Chartboost;->setDelegate(Lcom/chartboost/sdk/ChartboostDelegate;)V");
    }

    public static void safedk_Chartboost_setLoggingLevel_116677e0fd254cfc5f22e425aa0b1e10(CBLogging.Level level) {
        Logger.d("Chartboost|SafeDK: Call> Lcom/chartboost/sdk/Chartboost;->setLoggingLevel(Lcom/chartboost/sdk/Libraries/CBLogging$Level;)V");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost",
                "Lcom/chartboost/sdk/Chartboost;->setLoggingLevel(Lcom/chartboost/sdk/Libraries/CBLogging$Level;)V");
        Chartboost.setLoggingLevel(level);
        instance.stopMeasure("Lcom/chartboost/sdk/Chartboost;->setLoggingLevel(Lcom/chartboost/sdk/Libraries/CBLogging$Level;)V");
    }

    public static void safedk_Chartboost_showRewardedVideo_eff60591a9ef0771d60440ea266247d2(String location) {
        Logger.d("Chartboost|SafeDK: Call> Lcom/chartboost/sdk/Chartboost;->showRewardedVideo(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost",
                "Lcom/chartboost/sdk/Chartboost;->showRewardedVideo(Ljava/lang/String;)V");
        // Called from onPostResume with "Default"; the outcome comes back through the delegate
        // callbacks, not as a return value.
        Chartboost.showRewardedVideo(location);
        instance.stopMeasure("Lcom/chartboost/sdk/Chartboost;->showRewardedVideo(Ljava/lang/String;)V");
    }

    public static CBLogging.Level safedk_getSField_CBLogging$Level_NONE_f0d2bc67671ffaacdf99324dd5df33cf() {
        Logger.d("Chartboost|SafeDK: SField> Lcom/chartboost/sdk/Libraries/CBLogging$Level;->NONE:Lcom/chartboost/sdk/Libraries/CBLogging$Level;");
        if (!DexBridge.isSDKEnabled("com.chartboost")) {
            // A placeholder from DexBridge rather than NONE. setLoggingLevel skips its call under
            // the same condition, so the placeholder is not applied while the SDK stays disabled.
            return (CBLogging.Level) DexBridge.generateEmptyObject("Lcom/chartboost/sdk/Libraries/CBLogging$Level;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.chartboost",
                "Lcom/chartboost/sdk/Libraries/CBLogging$Level;->NONE:Lcom/chartboost/sdk/Libraries/CBLogging$Level;");
        CBLogging.Level level = CBLogging.Level.NONE;
        instance.stopMeasure("Lcom/chartboost/sdk/Libraries/CBLogging$Level;->NONE:Lcom/chartboost/sdk/Libraries/CBLogging$Level;");
        return level;
    }
}
