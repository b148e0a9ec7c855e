/*
 * Drives an Instagram follow through an InstagramHelperStateMachine, whose events come from
 * follow, logout and the forwarded activity callbacks, and whose steps are the package-private sm*
 * methods. A follow goes from a token check, through a login in the web view if needed, to opening
 * the brand profile, and ends with one of the five listener calls. The access token and a followed
 * flag are kept in the private instagram_helper preferences, so they outlast this object until
 * smClearSession wipes them. The result code and intent are stored before OnActivityResult fires,
 * and the machine's current state decides whether they are read as a login result or the end of
 * the follow.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.PropertyUtils;

/**
 * Owner of an InstagramHelperStateMachine: follows the brand account after an Instagram login in
 * OAuthHelperWebView. The machine is registered with the StateMachineManager while a follow runs
 * and removed when it ends. The hosting activity forwards its activity results here.
 */
public class InstagramHelper {
    private static final String TAG = InstagramHelper.class.getSimpleName();
    private static final String PREFS = "instagram_helper";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_FOLLOWED = "followed";
    private static final String CLIENT_ID = "YOUR_INSTAGRAM_CLIENT_ID";
    /**
     * response_type=token asks for the token in the callback URL's fragment, which is where
     * smProcessingLoginResultCode reads it.
     */
    private static final String AUTHORIZE_URL = "https://api.instagram.com/oauth/authorize/?client_id="
            + CLIENT_ID + "&redirect_uri=" + OAuthHelperWebView.DEFAULT_OAUTH_CALLBACK_URL + "&response_type=token";
    private static final String PROFILE_URL = "https://www.instagram.com/examplebrand/";
    /**
     * Results arrive through onActivityResult, which does not check the request code.
     */
    private static final int FOLLOW_REQUEST_CODE = 4472;

    public interface InstagramHelperListener {
        void onFollowed();
        void onNotFollowed();
        void onFollowError();
        void onLoginCancelled();
        void onLoginError();
    }

    private final Activity mActivity;
    private final InstagramHelperListener mListener;
    private final InstagramHelperStateMachine mStateMachine;
    /**
     * The id from registration, needed by smRemoveStateMachine; each follow call overwrites it.
     */
    private int mStateMachineId;
    private int mResultCode;
    private Intent mData;

    public InstagramHelper(Activity activity, InstagramHelperListener listener) {
        mActivity = activity;
        mListener = listener;
        mStateMachine = new InstagramHelperStateMachine(this);
        mStateMachine.setDebugFlag(PropertyUtils.INSTANCE.getDebugStateMachine());
        mStateMachine.enterStartState();
    }

    public void follow() {
        // Registered before the first event, so the manager holds the machine for the whole flow.
        mStateMachineId = GarrolinCore.getStateMachineManager().registerStateMachine(mStateMachine);
        mStateMachine.Follow();
    }

    public void logout() {
        mStateMachine.Logout();
    }

    /**
     * requestCode is not kept.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mResultCode = resultCode;
        mData = data;
        mStateMachine.OnActivityResult();
    }

    public void onPause() {
        mStateMachine.OnPause();
    }

    public void onResume() {
        mStateMachine.OnResume();
    }

    private SharedPreferences getPreferences() {
        // MODE_PRIVATE keeps the token readable only by this app.
        return mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    //**********************************************************************************************
    //***** STATE MACHINE ACTIONS
    //**********************************************************************************************
    void smReportUnknownTransition() {
        JRGLog.d(TAG, String.format("Unknown transition %s in state %s",
                mStateMachine.getTransition(), mStateMachine.getPreviousState().getName()));
    }

    void smTransitionDone() {
        mStateMachine.Done();
    }

    void smTransitionLogin() {
        mStateMachine.Login();
    }

    void smLoggingIn() {
        Intent intent = new Intent(mActivity, OAuthHelperWebView.class);
        intent.putExtra(OAuthHelperWebView.INTENT_EXTRA_KEY_URL, AUTHORIZE_URL);
        // The web view is given the callback URL to stop at; it returns that URL under
        // RESULT_INTENT_KEY_CALLBACK_URL.
        intent.putExtra(OAuthHelperWebView.INTENT_EXTRA_KEY_OAUTH_CALLBACK_URL, OAuthHelperWebView.DEFAULT_OAUTH_CALLBACK_URL);
        mActivity.startActivityForResult(intent, OAuthHelperWebView.REQUEST_CODE);
    }

    /**
     * The login page ends on the callback URL carrying "#access_token=..." on success; backing out
     * cancels; anything else is an error.
     */
    void smProcessingLoginResultCode() {
        if (mResultCode == OAuthHelperWebView.RESULT_CODE_OK && mData != null) {
            String callbackUrl = mData.getStringExtra(OAuthHelperWebView.RESULT_INTENT_KEY_CALLBACK_URL);
            String fragment = callbackUrl != null ? Uri.parse(callbackUrl).getFragment() : null;
            if (fragment != null && fragment.startsWith("access_token=")) {
                // Everything after "access_token=" is stored as is, e.g. "access_token=abc" stores
                // "abc"; an OK result with any other fragment, or none, fires ErrorOccurred.
                getPreferences().edit().putString(KEY_ACCESS_TOKEN, fragment.substring("access_token=".length())).apply();
                mStateMachine.LoginSuccessful();
                return;
            }
            mStateMachine.ErrorOccurred();
        } else if (mResultCode == OAuthHelperWebView.RESULT_CODE_CANCELLED) {
            mStateMachine.LoginCancelled();
        } else {
            mStateMachine.ErrorOccurred();
        }
    }

    /**
     * Without a token the login has expired. Otherwise the account counts as followed once the
     * user has come back from its profile page (the same rule as the follow step).
     */
    void smCheckFollowStatus() {
        SharedPreferences preferences = getPreferences();
        // The token is checked first, so without one TokenExpired fires even when the followed
        // flag is set.
        if (preferences.getString(KEY_ACCESS_TOKEN, null) == null) {
            mStateMachine.TokenExpired();
        } else if (preferences.getBoolean(KEY_FOLLOWED, false)) {
            mStateMachine.Followed();
        } else {
            mStateMachine.NotFollowed();
        }
    }

    /**
     * Opens the brand profile; returning from it records the follow and ends this step. When no
     * app can open it, the step ends unfollowed.
     */
    void smPerformFollow() {
        try {
            mActivity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(PROFILE_URL)), FOLLOW_REQUEST_CODE);
            // The flag is written as soon as the profile activity starts, before the user returns;
            // when starting throws, this write is skipped and the flag stays unset.
            getPreferences().edit().putBoolean(KEY_FOLLOWED, true).apply();
        } catch (android.content.ActivityNotFoundException e) {
            JRGLog.d(TAG, "No app opens the profile page");
            // Firing the result event moves the flow on as if the user had come back.
            mStateMachine.OnActivityResult();
        }
    }

    void smClearSession() {
        // Removes both the token and the followed flag, so the next smCheckFollowStatus fires
        // TokenExpired.
        getPreferences().edit().clear().apply();
    }

    void smRemoveStateMachine() {
        // Uses the id stored by the last follow call.
        GarrolinCore.getStateMachineManager().removeStateMachine(mStateMachineId);
    }

    /**
     * Each return method reaches the listener only when one was given.
     */
    void smReturnFollowed() {
        if (mListener != null) mListener.onFollowed();
    }

    void smReturnNotFollowed() {
        if (mListener != null) mListener.onNotFollowed();
    }

    void smReturnFollowError() {
        if (mListener != null) mListener.onFollowError();
    }

    void smReturnLoginCancelled() {
        if (mListener != null) mListener.onLoginCancelled();
    }

    void smReturnLoginError() {
        if (mListener != null) mListener.onLoginError();
    }
}
