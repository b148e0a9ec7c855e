/*
 * Binds a Challenge to a progress card in a list: a progress bar with a check marker, up to five
 * milestone slots, a reward block, a header image, optional streak ticks and a countdown. bind
 * first clears tick views and queued callbacks left by the previous bind. It then places views
 * along ConstraintLayout spans by setting horizontal bias from ratios of targets. On the first
 * bind of an item the bar animates and completed milestones switch to their done look after delays
 * scaled by their targets; later binds show the final state at once. bindTimeView runs a
 * CountDownTimer, registers it in the shared timers list and reports expiry through
 * onTimerFinished.
 */
package com.garrolin.challenges.adapter

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melbevo.garrolin.core.core.data.model.challenge.Challenge
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.ui.VCompoundDrawable
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.utils.ProgressBarAnimation
import java.util.concurrent.TimeUnit

/**
 * timers is a list shared with whoever creates the holder, so every running countdown can be
 * cancelled from outside; onTimerFinished receives the bound item when its countdown ends.
 */
class ChallengeProgressViewHolder(
    val context: Context,
    private var timers: MutableList<CountDownTimer> = mutableListOf(),
    private val onTimerFinished:(item: Challenge) -> Unit,
    itemView: View
) : ChallengeViewHolder(context, itemView) {

    /**
     * Container that also receives the tick views created in bind, so ticks can use its guidelines
     * and the progress bar as constraint anchors.
     */
    private val progressSteakBodyContainer: ConstraintLayout = itemView.findViewById(R.id.body_container)
    private val awardIconRight: ImageView = itemView.findViewById(R.id.award_icon_right)
    private val awardIconLeft: ImageView = itemView.findViewById(R.id.award_icon_left)
    private val headerImage: ImageView = itemView.findViewById(R.id.header_image)
    private val awardIcon: ImageView = itemView.findViewById(R.id.award_icon)
    private val header: CustomAppCompatTextView = itemView.findViewById(R.id.header)
    private val actionTextRight: CustomAppCompatTextView = itemView.findViewById(R.id.action_text_right)
    private val actionTextLeft: CustomAppCompatTextView = itemView.findViewById(R.id.action_text_left)
    private val awardValueRight: CustomAppCompatTextView = itemView.findViewById(R.id.award_value_right)
    private val awardValueLeft: CustomAppCompatTextView = itemView.findViewById(R.id.award_value_left)
    private val milestone1: CustomAppCompatTextView = itemView.findViewById(R.id.milestone_text1)
    private val milestone2: CustomAppCompatTextView = itemView.findViewById(R.id.milestone_text2)
    private val milestone3: CustomAppCompatTextView = itemView.findViewById(R.id.milestone_text3)
    private val milestone4: CustomAppCompatTextView = itemView.findViewById(R.id.milestone_text4)
    private val milestone5: CustomAppCompatTextView = itemView.findViewById(R.id.milestone_text5)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress)
    /**
     * Check marker whose horizontal bias is set to the current/target ratio in bind.
     */
    private val progressCheck: ImageView = itemView.findViewById(R.id.check_point)
    private val rewardContainerRight: ConstraintLayout = itemView.findViewById(R.id.reward_container_right)
    private val rewardContainerLeft: ConstraintLayout = itemView.findViewById(R.id.reward_container_left)
    private val streakProgressTextLeft: CustomAppCompatTextView = itemView.findViewById(R.id.streak_progress_text_left)
    private val streakProgressTextRight: CustomAppCompatTextView = itemView.findViewById(R.id.streak_progress_text_right)
    private val progressDoneIcon1: ImageView = itemView.findViewById(R.id.image_progress_done1)
    private val progressDoneIcon2: ImageView = itemView.findViewById(R.id.image_progress_done2)
    private val progressDoneIcon3: ImageView = itemView.findViewById(R.id.image_progress_done3)
    private val progressDoneIcon4: ImageView = itemView.findViewById(R.id.image_progress_done4)
    private val progressDoneIcon5: ImageView = itemView.findViewById(R.id.image_progress_done5)

    private val progress1: CustomAppCompatTextView = itemView.findViewById(R.id.progress_text1)
    private val progress2: CustomAppCompatTextView = itemView.findViewById(R.id.progress_text2)
    private val progress3: CustomAppCompatTextView = itemView.findViewById(R.id.progress_text3)
    private val progress4: CustomAppCompatTextView = itemView.findViewById(R.id.progress_text4)
    private val progress5: CustomAppCompatTextView = itemView.findViewById(R.id.progress_text5)
    private val progressDays: CustomAppCompatTextView = itemView.findViewById(R.id.progress_text_days)


    /**
     * Slot i of the three lists belongs to milestone i, so the lists must keep the same order and
     * all hold five views.
     */
    private val milestoneViews: MutableList<CustomAppCompatTextView> =
        mutableListOf(milestone1, milestone2, milestone3, milestone4, milestone5)
    private val progressViews: MutableList<CustomAppCompatTextView> =
        mutableListOf(progress1, progress2, progress3, progress4, progress5)
    private val progressDoneIconViews: MutableList<ImageView> =
        mutableListOf(
            progressDoneIcon1,
            progressDoneIcon2,
            progressDoneIcon3,
            progressDoneIcon4,
            progressDoneIcon5
        )

    private val milestoneIconPadding: Int = context.resources.getDimensionPixelSize(R.dimen.margin_4)
    /**
     * Passed as the padding argument of setCompoundDrawable, not as a text size.
     */
    private val milestoneTextSize: Int =
        context.resources.getDimensionPixelSize(R.dimen.ch_milestone_textSize) / 3


    /**
     * Milliseconds of delay per unit of a milestone's target before its done styling is applied.
     */
    private val progressCoef = 25L
    /**
     * Countdown owned by this holder; cancelled and removed from timers at the start of each
     * bindTimeView.
     */
    private var timer: CountDownTimer? = null
    /**
     * Runs the delayed done styling; every queued callback is dropped at the start of bind.
     */
    private val handler: Handler = Handler()
    /**
     * Reciprocal of the streak target, shared by tick placement and streak milestone positions.
     */
    private var teakBiasCoef: Float = 0.0f

    /**
     * Tick views this holder added to the container, kept so the next bind can remove exactly
     * those.
     */
    private val ticks = mutableListOf<ImageView>()

    fun bind(item: Challenge) {
        // Drops done-styling callbacks still queued from the previous bind, so a recycled holder
        // does not restyle its slots for an earlier item.
        handler.removeCallbacksAndMessages(null)

        // Without this removal each rebind would stack another full set of ticks in the container.
        if (ticks.isNotEmpty()) {
            for (view in ticks) {
                progressSteakBodyContainer.removeView(view)
            }
            ticks.clear()
        }

        // Float division: a target of 4 gives 0.25; a null or zero target gives Infinity instead
        // of throwing.
        teakBiasCoef = 1.0f / (item.streak_progress_target ?: 0)

        val streakProgressTarget = item.streak_progress_target ?: 0

        when{
            // Ticks and the days label appear only when streak text is present.
            item.streak_progress_text.isNullOrEmpty() -> progressDays.visibility = View.INVISIBLE
            else -> {
                progressDays.visibility = View.VISIBLE

                var i = 0
                // The inclusive range makes target+1 ticks; with target 4 their biases are 0,
                // 0.25, 0.5, 0.75 and 1.0, covering both guideline ends.
                for (tickNo in 0..streakProgressTarget) {


                    // Each tick gets a generated id and is recorded in ticks before layout, so the
                    // next bind can find and remove it.
                    val view = ImageView(context)
                    view.id = View.generateViewId()

                    ticks.add(view)

                    progressSteakBodyContainer.addView(view)


                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.challenges_tick_grey))
                    // These are the default params the container created in addView; they are
                    // edited in place, so the requestLayout below is what applies them.
                    var lp = (view.layoutParams as ConstraintLayout.LayoutParams)
                    lp.topMargin = context.resources.getDimensionPixelSize(R.dimen.margin_2)
                    lp.width = context.resources.getDimensionPixelSize(R.dimen.margin_1)
                    lp.height = context.resources.getDimensionPixelSize(R.dimen.margin_5)
                    // The tick sits just below the progress bar, spans the two guidelines, and its
                    // bias picks its spot between them.
                    lp.topToBottom = R.id.progress
                    lp.startToStart = R.id.guideline_ch11_1
                    lp.endToEnd = R.id.guideline_ch12_1
                    lp.horizontalBias = i * teakBiasCoef
                    view.requestLayout()

                    i++
                }
            }
        }

         // Reward and text swap sides at half the target. With target 100 (the default when null),
         // current 50 puts the reward on the left and the text on the right; current 49 does the
         // reverse.
         val progressTarget = item.progress_target ?:100
        val threshold = progressTarget/2.0f
        val progressCurrent = item.progress_current ?:0
        when {
            progressCurrent >= threshold -> {
                rewardContainerRight.visibility = View.GONE
                rewardContainerLeft.visibility = View.VISIBLE

                streakProgressTextLeft.visibility = View.GONE
                streakProgressTextRight.visibility = View.VISIBLE
                // Streak text takes priority over plain progress text; with neither, the text view
                // is hidden.
                when {
                    item.streak_progress_text.isNullOrEmpty().not() -> {
                        streakProgressTextRight.text = Html.fromHtml(item.streak_progress_text ?: "")

                    }
                    item.progress_text.isNullOrEmpty().not() -> {
                        streakProgressTextRight.text = Html.fromHtml(item.progress_text ?: "")
                    }
                    else -> {
                        streakProgressTextRight.visibility = View.GONE
                    }
                }


                // The icon goes into the left reward container, the one made visible above.
                GlideUtils.loadImageFromURI(
                    GlideUtils.getRequestManager(context),
                    item.award_icon ?: "",
                    awardIconLeft,
                    GlideUtils.getImageLoadingFailedEventMetaData(
                        ChallengeProgressViewHolder::class.simpleName,
                        null
                    ),
                    null
                )

                actionTextLeft.text = item.action_text ?: ""
                awardValueLeft.text = (item.award_value ?: 0).toString()
            }

            else -> {
                // Mirror of the branch above: the reward shows on the right and the text on the
                // left.
                rewardContainerRight.visibility = View.VISIBLE
                rewardContainerLeft.visibility = View.GONE

                streakProgressTextLeft.visibility = View.VISIBLE
                streakProgressTextRight.visibility = View.GONE
                when {
                    item.streak_progress_text.isNullOrEmpty().not() -> {
                        streakProgressTextLeft.text = Html.fromHtml(item.streak_progress_text ?: "")

                    }
                    item.progress_text.isNullOrEmpty().not() -> {
                        streakProgressTextLeft.text = Html.fromHtml(item.progress_text ?: "")
                    }
                    else -> {
                        streakProgressTextLeft.visibility = View.GONE
                    }
                }


                GlideUtils.loadImageFromURI(
                    GlideUtils.getRequestManager(context),
                    item.award_icon ?: "",
                    awardIconRight,
                    GlideUtils.getImageLoadingFailedEventMetaData(
                        ChallengeProgressViewHolder::class.simpleName,
                        null
                    ),
                    null
                )

                actionTextRight.text = item.action_text ?: ""
                awardValueRight.text = (item.award_value ?: 0).toString()
            }
        }


        GlideUtils.loadChallengeHeaderImage(
            context,
            item.header_image ?: "",
            headerImage,
            GlideUtils.getImageLoadingFailedEventMetaData(
                ChallengeProgressViewHolder::class.simpleName,
                null
            ),
            null
        )
        // The bar's max falls back to 0 for a null target, while the ratios below fall back to
        // 100.
        progressBar.max = item.progress_target ?: 0
        header.text = item.header ?: ""
        bindMoreView(item)
        bindTimeView(item)


        // Puts the check marker along the bar: 30 of 120 gives a bias of 0.25.
        val progressRatio = (item.progress_current ?: 0).toFloat() / (item.progress_target ?: 100)


        val layoutParams = progressCheck.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = progressRatio
        progressCheck.layoutParams = layoutParams

        // size is null when milestones is null.
        val (milestones, size) = item.milestones to item.milestones?.size
        // The flag is stored on the item itself, so only the first bind of a given Challenge
        // instance animates; rebinding the same instance takes the static branch below.
        if (item.isAnimated.not()) {
            item.isAnimated = true

            progressBar.max = item.progress_target ?: 0
            // When the animation ends, the marker is hidden if current progress equals some
            // milestone's target, or if current and target are both 0; otherwise it is shown.
            ProgressBarAnimation.animateProgressBar(
                progressBar,
                endProgress = item.progress_current ?: 0,
                animatorDoOnEnd = {
                    if (item.milestones.isNullOrEmpty().not()) {
                        progressCheck.visibility = View.VISIBLE
                        for (milestone in item.milestones!!) {
                            if (milestone.target == item.progress_current) {
                                progressCheck.visibility = View.INVISIBLE
                            }
                        }
                    } else if (item.progress_current == 0 && item.progress_current == item.progress_target) {
                        progressCheck.visibility = View.INVISIBLE
                    } else {
                        progressCheck.visibility = View.VISIBLE
                    }
                }
            )


            // With no milestones, all five slots are blanked and hidden.
            if (milestones.isNullOrEmpty()) {
                for (view in milestoneViews) {
                    view.text = ""
                    view.visibility = View.INVISIBLE
                }

                for (view in progressViews) {
                    view.text = ""
                    view.visibility = View.INVISIBLE
                }

                for (view in progressDoneIconViews) {
                    view.visibility = View.INVISIBLE
                }

            } else {
                // Index of the last filled slot; it stays 0 when no milestone binds, and the
                // cleanup loop below relies on that.
                var lastBoundIndex: Int = 0



                if (size != null) {

                    if(size > 0) {
                        // Each milestone index maps onto one of the five view slots; milestones
                        // past the fifth are not shown.
                        milestones?.take(milestoneViews.size)?.forEachIndexed  { index, mil ->
                            val milView = milestoneViews[index]
                            val progressView = progressViews[index]
                            val doneView = progressDoneIconViews[index]

                            // Each bound slot starts with the empty icon; completed ones switch to
                            // the done icon later in the delayed callback.
                            milView.text = mil.milestone_description?.trim()
                            setCompoundDrawable(
                                context,
                                R.drawable.ic_challenges_progress_empty,
                                milestoneTextSize,
                                milView
                            )
                            milView.compoundDrawablePadding = milestoneIconPadding
                            milView.visibility = View.VISIBLE

                            val tar: Float
                            val progressValue: Long
                            when{
                                // Plain challenges place values at target over progress target:
                                // target 25 of 100 gives a bias of 0.25 and a done delay of 625
                                // ms.
                                item.streak_progress_text.isNullOrEmpty() -> {
                                    tar = (mil.target ?: 0).toFloat()/ (item.progress_target ?: 100)
                                    progressValue = (mil.target ?: 0) * progressCoef
                                    progressView.text = mil.target?.toString() ?: ""
                                    setRowParams(progressView, tar)
                                    progressView.visibility = View.VISIBLE

                                }
                                else -> {
                                    // Streak positions are pulled slightly toward the center
                                    val realtarget = ((mil.streak_target ?: 0).toFloat()* teakBiasCoef)
                                    // With streak target 3 of 4, realtarget is 0.75 and tar is
                                    // 0.74375; 1 of 4 gives 0.25625; 2 of 4 stays at 0.5.
                                    tar = if(realtarget > 0.5f) {realtarget - 0.025f * (realtarget- 0.5f) } else  { realtarget + 0.025f  * (0.5f - realtarget)}
                                    // A streak target of 3 gives a 75 ms delay, so milestones with
                                    // smaller targets turn done first.
                                    progressValue = (mil.streak_target ?: 0) * progressCoef
                                    progressView.text = mil.streak_target?.toString() ?: ""
                                    setRowParams(progressView, tar)
                                    progressView.visibility = View.VISIBLE
                                }
                            }

                            // Statuses are compared with the lowercased enum name, so only the
                            // exact string "completed" counts.
                            if (mil.status == MilestoneType.COMPLETED.name.lowercase()) {
                                // Mark the milestone done once the progress animation reaches it
                                handler.postDelayed({
                                    setCompoundDrawable(
                                        context,
                                        R.drawable.ic_challenges_progress_done,
                                        milestoneTextSize,
                                        milView
                                    )
                                    milView.compoundDrawablePadding = milestoneIconPadding
                                    milView.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.challenges_text_light_grey
                                        )
                                    )
                                    progressView.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.challenges_btn_text
                                        )
                                    )
                                    progressView.setTextSize(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        14.0f
                                    )
                                    // The done icon is placed at the same bias as the value text
                                    // of its slot.
                                    setRowParams(doneView, tar)
                                    doneView.visibility = View.VISIBLE
                                }, progressValue)
                            } else {
                                // Slots that are not completed are reset explicitly, since a
                                // recycled view may still carry the done icon, colours and text
                                // size from an earlier item.
                                setCompoundDrawable(
                                    context,
                                    R.drawable.ic_challenges_progress_empty,
                                    milestoneTextSize,
                                    milView
                                )
                                milView.compoundDrawablePadding = milestoneIconPadding
                                milView.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.challenges_btn_text
                                    )
                                )
                                doneView.visibility = View.INVISIBLE
                                progressView.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.challenges_text_light_grey
                                    )
                                )
                                progressView.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    12.0f
                                )
                            }

                            // Records the highest slot filled so far; forEachIndexed visits in
                            // order, so it ends at the last bound index.
                            lastBoundIndex = index
                        }
                    }
                }

                // With 3 milestones, lastBoundIndex is 2 and slots 3 and 4 are cleared. With one
                // milestone or none, slots 1 to 4 are cleared. With five, nothing is cleared.
                for (a in lastBoundIndex until 4) {
                    milestoneViews[a + 1].text = ""
                    milestoneViews[a + 1].visibility = View.INVISIBLE
                    progressViews[a + 1].text = ""
                    progressViews[a + 1].visibility = View.INVISIBLE
                    progressDoneIconViews[a + 1].visibility = View.INVISIBLE
                }



            }



        } else {
            // Static branch: the bar jumps straight to current progress, and the check marker's
            // visibility is not changed here.
            progressBar.max = item.progress_target ?: 0
            progressBar.progress = item.progress_current ?: 0
            if (milestones.isNullOrEmpty()) {
                for (view in milestoneViews) {
                    view.text = ""
                    view.visibility = View.INVISIBLE
                }

                for (view in progressViews) {
                    view.text = ""
                    view.visibility = View.INVISIBLE
                }

                for (view in progressDoneIconViews) {
                    view.visibility = View.INVISIBLE
                }
            } else {
                var lastBoundIndex: Int = 0

                // Uses the same slot mapping as the animated branch, but colours and done icons
                // apply at once because no animation is running.
                milestones?.take(milestoneViews.size)?.forEachIndexed { index, mil ->

                    val milView = milestoneViews[index]
                    val progressView = progressViews[index]
                    val doneView = progressDoneIconViews[index]
                    milView.text = mil.milestone_description?.trim()
                    milView.visibility = View.VISIBLE
                    val tar: Float
                    when{
                        item.streak_progress_text.isNullOrEmpty() -> {
                            tar = (mil.target ?: 0).toFloat()/ (item.progress_target ?: 100)
                            progressView.text = mil.target?.toString() ?: ""
                            setRowParams(progressView, tar)
                            progressView.visibility = View.VISIBLE

                        }
                        else -> {
                            // Streak values here use the plain ratio with no pull toward the
                            // center: 3 of 4 gives 0.75 rather than the 0.74375 used in the
                            // animated branch.
                            tar = (mil.streak_target ?: 0).toFloat()/ (item.streak_progress_target ?: 100)
                            progressView.text = mil.streak_target?.toString() ?: ""
                            setRowParams(progressView, tar)
                            progressView.visibility = View.VISIBLE
                        }
                    }



                    // Same status test as in the animated branch; the done styling is applied
                    // immediately instead of through handler.
                    if (mil.status == MilestoneType.COMPLETED.name.lowercase()) {
                        setCompoundDrawable(
                            context,
                            R.drawable.ic_challenges_progress_done,
                            milestoneTextSize,
                            milView
                        )
                        milView.compoundDrawablePadding =
                            milestoneIconPadding
                        milView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.challenges_text_light_grey
                            )
                        )
                        progressView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.challenges_btn_text
                            )
                        )
                        progressView.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            14.0f
                        )
                        setRowParams(doneView, tar)
                        doneView.visibility = View.VISIBLE
                    } else {
                        setCompoundDrawable(
                            context,
                            R.drawable.ic_challenges_progress_empty,
                            milestoneTextSize,
                            milView
                        )

                        milView.compoundDrawablePadding =
                            milestoneIconPadding
                        milView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.challenges_btn_text
                            )
                        )
                        doneView.visibility = View.INVISIBLE
                        progressView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.challenges_text_light_grey
                            )
                        )
                        progressView.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            12.0f
                        )


                    }
                    lastBoundIndex = index
                }
                // Clears the trailing unused slots exactly as the animated branch does.
                for (a in lastBoundIndex until 4) {
                    milestoneViews[a + 1].text = ""
                    milestoneViews[a + 1].visibility = View.INVISIBLE
                    progressViews[a + 1].text = ""
                    progressViews[a + 1].visibility = View.INVISIBLE
                    progressDoneIconViews[a + 1].visibility = View.INVISIBLE
                }



            }

        }


    }

    /**
     * Moves a view along its constrained span by horizontal bias; assigning layoutParams back
     * triggers relayout. The cast requires the view to sit directly in a ConstraintLayout.
     */
    private fun setRowParams(
        view: View,
        tar: Float
    ) {
        val lp = (view.layoutParams as ConstraintLayout.LayoutParams)

        lp.horizontalBias = tar
        view.layoutParams = lp
    }

    /**
     * Wraps the drawable in VCompoundDrawable with the given padding, sizes both to the drawable's
     * intrinsic width and height, and sets the result as the text view's left compound drawable.
     */
    internal fun setCompoundDrawable(
        context: Context,
        resourceId: Int,
        padding: Int, textView: TextView
    ) {
        val drawable = ContextCompat.getDrawable(context, resourceId)

        // If the resource cannot be loaded, the text view keeps its current drawables.
        drawable?.let { drawable ->
            val compoundDrawable = VCompoundDrawable(drawable, padding)
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            compoundDrawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            // Only the left slot is set; the top, right and bottom slots are cleared.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawable,
                null,
                null,
                null
            )
        }
    }

    /**
     * Either defers to the base time display or runs a per-second countdown to an absolute end
     * time carried in start_end_time_text.
     */
    override fun bindTimeView(item: Challenge) {

        // Stops the countdown from the previous bind so two timers never write to the same
        // activePeriod, and removes it from the shared list.
        timer?.let { timer ->
            timer.cancel()
            timers.remove(timer)
        }


        // Null text, or text containing "left", goes to the base class; any other text is read as
        // an end time in epoch milliseconds.
        if (item.start_end_time_text == null || item.start_end_time_text?.contains("left") == true) {
            super.bindTimeView(item)
        } else {
            try {
                val time = System.currentTimeMillis()
                // A non-numeric string throws NumberFormatException here, which the catch below
                // handles.
                val expiry = (item.start_end_time_text?.toLong() ?: 0L) - time
                // Ticks every second. If expiry is zero or negative, CountDownTimer.start calls
                // onFinish at once.
                timer = object : CountDownTimer(expiry, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {

                        // Example: 3,725,000 ms left gives 1 hour; 125,000 ms remain, giving 2
                        // minutes, and then 5,000 ms, giving 5 seconds.
                        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished - (1000L * 60 * 60 * hours)
                        )
                        val secondsShow = TimeUnit.MILLISECONDS.toSeconds(
                            millisUntilFinished - (1000L * 60 * minutes + 60 * 60 * 1000 * hours)
                        )
                        // The example above shows "01:02:05"; with 125,000 ms left, hours is 0 and
                        // it shows "02:05".
                        when {
                            hours > 0L -> {
                                activePeriod.text = String.format(
                                    "%02d:%02d:%02d",
                                    hours,
                                    minutes,
                                    secondsShow
                                )
                            }

                            hours == 0L -> {
                                activePeriod.text = String.format("%02d:%02d", minutes, secondsShow)
                            }

                            else -> {
                                activePeriod.text = String.format("%02d:%02d", minutes, secondsShow)
                            }
                        }
                    }

                    // Shows zeros and hands the item back to the owner, which decides what happens
                    // after expiry.
                    override fun onFinish() {
                        activePeriod.text = "00:00"
                        onTimerFinished(item)
                    }
                }.start()
                // Registering the timer lets the owner cancel it even after this holder has been
                // rebound.
                timers.add(timer!!)
            } catch (e: Exception) {
                // On any failure while parsing or starting the timer, the time field is left
                // blank.
                activePeriod.text = ""
            }
        }
    }

    /**
     * Only the lowercased name of COMPLETED is compared against milestone status in bind.
     */
    enum class MilestoneType { WAITING, PROGRESS, COMPLETED }

}
