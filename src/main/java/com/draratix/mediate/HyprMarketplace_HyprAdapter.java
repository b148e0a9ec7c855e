package com.draratix.mediate;

import android.app.Activity;
import android.content.Context;

import com.draratix.android.sdk.core.DraraTix;
import com.draratix.android.sdk.core.DraraTixErrors;
import com.draratix.android.sdk.core.DraraTixIf;
import com.draratix.android.sdk.api.data.Offer;
import com.draratix.android.sdk.placement.Placement;
import com.draratix.android.sdk.placement.PlacementListener;
import com.draratix.android.sdk.utility.DraraTixProperties;

import java.util.Map;

/**
 * Bridges the DraraTix rewarded placement into HyprMediate. Every entry point asserts it runs on the
 * main looper, so the callback and placement fields are only touched from that thread.
 */
public class HyprMarketplace_HyprAdapter implements DraraTixIf.DraraTixInitializationListener, PlacementListener, HyprMediateAdapter {

    private static final int ADAPTER_VERSION = 13;
    private static final int REQUIRED_MEDIATION_API_VERSION = 3;
    private static final String OFFER_CANCELLED_MESSAGE = "HyprMarketplace reported an incomplete viewing.";
    protected static final String kHYPRMediateAppConfigKeyHyprMarketplaceDistributorId = "distributorID";

    protected Context appContext;
    protected HyprMediateAdapterDelegate delegate;
    protected Placement rewardedPlacement;
    /**
     * Holds at most one pending canShowAd request. onAdAvailable or onAdNotAvailable answers it
     * and then clears it.
     */
    protected HyprMediate.CanShowAdCallback canShowAdCallback;
    protected String distributorId = null;

    /**
     * The HyprMarketplace SDK Version string.
     * @return The vendor SDK Version string.
     */
    @Override
    public String adProviderSdkVersion() {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        // The SDK build number, reported as a decimal string.
        return Integer.toString(DraraTixProperties.getBuildNumber());
    }

    /**
     * Whether or not the adapter can show an ad
     * @param hyprMediateRequestAdCallback The callback notified with the result.
     */
    @Override
    public void canShowAd(HyprMediate.CanShowAdCallback hyprMediateRequestAdCallback) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        boolean alreadyHasAd = isAdAvailable();
        // When an ad is already loaded, the caller is answered at once and no load is started. Any
        // pending callback stays in place.
        if (isAdAvailable()) {
            hyprMediateRequestAdCallback.OnResult(alreadyHasAd);
        }
        else {
            if (canShowAdCallback != null){
                // a previous request is still pending, so fail it before replacing it.
                canShowAdCallback.OnResult(false);
            }
            // The callback must be stored before requestAd(), since the load result arrives
            // through onAdAvailable or onAdNotAvailable.
            canShowAdCallback = hyprMediateRequestAdCallback;
            requestAd();
        }
    }

    /**
     * Initialize the DraraTix SDK.
     * Failure to initialize should notify the SDK delegate that the initialization has failed.
     *
     * @param activity The current context - helpful for SDK initialization.
     * @param adProviderConfig Configuration details for this adapter.
     * @param userId The unique userId string for this user.
     * @param delegate The delegate to notify upon success or failure.
     * @return The initialized adapter.
     */
    @Override
    public HyprMediateAdapter init(Activity activity, Map<String, Object> adProviderConfig, String userId, HyprMediateAdapterDelegate delegate) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        // The application context is kept rather than the activity, so the SDK does not hold the
        // activity.
        appContext = activity.getApplicationContext();
        String newDistributorID;

        if (!adProviderConfig.containsKey(kHYPRMediateAppConfigKeyHyprMarketplaceDistributorId)) {
            delegate.mediateAdapterFailedToInitializeWithError(this,
                    "HyprMarketplace_HyprAdapter could not initialize - " +
                    kHYPRMediateAppConfigKeyHyprMarketplaceDistributorId + " is a required field" );
            // Returning null tells the caller that init failed. In that case the delegate and
            // placement fields are left as they were.
            return null;
        }

        Object obj = adProviderConfig.get(kHYPRMediateAppConfigKeyHyprMarketplaceDistributorId);

        // This rejects a key mapped to null, a value that is not a String, and an empty string.
        if (obj == null || !(obj instanceof String) || ((String) obj).isEmpty()) {
            delegate.mediateAdapterFailedToInitializeWithError(this,
                    "HyprMarketplace_HyprAdapter could not initialize - " +
                    kHYPRMediateAppConfigKeyHyprMarketplaceDistributorId +  " is a required field" );
            return null;
        }

        newDistributorID = (String)obj;

        // The SDK is only initialized again when the distributor ID changes. Calling init twice
        // with the same ID skips this step but still fetches the placement again and sets its
        // listener again.
        if (!newDistributorID.equals(this.distributorId)) {
            this.distributorId = newDistributorID;

            DraraTix.INSTANCE.initialize(appContext, this.distributorId, userId, this);
        }

        // The delegate is set only after validation passes, so a failed init never replaces a
        // delegate that is already working.
        this.delegate = delegate;

        rewardedPlacement = DraraTix.INSTANCE.getPlacement("Rewarded");
        rewardedPlacement.setPlacementListener(this);

        HyprMediateLog.d("HyprMarketplace_HyprAdapter initializing with distributerID=" + newDistributorID);

        return this;
    }

    /**
     * Initialization for this adapter has completed successfully and ready to load ads
     */
    @Override
    public void initializationComplete() {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        // The first ad load starts only once the SDK reports that it is ready. Any earlier
        // requestAd() does nothing while the placement is null.
        requestAd();
    }

    /**
     * Initialization for this ad provider has failed.
     */
    @Override
    public void initializationFailed() {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        HyprMediateLog.d("HyprMarketplace_HyprAdapter failed to initialize");
        if (canShowAdCallback != null) {
            canShowAdCallback.OnResult(false);
        }
        canShowAdCallback = null;
        if (delegate != null) {
            delegate.mediateAdapterFailedToInitializeWithError(this,
                    "HyprMarketplace_HyprAdapter failed to initialize");
        }
    }

    protected boolean isAdAvailable() {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        // This is false until init has assigned the placement.
        return rewardedPlacement != null && rewardedPlacement.isAdAvailable();
    }

    /**
     * A placement has an ad available and the SDK can call showAd() successfully.
     * @param placement the placement for which an ad is available.
     */
    @Override
    public void onAdAvailable(Placement placement) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        HyprMediateLog.d("HyprMarketplace_HyprAdapter has an ad available");
        if (canShowAdCallback != null){
            canShowAdCallback.OnResult(true);
        }
        canShowAdCallback = null;
    }

    /**
     * The ad has closed
     * @param placement the concerned placement
     * @param finished true if shown completely, otherwise false
     */
    @Override
    public void onAdClosed(Placement placement, boolean finished) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        // The finished-displaying notice always comes before the reward notice. A closed view that
        // did not finish reaches the delegate only as the finished-displaying notice.
        delegate.mediateAdapterFinishedDisplaying(this);
        if (finished) {
            delegate.mediateAdapterRewardReceived(this);
        }
        else {
            HyprMediateLog.d(OFFER_CANCELLED_MESSAGE);
        }

    }

    /**
     * An error occurred while showing the ad.
     * @param placement the concerned placement
     * @param error reason for why the ad couldn't be shown.
     */
    // The offer screen (HyprMarketplaceAdapterActivity) reports the same outcomes as onAdClosed.
    public void onAdHide() {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        delegate.mediateAdapterFinishedDisplaying(this);
    }

    public void onOfferCompleted(Offer offer) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        delegate.mediateAdapterRewardReceived(this);
    }

    public void onOfferCancelled(Offer offer) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        HyprMediateLog.d(OFFER_CANCELLED_MESSAGE);
    }

    @Override
    public void onAdDisplayError(Placement placement, DraraTixErrors error) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        delegate.mediateAdapterFailedToDisplay(this,
                new HyprMediateError(HyprMediateError.ErrorType.AD_ERROR, "showAd failed","DraraTix stopped having an ad available just before attempting to play an ad."));
    }

    /**
     * The placement's ad has expired.
     * @param placement the placement that expired
     */
    @Override
    public void onAdExpired(Placement placement) {
        // This defers to the listener's default behavior. A pending canShowAd callback is not
        // answered here.
        PlacementListener.super.onAdExpired(placement);
    }

    /**
     * A placement does not have an ad available.
     * @param placement the concerned placement
     */
    @Override
    public void onAdNotAvailable(Placement placement) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        HyprMediateLog.d("HyprMarketplace_HyprAdapter does not have an ad available");
        if (canShowAdCallback != null){
            canShowAdCallback.OnResult(false);
        }
        canShowAdCallback = null;
    }

    /**
     * The ad has started playing.
     * @param placement the concerned placement
     */
    @Override
    public void onAdStarted(Placement placement) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        delegate.mediateStartedDisplaying(this);
    }

    /**
     * This is for providers which use an acitivty for video serving.
     * @param activity The activity being paused.
     */
    @Override
    public void onPause(Activity activity) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
    }

    /**
     * This is for providers which use an acitivty for video serving.
     * @param activity The activity being resumed.
     */
    @Override
    public void onResume(Activity activity) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
    }

    protected void requestAd() {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        if (rewardedPlacement != null) {
            rewardedPlacement.loadAd();
        }
    }

    /**
     * The HyprMediate SDK API Version required by the adapter.
     * @return The required API version.
     */
    @Override
    public int requiredAdapterAPIVersion() {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        return REQUIRED_MEDIATION_API_VERSION;
    }

    /**
     * The unique userID that has been set for the current user.
     * @param userId The unique userID string that has been set for the current user.
     */
    @Override
    public void setUserId(String userId) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        // The stored distributor ID is passed along with the new user ID. A successful
        // initialization calls initializationComplete, which loads an ad again.
        DraraTix.INSTANCE.initialize(appContext, this.distributorId, userId, this);
    }

    /**
     * Show an ad. The implementor should ensure that canShowAd returned true for the current ad
     * before this method is called.
     * @param activity The current activity.
     */
    @Override
    public void showAd(Activity activity) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        // Availability is checked again, because a loaded ad can be gone by the time showAd is
        // called. That case is reported with the same error that onAdDisplayError sends.
        if (isAdAvailable()) {
            HyprMediateLog.d("HyprMarketplace_HyprAdapter showing an ad");
            rewardedPlacement.showAd();
            // wait for onAdStarted before calling delegate.mediateStartedDisplaying(this);
        }
        else {
            HyprMediateLog.d("HyprMarketplace_HyprAdapter has no ad to show");
            delegate.mediateAdapterFailedToDisplay(this,
                    new HyprMediateError(HyprMediateError.ErrorType.AD_ERROR, "showAd failed","DraraTix stopped having an ad available just before attempting to play an ad."));
        }
    }

    /**
     * Return the version of the adapter.
     * @return The adapter version.
     */
    @Override
    public int version() {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();
        return ADAPTER_VERSION;
    }

}
