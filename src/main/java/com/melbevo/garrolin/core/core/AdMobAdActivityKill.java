/*
 * Activity that loads one AdMob interstitial for an ad unit id taken from saved state or the
 * intent. The ad is shown as soon as it loads. onStepComplete is called when the ad closes, fails
 * to load, or loads without being ready. The request carries a gender taken from the shared
 * ClientContent user profile. Loading starts in onCreate, so every creation, including recreation,
 * requests a new ad.
 */
package com.melbevo.garrolin.core.core;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.models.UserProfile;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;

public class AdMobAdActivityKill extends GarrolinAdActivity {

    private static final String LOG_TAG = AdMobAdActivityKill.class.getSimpleName();

    /**
     * Used both as the intent extra name and as the saved-state key.
     */
    public static final String AD_UNIT_ID = "AD_UNIT_ID";
    public static final int REQUEST_CODE = 2672;


    private InterstitialAd interstitialAd;

    private String mAdUnitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mAdUnitId = savedInstanceState.getString(AD_UNIT_ID, null);
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            // If neither source supplies it, mAdUnitId stays null and is passed to setAdUnitId as
            // it is.
            mAdUnitId = getIntent().getStringExtra(AD_UNIT_ID);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(mAdUnitId);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(LOG_TAG, "onAdClosed");
                super.onAdClosed();
                // Closing the shown ad is the normal end of the step.
                onStepComplete();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(LOG_TAG, String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode)));
                super.onAdFailedToLoad(errorCode);
                // A load failure also completes the step, so the flow goes on without an ad; the
                // reason is only logged.
                onStepComplete();
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(LOG_TAG, "onAdLeftApplication");
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                Log.d(LOG_TAG, "onAdOpened");
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
                super.onAdLoaded();
                Log.d(LOG_TAG, String.format("isAdLoaded(%b)", interstitialAd.isLoaded()));
                // Loaded state is checked again before showing; if it is not ready, the step
                // completes instead of waiting.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    onStepComplete();
                }
            }
        });

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        ClientContent cc = ClientContent.INSTANCE;
        UserProfileEntity up = cc.getUserProfile();
        int mGender = AdRequest.GENDER_UNKNOWN;
        // Gender comes from the first letter of the profile string: "M" gives male, "F" gives
        // female, anything else stays unknown. For example, "Female" gives GENDER_FEMALE. No
        // string starts with both letters, so the order of the two checks does not matter.
        if (up.getGender().startsWith("M")) {
            mGender = AdRequest.GENDER_MALE;
        }

        if (up.getGender().startsWith("F")) {
            mGender = AdRequest.GENDER_FEMALE;
        }
        adRequestBuilder.setGender(mGender);
        interstitialAd.loadAd(adRequestBuilder.build());

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The unit id is written so that recreation reuses it for the new load.
        outState.putString(AD_UNIT_ID, mAdUnitId);

        super.onSaveInstanceState(outState);
    }


    /**
     * Maps the four listed AdRequest error codes to log text. Any other code gives an empty
     * string, so the log line reads "onAdFailedToLoad ()".
     */
    private String getErrorReason(int errorCode) {
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }

}
