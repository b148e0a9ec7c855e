/*
 * Callback for the wheel reaching its target, passed through to WheelView.
 */
package com.garrolin.prize_wheel.wheel

interface OnWheelReachTheTarget {
    fun onReachTarget()
}
