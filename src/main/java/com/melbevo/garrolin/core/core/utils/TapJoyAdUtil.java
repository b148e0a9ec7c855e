/*
 * Requests content for one fixed placement and turns the placement listener's callbacks into calls
 * on the caller's three notifiers. showTapJoyFullScreenRewarded must run first: it creates and
 * stores the placement that showFullScreenAd later shows, and each new call replaces it. Both
 * request failure and an empty answer end in getFullScreenAdResponseFailed, so the caller hears
 * exactly one outcome per request.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;
import com.tapjoy.TapjoyFullScreenAdNotifier;
import com.tapjoy.TapjoyVideoNotifier;
import com.tapjoy.TapjoyViewNotifier;

/**
 * Shows a Tapjoy full-screen rewarded ad for a step and reports it through the step's notifiers:
 * the ad request's answer to the full-screen notifier, the ad's showing and closing to the view
 * notifier. getInstance().showFullScreenAd() shows the ad once its content is ready.
 */
public class TapJoyAdUtil {
    private static final String PLACEMENT = "full_screen_rewarded";
    private static final int FULL_SCREEN_VIEW = 1;

    private final Activity activity;
    /**
     * Null until the first showTapJoyFullScreenRewarded, so showFullScreenAd does nothing before
     * then.
     */
    private TJPlacement placement;

    public TapJoyAdUtil(Activity activity) {
        this.activity = activity;
    }

    public TapJoyAdUtil getInstance() {
        return this;
    }

    public void showTapJoyFullScreenRewarded(String userId, final TapjoyViewNotifier viewNotifier,
                                             final TapjoyVideoNotifier videoNotifier,
                                             final TapjoyFullScreenAdNotifier fullScreenAdNotifier) {
        // Set on the shared Tapjoy SDK on every call, before the placement is created and its
        // content requested.
        Tapjoy.setActivity(activity);
        Tapjoy.setUserID(userId);
        placement = Tapjoy.getPlacement(PLACEMENT, new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) {
                // A successful request with no content still counts as a failure to the caller,
                // reported with NO_CONTENT; with content, the caller hears nothing until
                // onContentReady.
                if (!placement.isContentAvailable()) {
                    fullScreenAdNotifier.getFullScreenAdResponseFailed(TJPlacement.NO_CONTENT);
                }
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {
                fullScreenAdNotifier.getFullScreenAdResponseFailed(error.code);
            }

            @Override
            public void onContentReady(TJPlacement placement) {
                fullScreenAdNotifier.getFullScreenAdResponse();
            }

            @Override
            public void onContentShow(TJPlacement placement) {
                // Opening is reported as will-open, did-open, then video start, all for view type
                // 1; onContentDismiss reports them in reverse order: video complete, will-close,
                // did-close.
                viewNotifier.viewWillOpen(FULL_SCREEN_VIEW);
                viewNotifier.viewDidOpen(FULL_SCREEN_VIEW);
                videoNotifier.videoStart();
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
                videoNotifier.videoComplete();
                viewNotifier.viewWillClose(FULL_SCREEN_VIEW);
                viewNotifier.viewDidClose(FULL_SCREEN_VIEW);
            }

            // Purchase, reward and click callbacks are ignored; none of them reaches a notifier.
            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
            }

            @Override
            public void onClick(TJPlacement placement) {
            }
        });
        // The answer comes later through the listener above, not from this call.
        placement.requestContent();
    }

    public void showFullScreenAd() {
        // Does nothing, and tells nobody, when no request was made or its content is not ready
        // yet.
        if (placement != null && placement.isContentReady()) {
            placement.showContent();
        }
    }
}
