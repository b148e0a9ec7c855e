/*
 * Holds one spin outcome keyed by spinUniqueID: an index, a jackpot flag, and two nullable asset
 * strings.
 */
package com.melbevo.garrolin.core.core.data.model.prize_wheel

data class PrizeWheelWinItem(
    val index: Int,
    val spinUniqueID: String,
    val isJackpotWin: Boolean,
    val jackpotBackgroundAsset: String?,
    val asset: String?,
)
