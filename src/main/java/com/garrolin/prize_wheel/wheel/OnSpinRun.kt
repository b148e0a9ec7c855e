/*
 * Callback PrizeWheel invokes when a qualifying swipe requests a spin.
 */
package com.garrolin.prize_wheel.wheel

interface OnSpinRun {
    fun onRunSpin()
}
