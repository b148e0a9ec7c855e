/*
 * Runs the Twitter share for this step: performSocialShare reads the step's TwShareContent,
 * creates a TwitterHelper bound to the parent activity with this step as its listener, and tweets
 * the text that ReferUtils builds from the content. The helper depends on activity results, so
 * onActivityResult passes them on once a helper exists. The helper's callbacks end the step. A
 * sent tweet calls fireStepComplete, and every login or tweet failure calls fireStepCancelled.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.steps.contents.TwShareContent;
import com.melbevo.garrolin.core.core.utils.ReferUtils;
import com.melbevo.garrolin.core.core.utils.TwitterHelper;
import com.melbevo.garrolin.core.utils.JRGLog;

/**
 * Share step that tweets the step's refer message and URL through TwitterHelper, which logs in
 * first when needed. A sent tweet completes the step; any failure or cancel cancels it.
 */
public class TwShareStep<TContainer> extends SocialShareOpStep<TContainer> implements TwitterHelper.TwitterHelperListener {
    private static final String TAG = TwShareStep.class.getSimpleName();

    /**
     * Stays null until performSocialShare runs, so results that arrive before a share has started
     * go only to the superclass.
     */
    private TwitterHelper twitterHelper;

    /**
     * Rebuilds the step through the Parcel constructor so that it comes back as a TwShareStep;
     * twitterHelper is not part of the parcel and starts out null again.
     */
    public static Parcelable.Creator<TwShareStep> CREATOR = new Parcelable.Creator<TwShareStep>() {
        @Override
        public TwShareStep createFromParcel(Parcel source) {
            return new TwShareStep(source);
        }

        @Override
        public TwShareStep[] newArray(int size) {
            return new TwShareStep[size];
        }
    };

    public TwShareStep(Parcel in) {
        super(in);
    }

    public TwShareStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    @Override
    protected void performSocialShare() {
        TwShareContent twShareContent = getContent(TwShareContent.class);
        // If the step has no Twitter content, it is cancelled at once and no helper is created.
        if (twShareContent == null) {
            fireStepCancelled();
            return;
        }
        // Each share builds a new helper, and that helper replaces any earlier one, so forwarded
        // activity results reach only the latest helper.
        twitterHelper = new TwitterHelper(getParentActivity(), this);
        twitterHelper.tweet(ReferUtils.formatGetReferralResponse(twShareContent));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first, and the helper sees it afterwards.
        super.onActivityResult(requestCode, resultCode, data);
        // The Twitter sign-in reports back through the container's activity result.
        if (twitterHelper != null) {
            twitterHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed(TContainer tContainer) {
        super.onBackPressed(tContainer);
        // Leaving with the back button always cancels the step, after the superclass has handled
        // the press.
        fireStepCancelled();
    }

    // region TwitterHelper.TwitterHelperListener
    @Override
    public void onTweetSuccessful() {
        JRGLog.d(TAG, "onTweetSuccessful()");
        // Completes the step with no result data.
        fireStepComplete(null);
    }

    @Override
    public void onTweetError() {
        JRGLog.d(TAG, "onTweetError()");
        // This failure and the duplicate, login-error and login-cancel callbacks below all end the
        // same way, by cancelling the step.
        fireStepCancelled();
    }

    @Override
    public void onDuplicateTweetError() {
        JRGLog.d(TAG, "onDuplicateTweetError()");
        fireStepCancelled();
    }

    @Override
    public void onLoginError() {
        JRGLog.d(TAG, "onLoginError()");
        fireStepCancelled();
    }

    @Override
    public void onLoginCancelled() {
        JRGLog.d(TAG, "onLoginCancelled()");
        fireStepCancelled();
    }

    // A share never follows.
    @Override
    public void onFollowSuccessful() {
    }

    @Override
    public void onFollowError() {
    }
    // endregion
}
