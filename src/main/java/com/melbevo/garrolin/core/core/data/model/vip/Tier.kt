/*
 * Gson model of one VIP tier: its id and status, the unlock requirements and tiers tied to it,
 * daily and access perk texts, optional maintenance data, and display text, color and image
 * fields.
 */
package com.melbevo.garrolin.core.core.data.model.vip

import com.google.gson.annotations.SerializedName

/**
 * Several keys accept an alternate JSON name, such as "rank" for tier; vipToolTip has no
 * SerializedName, so Gson matches it by field name, and as a var it can be set after parsing.
 */
data class Tier(
    @SerializedName("tier_id")
    val tier_id: String,
    @SerializedName("tier", alternate = ["rank"])
    val tier: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("unlock_requirements")
    val unlock_requirements: List<UnlockRequirement>,
    @SerializedName("unlock_tier")
    val unlock_tier: List<UnlockTier>?,
    @SerializedName("daily_perk", alternate = ["daily_perk_title"])
    val daily_perk: String,
    @SerializedName("daily_perks")
    val daily_perks: List<String>,
    @SerializedName("access_perk", alternate = ["access_perk_title"])
    val access_perk: String,
    @SerializedName("access_perks")
    val access_perks: List<String>,
    @SerializedName("maintenance")
    val maintenance: VipMaintenance?,
    @SerializedName("title")
    val title: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("footer")
    val footer: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("border_color")
    val border_color: String?,
    @SerializedName("image")
    val image: String,
    var vipToolTip: VipMaintenanceToolTip? = null
)
