/*
 * Shares a link through the FacebookUtils wrapper and maps its callbacks onto step outcomes. This
 * step passes itself as the callback listener. Only a successful share completes the step, while
 * every login or share cancel or error cancels it. Activity results must reach onActivityResult so
 * the share flow can report back.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.SocialUser;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.util.List;

public class FbShareStep<TContainer> extends SocialShareOpStep<TContainer> implements FacebookUtils.FacebookCallbackListener  {
    private static final String TAG = FbShareStep.class.getSimpleName();

    public FbShareStep(String opId, String oppSystem, OpportunityStep oppStep, OpStepLabel step, TContainer container, Bundle stepParams) {
        super(opId, oppSystem, oppStep, step, container, stepParams);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to FacebookUtils regardless of request code, after the base
        // handling.
        FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public FbShareStep(Parcel in) {
        super(in);
    }

    public static Parcelable.Creator<FbShareStep> CREATOR = new Parcelable.Creator<FbShareStep>() {
        public FbShareStep createFromParcel(Parcel source) {
            return new FbShareStep(source);
        }

        @Override
        public FbShareStep[] newArray(int size) {
            return new FbShareStep[size];
        }
    };

    @Override
    protected void performSocialShare() {
        // The shared URL is the first found of the step params ReferUrlAndroid, ReferUrl and
        // contentUrl, with the fbshare_content_url string resource as the last default. Each
        // getParam takes the next lookup as its default, so the inner lookups and the resource
        // read run even when ReferUrlAndroid is set.
        FacebookUtils.getInstance().doFacebookShare(getParentActivity(),
                getParam("ReferUrlAndroid",
                        getParam("ReferUrl",
                                getParam("contentUrl", getParentActivity().getString(R.string.fbshare_content_url)))),
                this);
    }

    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        // Login success only logs; the step stays open until a share callback arrives.
        JRGLog.d(TAG, "onLoginSuccess()");
    }

    @Override
    public void onLoginCancel() {
        JRGLog.d(TAG, "onLoginCancel()");
        fireStepCancelled();
    }

    @Override
    public void onLoginError(FacebookException error) {
        JRGLog.d(TAG, "onLoginError()");
        fireStepCancelled();
    }

    @Override
    public void onShareSuccess(Sharer.Result sharerResult) {
        JRGLog.d(TAG, "onShareSuccess()");
        fireStepComplete(null);
    }

    @Override
    public void onShareCancel() {
        JRGLog.d(TAG, "onShareCancel()");
        fireStepCancelled();
    }

    @Override
    public void onShareError(FacebookException error) {
        JRGLog.d(TAG, "onShareError()");
        fireStepCancelled();
    }

    /**
     * Profile and friends results are only logged and never change the step's outcome.
     */
    @Override
    public void onMeRequestComplete(SocialUser response) {
        JRGLog.d(TAG, "onMeRequestComplete()");
    }

    @Override
    public void onMyFriendsRequestComplete(List<SocialUser> friends) {
        JRGLog.d(TAG, "onMyFriendsRequestComplete()");
    }
}
