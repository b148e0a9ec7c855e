/*
 * Binds one VIP tier to a card, covering the tier background, an optional shimmering highlight
 * over the icon, the tier image, the title, the border colour and two lists of up to seven perk
 * lines. bind runs on every reuse, so it first clears what an earlier item left behind (animator
 * listeners, card colour) and then applies the new values. One animator per holder drives the
 * highlight by interpolating gradient colours. Flags read from LeanplumVariables decide whether
 * that animation runs and whether Diamond tiers get their perks filled.
 */
package com.garrolin.vip.adapter

import android.animation.ArgbEvaluator
import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.data.model.vip.Tier
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.melbevo.garrolin.core.core.utils.Utils
import com.garrolin.scratch.lib.R

abstract class VipViewHolder(private val context: Context, itemView: View) :
    RecyclerView.ViewHolder(itemView), VipAdapter.OnStartVipErrorListener {
    /**
     * Starts fully transparent; the update listener replaces its colours on every frame, and it is
     * attached to animImage only while the animation is enabled.
     */
    private val gradientDrawable =
        GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT)
        )
    val vipCardContainer: CardView = itemView.findViewById(R.id.vip_card_container)
    /**
     * Captured once at construction so each bind can restore the layout's own colour before
     * applying a tier's border colour.
     */
    private val defaultCardBackground = vipCardContainer.cardBackgroundColor
    val tierContainer: FrameLayout = itemView.findViewById(R.id.tier_container)
    val tierImage: ImageView = itemView.findViewById(R.id.tier_iv)
    val animImage: ImageView = itemView.findViewById(R.id.anim_iv)
    val lockImage: ImageView = itemView.findViewById(R.id.lock_iv)
    val titleText: CustomAppCompatTextView = itemView.findViewById(R.id.title_tv)

    val dailyTitleText: CustomAppCompatTextView = itemView.findViewById(R.id.daily_perk_tv)
    val accessTitleText: CustomAppCompatTextView = itemView.findViewById(R.id.access_perk_tv)

    val dailyPerkText1: CustomAppCompatTextView = itemView.findViewById(R.id.daily_perk_text1)
    val dailyPerkText2: CustomAppCompatTextView = itemView.findViewById(R.id.daily_perk_text2)
    val dailyPerkText3: CustomAppCompatTextView = itemView.findViewById(R.id.daily_perk_text3)
    val dailyPerkText4: CustomAppCompatTextView = itemView.findViewById(R.id.daily_perk_text4)
    val dailyPerkText5: CustomAppCompatTextView = itemView.findViewById(R.id.daily_perk_text5)
    val dailyPerkText6: CustomAppCompatTextView = itemView.findViewById(R.id.daily_perk_text6)
    val dailyPerkText7: CustomAppCompatTextView = itemView.findViewById(R.id.daily_perk_text7)
    /**
     * Slot order matches the layout, so entry i of a tier's daily perks always lands in view i.
     */
    val dailyPerkViews = mutableListOf(
        dailyPerkText1,
        dailyPerkText2,
        dailyPerkText3,
        dailyPerkText4,
        dailyPerkText5,
        dailyPerkText6,
        dailyPerkText7
    )

    val accessPerkText1: CustomAppCompatTextView = itemView.findViewById(R.id.access_perk_text1)
    val accessPerkText2: CustomAppCompatTextView = itemView.findViewById(R.id.access_perk_text2)
    val accessPerkText3: CustomAppCompatTextView = itemView.findViewById(R.id.access_perk_text3)
    val accessPerkText4: CustomAppCompatTextView = itemView.findViewById(R.id.access_perk_text4)
    val accessPerkText5: CustomAppCompatTextView = itemView.findViewById(R.id.access_perk_text5)
    val accessPerkText6: CustomAppCompatTextView = itemView.findViewById(R.id.access_perk_text6)
    val accessPerkText7: CustomAppCompatTextView = itemView.findViewById(R.id.access_perk_text7)
    val accessPerkViews = mutableListOf(
        accessPerkText1,
        accessPerkText2,
        accessPerkText3,
        accessPerkText4,
        accessPerkText5,
        accessPerkText6,
        accessPerkText7
    )

    private val evaluator: ArgbEvaluator = ArgbEvaluator()
    /**
     * Runs from 0 to 1 and back forever; the duration is read once when the holder is built.
     */
    private val animator: ValueAnimator =
        TimeAnimator.ofFloat(0f, 1f).apply {
            duration = LeanplumVariables.FE_VIP_2_ANIMATION_ICON_DURATION.value().toLong()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

    open fun bind(item: Tier) {
        VipAdapter.setTierViewBackground(context, tierContainer, item.tier)
        val enabled = LeanplumVariables.FE_VIP_2_ANIMATION_ICON.value()
        // Clearing listeners and cancelling before any restart stops a recycled holder from
        // stacking listeners from earlier binds, and leaves it still when the flag is off.
        animator.removeAllUpdateListeners()
        animator.cancel()
        if (enabled) {
            animator.addUpdateListener { animation ->
                val fraction = animation.animatedFraction
                // 125 out of 255 draws the highlight at roughly half opacity.
                gradientDrawable.alpha = 125
                // Only the middle stop changes: at fraction 0.5 it is halfway between transparent
                // and white, while both outer stops stay transparent at every fraction.
                gradientDrawable.colors = intArrayOf(
                    evaluator.evaluate(fraction, Color.TRANSPARENT, Color.TRANSPARENT) as Int,
                    evaluator.evaluate(fraction, Color.TRANSPARENT, Color.WHITE) as Int,
                    evaluator.evaluate(fraction, Color.TRANSPARENT, Color.TRANSPARENT) as Int
                )
                gradientDrawable.cornerRadius = 70f
                animImage.background = gradientDrawable
            }

            animator.start()
        }
        // The measured size is 0 if the icon has not been laid out yet.
        GlideUtils.loadImageWithPlaceholder(
            context,
            item.image,
            VipAdapter.getTierStatusPlaceholder(item.tier),
            tierImage,
            tierImage.measuredWidth,
            tierImage.measuredHeight,
            GlideUtils.getImageLoadingFailedEventMetaData(VipViewHolder::class.simpleName, null)
        )

        titleText.setText(Utils.getTextFromHtml(item.title))

        // Reset first, so a tier with no border colour shows the default rather than the previous
        // tier's colour.
        vipCardContainer.setCardBackgroundColor(defaultCardBackground)
        // A null or empty value keeps the default; a string Color.parseColor cannot read makes it
        // throw.
        item.border_color?.let { color ->
            if (color.isNotEmpty()) {
                vipCardContainer.setCardBackgroundColor(Color.parseColor(item.border_color))
            }
        }

        // With the flag on, every tier gets perks; with it off, tiers named "Diamond" in any
        // letter case are skipped and their perk views keep whatever they held before.
        if (LeanplumVariables.FE_VIP_2_DIAMOND.value()) {
            setupPerks(item)
        } else if (!item.tier.equals("Diamond", true)) {
            setupPerks(item)
        }
    }

    /**
     * Sets both perk titles, then fills each list one view per entry and makes the leftover views
     * INVISIBLE, which keeps their layout space. For example, three daily perks fill and show
     * slots 1 to 3, and drop(3) blanks and hides slots 4 to 7.
     */
    fun setupPerks(item: Tier) {
        dailyTitleText.setText(Utils.getTextFromHtml(item.daily_perk))
        accessTitleText.setText(Utils.getTextFromHtml(item.access_perk))

        item.daily_perks.let { perks ->
            if (perks.isNullOrEmpty()) {
                dailyPerkViews.forEach { view ->
                    view.setText(Utils.getTextFromHtml(""))
                    view.visibility = View.INVISIBLE
                }
            } else {
                perks.forEachIndexed { index, perk ->
                    dailyPerkViews[index].setText(Utils.getTextFromHtml(perks[index]))
                    dailyPerkViews[index].visibility = View.VISIBLE
                }
                dailyPerkViews.drop(perks.size).forEach { view ->
                    view.setText(Utils.getTextFromHtml(""))
                    view.visibility = View.INVISIBLE
                }
            }
        }


        // Access perks follow the same fill-then-hide rule as the daily perks above.
        item.access_perks.let { perks ->
            if (perks.isNullOrEmpty()) {
                accessPerkViews.forEach { view ->
                    view.setText(Utils.getTextFromHtml(""))
                    view.visibility = View.INVISIBLE
                }
            } else {
                perks.forEachIndexed { index, perk ->
                    accessPerkViews[index].setText(Utils.getTextFromHtml(perks[index]))
                    accessPerkViews[index].visibility = View.VISIBLE
                }
                accessPerkViews.drop(perks.size).forEach { view ->
                    view.setText(Utils.getTextFromHtml(""))
                    view.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * An error from the VIP adapter needs no action in the base card.
     */
    override fun onVipError() {}
}
