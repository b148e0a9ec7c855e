/*
 * Runs one ad step that shows a Verizon Ads interstitial and reports each stage to the inherited
 * step lifecycle. show() checks the network's init config and records the request. It then picks
 * an InterstitialAdFactory: one stored in PlaylistCache when cache mode is on and mapped for this
 * placement and step, or else a new one for PlacementID.
 * loadInterstitialAdIfInterstitialAdNotReady then shows an SDK-cached ad, ends the step with no
 * fill, or starts a live load whose callbacks arrive in the two listener builders. Four one-shot
 * flags let the request, response, start and complete reports each reach the superclass at most
 * once, and they survive parceling.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.ads.PlacementStepIdMap;
import com.melbevo.garrolin.ads.PlaylistCache;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdFactory;

import java.util.List;
import java.util.Map;

public class MillennialMediaStep<TContainer> extends HamsterWheelOpStep<TContainer> {

    private static final String TAG = MillennialMediaStep.class.getSimpleName();

    /**
     * Rebuilds steps through the protected Parcel constructor, which must read fields in the same
     * order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<MillennialMediaStep> CREATOR = new Parcelable.Creator<MillennialMediaStep>() {
        @Override
        public MillennialMediaStep createFromParcel(Parcel in) {
            return new MillennialMediaStep(in);
        }

        @Override
        public MillennialMediaStep[] newArray(int size) {
            return new MillennialMediaStep[size];
        }
    };

    /**
     * SDK placement id read from the step params in show() and also used in the PlaylistCache key;
     * it is not parceled, so it holds a value only after show() runs.
     */
    private String PlacementID;

    /**
     * One-shot guards for the four lifecycle reports: each turns true on its first report and
     * stays true, so later calls for the same stage are dropped.
     */
    private boolean onAdRequest = false;
    private boolean onAdResponse = false;
    private boolean onAdStart = false;
    private boolean onAdComplete = false;

    public MillennialMediaStep(String opportunityId, String userId, OpportunityStep opportunityStep, OpStepLabel label, TContainer type, Bundle params) {
        super(opportunityId, userId, opportunityStep, label, type, params);
    }

    /**
     * Reads the guard flags as bytes (nonzero means true) after the superclass state, so a
     * restored step does not send a report it has already sent.
     */
    protected MillennialMediaStep(Parcel in) {
        super(in);
        onAdRequest = (in.readByte() != 0);
        onAdResponse = (in.readByte() != 0);
        onAdStart = (in.readByte() != 0);
        onAdComplete = (in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each flag is written as one byte, 1 or 0, in the order the Parcel constructor reads
        // them.
        dest.writeByte((byte) (onAdRequest != false ? 1 : 0));
        dest.writeByte((byte) (onAdResponse != false ? 1 : 0));
        dest.writeByte((byte) (onAdStart != false ? 1 : 0));
        dest.writeByte((byte) (onAdComplete != false ? 1 : 0));
    }

    @Override
    protected int getTimeout() {
        // The remote timeout value is turned into a String and passed to the inherited String
        // overload, which yields the int timeout.
        return getTimeout(String.valueOf(LeanplumVariables.FE_AD_MILLENNIALMEDIA_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }

    @Override
    public void show() {
        super.show();

        // When the init config says not to initialize, the step ends as no fill before any request
        // is recorded, so neither a request report nor a response report is sent.
        if (!AdManager.getAdInitConfigMillennialMedia().shouldInitialize()) {
            JRGLog.d(TAG, "MillennialMedia disabled by " + AdManager.getAdInitConfigMillennialMedia().getAdInitSkipReason());
            fireStepNoFill();
            return;
        }

        initStepHandler(this);

        // Defaults to "video_interstitial" when the params carry no PlacementID.
        PlacementID = this.getParam("PlacementID", "video_interstitial");

        // Recorded before any branch below, so every later response or no-fill follows a request
        // report; null means no extra properties.
        onAdStepRequest(null);

        // Cache mode applies only to non-catchall steps with the remote flag on and this step id
        // listed for the placement in PlacementStepIdMap;
        // loadInterstitialAdIfInterstitialAdNotReady repeats the same test.
        if (!getIsCatchall() && LeanplumVariables.FE_AD_MILLENNIALMEDIA_CACHE_ENABLED.value() && PlacementStepIdMap.containsPlacementStepId(this.opportunityStep.getPlacement(), this.getStepId())) {
            // The key combines the step label and PlacementID, so a factory is found only if one
            // was stored under that exact pair.
            InterstitialAdFactory interstitialAdFactory = (InterstitialAdFactory) PlaylistCache.getAdByKey(this.opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey(this.getLabel(), PlacementID));

            if (interstitialAdFactory != null) {
                setAdOrigin(JrgTrackerHelper.Origin.JRG_CACHE);
                loadInterstitialAdIfInterstitialAdNotReady(interstitialAdFactory);
                return;
            } else if (!getIsCatchall() && LeanplumVariables.isA(LeanplumVariables.FE_AD_MILLENNIALMEDIA_NO_CACHE)) {
                onAdStepResponse(false, "no cache", "foreground", "no cache", generateList(), getAdditionalProperties());
                fireStepNoFill();
                return;
            }
        }

        // Reached when cache mode does not apply, or on a cache miss outside the NO_CACHE variant;
        // the new factory still goes through the SDK-cache check in the helper.
        loadInterstitialAdIfInterstitialAdNotReady(new InterstitialAdFactory(getParentActivity(), PlacementID, getInterstitialAdFactoryListener()));
    }

    @Override
    public void onAdStepRequest(Map<String, Object> additionalProperties) {
        // The first call forwards to the superclass and repeats are ignored; the response, start
        // and complete overrides below follow the same pattern.
        if (!onAdRequest) {
            onAdRequest = true;
            super.onAdStepRequest(additionalProperties);
        }
    }

    @Override
    public void onAdStepResponse(boolean success, String reason, String fireStepAction, String rawResponse, List<String> params, Map<String, Object> additionalProperties) {
        if (!onAdResponse) {
            onAdResponse = true;
            super.onAdStepResponse(success, reason, fireStepAction, rawResponse, params, additionalProperties);
        }
    }

    @Override
    public void onAdStepStart(boolean success, String reason, String fireStepAction, String rawResponse, List<String> params, Map<String, Object> additionalProperties) {
        if (!onAdStart) {
            onAdStart = true;
            super.onAdStepStart(success, reason, fireStepAction, rawResponse, params, additionalProperties);
        }
    }

    @Override
    public void onAdStepComplete(boolean success, String reason, String fireStepAction, String rawResponse, List<String> params, Map<String, Object> additionalProperties) {
        if (!onAdComplete) {
            onAdComplete = true;
            super.onAdStepComplete(success, reason, fireStepAction, rawResponse, params, additionalProperties);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private InterstitialAdFactory.InterstitialAdFactoryListener getInterstitialAdFactoryListener() {
        // Builds a fresh factory listener on each call. Only onLoaded and onError move the step
        // forward, while the cache callbacks just record events. Each callback first records the
        // raw event and then stops if the inherited fireStepAction flag is set.
        return new InterstitialAdFactory.InterstitialAdFactoryListener() {
            @Override
            public void onLoaded(InterstitialAdFactory interstitialAdFactory, final InterstitialAd interstitialAd) {
                JRGLog.log(interstitialAdFactory, interstitialAd, interstitialAd.getCreativeInfo());

                onAdStepEvent("onLoaded", generateList(interstitialAdFactory, interstitialAd, interstitialAd.getCreativeInfo()), null);
                if (fireStepAction) {
                    return;
                }

                // Reports success before showing; the response guard keeps this from repeating a
                // response already sent on another path.
                onAdStepResponse(true, "onLoaded", "", "onLoaded", generateList(interstitialAdFactory, interstitialAd, interstitialAd.getCreativeInfo()), getAdditionalProperties());

                // The final interstitialAd parameter lets the Runnable reach it, and show runs on
                // the parent activity's UI thread.
                getParentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.show(getParentActivity());
                    }
                });
            }

            @Override
            public void onCacheLoaded(InterstitialAdFactory interstitialAdFactory, int numRequested, int numReceived) {
                JRGLog.log(interstitialAdFactory, numRequested, numReceived);

                onAdStepEvent("onCacheLoaded", generateList(interstitialAdFactory, numRequested, numReceived), null);
                if (fireStepAction) {
                }
            }

            @Override
            public void onCacheUpdated(InterstitialAdFactory interstitialAdFactory, int cacheSize) {
                JRGLog.log(interstitialAdFactory, cacheSize);

                onAdStepEvent("onCacheUpdated", generateList(interstitialAdFactory, cacheSize), null);
                if (fireStepAction) {
                }
            }

            @Override
            public void onError(InterstitialAdFactory interstitialAdFactory, ErrorInfo errorInfo) {
                JRGLog.log(interstitialAdFactory, errorInfo);

                onAdStepEvent("onError", generateList(interstitialAdFactory, errorInfo), null);
                if (fireStepAction) {
                    return;
                }

                // A failed load ends the step as no fill, and the errorInfo text goes into the
                // fireStepAction argument slot.
                onAdStepResponse(false, "onError", errorInfo.toString(), "onError", generateList(interstitialAdFactory, errorInfo), getAdditionalProperties());

                fireStepNoFill();
            }
        };

    }

    private InterstitialAd.InterstitialAdListener getInterstitialAdListener() {
        // Listener for displaying a loaded ad. Errors and closes end the step with a complete
        // report plus fireStepComplete, onShown reports the start, and clicks, leaving the app and
        // generic events only record an event.
        return new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onError(InterstitialAd ad, ErrorInfo errorInfo) {
                JRGLog.log(ad, ad.getCreativeInfo(), errorInfo);

                onAdStepEvent("onError", generateList(ad, ad.getCreativeInfo(), errorInfo), null);
                if (fireStepAction) {
                    return;
                }

                // An error once the ad exists counts as a failed completion and ends the step
                // through fireStepComplete, not fireStepNoFill.
                onAdStepComplete(false, "onError", errorInfo.toString(), "onError", generateList(ad, ad.getCreativeInfo(), errorInfo), getAdditionalProperties());

                fireStepComplete(null);
            }

            @Override
            public void onShown(InterstitialAd interstitialAd) {
                JRGLog.log(interstitialAd, interstitialAd.getCreativeInfo());

                onAdStepEvent("onShown", generateList(interstitialAd, interstitialAd.getCreativeInfo()), null);
                if (fireStepAction) {
                    return;
                }

                onAdStepStart(true, "onShown", "", "onShown", generateList(interstitialAd, interstitialAd.getCreativeInfo()), getAdditionalProperties());
            }

            @Override
            public void onClosed(InterstitialAd interstitialAd) {
                JRGLog.log(interstitialAd, interstitialAd.getCreativeInfo());

                onAdStepEvent("onClosed", generateList(interstitialAd, interstitialAd.getCreativeInfo()), null);
                if (fireStepAction) {
                    return;
                }

                // Closing is the normal end: a successful complete report, then
                // fireStepComplete(null).
                onAdStepComplete(true, "onClosed", "", "onClosed", generateList(interstitialAd, interstitialAd.getCreativeInfo()), getAdditionalProperties());

                fireStepComplete(null);
            }

            @Override
            public void onClicked(InterstitialAd interstitialAd) {
                JRGLog.log(interstitialAd, interstitialAd.getCreativeInfo());

                onAdStepEvent("onClicked", generateList(interstitialAd, interstitialAd.getCreativeInfo()), null);
                if (fireStepAction) {
                }
            }

            @Override
            public void onAdLeftApplication(InterstitialAd interstitialAd) {
                JRGLog.log(interstitialAd, interstitialAd.getCreativeInfo());

                onAdStepEvent("onAdLeftApplication", generateList(interstitialAd, interstitialAd.getCreativeInfo()), null);
                if (fireStepAction) {
                }
            }

            @Override
            public void onEvent(InterstitialAd interstitialAd, String source, String eventId, Map<String, Object> arguments) {
                JRGLog.log(interstitialAd, interstitialAd.getCreativeInfo(), source, eventId, arguments);

                onAdStepEvent("onEvent", generateList(interstitialAd, interstitialAd.getCreativeInfo(), source, eventId, arguments), null);
                if (fireStepAction) {
                }
            }
        };
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void loadInterstitialAdIfInterstitialAdNotReady(InterstitialAdFactory interstitialAdFactory) {
        // Sets this step's factory listener so that a factory taken from PlaylistCache also
        // reports its load and error callbacks to this step.
        interstitialAdFactory.setListener(getInterstitialAdFactoryListener());

        InterstitialAd interstitialAd = null;

        // Asks the SDK cache only when it reports at least one ad; a null result from
        // loadFromCache is handled the same as an empty cache.
        if (interstitialAdFactory.getCacheSize() > 0) {
            interstitialAd = interstitialAdFactory.loadFromCache(getParentActivity(), getInterstitialAdListener());
        }

        if (interstitialAd != null) {
            setAdOrigin(JrgTrackerHelper.Origin.SDK_CACHE);
            // SDK_CACHE overrides the JRG_CACHE origin set in show(), so a PlaylistCache factory
            // that also holds an SDK-cached ad is reported as SDK_CACHE.
            onAdStepResponse(true, "sdk-cache", "foreground", "sdk-cache", generateList(), getAdditionalProperties());
            interstitialAd.show(getParentActivity());
            return;
        } else if (!getIsCatchall() && LeanplumVariables.FE_AD_MILLENNIALMEDIA_CACHE_ENABLED.value() && PlacementStepIdMap.containsPlacementStepId(this.opportunityStep.getPlacement(), this.getStepId())) {
            onAdStepResponse(false, "no sdk-cache", "foreground", "no sdk-cache", generateList(), getAdditionalProperties());
            fireStepNoFill();
            return;
        }

        // Reached only when no cached ad was shown and the step is a catchall, or cache mode is
        // off or unmapped for this placement and step.
        setAdOrigin(JrgTrackerHelper.Origin.AD_REQUEST);

        // The load result arrives in the factory listener's onLoaded or onError; the ad listener
        // passed here receives the display callbacks.
        interstitialAdFactory.load(getInterstitialAdListener());
    }

}
