// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): told of the streaming session.
package com.belriza.sdk;

import com.belriza.api.model.AppInfo;
import com.belriza.api.model.CampaignInfo;

public interface SessionListener {
    void onVideoStarted();

    void onSessionStarted(AppInfo info, CampaignInfo campaign);

    void onSessionFailed(int code, String message);

    void onSessionFinished(long duration);
}
