// Stand-in for the Twitter Kit tweet composer: nothing can be posted, so it broadcasts the
// cancel action to the app and finishes with RESULT_CANCELED.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity extends Activity {
    public static final String TWEET_COMPOSE_CANCEL = "com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent cancel = new Intent(TWEET_COMPOSE_CANCEL);
        cancel.setPackage(getPackageName());
        sendBroadcast(cancel);
        setResult(RESULT_CANCELED);
        finish();
    }

    public static class Builder {
        private final Context context;
        private TwitterSession session;
        private String text;
        private Uri image;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            this.session = session;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        /**
         * The session is stored but never added to the intent, unlike Twitter Kit, which passes
         * the user's token to the composer.
         */
        public Intent createIntent() {
            Intent intent = new Intent(context, ComposerActivity.class);
            intent.putExtra("EXTRA_TWEET_TEXT", text);
            intent.putExtra("EXTRA_IMAGE_URI", image);
            return intent;
        }
    }
}
