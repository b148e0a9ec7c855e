/*
 * Runs a one-time subscribe step. On the first show it clears a stored flag and opens the URL from
 * the step's "url" parameter, then waits for the container to resume before completing. On later
 * shows, or when the launch does not succeed, it completes at once. Pressing back cancels the
 * step. The flag lives in shared preferences, so it outlasts this step instance.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.UriUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

public class YouTubeSubscribeStep<TContainer> extends OpStep<TContainer> {
    private static final String TAG = "YouTubeSubscribeStep";

    public YouTubeSubscribeStep(String uniqueOppID, String oppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepProgress) {
        super(uniqueOppID, oppID, opportunityStep, opStepLabel, parentContainer, stepProgress);
    }

    public YouTubeSubscribeStep(Parcel in) {
        super(in);
    }

    @Override
    public void show() {
        super.show();

        // The channel page is opened only the first time; afterwards the step completes right away.
        if (SharedPreferencesHelper.getSocialShowBoolean("YouTubeSubscribeShow", true)) {
            // The flag is cleared before the launch, so a failed launch still uses up the one
            // showing.
            SharedPreferencesHelper.putSocialShowBoolean("YouTubeSubscribeShow", false);
            // The boolean from launchUri picks the path. True leaves completion to onResume, and
            // false completes the step right here.
            if (!UriUtils.launchUri(getParentActivity(), getParam("url", "https://www.youtube.com/user/GarrolinApp"), new UriUtils.ActivityNotFoundExceptionListener() {
                @Override
                public void onActivityNotFoundException(ActivityNotFoundException e) {
                    JRGLog.d(TAG, "Somehow failed to find youtube, on the phone or on the internet. Human civilization may be in dire peril. Check outside for signs of zombie apocalypse and/or alien invasion.");
                }
            })) {
                fireStepComplete(null);
            }
        } else {
            fireStepComplete(null);
        }
    }

    @Override
    public void onResume(TContainer container) {
        super.onResume(container);

        // Every resume completes the step unconditionally. This is how the step finishes once the
        // user comes back from the page opened in show.
        fireStepComplete(null);
    }

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);

        // Back always cancels, after the base class has handled the press.
        fireStepCancelled();
    }

    public static Parcelable.Creator<FbLikeStep> CREATOR = new Parcelable.Creator<FbLikeStep>() {
        @Override
        public FbLikeStep createFromParcel(Parcel source) {
            return new FbLikeStep<>(source);
        }

        @Override
        public FbLikeStep[] newArray(int size) {
            return new FbLikeStep[size];
        }
    };
}
