/*
 * Runs one AppLovin ad step. show() checks the AppLovin init config and the ZoneId and AdFormat
 * params, then hands off to requestInterstitial or requestRewardedVideo. Each of these does one of
 * four things: it shows an ad from the placement's PlaylistCache, shows an ad the SDK already has
 * ready, reports no fill, or asks the SDK to load an ad. The step is itself the listener for every
 * SDK callback, so adReceived, failedToReceiveAd, adDisplayed and adHidden feed load and display
 * results back into the step's reporting and completion calls. When fireStepAction is set or the
 * zone differs, a received ad is reported as background and stored in the cache instead of shown.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.melbevo.garrolin.ads.AdContent;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.ads.PlacementStepIdMap;
import com.melbevo.garrolin.ads.PlaylistCache;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Map;

public class AppLovinStep<TContainer> extends HamsterWheelOpStep<TContainer> implements AppLovinAdLoadListener, AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener {

    private static final String TAG = AppLovinStep.class.getSimpleName();

    /**
     * Set in show() from the "ZoneId" param. The foreground callbacks act only on ads whose zone
     * equals this value.
     */
    private String ZoneId;
    /**
     * Raw AdFormat param captured in show(). adReceived compares it with the AdContent format
     * names to decide which kind of object goes into the playlist cache.
     */
    private String adFormat;

    /**
     * Set to true by adReceived for any received ad, whether it is handled in the foreground or
     * the background.
     */
    private boolean adReceived = false;

    /**
     * Created only by requestInterstitial, so it stays null for rewarded steps. adReceived checks
     * it for null before using it to render a REGULAR ad.
     */
    private AppLovinInterstitialAdDialog appLovinInterstitialAdDialog;
    /**
     * Created only by requestRewardedVideo, so it stays null for interstitial steps. It may be
     * swapped for a wrapper taken from the playlist cache.
     */
    private AppLovinIncentivizedInterstitial appLovinIncentivizedInterstitial;
    /**
     * The Parcel constructor only passes the parcel to the superclass. ZoneId, adFormat and both
     * ad objects therefore start empty on a rebuilt step until show() runs.
     */
    public static Parcelable.Creator<AppLovinStep> CREATOR = new Parcelable.Creator<AppLovinStep>() {
        public AppLovinStep createFromParcel(Parcel source) {
            return new AppLovinStep(source);
        }

        public AppLovinStep[] newArray(int size) {
            return new AppLovinStep[size];
        }
    };

    public AppLovinStep(Parcel source) {
        super(source);
    }

    public AppLovinStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    // HamsterWheelOpStep

    @Override
    protected Boolean getDefaultPlaylistComplete() {
        // The param must equal the enum name exactly, including case. Any other value, including
        // the empty default, uses the general AppLovin playlist-complete variable.
        if (getParam("AdFormat", "").equals(AdContent.AdFormat.Interstitial.toString()))
            return LeanplumVariables.FE_AD_APPLOVIN_INTERSTITIAL_PLAYLIST_COMPLETE.value();
        else if (getParam("AdFormat", "").equals(AdContent.AdFormat.RewardedVideo.toString()))
            return LeanplumVariables.FE_AD_APPLOVIN_REWARDED_VIDEO_PLAYLIST_COMPLETE.value();
        else
            return LeanplumVariables.FE_AD_APPLOVIN_PLAYLIST_COMPLETE.value();
    }

    @Override
    protected int getTimeout() {
        // The format-specific timeout variable is turned into a string and parsed by
        // getTimeout(String). Steps of any other format keep the superclass timeout.
        if (getParam("AdFormat", "").equals(AdContent.AdFormat.Interstitial.toString()))
            return getTimeout(String.valueOf(LeanplumVariables.FE_AD_APPLOVIN_INTERSTITIAL_LOCAL_STEP_TIMER_TIMEOUT.value()));
        else if (getParam("AdFormat", "").equals(AdContent.AdFormat.RewardedVideo.toString()))
            return getTimeout(String.valueOf(LeanplumVariables.FE_AD_APPLOVIN_REWARDED_VIDEO_LOCAL_STEP_TIMER_TIMEOUT.value()));
        else
            return super.getTimeout();
    }

    // OpStep Implementation

    @Override
    public void show() {
        // The superclass show runs before the AppLovin checks, so the base step handling happens
        // even when this step ends at once with no fill.
        super.show();

        // Check InitConfig - If Early Exit - No Fill
        if (!AdManager.getAdInitConfigAppLovin().shouldInitialize()) {
            JRGLog.d(TAG, "AppLovin disabled by " + AdManager.getAdInitConfigAppLovin().getAdInitSkipReason());
            tagAdSkipEvent(AdManager.getAdInitConfigAppLovin().getAdInitSkipReason(), null);
            // Returning here happens before initStepHandler, so a disabled SDK never reaches the
            // step handler or makes a request.
            fireStepNoFill();
            return;
        }

        initStepHandler(this);

        adFormat = getParam("AdFormat", "");

        // Defaulting to null lets a missing param and an empty param take the same EmptyZoneId
        // no-fill path through TextUtils.isEmpty.
        ZoneId = getParam("ZoneId", null);
        if (TextUtils.isEmpty(ZoneId)) {
            onAdStepEvent("EmptyZoneId", null, null);
            fireStepNoFill();
            return;
        }
        JRGLog.d(TAG, "ZoneId: " + ZoneId);
        // The request is recorded once the zone is known, even if the AdFormat turns out to be
        // empty or unknown and the step ends with no fill.
        onAdStepRequest(null);

        // The format is matched ignoring case here. For example, "rewardedvideo" still reaches
        // requestRewardedVideo, while any unknown value gives no fill.
        if (TextUtils.isEmpty(adFormat))
            fireStepNoFill();
        else if (adFormat.equalsIgnoreCase("Interstitial"))
            requestInterstitial(ZoneId);
        else if (adFormat.equalsIgnoreCase("RewardedVideo"))
            requestRewardedVideo(ZoneId);
        else
            fireStepNoFill();
    }

    /**
     * Tries sources in this order: the playlist cache (only for non-catchall steps whose cache
     * flag is on and whose step id is mapped for the placement), then an ad the SDK already holds,
     * then no fill for cache-enabled steps. Otherwise it makes a fresh load request whose result
     * arrives in adReceived or failedToReceiveAd.
     */
    private void requestInterstitial(String ZoneId) {

        JRGLog.d(TAG, "Preparing to show Non-Incentivized Ad");

        // All four listeners are attached before any show call. Clicks, display, hide and playback
        // from cached, SDK-ready and freshly loaded ads therefore all come back to this step.
        appLovinInterstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(getParentActivity()), getParentActivity());
        appLovinInterstitialAdDialog.setAdClickListener(this);
        appLovinInterstitialAdDialog.setAdDisplayListener(this);
        appLovinInterstitialAdDialog.setAdLoadListener(this);
        appLovinInterstitialAdDialog.setAdVideoPlaybackListener(this);

        AppLovinAd appLovinAd;
        if (!getIsCatchall() &&
                LeanplumVariables.FE_AD_APPLOVIN_INTERSTITIAL_CACHE_ENABLED.value()
                && PlacementStepIdMap.containsPlacementStepId(opportunityStep.getPlacement(), getStepId())) {
            // The key is built from the label and ZoneId, the same way adReceived builds it when
            // storing. An ad cached in the background by a step with the same label and zone is
            // found here.
            appLovinAd = (AppLovinAd) PlaylistCache.getAdByKey(opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey(getLabel(), ZoneId));
            if (appLovinAd != null) {

                setAdOrigin(JrgTrackerHelper.Origin.JRG_CACHE);
                onAdStepResponse(true,
                        "cache",
                        "foreground",
                        "cache",
                        generateList(),
                        getAdditionalProperties());

                // A cached ad is rendered directly, with no load request and no SDK readiness
                // check.
                appLovinInterstitialAdDialog.showAndRender(appLovinAd);
                return;
            } else if (!getIsCatchall() && LeanplumVariables.isA(LeanplumVariables.FE_AD_APPLOVIN_INTERSTITIAL_NO_CACHE)) {
                onAdStepResponse(false,
                        "no cache",
                        "foreground",
                        "no cache",
                        generateList(),
                        getAdditionalProperties());
                fireStepNoFill();
                return;
            }
        }

        if (appLovinInterstitialAdDialog.isAdReadyToDisplay()) {
            setAdOrigin(JrgTrackerHelper.Origin.SDK_CACHE);
            onAdStepResponse(true,
                    "isAdReadyToDisplay",
                    "foreground",
                    "isAdReadyToDisplay",
                    generateList(),
                    getAdditionalProperties());
            appLovinInterstitialAdDialog.show();
        } else if (!getIsCatchall() && LeanplumVariables.FE_AD_APPLOVIN_INTERSTITIAL_CACHE_ENABLED.value() && PlacementStepIdMap.containsPlacementStepId(opportunityStep.getPlacement(), getStepId())) {
            onAdStepResponse(false,
                    "no sdk-cache",
                    "foreground",
                    "no sdk-cache",
                    generateList(),
                    getAdditionalProperties());
            fireStepNoFill();
        } else {
            // This step is passed as the load listener, so the outcome continues in adReceived,
            // where a REGULAR ad is shown through showAndRender.
            AppLovinSdk.getInstance(getParentActivity()).getAdService().loadNextAdForZoneId(ZoneId, this);
        }
    }

    /**
     * Follows the same order as requestInterstitial. Here the cache holds the whole incentivized
     * wrapper rather than an AppLovinAd, matching what adReceived stores for rewarded formats.
     */
    private void requestRewardedVideo(String ZoneId) {

        JRGLog.d(TAG, "Preparing to show Incentivized Ad");

        appLovinIncentivizedInterstitial = AppLovinIncentivizedInterstitial.create(ZoneId, AppLovinSdk.getInstance(getParentActivity()));
        appLovinIncentivizedInterstitial.setUserIdentifier(GarrolinCore.getInstance().getPublicId());

        if (!getIsCatchall() &&
                LeanplumVariables.FE_AD_APPLOVIN_REWARDED_VIDEO_CACHE_ENABLED.value()
                && PlacementStepIdMap.containsPlacementStepId(opportunityStep.getPlacement(), getStepId())) {

            AppLovinIncentivizedInterstitial cachedVideo = (AppLovinIncentivizedInterstitial) PlaylistCache.getAdByKey(opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey(getLabel(), ZoneId));
            if (cachedVideo != null) {
                // The cached wrapper replaces the one created above, and the JRG_CACHE origin
                // marks where it came from.
                appLovinIncentivizedInterstitial = cachedVideo;
                setAdOrigin(JrgTrackerHelper.Origin.JRG_CACHE);
            } else if (!getIsCatchall() && LeanplumVariables.isA(LeanplumVariables.FE_AD_APPLOVIN_REWARDED_VIDEO_NO_CACHE)) {
                onAdStepResponse(false,
                        "no cache",
                        "foreground",
                        "no cache",
                        generateList(),
                        getAdditionalProperties());
                fireStepNoFill();
                return;
            } else {
                // With no cached wrapper and no NO_CACHE variant, a new wrapper is created for the
                // zone.
                appLovinIncentivizedInterstitial = AppLovinIncentivizedInterstitial.create(ZoneId, AppLovinSdk.getInstance(getParentActivity()));
            }

            // check again and fire off event
            appLovinIncentivizedInterstitial.setUserIdentifier(GarrolinCore.getInstance().getPublicId());
            if (appLovinIncentivizedInterstitial.isAdReadyToDisplay()) {
                // The SDK_CACHE origin is applied only when no cached wrapper was used, so a
                // JRG_CACHE origin set above is kept.
                if (cachedVideo == null) setAdOrigin(JrgTrackerHelper.Origin.SDK_CACHE);
                onAdStepResponse(true,
                        "cache",
                        "foreground",
                        "cache",
                        generateList(),
                        getAdditionalProperties());
                // This step is passed for all four show listeners, so the reward, playback,
                // display and click callbacks below receive this ad's events.
                appLovinIncentivizedInterstitial.show(getParentActivity(), this, this, this, this);
            } else if (LeanplumVariables.FE_AD_APPLOVIN_REWARDED_VIDEO_CACHE_ENABLED.value() && PlacementStepIdMap.containsPlacementStepId(opportunityStep.getPlacement(), getStepId())) {
                onAdStepResponse(false,
                        "no sdk-cache",
                        "foreground",
                        "no sdk-cache",
                        generateList(),
                        getAdditionalProperties());
                fireStepNoFill();
            } else {
                // Preloading with this step as the load listener leads to adReceived. There an
                // INCENTIVIZED ad shows the wrapper.
                appLovinIncentivizedInterstitial.preload(this);
            }
        } else {
            // This branch is for catchall steps, or steps with caching off or not mapped. It
            // checks only the SDK readiness of the new wrapper.
            if (appLovinIncentivizedInterstitial.isAdReadyToDisplay()) {
                setAdOrigin(JrgTrackerHelper.Origin.SDK_CACHE);
                onAdStepResponse(true,
                        "isAdReadyToDisplay",
                        "foreground",
                        "isAdReadyToDisplay",
                        generateList(),
                        getAdditionalProperties());
                appLovinIncentivizedInterstitial.show(getParentActivity(), this, this, this, this);
            } else if (!getIsCatchall() && LeanplumVariables.FE_AD_APPLOVIN_REWARDED_VIDEO_CACHE_ENABLED.value() && PlacementStepIdMap.containsPlacementStepId(opportunityStep.getPlacement(), getStepId())) {
                onAdStepResponse(false,
                        "no sdk-cache",
                        "foreground",
                        "no sdk-cache",
                        generateList(),
                        getAdditionalProperties());
                fireStepNoFill();
            } else {
                // The ad is loaded on demand, and it is shown from adReceived once it arrives.
                appLovinIncentivizedInterstitial.preload(this);
            }
        }
    }

    // Default Logic Overrides

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        // A back press cancels the step after the superclass has handled it.
        fireStepCancelled();
    }

    // AppLovinAdLoadListener Overrides

    @Override
    public void adReceived(AppLovinAd ad) {
        JRGLog.log(ad);

        adReceived = true;

        // An ad counts as foreground only when fireStepAction is unset and the ad's zone matches
        // ZoneId. Every other case is handled as background below.
        if (!fireStepAction && ad.getZoneId().equals(ZoneId)) {

            onAdStepEvent("adReceived", generateList(ad), null);
            onAdStepResponse(true,
                    "adReceived",
                    "foreground",
                    "adReceived",
                    generateList(ad),
                    getAdditionalProperties());

            // The ad type decides which wrapper displays it. Each check also requires that wrapper
            // to exist, since a step creates only one of them.
            if (ad.getType().equals(AppLovinAdType.INCENTIVIZED) && appLovinIncentivizedInterstitial != null) {
                appLovinIncentivizedInterstitial.show(getParentActivity(), this, this, this, this);
            } else if (ad.getType().equals(AppLovinAdType.REGULAR) && appLovinInterstitialAdDialog != null) {
                appLovinInterstitialAdDialog.showAndRender(ad);
            }
        } else { // background

            // In the background, the ad is reported but not shown, and may be saved for a later
            // step.
            onAdStepEvent("adReceived", generateList(ad), null);
            onAdStepResponse(true,
                    "adReceived",
                    "background",
                    "adReceived",
                    generateList(ad),
                    getAdditionalProperties());

            // An interstitial step stores the AppLovinAd itself, while a rewarded step stores the
            // incentivized wrapper. This matches the casts made when the request methods read the
            // cache.
            if (AdContent.AdFormat.Interstitial.toString().equals(adFormat) && LeanplumVariables.FE_AD_APPLOVIN_INTERSTITIAL_CACHE_ENABLED.value()) {
                PlaylistCache.putAd(opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey(getLabel(), ad.getZoneId()), ad);
            } else if (AdContent.AdFormat.RewardedVideo.toString().equals(adFormat) && LeanplumVariables.FE_AD_APPLOVIN_REWARDED_VIDEO_CACHE_ENABLED.value()) {
                PlaylistCache.putAd(opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey(getLabel(), ad.getZoneId()), appLovinIncentivizedInterstitial);
            }
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // The zone is not checked on failure. With fireStepAction set, the failure is only
        // reported as background; otherwise it is reported as foreground and the step ends with no
        // fill.
        JRGLog.log(errorCode);

        onAdStepEvent("failedToReceiveAd", generateList(errorCode), null);
        if (fireStepAction) {
            onAdStepResponse(false,
                    "failedToReceiveAd",
                    "background",
                    "failedToReceiveAd",
                    generateList(errorCode),
                    getAdditionalProperties());
        } else {
            onAdStepResponse(false,
                    "failedToReceiveAd",
                    "foreground",
                    "failedToReceiveAd",
                    generateList(errorCode),
                    getAdditionalProperties());
            fireStepNoFill();
        }
    }

    // AppLovinAdClickListener Overrides

    @Override
    public void adClicked(AppLovinAd ad) {
        JRGLog.log(ad);

        // Every click is reported as an event, whatever its zone and whether or not fireStepAction
        // is set.
        onAdStepEvent("adClicked", generateList(ad), null);

        if (fireStepAction || !ad.getZoneId().equals(ZoneId))
            return;
    }

    // AppLovinAdDisplayListener Overrides

    @Override
    public void adDisplayed(AppLovinAd ad) {
        JRGLog.log(ad);

        onAdStepEvent("adDisplayed", generateList(ad), null);

        // The ad-start report is made only for foreground ads of this zone. Events from other
        // zones are recorded but start nothing.
        if (!fireStepAction && ad.getZoneId().equals(ZoneId)) {
            onAdStepStart(true, "adDisplayed", "", "adDisplayed", generateList(ad), null);
            return;
        }
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        JRGLog.log(ad);

        onAdStepEvent("adHidden", generateList(ad), null);

        // Hiding a foreground ad of this zone ends the step. It is reported as complete, the
        // incentivized reward is granted, and then fireStepComplete runs; the reward does not wait
        // for the verification callbacks below.
        if (!fireStepAction && ad.getZoneId().equals(ZoneId)) {
            onAdStepComplete(true,
                    "adHidden",
                    "",
                    "adHidden",
                    generateList(ad),
                    null);
            rewardUserIfIsIncentivized("applovin");
            fireStepComplete(null);
            return;
        }
    }

    // AppLovinAdRewardListener Overrides

    @Override
    public void userRewardVerified(AppLovinAd ad, Map response) {
        JRGLog.log(ad, response);

        // Reward verification results are recorded only as events. Completion and the reward are
        // handled in adHidden.
        onAdStepEvent("userRewardVerified", generateList(ad, response), null);

        if (fireStepAction || !ad.getZoneId().equals(ZoneId))
            return;
    }

    @Override
    public void userOverQuota(AppLovinAd ad, Map response) {
        JRGLog.log(ad, response);

        onAdStepEvent("userOverQuota", generateList(ad, response), null);

        if (fireStepAction || !ad.getZoneId().equals(ZoneId))
            return;
    }

    @Override
    public void userRewardRejected(AppLovinAd ad, Map response) {
        JRGLog.log(ad, response);

        onAdStepEvent("userRewardRejected", generateList(ad, response), null);

        if (fireStepAction || !ad.getZoneId().equals(ZoneId))
            return;
    }

    @Override
    public void validationRequestFailed(AppLovinAd ad, int errorCode) {
        JRGLog.log(ad, errorCode);

        onAdStepEvent("validationRequestFailed", generateList(ad, errorCode), null);

        if (fireStepAction || !ad.getZoneId().equals(ZoneId))
            return;
    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd ad) {
        JRGLog.log(ad);

        onAdStepEvent("userDeclinedToViewAd", generateList(ad), null);

        if (fireStepAction || !ad.getZoneId().equals(ZoneId))
            return;
    }

    // AppLovinAdVideoPlaybackListener Overrides

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
        JRGLog.log(ad);

        onAdStepEvent("videoPlaybackBegan", generateList(ad), null);

        if (fireStepAction || !ad.getZoneId().equals(ZoneId))
            return;
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        JRGLog.log(ad, percentViewed, fullyWatched);

        // The percent viewed and fully-watched flag are reported but do not affect completion,
        // which happens only in adHidden.
        onAdStepEvent("videoPlaybackEnded", generateList(ad, percentViewed, fullyWatched), null);

        if (fireStepAction || !ad.getZoneId().equals(ZoneId))
            return;
    }

}
