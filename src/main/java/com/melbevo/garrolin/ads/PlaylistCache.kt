/*
 * Keeps at most one ad per placement string in a single process-wide map, replacing any earlier
 * entry on each put. Both public putAd overloads build a PlaylistCacheItem and pass it to the
 * private putAd, which does the store. The shorter overload fills in only the zone and the object.
 * getAdByKey hands back the stored object only when the caller's zone matches the stored one.
 * getAd returns the whole item, and removeAd drops it.
 */
package com.melbevo.garrolin.ads

import com.melbevo.garrolin.core.utils.JRGLog
import java.util.HashMap

object PlaylistCache {
    private val adCacheMap = HashMap<String, PlaylistCacheItem>()

    @JvmStatic
    fun putAd(placement: String, adLabelZone: String, adObject: Any) {
        JRGLog.logKt(placement, adLabelZone, adObject)
        // The short form leaves content, recap and label null and the step id 0, so callers of
        // getAd must expect those values.
        val playlistCacheItem = PlaylistCacheItem()
        playlistCacheItem.adContent = null
        playlistCacheItem.adRecap = null
        playlistCacheItem.adLabel = null
        playlistCacheItem.adLabelZone = adLabelZone
        playlistCacheItem.adObject = adObject
        playlistCacheItem.adStepId = 0
        putAd(placement, playlistCacheItem)
    }

    @JvmStatic
    fun putAd(
        placement: String,
        adContent: Any?,
        adRecap: Any?,
        adLabel: String,
        adLabelZone: String,
        adStepId: Int,
        adObject: Any
    ) {
        JRGLog.logKt(placement, adLabelZone, adObject)
        val playlistCacheItem = PlaylistCacheItem()
        playlistCacheItem.adContent = adContent
        playlistCacheItem.adRecap = adRecap
        playlistCacheItem.adLabel = adLabel
        playlistCacheItem.adLabelZone = adLabelZone
        playlistCacheItem.adObject = adObject
        playlistCacheItem.adStepId = adStepId
        putAd(placement, playlistCacheItem)
    }

    @JvmStatic
    private fun putAd(placement: String, playlistCacheItem: PlaylistCacheItem) {
        JRGLog.logKt(placement, playlistCacheItem)
        // Assigning to an existing placement overwrites the earlier item, so only the latest ad
        // per placement survives.
        adCacheMap[placement] = playlistCacheItem
    }

    @JvmStatic
    fun getAdByKey(placement: String, adLabelZone: String): Any? {
        JRGLog.logKt(placement)
        val playlistCacheItem = getAd(placement)
        // A missing placement gives a null stored zone, which never equals the non-null argument,
        // so the result is null. A stored zone of "top" asked for as "bottom" also yields null.
        return if (adLabelZone == playlistCacheItem?.adLabelZone) playlistCacheItem?.adObject else null
    }

    @JvmStatic
    fun getAd(placement: String): PlaylistCacheItem? {
        JRGLog.logKt(placement)
        return adCacheMap[placement]
    }

    @JvmStatic
    fun removeAd(placement: String) {
        JRGLog.logKt(placement)
        // Removing a placement that is not present leaves the map unchanged.
        if (adCacheMap.containsKey(placement)) {
            adCacheMap.remove(placement)
        }
    }

    @JvmStatic
    fun getAdCacheKey(label: String, identifier: String): String {
        // Label "banner" and identifier "7" give the key "banner-7".
        return "$label-$identifier"
    }

    @JvmStatic
    fun getPlaylistKey(placement: String): String {
        // Returns the placement unchanged, so playlist keys are the same strings used as cache
        // placements.
        return placement
    }

    /**
     * All fields are mutable and start empty, and putAd sets each one explicitly.
     */
    class PlaylistCacheItem {
        var adContent: Any? = null
        var adRecap: Any? = null
        var adLabel: String? = null
        var adLabelZone: String? = null
        var adObject: Any? = null
        var adStepId = 0
    }
}
