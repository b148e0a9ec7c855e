// Stand-in for the Tapjoy SDK (ad network): content is never available; requestContent reports onRequestFailure.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    public static final int NO_CONTENT = 204;

    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    TJPlacement(String name, TJPlacementListener listener) { this.name = name; this.listener = listener; }

    public String getName() { return name; }
    public void setVideoListener(TJPlacementVideoListener listener) { videoListener = listener; }
    /**
     * Always false, as nothing is ever fetched, whereas a Tapjoy placement reports available
     * content after a successful request.
     */
    public boolean isContentAvailable() { return false; }
    public boolean isContentReady() { return false; }

    public void requestContent() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { listener.onRequestFailure(TJPlacement.this, new TJError(NO_CONTENT, "No content available for placement " + name)); }
        });
    }

    // Without ready content there is nothing to show.
    public void showContent() { }

    @Override public String toString() { return "TJPlacement{name='" + name + "'}"; }
}
