// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): what a session dialog plays: the campaign and its overrides.
package com.belriza.sdk;

import java.util.Map;

public class VoxelAppConfig {
    private long campaignId;
    private Map<String, Object> campaignOverrides;

    public void setCampaignId(long campaignId) { this.campaignId = campaignId; }
    public long getCampaignId() { return campaignId; }
    public void setCampaignOverrides(Map<String, Object> overrides) { campaignOverrides = overrides; }
    public Map<String, Object> getCampaignOverrides() { return campaignOverrides; }
}
