/*
 * Shows or hides the next-free-spin countdown each time a (first, second, deadline) triple
 * arrives. It owns the fragment's single NextFreeSpinTimer, and every path cancels and clears any
 * running timer before starting a new one or hiding the row.
 */
package com.garrolin.prize_wheel

import android.view.View
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.core.utils.JRGLogMessages

internal class NextFreeSpinObserver(val fragment: PrizeWheelFragment)  : (Triple<Int, Int, Long>?) -> Unit {

    override fun invoke(data: Triple<Int, Int, Long>?) {
        JRGLog.d(fragment.TAG,  JRGLogMessages.getObservedViewModel("nextSpinInLiveData"))
        // The countdown applies only when first is below second, with nulls counted as 0, and the
        // deadline is positive. Elvis binds tighter than <, so this compares the two defaulted
        // values.
        if ((data?.first?:0 <data?.second?:0) && data?.third != null && data.third!! > 0) {
            fragment._binding?.tvNextFreeSpinContainer?.visibility = View.VISIBLE

            if (fragment.timer != null) {
                fragment.timer?.cancel()
                fragment.timer = null
            }
            val currentTime = System.currentTimeMillis()
            // The deadline is in seconds and the clock is in milliseconds. A deadline 90 s ahead
            // gives a timeRemain of 90000, which is counted down in 1000 ms ticks.
            val timeRemain = ((data.third!!) * 1000) -currentTime
            if (timeRemain > 0) {
                fragment.timer = NextFreeSpinTimer(this, timeRemain, timeRemain, 1000).start()
            } else {
                fragment._binding?.tvNextFreeSpinContainer?.visibility = View.INVISIBLE
                if (fragment.timer != null) {
                    fragment.timer?.cancel()
                    fragment.timer = null
                }
            }
        } else {
            fragment._binding?.tvNextFreeSpinContainer?.visibility = View.INVISIBLE
            if (fragment.timer != null) {
                fragment.timer?.cancel()
                fragment.timer = null
            }
        }
    }
}
