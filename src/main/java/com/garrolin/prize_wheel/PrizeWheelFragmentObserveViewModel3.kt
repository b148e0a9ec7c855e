package com.garrolin.prize_wheel

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.ads.PlaylistModel
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.data.model.prize_wheel.PrizeWheelUIModel
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.core.utils.JRGLogMessages
import com.garrolin.scratch.lib.R
import java.util.Collections

/**
 * Observer for the prize wheel model. It styles the wheel for the current streak, places the day
 * marker, wires the wheel, and may load and show a free spin ad.
 */
internal class PrizeWheelFragmentObserveViewModel3(private val fragment: PrizeWheelFragment) : (PrizeWheelUIModel) -> Unit {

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
                // Cloning copies the container's current constraints, so applying the set changes
                // only the marker's left and right links.
                constraintSet.clone(fragment.modalContainer)
                // A streak outside 0..5 puts the marker under the day 0 label.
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
                // Items and listeners are set again every time a model is observed.
                sw_wheel.addWheelItems(data.wheelItems)
                sw_wheel.setRunSpinListener(fragment)
                sw_wheel.setWheelReachTheTarget(fragment)

                val slideInRight: Animation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_in_right)
                slideInRight.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {}
                    override fun onAnimationEnd(p0: Animation?) {}
                    // The jackpot text is filled in as the wheel starts sliding in.
                    override fun onAnimationStart(p0: Animation?) {
                        data.jackpotAwardValue?.let { jackpotAwardValue ->
                            fragment.tv_super_spin?.text = fragment.formatJackpotValue(jackpotAwardValue)
                        }
                    }
                })
                slideInRight.setDuration(1000)
                slideInRight.setInterpolator(AccelerateDecelerateInterpolator())
                slideInRight.setStartOffset(0)
                // The slide-in is skipped while the win dialog is visible or when shouldAnimate is
                // false. clearAnimation also stops a slide already running.
                if (fragment.winDialog?.isVisible == true || !fragment.shouldAnimate) {
                    fragment.sw_wheel_container?.clearAnimation()
                } else {
                    fragment.sw_wheel_container?.startAnimation(slideInRight)
                }
            }

            // This repeats the jackpot text outside the wheel block. It is still set when sw_wheel
            // is null or the animation is skipped, because onAnimationStart never fires then.
            data.jackpotAwardValue?.let { jackpotAwardValue ->
                fragment.tv_super_spin?.text = fragment.formatJackpotValue(jackpotAwardValue)
            }

            fragment.fragmentContainer?.visibility = View.VISIBLE

            if (fragment.sw_wheel != null && fragment.sw_wheel_target != null) {
                fragment.sw_wheel?.setTarget(fragment.sw_wheel_target!!)
            }

            JRGLog.d(fragment.TAG, "Observed spinWheelFreeSpinOppData ViewModel")
            fragment.freeSpinOpp = data.freeSpinOpp
            fragment._binding?.flFreeSpinAdAvBtn?.setOnClickListener(fragment)
            fragment._binding?.flFreeSpinAdUnBtn?.setOnClickListener(fragment)

            JRGLog.d(fragment.TAG, "Observed spinWheelFreeSpinPlacementData ViewModel")
            fragment.freeSpinPlacement = data.freeSpinPlacement
            // A playlist is requested only when both freeSpinOpp and freeSpinPlacement are
            // non-empty and PlaylistCache has no ad for the placement.
            if (!fragment.freeSpinOpp.isNullOrEmpty()) {
                if (!fragment.freeSpinPlacement.isNullOrEmpty()) {
                    if (PlaylistCache.getAd(fragment.freeSpinPlacement ?: "") == null) {
                        ClientContent.INSTANCE.getPlaylist(JsonObject(), fragment.freeSpinPlacement, object : NetworkCallback {

                            override fun onSuccess(response: Any?) {
                                // The response must be a PlaylistModel. Any other type throws
                                // ClassCastException here.
                                val playlistModel1 = response as PlaylistModel
                                // The reply can arrive after the fragment has lost its activity.
                                // In that case it is dropped.
                                if (fragment.getLifecycleActivity() != null) {
                                    val freeSpinPlacementAds: MutableList<PlaylistModel.Ad> = ArrayList<PlaylistModel.Ad>()
                                    playlistModel1.ads.let {
                                        val assetsUrl = playlistModel1.assetsUrl
                                        if (!it.isNullOrEmpty()) {
                                            for (ad in it) {
                                                // Image paths become absolute by adding assetsUrl in
                                                // front. For example, "ad1.png" becomes assetsUrl
                                                // followed by "ad1.png".
                                                ad.image = assetsUrl + ad.image
                                            }
                                        }
                                    }
                                    freeSpinPlacementAds.addAll(playlistModel1.ads)
                                    JRGLog.i(fragment.TAG, "Free Spin Placement Ads Size = " + freeSpinPlacementAds.size)
                                    // The copy is shuffled and stored back into the model, so ads
                                    // come up in random order.
                                    Collections.shuffle(freeSpinPlacementAds)  // Shuffles the playListAds
                                    playlistModel1.ads = freeSpinPlacementAds
                                    playlistModel1.let { fragment.freeSpinPlacementModel = it }
                                    // runOnUiThread runs the block at once if already on the UI
                                    // thread, and otherwise posts it there.
                                    fragment.getLifecycleActivity()!!.runOnUiThread {
                                        JRGLog.i(fragment.TAG, "Running onCreateView of SpinWheel")
                                        // Math.random() is in [0, 1), so i is 0, 1 or 2. In about
                                        // one third of cases (i == 0) the ad image is disabled and
                                        // no ad is requested.
                                        val i = (Math.random() * 3).toInt()
                                        if (fragment.freeSpinAdImage != null && fragment.freeSpinPlacementModel != null) {
                                            if (i == 0) {
                                                fragment.freeSpinAdImage?.isEnabled = false
                                            } else {
                                                fragment.freeSpinAdImage?.isEnabled = true
                                                fragment.freeSpinPlacementModel?.let {
                                                    ClientContent.INSTANCE.getAdToDisplay(it, fragment)
                                                }
                                            }
                                            fragment.changeAdImage(i)
                                        }
                                    }
                                }
                            }

                            // On failure the model is cleared, so no earlier placement model is
                            // kept.
                            override fun onFailure(networkError: NetworkError) {
                                JRGLog.d(fragment.TAG, networkError.toString())
                                fragment.freeSpinPlacementModel = null
                            }
                        })
                    }
                }
            }
        }
    }
}
