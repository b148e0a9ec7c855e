/*
 * Clears the fragment's shouldAnimate flag once an animation ends, reaching the fragment through
 * the callback; animation start and repeat events are ignored.
 */
package com.garrolin.prize_wheel

import android.view.animation.Animation

class AnimationEndListener(private val callback: PrizeWheelFragment.ObserveViewModelCallback) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        callback.fragment.shouldAnimate = false
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
