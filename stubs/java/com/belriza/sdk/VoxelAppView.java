// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): the view the streamed app plays in. Streaming needs the native player and a Voxel server, neither present, so starting a session or the preroll video reports onSessionFailed.
package com.belriza.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.belriza.api.model.AppInfo;
import com.belriza.api.model.CampaignInfo;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoxelAppView extends FrameLayout {
    public static final int ERROR_NO_STREAM = 1;

    public String mSessionId;
    public String mSessionToken;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SessionListener> listeners = new CopyOnWriteArrayList<>();
    private final SessionStats sessionStats = new SessionStats();
    private VoxelAppConfig appConfig;
    private AppInfo appInfo;
    private CampaignInfo campaignInfo;
    private boolean audioEnabled = true;
    private boolean blurEnabled;

    public VoxelAppView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void addSessionListener(SessionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public VoxelAppConfig getAppConfig() { return appConfig; }
    public void setAppConfig(VoxelAppConfig appConfig) { this.appConfig = appConfig; }
    public SessionStats getSessionStats() { return sessionStats; }
    public void setAudioEnabled(boolean enabled) { audioEnabled = enabled; }
    public void setBlurEnabled(boolean enabled) { blurEnabled = enabled; }

    public void setAppInfo(AppInfo appInfo, CampaignInfo campaignInfo) {
        this.appInfo = appInfo;
        this.campaignInfo = campaignInfo;
    }

    /** The rotation of the controls, in degrees. */
    public int getControlRotation() {
        return 0;
    }

    public void startSession() {
        fail("No streaming server is available");
    }

    public void startVideo(CampaignInfo campaign, CampaignInfo.Creative video) {
        fail("No video player is available");
    }

    /** Adds a line to the session log kept in the stats. */
    public void logSessionEvent(String message) {
        Object log = sessionStats.getStats().get("log");
        sessionStats.put("log", log == null ? message : log + "\n" + message);
    }

    public void stopVideo() {
    }

    public void stop() {
        main.removeCallbacksAndMessages(null);
    }

    private void fail(final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (SessionListener listener : listeners) {
                    listener.onSessionFailed(ERROR_NO_STREAM, message);
                }
            }
        });
    }
}
