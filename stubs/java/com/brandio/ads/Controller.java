// Stand-in for the display.io SDK (ad network): initialization succeeds; every ad request ends in onNoAds (no fill).
package com.brandio.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brandio.ads.exceptions.DioSdkException;
import com.brandio.ads.listeners.SdkInitListener;

import java.util.HashMap;
import java.util.Map;

public class Controller {
    private static Controller instance;
    private final Map<String, Placement> placements = new HashMap<>();
    private SdkInitListener sdkInitListener;
    private boolean initialized;

    public static synchronized Controller getInstance() {
        if (instance == null) instance = new Controller();
        return instance;
    }

    public boolean isInitialized() { return initialized; }
    public void setSdkInitListener(SdkInitListener listener) { sdkInitListener = listener; }

    /**
     * This stub ignores its arguments and never calls onInitError, unlike the display.io SDK,
     * which initializes against the given app id.
     */
    public void init(Activity activity, InitProperties properties, String appId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                initialized = true;
                if (sdkInitListener != null) sdkInitListener.onInit();
            }
        });
    }

    public void onDestroy() { placements.clear(); initialized = false; }

    public synchronized Placement getPlacement(String placementId) throws DioSdkException {
        if (placementId == null || placementId.isEmpty()) throw new DioSdkException("No placement with id " + placementId);
        Placement placement = placements.get(placementId);
        if (placement == null) {
            placement = new InfeedPlacement(placementId);
            placements.put(placementId, placement);
        }
        return placement;
    }

    @Override public String toString() { return "Controller{initialized=" + initialized + "}"; }
}
