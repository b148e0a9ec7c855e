package com.melbevo.garrolin.core.core.tasks.cache;

import android.content.Context;
import android.text.TextUtils;

import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Prefetches the images of a view's opportunity tiles into Glide's cache in the background,
 * through GlideUtils' asset priority queue (smaller priorities load first; the profile images
 * are queued at 1).
 */
public class OpportunityThumbnailCache {

    private static final int PRIORITY = 3;

    public void precache(Context context, List<OpportunityThumbnail> opportunityThumbnails) {
        List<String> urls = new ArrayList<>();
        for (OpportunityThumbnail opportunityThumbnail : opportunityThumbnails) {
            addUrls(opportunityThumbnail, urls);
        }
        if (!urls.isEmpty()) {
            GlideUtils.addUrlToAssetPriorityQueue(urls, getPriority());
            GlideUtils.loadAssetPriorityQueue(context);
        }
    }

    protected void addUrls(OpportunityThumbnail opportunityThumbnail, List<String> urls) {
        addUrl(opportunityThumbnail.getThumbnailUrl(), urls);
    }

    protected int getPriority() {
        return PRIORITY;
    }

    protected static void addUrl(String url, List<String> urls) {
        if (!TextUtils.isEmpty(url)) {
            urls.add(url);
        }
    }
}
