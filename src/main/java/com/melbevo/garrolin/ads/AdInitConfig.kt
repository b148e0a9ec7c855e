package com.melbevo.garrolin.ads

class AdInitConfig(
    private val overrideDoNotSell: Boolean = false,
    private val overrideFeAdEnabled: Boolean = false,
    private val overrideXAdVars: Boolean = false,
    private var xAdVars: Boolean = false,
    private val goodPlayDevice: Boolean = true
) {
    var doNotSell: Boolean = false
    var isFeAdEnabled: Boolean = true

    fun setXAdVars(xAdVars: Boolean) {
        this.xAdVars = xAdVars
    }

    /**
     * Checks run in the same order as shouldInitialize, and the first failing check names the
     * reason. Returns "" when initialization should go ahead.
     */
    val adInitSkipReason: String
        get() = if (!shouldInitializeDoNotSell()) {
            "DoNotSell"
        } else if (!shouldInitializeFeAdEnabled()) {
            "Leanplum"
        } else if (!shouldInitializeXAdsVars()) {
            "XAdVars"
        } else if (!goodPlayDevice) {
            "GoodPlayDevice"
        } else {
            ""
        }

    fun shouldInitialize(): Boolean {
        return shouldInitializeDoNotSell() && shouldInitializeFeAdEnabled() && shouldInitializeXAdsVars() && goodPlayDevice
    }

    private fun shouldInitializeDoNotSell(): Boolean {
        // The override lets initialization go ahead even when doNotSell is set.
        return !doNotSell || overrideDoNotSell
    }

    private fun shouldInitializeFeAdEnabled(): Boolean {
        return isFeAdEnabled || overrideFeAdEnabled
    }

    private fun shouldInitializeXAdsVars(): Boolean {
        // xAdVars starts false unless the constructor sets it, so without the override
        // initialization is skipped until it is set true.
        return xAdVars || overrideXAdVars
    }
}
