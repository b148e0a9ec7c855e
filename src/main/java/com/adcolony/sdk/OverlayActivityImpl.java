/*
 * Base overlay activity that supplies a fixed service name and empty lifecycle hooks, and makes
 * onNewIntent depend on whether the "com.jirbo.adcolony" SDK is enabled. When it is disabled, the
 * intent goes to the superclass and the activity finishes. When it is enabled, location access for
 * the intent is monitored and onNewIntentInternal runs between the start and stop of a timing
 * measurement.
 */
package com.adcolony.sdk;

import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class OverlayActivityImpl extends com.adcolony.sdk.OverlayActivityBase {

    // SafeDK start-time measurement; the measurement result does not affect construction.
    private OverlayActivityImpl(StartTimeStats stats) {
        super();
        Logger.d("AdColony|SafeDK: Execution> Lcom/adcolony/sdk/OverlayActivityImpl;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.jirbo.adcolony|Lcom/adcolony/sdk/OverlayActivityImpl;-><init>()V");
    }

    /**
     * Passes the intent straight to the superclass handler; onNewIntent, which calls this, does
     * the SDK check and the timing.
     */
    public void onNewIntentInternal(Intent intent) {
        super.onNewIntent(intent);
    }

	@Override
	String getServiceName() {
		return "AdColonyPubServices";
	}

	/**
	 * This hook and the three that follow are overridden with empty bodies, so these base-class
	 * callbacks take no action at this level.
	 */
	@Override
	void onSetup() {
	}

	@Override
	void onTeardown() {
	}

	@Override
	void onStateChanged(boolean isForeground, String message) {
	}

	@Override
	void onOverlayResumed() {
	}

    public OverlayActivityImpl() {
        this(StartTimeStats.getInstance());
        Logger.d("AdColony|SafeDK: Execution> Lcom/adcolony/sdk/OverlayActivityImpl;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/adcolony/sdk/OverlayActivityImpl;-><init>()V");
    }

	@Override
	public void onNewIntent(android.content.Intent intent) {
        Logger.d("AdColony|SafeDK: Execution> Lcom/adcolony/sdk/OverlayActivityImpl;->onNewIntent(Landroid/content/Intent;)V");
        if (!com.safedk.android.internal.DexBridge.isSDKEnabled("com.jirbo.adcolony")) {
            // The superclass still receives the intent before finish, so the base handling is not
            // skipped even though the activity is closing.
            super.onNewIntent(intent);
            finish();
            return;
        }
        com.safedk.android.internal.partials.LocationBridge.monitorLocationAccess("com.jirbo.adcolony", intent, "onNewIntent");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.jirbo.adcolony", "Lcom/adcolony/sdk/OverlayActivityImpl;->onNewIntent(Landroid/content/Intent;)V");
		onNewIntentInternal(intent);
		instance.stopMeasure("Lcom/adcolony/sdk/OverlayActivityImpl;->onNewIntent(Landroid/content/Intent;)V");
	}
}
