/*
 * Runs one ad step that shows a Facebook native ad inside this activity's own layout and reports
 * the result to the step handler from GarrolinOpStepActivity. onCreate reads the placement id and
 * sponsored text from the intent and calls loadNativeAd, which either takes a cached ad from
 * PlaylistCache or creates a new NativeAd. doSomethingWithNativeAd then shows an ad that is
 * already loaded, reports no fill, or starts a load whose listener shows the ad when it arrives.
 * onAdRequest and onAdResponse bracket each attempt, starting the response timer and showing or
 * dismissing the spinner dialog. The close button ends the step as complete or canceled.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.melbevo.garrolin.ads.PlacementStepIdMap;
import com.melbevo.garrolin.ads.PlaylistCache;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.utils.HashMapUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FacebookAdActivity extends GarrolinOpStepActivity
{
    private final           String        TAG              = FacebookAdActivity.class.getSimpleName();
    public static final     int           REQUEST_CODE     = 3272;
    private                 InterstitialAd mInterstitialAd;
    private                 NativeAd       mNativeAd;
    private                 String         placementId;
    private                 String         sponsoredAdText;
    private                 RelativeLayout adView;
    private                 NativeAdLayout nativeAdLayout;
    /**
     * Set only by the native ad listener's impression callback; the close button completes the
     * step when it is true and cancels it otherwise.
     */
    private                 boolean        onLoggingImpression = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad_facebook);

        // Runs before loadNativeAd, which makes the first step-handler call through onAdRequest.
        initStepHandler(this);

        // Both values fall back to fixed defaults when the intent lacks the extra; sponsoredAdText
        // is later rendered as HTML.
        placementId = IntentUtils.getString(getIntent(),
                "PlacementId", "YOUR_FACEBOOK_PLACEMENT_ID");

        sponsoredAdText = IntentUtils.getString(getIntent(),
                "SponsoredAdText", "Here's a special offer just for you:");

        loadNativeAd();
    }

    @Override
    protected void onDestroy()
    {
        // Either ad may still be null when no ad of that kind was created, so each is checked
        // before its SDK object is released.
        if(mInterstitialAd != null)
        {
            mInterstitialAd.destroy();
        }
        if(mNativeAd != null)
        {
            mNativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Loads a Facebook interstitial ad and shows it once it has loaded.
     */
    private void showInterstitialAd()
    {
        // In this interstitial flow the listener shows the ad as soon as it loads, a dismissal
        // cancels the step and an error reports no fill; it never sets onLoggingImpression.
        mInterstitialAd = new InterstitialAd(this, placementId);

        InterstitialAdListener adListener = new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad ad)
            {
                JRGLog.d(TAG, String.format(Locale.US, "onInterstitialDisplayed(%s)",
                        ad.toString()));
                tagAdCallbackEvent("onInterstitialDisplayed", generateList(ad), getAdditionalProperties());
                onAdResponse();
            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {
                JRGLog.d(TAG, String.format(Locale.US, "onInterstitialDismissed(%s)",
                        ad.toString()));
                tagAdCallbackEvent("onInterstitialDismissed", generateList(ad), getAdditionalProperties());
                onAdResponse();
                onStepCanceled();
            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                JRGLog.d(TAG, String.format(Locale.US, "onError(%s, AdError(%d):%s)",
                        ad.toString(), adError.getErrorCode(), adError.getErrorMessage()));
                tagAdCallbackEvent("onError", generateList(ad, adError), getAdditionalProperties());
                onAdResponse();
                onStepNoFill();
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                JRGLog.d(TAG, String.format(Locale.US, "onAdLoaded(%s)", ad.toString()));
                tagAdCallbackEvent("onAdLoaded", generateList(ad), getAdditionalProperties());
                onAdResponse();
                // Shown straight from the load callback, so no separate show step follows.
                mInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad)
            {
                JRGLog.d(TAG, String.format(Locale.US, "onAdClicked(%s)", ad.toString()));
                tagAdCallbackEvent("onAdClicked", generateList(ad), getAdditionalProperties());
                onAdResponse();
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
                JRGLog.d(TAG, String.format(Locale.US, "onLoggingImpression(%s)", ad.toString()));
                tagAdCallbackEvent("onLoggingImpression", generateList(ad), getAdditionalProperties());
            }
        };

        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());

        // Comes after loadAd, so the timer starts once the load has been issued.
        onAdRequest();
    }

    private void loadNativeAd()
    {
        // Started before the cache lookup, so each branch below, the cache ones included, measures
        // its response time from here and dismisses the spinner shown here.
        onAdRequest();

        // Every close tags a completion event; the step counts as complete only if the SDK logged
        // an impression.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tagAdCompleteEvent(true, "onAdClosed", "",
                        "onAdClosed", generateList(), getAdditionalProperties());
                if(onLoggingImpression)
                {
                    onStepComplete();
                }
                else
                {
                    onStepCanceled();
                }
            }
        });

        // Cache gate: not a catch-all step, the cache flag on, and this placement and step listed
        // in PlacementStepIdMap. The cache key combines mLabel with the placement id.
        if(!mIsCatchall && LeanplumVariables.FE_AD_FACEBOOK_INTERSTITIAL_CACHE_ENABLED.value() &&
                PlacementStepIdMap.containsPlacementStepId(getPlacement(), mStepId))
        {
            mNativeAd = (NativeAd) PlaylistCache.getAdByKey(getPlacement(),
                    PlaylistCache.getAdCacheKey(mLabel, placementId));
            if(mNativeAd != null)
            {
                // doSomethingWithNativeAd skips its SDK_CACHE origin for the cache label, so this
                // origin stays in place.
                setAdOrigin(JrgTrackerHelper.Origin.JRG_CACHE);
                doSomethingWithNativeAd(mNativeAd, "cache", "foreground");
                return;
            }
            else if(!mIsCatchall &&
                    LeanplumVariables.isA(LeanplumVariables.FE_AD_FACEBOOK_INTERSTITIAL_NO_CACHE))
            {
                // In the no-cache variant a cache miss ends the step as no fill without requesting
                // a fresh ad.
                tagAdResponseEvent(false, "no cache", "foreground", Utils.stopTimer(),
                        "no cache", generateList(), getAdditionalProperties());
                onAdResponse();
                onStepNoFill();
                return;
            }
        }

        // If the cache gate above passed, the same three checks still hold in
        // doSomethingWithNativeAd, so unless this new ad reports loaded it ends in the no
        // sdk-cache branch rather than in loadAd; a network load starts only when the gate fails.
        mNativeAd = new NativeAd(this, placementId);
        doSomethingWithNativeAd(mNativeAd, "isAdLoaded", "foreground");
    }

    private void doSomethingWithNativeAd(NativeAd nativeAd, String label, String adFlow)
    {
        // This listener is handed to the SDK only in the final branch below; for an ad that is
        // already loaded it is built but not registered, so its callbacks, the impression flag
        // included, are not wired to that ad.
        NativeAdListener nativeAdListener = new NativeAdListener()
        {
            @Override
            public void onError(Ad ad, AdError adError)
            {
                JRGLog.d(TAG, String.format(Locale.US, "onError(%s, AdError(%d):%s)",
                        ad.toString(), adError.getErrorCode(), adError.getErrorMessage()));
                tagAdCallbackEvent("onError", generateList(ad, adError), getAdditionalProperties());
                // Tags both a callback event and a failed response event; the response event stops
                // the timer started in onAdRequest.
                tagAdResponseEvent(false, "onError", adError.getErrorMessage(), Utils.stopTimer(), "onError",
                        generateList(ad, adError), getAdditionalProperties());
                onAdResponse();
                onStepNoFill();
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                JRGLog.d(TAG, String.format(Locale.US, "onAdLoaded(%s)", ad.toString()));
                tagAdCallbackEvent("onAdLoaded", generateList(ad), getAdditionalProperties());
                tagAdResponseEvent(true, "onAdLoaded", "foreground", Utils.stopTimer(), "onAdLoaded",
                        generateList(ad), getAdditionalProperties());
                onAdResponse();
                showNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad)
            {
                JRGLog.d(TAG, String.format(Locale.US, "onAdClicked(%s)", ad.toString()));
                tagAdCallbackEvent("onAdClicked", generateList(ad), getAdditionalProperties());
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
                JRGLog.d(TAG, String.format(Locale.US, "onLoggingImpression(%s)", ad.toString()));
                tagAdCallbackEvent("onLoggingImpression", generateList(ad), getAdditionalProperties());
                // Lets the close button count the step as complete.
                onLoggingImpression = true;
            }

            @Override
            public void onMediaDownloaded(Ad ad)
            {
                JRGLog.d(TAG, String.format(Locale.US, "onMediaDownloaded(%s)", ad.toString()));
                tagAdCallbackEvent("onMediaDownloaded", generateList(ad), getAdditionalProperties());
            }
        };

        // For example, a cached ad that is not loaded always lands in the no-fill branch, because
        // reaching the cache already required the same three checks that gate that branch.
        if(nativeAd.isAdLoaded())
        {
            // SDK_CACHE marks an ad the SDK already had loaded; the cache label keeps the
            // JRG_CACHE origin set by loadNativeAd.
            if(!"cache".equals(label)) setAdOrigin(JrgTrackerHelper.Origin.SDK_CACHE);
            tagAdResponseEvent(true, label, adFlow, Utils.stopTimer(), label,
                    generateList(), getAdditionalProperties());
            onAdResponse();
            showNativeAd(nativeAd);
        }
        else if(!mIsCatchall && LeanplumVariables.FE_AD_FACEBOOK_INTERSTITIAL_CACHE_ENABLED.value() &&
                PlacementStepIdMap.containsPlacementStepId(getPlacement(), mStepId))
        {
            tagAdResponseEvent(false, "no sdk-cache", "foreground", Utils.stopTimer(),
                    "no sdk-cache", generateList(), getAdditionalProperties());
            onAdResponse();
            onStepNoFill();
        }
        else
        {
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        }
    }

    private void showNativeAd(NativeAd nativeAd)
    {
        // Only the ad held in mNativeAd is displayed; a callback for any other ad object returns
        // before touching any view.
        if (nativeAd != mNativeAd)
        {
            return;
        }

        ((TextView) findViewById(R.id.sponsored_ad_text)).setText(Html.fromHtml(sponsoredAdText));

        // The container becomes visible only here, once an ad is ready to fill it.
        View nativeAdContainer = findViewById(R.id.NativeAdContainer);
        nativeAdContainer.setVisibility(View.VISIBLE);

        // Unregister any previously registered views
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added explicitly; each call appends another
        // adView to nativeAdLayout.
        adView = (RelativeLayout) inflater.inflate(R.layout.fban_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(FacebookAdActivity.this, nativeAd, nativeAdLayout);
        // Cleared first so the AdChoices container holds only this ad's options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        // Looked up in the activity layout rather than inside adView, unlike the other asset
        // views.
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's layout space when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed separately below.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        // Tagged only after the ad's views are filled and registered.
        tagAdStartEvent(true, "showNativeAd", "",
                "showNativeAd", generateList(), getAdditionalProperties());
    }

    private void onAdRequest()
    {
        // Each response event reads Utils.stopTimer, so response time is measured from this point.
        Utils.startTimer();
        tagAdRequestEvent(getAdditionalProperties());
        onStepHandlerAdRequest();
        showSpinningCloverDialog();
    }

    /**
     * Called on each load outcome to dismiss the spinner that onAdRequest showed.
     */
    private void onAdResponse()
    {
        onStepHandlerAdResponse();
        dismissSpinningCloverDialog();
    }

    /**
     * Returns a new HashMapUtils on each call, so no two events share one map.
     */
    public Map<String, Object> getAdditionalProperties()
    {
        return new HashMapUtils();
    }
}
