/*
 * Plays one video ad and ends the step when it returns. onCreate passes the stored user's gender
 * and zip code, plus a 30-second ad limit, to the SDK settings. onResume asks the SDK to show an
 * ad for a result under TREMORVIDEO_REQUEST_CODE, and onActivityResult completes the step when
 * that result comes back or cancels it for any other request code.
 */
package com.melbevo.garrolin.core.core;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.models.UserProfile;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.tremorvideo.sdk.android.videoad.Settings;
import com.tremorvideo.sdk.android.videoad.TremorVideo;

public class TremorAdActivity extends GarrolinAdActivity {

    public static final int REQUEST_CODE = 2672;
    public static final int TREMORVIDEO_REQUEST_CODE = 1;
    private static final String TAG = TremorAdActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserProfileEntity mUserProfile = ClientContent.INSTANCE.getUserProfile();
        // Settings are sent only when a profile exists; otherwise the SDK keeps whatever settings
        // it already had.
        if (mUserProfile != null) {
            Settings settings = new Settings ();
            settings.maxAdTimeSeconds = 30;

            // Gender is chosen by first letter: "M…" and "F…" set it, and any other value leaves
            // it unset.
            if(mUserProfile.getGender().startsWith("M"))
            {
                settings.userGender= Settings.Gender.Male;
            }
            if(mUserProfile.getGender().startsWith("F"))
            {
                settings.userGender= Settings.Gender.Felmale;
            }
            settings.userZip = mUserProfile.getZip();

            TremorVideo.updateSettings(settings);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // This runs on every resume. If no ad is ready or the call throws, the step completes
            // at once rather than waiting for a result.
            if (TremorVideo.showAd(this, TREMORVIDEO_REQUEST_CODE)) {
                Log.v(TAG, "Ad Ready.");
            } else {
                Log.v(TAG, "No Ad Ready.");
                onStepComplete();
            }
        } catch (Exception e) {
            Log.v(TAG, String.valueOf(e.getMessage()), e);
            onStepComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the SDK's own request code counts as a finished ad; any other result cancels the
        // step.
        if(requestCode==TREMORVIDEO_REQUEST_CODE) {
            Log.v(TAG, "Ad Complete.");
            onStepComplete();
        } else {
            onStepCanceled();
        }
    }
}
