/*
 * Feeds cached Amazon APS bids into impression building. The constructor registers the SDK, and
 * each ad unit then loads one bid for its size and keeps the response. addImpressionParams
 * attaches the custom params of cached bids that fit the impression, marks those units pending,
 * and returns a listener that clears the flag when the ad request ends. When the winning response
 * comes from APS and names a unit's slot, that unit's bid is dropped and a new one is loaded,
 * while the other units keep their bids.
 */
package com.valtator.provider;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MediatorLiveData;

import com.valtator.openrtb.impression.AndroidFormat;
import com.valtator.openrtb.impression.AndroidImpression;
import com.valtator.request.AdResponse;
import com.valtator.request.DemandProvider;
import com.valtator.request.RequestListener;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.MRAIDPolicy;

import java.util.ArrayList;
import java.util.Map;

public class ApsDemandProvider implements DemandProvider, DefaultLifecycleObserver {
    public static final String APS = "aps";
    /**
     * One slot of a single size. It has at most one load in flight and one cached response,
     * because requestAd refuses to start while either request or response is set.
     */
    public static class ApsAdUnit {
        public final MediatorLiveData<Boolean> enabled;
        public final DTBAdSize adSize;
        public volatile DTBAdRequest request;
        public volatile DTBAdResponse response;
        /**
         * True while the cached bid is attached to an unfinished ad request, so that the bid is
         * not offered twice.
         */
        public volatile boolean pending;

        public ApsAdUnit(DTBAdSize adSize) {
            enabled = new MediatorLiveData<>();
            enabled.setValue(true);
            this.adSize = adSize;
            requestAd();
        }

        public void requestAd() {
            // Skipped when the unit is disabled, a load is running, or an unused response is
            // cached; a caller must clear response to get a new bid.
            if (Boolean.TRUE.equals(enabled.getValue()) && request == null && response == null) {
                request = new DTBAdRequest();
                request.setSizes(adSize);
                request.loadAd(
                        new DTBAdCallback() {
                            @Override
                            public void onFailure(AdError adError) {
                                request = null;
                            }

                            @Override
                            public void onSuccess(DTBAdResponse dtbAdResponse) {
                                response = dtbAdResponse;
                                request = null;
                            }
                        }
                );
            }
        }
    }

    public final ApsAdUnit[] adUnits;

    public ApsDemandProvider(Context context, String publisherKey, DTBAdSize... adSizes) {
        adUnits = new ApsAdUnit[adSizes.length];
        // Registration and MRAID settings come first because each ApsAdUnit constructor starts
        // loading at once.
        AdRegistration.getInstance(publisherKey, context.getApplicationContext());
        AdRegistration.setMRAIDSupportedVersions(new String[] { "1.0", "2.0", "3.0" });
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);

        for (int i = 0; i < adSizes.length; i++) {
            adUnits[i] = new ApsAdUnit(adSizes[i]);
        }
    }

    @Override
    public RequestListener addImpressionParams(AndroidImpression.Builder builder) {
        final ArrayList<Map<String, String>> params = new ArrayList<>(adUnits.length);
        final ArrayList<ApsAdUnit> units = new ArrayList<>(adUnits.length);

        for (ApsAdUnit unit : adUnits) {
            // Pending units are neither offered nor reloaded until the earlier call's listener
            // clears the flag.
            if (!unit.pending) {
                if (unit.response != null) {
                    Map<String, String> adParams = null;
                    boolean matched = false;

                    // Interstitial units need an interstitial impression that also has display
                    // formats, and video units need a video impression. Other sizes need an exact
                    // size match, for example a 320x50 unit matches only a format with w 320 and h
                    // 50.
                    switch (unit.adSize.getDTBAdType()) {
                        case INTERSTITIAL:
                            if (builder.interstitial && builder.displayFormats != null) {
                                matched = true;
                                adParams = unit.response.getDefaultDisplayAdsRequestCustomParams();
                            }
                            break;
                        case VIDEO:
                            if (builder.video) {
                                matched = true;
                                adParams = unit.response.getDefaultVideoAdsRequestCustomParams();
                            }
                            break;
                        default:
                            if (builder.displayFormats != null) {
                                for (AndroidFormat format : builder.displayFormats) {
                                    if (format.w == unit.adSize.getWidth() && format.h == unit.adSize.getHeight()) {
                                        matched = true;
                                        adParams = unit.response.getDefaultDisplayAdsRequestCustomParams();
                                        break;
                                    }
                                }
                            }
                            break;
                    }

                    if (matched) {
                        unit.pending = true;
                        params.add(adParams);
                        units.add(unit);
                    }
                } else {
                    // A unit without a bid is not offered this time. This call only asks for a
                    // bid, and it does nothing while a load is running.
                    unit.requestAd();
                }
            }
        }

        if (!params.isEmpty()) {
            builder.withApsParams(params);
            // The listener frees only the units offered in this call, on either an error or a
            // response.
            return new RequestListener() {
                @Override
                public void onAdError(int code, Throwable error) {
                    for (ApsAdUnit unit : units) unit.pending = false;
                }

                @Override
                public void onAdResponse(AdResponse response) {
                    for (ApsAdUnit unit : units) unit.pending = false;

                    if (APS.equals(response.network) && response.placementId != null) {
                        for (ApsAdUnit unit : units) {
                            // Only the first unit whose slot UUID is contained in the placement id
                            // is reloaded; the return ends the scan.
                            if (response.placementId.contains(unit.adSize.getSlotUUID())) {
                                unit.response = null;
                                unit.requestAd();
                                return;
                            }
                        }
                    }
                }
            };
        }
        // Null means nothing was attached and the builder is unchanged.
        return null;
    }
}
