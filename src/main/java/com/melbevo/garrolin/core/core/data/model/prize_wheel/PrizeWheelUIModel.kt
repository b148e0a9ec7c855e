/*
 * Immutable data holder that groups a spin's IDs, its consecutive-day count, the jackpot award
 * type and value, and the WheelItem list, all non-null.
 */
package com.melbevo.garrolin.core.core.data.model.prize_wheel

import com.garrolin.prize_wheel.wheel.WheelItem

data class PrizeWheelUIModel(
    val spinUniqueID: String,
    val wheelID: String,
    val oppID: String,
    val sysOppID: String,
    val freeSpinOpp: String,
    val freeSpinPlacement: String,
    val consecutiveDays: Int,
    val jackpotAwardType: String,
    val jackpotAwardValue: Int,
    val wheelItems: List<WheelItem>,
)
