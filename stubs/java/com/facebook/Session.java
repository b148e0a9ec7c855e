// Stand-in for the Facebook SDK 3.x Session: opening it shows the login screen (FacebookActivity),
// which ends cancelled, so the session reports OPENING and then CLOSED_LOGIN_FAILED. It never
// holds a token. Status callbacks are called on the calling thread.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Session implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int DEFAULT_AUTHORIZE_ACTIVITY_CODE = 0xface;
    private static final String SAVED_STATE_KEY = "com.facebook.sdk.Session.state";

    private static Session activeSession;

    private SessionState state = SessionState.CREATED;
    private final transient List<StatusCallback> callbacks = new ArrayList<>();
    private transient OpenRequest pendingRequest;

    public Session(Context context) {
    }

    public static synchronized Session getActiveSession() {
        return activeSession;
    }

    public static synchronized void setActiveSession(Session session) {
        activeSession = session;
    }

    public static Session restoreSession(Context context, Object tokenCachingStrategy,
                                         StatusCallback callback, Bundle bundle) {
        if (bundle == null || !bundle.containsKey(SAVED_STATE_KEY)) {
            return null;
        }
        Session session = new Session(context);
        session.state = SessionState.valueOf(bundle.getString(SAVED_STATE_KEY));
        if (session.state.isOpened()) {
            // No token survives without a login, so a saved open state comes back closed.
            session.state = SessionState.CLOSED;
        }
        session.addCallback(callback);
        return session;
    }

    public static void saveSession(Session session, Bundle bundle) {
        if (session != null && bundle != null) {
            bundle.putString(SAVED_STATE_KEY, session.state.name());
        }
    }

    /**
     * Here the session always becomes active and is returned. When login UI is not allowed and no
     * cached token loads, the real SDK returns null and leaves the active session as it was.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        if (allowLoginUI) {
            session.openForRead(new OpenRequest(activity).setCallback(callback));
        } else {
            session.addCallback(callback);
        }
        return session;
    }

    public void openForRead(OpenRequest openRequest) {
        open(openRequest);
    }

    public void openForPublish(OpenRequest openRequest) {
        open(openRequest);
    }

    /**
     * No check of the current state here; the real session throws when asked to open one that is
     * already open.
     */
    private void open(OpenRequest openRequest) {
        if (openRequest.callback != null) {
            addCallback(openRequest.callback);
        }
        pendingRequest = openRequest;
        setState(SessionState.OPENING, null);
        startLoginScreen(openRequest.activity, openRequest.requestCode);
    }

    public void requestNewReadPermissions(NewPermissionsRequest request) {
        requestNewPermissions(request);
    }

    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        requestNewPermissions(request);
    }

    private void requestNewPermissions(NewPermissionsRequest request) {
        if (!state.isOpened()) {
            throw new UnsupportedOperationException("Session: an attempt was made to request new permissions for a session that is not currently open.");
        }
        pendingRequest = request;
        startLoginScreen(request.activity, request.requestCode);
    }

    private static void startLoginScreen(Activity activity, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, FacebookActivity.class), requestCode);
        }
    }

    /**
     * Takes the login screen's result. Without a token the login has failed: cancelled when the
     * screen was backed out of.
     */
    public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
        if (pendingRequest == null || requestCode != pendingRequest.requestCode) {
            return false;
        }
        pendingRequest = null;
        Exception exception = resultCode == Activity.RESULT_CANCELED
                ? new FacebookOperationCanceledException("User canceled log in.")
                : new FacebookException("Login returned no access token");
        setState(state.isOpened() ? state : SessionState.CLOSED_LOGIN_FAILED, exception);
        return true;
    }

    /**
     * Always sets CLOSED and notifies. The real session ends an opening one as
     * CLOSED_LOGIN_FAILED, leaves a closed one unchanged, and also clears the cached token.
     */
    public void closeAndClearTokenInformation() {
        pendingRequest = null;
        setState(SessionState.CLOSED, null);
    }

    public void addCallback(StatusCallback callback) {
        synchronized (callbacks) {
            if (callback != null && !callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    public void removeCallback(StatusCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    private void setState(SessionState newState, Exception exception) {
        state = newState;
        List<StatusCallback> copy;
        synchronized (callbacks) {
            copy = new ArrayList<>(callbacks);
        }
        for (StatusCallback callback : copy) {
            callback.call(this, newState, exception);
        }
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    /** Empty until a login succeeds, which never happens here. */
    public String getAccessToken() {
        // Never null here; the real session returns null when it holds no token.
        return "";
    }

    @Override
    public String toString() {
        return "{Session state:" + state + "}";
    }

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class OpenRequest {
        final Activity activity;
        StatusCallback callback;
        List<String> permissions;
        SessionLoginBehavior loginBehavior = SessionLoginBehavior.SSO_WITH_FALLBACK;
        int requestCode = DEFAULT_AUTHORIZE_ACTIVITY_CODE;

        public OpenRequest(Activity activity) {
            this.activity = activity;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions = permissions;
            return this;
        }

        public OpenRequest setLoginBehavior(SessionLoginBehavior loginBehavior) {
            this.loginBehavior = loginBehavior;
            return this;
        }
    }

    public static final class NewPermissionsRequest extends OpenRequest {
        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            super(activity);
            setPermissions(permissions);
        }
    }
}
