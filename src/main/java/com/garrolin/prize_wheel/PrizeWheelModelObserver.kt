/*
 * Applies a PrizeWheelUIModel to the prize wheel screen. Inside apply, this is consecutiveDays: a
 * streak of 5 switches the wheel, centre and arrow to super-spin art, and the streak also
 * positions the day marker. When sw_wheel exists, it receives the items and the fragment as spin
 * and target listener, and it gets a slide-in animation unless a win dialog is showing or
 * shouldAnimate is false. Afterwards, even without sw_wheel, the code sets the jackpot text,
 * container visibility, wheel target and free-spin ad data, and it requests the ad playlist when
 * it is not yet cached.
 */
package com.garrolin.prize_wheel

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.core.data.model.prize_wheel.PrizeWheelUIModel
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.core.utils.JRGLogMessages
import com.garrolin.scratch.lib.R

internal class PrizeWheelModelObserver(private val fragment: PrizeWheelFragment) : (PrizeWheelUIModel) -> Unit {

    override fun invoke(data: PrizeWheelUIModel) {
        JRGLog.d(fragment.TAG, JRGLogMessages.getObservedViewModel("prizeWheelUIModelLiveData"))

        data.consecutiveDays.apply {
            fragment.sw_wheel?.let { sw_wheel ->
                if (this == 5) {
                    fragment.sw_wheel?.setSuperSpin(true)
                    fragment.sw_wheel?.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.super_spin_wheel_bg))
                    fragment.iv_center?.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.super_spin_center))
                    fragment.iv_arrow?.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.super_spin_arrow))
                } else {
                    fragment.sw_wheel?.setSuperSpin(false)
                    fragment.sw_wheel?.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.spin_wheel_bg))
                    fragment.iv_center?.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.spin_wheel_center))
                    fragment.iv_arrow?.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.spin_wheel_marker))
                }
                // Places the marker under the label of the current streak day
                val constraintSet = ConstraintSet()
                // Cloning copies the container's current constraints, so only the marker's left
                // and right links change when the set is applied back.
                constraintSet.clone(fragment.modalContainer)
                // Days 0 to 5 pin both marker edges to that day's label, which centres the marker
                // over the label. Any other streak, negative or above 5, falls back to day 0.
                when (this) {
                    0 -> {
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.RIGHT, R.id.ssw_tv_day0, ConstraintSet.RIGHT, 0)
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.LEFT, R.id.ssw_tv_day0, ConstraintSet.LEFT, 0)
                        constraintSet.applyTo(fragment.modalContainer)
                    }

                    1 -> {
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.RIGHT, R.id.ssw_tv_day1, ConstraintSet.RIGHT, 0)
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.LEFT, R.id.ssw_tv_day1, ConstraintSet.LEFT, 0)
                        constraintSet.applyTo(fragment.modalContainer)
                    }

                    2 -> {
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.RIGHT, R.id.ssw_tv_day2, ConstraintSet.RIGHT, 0)
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.LEFT, R.id.ssw_tv_day2, ConstraintSet.LEFT, 0)
                        constraintSet.applyTo(fragment.modalContainer)
                    }

                    3 -> {
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.RIGHT, R.id.ssw_tv_day3, ConstraintSet.RIGHT, 0)
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.LEFT, R.id.ssw_tv_day3, ConstraintSet.LEFT, 0)
                        constraintSet.applyTo(fragment.modalContainer)
                    }

                    4 -> {
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.RIGHT, R.id.ssw_tv_day4, ConstraintSet.RIGHT, 0)
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.LEFT, R.id.ssw_tv_day4, ConstraintSet.LEFT, 0)
                        constraintSet.applyTo(fragment.modalContainer)
                    }

                    5 -> {
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.RIGHT, R.id.ssw_tv_day5, ConstraintSet.RIGHT, 0)
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.LEFT, R.id.ssw_tv_day5, ConstraintSet.LEFT, 0)
                        constraintSet.applyTo(fragment.modalContainer)
                    }

                    else -> {
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.RIGHT, R.id.ssw_tv_day0, ConstraintSet.RIGHT, 0)
                        constraintSet.connect(R.id.ssw_marker, ConstraintSet.LEFT, R.id.ssw_tv_day0, ConstraintSet.LEFT, 0)
                        constraintSet.applyTo(fragment.modalContainer)
                    }
                }
                // The fragment handles both the spin-start and the target-reached callbacks from
                // the wheel.
                sw_wheel.addWheelItems(data.wheelItems)
                sw_wheel.setRunSpinListener(fragment)
                sw_wheel.setWheelReachTheTarget(fragment)

                val slideInRight: Animation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_in_right)
                slideInRight.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        // The follow-up work in AnimationEndListener runs only when this animation
                        // actually plays; the skip branch below never triggers it.
                        animation?.let { AnimationEndListener(PrizeWheelFragment.ObserveViewModelCallback(fragment)).onAnimationEnd(it) }
                    }
                    override fun onAnimationStart(animation: Animation?) {
                        // The jackpot text is set when the slide starts. It is also set
                        // unconditionally below, so a skipped animation still shows it.
                        data.jackpotAwardValue?.let { jackpotAwardValue ->
                            fragment.tv_super_spin?.text = fragment.formatJackpotValue(jackpotAwardValue)
                        }
                    }
                })
                // One-second slide with ease-in-out and no start delay.
                slideInRight.setDuration(1000)
                slideInRight.setInterpolator(AccelerateDecelerateInterpolator())
                slideInRight.setStartOffset(0)
                // There is no slide-in while a win dialog is visible or animation is turned off;
                // clearAnimation drops any animation still on the container.
                if (fragment.winDialog?.isVisible == true || !fragment.shouldAnimate) {
                    fragment.sw_wheel_container?.clearAnimation()
                } else {
                    fragment.sw_wheel_container?.startAnimation(slideInRight)
                }
            }

            // Runs whether or not sw_wheel exists; a null jackpot value leaves the previous text
            // in place.
            data.jackpotAwardValue?.let { jackpotAwardValue ->
                fragment.tv_super_spin?.text = fragment.formatJackpotValue(jackpotAwardValue)
            }

            fragment.fragmentContainer?.visibility = View.VISIBLE

            // The target is copied only when both the wheel and the target are present; otherwise
            // the wheel keeps its previous target.
            if (fragment.sw_wheel != null && fragment.sw_wheel_target != null) {
                fragment.sw_wheel?.target = fragment.sw_wheel_target!!
            }

            JRGLog.d(fragment.TAG, "Observed spinWheelFreeSpinOppData ViewModel")
            fragment.freeSpinOpp = data.freeSpinOpp
            // Both free-spin ad buttons route their clicks to the fragment's onClick.
            fragment._binding?.flFreeSpinAdAvBtn?.setOnClickListener(fragment)
            fragment._binding?.flFreeSpinAdUnBtn?.setOnClickListener(fragment)

            JRGLog.d(fragment.TAG, "Observed spinWheelFreeSpinPlacementData ViewModel")
            // freeSpinOpp and freeSpinPlacement are stored on the fragment, replacing the values
            // from earlier models even when null.
            fragment.freeSpinPlacement = data.freeSpinPlacement
            // The playlist is fetched only when both the opportunity and the placement are
            // non-empty and PlaylistCache holds no ad for the placement, so a cached ad avoids
            // another request. The result goes to ObserveViewModelPlaylistCallback.
            if (!fragment.freeSpinOpp.isNullOrEmpty()) {
                if (!fragment.freeSpinPlacement.isNullOrEmpty()) {
                    if (PlaylistCache.getAd(fragment.freeSpinPlacement ?: "") == null) {
                        ClientContent.INSTANCE.getPlaylist(JsonObject(), fragment.freeSpinPlacement,
                            ObserveViewModelPlaylistCallback(PrizeWheelFragment.ObserveViewModelCallback(fragment)))
                    }
                }
            }
        }
    }
}
