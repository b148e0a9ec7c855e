/*
 * Base holder for challenge cards. It binds an expandable details panel with a More/Close toggle
 * and the challenge's active-period text. Subclasses call bindMoreView and bindTimeView from their
 * own bind methods, and bindTimeView is open for override. The panel keeps no state of its own: on
 * each click the handler reads the panel's visibility to decide whether to open or close it, and
 * every bind resets it to closed.
 */
package com.garrolin.challenges.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.data.model.challenge.Challenge
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R

open class ChallengeViewHolder(
        private val context: Context,
        itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val details = itemView.findViewById<CardView>(R.id.details_container)
    private val detailsTitle = itemView.findViewById<CustomAppCompatTextView>(R.id.details_title)
    private val detailsDescription = itemView.findViewById<CustomAppCompatTextView>(R.id.details_description)
    private val buttonMore = itemView.findViewById<CardView>(R.id.btn_more_container)
    private val buttonMoreText = itemView.findViewById<CustomAppCompatTextView>(R.id.btn_more_text)
    private val buttonMoreArrow = itemView.findViewById<ImageView>(R.id.btn_more_arrow)
    /**
     * Protected so that subclasses can reach the active-period view.
     */
    protected val activePeriod = itemView.findViewById<CustomAppCompatTextView>(R.id.from_to_text)

    fun bindMoreView(item: Challenge) {
        // The details are rendered as HTML; null details become empty text.
        detailsDescription.text = Html.fromHtml(item.details ?: "")
        // Each bind sets a new listener that captures the current item, replacing the old one, so
        // clicks on a reused holder report the item now shown.
        buttonMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The event is sent on every click before the toggle. It records the label as it
                // stands at that moment: "More" when opening, "Close" when closing. A missing
                // award value is sent as 0.
                EventHandler.getInstance().tagChallengesClickEvent(item.award_contest_id,
                        item.award_type,
                        item.award_value ?: 0,
                        buttonMoreText.text.toString(),
                        item.header,
                        item.challenge_id,
                        null,
                        item.status)

                // INVISIBLE keeps the panel laid out, so details.height is its real height and the
                // slide covers exactly that distance. Example: a 240 px panel slides up from 240
                // px below its place to 0 in 300 ms.
                if (details.visibility == View.INVISIBLE) {
                    details.visibility = View.VISIBLE
                    val animate = TranslateAnimation(
                            0f,                 // fromXDelta
                            0f,   // toXDelta
                            details.height.toFloat(),  // fromYDelta
                            0f)                 // toYDelta
                    animate.duration = 300
                    // fillAfter keeps the final offset after the animation ends, so the panel
                    // stays where the slide left it.
                    animate.fillAfter = true
                    details.startAnimation(animate)
                    buttonMoreText.text = "Close"
                    buttonMoreArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_more_down_arrow))
                } else { // isVisible

                    // The panel is marked INVISIBLE before its slide-down starts; the check above
                    // reads this value on the next click.
                    details.visibility = View.INVISIBLE
                    val animate = TranslateAnimation(
                            0f,                 // fromXDelta
                            0f,   // toXDelta
                            0f,                 // fromYDelta
                            details.height.toFloat()) // toYDelta
                    animate.duration = 300
                    animate.fillAfter = true
                    details.startAnimation(animate)
                    buttonMoreText.text = "More"
                    buttonMoreArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_more_up_arrow))
                }
            }
        })
        // Every bind resets the panel, label and arrow to the closed look.
        details.visibility = View.INVISIBLE
        buttonMoreText.text = "More"

        buttonMoreArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_more_up_arrow))

    }

    /**
     * The period text is rendered as HTML; a null value becomes empty text.
     */
    open fun bindTimeView(item: Challenge) {
        activePeriod.text = Html.fromHtml(item.start_end_time_text ?: "")
    }
}
