/*
 * Enqueues Retrofit calls with automatic retries and keeps a process-wide flag for falling back to
 * an IP address. enqueueWithRetry wraps the caller's callback in CallbackWithRetry. Responses of
 * any HTTP status pass straight through to the caller. Transport failures first update the
 * fallback flag through isIPAddress and are retried after a one-second delay before the caller
 * sees onFailure.
 */
package com.melbevo.garrolin.core.core.utils;

import android.os.Handler;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceUtils
{
	private static final String TAG = ServiceUtils.class.getSimpleName();
	/**
	 * isIPAddress sets this to true and nothing in this class clears it, so once set it stays on
	 * for the rest of the process.
	 */
	private static boolean enableIP = false;

	public static <T> void enqueueWithRetry(final Call<T> call, final Callback<T> callback)
	{
		call.enqueue(new CallbackWithRetry<T>(call, callback)
		{
			@Override
			public void onResponse(Call<T> call, Response<T> response)
			{
				JRGLog.d(ServiceUtils.TAG, "onResponse");
				callback.onResponse(call, response);
			}

			@Override
			public void onFailure(Call<T> call, Throwable t)
			{
				JRGLog.d(ServiceUtils.TAG, "onFailure");
				super.onFailure(call, t);
			}
		});
	}

	/**
	 * Only in production, an error whose text contains the service host name, compared
	 * case-insensitively, turns the flag on and tags an analytics event with the request URL. It
	 * returns the flag, which may already be true from an earlier failure.
	 */
	public static boolean isIPAddress(Call call, Throwable t){
		String error = t.toString();
		if (GarrolinCore.getInstance().isProd()&&error.toLowerCase().contains("api.service.example".toLowerCase())){
			enableIP = true;
			EventHandler.getInstance()
					.tagIPFallbackEvent(
							t, "", call.request().url().toString(), "", "", "", "");
		}
		return enableIP;
	}

	public static boolean isIPEnabled(){
		return enableIP;
	}

	private static abstract class CallbackWithRetry<T> implements Callback<T>
	{
		private static final String TAG = CallbackWithRetry.class.getSimpleName();

		/**
		 * Failures one to three are retried and the fourth goes to the caller, so a call runs at
		 * most four times.
		 */
		private static final int TOTAL_RETRIES = 3;
		private final Call<T> call;
		private final Callback<T> callback;
		/**
		 * Counts across every clone of the call, because each clone is enqueued with this same
		 * callback instance.
		 */
		private int retryCount = 0;

		public CallbackWithRetry(Call<T> call, Callback<T> callback)
		{
			this.call = call;
			this.callback = callback;
		}

		@Override
		public void onFailure(Call<T> call, Throwable t)
		{
			JRGLog.d(TAG, t.toString());
			// Check whether to fall back to the IP address
			isIPAddress(call, t);
			// The post-increment compares the old count: with count 2 the check passes and count
			// becomes 3. new Handler() binds to the looper of the thread delivering this failure,
			// and the retry runs 1000 ms later.
			if (retryCount++ < TOTAL_RETRIES)
			{
				JRGLog.d(TAG, String.format(Locale.US, "Retrying %s Request to %s (%s of %s)", call.request().method(), call.request().url().toString(), retryCount, TOTAL_RETRIES));
				// retry the request
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						retry();
					}
				}, 1000);
			}
			else
			{
				callback.onFailure(call, t);
			}
		}

		/**
		 * A Retrofit Call can be executed only once, so each attempt enqueues a fresh clone of the
		 * stored original call.
		 */
		private void retry()
		{
			// clone the call and queue it again
			call.clone().enqueue(this);
		}
	}
}
