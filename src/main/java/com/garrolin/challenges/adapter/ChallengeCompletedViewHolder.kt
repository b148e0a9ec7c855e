/*
 * Binds a completed-challenge card. It loads the award icon, fills the header, award value and
 * description, and starts two endless animations: the header background spins and the header
 * container pulses. It then calls the base-class helpers for the details panel and the
 * active-period text. Each bind starts fresh animations, which replace any already running on the
 * same views.
 */
package com.garrolin.challenges.adapter

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melbevo.garrolin.core.core.data.model.challenge.Challenge
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.garrolin.scratch.lib.R

class ChallengeCompletedViewHolder(private val context: Context, itemView: View) : ChallengeViewHolder(context, itemView) {

    val headerContainer = itemView.findViewById<ConstraintLayout>(R.id.header_container)

    val headerImage = itemView.findViewById<FrameLayout>(R.id.header_image)
    val headerImageBg = itemView.findViewById<ImageView>(R.id.header_image_bg)

    val awardIcon = itemView.findViewById<ImageView>(R.id.award_icon)
    val header = itemView.findViewById<CustomAppCompatTextView>(R.id.header)
    val awardValue = itemView.findViewById<CustomAppCompatTextView>(R.id.award_value)
    val shortDescription = itemView.findViewById<CustomAppCompatTextView>(R.id.body_brief_text)

    fun bind(item: Challenge) {
        // A missing icon URL is passed as an empty string, and failure metadata is tagged with
        // this class's simple name.
        GlideUtils.loadImageFromURI(
                GlideUtils.getRequestManager(context),
                item.award_icon
                        ?: "",
                awardIcon,
                GlideUtils.getImageLoadingFailedEventMetaData(ChallengeCompletedViewHolder::class.simpleName, null),
                null
        )

        // The scale is set on the view itself rather than animated, so it stays at 2.34 and is
        // reapplied on every bind.
        headerImageBg.scaleX = 2.34f
        headerImageBg.scaleY = 2.34f

        // Spins from 0 to 359 degrees around the view's centre (0.5 of its width and height) every
        // 11 seconds, restarting from 0 each cycle without end.
        val rotateAnimation = RotateAnimation(
                0f,
                359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 11000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.repeatMode = Animation.RESTART
        headerImageBg.startAnimation(rotateAnimation)

        // Scales the container between 95% and 105% around its centre, 2 seconds each way; REVERSE
        // makes it shrink back instead of jumping to 95%.
        val scaleAnimation = ScaleAnimation(
                0.95f, 1.05f,
                0.95f, 1.05f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)
        scaleAnimation.duration = 2000
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.REVERSE
        headerContainer.startAnimation(scaleAnimation)

        header.text = item.header ?: ""
        // A missing award value shows as "0".
        awardValue.text = (item.award_value ?: 0).toString()
        shortDescription.text = item.short_description ?: ""

        // bindMoreView also resets the details panel to closed, so a reused holder never keeps a
        // previous item's open panel.
        bindMoreView(item)
        bindTimeView(item)
    }
}
