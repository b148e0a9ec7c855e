// Stand-in for the Facebook SDK direct share: needs a token with publish_actions, which the
// stand-in never grants, so canShare() is false and share() reports an error.
package com.facebook.share;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

public final class ShareApi {
    private final ShareContent content;

    public ShareApi(ShareContent content) {
        this.content = content;
    }

    public boolean canShare() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        return content != null && token != null && token.getPermissions().contains("publish_actions");
    }

    public void share(FacebookCallback<Sharer.Result> callback) {
        if (callback != null) {
            callback.onError(new FacebookException("Sharing is not available"));
        }
    }
}
