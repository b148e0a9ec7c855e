/*
 * Carries the spin-wheel configuration that Gson fills from JSON: identifiers, free-spin counters
 * and timing, streak and jackpot reward data, and the list of sectors the wheel is drawn from.
 */
package com.melbevo.garrolin.core.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except none is nullable with a null default, so keys missing from the payload
 * stay null; refreshTime comes from the snake_case key refresh_time.
 */
data class PWSpinwheel(
    @SerializedName("wheelID")
    var wheelID :String? = null,
    @SerializedName("oppID")
    var oppID :String? = null,
    @SerializedName("sysOppID")
    var sysOppID :String? = null,
    @SerializedName("freeSpin")
    var freeSpin :Int? = null,
    @SerializedName("refresh_time")
    var refreshTime :Int? = null,
    @SerializedName("maxFreeSpin")
    var maxFreeSpin :Int? = null,
    @SerializedName("nextFreeSpin")
    var nextFreeSpin :Long? = null,
    @SerializedName("freeSpinOpp")
    var freeSpinOpp :String? = null,
    @SerializedName("freeSpinPlacement")
    var freeSpinPlacement :String? = null,
    @SerializedName("sectors")
    var sectors :List<PWSector>? = null,
    @SerializedName("consecutiveDays")
    var consecutiveDays:Int?=null,
    @SerializedName("jackpotAwardType")
    var jackpotAwardType:String? = null,
    @SerializedName("jackpotAwardValue")
    var jackpotAwardValue:Int? = null,
)
