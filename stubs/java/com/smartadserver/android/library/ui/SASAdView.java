// Stand-in for the Smart AdServer SDK (not served by any registry): the ad view. The ad server is not rebuilt, so every loadAd ends with SASNoAdToDeliverException (no fill) on the main thread, after the loader view was shown and removed.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASReward;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SASAdView extends FrameLayout {
    private static String baseUrl;
    private static int defaultAdLoadingTimeout;
    private static int defaultAdPrefetchTimeout;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnStateChangeListener> stateChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnVideoEventListener> videoEventListeners = new CopyOnWriteArrayList<>();
    private final List<OnRewardListener> rewardListeners = new CopyOnWriteArrayList<>();
    private View loaderView;
    private Location location;
    private int refreshInterval;

    public SASAdView(Context context) {
        super(context);
    }

    public SASAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void setDefaultAdLoadingTimeout(int timeout) {
        defaultAdLoadingTimeout = timeout;
    }

    public static void setDefaultAdPrefetchTimeout(int timeout) {
        defaultAdPrefetchTimeout = timeout;
    }

    public void setLoaderView(View loaderView) {
        this.loaderView = loaderView;
    }

    /**
     * Kept but never sent anywhere in this stub; the Smart AdServer SDK passes the location to the
     * ad server for targeting.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Only stored: this stub never reloads, whereas the SDK refreshes the ad at this interval.
     */
    protected void setRefreshIntervalImpl(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    /**
     * Listeners added here and by the two methods below are kept until onDestroy but never called,
     * since no ad ever loads, plays or rewards.
     */
    public void addStateChangeListener(OnStateChangeListener listener) {
        stateChangeListeners.add(listener);
    }

    public void addVideoEventListener(OnVideoEventListener listener) {
        videoEventListeners.add(listener);
    }

    public void addRewardListener(OnRewardListener listener) {
        rewardListeners.add(listener);
    }

    public void executeOnUIThread(Runnable runnable) {
        main.post(runnable);
    }

    /** Shows the loader view over the ad. */
    public void installLoaderView(View view) {
        if (view != null && view.getParent() == null) {
            addView(view);
        }
    }

    public void removeLoaderView(View view) {
        if (view != null && view.getParent() == this) {
            removeView(view);
        }
    }

    /** Called when an ad load starts. */
    protected void onLoad() {
    }

    /** Called when an ad load ends. */
    protected void onLoadFinished() {
    }

    public void loadAd(int siteId, String pageId, int formatId, boolean master, String target,
                       final AdResponseHandler handler) {
        installLoaderView(loaderView);
        onLoad();
        main.post(new Runnable() {
            @Override
            public void run() {
                removeLoaderView(loaderView);
                onLoadFinished();
                if (handler != null) {
                    handler.adLoadingFailed(new SASNoAdToDeliverException("No ad to deliver"));
                }
            }
        });
    }

    public void onDestroy() {
        main.removeCallbacksAndMessages(null);
        stateChangeListeners.clear();
        videoEventListeners.clear();
        rewardListeners.clear();
        removeAllViews();
    }

    public interface AdResponseHandler {
        void adLoadingCompleted(SASAdElement adElement);

        void adLoadingFailed(Exception e);
    }

    public interface OnStateChangeListener {
        void onStateChanged(StateChangeEvent stateChangeEvent);
    }

    public interface OnVideoEventListener {
        void onVideoEvent(int videoEventType);
    }

    public interface OnRewardListener {
        void onReward(SASReward reward);
    }

    /** An MRAID state change: 0 expanded, 1 default, 2 hidden. */
    public static class StateChangeEvent {
        public static final int VIEW_EXPANDED = 0;
        public static final int VIEW_DEFAULT = 1;
        public static final int VIEW_HIDDEN = 2;

        private final int type;

        public StateChangeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
