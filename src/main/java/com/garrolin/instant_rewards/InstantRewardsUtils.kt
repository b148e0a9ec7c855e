/*
 * Picks a simulated stock level for an instant reward (NORMAL, LOW or OUT_OF_STOCK) from the
 * user's token count and the reward's exchange and award values. getPseudoStockType chooses a row
 * of chance percentages, and randomizePseudoStock rolls once against that row, so repeated calls
 * with the same input can return different levels.
 */
package com.garrolin.instant_rewards

import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantReward
import java.util.Random

object InstantRewardsUtils {

    fun getPseudoStockType(tokens: Int, instantReward: InstantReward): InstantReward.PseudoStockType {
        // Unparseable exchange or award values count as 0. A reward whose exchange value is below
        // the user's tokens is always NORMAL, and so is any award type other than "C".
        return if ((instantReward.exchangeValue.toIntOrNull() ?: 0) < tokens) {
            InstantReward.PseudoStockType.NORMAL
        }
        else if (instantReward.awardType == "C") {
            // These four tiers apply when the user is more than 5% short of the exchange value.
            // For example, exchange 100 and tokens 94 give 95 > 94. Higher award values get a
            // higher out-of-stock chance.
            if (((instantReward.exchangeValue.toIntOrNull() ?: 0).toDouble() * 0.95) > tokens && (instantReward.awardValue.toIntOrNull() ?: 0) < 20) {
                return randomizePseudoStock(85, 10, 5)
            }
            if (((instantReward.exchangeValue.toIntOrNull() ?: 0).toDouble() * 0.95) > tokens && (instantReward.awardValue.toIntOrNull() ?: 0) < 50) {
                return randomizePseudoStock(70, 20, 10)
            }
            if (((instantReward.exchangeValue.toIntOrNull() ?: 0).toDouble() * 0.95) > tokens && (instantReward.awardValue.toIntOrNull() ?: 0) < 100) {
                return randomizePseudoStock(58, 30, 12)
            }
            if (((instantReward.exchangeValue.toIntOrNull() ?: 0).toDouble() * 0.95) > tokens && (instantReward.awardValue.toIntOrNull() ?: 0) >= 100) {
                return randomizePseudoStock(40, 45, 15)
            }
            // Otherwise tokens lie between 95% of the exchange value and the exchange value
            // itself, inclusive. For example, exchange 100, tokens 96 and award 30 give 65/23/12,
            // so rolls 0..11 are out of stock and 12..34 are low.
            if ((instantReward.awardValue.toIntOrNull() ?: 0) < 20) {
                return randomizePseudoStock(75, 18, 7)
            }
            if ((instantReward.awardValue.toIntOrNull() ?: 0) < 50) {
                return randomizePseudoStock(65, 23, 12)
            }
            if ((instantReward.awardValue.toIntOrNull() ?: 0) < 100) {
                return randomizePseudoStock(50, 30, 20)
            }
            if ((instantReward.awardValue.toIntOrNull() ?: 0) >= 100) {
                return randomizePseudoStock(40, 35, 25)
            }

            return InstantReward.PseudoStockType.NORMAL
        } else InstantReward.PseudoStockType.NORMAL
    }

    /**
     * Only outOfStockChance and lowChance set the bounds, and NORMAL covers whatever part of 0..99
     * remains.
     */
    private fun randomizePseudoStock(normalChance: Int, lowChance: Int, outOfStockChance: Int): InstantReward.PseudoStockType {
        val random = Random()
        // nextInt(100) gives 0..99 and the bounds below are exclusive. With outOfStockChance 5 and
        // lowChance 10, 0..4 is OUT_OF_STOCK, 5..14 is LOW and 15..99 is NORMAL.
        val result = random.nextInt(100)

        return when {
            result < outOfStockChance -> InstantReward.PseudoStockType.OUT_OF_STOCK
            result < outOfStockChance + lowChance -> InstantReward.PseudoStockType.LOW
            else -> InstantReward.PseudoStockType.NORMAL
        }
    }
}
