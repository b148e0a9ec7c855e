/*
 * Binds a reward card whose stock is unavailable and runs a per-card countdown to the stock
 * refresh. It first runs the base binding, then cancels and unregisters any countdown left on this
 * holder from an earlier item. When the item has a refresh time, it shows the countdown and a
 * price overlay, dims the poster, and starts a one-second CountDownTimer that it adds to the
 * caller's shared timer list. Otherwise it hides both views and restores full opacity.
 */
package com.garrolin.instant_rewards.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantReward
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R
import java.util.concurrent.TimeUnit

class InstantRewardUnavailableViewHolder(
    context: Context,
    itemView: View,
) : InstantRewardViewHolder(context, itemView) {

    val counterTv = itemView.findViewById<CustomAppCompatTextView>(R.id.ir_counter_tv)
    val counterTimerTv = itemView.findViewById<CustomAppCompatTextView>(R.id.ir_counter_timer_tv)
    val blurPriceIv = itemView.findViewById<ImageView>(R.id.ir_out_of_stock_iv)
    /**
     * Uses the same view id as the base class's bodyPosterImageView, so the alpha set here dims
     * the poster that the base bind loads.
     */
    val bodyBgIv = itemView.findViewById<ImageView>(R.id.ir_body_bg_iv)

    fun bind(
        item: InstantReward, 
        onItemClick: (InstantReward) -> Unit,
        timers: MutableList<CountDownTimer>,
        onTimerFinished: (InstantReward) -> Unit
    ) {
        super.bind(item, onItemClick)

        // A recycled holder may still own a running timer from its previous item; cancelling it
        // stops old ticks and the old onTimerFinished, and removing it keeps the shared list from
        // holding stale timers.
        timer?.run {
            cancel()
            timers.remove(timer)
        }

        counterTv.text = item.stockRefreshTimeString

        val timerRefreshTime = item.stockRefreshTime

        if (timerRefreshTime != null) {
            counterTimerTv.visibility = View.VISIBLE
            blurPriceIv.visibility = View.VISIBLE
            bodyBgIv.alpha = 0.5f

            // Remaining milliseconds until the refresh; a refresh at now + 90,000 gives 90,000, so
            // the first tick shows 01:30.
            val timeTillReset = (item.stockRefreshTimeMillis)?.minus(System.currentTimeMillis())

            timer = object : CountDownTimer(timeTillReset!!, 1000) {
                // Shows the remaining time as dd:hh:mm:ss, hh:mm:ss or mm:ss
                override fun onTick(millisUntilFinished: Long) {
                    // Each unit is taken from what is left after the larger units. For 93,784,000
                    // ms this gives 1 day, 2 h, 3 min and 4 s, shown as 01:02:03:04.
                    val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                    val hours =
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished - (TimeUnit.DAYS.toMillis(days)))
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished - (TimeUnit.DAYS.toMillis(
                            days
                        ) + TimeUnit.HOURS.toMillis(hours))
                    )
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(
                        millisUntilFinished - (TimeUnit.DAYS.toMillis(
                            days
                        ) + TimeUnit.HOURS.toMillis(
                            hours
                        ) + TimeUnit.MINUTES.toMillis(minutes))
                    )
                    // Leading units are dropped only when zero: a day or more gives four fields,
                    // under a day with hours gives three, and otherwise mm:ss.
                    if (days > 0) {
                        counterTimerTv.text = String.format("%02d:%02d:%02d:%02d", days, hours, minutes, seconds)
                    } else if (days == 0L && hours > 0) {
                        counterTimerTv.text =
                            String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    } else if (days == 0L && hours == 0L) {
                        counterTimerTv.text =
                            String.format("%02d:%02d", minutes, seconds)
                    } else {
                        counterTimerTv.text =
                            String.format("%02d:%02d", minutes, seconds)
                    }
                }

                // Forces a zero display, because the last tick can land before zero, then tells
                // the caller the refresh time was reached.
                override fun onFinish() {
                    counterTimerTv.text = "00:00"
                    onTimerFinished(item)
                }
            }.start()
            // Registered so the list's owner can cancel every running countdown at once.
            timer?.let {
                timers.add(it)
            }
        } else {
            // INVISIBLE keeps the layout size stable between cards with and without a countdown.
            counterTimerTv.visibility = View.INVISIBLE
            blurPriceIv.visibility = View.INVISIBLE
            bodyBgIv.alpha = 1f
        }
    }
}
