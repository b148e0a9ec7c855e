/*
 * Binds one available instant-reward card: it shows or hides the claimed-percentage label and
 * progress bar, animates the bar toward the claimed percentage, and styles the card for the item's
 * pseudo-stock level. Before anything new starts, bind cancels the timer held in the inherited
 * timer property and removes it from the caller's shared timers list. Because the holder is
 * recycled, every branch writes all the views it touches, so nothing from the previous item is
 * left behind.
 */
package com.garrolin.instant_rewards.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantReward
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R

class InstantRewardAvailableViewHolder(context: Context, itemView: View) :
    InstantRewardViewHolder(context, itemView) {

    val timerProgress: CustomAppCompatTextView = itemView.findViewById(R.id.ir_progress_tv)
    val irProgress: ProgressBar = itemView.findViewById(R.id.ir_progress)
    val irOutOfStockBlurBodyBg: ImageView = itemView.findViewById(R.id.ir_out_of_stock_body_bg_iv)
    val irOutOfStockBlurPrizeTag: ImageView =
        itemView.findViewById(R.id.ir_out_of_stock_prize_tag_iv)
    val irCardContainer: CardView = itemView.findViewById(R.id.ir_card_container)
    val irPseudoStockTv: CustomAppCompatTextView = itemView.findViewById(R.id.ir_pseudostock_tv)


    /**
     * Runs the base bind first for the shared click handling, then applies the available-only
     * parts; the timers list belongs to the adapter's owner and is only ever removed from here.
     */
    fun bind(
        item: InstantReward,
        context: Context,
        onItemClick: (InstantReward) -> Unit,
        timers: MutableList<CountDownTimer>
    ) {
        super.bind(item, onItemClick)

        // INVISIBLE rather than GONE keeps the space reserved, so disabled and enabled cards keep
        // the same layout height.
        if (!item.isEnabled) {
            timerProgress.visibility = View.INVISIBLE
            irProgress.visibility = View.INVISIBLE
        } else {
            timerProgress.visibility = View.VISIBLE
            irProgress.visibility = View.VISIBLE
        }

        // Cancelling and removing the inherited timer before rebinding stops a timer started for
        // an earlier item from still running on this recycled view, and stops the shared list from
        // growing with dead timers.
        timer?.let { timer ->
            timer.cancel()
            timers.remove(timer)
        }

        timerProgress.text = item.percentageClaimedString
        // Duration scales with the claimed fraction and is clamped to the range 0 to the platform
        // long animation time L: for example, 0.25 gives L/4, -0.1 gives 0, and 1.3 gives L.
        val timeAnimation: Long = if (item.percentageClaimed < 0) {
            0
        } else if (item.percentageClaimed > 1) {
            context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        } else {
            (item.percentageClaimed * context.resources.getInteger(android.R.integer.config_longAnimTime)).toLong()
        }
        // Create an animation
        val oa = ObjectAnimator.ofInt(
            irProgress, "progress",
            (item.percentageClaimed * 100).toInt()
        )
        oa.duration = timeAnimation
        oa.interpolator = LinearInterpolator()
        oa.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Apply the final claimed percentage once the animation ends.
                irProgress.progress = (item.percentageClaimed * 100).toInt()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Given only an end value, ofInt starts from the bar's current progress, so a recycled row
        // animates from whatever the previous item left; for example, 0.42 animates to 42.
        oa.start()

        // Each branch sets the label, both blur overlays and the card colour, which keeps recycled
        // cards from inheriting another item's stock styling.
        when (item.pseudoStock) {
            InstantReward.PseudoStockType.LOW -> {
                irPseudoStockTv.visibility = View.VISIBLE
                irPseudoStockTv.text = "LOW\nSTOCK"
                irOutOfStockBlurBodyBg.visibility = View.INVISIBLE
                irOutOfStockBlurPrizeTag.visibility = View.INVISIBLE
                irCardContainer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ir_item_bg_available
                    )
                )
            }

            // The only branch that shows the blur overlays and uses the unavailable background, so
            // an available-state card can still look sold out.
            InstantReward.PseudoStockType.OUT_OF_STOCK -> {
                irPseudoStockTv.visibility = View.VISIBLE
                irPseudoStockTv.text = "OUT OF\nSTOCK"
                irOutOfStockBlurBodyBg.visibility = View.VISIBLE
                irOutOfStockBlurPrizeTag.visibility = View.VISIBLE
                irCardContainer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ir_item_bg_unavailable
                    )
                )
            }

            InstantReward.PseudoStockType.NORMAL -> {
                irPseudoStockTv.visibility = View.INVISIBLE
                irOutOfStockBlurBodyBg.visibility = View.INVISIBLE
                irOutOfStockBlurPrizeTag.visibility = View.INVISIBLE
                irCardContainer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ir_item_bg_available
                    )
                )
            }

            else -> {
                // Any other pseudo-stock value is styled the same as NORMAL.
                irPseudoStockTv.visibility = View.INVISIBLE
                irOutOfStockBlurBodyBg.visibility = View.INVISIBLE
                irOutOfStockBlurPrizeTag.visibility = View.INVISIBLE
                irCardContainer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ir_item_bg_available
                    )
                )
            }
        }


    }
}
