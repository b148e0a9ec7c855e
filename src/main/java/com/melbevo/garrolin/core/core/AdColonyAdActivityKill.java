/*
 * Activity that shows one AdColony video for a zone id from its launch intent and then reports the
 * step done through onStepComplete. The zone id and an adShown flag are kept in the saved-state
 * bundle, so the ad is shown at most once. A later resume, such as the return from the video,
 * completes the step instead of showing it again. A missing zone id ends the activity with
 * RESULT_CODE_ERROR and a message extra.
 */
package com.melbevo.garrolin.core.core;

import android.content.Intent;
import android.os.Bundle;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.utils.JRGLog;

public class AdColonyAdActivityKill extends GarrolinAdActivity {

    private final String TAG = AdColonyAdActivityKill.class.getSimpleName();

    public static final int REQUEST_CODE = 9500;
    public static final int RESULT_CODE_ERROR = 9501;
    public static final String INTENT_ZONE_ID_KEY = "intent_zone_id_key";
    public static final String SAVE_STATE_ZONE_ID_KEY = "save_state_zone_id_key";
    public static final String SAVE_STATE_AD_SHOWN_KEY = "save_state_ad_shown_key";
    public static final String RESULT_ERROR_MESSAGE_KEY = "result_error_message_key";

    private String zoneId = null;
    private boolean adShown = false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JRGLog.d(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        outState.putString(SAVE_STATE_ZONE_ID_KEY, zoneId);
        outState.putBoolean(SAVE_STATE_AD_SHOWN_KEY, adShown);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JRGLog.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the intent, so a recreated activity keeps adShown true
        // and does not show the ad again.
        if (savedInstanceState != null) {
            zoneId = savedInstanceState.getString(SAVE_STATE_ZONE_ID_KEY, null);
            adShown = savedInstanceState.getBoolean(SAVE_STATE_AD_SHOWN_KEY, false);
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            zoneId = getIntent().getExtras().getString(INTENT_ZONE_ID_KEY, null);
            // The intent's adShown value is read under the saved-state key, so a caller that
            // passes true skips straight to completion on resume.
            adShown = getIntent().getExtras().getBoolean(SAVE_STATE_AD_SHOWN_KEY, false);
        }

        // Configuration runs on every create, including recreation.
        AdColony.configure(
                this,
                getString(R.string.ad_sdk_ad_colony_client_options),
                getString(R.string.ad_sdk_ad_colony_appid),
                getString(R.string.ad_sdk_ad_colony_zone_video_preroll));

    }

    @Override
    protected void onResume() {
        JRGLog.d(TAG, "onResume");
        super.onResume();

        // Balanced by AdColony.pause in onPause.
        AdColony.resume(this);

        // This check comes before the zone-id check, so an ad already shown completes the step
        // even if zoneId is null.
        if (adShown) {
            onStepComplete();
        } else if (zoneId == null) {
            returnZoneIdNotFoundError();
        } else {
            final AdColonyVideoAd ad = new AdColonyVideoAd(zoneId).withListener(new AdColonyAdListener() {
                @Override
                public void onAdColonyAdStarted(AdColonyAd ad) {
                }

                @Override
                public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
                    // The step completes after any attempt, whether or not the video actually
                    // played.
                    onStepComplete();
                }
            });

            // For raffle awards, the preview fragment is hidden inside runContent just before the
            // video shows.
            if (isAwardTypeRaffle()) {
                runContent(new Runnable() {
                    @Override
                    public void run() {
                        hideAdFragment("preview_raffle");
                        ad.show();
                    }
                });
            } else {
                ad.show();
            }

            // Set as soon as the show is requested, so the resume on return from the video takes
            // the adShown branch.
            adShown = true;
        }
    }

    @Override
    protected void onPause() {
        JRGLog.d(TAG, "onPause");
        super.onPause();
        AdColony.pause();
    }

    @Override
    protected void onDestroy() {
        JRGLog.d(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * Ends the activity with an error result, so the caller gets a message instead of a completed
     * step.
     */
    private void returnZoneIdNotFoundError() {
        Intent i = new Intent();
        i.putExtra(RESULT_ERROR_MESSAGE_KEY, "zoneId not found in intent");
        setResult(RESULT_CODE_ERROR, i);
        finish();
    }

}
