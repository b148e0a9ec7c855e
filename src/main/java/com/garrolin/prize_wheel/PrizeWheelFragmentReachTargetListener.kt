/*
 * Handles the positive click on a prize wheel modal dialog by showing the central container again,
 * reloading the wheel items, cancelling the win-wedge animation and resetting the wheel after a
 * delay.
 */
package com.garrolin.prize_wheel

import android.os.Handler
import android.widget.LinearLayout
import com.melbevo.garrolin.core.core.data.model.prize_wheel.PrizeWheelWinItem
import com.garrolin.scratch.PrizeWheelModalsDialog

class PrizeWheelFragmentReachTargetListener internal constructor(
    private val item: PrizeWheelWinItem,
    private val fragment: PrizeWheelFragment
) : PrizeWheelModalsDialog.BaseDialogClickListener {
    override fun onPositiveClick(key: String) {
        fragment.central_container?.visibility = LinearLayout.VISIBLE
        // The reset is only scheduled while an activity is attached, and it runs 1300 ms after the
        // reload and cancel calls below.
        if (fragment.lifecycleActivity != null) Handler().postDelayed({
            fragment.sw_wheel?.resetWheel()
        }, 1300)
        fragment.viewModel?.getPrizeWheelItems(fragment.requireContext())
        fragment.sw_wheel?.cancelWinWedgeAnimation()
    }
}
