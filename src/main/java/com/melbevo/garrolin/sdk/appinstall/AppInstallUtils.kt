package com.melbevo.garrolin.sdk.appinstall

import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.PlaylistManager
import com.melbevo.garrolin.ads.interfaces.JRGAdListener
import com.melbevo.garrolin.ads.interfaces.OnReturnListener
import com.melbevo.garrolin.json.cache.AppInstallCacheJson

/**
 * Step executors for app install ad types.
 */
object AppInstallUtils {

    /**
     * Execute a single app install step.
     * Caches the ad data and marks the step as complete.
     */
    @Suppress("UNUSED_PARAMETER")
    fun todoAppInstall(
        appInstallCacheJson: AppInstallCacheJson?,
        stepId: Int = 0,
        stepLabel: String = "appinstall",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null,
        playlistCallback: PlaylistManager.PlaylistCallback? = null
    ) {
        // The key is built only from the fixed type and an empty string, so it is the same on
        // every call, whatever stepId or cachePlacement are.
        val cacheKey = PlaylistCache.getAdCacheKey("appinstall", "")
        PlaylistCache.putAd(cachePlacement, stepContent, stepRecap, stepLabel, cacheKey, stepId, Any())
        // Success is always reported once putAd returns, with no check of what was cached; with no
        // callback, the step ends silently.
        playlistCallback?.onComplete("appinstall", true)
    }

    /**
     * Execute a single video app install step.
     * Caches the ad data under the "video-appinstall" key and marks the step as complete.
     */
    @Suppress("UNUSED_PARAMETER")
    fun todoVideoAppInstall(
        appInstallCacheJson: AppInstallCacheJson?,
        stepId: Int = 0,
        stepLabel: String = "video-appinstall",
        stepContent: Any? = null,
        stepRecap: Any? = null,
        cacheAd: Boolean = false,
        cachePlacement: String = "",
        showAd: Boolean = false,
        jrgAdListener: JRGAdListener? = null,
        onReturnListener: OnReturnListener? = null,
        playlistCallback: PlaylistManager.PlaylistCallback? = null
    ) {
        // Built the same way as the plain app install key, but under the video type.
        val cacheKey = PlaylistCache.getAdCacheKey("video-appinstall", "")
        PlaylistCache.putAd(
            cachePlacement, stepContent, stepRecap,
            stepLabel, cacheKey, stepId, Any()
        )
        // Reports success unconditionally, as in the plain app install step.
        playlistCallback?.onComplete("video-appinstall", true)
    }
}
