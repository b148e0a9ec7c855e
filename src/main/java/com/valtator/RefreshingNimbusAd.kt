/*
 * Exposes an ad whose values all come from the mutable response, so assigning a new response
 * changes what it reports. Without a response, strings are empty, sizes and bid are 0, flags are
 * false, and placement id and trackers are null. Companion ads always come from the request.
 */
package com.valtator

import com.valtator.render.AdEvent
import com.valtator.render.CompanionAd
import com.valtator.request.NimbusRequest
import com.valtator.request.NimbusResponse

class RefreshingNimbusAd(
    @JvmField val request: NimbusRequest,
    @JvmField val refreshInterval: Int = 20,
    @JvmField var response: NimbusResponse? = null
) : NimbusAd {
    override fun type() = response?.type ?: ""
    override fun markup() = response?.markup ?: ""
    override fun network() = response?.network ?: ""
    override fun placementId() = response?.placement_id
    override fun width() = response?.width ?: 0
    override fun height() = response?.height ?: 0
    override fun bidInCents() = response?.bid_in_cents ?: 0
    /**
     * Only the value 1 counts as true, for this flag and the next.
     */
    override fun isInterstitial() = response?.is_interstitial == 1
    override fun isMraid() = response?.is_mraid == 1
    override fun trackersForEvent(event: AdEvent) = response?.trackersForEvent(event)
    override fun companionAds(): Array<CompanionAd> = request.companionAds
}
