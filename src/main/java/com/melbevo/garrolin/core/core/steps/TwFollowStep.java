package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.TwitterHelper;
import com.melbevo.garrolin.core.utils.JRGLog;

/**
 * Follows the brand's Twitter account once, guarded by a stored flag, through TwitterHelper, which
 * logs in first when needed. A follow or a failed launch completes the step, and a cancelled or
 * failed login cancels it.
 */
public class TwFollowStep<TContainer> extends OpStep<TContainer> implements TwitterHelper.TwitterHelperListener {
    private static final String TAG = TwFollowStep.class.getSimpleName();

    private TwitterHelper twitterHelper;

    public static Parcelable.Creator<TwFollowStep> CREATOR = new Parcelable.Creator<TwFollowStep>() {
        @Override
        public TwFollowStep createFromParcel(Parcel source) {
            return new TwFollowStep(source);
        }

        @Override
        public TwFollowStep[] newArray(int size) {
            return new TwFollowStep[size];
        }
    };

    public TwFollowStep(Parcel source) {
        super(source);
    }

    public TwFollowStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    @Override
    public void show() {
        super.show();

        //Make sure they only see the follow page one time
        if (SharedPreferencesHelper.getSocialShowBoolean("TwFollowShow", true)) {
            SharedPreferencesHelper.putSocialShowBoolean("TwFollowShow", false);
            twitterHelper = new TwitterHelper(getParentActivity(), this);
            twitterHelper.follow();
        } else {
            //skip to the next step, already seen it
            fireStepComplete(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Twitter sign-in reports back through the container's activity result.
        if (twitterHelper != null) {
            twitterHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed(TContainer tContainer) {
        super.onBackPressed(tContainer);
        fireStepCancelled();
    }

    public void loggedIn() {
        JRGLog.d(TAG, "loggedIn()");
    }

    public void loginCancelled() {
        JRGLog.d(TAG, "loginCancelled()");
        fireStepCancelled();
    }

    public void loginError(Exception e) {
        JRGLog.d(TAG, "loginError(" + e + ")");
        fireStepCancelled();
    }

    public void followError(Exception e) {
        JRGLog.d(TAG, "followError(" + e + ")");
        // As with the other follow steps, a page that cannot be opened completes the step.
        fireStepComplete(null);
    }

    public void followSuccess() {
        JRGLog.d(TAG, "followSuccess()");
        fireStepComplete(null);
    }

    // region TwitterHelper.TwitterHelperListener
    @Override
    public void onFollowSuccessful() {
        followSuccess();
    }

    @Override
    public void onFollowError() {
        followError(null);
    }

    @Override
    public void onLoginError() {
        loginError(null);
    }

    @Override
    public void onLoginCancelled() {
        loginCancelled();
    }

    // A follow never tweets.
    @Override
    public void onTweetSuccessful() {
    }

    @Override
    public void onTweetError() {
    }

    @Override
    public void onDuplicateTweetError() {
    }
    // endregion
}
