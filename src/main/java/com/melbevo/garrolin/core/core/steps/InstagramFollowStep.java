/*
 * Sends the user to an Instagram profile once, controlled by a stored shared-preferences flag, and
 * then completes the step. The first show clears the flag and tries the Instagram app URI, then
 * the web profile. Returning to the container (onResume) completes the step, and if neither URI
 * launches it completes at once. Once the flag is false, every later show completes immediately
 * without leaving the app. Completion does not depend on whether the user actually followed.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.UriUtils;

public class InstagramFollowStep<TContainer> extends OpStep<TContainer> {
    private final static String TAG = InstagramFollowStep.class.getSimpleName();
    public static Parcelable.Creator<InstagramFollowStep> CREATOR = new Parcelable.Creator<InstagramFollowStep>() {

        @Override
        public InstagramFollowStep createFromParcel(Parcel source) {
            return new InstagramFollowStep(source);
        }

        @Override
        public InstagramFollowStep[] newArray(int size) {
            return new InstagramFollowStep[size];
        }
    };

    private static int REQUEST_CODE = 4472;

    public InstagramFollowStep(Parcel source) {
        super(source);
    }

    public InstagramFollowStep(String uniqueOpportunityID, String oppID, OpportunityStep stepContent, OpStepLabel label, TContainer parentContainerActivityOrFragment, Bundle stepParams) {
        super(uniqueOpportunityID, oppID, stepContent, label, parentContainerActivityOrFragment, stepParams);
    }

    @Override
    public void show() {
        super.show();

        if (SharedPreferencesHelper.getSocialShowBoolean("InstagramFollowShow", true)) {
            // The flag is cleared before launching, so even a failed launch counts as the single
            // attempt.
            SharedPreferencesHelper.putSocialShowBoolean("InstagramFollowShow", false);
            // A false result from launchUri moves on to the next option. The app deep link is
            // tried first and the https profile page second.
            if (!UriUtils.launchUri(getParentActivity(), "instagram://user?username=examplebrand")) {
                if(!UriUtils.launchUri(getParentActivity(), "https://www.instagram.com/examplebrand/")) {
                    fireStepComplete(null);
                }
            }
        } else {
            fireStepComplete(null);
        }
    }

    @Override
    public void onResume(TContainer containerActivityOrFragment) {
        super.onResume(containerActivityOrFragment);
        // Coming back from Instagram or the browser resumes the container, and that completes the
        // step.
        fireStepComplete(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            fireStepComplete(null);
            return;
        }
    }

    @Override
    public void onBackPressed(TContainer containerActivityOrFragment) {
        super.onBackPressed(containerActivityOrFragment);
        fireStepCancelled();
    }
}
