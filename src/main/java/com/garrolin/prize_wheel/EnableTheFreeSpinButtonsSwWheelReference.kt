/*
 * Provides a bound, mutable reference to sw_wheel on one fragment, with reads and writes going
 * straight to that fragment's property through the stored receiver.
 */
package com.garrolin.prize_wheel

import com.garrolin.prize_wheel.wheel.PrizeWheel

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class EnableTheFreeSpinButtonsSwWheelReference(fragment: PrizeWheelFragment) : MutablePropertyReference0Impl(
    fragment,
    PrizeWheelFragment::class.java,
    "sw_wheel",
    "getSw_wheel()Lcom/garrolin/prize_wheel/wheel/PrizeWheel;",
    0
) {
    override fun get() = (receiver as PrizeWheelFragment).sw_wheel

    /**
     * The unchecked cast means a null or non-PrizeWheel value throws here.
     */
    override fun set(value: Any?) {
        (receiver as PrizeWheelFragment).sw_wheel = value as PrizeWheel
    }
}
