// Stand-in for the Facebook share dialog: the dialog is FacebookActivity, which ends cancelled, so
// the registered callback hears onCancel.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    /** Request code of the share screen. */
    public static final int SHARE_REQUEST_CODE = 64207;

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return ShareLinkContent.class.equals(contentType);
    }

    public boolean canShow(ShareContent content) {
        return content instanceof ShareLinkContent;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        if (!(callbackManager instanceof CallbackManager.Impl)) {
            throw new FacebookException("Unexpected CallbackManager");
        }
        ((CallbackManager.Impl) callbackManager).registerCallback(SHARE_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                // Every result other than cancelled gives onError here, while the Facebook SDK
                // calls onSuccess with a Sharer.Result for a completed share.
                callback.onError(new FacebookException("Share returned no post"));
            }
        });
    }

    public void show(ShareContent content) {
        Intent intent = new Intent(activity, FacebookActivity.class);
        if (content instanceof ShareLinkContent && ((ShareLinkContent) content).getContentUrl() != null) {
            intent.putExtra("link", ((ShareLinkContent) content).getContentUrl().toString());
        }
        activity.startActivityForResult(intent, SHARE_REQUEST_CODE);
    }
}
