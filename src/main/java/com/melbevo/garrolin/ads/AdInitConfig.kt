package com.melbevo.garrolin.ads

class AdInitConfig(
    private val overrideDoNotSell: Boolean = false,
    private val overrideFeAdEnabled: Boolean = false,
    private val overrideXAdVars: Boolean = false
) {
    var isDoNotSell: Boolean = false
    var isFeAdEnabled: Boolean = true
    var isXAdVars: Boolean = false

    /**
     * Checks run in the same order as shouldInitialize, and the first failing check names the
     * reason. Returns "" when initialization should go ahead.
     */
    fun getAdInitSkipReason(): String {
        return if (!shouldInitializeDoNotSell()) {
            "DoNotSell"
        } else if (!shouldInitializeFeAdEnabled()) {
            "Leanplum"
        } else if (!shouldInitializeXAdsVars()) {
            "XAdVars"
        } else {
            ""
        }
    }

    fun shouldInitialize(): Boolean {
        return shouldInitializeDoNotSell() && shouldInitializeFeAdEnabled() && shouldInitializeXAdsVars()
    }

    private fun shouldInitializeDoNotSell(): Boolean {
        // The override lets initialization go ahead even when isDoNotSell is set.
        return !isDoNotSell || overrideDoNotSell
    }

    private fun shouldInitializeFeAdEnabled(): Boolean {
        return isFeAdEnabled || overrideFeAdEnabled
    }

    private fun shouldInitializeXAdsVars(): Boolean {
        // isXAdVars starts false, so without the override initialization is skipped until it is
        // set true.
        return isXAdVars || overrideXAdVars
    }
}
