/*
 * Process-wide map from a label-zone key to any ad object, with each call logged through
 * JRGLog.logKt. A second putAd with the same key replaces the earlier object.
 */
package com.melbevo.garrolin.ads

import com.melbevo.garrolin.core.utils.JRGLog

object AdCache {
    private val adCacheMap = HashMap<String, Any>()

    @JvmStatic
    fun putAd(adLabelZone: String, adObject: Any) {
        JRGLog.logKt(adLabelZone, adObject)
        adCacheMap[adLabelZone] = adObject
    }

    @JvmStatic
    fun getAd(adLabelZone: String): Any? {
        JRGLog.logKt(adLabelZone)
        return adCacheMap[adLabelZone]
    }

    @JvmStatic
    fun clearAd(adLabelZone: String): Boolean {
        JRGLog.logKt(adLabelZone)
        // Values are non-null Any, so a null from remove means there was no entry. The result is
        // true only when something was removed.
        return adCacheMap.remove(adLabelZone) != null
    }

    @JvmStatic
    fun hasCachedAd(adLabelZone: String): Boolean {
        JRGLog.logKt(adLabelZone)
        return adCacheMap.containsKey(adLabelZone)
    }

    @JvmStatic
    fun getAdCacheKey(label: String, identifier: String) = "$label-$identifier"
}
