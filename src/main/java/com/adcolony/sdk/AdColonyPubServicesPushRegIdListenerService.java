/*
 * Listens for instance-ID token refreshes and responds by starting
 * AdColonyPubServicesPushRegIdIntentService through a helper that logs the call and handles a null
 * intent. Construction is timed: the public constructor chains to the private one, which starts a
 * measurement only when the SDK is enabled, and then stops it itself.
 */
package com.adcolony.sdk;

import android.content.ComponentName;
import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdColonyPubServicesPushRegIdListenerService extends InstanceIDListenerService {

    // SafeDK start-time measurement; the measurement result does not affect construction.
    private AdColonyPubServicesPushRegIdListenerService(StartTimeStats stats) {
        super();
        Logger.d("AdColony|SafeDK: Execution> Lcom/adcolony/sdk/AdColonyPubServicesPushRegIdListenerService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.jirbo.adcolony|Lcom/adcolony/sdk/AdColonyPubServicesPushRegIdListenerService;-><init>()V");
    }

    @Override
    public void onTokenRefresh() {
        // The intent built here is never null, so the helper always reaches the real startService
        // rather than the placeholder branch.
        safeStartService(this, new Intent(this, AdColonyPubServicesPushRegIdIntentService.class));
    }

    public AdColonyPubServicesPushRegIdListenerService() {
        this(StartTimeStats.getInstance());
        Logger.d("AdColony|SafeDK: Execution> Lcom/adcolony/sdk/AdColonyPubServicesPushRegIdListenerService;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/adcolony/sdk/AdColonyPubServicesPushRegIdListenerService;-><init>()V");
    }

    // Starts the service, returning a placeholder component for a null intent.
    public static ComponentName safeStartService(AdColonyPubServicesPushRegIdListenerService service,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/adcolony/sdk/AdColonyPubServicesPushRegIdListenerService;->startService(Landroid/content/Intent;)Landroid/content/ComponentName;");
        if (intent == null) {
            // No service is started on this branch, and the null intent is never passed to
            // startService.
            return (ComponentName) DexBridge.generateEmptyObject("Landroid/content/ComponentName;");
        }
        // Delegates to the given service instance, so the start runs in that service's context
        // rather than in a static one.
        return service.startService(intent);
    }

}
