/*
 * Activity whose creation depends on whether the "com.jirbo.adcolony" SDK is enabled. When it is
 * disabled, the activity completes the platform's onCreate and closes at once. When it is enabled,
 * it monitors location access for the launching intent, times the real creation and registers the
 * instance with OverlayRegistry. Construction is timed across two constructors: the public one
 * delegates to the private one, which starts the measurement, and the public one then stops it.
 */
package com.adcolony.sdk;

import android.os.Bundle;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdColonyPubServicesOverlayActivity extends com.adcolony.sdk.OverlayActivityImpl {

    // SafeDK start-time measurement; the measurement result does not affect construction.
    private AdColonyPubServicesOverlayActivity(StartTimeStats stats) {
        super();
        Logger.d("AdColony|SafeDK: Execution> Lcom/adcolony/sdk/AdColonyPubServicesOverlayActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.jirbo.adcolony|Lcom/adcolony/sdk/AdColonyPubServicesOverlayActivity;-><init>()V");
    }

    /**
     * Runs the superclass onCreate before registering, so the registry receives an activity whose
     * base setup has already run.
     */
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OverlayRegistry.getInstance().register(this);
    }

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
        Logger.d("AdColony|SafeDK: Execution> Lcom/adcolony/sdk/AdColonyPubServicesOverlayActivity;->onCreate(Landroid/os/Bundle;)V");
        if (!com.safedk.android.internal.DexBridge.isSDKEnabled("com.jirbo.adcolony")) {
            // super.onCreate must still run before returning, because Android throws if an
            // activity's onCreate skips it. finish then closes the activity without any further
            // setup.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        com.safedk.android.internal.partials.LocationBridge.monitorLocationAccess("com.jirbo.adcolony", getIntent(), "onCreate");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.jirbo.adcolony", "Lcom/adcolony/sdk/AdColonyPubServicesOverlayActivity;->onCreate(Landroid/os/Bundle;)V");
		onCreateInternal(savedInstanceState);
		instance.stopMeasure("Lcom/adcolony/sdk/AdColonyPubServicesOverlayActivity;->onCreate(Landroid/os/Bundle;)V");
	}

    /**
     * The measurement started in the private constructor is stopped here, after the whole
     * superclass chain has been built.
     */
    public AdColonyPubServicesOverlayActivity() {
        this(StartTimeStats.getInstance());
        Logger.d("AdColony|SafeDK: Execution> Lcom/adcolony/sdk/AdColonyPubServicesOverlayActivity;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/adcolony/sdk/AdColonyPubServicesOverlayActivity;-><init>()V");
    }

}
