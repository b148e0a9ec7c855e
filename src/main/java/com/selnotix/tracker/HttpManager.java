/*
 * Runs Retrofit calls with automatic retries on transport failure. enqueueWithRetry enqueues the
 * call with an anonymous CallbackWithRetry that logs, passes every response straight to the
 * caller's callback and sends failures into the retry logic. On failure the wrapper waits three
 * seconds on an Android Handler, then enqueues a clone of the call with itself as callback, so one
 * retry counter spans all attempts. Once the retries are used up, the last failure goes to the
 * caller. getBaseOkHttpClient separately builds one default OkHttpClient on first use and returns
 * that same instance afterwards.
 */
package com.selnotix.tracker;

import android.os.Handler;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpManager {
    public static final String TAG = HttpManager.class.getCanonicalName();

    private static OkHttpClient okHttpClient;

    private static final EventTrackerLog logger = EventTrackerLog.getLogger();

    static OkHttpClient getBaseOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient()
                    .newBuilder()
                    .build();
        }
        return okHttpClient;
    }

    public static <T> void enqueueWithRetry(Call<T> call, final Callback<T> callback) {
        call.enqueue(new CallbackWithRetry<T>(call, callback){
            // Any response, including a non-2xx status, ends the call here and is never retried.
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                logger.d(TAG, "onResponse");
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                logger.d(TAG, "onFailure");
                super.onFailure(call, t);
            }
        });
    }

    private static abstract class CallbackWithRetry<T> implements Callback<T> {
        private static final String TAG = CallbackWithRetry.class.getSimpleName();
        private static final int TOTAL_RETRIES = 3;
        private final Call<T> call;
        private final Callback<T> callback;
        /**
         * Shared by all attempts, because each retry re-enqueues this same callback object.
         */
        private int retryCount = 0;

        CallbackWithRetry(Call<T> call, Callback<T> callback) {
            this.call = call;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            logger.d(TAG, t.toString());
            // The comparison happens before the increment. Counts 0, 1 and 2 schedule retries, and
            // the failure seen at count 3 goes to the caller: one first attempt plus three
            // retries.
            if (retryCount++ < TOTAL_RETRIES) {
                logger.d(TAG, String.format("Retrying %s Request to %s (%s of %s)",
                        call.request().method(),
                        call.request().url().toString(),
                        retryCount,
                        TOTAL_RETRIES));

                // A Handler built with no arguments uses the current thread's Looper, so this
                // needs onFailure to run on a thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retry();
                    }
                }, 3000);
            } else {
                callback.onFailure(call, t);
            }
        }

        private void retry() {
            // A Retrofit Call can only be executed once, so a fresh clone is enqueued each time.
            call.clone().enqueue(this);
        }
    }
}
