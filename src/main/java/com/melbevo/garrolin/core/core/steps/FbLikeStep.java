/*
 * Sends the user to a Facebook page one time, guarded by a stored social-show flag, and completes
 * the step when the user comes back. show tries the Facebook app URI first and then a browser URL.
 * It completes right away when neither launches or when the page was already shown. onResume is
 * the normal completion path after a launch, and back press cancels.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.UriUtils;

public class FbLikeStep<TContainer> extends OpStep<TContainer> {
    @Override
    public void show() {
        super.show();
        //Make sure they only see the like page one time
        if (SharedPreferencesHelper.getSocialShowBoolean("FbLikeShow", true)) {
            // The flag is cleared before either launch is tried, so even a failed launch counts as
            // the single showing.
            SharedPreferencesHelper.putSocialShowBoolean("FbLikeShow", false);

            //first try the fb app page
            String likeUri = "fb://page/000000000000000";
            if (!UriUtils.launchUri(getParentActivity(), likeUri)) {
                //backup plan for browser
                if (!UriUtils.launchUri(getParentActivity(), "https://www.facebook.com/example.page")) {
                    // Neither URI launched, so no screen was left and no later resume can be
                    // relied on; complete now.
                    fireStepComplete(null);
                }
            }
        } else {
            //skip to the next step, already seen it
            fireStepComplete(null);
        }
    }

    @Override
    public void onResume(TContainer tContainer) {
        super.onResume(tContainer);
        //skip to the next step once the user returns
        fireStepComplete(null);
    }

    @Override
    public void onBackPressed(TContainer tContainer) {
        super.onBackPressed(tContainer);
        fireStepCancelled();
    }

    public FbLikeStep(String opId, String oppSystem, OpportunityStep oppStep, OpStepLabel step,
                      TContainer container, Bundle stepParams) {
        super(opId, oppSystem, oppStep, step, container, stepParams);
    }

    public FbLikeStep(Parcel in) {
        super(in);
    }

    public static Parcelable.Creator<FbLikeStep> CREATOR = new Parcelable.Creator<FbLikeStep>() {
        public FbLikeStep createFromParcel(Parcel source) {
            return new FbLikeStep(source);
        }

        @Override
        public FbLikeStep[] newArray(int size) {
            return new FbLikeStep[size];
        }
    };
}
