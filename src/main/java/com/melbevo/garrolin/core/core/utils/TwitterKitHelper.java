/*
 * Opens the tweet composer from an activity, pre-filled with text and optionally a downloaded
 * image. The constructor initializes the Twitter kit once with the auth config and debug logging.
 * Each post call creates a new TwitterAuthClient, runs authorize against the given activity and,
 * on success, starts ComposerActivity for result with REQUEST_CODE. The image variant downloads
 * through DownloadUtils first and still opens a text-only composer if the download fails. The
 * listener hears only authorization failures; its onSuccess is never called in this class.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import java.io.File;

public class TwitterKitHelper
{
	/**
	 * Request code for startActivityForResult, so the calling activity can match the composer's
	 * result in its onActivityResult.
	 */
	public static final int REQUEST_CODE = 8572;
	/**
	 * Replaced with a new client on every post call, so it always refers to the most recently
	 * started authorization.
	 */
	public TwitterAuthClient client;
	private File mFile;
	private final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	private final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";

    public interface OnTwitterAuthClientAuthorizeListener
    {
        void onSuccess();
        void onFailure();
    }

	public TwitterKitHelper(Activity activity)
	{
        TwitterAuthConfig authConfig = new TwitterAuthConfig(CONSUMER_KEY,CONSUMER_SECRET);

        // The activity serves only as the builder's context; the kit is configured globally by
        // Twitter.initialize.
        Twitter.initialize(new TwitterConfig.Builder(activity)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(authConfig)
                .debug(true)
                .build());
	}


	public void PostToTwitter(final Activity parentActivity,
                              final String message,
                              final OnTwitterAuthClientAuthorizeListener listener)
	{
		client = new TwitterAuthClient();
		// authorize starts the login flow from parentActivity and reports back through the
		// callback below.
		client.authorize(parentActivity, new Callback<TwitterSession>()
        {
			@Override
			public void success(Result<TwitterSession> sessionResult)
			{
				// The session comes from TwitterCore's session manager, not from sessionResult.
				final Intent intent = new ComposerActivity.Builder(parentActivity.getApplicationContext())
						.session(TwitterCore.getInstance().getSessionManager().getActiveSession())
						.text(message)
						.createIntent();

				// The composer is started for result from the caller's activity, and the listener
				// is not notified on this path.
				parentActivity.startActivityForResult(intent, REQUEST_CODE);
			}

			@Override
			public void failure(TwitterException e)
			{
			    if (null != listener)
                {
                    listener.onFailure();
                }
			}
		});
	}

	public void PostToTwitterWithImage(
	        final Activity parentActivity,
            final String message,
            String imageUrl,
            final OnTwitterAuthClientAuthorizeListener listener)
	{
		// Authorization only begins once the download callback fires, on either outcome.
		DownloadUtils.downloadImage(parentActivity, imageUrl, new DownloadUtils.DownloadListener()
        {
			@Override
			public void onDownloadSuccess(final File file)
			{
				// Also kept in a field; the composer uses the file downloaded for this post.
				mFile = file;
				client = new TwitterAuthClient();
				client.authorize(parentActivity, new Callback<TwitterSession>()
                {
					@Override
					public void success(Result<TwitterSession> sessionResult)
					{
						final Intent intent = new ComposerActivity.Builder(parentActivity.getApplicationContext())
								.session(TwitterCore.getInstance().getSessionManager().getActiveSession())
								.text(message)
								.image(Uri.fromFile(file))
								.createIntent();

						parentActivity.startActivityForResult(intent, REQUEST_CODE);
					}

					@Override
					public void failure(TwitterException e)
					{
					    if (listener != null)
                        {
                            listener.onFailure();
                        }
					}
				});
			}

			@Override
			public void onDownloadFailure(String errorMessage)
			{
				// A failed download does not abort the post: the same authorization runs and the
				// composer opens with text only, while errorMessage is dropped.
				client = new TwitterAuthClient();
				client.authorize(parentActivity, new Callback<TwitterSession>()
                {
					@Override
					public void success(Result<TwitterSession> sessionResult)
					{
						final Intent intent = new ComposerActivity.Builder(parentActivity.getApplicationContext())
								.session(TwitterCore.getInstance().getSessionManager().getActiveSession())
								.text(message)
								.createIntent();

						parentActivity.startActivityForResult(intent, REQUEST_CODE);

					}

					@Override
					public void failure(TwitterException e)
					{
                        if (listener != null)
                        {
                            listener.onFailure();
                        }
					}
				});
			}
		});
	}


}
