// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): the SDK entry. No survey server can be reached, so every placement comes back without a survey wall (an error code and message), on the main thread.
package com.fenlania.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TapResearch {
    private static TapResearch instance;

    private final Context context;
    private final String apiToken;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean debugMode;
    private String uniqueUserIdentifier;
    private RewardListener rewardListener;

    private TapResearch(String apiToken, Context context) {
        this.apiToken = apiToken;
        this.context = context.getApplicationContext();
    }

    public static synchronized void configure(String apiToken, Context context) {
        instance = new TapResearch(apiToken, context);
    }

    /** The configured SDK, or null before configure. */
    public static synchronized TapResearch getInstance() {
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setUniqueUserIdentifier(String uniqueUserIdentifier) {
        this.uniqueUserIdentifier = uniqueUserIdentifier;
    }

    /** Kept for the rewards a survey would give; no survey is ever shown here, so it is never called. */
    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void initPlacement(String placementId, final PlacementListener listener) {
        final TRPlacement placement = new TRPlacement(placementId, TRPlacement.PLACEMENT_CODE_SDK_NOT_READY,
                "The survey server cannot be reached");
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onPlacementReady(placement);
            }
        });
    }
}
