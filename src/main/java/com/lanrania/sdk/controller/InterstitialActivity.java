/*
 * An activity that wraps its parent ControllerActivity with SafeDK logging and timing. On creation
 * it checks whether the SDK is enabled and finishes at once if not. Otherwise it times
 * createActivity, which calls the parent onCreate and logs. Resume and pause call the parent first
 * and then log.
 */
package com.lanrania.sdk.controller;

import android.os.Bundle;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.LocationBridge;
import com.safedk.android.utils.Logger;

public class InterstitialActivity extends ControllerActivity {
    /**
     * Set only when the static block finds the SDK enabled; otherwise it stays null and every log
     * call gets a null tag.
     */
    private static String TAG = null;

    static {
        Logger.d("Supersonic|SafeDK: Execution> Lcom/lanrania/sdk/controller/InterstitialActivity;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.lanrania")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.lanrania",
                    "Lcom/lanrania/sdk/controller/InterstitialActivity;-><clinit>()V");
            initTag();
            instance.stopMeasure("Lcom/lanrania/sdk/controller/InterstitialActivity;-><clinit>()V");
        }
    }

    // Logs the execution and returns the SafeDK timing stats
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    public InterstitialActivity() {
        // Routing through the private constructor lets logExecution run before super(). The
        // measure is stopped only after the chain returns.
        this(logExecution("Supersonic|SafeDK: Execution> Lcom/lanrania/sdk/controller/InterstitialActivity;-><init>()V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/lanrania/sdk/controller/InterstitialActivity;-><init>()V");
    }

    private InterstitialActivity(StartTimeStats startTimeStats) {
        super();
        Logger.d("Supersonic|SafeDK: Execution> Lcom/lanrania/sdk/controller/InterstitialActivity;-><init>()V");
        // Construction goes on the same way whether or not the measure starts.
        DexBridge.startMeasureIfSDKEnabled("com.lanrania|Lcom/lanrania/sdk/controller/InterstitialActivity;-><init>()V");
    }

    static void initTag() {
        // Takes the parent class's simple name, not this class's.
        TAG = ControllerActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d("Supersonic|SafeDK: Execution> Lcom/lanrania/sdk/controller/InterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.lanrania")) {
            // The disabled path still calls super.onCreate before finish(), because Android
            // requires an Activity's onCreate to call through to super.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        LocationBridge.monitorLocationAccess("com.lanrania", getIntent(), "onCreate");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.lanrania",
                "Lcom/lanrania/sdk/controller/InterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
        // The real setup sits in createActivity so that it is timed between startMeasure and
        // stopMeasure.
        createActivity(savedInstanceState);
        instance.stopMeasure("Lcom/lanrania/sdk/controller/InterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    protected void createActivity(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.lanrania.sdk.utils.Logger.i(TAG, "onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.lanrania.sdk.utils.Logger.i(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.lanrania.sdk.utils.Logger.i(TAG, "onPause");
    }
}
