/*
 * Relays the tweet composer's upload broadcasts to one listener, choosing by action string:
 * success with the tweet id, failure with the retry intent, or cancel. The listener lives in a
 * static field, so it is shared by every receiver instance and setting it through any instance
 * replaces it for all; with none set, broadcasts are ignored.
 */
package com.melbevo.garrolin.core.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TwitterKitReceiver extends BroadcastReceiver
{

	static OnReceiveListener onReceiveListener;

	public interface OnReceiveListener
	{
		void onSuccess(Long tweetId);

		void onFailure(Intent intent);

		void onCancel();
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction()))
		{
			// getLong returns 0 when the extra is absent, and the value is boxed into a Long.
			Long tweetId = intent.getExtras().getLong("EXTRA_TWEET_ID");
			if (onReceiveListener != null)
				onReceiveListener.onSuccess(tweetId);
		}
		else if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE".equals(intent.getAction()))
		{
			Intent retryIntent = intent.getExtras().getParcelable("EXTRA_RETRY_INTENT");
			if (onReceiveListener != null)
				onReceiveListener.onFailure(retryIntent);
		}
		else if ("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL".equals(intent.getAction()))
		{
			if (onReceiveListener != null)
				onReceiveListener.onCancel();
		}
	}

	public void setReceiveListener(OnReceiveListener listener)
	{
		onReceiveListener = listener;
	}

}
