// Stand-in for the Facebook SDK 3.x UI helper: keeps the active session's callback attached while
// the activity runs and hands native dialog results to a FacebookDialog.Callback (a result without
// a post reads as the "cancel" gesture).
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    private static final String COMPLETION_GESTURE_KEY = "com.facebook.platform.extra.COMPLETION_GESTURE";

    private final Activity activity;
    private final Session.StatusCallback callback;
    private FacebookDialog.PendingCall pendingCall;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    /**
     * Only reattaches the callback; the real helper also opens the active session for reading when
     * its token was loaded from cache.
     */
    public void onResume() {
        Session session = Session.getActiveSession();
        if (session != null && callback != null) {
            session.addCallback(callback);
        }
    }

    public void onPause() {
        Session session = Session.getActiveSession();
        if (session != null && callback != null) {
            session.removeCallback(callback);
        }
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
        Session.saveSession(Session.getActiveSession(), outState);
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall call) {
        pendingCall = call;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data,
                                 FacebookDialog.Callback dialogCallback) {
        Session session = Session.getActiveSession();
        if (session != null) {
            session.onActivityResult(activity, requestCode, resultCode, data);
        }
        if (pendingCall == null || pendingCall.getRequestCode() != requestCode) {
            return;
        }
        FacebookDialog.PendingCall call = pendingCall;
        pendingCall = null;
        if (dialogCallback == null) {
            return;
        }
        Bundle result = data != null && data.getExtras() != null ? new Bundle(data.getExtras()) : new Bundle();
        if (resultCode == Activity.RESULT_CANCELED || !result.containsKey(COMPLETION_GESTURE_KEY)) {
            result.putString(COMPLETION_GESTURE_KEY, "cancel");
        }
        dialogCallback.onComplete(call, result);
    }
}
