// Stand-in for the Facebook SDK 3.x native share dialog: no Facebook app is installed, so it
// cannot be presented; if presented anyway it opens FacebookActivity, which ends cancelled.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookActivity;


public class FacebookDialog {
    public static final int REQUEST_CODE = 0xfacf;
    static final String COMPLETION_GESTURE_KEY = "com.facebook.platform.extra.COMPLETION_GESTURE";

    private final Activity activity;
    private final Bundle parameters;

    private FacebookDialog(Activity activity, Bundle parameters) {
        this.activity = activity;
        this.parameters = parameters;
    }

    /**
     * Always false here, whatever features are asked for, while the Facebook SDK 3.x checks the
     * installed Facebook app for them.
     */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        return false;
    }

    /** "post" when the user shared, "cancel" when not; null when unknown. */
    public static String getNativeDialogCompletionGesture(Bundle result) {
        return result != null ? result.getString(COMPLETION_GESTURE_KEY) : null;
    }

    public PendingCall present() {
        // Here the pending call keeps only the request code, while the Facebook SDK 3.x also gives
        // it a call id.
        PendingCall call = new PendingCall(REQUEST_CODE);
        Intent intent = new Intent(activity, FacebookActivity.class);
        intent.putExtras(parameters);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return call;
    }

    public enum ShareDialogFeature {
        SHARE_DIALOG, PHOTOS
    }

    public interface Callback {
        void onError(PendingCall pendingCall, Exception error, Bundle data);

        void onComplete(PendingCall pendingCall, Bundle data);
    }

    public static class PendingCall {
        private final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }


        public int getRequestCode() {
            return requestCode;
        }
    }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private final Bundle parameters = new Bundle();

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setDescription(String description) {
            parameters.putString("description", description);
            return this;
        }

        public ShareDialogBuilder setLink(String link) {
            parameters.putString("link", link);
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            parameters.putString("picture", picture);
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity, parameters);
        }
    }
}
