/*
 * Shows a Facebook native ad inside this activity's own layout and ends the step once the user is
 * done with it. onCreate sets the layout, starts the native ad loading and shows a loading dialog
 * that the listener callbacks close. When the ad loads, its title, images, social context, rating,
 * call-to-action and body are put into the layout and the body container is registered for clicks.
 * A load error ends the step as complete, and the close button ends it as canceled.
 * showInterstitialAd loads a full-screen ad with the same placement id and shows it as soon as it
 * arrives.
 */
package com.melbevo.garrolin.core.core;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.utils.JRGLog;

public class FacebookAdActivity extends GarrolinAdActivity {

    /**
     * Public request code; this class ends every step through onStepComplete or onStepCanceled.
     */
    public static final int REQUEST_CODE = 3272;
    private final String TAG = FacebookAdActivity.class.getSimpleName();
    /**
     * Used for both the native and the interstitial ad.
     */
    private final String PLACEMENT_ID = "YOUR_PLACEMENT_ID";

    private NativeAd nativeAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad_facebook);

        // loadAd does not wait for the ad, so the loading dialog shown next stays up until a
        // listener callback closes it.
        showNativeAd();

        showSpinningCloverDialog();
    }

    @Override
    protected void onDestroy() {
        // Each ad exists only if its show method ran, hence the null checks; both are destroyed
        // before the superclass teardown.
        if (interstitialAd != null)
            interstitialAd.destroy();

        if (nativeAd != null)
            nativeAd.destroy();

        super.onDestroy();
    }

    private void showInterstitialAd() {

        interstitialAd = new InterstitialAd(this, PLACEMENT_ID);

        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                JRGLog.d(TAG, String.format("onInterstitialDisplayed(%s)", ad.toString()));
                dismissSpinningCloverDialog();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                JRGLog.d(TAG, String.format("onInterstitialDismissed(%s)", ad.toString()));
                // Closing the interstitial counts as a cancellation.
                dismissSpinningCloverDialog();
                onStepCanceled();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                JRGLog.d(TAG, String.format("onAdError(%s, AdError(%d):%s)", ad.toString(), adError.getErrorCode(), adError.getErrorMessage()));
                // A load or display error counts as completion, so the flow goes on without an ad.
                dismissSpinningCloverDialog();
                onStepComplete();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                JRGLog.d(TAG, String.format("onAdLoaded(%s)", ad.toString()));
                dismissSpinningCloverDialog();
                // The ad is shown as soon as it loads, using the field that points to this same
                // ad.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                JRGLog.d(TAG, String.format("onAdClicked(%s)", ad.toString()));
                dismissSpinningCloverDialog();
            }
        });

        // Loading starts only after the listener is set, so no callback is missed.
        interstitialAd.loadAd();
    }

    private void showNativeAd() {

        nativeAd = new NativeAd(this, PLACEMENT_ID);
        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                JRGLog.d(TAG, String.format("onAdError(%s, AdError(%d):%s)", ad.toString(), adError.getErrorCode(), adError.getErrorMessage()));
                dismissSpinningCloverDialog();
                // A native ad that fails to load finishes the step as complete, as the
                // interstitial path does.
                onStepComplete();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                JRGLog.d(TAG, String.format("onAdLoaded(%s)", ad.toString()));
                dismissSpinningCloverDialog();
                // Callbacks for any ad other than the one in nativeAd are ignored after the dialog
                // is closed.
                if (ad != nativeAd)
                    return;

                // Set the Text.
                final String titleForAd = nativeAd.getAdTitle();
                final NativeAd.Image coverImage = nativeAd.getAdCoverImage();
                final NativeAd.Image iconForAd = nativeAd.getAdIcon();
                final String socialContextForAd = nativeAd.getAdSocialContext();
                final String titleForAdButton = nativeAd.getAdCallToAction();
                final String textForAdBody = nativeAd.getAdBody();
                final NativeAd.Rating appRatingForAd = nativeAd.getAdStarRating();

                RelativeLayout nativeAdContainer = (RelativeLayout) findViewById(R.id.NativeAdContainer);
                // The container is made visible only here, once ad data is available.
                nativeAdContainer.setVisibility(View.VISIBLE);
                RelativeLayout nativeAdContainerHead = (RelativeLayout) findViewById(R.id.NativeAdContainerHead);
                RelativeLayout nativeAdContainerBody = (RelativeLayout) findViewById(R.id.NativeAdContainerBody);

                TextView titleForAdView = (TextView) findViewById(R.id.NativeAdTitleForAd);
                titleForAdView.setText(titleForAd);

                ImageView coverImageView = (ImageView) findViewById(R.id.NativeAdCoverImage);
                NativeAd.downloadAndDisplayImage(coverImage, coverImageView);

                ImageView iconForAdView = (ImageView) findViewById(R.id.NativeAdIconForAd);
                NativeAd.downloadAndDisplayImage(iconForAd, iconForAdView);

                TextView socialContextForAdView = (TextView) findViewById(R.id.NativeAdSocialContextForAd);
                // With no rating only the social context is shown. For example, context "Fun" with
                // value 4.5 and scale 5 becomes "Fun (4.5/5.0)".
                if (appRatingForAd == null) {
                    socialContextForAdView.setText(String.format("%s", socialContextForAd));
                } else {
                    socialContextForAdView.setText(String.format("%s (%2.1f/%2.1f)", socialContextForAd, appRatingForAd.getValue(), appRatingForAd.getScale()));
                }

                TextView titleForAdButtonView = (TextView) findViewById(R.id.NativeAdTitleForAdButton);
                titleForAdButtonView.setText(titleForAdButton);

                TextView textForAdBodyView = (TextView) findViewById(R.id.NativeAdTextForAdBody);
                textForAdBodyView.setText(textForAdBody);

                // Register the ad body to listen for clicks
                nativeAd.registerViewForInteraction(nativeAdContainerBody);
            }

            @Override
            public void onAdClicked(Ad ad) {
                JRGLog.d(TAG, String.format("onAdClicked(%s)", ad.toString()));
                dismissSpinningCloverDialog();
            }
        });

        nativeAd.loadAd();

        //THE X BUTTON
        View imageClose = findViewById(R.id.close);

        // The close button works as soon as loading starts and ends the step as canceled, even if
        // the ad has not arrived.
        imageClose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FacebookAdActivity.this.onStepCanceled();
                    }
                }
        );
    }
}
