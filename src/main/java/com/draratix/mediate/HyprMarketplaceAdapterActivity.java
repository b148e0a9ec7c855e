/*
 * Shows a marketplace ad for a mediation adapter. onCreate takes the shared adapter from the
 * HyprMediate singleton and asks it to show the ad in this activity. The back, completed,
 * cancelled and error paths each tell that adapter the ad closed before the activity ends. The
 * adapter field is the only state these callbacks share, and each one null-checks it. SafeDK calls
 * wrap construction and creation to log and time them.
 */
package com.draratix.mediate;

import android.content.Intent;
import android.os.Bundle;

import com.draratix.android.activities.DraraTixActivity;
import com.draratix.android.sdk.DraraTixHelper;
import com.draratix.android.sdk.api.data.Offer;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.LocationBridge;
import com.safedk.android.utils.Logger;

public class HyprMarketplaceAdapterActivity extends DraraTixActivity {
    /**
     * Set only on the enabled path of onCreate, and stays null if the SDK is disabled or the
     * singleton gives no adapter, so every later use is guarded.
     */
    private HyprMarketplace_HyprAdapter adapter;

    public HyprMarketplaceAdapterActivity() {
        Logger.d("DraraTix|SafeDK: Execution> Lcom/draratix/mediate/HyprMarketplaceAdapterActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        // SafeDK instrumentation: log and measure the construction time
        Logger.d("DraraTix|SafeDK: Execution> Lcom/draratix/mediate/HyprMarketplaceAdapterActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.draratix|Lcom/draratix/mediate/HyprMarketplaceAdapterActivity;-><init>()V");
        instance.stopMeasure("Lcom/draratix/mediate/HyprMarketplaceAdapterActivity;-><init>()V");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d("DraraTix|SafeDK: Execution> Lcom/draratix/mediate/HyprMarketplaceAdapterActivity;->onCreate(Landroid/os/Bundle;)V");
        // With the SDK disabled, super.onCreate must still run before finish, as Android requires,
        // and the ad is never shown.
        if (!DexBridge.isSDKEnabled("com.draratix")) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        else{
            LocationBridge.monitorLocationAccess("com.draratix", getIntent(), "onCreate");
        StartTimeStats.getInstance().startMeasure("com.draratix", "Lcom/draratix/mediate/HyprMarketplaceAdapterActivity;->onCreate(Landroid/os/Bundle;)V");
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        super.onCreate(savedInstanceState);

        adapter = HyprMediate.getInstance().e();
        if (adapter != null) {
            // A non-null bundle means the activity is being recreated, for example after a
            // rotation, so the ad is shown only on first creation and never twice.
            if (null == savedInstanceState) {
                adapter.showAd(this);
            }
        }
    }
    // Reached only on the enabled path, and closes the startMeasure started above.
    StartTimeStats.getInstance().stopMeasure("Lcom/draratix/mediate/HyprMarketplaceAdapterActivity;->onCreate(Landroid/os/Bundle;)V");
}

    @Override
    public void onBackPressed() {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        super.onBackPressed();

        if (adapter != null) {
            // Only hide is reported here, since super.onBackPressed already ends the activity and
            // no completed or cancelled result exists.
            adapter.onAdHide();
        }
    }

    @Override
    public void onOfferCompleted(Offer offer) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        if (adapter != null) {
            // Hide is reported before the outcome, so the adapter learns the ad closed first.
            adapter.onAdHide();
            adapter.onOfferCompleted(offer);
        }

        finish();
    }

    @Override
    public void onOfferCancelled(Offer offer) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        if (adapter != null) {
            adapter.onAdHide();
            adapter.onOfferCancelled(offer);
        }

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A RuntimeException here is caught rather than crashing the activity. The catch
            // reports hide and finishes, so control returns to the app.
            DraraTixHelper.processActivityResult(this, requestCode, resultCode, data, this);
        } catch (RuntimeException e) {
            HyprMediateLog.e("Exception processing result.  Returning control to app", e);
            if (adapter != null) {
                adapter.onAdHide();
            }
            finish();
        }
    }
}
