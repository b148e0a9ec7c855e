/*
 * Binds one VIP tier row and picks its layout from the tier's data. There are four cases: a
 * crowns-and-unlock panel when the tier has unlock-tier entries, a counter-with-button or double
 * circular progress panel driven by unlock requirements, a register button for the insider tier,
 * or a header with a tier-coloured shadow. bind is the public entry point; it calls
 * showUnlockRequirementContainer to switch the header, register button and requirements card, and
 * setRegisterButton on the insider paths. Taps go out through two owner-supplied callbacks, a
 * deep-link action string or the adapter position, and each is tagged through EventHandler.
 */
package com.garrolin.vip.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.data.model.vip.Tier
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R

import java.util.Locale

/**
 * The holder does no navigation itself: onDeepLinkClick receives an action string to open and
 * onUnlockTheNextStateClick receives the row position, so the adapter decides what follows.
 */
class VipUnlockViewHolder(private val context: Context,
                          private val onDeepLinkClick: (buttonAction: String) -> Unit,
                          private val onUnlockTheNextStateClick: (position: Int) -> Unit,
                          itemView: View)
    : VipViewHolder(context, itemView) {
    /**
     * unlockLeftV2 is shown only for a button_and_crowns requirement, while unlockContainer and
     * progressContainer are swapped so that exactly one of them shows after a circle requirement.
     */
    val unlockLeftV2: ConstraintLayout = itemView.findViewById(R.id.vip_unlock_left_v2)
    val unlockContainer: ConstraintLayout = itemView.findViewById(R.id.unlock_container)
    val progressContainer: FrameLayout = itemView.findViewById(R.id.progress_container)

    val headerText: CustomAppCompatTextView = itemView.findViewById(R.id.header_tv)

    /**
     * The register button and its label are driven only by setRegisterButton, on the insider
     * paths.
     */
    val registerBtn: FrameLayout = itemView.findViewById(R.id.settings_mce_save_btn)
    val registerBtnText: CustomAppCompatTextView = itemView.findViewById(R.id.settings_mce_save_btn_text)

    val urContainer: CardView = itemView.findViewById(R.id.unlock_requirements_container)
    val unlockText: CustomAppCompatTextView = itemView.findViewById(R.id.ur_text_tv)

    var unlockCountProgress: CustomAppCompatTextView = itemView.findViewById(R.id.ur_count_progress_tv)
    /**
     * The V2 progress, target, button and button-text views are the ones the button_and_crowns
     * layout type fills.
     */
    var unlockCountProgress2: CustomAppCompatTextView = itemView.findViewById(R.id.ur_count_progress_tv_v2)
    var crownCountProgress: CustomAppCompatTextView = itemView.findViewById(R.id.crown_count_progress_tv)
    var crownCountTarget: CustomAppCompatTextView = itemView.findViewById(R.id.crown_count_target_tv)
    var unlockCountTarget: CustomAppCompatTextView = itemView.findViewById(R.id.ur_count_target_tv)
    var unlockCountTarget2: CustomAppCompatTextView = itemView.findViewById(R.id.ur_count_target_tv_v2)
    val unlockBtn: FrameLayout = itemView.findViewById(R.id.ur_btn)
    val unlockBtn2: FrameLayout = itemView.findViewById(R.id.ur_btn_v2)
    val unlockBtnText: CustomAppCompatTextView = itemView.findViewById(R.id.ur_btn_text)
    val unlockBtnText2: CustomAppCompatTextView = itemView.findViewById(R.id.ur_btn_text_v2)

    /**
     * For a circle requirement the top and bottom count containers are swapped depending on
     * whether the inner progress has reached its target.
     */
    val unlockTopCountContainer: FrameLayout = itemView.findViewById(R.id.top_count_container)
    val unlockBottomCountContainer: FrameLayout = itemView.findViewById(R.id.bottom_count_container)
    var unlockTopProgressText: CustomAppCompatTextView = itemView.findViewById(R.id.top_progress_text_tv)
    var unlockBottomProgressText: CustomAppCompatTextView = itemView.findViewById(R.id.bottom_progress_text_tv)
    val unlockProgressCount: CustomAppCompatTextView = itemView.findViewById(R.id.p_progress_tv)
    val unlockTargetCount: CustomAppCompatTextView = itemView.findViewById(R.id.p_target_tv)
    /**
     * Both ring views receive progress as a progress/target ratio, not as raw counts.
     */
    val unlockOuterProgress: VipProgressView = itemView.findViewById(R.id.outer_progress)
    val unlockInnerProgress: VipProgressView = itemView.findViewById(R.id.inner_progress)

    /**
     * These views are filled from unlock-tier entries: a crowns entry fills the crown counts and
     * an unlock entry fills the get-crowns button and the spend text.
     */
    val getCrownsBtn: FrameLayout = itemView.findViewById(R.id.get_crowns_right_btn)
    val getCrownsBtnCount: CustomAppCompatTextView = itemView.findViewById(R.id.get_crowns_right_btn_count)
    val getCrownsBtnText: CustomAppCompatTextView = itemView.findViewById(R.id.get_crowns_right_btn_text)
    val spendCrownsText: CustomAppCompatTextView = itemView.findViewById(R.id.spend_crowns_text)

    /**
     * The insider section shows the crownsCount passed to bind, not a value read from the tier.
     */
    val getInsiderText: CustomAppCompatTextView = itemView.findViewById(R.id.get_insider_text_view)
    val getInsiderContainer: LinearLayout = itemView.findViewById(R.id.get_insider_crowns_container)
    val getInsiderCrownsCount: CustomAppCompatTextView = itemView.findViewById(R.id.get_insider_crowns_text_view)
    // Guards the get-crowns button against repeated taps for a short time
    var isUnlock: Boolean ?= false

    /**
     * Branch order matters: a non-empty unlock_tier wins over unlock_requirements, and only when
     * both are missing does the insider check apply. The final non-insider branch is the exact
     * complement of that check, so some branch always runs; for example, tier "gold" with no lists
     * gets the shadowed header.
     */
    fun bind(item: Tier, position: Int, crownsCount: Int) {
        // The base holder binds the same tier first, and the views below are set after it.
        super.bind(item)

        // Use the header from the API, or clear it when none is provided
        if (item.header.isNotEmpty()) {
            // Html.fromHtml turns any markup in the header into styled text.
            headerText.text = Html.fromHtml(item.header)
        } else {
            // An empty header clears whatever text the recycled view already holds.
            headerText.text = ""
        }

        val unlockRequirements = item.unlock_requirements
        // A null unlock_tier is treated like an empty list, so control falls through to the
        // requirement checks.
        val unlockTier = item.unlock_tier ?: listOf()
        if (unlockTier.isNotEmpty()) {
            // The header and register button become INVISIBLE rather than GONE, so the
            // requirements card keeps its place in the layout.
            showUnlockRequirementContainer(showHeaderText = false, showRegisterBtn = false, showUrContainer = true)
            unlockLeftV2.visibility = View.GONE
            unlockContainer.visibility = View.VISIBLE
            progressContainer.visibility = View.GONE
            // Each entry overwrites the same views, so if two entries share a layout_type the
            // later one's text wins; the insider tier matches neither case and sets no text.
            unlockTier.forEachIndexed { i, ur ->
                when {
                    unlockTier[i].layout_type == "crowns" && !item.tier.equals("insider", true) -> {
                        // If the progress object is null, Kotlin's toString on null makes the
                        // literal text null appear.
                        crownCountProgress.text = Html.fromHtml(ur.progress?.progress.toString())
                        crownCountTarget.text = Html.fromHtml(" / " + ur.progress?.target.toString())
                    }
                    
                    unlockTier[i].layout_type == "unlock" && !item.tier.equals("insider", true) -> {
                        getCrownsBtnText.text = Html.fromHtml(ur.button_text)
                        getCrownsBtnCount.text = ur.progress?.target.toString()
                        spendCrownsText.text = Html.fromHtml(ur.text)
                    }
                    
                }
                // The listener is reassigned on every iteration whatever the entry type, so the
                // one set for the last entry is what the button keeps.
                getCrownsBtn.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View) {

                            // A first tap flips the flag and fires; a second tap 500 ms later is
                            // ignored; a tap after the 1000 ms reset fires again.
                            if(!isUnlock!!){
                                isUnlock =true

                                // The position callback runs before the analytics event, and the
                                // event is labelled with the button text currently shown.
                                onUnlockTheNextStateClick(position)
                                EventHandler.getInstance().tagVIPProgramClickEvent(
                                    getCrownsBtnText.text.toString(),item.tier,item.tier_id, item.status)

                                // The no-argument Handler posts to the looper of the thread
                                // handling the click, so the reset runs there one second later.
                                Handler().postDelayed(object : Runnable {
                                    override fun run() {
                                        if(null != isUnlock){
                                            isUnlock =false
                                        }

                                    }
                                }, 1000)
                            }

                        }
                    }
                )

            }
        }
        else if (!unlockRequirements.isNullOrEmpty()) {
            // Visibility is set inside the loop, so the branch taken for the last requirement
            // decides whether the register button or the requirements card is left showing.
            unlockRequirements.forEachIndexed { i, ur ->
                val progress = ur.progress?.progress
                val target = ur.progress?.target

                // An insider tier with a button requirement uses that requirement's action and
                // text for the register button.
                if (unlockRequirements[i].layout_type == "button" && item.tier.equals("insider",true)) {
                    showUnlockRequirementContainer(showHeaderText = false, showRegisterBtn = true, showUrContainer = false)
                    setRegisterButton(ur.button_action, ur.button_text,item)
                    getInsiderText.visibility = View.VISIBLE
                    getInsiderContainer.visibility = View.VISIBLE
                    // The insider count comes from the crownsCount argument.
                    getInsiderCrownsCount.text = "$crownsCount"
                }
                else {
                    // Every other requirement, including one whose layout type matches no case
                    // below, hides the insider section and shows the requirements card.
                    showUnlockRequirementContainer(showHeaderText = false, showRegisterBtn = false, showUrContainer = true)
                    getInsiderText.visibility = View.GONE
                    getInsiderContainer.visibility = View.GONE
                    when {
                        unlockRequirements[i].layout_type == "button_and_crowns" && !item.tier.equals("insider", true) -> {
                            unlockLeftV2.visibility = View.VISIBLE
                            // The " / " prefix makes a target of 10 read " / 10" beside the
                            // progress count.
                            unlockCountTarget2.text = " / " + Html.fromHtml(
                                target.toString()
                            )
                            unlockCountProgress2.text =
                                Html.fromHtml(
                                    progress.toString()
                                )
                            // Color.parseColor expects a string such as #RRGGBB or #AARRGGBB and
                            // throws IllegalArgumentException on an unknown format.
                            unlockCountProgress2.setTextColor(
                                Color.parseColor(
                                    ur.progress?.progressColor
                                )
                            )
                            unlockBtnText2.text =  Html.fromHtml(
                                unlockRequirements[i].button_text
                            )

                            // The tap is always tagged, but the deep link fires only when the
                            // requirement carries a non-empty action.
                            unlockBtn2.setOnClickListener(
                                object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        EventHandler.getInstance().tagVIPProgramClickEvent(
                                            unlockBtnText2.text.toString(),item.tier,item.tier_id, item.status)
                                        if(!ur.button_action.isNullOrEmpty()){
                                           onDeepLinkClick(ur.button_action)

                                        }
                                    }
                                }
                            )

                        }
                        unlockRequirements[i].layout_type == "circle" && !item.tier.equals("insider", true) -> {
                            unlockTopProgressText.text =
                                Html.fromHtml(
                                    unlockRequirements[i].text
                                )
                            // The bottom label copies the top label, so the same text appears
                            // whichever count container is visible.
                            unlockBottomProgressText.text = unlockTopProgressText.text
                            unlockTargetCount.text =  Html.fromHtml(" / " + unlockRequirements[i].inner_progress?.target.toString())
                            unlockProgressCount.text =
                                Html.fromHtml(
                                    unlockRequirements[i].inner_progress?.progress.toString()
                                )
                            unlockProgressCount.setTextColor(Color.parseColor(unlockRequirements[i].inner_progress?.progressColor))

                            // Worked example: an outer progress of 3 against a target of 4 gives
                            // the ring 0.75.
                            unlockOuterProgress.progress = (unlockRequirements[i].outer_progress?.progress?.toFloat()!!) / (unlockRequirements[i].outer_progress?.target?.toFloat()!!)
                            // Showing the circular layout hides the crowns container that the
                            // unlock-tier branch uses.
                            unlockContainer.visibility = View.GONE
                            progressContainer.visibility = View.VISIBLE
                            unlockInnerProgress.progress = (unlockRequirements[i].inner_progress?.progress?.toFloat()!!) / (unlockRequirements[i].inner_progress?.target?.toFloat()!!)
                            unlockOuterProgress.progressPaint.color = Color.parseColor(unlockRequirements[i].outer_progress?.progressColor)
                            unlockOuterProgress.backgroundPaint.color = Color.parseColor(unlockRequirements[i].outer_progress?.backgroundColor)
                            unlockInnerProgress.progressPaint.color = Color.parseColor(unlockRequirements[i].inner_progress?.progressColor)
                            unlockInnerProgress.backgroundPaint.color = Color.parseColor(unlockRequirements[i].inner_progress?.backgroundColor)

                            // With an inner progress of 5 and a target of 5 the bottom container
                            // shows; with 4 of 5 the top one does.
                            if (unlockRequirements[i].inner_progress?.progress?.toFloat()!! >= unlockRequirements[i].inner_progress?.target?.toFloat()!!) {
                                unlockTopCountContainer.visibility = View.GONE
                                unlockBottomCountContainer.visibility = View.VISIBLE
                            }
                            else {
                                unlockTopCountContainer.visibility = View.VISIBLE
                                unlockBottomCountContainer.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        else if (item.tier.equals("insider", true)) {
            // An insider tier with no requirement lists still gets the register button.
            showUnlockRequirementContainer(showHeaderText = false, showRegisterBtn = true, showUrContainer = false)
            // Passing nulls makes setRegisterButton use the default registration link and the
            // string-resource label.
            setRegisterButton(null, null,item)
            getInsiderText.visibility = View.VISIBLE
            getInsiderContainer.visibility = View.VISIBLE
            getInsiderCrownsCount.text = "$crownsCount"
        }
        else if (!item.tier.equals("insider", true)) {
            // Only this branch shows the header, and it hides the register button and the
            // requirements card.
            showUnlockRequirementContainer(showHeaderText = true, showRegisterBtn = false, showUrContainer = false)
            getInsiderText.visibility = View.GONE
            getInsiderContainer.visibility = View.GONE
            // The shadow has an 18-pixel blur radius and is offset 4 pixels horizontally and not
            // at all vertically.
            headerText.setShadowLayer(
                18.0f,
                4.0f,
                0.0f,
                when (item.tier.uppercase(Locale.US)) {
                    VipAdapter.VipTier.OUTSIDER.name -> ContextCompat.getColor(context, R.color.vip_shadow_outsider)
                    VipAdapter.VipTier.INSIDER.name -> ContextCompat.getColor(context, R.color.vip_shadow_insider)
                    VipAdapter.VipTier.BRONZE.name -> ContextCompat.getColor(context, R.color.vip_shadow_bronze)
                    VipAdapter.VipTier.SILVER.name -> ContextCompat.getColor(context, R.color.vip_shadow_silver)
                    VipAdapter.VipTier.GOLD.name -> ContextCompat.getColor(context, R.color.vip_shadow_gold)
                    VipAdapter.VipTier.DIAMOND.name -> ContextCompat.getColor(context, R.color.vip_shadow_diamond)
                    else -> ContextCompat.getColor(context, R.color.vip_shadow)
                }
            )
        }
    }

    /**
     * INVISIBLE keeps each hidden view's space, so switching between cases does not shift the
     * row's layout.
     */
    private fun showUnlockRequirementContainer(showHeaderText: Boolean, showRegisterBtn: Boolean, showUrContainer: Boolean) {
        headerText.visibility = if (showHeaderText) View.VISIBLE else View.INVISIBLE
        registerBtn.visibility = if (showRegisterBtn) View.VISIBLE else View.INVISIBLE
        urContainer.visibility = if (showUrContainer) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sets both the register button's click behaviour and its label, falling back to defaults when
     * buttonAction or buttonText is null or empty.
     */
    private fun setRegisterButton(buttonAction: String?, buttonText: String?,item: Tier) {
        when {
            // With a non-empty action the tap opens that action; otherwise it opens the fixed
            // registration link below.
            !buttonAction.isNullOrEmpty() -> {
                registerBtn.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // The analytics label uses the same fallback as the visible label set
                            // at the end of this method, so the event names what the user saw.
                            EventHandler.getInstance().tagVIPProgramClickEvent(
                                when (!buttonText.isNullOrEmpty()) {
                                    true -> buttonText
                                    else -> context.getString(R.string.button_just_registered)
                                } ,item.tier,item.tier_id, item.status
                            )

                            onDeepLinkClick(buttonAction)
                        }
                    }
                )
            }
            else -> {
                registerBtn.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View) {

                            EventHandler.getInstance().tagVIPProgramClickEvent(
                                when (!buttonText.isNullOrEmpty()) {
                                    true -> buttonText
                                    else -> context.getString(R.string.button_just_registered)
                                } ,item.tier,item.tier_id, item.status
                            )
                            // Default deep link to registration
                            onDeepLinkClick("jrg://com.garrolin.scratch/Navigation/REGISTER")
                        }
                    }
                )
            }
        }
        // An empty or null buttonText shows the button_just_registered string resource instead.
        when (!buttonText.isNullOrEmpty()) {
            true -> registerBtnText.text = buttonText
            else -> registerBtnText.setText(R.string.button_just_registered)
        }
    }

}
