/*
 * Lists the award kinds, each with a one-letter key.
 */
package com.garrolin.prize_wheel.wheel

enum class AwardType(val key: String) {
    CASH("C"), CONTEST_ENTRIES("R"), CROWNS("D"), TOKENS("T"), FREE_SPIN("F")
}
