/*
 * Loads many image URLs with Picasso at once and reports a single overall outcome to one Callback.
 * Each request shares three AtomicIntegers: the remaining count and the success and failure
 * tallies. Every completion decrements the remaining count, and the completion that brings it to
 * zero fires the callback: onSuccess if no request failed, otherwise onError. An empty URL list
 * succeeds at once without any request.
 */
package com.melbevo.garrolin.core.core.utils;

import android.content.Context;
import android.widget.ImageView;

import com.melbevo.garrolin.core.utils.JRGLog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class MultiPicasso {
    private static final String TAG = MultiPicasso.class.getSimpleName();

    public static void createSimultaneousRequests(final Context context, final List<String> urls, final List<ImageView> imageViews, final Callback callback) {

        // The lists are matched by index, so their sizes must be equal.
        if(urls == null || imageViews == null || urls.size() != imageViews.size()) {
            throw new IllegalArgumentException("Urls length must equal imageViews length");
        }

        if(callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }

        if (urls.isEmpty()) {
            callback.onSuccess();
            return;
        }

        // Starts at the request count; each completion decrements it once, so the callback fires
        // only after every request has finished.
        final AtomicInteger mCounter = new AtomicInteger(urls.size());
        final AtomicInteger mSuccess = new AtomicInteger(0);
        final AtomicInteger mFailure = new AtomicInteger(0);

        final Picasso picasso = Picasso.with(context);

        for (int i = 0; i < urls.size(); i++) {
            onRequest(picasso, urls.get(i), imageViews.get(i), mCounter, mSuccess, mFailure, callback);
        }
    }

    /**
     * Fetches images into Picasso's cache without binding any view, so the outcome reflects only
     * whether each download succeeded.
     */
    public static void loadBulkImages(final Context context, final List<String> urls, final Callback callback) {

        if(callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }

        if (urls.isEmpty()) {
            callback.onSuccess();
            return;
        }

        final AtomicInteger mCounter = new AtomicInteger(urls.size());

        final AtomicInteger mSuccess = new AtomicInteger(0);
        final AtomicInteger mFailure = new AtomicInteger(0);

        final Picasso picasso = Picasso.with(context);

        for (int i = 0; i < urls.size(); i++) {
            final String url = urls.get(i);
            picasso.load(url).fetch(new Callback() {
                @Override
                public void onSuccess() {
                    JRGLog.d(TAG, String.format(Locale.US, "MultiPicasso onSuccess(%s)", url));
                    mSuccess.incrementAndGet();
                    onResponse(mCounter, mSuccess, mFailure, callback);
                }

                @Override
                public void onError() {
                    JRGLog.d(TAG, String.format(Locale.US,"MultiPicasso onError(%s)", url));
                    mFailure.incrementAndGet();
                    onResponse(mCounter, mSuccess, mFailure, callback);
                }
            });
        }
    }

    /**
     * Binds one URL to its ImageView; both the success and error paths update the shared counters
     * before checking for completion.
     */
    private static void onRequest(final Picasso picasso, final String url, final ImageView imageView, AtomicInteger mCounter, AtomicInteger mSuccess, AtomicInteger mFailure, Callback callback) {
        picasso.load(url)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        JRGLog.d(TAG, String.format(Locale.US,"MultiPicasso onSuccess(%s)", url));
                        mSuccess.incrementAndGet();
                        onResponse(mCounter, mSuccess, mFailure, callback);
                    }

                    @Override
                    public void onError() {
                        JRGLog.d(TAG, String.format(Locale.US,"MultiPicasso onError(%s)", url));
                        mFailure.incrementAndGet();
                        onResponse(mCounter, mSuccess, mFailure, callback);
                    }
                });
    }

    private static void onResponse(AtomicInteger mCounter, AtomicInteger mSuccess, AtomicInteger mFailure, Callback callback) {
        // decrementAndGet is atomic, so exactly one completion sees zero even if callbacks
        // overlap. For 3 URLs where one fails, the count goes 3 to 0 with a failure count of 1, so
        // onError is called once.
        if (mCounter.decrementAndGet() == 0) {
            if (mFailure.get() == 0) {
                callback.onSuccess();
            } else {
                callback.onError();
            }
        }
    }
}
