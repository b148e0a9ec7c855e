/*
 * Binds one VIP tier row: it fills the header, the monthly status, the crown progress bar and the
 * time-left label from a Tier, styles them by the tier's name, and wires the question-mark icon to
 * open a tooltip popup placed from the icon's screen position. Each display view has a tutorial
 * twin. startTutorial hides the real views and shows the twins, fillTutorial writes a tutorial
 * step into the twins and animates their bar, and clearTutorial swaps them back. The twins only
 * appear between a startTutorial call and the next clearTutorial call.
 */
package com.garrolin.vip.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.melbevo.garrolin.core.core.data.model.vip.Tier
import com.melbevo.garrolin.core.core.data.model.vip.VipMaintenance
import com.melbevo.garrolin.core.core.data.model.vip.VipMaintenanceToolTip
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.utils.ProgressBarAnimation
import com.garrolin.tutorial.VipMaintenanceToolTipBulletView
import com.garrolin.tutorial.vip.VipTutorialStep

class VipActiveViewHolder(
    val context: Context,
    itemView: View,
) : VipViewHolder(context, itemView) {

    val headerText: CustomAppCompatTextView = itemView.findViewById(R.id.header_tv)
    val headerTutorialText: CustomAppCompatTextView = itemView.findViewById(R.id.header_tutorial_tv)

    val header2: ConstraintLayout = itemView.findViewById(R.id.vip_header_v2)
    val headerContainer: LinearLayout = itemView.findViewById(R.id.vip2_title_container)
    val bodyContainer: ConstraintLayout = itemView.findViewById(R.id.vip2_body_container)

    val currentMonthStatusText: CustomAppCompatTextView = itemView.findViewById(R.id.current_month_status_tv)
    val currentMonthStatusTutorialText: CustomAppCompatTextView = itemView.findViewById(R.id.current_month_status_tutorial_tv)
    val helpQMarkImage: ImageView = itemView.findViewById(R.id.help_iv)

    val crownProgress: ProgressBar = itemView.findViewById(R.id.vip_crown_progress)
    val crownTutorialProgress: ProgressBar = itemView.findViewById(R.id.vip_crown_tutorial_progress)
    val crownProgressText: CustomAppCompatTextView = itemView.findViewById(R.id.month_progress_label_tv)
    val crownProgressTutorialText: CustomAppCompatTextView = itemView.findViewById(R.id.month_progress_label_tutorial_tv)

    val timeLeftText: CustomAppCompatTextView = itemView.findViewById(R.id.time_left_label_tv)
    val timeLeftTutorialText: CustomAppCompatTextView = itemView.findViewById(R.id.time_left_label_tutorial_tv)

    /**
     * Calls super.bind first, then overwrites every label and style on each bind so that a
     * recycled holder shows nothing from its previous tier.
     */
    override fun bind(item: Tier) {
        super.bind(item)

        // An empty header clears the text from the previous bind.
        if (item.header.isNotEmpty()) {
            headerText.text = Html.fromHtml(item.header)
        } else {
            headerText.text = ""
        }

        if (item.tier.equals("insider", ignoreCase = true)) {
            headerText.setTypeface(headerText.typeface, Typeface.BOLD)
            timeLeftText.setTypeface(headerText.typeface, Typeface.BOLD_ITALIC)
            timeLeftText.setAllCaps(false)
            // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            timeLeftText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.vip_label_insider_text_size)
            )
        } else {
            // This branch resets to normal weight, all caps and the default size; without it,
            // insider styling would carry over to the next tier bound into this holder.
            headerText.setTypeface(Typeface.create(headerText.typeface, Typeface.NORMAL))
            timeLeftText.setTypeface(Typeface.create(headerText.typeface, Typeface.NORMAL))
            timeLeftText.setAllCaps(true)
            timeLeftText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.vip_label_text_size)
            )
        }

        (item.maintenance ?: VipMaintenance()).let { maintenance ->
            currentMonthStatusText.text = Html.fromHtml(maintenance.text)
            crownProgressText.text = Html.fromHtml(maintenance.progressText)
            timeLeftText.text = Html.fromHtml(maintenance.timeLeftText)

            // When vipProgress is null, the bar keeps the max, progress and tint from the previous
            // bind.
            maintenance.vipProgress?.let { progress ->
                if (progress.target != 0) {
                    crownProgress.max = progress.target
                    crownProgress.progress = progress.progress
                }

                // Color.parseColor throws IllegalArgumentException on a malformed color string.
                // MULTIPLY tints the drawable by multiplying its colors with the parsed color.
                crownProgress.background?.apply {
                    setColorFilter(Color.parseColor(progress.backgroundColor), PorterDuff.Mode.MULTIPLY)
                }
                crownProgress.progressDrawable?.apply {
                    setColorFilter(Color.parseColor(progress.progressColor), PorterDuff.Mode.MULTIPLY)
                }
            }
        }

        // The listener is replaced on every bind, so it always opens the tooltip of the item bound
        // last. The y offset is the icon's top on screen lifted by margin_48.
        helpQMarkImage.setOnClickListener {
            val myLocation = IntArray(2)
            it.getLocationOnScreen(myLocation)
            val displayMetrics = DisplayMetrics()
            getScreenSize(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels
            val xOff = myLocation[0]
            val yOff = myLocation[1] - context.resources.getDimensionPixelSize(R.dimen.margin_48)
            displayToolTipPopup(screenWidth, screenHeight, xOff, yOff, it, item.vipToolTip)
        }

        // The help icon is hidden only for the "outsider" and "insider" tiers, matched
        // case-insensitively, and is shown for every other tier.
        helpQMarkImage.visibility = if (item.tier.equals("outsider", ignoreCase = true) ||
            item.tier.equals("insider", ignoreCase = true)
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }

    }

    /**
     * Fills the passed DisplayMetrics in place, which is how the caller reads it, because the
     * return value is ignored. The cast throws ClassCastException when context is not an Activity.
     */
    private fun getScreenSize(displayMetrics: DisplayMetrics): DisplayMetrics {
        val windownManager = ((context) as Activity).window.windowManager
        windownManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    private fun displayToolTipPopup(
        screenWidth: Int,
        screenHeight: Int,
        xoff: Int,
        yoff: Int,
        anchorView: View,
        toolTip: VipMaintenanceToolTip?
    ) {
        // A null tooltip makes the click do nothing.
        if (toolTip != null) {
            // For example, a 1080 px wide screen gives a popup 450 px wide.
            val windowWidth = (screenWidth / 2.4).toInt()
            val popUp = PopupWindow(context)
            val layout: View
            val xPixelPadding: Int

            val paddingFromBottomOfCrownInPixels = 60

            // True when the room right of the icon, less the 60 px padding, is narrower than the
            // popup. With xoff 700: 1080 - 700 - 60 = 320 < 450, so it is true and the popup opens
            // left of the icon at x = 700 - 450 - 60 = 190. With xoff 200: 820 >= 450, so it is
            // false and x = 200 + 60 = 260.
            val popUpRight = screenWidth - xoff - paddingFromBottomOfCrownInPixels < windowWidth
            if (popUpRight) {
                // Both branches use the same raw 60 px padding. It is not scaled by screen
                // density.
                xPixelPadding = paddingFromBottomOfCrownInPixels
                layout = LayoutInflater
                    .from(context)
                    .inflate(R.layout.vip_qmark_tooltip_layout_right, null)
            } else {
                xPixelPadding = paddingFromBottomOfCrownInPixels
                layout = LayoutInflater
                    .from(context)
                    .inflate(R.layout.vip_qmark_tooltip_layout_left, null)
            }

            // A fresh layout is inflated on every click, so the bullet views added below never
            // pile up across clicks.
            val container: LinearLayout = layout.findViewById(R.id.vip_tool_tip_container)

            val header: CustomAppCompatTextView = layout.findViewById(R.id.header_tv)
            // A null header leaves whatever text the inflated layout already holds.
            toolTip.header?.let {
                header.text = it
            }

            // Adds one bullet view per entry, in list order. A null or empty list leaves the
            // container with only its inflated content.
            if (!toolTip.bullets.isNullOrEmpty()) {
                for (bullet in toolTip.bullets!!) {
                    container.addView(VipMaintenanceToolTipBulletView(context, bullet))
                }
            }

            popUp.contentView = layout
            popUp.height = (screenHeight * 0.9f).toInt() // 90% of the screen height
            popUp.width = windowWidth
            // Outside touch, focus and a non-null background drawable together let a tap outside
            // the popup or a back press dismiss it.
            popUp.isOutsideTouchable = true
            popUp.isFocusable = true
            popUp.setBackgroundDrawable(BitmapDrawable())
            if (popUpRight) {
                // With NO_GRAVITY, x and y are taken from the window's top-left corner. The
                // popup's top sits margin_48 + margin_64 above the icon's top.
                popUp.showAtLocation(
                    anchorView,
                    Gravity.NO_GRAVITY,
                    xoff - windowWidth - xPixelPadding,
                    yoff - context.resources.getDimensionPixelSize(R.dimen.margin_64)
                )
            } else {
                popUp.showAtLocation(
                    anchorView,
                    Gravity.NO_GRAVITY,
                    xoff + xPixelPadding,
                    yoff - context.resources.getDimensionPixelSize(R.dimen.margin_64)
                )
            }
        }
    }

    /**
     * The real views become INVISIBLE rather than GONE, so they keep their space and the row does
     * not change size while the twins are shown.
     */
    fun startTutorial() {
        headerTutorialText.visibility = View.VISIBLE
        currentMonthStatusTutorialText.visibility = View.VISIBLE
        crownTutorialProgress.visibility = View.VISIBLE
        crownProgressTutorialText.visibility = View.VISIBLE
        timeLeftTutorialText.visibility = View.VISIBLE

        headerText.visibility = View.INVISIBLE
        currentMonthStatusText.visibility = View.INVISIBLE
        crownProgress.visibility = View.INVISIBLE
        crownProgressText.visibility = View.INVISIBLE
        timeLeftText.visibility = View.INVISIBLE
    }

    /**
     * A null maintenance writes empty text into the twins. It does not change their visibility, so
     * startTutorial must already have run for the text to show.
     */
    fun fillTutorial(step: VipTutorialStep) {
        headerTutorialText.text = Html.fromHtml(step.header)
        currentMonthStatusTutorialText.text = Html.fromHtml(step.maintenance?.text ?: "")
        crownProgressTutorialText.text = Html.fromHtml(step.maintenance?.progressText ?: "")
        timeLeftTutorialText.text = Html.fromHtml(step.maintenance?.timeLeftText ?: "")

        // As in bind, a zero target skips the bar. Otherwise the bar animates from its current
        // value to the step's progress, with no action when the animation ends.
        step.maintenance?.vipProgress?.let { progress ->
            if (progress.target != 0) {
                crownTutorialProgress.max = progress.target
                ProgressBarAnimation.animateProgressBar(
                    progressBar = crownTutorialProgress,
                    endProgress = progress.progress,
                    animatorDoOnEnd = {}
                )
            }

            crownTutorialProgress.background?.apply {
                setColorFilter(Color.parseColor(progress.backgroundColor), PorterDuff.Mode.MULTIPLY)
            }
            crownTutorialProgress.progressDrawable?.apply {
                setColorFilter(Color.parseColor(progress.progressColor), PorterDuff.Mode.MULTIPLY)
            }
        }
    }

    /**
     * The twins become GONE and drop out of the layout, and the real views are restored with the
     * text they last received from bind.
     */
    fun clearTutorial() {
        headerTutorialText.visibility = View.GONE
        currentMonthStatusTutorialText.visibility = View.GONE
        crownTutorialProgress.visibility = View.GONE
        crownProgressTutorialText.visibility = View.GONE
        timeLeftTutorialText.visibility = View.GONE

        headerText.visibility = View.VISIBLE
        currentMonthStatusText.visibility = View.VISIBLE
        crownProgress.visibility = View.VISIBLE
        crownProgressText.visibility = View.VISIBLE
        timeLeftText.visibility = View.VISIBLE
    }

}
