/*
 * Animates a ProgressBar's progress up to a target value with an ObjectAnimator on the "progress"
 * property, then runs a completion callback. If the bar is already at or past the target, it sets
 * the value at once and still calls the callback, so callers get it on both paths.
 */
package com.garrolin.scratch.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

object ProgressBarAnimation {

    /**
     * Default duration in milliseconds per unit of end progress; for example, an end progress of
     * 100 gives 25 × 100 = 2500 ms.
     */
    const val coefficient = 25L

    fun animateProgressBar(
        progressBar: ProgressBar?,
        startProgress: Int = progressBar?.progress ?: 0,
        endProgress: Int = progressBar?.max ?: 0,
        animatorDuration: Long = coefficient * endProgress,
        animatorInterpolator: TimeInterpolator = LinearInterpolator(),
        animatorDoOnEnd: () -> Unit = {}
    ) {
        // Only forward movement animates; a null bar reads as 0 here, and a lower or equal target
        // is set directly.
        if ((progressBar?.progress ?: 0) < endProgress) {
            ObjectAnimator.ofInt(
                progressBar,
                "progress",
                endProgress
            ).apply {

                setDuration(animatorDuration)
                interpolator = animatorInterpolator
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        animatorDoOnEnd()
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}

                })
                start()
            }
        } else {
            progressBar?.progress = endProgress
            animatorDoOnEnd()
        }
    }
}
