/*
 * Binds a challenge in the waiting state to its card: header and award images through GlideUtils,
 * text fields with fallbacks, up to five milestone rows and a start button. Pressing start logs a
 * click event, shows the waiting overlay and passes the challenge plus this holder to the
 * adapter's onStartClick callback. The holder is also the OnStartChallengeErrorListener, so a
 * failed start reported through onChallengeError hides the overlay again. bind must run for each
 * item, because a recycled holder keeps the previous challenge's text, click listener and
 * milestone visibility until they are overwritten.
 */
package com.garrolin.challenges.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.data.model.challenge.Challenge
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.ui.VCompoundDrawable
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.garrolin.challenges.adapter.ChallengesAdapter.OnStartChallengeErrorListener
import com.garrolin.scratch.lib.R

/**
 * Extends ChallengeViewHolder, whose bindMoreView and bindTimeView are called from bind, and
 * implements the error listener itself so the click handler can pass this instance along.
 */
class ChallengeWaitingViewHolder(private val context: Context, private val onStartClick: (Challenge, OnStartChallengeErrorListener) -> Unit,itemView: View) :
    ChallengeViewHolder(context, itemView), OnStartChallengeErrorListener {
    val headerImage = itemView.findViewById<ImageView>(R.id.header_image)
    val awardIcon = itemView.findViewById<ImageView>(R.id.award_icon)
    val header = itemView.findViewById<CustomAppCompatTextView>(R.id.header)
    val actionText = itemView.findViewById<CustomAppCompatTextView>(R.id.action_text)
    val awardValue = itemView.findViewById<CustomAppCompatTextView>(R.id.award_value)
    val shortDescription = itemView.findViewById<CustomAppCompatTextView>(R.id.short_description)
    val milestone1 = itemView.findViewById<CustomAppCompatTextView>(R.id.milestone_text1)
    val milestone2 = itemView.findViewById<CustomAppCompatTextView>(R.id.milestone_text2)
    val milestone3 = itemView.findViewById<CustomAppCompatTextView>(R.id.milestone_text3)
    val milestone4 = itemView.findViewById<CustomAppCompatTextView>(R.id.milestone_text4)
    val milestone5 = itemView.findViewById<CustomAppCompatTextView>(R.id.milestone_text5)
    val buttonStartText = itemView.findViewById<CustomAppCompatTextView>(R.id.btn_start_text)
    val buttonStart = itemView.findViewById<FrameLayout>(R.id.btn_start_container)
    val waitingDialog = itemView.findViewById<FrameLayout>(R.id.waiting_dialog)
    /**
     * Ordered list of the five milestone rows; its size caps how many milestones are shown, and
     * milestone i always lands in row i.
     */
    val milestoneViews =
        mutableListOf(milestone1, milestone2, milestone3, milestone4, milestone5)
    private val milestoneIconPadding = context.resources.getDimensionPixelSize(R.dimen.margin_4)
    /**
     * One third of the milestone text size dimension, handed to setCompoundDrawable as its padding
     * argument.
     */
    private val milestoneTextSize = context.resources.getDimensionPixelSize(R.dimen.ch_milestone_textSize) / 3

    private fun onStartClickPerform(
        item: Challenge,
        listener: OnStartChallengeErrorListener
    ) {
        onStartClick.invoke(item, listener)
    }
    fun bind(item: Challenge) {
        // Null URLs become empty strings so the loader always receives a non-null value; the
        // failure metadata is tagged with this class's simple name.
        GlideUtils.loadChallengeHeaderImage(
            context, item.header_image ?: "", headerImage,
            GlideUtils.getImageLoadingFailedEventMetaData(
                ChallengeWaitingViewHolder::class.simpleName, null
            ), null
        )
        val requestManager = GlideUtils.getRequestManager(context)
        GlideUtils.loadImageFromURI(requestManager, item.award_icon ?: "", awardIcon,
        GlideUtils.getImageLoadingFailedEventMetaData(
            ChallengeWaitingViewHolder::class.simpleName,null), null)
        header.text = item.header ?: ""
        actionText.text = item.action_text ?: ""
        awardValue.text = (item.award_value ?: 0).toString()
        shortDescription.text = item.short_description ?: ""
        buttonStartText.text = item.button_text ?: "Start"
        // The listener is replaced on every bind, so a recycled holder starts the challenge it
        // currently shows, not the one it was first bound to.
        buttonStart.setOnClickListener {
            EventHandler.getInstance().tagChallengesClickEvent(
                item.award_contest_id,
                item.award_type,
                item.award_value ?: 0,
                buttonStartText.text.toString(),
                item.header,
                item.challenge_id,
                null,
                item.status
            )
            // The overlay is shown before the callback runs; within this class only
            // onChallengeError hides it again.
            waitingDialog.visibility = View.VISIBLE
            onStartClickPerform(item, this)

        }
        bindMoreView(item)
        bindTimeView(item)
        val milestones = item.milestones
        // Null or empty milestones clear and hide all five rows; INVISIBLE keeps the rows' space
        // in the layout.
        if (milestones.isNullOrEmpty()) {
            milestoneViews.forEach {
                it.text = ""
                it.visibility = View.INVISIBLE
            }
        } else {
            // At most five milestones are drawn; each one gets trimmed text, the dot drawable and
            // milestoneIconPadding between dot and text.
            milestones.take(milestoneViews.size).forEachIndexed { index, milestone ->
                milestoneViews[index].let {
                    it.text = milestone.milestone_description?.trim()
                    it.visibility = View.VISIBLE
                    setCompoundDrawable(context, R.drawable.ic_challenge_text_dot, milestoneTextSize, it)
                    it.compoundDrawablePadding = milestoneIconPadding
                }
            }
            // Hides rows past the last milestone, e.g. with three milestones rows 3 and 4 are
            // cleared; with five or more the range is empty and nothing is hidden.
            for (i in milestones.size..<milestoneViews.size) {
                milestoneViews[i].let {
                    it.text = ""
                    it.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onChallengeError() {
        // GONE, unlike the milestone rows, so the overlay takes no space once the start has
        // failed.
        waitingDialog?.visibility = View.GONE
    }
    /**
     * Wraps the drawable in VCompoundDrawable with the given padding and sets it as the left
     * compound drawable; a missing resource leaves the text view unchanged.
     */
    private fun setCompoundDrawable(
        context: Context,
        img: Int,
        padding: Int,
        textView: TextView
    ) {
        val drawable: Drawable? = ContextCompat.getDrawable(context, img)

        drawable?.let {
            val vectorCompoundDrawable = VCompoundDrawable(it, padding)

            // The inner drawable and the wrapper both get the inner drawable's intrinsic size as
            // bounds before the wrapper is attached.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            vectorCompoundDrawable.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            textView.setCompoundDrawablesWithIntrinsicBounds(vectorCompoundDrawable, null, null, null)
        }
    }
}
