/*
 * Models a spin wheel as Gson reads it from JSON, with its identifiers, free-spin counters and
 * timing, jackpot award and the PWSector list that makes up the wheel. Every field is nullable and
 * defaults to null, so keys missing from the JSON stay null.
 */
package com.melbevo.garrolin.core.core.data.model.prize_wheel

import com.google.gson.annotations.SerializedName

/**
 * Only refreshTime reads a key that differs from its own name, "refresh_time", and nextFreeSpin is
 * parsed as a Long while the other numeric fields are Int.
 */
data class PWSpinwheel (
    @SerializedName("spinUniqueID")
    var spinUniqueID: String? = null,
    @SerializedName("wheelID")
    var wheelID: String? = null,
    @SerializedName("oppID")
    var oppID: String? = null,
    @SerializedName("sysOppID")
    var sysOppID: String? = null,
    @SerializedName("freeSpin")
    var freeSpin: Int? = null,
    @SerializedName("refresh_time")
    var refreshTime: Int? = null,
    @SerializedName("maxFreeSpin")
    var maxFreeSpin: Int? = null,
    @SerializedName("nextFreeSpin")
    var nextFreeSpin: Long? = null,
    @SerializedName("freeSpinOpp")
    var freeSpinOpp: String? = null,
    @SerializedName("freeSpinPlacement")
    var freeSpinPlacement: String? = null,
    @SerializedName("sectors")
    var sectors: List<PWSector>? = null,
    @SerializedName("consecutiveDays")
    var consecutiveDays: Int? = null,
    @SerializedName("jackpotAwardType")
    var jackpotAwardType: String? = null,
    @SerializedName("jackpotAwardValue")
    var jackpotAwardValue: Int? = null
)
