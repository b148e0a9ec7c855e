/*
 * Holds one instant reward entry as read from JSON through Gson's field-name mapping, covering
 * display text, stock state, award details and the opportunity it links to. Only stockRefreshTime
 * and pseudoStock are mutable, so the stock refresh moment and the pseudo-stock level can change
 * after parsing. stockRefreshTimeMillis is computed on each read, so a stored value of 90 seconds
 * is reported as 90000 milliseconds, and null stays null.
 */
package com.melbevo.garrolin.core.core.data.model.instant_rewards

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.dto.EventTrigger

/**
 * During deserialization, awardType takes whichever of "AwardType" or "RewardType" is present, and
 * awardValue takes any of four keys. If more than one of these keys appears, Gson keeps the value
 * it reads last.
 */
data class InstantReward(
    @SerializedName("vipTier") val vipTier: String?,
    @SerializedName("vipTierUrl") val vipTierUrl: String?,
    @SerializedName("bannerText") val bannerText: String?,
    @SerializedName("bannerColor") val bannerColor: String,
    @SerializedName("instantRewardThumbnail") val instantRewardThumbnail: String,
    @SerializedName("instantRewardName") val instantRewardName: String,

    @SerializedName("state") val state: String,
    @SerializedName("stockRefreshTime") var stockRefreshTime: Long?,
    @SerializedName("stockRefreshTimeString") val stockRefreshTimeString: String,
    @SerializedName("percentageClaimed") val percentageClaimed: Float,
    @SerializedName("percentageClaimedString") val percentageClaimedString: String,

    @SerializedName("AwardType", alternate = ["RewardType"]) val awardType: String,
    @SerializedName("AwardValue", alternate = ["AwardAmount", "RewardAmount", "RewardValue"]) val awardValue: String,
    @SerializedName("BundleID") val bundleID: Boolean?,
    @SerializedName("ContestOppID") val contestOppID: Boolean?,
    @SerializedName("Contest_Entry_Count") val contestEntryCount: Boolean?,
    @SerializedName("DeliveryType") val deliveryType: String,
    @SerializedName("ExchangeType") val exchangeType: String,
    @SerializedName("ExchangeValue") val exchangeValue: String,
    @SerializedName("LockType") val lockType: String,
    @SerializedName("OnClickEvent") val onClickEvent: EventTrigger?,
    @SerializedName("OnClickMessage") val onClickMessage: String,
    @SerializedName("OppDescription") val oppDescription: String,
    @SerializedName("OppID") val oppID: String,
    @SerializedName("OppPreviewBlurb") val oppPreviewBlurb: String,
    @SerializedName("OppThumbTemplate") val oppThumbTemplate: String,
    @SerializedName("PresentationView") val presentationView: String,
    @SerializedName("SkinUrl") val skinUrl: String,
    @SerializedName("SortIndex") val sortIndex: Int,
    @SerializedName("SysOppID") val sysOppID: String,
    @SerializedName("OppType") val oppType: String,
    @SerializedName("OppSubType") val oppSubType: String,
    @SerializedName("inventoryAudienceSource") val inventoryAudienceSource: String,
    @SerializedName("inventoryAudienceLabel") val inventoryAudienceLabel: String,
    @SerializedName("isEnabled") val isEnabled: Boolean = false,
    @SerializedName("isFulfilled") val isFulfilled: Boolean = false,
    var pseudoStock: PseudoStockType = PseudoStockType.NORMAL,
) {

    companion object {
        /**
         * Holds the award-type code "C". Nothing in this class reads it.
         */
        const val CASH_AWARD_TYPE = "C"
    }

    // Levels for pseudoStock. That field has no SerializedName, so Gson reads and writes it under
    // its own field name.
    enum class PseudoStockType {
        NORMAL,
        LOW,
        OUT_OF_STOCK
    }

    // Returns the trigger's originalJsonString, or null when the JSON carried no OnClickEvent.
    fun getOnClickEventString(): String? = onClickEvent?.originalJsonString

    // stockRefreshTime is in seconds
    val stockRefreshTimeMillis: Long? get() = stockRefreshTime?.times(1000)
}
