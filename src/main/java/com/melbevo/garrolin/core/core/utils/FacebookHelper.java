/*
 * Turns the public calls and the hosting activity's callbacks into events of a
 * FacebookHelperStateMachine, and the machine calls back the package-private sm* methods to do
 * each step and report the outcome. Data an event needs later (the activity result, the web
 * dialog's values and error, the sweepstakes opportunity) is stored in fields before the event
 * fires, and the step the machine runs next reads it. Session changes reach the machine through
 * call, except while smProcessActivityResult is handing a result to the session. The constructor
 * starts the machine before any other call can fire an event.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.PropertyUtils;
import com.melbevo.garrolin.sdk.FacebookOpenGraphHelper;

/**
 * Owner of a FacebookHelperStateMachine: logs in with the Facebook session (through SocialHelper),
 * shares the app or a win with the native or the web share dialog, opens the brand page for a like
 * and posts the sweepstakes entry. Session states arrive as machine events; the hosting activity
 * forwards its activity results, pauses and resumes here. Each flow's outcome reaches the listener.
 */
public class FacebookHelper implements Session.StatusCallback {
    private static final String TAG = FacebookHelper.class.getSimpleName();
    /**
     * Request code of the brand-page activity; onActivityResult does not match it, so the
     * machine's current state decides how that result is read.
     */
    private static final int LIKE_REQUEST_CODE = 4473;

    /**
     * Each callback is fired by one smFire* method, and none of them fire when the listener is
     * null.
     */
    public interface FacebookHelperListener {
        void onFBLoggedIn();
        void onFBLoginCancelled();
        void onFBShared();
        void onFBNotShared();
        void onFBShareError();
        void onFBLiked();
    }

    private final Activity mActivity;
    private final FacebookHelperListener mListener;
    private final FacebookHelperStateMachine mStateMachine;
    private final UiLifecycleHelper mUiHelper;
    /**
     * Set in enterSweepstakes before its event fires, so smPostEnterSweepstakes sees it whenever
     * the machine reaches that step.
     */
    private Opportunity mSweepstakesOpportunity;
    /**
     * True only inside smProcessActivityResult's try block; call checks it so that session states
     * raised by that handling don't reach the machine as separate events.
     */
    private boolean mProcessingActivityResult;
    /**
     * The last activity result, stored before OnActivityResult fires so that whichever step runs
     * next (login result or native dialog result) can read it.
     */
    private int mRequestCode;
    private int mResultCode;
    private Intent mData;
    /**
     * Set by the native dialog's onComplete and read by smProcessShareDialogResult; reset to null
     * before each dialog result is processed.
     */
    private Bundle mDialogResult;
    /**
     * Written by the listener from getWebShareListener before WebShareComplete fires, then read by
     * smProcessWebShareValues.
     */
    private Bundle mWebShareValues;
    private FacebookException mWebShareError;

    public FacebookHelper(Activity activity, Bundle savedInstanceState, FacebookHelperListener listener) {
        mActivity = activity;
        mListener = listener;
        // The lifecycle helper passes session changes to call and tracks native dialog calls,
        // which is why onResume, onPause and onSaveInstanceState are forwarded to it.
        mUiHelper = new UiLifecycleHelper(activity, this);
        mStateMachine = new FacebookHelperStateMachine(this);
        mStateMachine.setDebugFlag(PropertyUtils.INSTANCE.getDebugStateMachine());
        // The debug flag is set first so that entering the start state is also logged; every event
        // needs the machine started.
        mStateMachine.enterStartState();
        // Registered last because session states reported through call fire machine events, which
        // need the machine already in its start state.
        SocialHelper.getInstance().setUpFacebook(activity, savedInstanceState, this);
    }

    public void login() {
        mStateMachine.FBLogin();
    }

    public void share() {
        mStateMachine.FBShare();
    }

    public void shareWin() {
        mStateMachine.FBShareWin();
    }

    public void likePage() {
        mStateMachine.FBLikeNoLogin();
    }

    public void enterSweepstakes(Opportunity opportunity) {
        mSweepstakesOpportunity = opportunity;
        mStateMachine.FBEnterSweepstakes();
    }

    /**
     * requestCode is stored but not checked here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mRequestCode = requestCode;
        mResultCode = resultCode;
        mData = data;
        mStateMachine.OnActivityResult();
    }

    public void onResume() {
        mUiHelper.onResume();
        mStateMachine.OnResume();
    }

    public void onPause() {
        mUiHelper.onPause();
        mStateMachine.OnPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        mUiHelper.onSaveInstanceState(outState);
    }

    /**
     * Each session state becomes the machine event of the same name. While an activity result is
     * being processed the session's states are ignored: smProcessActivityResult reads the session
     * itself.
     */
    @Override
    public void call(Session session, SessionState state, Exception exception) {
        // A null state, or one that matches no case below, fires no event.
        if (mProcessingActivityResult || state == null) {
            return;
        }
        switch (state) {
            case CREATED: mStateMachine.FBCreated(); break;
            case CREATED_TOKEN_LOADED: mStateMachine.FBCreatedTokenLoaded(); break;
            case OPENING: mStateMachine.FBOpening(); break;
            case OPENED: mStateMachine.FBOpened(); break;
            case OPENED_TOKEN_UPDATED: mStateMachine.FBOpenedTokenUpdate(); break;
            case CLOSED_LOGIN_FAILED: mStateMachine.FBCloseLoginFailed(); break;
            case CLOSED: mStateMachine.FBClosed(); break;
            default: break;
        }
    }

    //**********************************************************************************************
    //***** STATE MACHINE ACTIONS
    //**********************************************************************************************
    void smReportUnknownTransition() {
        // The event and the state come from the machine's record of the last transition.
        JRGLog.d(TAG, String.format("Unknown transition %s in state %s",
                mStateMachine.getTransition(), mStateMachine.getPreviousState().getName()));
    }

    /**
     * These fire an event from inside an action, so the machine moves on without outside input.
     */
    void smFBTransitionDone() {
        mStateMachine.Done();
    }

    void smFBTransitionFBLogin() {
        mStateMachine.FBLogin();
    }

    /**
     * Opens the session for publishing; the login screen's result comes back through
     * onActivityResult.
     */
    void smFBLogin() {
        // This instance is passed as the session callback, so the new session's states come back
        // through call.
        SocialHelper.getInstance().loginFacebook(mActivity, this);
    }

    /**
     * Hands the login screen's result to the session, then reads whether it opened.
     */
    void smProcessActivityResult() {
        mProcessingActivityResult = true;
        // The flag is cleared in finally so an exception from the session handling cannot leave
        // call ignoring all later session states.
        try {
            SocialHelper.getInstance().onActivityResult(mActivity, mRequestCode, mResultCode, mData);
        } finally {
            mProcessingActivityResult = false;
        }
        // The outcome is read from the session once handling is over, instead of from the session
        // states that call ignored meanwhile.
        if (SocialHelper.getInstance().isLoggedintoFacebook()) {
            mStateMachine.FBOpened();
        } else {
            mStateMachine.FBClosedLoginFailed();
        }
    }

    void smPostEnterSweepstakes() {
        // Nothing is posted when no opportunity is set.
        if (mSweepstakesOpportunity != null) {
            FacebookOpenGraphHelper.performOpenGraph(FacebookOpenGraphHelper.OpenGraphStory.OG_ENTER_A_CONTEST,
                    mSweepstakesOpportunity);
        }
    }

    /**
     * Opens the brand page; coming back from it ends the like flow. When nothing can open it the
     * flow ends at once.
     */
    void smShowFBPageForLike() {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.facebook.com/example.page"));
        try {
            mActivity.startActivityForResult(intent, LIKE_REQUEST_CODE);
        } catch (android.content.ActivityNotFoundException e) {
            // Without an app for the page, the same event fires that a return would, so the like
            // flow ends the usual way.
            mStateMachine.OnActivityResult();
        }
    }

    void smLaunchFBShareDialog() {
        // Each choice is its own event, so the machine moves to the matching native or web share
        // step.
        if (FacebookDialog.canPresentShareDialog(mActivity.getApplicationContext(),
                FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
            mStateMachine.UseNativeShareDialog();
        } else {
            mStateMachine.UseWebShareDialog();
        }
    }

    void smShareUsingNativeDialog() {
        shareUsingNativeDialog(R.string.fbshare_description_500);
    }

    void smShareWinUsingNativeDialog() {
        shareUsingNativeDialog(R.string.fbshare_description_500);
    }

    private void shareUsingNativeDialog(int descriptionId) {
        FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(mActivity)
                .setPicture(mActivity.getResources().getString(R.string.fbshare_picture_500))
                .setDescription(mActivity.getResources().getString(descriptionId))
                .setLink(mActivity.getResources().getString(R.string.fbshare_install_url))
                .build();
        // Tracking the pending call lets the lifecycle helper match the dialog's later activity
        // result in smProcessFacebookDialogResult.
        mUiHelper.trackPendingDialogCall(shareDialog.present());
    }

    void smShareUsingWebDialog() {
        SocialHelper.getInstance().doShareOnFacebookViaWebDialog(mActivity, getWebShareListener());
    }

    void smShareWinUsingWebDialog() {
        SocialHelper.getInstance().doShareOnFacebookViaWebDialog(mActivity, getWebShareListener());
    }

    private WebDialog.OnCompleteListener getWebShareListener() {
        // Runs when the web dialog closes; values and error go into fields first because the next
        // step reads them from there.
        return (values, error) -> {
            mWebShareValues = values;
            mWebShareError = error;
            mStateMachine.WebShareComplete();
        };
    }

    /**
     * The native dialog's result: complete (then read for its gesture) or an error.
     */
    void smProcessFacebookDialogResult() {
        mDialogResult = null;
        // A one-element array lets the anonymous callback set a flag that this method reads after
        // the call.
        final boolean[] completed = {false};
        mUiHelper.onActivityResult(mRequestCode, mResultCode, mData, new FacebookDialog.Callback() {
            @Override
            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
                completed[0] = true;
                mStateMachine.FBDialogError();
            }

            @Override
            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                completed[0] = true;
                mDialogResult = data;
                mStateMachine.FBDialogComplete();
            }
        });
        // When neither callback ran, for instance because the result matched no tracked dialog
        // call, the flow still ends as an error instead of leaving the machine with no event.
        if (!completed[0]) {
            mStateMachine.FBDialogError();
        }
    }

    void smProcessShareDialogResult() {
        // Only the gesture "post" counts as shared; any other gesture fires FBShareCancelled.
        if ("post".equals(FacebookDialog.getNativeDialogCompletionGesture(mDialogResult))) {
            mStateMachine.FBShareCompleted();
        } else {
            mStateMachine.FBShareCancelled();
        }
    }

    /**
     * The web dialog shared only when it reports a post id without an error.
     */
    void smProcessWebShareValues() {
        // A null values bundle also counts as not shared.
        if (mWebShareError == null && mWebShareValues != null && mWebShareValues.getString("post_id") != null) {
            mStateMachine.FBShareCompleted();
        } else {
            mStateMachine.FBShareCancelled();
        }
    }

    /**
     * These are the flows' last steps.
     */
    void smFireFBLoggedIn() {
        if (mListener != null) mListener.onFBLoggedIn();
    }

    void smFireFBLoginCancelled() {
        if (mListener != null) mListener.onFBLoginCancelled();
    }

    void smFireFBShared() {
        if (mListener != null) mListener.onFBShared();
    }

    void smFireFBNotShared() {
        if (mListener != null) mListener.onFBNotShared();
    }

    void smFireFBShareError() {
        if (mListener != null) mListener.onFBShareError();
    }

    void smFireFBLiked() {
        if (mListener != null) mListener.onFBLiked();
    }
}
