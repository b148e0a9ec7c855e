package com.melbevo.garrolin.core.core.tasks.cache;

import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;

import java.util.List;

/**
 * The dashboard's tiles load ahead of other views' and take their scratch card backs with them.
 */
public class DashOpportunityThumbnailCache extends OpportunityThumbnailCache {

    private static final int PRIORITY = 2;

    @Override
    protected void addUrls(OpportunityThumbnail opportunityThumbnail, List<String> urls) {
        super.addUrls(opportunityThumbnail, urls);
        addUrl(opportunityThumbnail.getBackgroundUrl(), urls);
    }

    @Override
    protected int getPriority() {
        return PRIORITY;
    }
}
