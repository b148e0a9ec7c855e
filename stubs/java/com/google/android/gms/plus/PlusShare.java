// Stand-in for Google+ sharing (retired): the share screen is the stand-in sign-in screen, which
// ends cancelled.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * Because the intent names SignInHubActivity explicitly, Android starts that activity whatever the
 * ACTION_SEND action or the MIME type set later.
 */
public final class PlusShare {
    public static final class Builder {
        private final Intent intent;

        public Builder(Context context) {
            intent = new Intent(context, SignInHubActivity.class);
            intent.setAction(Intent.ACTION_SEND);
        }

        public Builder(Activity activity) {
            this((Context) activity);
        }

        public Builder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public Builder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public Builder setContentUrl(Uri uri) {
            intent.putExtra("com.google.android.apps.plus.CONTENT_URL", uri != null ? uri.toString() : null);
            return this;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
