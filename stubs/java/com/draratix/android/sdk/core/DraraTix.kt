// Stand-in for the HyprMX SDK (com.draratix.android, not served by any registry): the SDK entry. Initialization is local; no ad server can be reached, so every placement has no ad: loadAd reports onAdNotAvailable and showAd onAdDisplayError, on the main thread.
package com.draratix.android.sdk.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.draratix.android.sdk.consent.ConsentStatus
import com.draratix.android.sdk.placement.Placement
import com.draratix.android.sdk.placement.PlacementListener

object DraraTix {
    private val main = Handler(Looper.getMainLooper())
    private val placements = HashMap<String, Placement>()
    private var distributorId: String? = null
    private var userId: String? = null
    private var consentStatus = ConsentStatus.CONSENT_STATUS_UNKNOWN

    fun initialize(
        context: Context,
        distributorId: String,
        userId: String?,
        consentStatus: ConsentStatus,
        listener: DraraTixIf.DraraTixInitializationListener
    ) {
        this.consentStatus = consentStatus
        initialize(context, distributorId, userId, listener)
    }

    fun initialize(context: Context, distributorId: String, userId: String?, listener: DraraTixIf.DraraTixInitializationListener) {
        this.distributorId = distributorId
        this.userId = userId
        // Completion is posted for any arguments, and initializationFailed is never called in this
        // stub, unlike HyprMX, which reports initializationFailed when its initialization does not
        // succeed.
        main.post { listener.initializationComplete() }
    }

    fun setConsentStatus(consentStatus: ConsentStatus) {
        this.consentStatus = consentStatus
    }

    fun getPlacement(name: String): Placement = synchronized(placements) {
        placements.getOrPut(name) { NoFillPlacement(name) }
    }

    private class NoFillPlacement(private val name: String) : Placement {
        private var listener: PlacementListener? = null

        override fun isAdAvailable() = false

        override fun loadAd() {
            main.post { listener?.onAdNotAvailable(this) }
        }

        override fun showAd() {
            main.post { listener?.onAdDisplayError(this, DraraTixErrors.NO_FILL) }
        }

        override fun setPlacementListener(listener: PlacementListener?) {
            this.listener = listener
        }

        override fun getName() = name

        override fun toString() = "Placement($name)"
    }
}
