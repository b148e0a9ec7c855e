// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): calls a tracking URL with GET on a background thread; the result comes on the main thread.
package com.cyreno.mwx2.internal;

import android.os.Handler;
import android.os.Looper;
import com.cyreno.mwx2.internal.util.HttpUtil;
import java.net.HttpURLConnection;

public class TrackerRequestHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void track(final String url, final String userAgent, final TrackerResponseHandler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (url == null || url.isEmpty()) {
                        throw new IllegalArgumentException("No tracking URL");
                    }
                    HttpURLConnection connection = HttpUtil.getHttpUrlConnection(url, userAgent);
                    try {
                        int code = connection.getResponseCode();
                        if (code >= 400) {
                            throw new java.io.IOException("HTTP " + code + " from " + url);
                        }
                        final String body = DefaultRequestHandler.read(connection.getInputStream());
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.processTrackerResponse(body);
                            }
                        });
                    } finally {
                        connection.disconnect();
                    }
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.processTrackerError(e);
                        }
                    });
                }
            }
        }, "mwx_tracker").start();
    }
}
