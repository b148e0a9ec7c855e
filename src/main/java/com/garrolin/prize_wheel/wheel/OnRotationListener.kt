/*
 * Callback for when a wheel rotation has finished.
 */
package com.garrolin.prize_wheel.wheel

interface OnRotationListener {
    fun onFinishRotation()
}
