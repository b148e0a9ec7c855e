/*
 * Wraps Facebook SDK sessions and a Google Play services Plus client behind one process-wide
 * singleton, and passes their outcomes to registered listener lists. An activity calls
 * setUpFacebook and setupGooglePlus once. It then forwards its start, stop, result, save, resume,
 * pause and destroy events, so the shared Facebook session callback and the static Plus client are
 * attached, connected and detached along with the screen. Login, share, permission and Graph
 * requests all run asynchronously. Their results come back through FacebookSessionCallback, this
 * class's Plus connection callbacks, or callbacks supplied by the caller. A separate chooser
 * dialog, built from installed ACTION_SEND handlers, shares a fixed invite text with a chosen set
 * of apps.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusShare;
import com.google.android.gms.plus.model.people.Person;
import com.melbevo.garrolin.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.melbevo.garrolin.core.utils.JRGLog;

/**
 * Registers itself as the Plus client's connection and failure listener, so connection events from
 * every activity come back to this single instance.
 */
public class SocialHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = SocialHelper.class.getSimpleName();

    /**
     * The four permission names requested together by requestFBPermissions; EMAIL and
     * PUBLISH_ACTIONS are also used alone for the incremental permission requests.
     */
    public static final String PUBLIC_PROFILE = "public_profile";
    public static final String PUBLISH_ACTIONS = "publish_actions";
    public static final String EMAIL = "email";
    public static final String USER_FRIENDS = "user_friends";

    /**
     * The last failure seen while no resolution intent was pending. doLoginGooglePlus uses a
     * non-null value to choose resolving over a plain connect. It stays null until the first
     * failure and nothing here sets it back to null.
     */
    private ConnectionResult mConnectionResult;
    /**
     * True from the moment a resolution intent is launched until its RC_SIGN_IN result arrives;
     * while it is true, onConnectionFailed ignores failures so the pending resolution is not
     * replaced.
     */
    private boolean mIntentInProgress;
    /**
     * Set only by doLoginGooglePlus and cleared on connect or on a non-OK sign-in result. Failures
     * reach listeners only while it is set, so background reconnects from onActivityStart report
     * nothing.
     */
    private boolean isGooglePlusSignInClicked = false;
    private final boolean isFacebookSignInClicked = false;

    /**
     * Request code used for the resolution intent; handleGooglePlusActivityResult acts only on
     * results carrying this code.
     */
    private static final int RC_SIGN_IN = 0;

    /**
     * Every use is guarded by a null check, so lifecycle forwarding and share-dialog tracking are
     * skipped entirely while it is null.
     */
    private UiLifecycleHelper uiHelper;
    /**
     * One shared instance, so the addCallback in onActivityStart and the removeCallback in
     * onActivityStop refer to the same object; it turns session state changes into
     * FacebookCallback events.
     */
    private final FacebookSessionCallback mFacebookSessionCallback = new FacebookSessionCallback();

    /**
     * Created lazily inside getInstance under the class lock.
     */
    private static SocialHelper			 	mInstance;
    /**
     * Static and built only once, by the first setupGooglePlus call. Every later activity reuses
     * this client, which is bound to the application context rather than to any activity.
     */
    private static GoogleApiClient 			mPlusClient;

    /**
     * Each list is locked on itself for add and remove; null and duplicate listeners are rejected
     * when added.
     */
    private final List<GooglePlusCallback>     		mPlusCallbacks;
    private final List<FacebookCallback>    		mFacebookCallbacks;
    private final List<FacebookLikeCallback>		mFacebookLikeCallbacks;

    private SocialUser facebookUser;

    private SocialHelper() {
        mPlusCallbacks 		= new ArrayList<GooglePlusCallback>();
        mFacebookCallbacks 	= new ArrayList<FacebookCallback>();
        mFacebookLikeCallbacks = new ArrayList<FacebookLikeCallback>();
    }

    /**
     * Locks the class object on every call so two threads cannot each create an instance; after
     * the first call the same object is always returned.
     */
    public static SocialHelper getInstance() {
        synchronized(SocialHelper.class) {
            if (mInstance == null) {
                mInstance = new SocialHelper();
            }
            return mInstance;
        }
    }

    /**
     * Re-attaches the shared callback to whichever Facebook session is active now and connects the
     * Plus client if setupGooglePlus has already built it; onActivityStop undoes both.
     */
    public final void onActivityStart() {
        Session session = Session.getActiveSession();
        if (session != null) {
            Session.getActiveSession().addCallback(mFacebookSessionCallback);
        }
        if (mPlusClient != null) {
            mPlusClient.connect();
        }
    }

    /**
     * Mirror of onActivityStart; a null session or a client that was never built is skipped.
     */
    public final void onActivityStop() {
        Session session = Session.getActiveSession();
        if (session != null) {
            Session.getActiveSession().removeCallback(mFacebookSessionCallback);
        }
        if (mPlusClient != null) {
            mPlusClient.disconnect();
        }
    }

    /**
     * Every result goes to both handlers and each decides whether it applies: the Facebook session
     * processes its own login requests, and the Plus branch acts only on RC_SIGN_IN.
     */
    public final void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        handleFacebookActivityResult(activity, requestCode, resultCode, data);
        handleGooglePlusActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Stores the active session in the bundle so that setUpFacebook can bring it back through
     * Session.restoreSession after the activity is recreated.
     */
    public final void onActivitySavedInstanceState(final Bundle outState) {
        Session session = Session.getActiveSession();
        if (session != null) {
            Session.saveSession(session, outState);
        }

        if ( uiHelper != null ){
            uiHelper.onSaveInstanceState(outState);
        }
    }

    /**
     * Resume, pause and destroy are forwarded to uiHelper only, and only when it is set.
     */
    public final void onActivityResume(){
        if ( uiHelper != null ){
            uiHelper.onResume();
        }
    }
    public final void onActivityPause(){
        if ( uiHelper != null ){
            uiHelper.onPause();
        }
    }
    public final void onActivityDestroy(){
        if ( uiHelper != null ){
            uiHelper.onDestroy();
        }
    }

    //
    // FACEBOOK SECTION
    /////////////////////////////////////////////////////////////////////////////////////////////////////////

    public final void addFacebookCallback(FacebookCallback callback) {
        // Adding the same listener twice leaves it in the list once, so it is notified once per
        // event.
        synchronized(mFacebookCallbacks) {
            if (callback != null && !mFacebookCallbacks.contains(callback)) {
                mFacebookCallbacks.add(callback);
            }
        }
    }

    /**
     * Does nothing if the listener was never added.
     */
    public final void removeFacbookCallback(FacebookCallback callback) {
        synchronized(mFacebookCallbacks) {
            mFacebookCallbacks.remove(callback);
        }
    }

    /**
     * The active session handles its own login results first; the same result then goes on to
     * uiHelper for share-dialog tracking.
     */
    private void handleFacebookActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        Session session = Session.getActiveSession();
        if (session != null) {
            Session.getActiveSession().onActivityResult(activity, requestCode, resultCode, data);
        }

        handleShareResult(requestCode, resultCode, data);
    }
    /**
     * Lets uiHelper match the result to a dialog call it tracked in doShareOnFacebook.
     */
    private void handleShareResult( final int requestCode, final int resultCode, final Intent data ){
        if ( uiHelper != null ){
            uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
                @Override
                public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {

                }

                @Override
                public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {

                }
            });
        }
    }

    /**
     * Does nothing when a session is already active. Otherwise it restores one from saved state
     * with the shared callback attached, falls back to a fresh Session, and makes the result the
     * active session.
     */
    public final void setUpFacebook(final Activity activity, final Bundle savedInstanceState) {
        Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        Session session = Session.getActiveSession();
        if (session == null) {
            if (savedInstanceState != null) {
                session = Session.restoreSession(activity, null, mFacebookSessionCallback, savedInstanceState);
            }
            if (session == null) {
                session = new Session(activity);
            }
            Session.setActiveSession(session);
        }
    }

    /**
     * Same restore-or-create flow, but with the caller's callback. A new session that loaded a
     * cached token (CREATED_TOKEN_LOADED) is opened for publish straight away, so the caller's
     * callback sees it open. An already-active session is left untouched.
     */
    public void setUpFacebook(final Activity activity, final Bundle savedInstanceState, Session.StatusCallback fbCallback) {
        Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        Session session = Session.getActiveSession();
        if (session == null) {
            if (savedInstanceState != null) {
                session = Session.restoreSession(activity, null, fbCallback, savedInstanceState);
            }
            if (session == null) {
                session = new Session(activity);
            }
            Session.setActiveSession(session);
            if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
                session.openForPublish(new Session.OpenRequest(activity).setCallback(fbCallback));
            }
        }
    }

    /**
     * All four conditions must hold: a session exists, it is opened, it is not closed, and it
     * carries a non-null access token.
     */
    public final boolean isLoggedintoFacebook() {
        Session session = Session.getActiveSession();
        return ((session != null) && session.isOpened() && !session.isClosed() && (session.getAccessToken() != null));
    }

    /**
     * The logs record only whether a token exists and its length. Both branches end in
     * Session.openActiveSession with login UI allowed. A logged-in session is opened, so
     * requestFBPermissions takes its openActiveSession branch. Either way, the outcome arrives
     * through mFacebookSessionCallback.
     */
    public final void doLoginFacebook(final Activity activity) {
        Session session = Session.getActiveSession();
        JRGLog.i(TAG, "Facebook session = " + session);
        JRGLog.i(TAG, "Facebook access token present = " + (session != null && session.getAccessToken() != null));
        JRGLog.i(TAG, "Facebook token length = " + ((session != null && session.getAccessToken() != null) ? session.getAccessToken().length() : 0));
        if ( SocialHelper.getInstance().isLoggedintoFacebook() ){
            JRGLog.i(TAG, "doLoginFacebook Facebook user must login");
            requestFBPermissions(activity, session, mFacebookSessionCallback);
        }else{
            JRGLog.i(TAG, "doLoginFacebook Facebook is logged in");
            Session.openActiveSession(activity, true, mFacebookSessionCallback);
        }
    }

    /**
     * Requires that setUpFacebook has run, and throws otherwise. An open or closed session is
     * replaced through openActiveSession. A session that has not been opened yet, such as CREATED
     * or CREATED_TOKEN_LOADED, goes to requestFBPermissions, which rechecks the same flags and so
     * takes its openForPublish branch.
     */
    public void loginFacebook(final Activity activity, Session.StatusCallback fbCallback) {
        Session session = Session.getActiveSession();
        if (session == null) {
            throw new RuntimeException("Null Session please call setupFacebook() method first.");
        }
        boolean isOpen 		= session.isOpened();
        boolean isClosed 	= session.isClosed();

        if ( isOpen == true || isClosed == true ){
            Session.openActiveSession(activity, true, fbCallback);
        }else{
            requestFBPermissions(activity, session, fbCallback );
        }
    }

    /**
     * Asks for all four permissions in one publish open, using SSO with a web fallback.
     * openForPublish is used only on a session that is neither opened nor closed; any other
     * session goes through openActiveSession, which creates and opens a new active session.
     */
    private void requestFBPermissions( Activity activity, Session session , Session.StatusCallback fbCallback ){
        List< String > permissions 	= new ArrayList< String >();
        permissions.add(PUBLIC_PROFILE);
        permissions.add(EMAIL);
        permissions.add(USER_FRIENDS);
        permissions.add(PUBLISH_ACTIONS);

        boolean isOpen 		= session.isOpened();
        boolean isClosed 	= session.isClosed();

        if ( isOpen == true || isClosed == true ){
            Session.openActiveSession(activity, true, fbCallback);
        }else{
            session.openForPublish(new Session.OpenRequest(activity).setCallback(fbCallback).setPermissions(permissions).setLoginBehavior(SessionLoginBehavior.SSO_WITH_FALLBACK));
        }
    }

    /**
     * Closes the active session and clears its cached token. With no active session, it makes a
     * throwaway one and closes and clears it as well, so a token cached on the device is wiped
     * even then.
     */
    public final void doLogoutFacebook(final Context context) {
        final Session session = Session.getActiveSession();
        if (session != null) {
            if (!session.isClosed()) {
                session.closeAndClearTokenInformation();
            }
        } else {
            final Session throwawaySession = new Session(context);
            Session.setActiveSession(throwawaySession);
            throwawaySession.closeAndClearTokenInformation();
        }
    }

    /**
     * Uses the native share dialog when the SDK says it can be shown, and the web feed dialog
     * otherwise. The pending call from present() is tracked only when uiHelper is set.
     */
    public final void doShareOnFacebook(final Activity activity) {

        boolean canPresentDialog = FacebookDialog.canPresentShareDialog( activity.getApplicationContext(), FacebookDialog.ShareDialogFeature.SHARE_DIALOG );
        if (canPresentDialog) {
            FacebookDialog shareDialog =  new FacebookDialog.ShareDialogBuilder(activity)
                    .setDescription( activity.getResources().getString(R.string.fbshare_description_500) )
                    .setLink( activity.getResources().getString(R.string.fbshare_install_url) )
                    .build();
            if ( uiHelper != null ) uiHelper.trackPendingDialogCall( shareDialog.present() );
        } else {
            doShareOnFacebookViaWebDialog(activity);
        }
    }

    /**
     * Logs in through loginFacebook, so setUpFacebook must have run. Every state reaches the
     * caller's callback first. Only OPENED and OPENED_TOKEN_UPDATED then present a share dialog,
     * so each of those callbacks presents one. The native dialog's pending call goes to
     * fbSharePendingCall so the caller can track its result; otherwise the web dialog reports to
     * fbShareCompleteListener.
     */
    public void doShareOnFaceBook( final Activity activity, final Session.StatusCallback fbLoginStatusCallback, WebDialog.OnCompleteListener fbShareCompleteListener, final FBSharePendingCall fbSharePendingCall ){
        loginFacebook(activity, new Session.StatusCallback() {
            @Override
            public void call(final Session session, final SessionState state, final Exception exception) {
                switch (state) {
                    case OPENED:
                    case OPENED_TOKEN_UPDATED: {
                        fbLoginStatusCallback.call( session, state, exception );
                        boolean canPresentDialog = FacebookDialog.canPresentShareDialog( activity.getApplicationContext(), FacebookDialog.ShareDialogFeature.SHARE_DIALOG );
                        if (canPresentDialog) {
                            FacebookDialog shareDialog =  new FacebookDialog.ShareDialogBuilder(activity)
                                    .setPicture( activity.getResources().getString(R.string.fbshare_picture_500) )
                                    .setDescription( activity.getResources().getString(R.string.fbshare_description_500) )
                                    .setLink( activity.getResources().getString(R.string.fbshare_install_url) )
                                    .build();
                            fbSharePendingCall.thePendingCall( shareDialog.present() );
                        } else {
                            doShareOnFacebookViaWebDialog(activity, fbShareCompleteListener);
                        }
                    } break;
                    default: {
                        fbLoginStatusCallback.call( session, state, exception );
                    } break;
                }
            }
        });
    }

    /**
     * Builds a web feed dialog on the active session, with name, description, link and picture,
     * and sends its outcome to the caller's listener.
     */
    public final void doShareOnFacebookViaWebDialog( final Activity activity, WebDialog.OnCompleteListener fbShareCompleteListener){
        Bundle params = new Bundle();
        params.putString("name", "Garrolin");
        params.putString("description", activity.getResources().getString(R.string.fbshare_description_500));
        params.putString("link", activity.getResources().getString(R.string.fbshare_install_url) );

        WebDialog feedDialog = ( new WebDialog.FeedDialogBuilder( activity, Session.getActiveSession(), params ) )
                .setPicture( activity.getResources().getString(R.string.fbshare_picture_500) )
                .setOnCompleteListener( fbShareCompleteListener )
                .build();
        feedDialog.show();
    }

    /**
     * Same feed dialog as the overload above, but without a picture, and with an internal listener
     * that reads the post id when there is no error.
     */
    public final void doShareOnFacebookViaWebDialog( final Activity activity){
        Bundle params = new Bundle();
        params.putString("name", "Garrolin");
        params.putString("description", activity.getResources().getString(R.string.fbshare_description_500));
        params.putString("link", activity.getResources().getString(R.string.fbshare_install_url) );

        WebDialog feedDialog = ( new WebDialog.FeedDialogBuilder( activity, Session.getActiveSession(), params ) )
                .setOnCompleteListener(new WebDialog.OnCompleteListener() {
                    @Override
                    public void onComplete(final Bundle values, final FacebookException error) {
                        if (error == null) {
                            values.getString("post_id");
                        } else if (error instanceof FacebookOperationCanceledException) {
                        }
                    }
                }).build();
        feedDialog.show();
    }

    /**
     * Sends an asynchronous GET for /me/likes on the active session.
     */
    public final void doFetchAllLikes() {
        Session session = Session.getActiveSession();
        new Request(session, "/me/likes", null, HttpMethod.GET, new Request.Callback() {
            @Override
            public void onCompleted(final Response response) {

            }
        } ).executeAsync();
    }

    /**
     * Two chained requests: the current user is fetched first, and its id is then used to build
     * the like path for checkIfLikedPage. likeCallback receives only the second response. Nothing
     * runs if the session is not open or no user comes back.
     */
    @Deprecated
    public final void getUserThenCheckIfLikedPage(final String pageId, final Request.Callback likeCallback) {
        final Session session = Session.getActiveSession();
        if (session.isOpened() != true) {
            return;
        }
        Request.newMeRequest(session, new Request.GraphUserCallback() {
            @Override
            public void onCompleted(final GraphUser user, final Response response) {
                if (user != null) {
                    SocialUser socialUser = buildUserFromFacebookInfo(user);
                    checkIfLikedPage(socialUser.getUid(), pageId, likeCallback);
                }
            }
        }).executeAsync();
    }

    /**
     * Logs in first and then runs the same two-request chain as getUserThenCheckIfLikedPage, but
     * builds the path inline. Every state, including the open ones, is passed to
     * fbLoginStatusCallback before the chain starts.
     */
    @Deprecated
    public final void checkUserIfLikedPage(final Activity activity, final String pageId, final Session.StatusCallback fbLoginStatusCallback, final Request.Callback likeResultCallback ) {
        loginFacebook(activity, new Session.StatusCallback() {
            @Override
            public void call(final Session session, final SessionState state, final Exception exception) {
                switch (state) {
                    case OPENED:
                    case OPENED_TOKEN_UPDATED: {
                        fbLoginStatusCallback.call(session, state, exception);
                        Request.newMeRequest(session, new Request.GraphUserCallback() {
                            @Override
                            public void onCompleted(final GraphUser user, final Response response) {
                                if (user != null) {
                                    SocialUser socialUser = buildUserFromFacebookInfo(user);
                                    String path = "/" + socialUser.getUid() + "/likes/" + pageId;
                                    new Request(session, path, null, HttpMethod.GET, likeResultCallback).executeAsync();

                                }
                            }
                        }).executeAsync();
                    } break;
                    default: {
                        fbLoginStatusCallback.call(session, state, exception);
                    } break;
                }
            }
        });
    }

    /**
     * Builds the path from the two ids; for example, user "42" and page "99" give "/42/likes/99".
     * likeCallback receives the raw response.
     */
    public final void checkIfLikedPage(final String userId, final String pageId, final Request.Callback likeCallback) {
        Session session = Session.getActiveSession();
        String path = "/" + userId + "/likes/" + pageId;
        new Request(session, path, null, HttpMethod.GET, likeCallback).executeAsync();
    }

    /**
     * Returns early unless the session is opened and not closed. LIMIT and OFFSET sit inside the
     * subquery, so the page of friends is picked first and ORDER BY name then sorts only that
     * page. For example, limit 25 and offset 50 give "LIMIT 25 OFFSET 50", and Locale.US keeps
     * those digits ASCII. The response goes to every FacebookCallback.
     */
    public final void doFetchFacebookFriends(final Activity activity, final int limit, final int offset) {
        final Session session = Session.getActiveSession();
        if (session.isOpened() != true || session.isClosed() == true) return;


        String fqlQuery = String.format(Locale.US, "SELECT uid, name, pic_square FROM user WHERE uid IN (" +
                "SELECT uid2 FROM friend WHERE uid1 = me() LIMIT %d OFFSET %d) ORDER BY name", limit, offset);

        Bundle params = new Bundle();
        params.putString("q", fqlQuery);
        Request request = new Request(session, "/fql", params, HttpMethod.GET, new Request.Callback() {
            @Override
            public void onCompleted(final Response response) {
                postFacebookFetchFriendsResult(response);
            }
        });
        Request.executeBatchAsync(request);
    }

    /**
     * Asks the active session for the email read permission; the grant or refusal arrives through
     * the session's status callbacks, such as the shared one attached in onActivityStart.
     */
    public final void doRequestAdditionalReadPermissions(final Activity activity) {
        final Session session = Session.getActiveSession();

        Session.NewPermissionsRequest pRequest = new Session.NewPermissionsRequest(activity, Arrays.asList(EMAIL));
        session.requestNewReadPermissions(pRequest);
    }
    /**
     * Same as the read request, but for the publish_actions publish permission.
     */
    public final void doRequestAdditionalPublishPermissions(final Activity activity) {
        final Session session = Session.getActiveSession();

        Session.NewPermissionsRequest pRequest = new Session.NewPermissionsRequest(activity, Arrays.asList(PUBLISH_ACTIONS));
        session.requestNewPublishPermissions(pRequest);
    }

    /**
     * Returns quietly unless the session is open. A fetched user is converted and sent to every
     * FacebookCallback; a null user sends nothing.
     */
    public final void doFetchFacebookUserInfo(final Activity activity) {
        final Session session = Session.getActiveSession();
        if (session.isOpened() != true) {
            return;
        }

        Request.newMeRequest(session, new Request.GraphUserCallback() {
            @Override
            public void onCompleted(final GraphUser user, final Response response) {
                if (user != null) {

                    SocialUser socialUser = buildUserFromFacebookInfo(user);
                    postFacebookUserFetched(socialUser);
                }
            }
        }).executeAsync();
    }

    /**
     * Each post helper calls its method on every registered listener, in the order they were
     * added.
     */
    private void postFacebookLoginSuccess() {
        for (FacebookCallback callback : mFacebookCallbacks) {
            callback.onFacebookLoginSuccess();
        }
    }
    private void postFacebookTokenUpdated() {
        for (FacebookCallback callback : mFacebookCallbacks) {
            callback.onFacebookTokenUpdated();
        }
    }

    private void postFacebookLoginFailure() {
        for (FacebookCallback callback : mFacebookCallbacks) {
            callback.onFacebookLoginFailure();
        }
    }

    private void postFacebookUserFetched(SocialUser user) {
        for (FacebookCallback callback : mFacebookCallbacks) {
            callback.onFacebookUserFetched(user);
        }
    }

    private void postFacebookFetchFriendsResult(Response response) {
        for (FacebookCallback callback : mFacebookCallbacks) {
            callback.onFacebookFriendsComplete(response);
        }
    }

    private void postFacebookLikeSearchResult(Response response) {
        for (FacebookLikeCallback callback : mFacebookLikeCallbacks) {
            callback.onFacebookLikeSearchResult(response);
        }
    }

    /**
     * Id, names and birthday come from the typed getters; gender and email are read from the raw
     * map. A missing key yields the four-letter string "null" rather than a Java null, so a user
     * with no email gets email "null".
     */
    private SocialUser buildUserFromFacebookInfo(GraphUser user) {
        SocialUser fbUser = new SocialUser();
        fbUser.setUid(user.getId());
        fbUser.setFirstName(user.getFirstName());
        fbUser.setLastName(user.getLastName());
        fbUser.setBirthday(user.getBirthday());
        Map<String, Object> graphUserMap = user.asMap();
        fbUser.setGender(graphUserMap.containsKey("gender") ? graphUserMap.get("gender").toString() : "null");
        fbUser.setEmail(graphUserMap.containsKey("email") ? graphUserMap.get("email").toString() : "null");
        return fbUser;
    }


    //
    //	GOOGLE PLUS
    /////////////////////////////////////////////////////////////////////////////////////////////////////////

    public final void addGooglePlusCallback(GooglePlusCallback callback) {
        // Rejects null and duplicates, the same way addFacebookCallback does.
        synchronized(mPlusCallbacks) {
            if (callback != null && !mPlusCallbacks.contains(callback)) {
                mPlusCallbacks.add(callback);
            }
        }
    }

    public final void removeGooglePlusCallback(GooglePlusCallback callback) {
        synchronized(mPlusCallbacks) {
            mPlusCallbacks.remove(callback);
        }
    }

    /**
     * Acts only on RC_SIGN_IN. A non-OK result clears the click flag, so a later failure is stored
     * but not reported. The in-progress flag is always cleared, so failures are accepted again.
     * Unless the client is already connecting, it reconnects so the resolved account can be used.
     */
    private void handleGooglePlusActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent intent) {
        if (requestCode == RC_SIGN_IN) {
            if (resultCode != Activity.RESULT_OK) {
                isGooglePlusSignInClicked = false;
            }
            mIntentInProgress = false;

            if (mPlusClient != null && !mPlusClient.isConnecting()) {
                mPlusClient.connect();
            }
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other status code, such as missing or
     * out-of-date services, returns false.
     */
    public final boolean isGooglePlusServiceAvailable(Activity activity) {
        final int checkGooglePlayServices = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (checkGooglePlayServices != ConnectionResult.SUCCESS) {
            // Google Play Services are not available
            return false;
        }
        return true;
    }

    /**
     * Builds the client with the Plus API and login scope, with this instance as its listener, but
     * does not connect. Connecting is left to onActivityStart, doLoginGooglePlus and the result
     * handler. Later calls leave the existing client in place.
     */
    public final void setupGooglePlus(Activity activity) {
        if (mPlusClient == null) {
            mPlusClient = new GoogleApiClient.Builder(activity.getApplicationContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(Plus.API)
                    .addScope(Plus.SCOPE_PLUS_LOGIN).build();
        }
    }

    /**
     * Expects mConnectionResult to be non-null, which doLoginGooglePlus checks. The in-progress
     * flag is set before launching, so failures during the resolution UI are ignored. If the
     * intent cannot be sent, the flag is cleared and a reconnect happens only when no click is
     * recorded. From doLoginGooglePlus the flag is already set, so no reconnect happens. A result
     * without a resolution does nothing.
     */
    public void resolveGooglePlusSignInError(final Activity activity ) {
        if (mConnectionResult.hasResolution()) {
            try {
                mIntentInProgress = true;
                activity.startIntentSenderForResult(mConnectionResult.getResolution().getIntentSender(), RC_SIGN_IN, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                mIntentInProgress = false;
                if (!isGooglePlusSignInClicked) {
                    mPlusClient.connect();
                }
            }
        }
    }

    /**
     * True only when the client exists, is connected, and returns a current person.
     */
    public final boolean isLoggedintoGooglePlus() {
        return (mPlusClient != null
                && mPlusClient.isConnected()
                && Plus.PeopleApi.getCurrentPerson(mPlusClient) != null);
    }

    /**
     * Ignored before setupGooglePlus or while a connect is in progress. It marks the click so
     * failures are reported, then resolves a recorded failure if there is one, or starts a plain
     * connect.
     */
    public final void doLoginGooglePlus(final Activity activity) {
        if (mPlusClient != null && !mPlusClient.isConnecting()) {
            isGooglePlusSignInClicked = true;
            if ( mConnectionResult != null ){
                resolveGooglePlusSignInError(activity);
            }else{
                mPlusClient.connect();
            }

        }
    }

    /**
     * Only acts when connected. It clears the default account so the next sign-in asks for an
     * account again, then disconnects, after which isLoggedintoGooglePlus returns false.
     */
    public final void doLogoutGooglePlus() {
        if (mPlusClient != null && mPlusClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mPlusClient);
            mPlusClient.disconnect();
        }
    }

    public final void doShareOnGooglePlus(final Activity activity ) {
        Intent shareIntent = new PlusShare.Builder(activity)
                .setType("text/plain")
                .setText( activity.getResources().getString(R.string.fbshare_description_500) )
                .setContentUrl(Uri.parse("http://www.app-home.example"))
                .getIntent();
        // Request code 0 equals RC_SIGN_IN, so this share's result also goes through the
        // RC_SIGN_IN branch of handleGooglePlusActivityResult.
        activity.startActivityForResult(shareIntent, 0);
    }

    /**
     * Uses mPlusClient without a null check, so setupGooglePlus must have run first; the revoke
     * result is received but not acted on.
     */
    public final void doRevokeGooglePlusAccess(final Activity activity) {
        Plus.AccountApi.clearDefaultAccount(mPlusClient);
        Plus.AccountApi.revokeAccessAndDisconnect(mPlusClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
            }
        });
    }

    public final void doFetchGooglePlusFriends() {
        if (mPlusClient != null) {
        }
    }

    /**
     * While a resolution is pending, failures are dropped. Otherwise the latest one is kept for
     * the next doLoginGooglePlus, and listeners are told only when the user started the sign-in.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (!mIntentInProgress) {
            mConnectionResult = result;
            if (isGooglePlusSignInClicked) {
                postGooglePlusConnectionFailure();
            }
        }
    }

    /**
     * Clears the click flag, so later failures stay silent until another doLoginGooglePlus.
     * Success is reported only when a current person is available, which buildUserFromGoogleInfo
     * relies on.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        isGooglePlusSignInClicked = false;

        if ( Plus.PeopleApi.getCurrentPerson(mPlusClient) != null ){
            postGooglePlusLoginSuccess( buildUserFromGoogleInfo() );
        }
    }

    /**
     * Reconnects right away, whatever the suspension cause.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        mPlusClient.connect();
    }

    /**
     * The caller must have checked that a current person exists. A gender code of 0 maps to "m"
     * and any other value maps to "f". The email is the signed-in account name, not a profile
     * field.
     */
    private SocialUser buildUserFromGoogleInfo() {
        Person currentPerson = Plus.PeopleApi.getCurrentPerson(mPlusClient);
        SocialUser user = new SocialUser();
        user.setUid( currentPerson.getId() );
        user.setFirstName( currentPerson.getName().getGivenName() );
        user.setLastName( currentPerson.getName().getFamilyName() );
        user.setBirthday( currentPerson.getBirthday() );
        user.setGender( (currentPerson.getGender() == 0 ? "m" : "f") );
        user.setEmail( Plus.AccountApi.getAccountName(mPlusClient) );
        return user;
    }

    /**
     * Same fan-out pattern as the Facebook post helpers, over the Plus listener list.
     */
    private void postGooglePlusLoginSuccess(SocialUser user) {
        for (GooglePlusCallback callback : mPlusCallbacks) {
            callback.onGooglePlusLoginSuccess(user);
        }
    }

    private void postGooglePlusConnectionFailure() {
        for (GooglePlusCallback callback : mPlusCallbacks) {
            callback.onGooglePlusConnectionFailure();
        }
    }

    private void postGooglePlusAccessRevoked() {
        for (GooglePlusCallback callback : mPlusCallbacks) {
            callback.onGooglePlusAccessRevoked();
        }
    }

    /**
     * Lists every activity that handles text/plain ACTION_SEND, in the order the package manager
     * returns them. It keeps those whose package name contains one of seven substrings and shows
     * them in a dialog. Matching is by substring, so any package containing one of them is kept.
     * If none match, the dialog opens with no rows.
     */
    public void shareIntent( final Activity fromActivity ){

        final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        final List<ResolveInfo> resInfo = fromActivity.getPackageManager().queryIntentActivities(shareIntent, 0);

        List<ResolveInfo> list = new ArrayList<ResolveInfo>();

        if(!resInfo.isEmpty()) {

            for(ResolveInfo info : resInfo)
            {
                String packageName = info.activityInfo.packageName;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");

                if(packageName.contains("android.mail")) {
                    list.add(info);
                }
                else if(packageName.contains("com.google.android.gm")) {
                    list.add(info);
                }
                else if(packageName.contains("com.twitter.android")) {
                    list.add(info);
                }
                else if(packageName.contains("com.android.mms")) {
                    list.add(info);
                } else if(packageName.contains("com.pinterest")) {
                    list.add(info);

                } else if(packageName.contains("com.tumblr")) {
                    list.add(info);

                } else if(packageName.contains("com.instagram.android")) {
                    list.add(info);

                }

            }
        }

        fromActivity.getResources().getDisplayMetrics();
        final LayoutInflater inflater = (LayoutInflater)fromActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Object[] listItems = list.toArray();

        AlertDialog.Builder b = new AlertDialog.Builder(fromActivity);
        b.setTitle("Select app to share");

        // android.R.layout.activity_list_item supplies the text1 and icon views that getView
        // fills.
        final ShareIntentListAdapter adapter = new ShareIntentListAdapter( fromActivity, android.R.layout.activity_list_item, listItems);

        b.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which indexes the filtered list in the same order it was built, so the clicked
                // row maps straight to its ResolveInfo.
                ResolveInfo info = (ResolveInfo)adapter.getItem(which);

                Intent intent = new Intent("android.intent.action.SEND");
                // Names the exact package and activity, so the chosen app opens directly with no
                // system chooser.
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                intent.setType("text/plain");

                String packageName = info.activityInfo.packageName;
                // Mail apps get a subject and the styled Spanned body. The other apps get the same
                // text flattened to a plain String. Html.fromHtml turns &#39; into an apostrophe.
                if(packageName.contains("android.mail")) {

                    StringBuilder subject = new StringBuilder("Garrolin");
                    Spanned spanned = Html.fromHtml("Hey friends, here&#39;s an invite to play Garrolin - there&#39;s a $100 card waiting for you! http://www.app-home.example");
                    intent.putExtra(Intent.EXTRA_TEXT, spanned);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject.toString());
                    // Every kept package matches one of these branches. The final check uses a
                    // shorter prefix than the filter, and anything containing the longer name also
                    // contains the shorter one.
                    fromActivity.startActivity(intent);
                }
                else if(packageName.contains("com.google.android.gm")) {
                    StringBuilder subject = new StringBuilder("Garrolin");
                    Spanned spanned = Html.fromHtml("Hey friends, here&#39;s an invite to play Garrolin - there&#39;s a $100 card waiting for you! http://www.app-home.example");
                    intent.putExtra(Intent.EXTRA_TEXT, spanned);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject.toString());
                    fromActivity.startActivity(intent);
                }
                else if(packageName.contains("com.twitter.android")) {
                    Spanned spanned = Html.fromHtml("Hey friends, here&#39;s an invite to play Garrolin - there&#39;s a $100 card waiting for you! http://www.app-home.example");
                    StringBuilder body = new StringBuilder(spanned);
                    intent.putExtra(Intent.EXTRA_TEXT, body.toString());
                    fromActivity.startActivity(intent);
                }
                else if(packageName.contains("com.android.mms")) {
                    Spanned spanned = Html.fromHtml("Hey friends, here&#39;s an invite to play Garrolin - there&#39;s a $100 card waiting for you! http://www.app-home.example");
                    StringBuilder body = new StringBuilder(spanned);
                    intent.putExtra(Intent.EXTRA_TEXT, body.toString());
                    fromActivity.startActivity(intent);
                }
                else if(packageName.contains("com.pinterest")) {
                    Spanned spanned = Html.fromHtml("Hey friends, here&#39;s an invite to play Garrolin - there&#39;s a $100 card waiting for you! http://www.app-home.example");
                    StringBuilder body = new StringBuilder(spanned);
                    intent.putExtra(Intent.EXTRA_TEXT, body.toString());
                    fromActivity.startActivity(intent);
                }
                else if(packageName.contains("com.tumblr")) {
                    Spanned spanned = Html.fromHtml("Hey friends, here&#39;s an invite to play Garrolin - there&#39;s a $100 card waiting for you! http://www.app-home.example");
                    StringBuilder body = new StringBuilder(spanned);
                    intent.putExtra(Intent.EXTRA_TEXT, body.toString());
                    fromActivity.startActivity(intent);
                }
                else if(packageName.contains("com.instagram")) {
                    Spanned spanned = Html.fromHtml("Hey friends, here&#39;s an invite to play Garrolin - there&#39;s a $100 card waiting for you! http://www.app-home.example");
                    StringBuilder body = new StringBuilder(spanned);
                    intent.putExtra(Intent.EXTRA_TEXT, body.toString());
                    fromActivity.startActivity(intent);
                }

            }
        });

        AlertDialog alert = b.create();
        alert.show();

    }

    /**
     * Each item must be a ResolveInfo, which getView casts to without checking. The class is an
     * inner class, so each instance holds a reference to the singleton.
     */
    public class ShareIntentListAdapter extends ArrayAdapter<Object>{

        Object[] 	items;
        Activity 	context;
        int			layoutId;
        boolean[]	arrows;
        public ShareIntentListAdapter( Activity context, int layoutId, Object[] items){
            super(context, layoutId, items);

            this.context 	= context;
            this.items 		= items;
            this.layoutId 	= layoutId;

        }
        @Override
        public View getView(final int pos, final View inView, final ViewGroup parent) {
            final LayoutInflater inflater = context.getLayoutInflater();
            final View row = inflater.inflate(layoutId, null);

            row.setLayoutParams( new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) );

            TextView label = (TextView)row.findViewById(android.R.id.text1);
            // Label and icon come from the application, not the activity, so two share activities
            // of the same app show identical rows.
            label.setText(((ResolveInfo)items[pos]).activityInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
            ImageView image = (ImageView)row.findViewById(android.R.id.icon);
            image.setImageDrawable(((ResolveInfo)items[pos]).activityInfo.applicationInfo.loadIcon(context.getPackageManager()));

            return row;
        }
    }

    /**
     * Maps OPENED to login success, OPENED_TOKEN_UPDATED to token updated, and CLOSED_LOGIN_FAILED
     * to login failure. CLOSED is only logged and other states are ignored. A null state skips the
     * switch, but any exception is still logged.
     */
    public class FacebookSessionCallback implements Session.StatusCallback {
        @Override
        public void call(final Session session, final SessionState state, final Exception exception) {
            if ( state != null ){
                switch (state) {
                    case OPENED:
                        JRGLog.i( TAG, "FACEBOOK OPENED" );
                        postFacebookLoginSuccess();
                        break;
                    case OPENED_TOKEN_UPDATED:
                        JRGLog.i( TAG, "FACEBOOK TOKEN UPDATED" );
                        postFacebookTokenUpdated();
                        break;
                    case CLOSED_LOGIN_FAILED:
                        JRGLog.i( TAG, "FACEBOOK LOGIN FAILED" );
                        postFacebookLoginFailure();
                        break;
                    case CLOSED:
                        JRGLog.i( TAG, "FACEBOOK LOGOUT" );
                        break;
                    default:
                        break;
                }
            }
            if (exception != null) {
                JRGLog.i( TAG, "Exception = " + exception.toString() );
            }
        }
    }

    /**
     * Registered through addGooglePlusCallback; login success carries the user built from the
     * current Plus person.
     */
    public interface GooglePlusCallback {
        public void onGooglePlusLoginSuccess(SocialUser user);
        public void onGooglePlusConnectionFailure();
        public void onGooglePlusAccessRevoked();
    }

    /**
     * The login, token and failure events come from FacebookSessionCallback. User and friend
     * results come from doFetchFacebookUserInfo and doFetchFacebookFriends, and friends arrive as
     * the raw FQL Response.
     */
    public interface FacebookCallback {
        public void onFacebookLoginSuccess();
        public void onFacebookTokenUpdated();
        public void onFacebookLoginFailure();
        public void onFacebookUserFetched(SocialUser user);
        public void onFacebookFriendsComplete(Response response);

    }

    /**
     * Receives the raw Graph response of a like lookup.
     */
    public interface FacebookLikeCallback {
        public void onFacebookLikeSearchResult(Response response);
    }

    /**
     * Receives the pending call returned by presenting the native share dialog in
     * doShareOnFaceBook, so the caller can match the share result when it comes back.
     */
    public interface FBSharePendingCall{
        public void thePendingCall( final FacebookDialog.PendingCall pendingCall );
    }
}
