/*
 * Binds a tier to the animated card variant. It sets up the star Lottie view, starts the radar
 * pulse, loads the tier image, renders the header, body and footer as HTML, and applies an
 * optional border colour. Unlike VipViewHolder, it keeps no default card colour, so a reused
 * holder keeps the last colour it was given whenever the new tier has none.
 */
package com.garrolin.vip.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.melbevo.garrolin.core.core.data.model.vip.Tier
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.garrolin.scratch.RadarPulsingLayout
import com.garrolin.scratch.lib.R

abstract class VipWViewHolder(private val context: Context, itemView: View) :
    RecyclerView.ViewHolder(itemView), VipAdapter.OnStartVipErrorListener {
    val vipCardContainer: CardView = itemView.findViewById(R.id.vip_card_container)
    val animImage: ImageView = itemView.findViewById(R.id.tier_iv)
    val radarPulsing: RadarPulsingLayout = itemView.findViewById(R.id.radar_pulsing_w)
    val animation: LottieAnimationView = itemView.findViewById(R.id.stars_lav)
    val headerText: CustomAppCompatTextView = itemView.findViewById(R.id.header_tv)
    val bodyText: CustomAppCompatTextView = itemView.findViewById(R.id.body_tv)
    val footerText: CustomAppCompatTextView = itemView.findViewById(R.id.footer_tv)

    open fun bind(item: Tier) {
        // The Lottie view is configured before the radar pulse starts on each bind.
        setupAnimation()
        radarPulsing.startVipAnimation()

        GlideUtils.loadImageFromURI(
            GlideUtils.getRequestManager(context),
            item.image,
            this.animImage,
            GlideUtils.getImageLoadingFailedEventMetaData(VipWViewHolder::class.simpleName, null),
            null
        )
        headerText.setText(Html.fromHtml(item.header))
        bodyText.setText(Html.fromHtml(item.body))
        footerText.setText(Html.fromHtml(item.footer))

        // A null or empty colour leaves the card as it is; a string Color.parseColor cannot read
        // makes it throw.
        item.border_color?.let { color ->
            if (color.isNotEmpty()) {
                vipCardContainer.setCardBackgroundColor(Color.parseColor(item.border_color))
            }
        }
    }

    /**
     * Puts the stars on their last frame at normal speed and makes repeats restart from the
     * beginning; playback itself is not started here.
     */
    fun setupAnimation() {
        this.animation.speed = 1f
        this.animation.progress = 1f
        this.animation.repeatMode = LottieDrawable.RESTART
    }

    /**
     * An error from the VIP adapter leaves this card as it is.
     */
    override fun onVipError() {}
}
