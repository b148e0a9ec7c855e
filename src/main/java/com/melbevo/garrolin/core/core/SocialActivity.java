package com.melbevo.garrolin.core.core;

import android.content.Intent;

import com.melbevo.garrolin.core.core.base.BaseActivity;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.TwitterKitHelper;

/**
 * Base of the screens that share to social networks (the dashboard and the opportunity screen).
 * Facebook share results go to the activity when it is a FacebookUtils.FacebookCallbackListener.
 */
public abstract class SocialActivity extends BaseActivity {

    private TwitterKitHelper mTwitterKitHelper;

    /**
     * Opens the Facebook share dialog for the link. The dialog shares the link itself, so the
     * message and picture are shown from the link's page.
     */
    public void shareFBGarrolin(final String message, final String pictureUrl, final String link) {
        if (this instanceof FacebookUtils.FacebookCallbackListener) {
            FacebookUtils.getInstance().doFacebookShare(this, link, (FacebookUtils.FacebookCallbackListener) this);
        }
    }

    /**
     * Signs in to Twitter and opens the tweet composer with the message.
     */
    public void tweet(final String message) {
        mTwitterKitHelper = new TwitterKitHelper(this);
        mTwitterKitHelper.PostToTwitter(this, message, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Twitter sign-in started by tweet reports back through this activity's result.
        if (mTwitterKitHelper != null && mTwitterKitHelper.client != null) {
            mTwitterKitHelper.client.onActivityResult(requestCode, resultCode, data);
        }
    }
}
