/*
 * Handles the end of an animation by marking the given ScratchDustView inactive, hiding it while
 * it keeps its layout space, and cancelling the animation set held by the shared
 * CycledScratchAnimArray. A repeat is handled exactly like an end, and nothing happens on start.
 */
package com.melbevo.garrolin.game

import android.view.View
import android.view.animation.Animation
import com.garrolin.scratch.utils.TutorialUtils

class ActivateScratchViewAnimationListener(
    private val nextView: ScratchDustView,
    private val cycledArray: CycledScratchAnimArray,
    private val x: Double,
    private val y: Double,
    private val xDirection: TutorialUtils.Direction,
    private val yDirection: TutorialUtils.Direction
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        nextView.isActive = false
        nextView.visibility = View.INVISIBLE
        this.cycledArray.animationSet.cancel()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        nextView.isActive = false
        nextView.visibility = View.INVISIBLE
        this.cycledArray.animationSet.cancel()
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
