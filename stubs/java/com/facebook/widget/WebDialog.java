// Stand-in for the Facebook SDK 3.x web (feed) dialog: nothing can be posted from here, so
// showing it reports a cancellation to the listener on the main thread.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog {
    private final OnCompleteListener listener;

    private WebDialog(OnCompleteListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new Bundle(),
                    new FacebookOperationCanceledException("User canceled the feed dialog.")));
        }
    }

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    public static class FeedDialogBuilder {
        private final Bundle parameters;
        private OnCompleteListener listener;

        /**
         * The context and session are ignored here, while the Facebook SDK 3.x uses them to open
         * the feed dialog.
         */
        public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
            this.parameters = parameters != null ? new Bundle(parameters) : new Bundle();
        }

        public FeedDialogBuilder setPicture(String picture) {
            parameters.putString("picture", picture);
            return this;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(listener);
        }
    }
}
