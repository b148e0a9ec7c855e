/*
 * Base holder for reward cards that looks up the shared card views once and fills them in bind.
 * bind loads the tier icon and thumbnail through Glide with placeholders, formats the price and
 * token values, and shows an optional HTML banner with its own color. It also sets a card click
 * listener bound to the current item. Subclasses override bind, call it first, and then use the
 * timer field to track their own countdown across rebinds.
 */
package com.garrolin.instant_rewards.adapter

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantReward
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.utils.DecimalFormatter
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.garrolin.scratch.lib.R
import com.garrolin.vip.adapter.VipAdapter

abstract class InstantRewardViewHolder(
    private val context: Context,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Never set here; subclasses store the current countdown so a later bind of the same holder
     * can cancel it.
     */
    var timer: CountDownTimer? = null
    val cardContainer: CardView = itemView.findViewById(R.id.ir_card_container)
    val headerTier: ImageView = itemView.findViewById(R.id.ir_tier_iv)
    val bodyPosterImageView: ImageView = itemView.findViewById(R.id.ir_body_bg_iv)
    val banner: CustomAppCompatTextView = itemView.findViewById(R.id.ir_new_player_tv)
    /**
     * Copy of the layout's banner background, captured before any bind can replace it with a solid
     * color. mutate keeps its state separate from other drawables made from the same constant
     * state.
     */
    private val bannerDefaultBackground = banner.background?.constantState?.newDrawable()?.mutate()
    val priceTagImageView: ImageView = itemView.findViewById(R.id.ir_price_tag_iv)
    val priceTagSumTextView: CustomAppCompatTextView =
        itemView.findViewById(R.id.ir_price_tag_sum_tv)
    val brandNameTextView: CustomAppCompatTextView = itemView.findViewById(R.id.ir_bottom_brand_name_tv)
    val tokenSumTextView: CustomAppCompatTextView = itemView.findViewById(R.id.ir_bottom_token_sum_tv)

    open fun bind(
        item: InstantReward,
        onItemClick: (InstantReward) -> Unit,
    ) {
        // Passes the view's current measured size, which is 0 until the first layout pass has run.
        GlideUtils.loadImageWithPlaceholder(
            context,
            item.vipTierUrl,
            VipAdapter.getTierStatusPlaceholder(item.vipTier.orEmpty()),
            headerTier,
            headerTier.measuredWidth,
            headerTier.measuredHeight,
            GlideUtils.getImageLoadingFailedEventMetaData(
                InstantRewardViewHolder::class.simpleName,
                null
            )
        )

        brandNameTextView.text = item.instantRewardName
        // "25" shows "$" plus the formatted 25; null, "" or "12.5" fail toIntOrNull, become 0, and
        // hide the tag.
        val priceTag = item.awardValue?.toIntOrNull() ?: 0
        if (priceTag != 0) {
            priceTagImageView.visibility = View.VISIBLE
            priceTagSumTextView.text = "$" + DecimalFormatter.format(priceTag)
            priceTagSumTextView.visibility = View.VISIBLE
        } else {
            priceTagImageView.visibility = View.INVISIBLE
            priceTagSumTextView.visibility = View.INVISIBLE
        }
        // Unlike the price tag, the token sum is always shown and falls back to 0.
        val tokenSum = item.exchangeValue?.toIntOrNull() ?: 0

        tokenSumTextView.text = DecimalFormatter.format(tokenSum)

        GlideUtils.loadImageWithPlaceholder(
            context,
            item.instantRewardThumbnail,
            R.drawable.ir_body_bg,
            bodyPosterImageView,
            bodyPosterImageView.measuredWidth,
            bodyPosterImageView.measuredHeight,
            GlideUtils.getImageLoadingFailedEventMetaData(
                InstantRewardViewHolder::class.simpleName,
                null
            )
        )

        // True for both null and empty text.
        if (!TextUtils.isEmpty(item.bannerText)) {
            banner.visibility = View.VISIBLE
            banner.text = Html.fromHtml(item.bannerText)
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. When
            // bannerColor is empty, the background from the layout is restored.
            if (item.bannerColor.isNotEmpty()) {
                // setBackgroundColor replaces the background drawable, so a recycled holder loses
                // the layout background unless the else branch restores it.
                banner.setBackgroundColor(Color.parseColor(item.bannerColor))
            } else {
                // A fresh copy is made each time so the saved drawable itself is never attached to
                // a view.
                banner.background = bannerDefaultBackground?.constantState?.newDrawable()?.mutate()
            }
        } else {
            banner.visibility = View.INVISIBLE
        }

        // The listener is replaced on every bind so a reused card reports its current item, not an
        // earlier one.
        cardContainer.setOnClickListener(
            object: View.OnClickListener {
                override fun onClick(v: View?) {
                    onItemClick(item)
                }
            }
        )
    }
}
