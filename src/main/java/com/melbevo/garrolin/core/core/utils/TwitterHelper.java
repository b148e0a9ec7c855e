/*
 * Each public call (tweet, follow, logout) and each outside event (an activity result, the
 * composer's broadcast) becomes one transition on the state machine. The machine then calls back
 * into the package-private sm* methods, which do the work and send further transitions. The fields
 * carry data between those steps: mMessage from tweet to smSendTweet, and mResultCode and
 * mLoginSucceeded from the sign-in to smProcessLoginResultCode. Sign-in uses TwitterAuthClient,
 * tweeting uses Twitter Kit's composer, and following opens FOLLOW_URL.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.content.Intent;

import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.PropertyUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

/**
 * Owner of a TwitterHelperStateMachine: tweets a message or follows the brand account, logging in
 * through Twitter Kit first. The hosting activity forwards its activity results here, and the
 * outcome of each flow reaches the listener once.
 */
public class TwitterHelper implements TwitterKitReceiver.OnReceiveListener {
    private static final String TAG = TwitterHelper.class.getSimpleName();
    private static final String FOLLOW_URL = "https://twitter.com/intent/follow?screen_name=examplebrand";

    public interface TwitterHelperListener {
        void onTweetSuccessful();
        void onTweetError();
        void onDuplicateTweetError();
        void onFollowSuccessful();
        void onFollowError();
        void onLoginError();
        void onLoginCancelled();
    }

    private final Activity mActivity;
    private final TwitterHelperListener mListener;
    private final TwitterHelperStateMachine mStateMachine;
    private TwitterKitHelper mTwitterKitHelper;
    private String mMessage;
    /**
     * Result code of the latest forwarded activity result; smProcessLoginResultCode uses it to
     * tell a cancel from an error.
     */
    private int mResultCode;
    private boolean mLoginSucceeded;
    /**
     * True only while the client handles a forwarded result; a login failure reported then is left
     * to OnActivityResult and smProcessLoginResultCode instead of also firing LoginError.
     */
    private boolean mDeliveringResult;

    public TwitterHelper(Activity activity, TwitterHelperListener listener) {
        mActivity = activity;
        mListener = listener;
        mStateMachine = new TwitterHelperStateMachine(this);
        mStateMachine.setDebugFlag(PropertyUtils.INSTANCE.getDebugStateMachine());
        // Entered before any public method can send a transition.
        mStateMachine.enterStartState();
    }

    public void tweet(String message) {
        // Stored before the transition because smSendTweet reads it later, possibly only after a
        // login round.
        mMessage = message;
        mStateMachine.Tweet();
    }

    public void follow() {
        mStateMachine.Follow();
    }

    public void logout() {
        mStateMachine.Logout();
    }

    /**
     * Sign-in results go to the Twitter client first, then the machine is told a result arrived.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stored before the client sees the result, because the OnActivityResult transition below
        // may lead to smProcessLoginResultCode reading it.
        mResultCode = resultCode;
        if (mTwitterKitHelper != null && mTwitterKitHelper.client != null) {
            mDeliveringResult = true;
            try {
                // The client may call the authorize callback from here, setting mLoginSucceeded
                // before the transition below; finally clears the flag even if the client throws.
                mTwitterKitHelper.client.onActivityResult(requestCode, resultCode, data);
            } finally {
                mDeliveringResult = false;
            }
        }
        // Sent for every result, sign-in or composer, with or without a client; the current state
        // decides what it means.
        mStateMachine.OnActivityResult();
    }

    // TwitterKitReceiver: the composer's outcome.
    @Override
    public void onSuccess(Long tweetId) {
        mStateMachine.TweetSuccessful();
    }

    @Override
    public void onFailure(Intent intent) {
        mStateMachine.TweetError();
    }

    /**
     * A cancelled composer is reported the same as a failure, so the listener never hears of a
     * cancelled tweet.
     */
    @Override
    public void onCancel() {
        mStateMachine.TweetError();
    }

    //**********************************************************************************************
    //***** STATE MACHINE ACTIONS
    //**********************************************************************************************
    void smReportUnknownTransition() {
        // Only logged at debug level; unlike StateMachineUtil, nothing goes to the crash reporter.
        JRGLog.d(TAG, String.format("Unknown transition %s in state %s",
                mStateMachine.getTransition(), mStateMachine.getPreviousState().getName()));
    }

    void smTransitionDone() {
        mStateMachine.Done();
    }

    void smTransitionLogin() {
        mStateMachine.Login();
    }

    /**
     * Starts the Twitter sign-in; its result comes back through onActivityResult, or straight from
     * the client as a failure.
     */
    void smLoggingIn() {
        // Cleared so that a success from an earlier sign-in is not counted for this one.
        mLoginSucceeded = false;
        // The kit helper's construction initializes Twitter Kit.
        mTwitterKitHelper = new TwitterKitHelper(mActivity);
        // A fresh client for each login, kept on the kit helper so that onActivityResult can
        // forward results to it.
        mTwitterKitHelper.client = new TwitterAuthClient();
        mTwitterKitHelper.client.authorize(mActivity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                mLoginSucceeded = true;
            }

            @Override
            public void failure(TwitterException exception) {
                JRGLog.d(TAG, "Twitter login failed: " + exception.getMessage());
                // Only a failure reported outside onActivityResult's forwarding drives LoginError
                // directly.
                if (!mDeliveringResult) {
                    mStateMachine.LoginError();
                }
            }
        });
    }

    /**
     * A session means the login worked; a cancelled screen means the user backed out; anything
     * else is an error.
     */
    void smProcessLoginResultCode() {
        // An already active session also counts as success, even when this sign-in's callback did
        // not succeed.
        if (mLoginSucceeded || TwitterCore.getInstance().getSessionManager().getActiveSession() != null) {
            mStateMachine.LoginSuccessful();
        } else if (mResultCode == Activity.RESULT_CANCELED) {
            mStateMachine.LoginCancelled();
        } else {
            mStateMachine.LoginError();
        }
    }

    /**
     * Opens the tweet composer; its outcome arrives as a TwitterKitReceiver broadcast.
     */
    void smSendTweet() {
        // The listener is a static field, so only the helper that last sent a tweet receives the
        // composer's broadcast.
        TwitterKitReceiver.onReceiveListener = this;
        Intent intent = new ComposerActivity.Builder(mActivity.getApplicationContext())
                .session(TwitterCore.getInstance().getSessionManager().getActiveSession())
                .text(mMessage)
                .createIntent();
        // Its activity result also comes back through onActivityResult, as an OnActivityResult
        // transition.
        mActivity.startActivityForResult(intent, TwitterKitHelper.REQUEST_CODE);
    }

    void smPerformFollow() {
        // launchUri returns false when the activity is null or nothing handles the link.
        if (UriUtils.launchUri(mActivity, FOLLOW_URL)) {
            mStateMachine.Following();
        } else {
            mStateMachine.FollowError();
        }
    }

    void smClearSession() {
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }

    void smFireTweetSuccessful() {
        // Each fire method quietly does nothing when no listener was given.
        if (mListener != null) mListener.onTweetSuccessful();
    }

    void smFireTweetError() {
        if (mListener != null) mListener.onTweetError();
    }

    void smFireDuplicateTweetError() {
        if (mListener != null) mListener.onDuplicateTweetError();
    }

    void smFireFollowSuccessful() {
        if (mListener != null) mListener.onFollowSuccessful();
    }

    void smFireFollowError() {
        if (mListener != null) mListener.onFollowError();
    }

    void smFireLoginError() {
        if (mListener != null) mListener.onLoginError();
    }

    void smFireLoginCancelled() {
        if (mListener != null) mListener.onLoginCancelled();
    }
}
