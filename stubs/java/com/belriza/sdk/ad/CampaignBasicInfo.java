// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): what a caller sees of a campaign.
package com.belriza.sdk.ad;

import java.util.Map;

public interface CampaignBasicInfo {
    long getCampaignId();

    int getDuration();

    void setOverrides(Map<String, Object> overrides);
}
