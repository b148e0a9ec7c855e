// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): the mediation entry. No mediation configuration can be fetched, so no ad network has inventory: checkInventory reports false and showAd reports an error, each on the main thread.
package com.draratix.mediate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class HyprMediate {
    private static final HyprMediate INSTANCE = new HyprMediate();

    public final UserCapping userCapping = new UserCapping();
    private final Handler main = new Handler(Looper.getMainLooper());
    private HyprMediateListener listener;
    private HyprMarketplace_HyprAdapter displayingAdapter;
    private String apiToken;
    private String userId;

    public static HyprMediate getInstance() {
        return INSTANCE;
    }

    public void initialize(Activity activity, String apiToken, String userId, final HyprMediateListenerWithInit listener) {
        this.apiToken = apiToken;
        this.userId = userId;
        this.listener = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.hyprMediateInitializationComplete();
            }
        });
    }

    public void setListener(HyprMediateListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void checkInventory() {
        final HyprMediateListener current = listener;
        if (current != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    current.hyprMediateCanShowAd(false);
                }
            });
        }
    }

    public void showAd() {
        final HyprMediateListener current = listener;
        if (current != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    current.hyprMediateErrorOccurred(new HyprMediateError(HyprMediateError.ErrorType.NO_AD_AVAILABLE,
                            "showAd failed", "No ad network has an ad available."));
                }
            });
        }
    }

    public String version() {
        return "stand-in";
    }

    /** The adapter whose ad is on screen, if any. */
    public HyprMarketplace_HyprAdapter e() {
        return displayingAdapter;
    }

    public interface CanShowAdCallback {
        void OnResult(boolean canShowAd);
    }

    /** Counts the ads seen today. */
    public static class UserCapping {
        private int todaysViews;

        public int todaysViewCount() {
            return todaysViews;
        }
    }
}
