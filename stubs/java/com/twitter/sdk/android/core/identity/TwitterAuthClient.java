// Stand-in for Twitter Kit sign-in: the sign-in screen is OAuthActivity, which ends cancelled, so
// the callback hears failure("Authorization failed, request was canceled.").
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    /** Request code of the sign-in screen. */
    public static final int DEFAULT_REQUEST_CODE = 140;

    private Callback<TwitterSession> pendingCallback;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        pendingCallback = callback;
        activity.startActivityForResult(new Intent(activity, OAuthActivity.class), DEFAULT_REQUEST_CODE);
    }

    public int getRequestCode() {
        return DEFAULT_REQUEST_CODE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != DEFAULT_REQUEST_CODE || pendingCallback == null) {
            return;
        }
        Callback<TwitterSession> callback = pendingCallback;
        pendingCallback = null;
        callback.failure(new TwitterAuthException(resultCode == Activity.RESULT_CANCELED
                ? "Authorization failed, request was canceled." : "Authorization failed."));
    }
}
