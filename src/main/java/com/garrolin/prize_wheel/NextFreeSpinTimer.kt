/*
 * Counts down to the next free spin and writes the remaining time into the fragment's tv_time each
 * second. Once it reaches zero, it asks the view model to refresh the spin count.
 */
package com.garrolin.prize_wheel

import android.os.CountDownTimer
import android.os.Handler
import java.util.concurrent.TimeUnit

internal class NextFreeSpinTimer(private val owner: NextFreeSpinObserver, private val expiryTime: Long, millisInFuture: Long, countDownInterval: Long)
    : CountDownTimer(millisInFuture,countDownInterval){

    override fun onTick(millisUntilFinished: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours))
        // Splits the remainder into hours, minutes and seconds. For example, 3725000 ms gives 1, 2
        // and 5 and shows 01:02:05; below one hour only mm:ss appears, so 125000 ms shows 02:05.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.HOURS.toMillis(hours))
        if (hours > 0)
            owner.fragment.tv_time?.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        else if(hours==0L)
            owner.fragment.tv_time?.text = String.format("%02d:%02d", minutes, seconds)
        else
            owner.fragment.tv_time?.text = String.format("%02d:%02d", minutes, seconds)
    }

    override fun onFinish() {
        owner.fragment.tv_time?.text = "00:00"
        if (owner.fragment.getLifecycleActivity() != null) {
            val handler = Handler()
            // The refresh waits 900 ms and checks the activity again when it fires, because the
            // fragment can detach during the delay.
            handler.postDelayed({ if (owner.fragment.getLifecycleActivity() != null) owner.fragment.viewModel?.getSpinCount() }, 900)
        }
    }
}
