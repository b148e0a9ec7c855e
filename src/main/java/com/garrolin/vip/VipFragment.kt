/*
 * Shows the VIP tier program as a sideways-scrolling list over a gradient background, which is
 * either animated or static. It also runs an unlock animation and a step-by-step tutorial over the
 * active tier. Data moves through chained view-model observers: a user profile triggers a bank
 * fetch, the bank's crowns trigger a tier fetch, and the tier result fills the adapter, marks the
 * active tier and scrolls to it. Unlocking a tier asks the view model to update status. That
 * result hides the list and shows an unlock dialog, and startTutorial then shows a tutorial dialog
 * that asks getRects, step by step, where to highlight. Scroll callbacks report scroll depth and
 * one-time tier impressions, and link clicks from the adapter are routed by deep-link type.
 */
package com.garrolin.vip

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.MelbeVoActivity
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.data.model.vip.Tier
import com.melbevo.garrolin.core.core.extentions.observeNonNull
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail
import com.melbevo.garrolin.core.core.utils.DeepLinkHandler
import com.melbevo.garrolin.core.core.utils.EmptyUtils
import com.melbevo.garrolin.core.core.utils.IntentUtils
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.core.utils.UriUtils
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.RegisterLoginActivity
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.lib.databinding.FragmentVipBinding
import com.garrolin.tutorial.vip.VipTutorialCallback
import com.garrolin.tutorial.vip.VipTutorialFragment
import com.garrolin.tutorial.vip.VipTutorialStep
import com.garrolin.tutorial.vip.VipUnlockTierAnimationFragment
import com.garrolin.tutorial.vip.VipUnlockTierCallback
import com.garrolin.vip.adapter.VipActiveViewHolder
import com.garrolin.vip.adapter.VipAdapter
import com.garrolin.vip.adapter.VipViewHolder

/**
 * Serves as the target of both dialog fragments through VipTutorialCallback and
 * VipUnlockTierCallback, so a recreated instance has to be linked to them again, which onAttach
 * does.
 */
class VipFragment : BaseFragment(), VipTutorialCallback, VipUnlockTierCallback {

    private val TAG = VipFragment::class.java.simpleName
    private lateinit var closeXButton: View
    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroyView, so
     * binding may only be read between those two calls; outside them the !! throws a
     * NullPointerException.
     */
    private var _binding: FragmentVipBinding? = null
    private val binding get() = _binding!!
    internal lateinit var background: ConstraintLayout

    /**
     * One shared colour interpolator, used on every background animation frame to blend each start
     * colour towards its mirrored end colour.
     */
    internal val evaluator = ArgbEvaluator()

    /**
     * Handler built on the thread that constructs the fragment; it delays showing the tutorial,
     * and mRunnable keeps the pending task so onStop can remove it.
     */
    private var mHandler: Handler? = Handler()
    private var mRunnable: Runnable? = null
    /**
     * Kept so the endless background loop can be cancelled when new tier data arrives or the view
     * is destroyed, since its update listener writes to the background view.
     */
    private var backgroundAnimator: ValueAnimator? = null
    private var vipUnlockTierFragment: VipUnlockTierAnimationFragment? = null
    internal var tutorialScenario: VipTutorialFragment? = null
    internal lateinit var adapter: VipAdapter
    internal lateinit var viewModel: VipViewModel

    /**
     * Tier names and tier ids already sent in an impression event. They live as long as this
     * fragment instance, so each value is reported at most once, even when the list scrolls back.
     */
    private val vipImpressions = ArrayList<String>()
    private val vipImpressionIds = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentVipBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        background = root.findViewById(R.id.vip_fragment_container)
        closeXButton = root.findViewById(R.id.vip_btn_close)
        // The close event is tagged before the host activity is finished.
        closeXButton.setOnClickListener {
            EventHandler.getInstance().tagVIPProgramCloseEvent()
            lifecycleActivity?.finish()
        }
        // The view model is scoped to this fragment and built by the inherited viewModelFactory,
        // so it survives configuration changes together with unlockFlag and the tutorial positions
        // it holds.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VipViewModel::class.java)

        // The view event carries the referrer extra of the intent that launched the host activity.
        EventHandler.getInstance().tagVIPProgramViewEvent(IntentUtils.getString(lifecycleActivity?.intent, "referrer"))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered and initViews creates the adapter before the adapter is
        // attached; the observer bodies use adapter, so initViews must have run before any of them
        // receives data.
        observeViewModel()
        initViews()
        binding.vipRecyclerView.adapter = adapter
        // Clearing first keeps exactly one scroll listener on the list if the view is set up
        // again.
        binding.vipRecyclerView.clearOnScrollListeners()
        binding.vipRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView reports dx and dy of zero when the visible range changes after a
                // layout pass rather than a scroll, so impressions are computed here when tiers
                // first appear, not on ordinary scrolls.
                if (dx == 0 && dy == 0) {
                    (binding.vipRecyclerView.layoutManager as LinearLayoutManager).let {
                        fireImpressionEvent(it)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                JRGLog.logKt(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> JRGLog.d(TAG, "SCROLL_STATE_DRAGGING")
                    RecyclerView.SCROLL_STATE_IDLE -> JRGLog.d(TAG, "SCROLL_STATE_IDLE")
                    // Scroll depth is reported only when the list starts settling, as the share of
                    // the scrollable width already passed.
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        JRGLog.d(TAG, "SCROLL_STATE_SETTLING")
                        val scrollOffset = recyclerView.computeHorizontalScrollOffset()
                        val extent = recyclerView.computeHorizontalScrollExtent()
                        val range = recyclerView.computeHorizontalScrollRange()
                        // Example: offset 300, range 1300 and extent 400 give 100 × 300 / 900,
                        // which truncates to 33. When range equals extent, the float division
                        // gives NaN or infinity; toInt turns these into 0 or Int.MAX_VALUE, and
                        // the clamp keeps the reported value within 0..100.
                        val percentage = (100.0f * scrollOffset / (range - extent)).toInt()
                        EventHandler.getInstance().tagVIPProgramScrollEvent(Math.min(Math.max(percentage, 0), 100))
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator is stopped before the binding is dropped, so its update listener stops
        // replacing the old view's background.
        backgroundAnimator?.cancel()
        backgroundAnimator = null
        _binding = null
    }

    override fun observeViewModel() {
        // The first three observers form a chain: the profile triggers the bank fetch, the crowns
        // from the bank trigger the tier fetch, and the tier result arrives in vipLiveData. Tiers
        // are therefore requested only after crowns are set on the adapter.
        viewModel.userProfileLiveData.observeNonNull(viewLifecycleOwner) {
            adapter.setUserProfile(it)
            viewModel.getBankEntity()
        }
        viewModel.userBankLiveData.observeNonNull(viewLifecycleOwner) {
            // Missing bank data counts as zero crowns.
            adapter.crowns = it?.crowns ?: 0
            viewModel.getTiers()
        }
        viewModel.vipLiveData.observeNonNull(viewLifecycleOwner) {
            if (it.tiers.isNotEmpty()) {
                val startColors = ArrayList<Int>()
                val endColors = ArrayList<Int>()

                // Each colour is appended to startColors and inserted at the front of endColors,
                // so the end gradient is the start gradient reversed; for colours A, B, C the
                // lists are A, B, C and C, B, A.
                it.background_gradient.colors.forEach {
                    startColors.add(Color.parseColor(it))
                    endColors.add(0, Color.parseColor(it))
                }

                val startGradient = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    startColors.toIntArray()
                )
                val endGradient = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    endColors.toIntArray()
                )

                // Any loop started for earlier data is stopped first, so only one animator writes
                // the background.
                backgroundAnimator?.cancel()
                backgroundAnimator = null
                // This value chooses between an endless colour loop and the static start gradient.
                val animate = LeanplumVariables.FE_VIP_2_ANIMATION_BACKGROUND.value()
                if (animate) {
                    // The listener reads animatedFraction, not the animated value. That fraction
                    // still runs from 0 to 1 over each duration and back again in REVERSE mode, so
                    // the gradient keeps swinging between its normal and reversed colour order.
                    val timeAnimator = ValueAnimator.ofFloat(0.0f, 0.1f);
                    backgroundAnimator = timeAnimator
                    // The duration value is read as a Number and converted to a Long of
                    // milliseconds.
                    timeAnimator.duration = (LeanplumVariables.FE_VIP_2_ANIMATION_BACKGROUND_DURATION.value() as Number).toLong()
                    timeAnimator.repeatCount = ValueAnimator.INFINITE;
                    timeAnimator.repeatMode = ValueAnimator.REVERSE;

                    timeAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator?) {
                            val list = ArrayList<Int>()
                            // Example: at fraction 0.5 with colours A, B, C, each stop is the
                            // midpoint of its pair, so the middle stop stays B while both ends
                            // become the midpoint of A and C; a new GradientDrawable is built on
                            // every frame.
                            it.background_gradient.colors.forEachIndexed { idx, value ->
                                list.add(evaluator.evaluate(animation!!.animatedFraction, startColors[idx], endColors[idx]) as Int)
                            }

                            val gradientDrawable = GradientDrawable(
                                GradientDrawable.Orientation.TL_BR,
                                list.toIntArray()
                            )
                            background.background = gradientDrawable
                        }

                    })
                    timeAnimator.start()

                } else {
                    background.background = startGradient
                }

                // Every tier whose status is active gets the response tooltip and stores its index
                // in tutorialActiveItemPosition, which getRects and onStopTutorial later use to
                // find its view holder.
                it.tiers.forEachIndexed { index: Int, tier: Tier ->

                    if (tier.status == "active") {
                        tier.vipToolTip = it.toolTip
                        viewModel.tutorialActiveItemPosition = index
                        // unlockFlag is used up by the first active tier: after an unlock the list
                        // scrolls smoothly to that tier; otherwise it jumps there without
                        // animation.
                        if (viewModel.unlockFlag) {
                            viewModel.unlockFlag = false
                            // When the active tier is second to last, the list scrolls to the
                            // final tier instead; with five tiers and tier 3 active, position 4 is
                            // requested.
                            if (index != it.tiers.size - 2) {
                                (binding.vipRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                                binding.vipRecyclerView.smoothScrollToPosition(index)
                            } else {
                                binding.vipRecyclerView.scrollToPosition(index + 1)
                            }
                        } else {
                            binding.vipRecyclerView.scrollToPosition(index)
                        }
                    }
                }

                // The adapter receives the tiers only after the loop above has set the tooltip on
                // the active ones.
                adapter.setData(it.tiers)
            } else {
                // An empty tier list shows the blocking dialog only when nothing is on screen yet;
                // a later empty response keeps the tiers already shown. Either dialog button
                // finishes the activity.
                if (adapter.items == null || adapter.items.isEmpty()) {
                    GarrolinDialog.showBasicOneButtonDialog(
                        lifecycleActivity,
                        "Oops! Couldn't get VIP details, please check back again later.",
                        object : GarrolinDialog.GarrolinDialogOnClickListener {
                            override fun onPositiveClick(dialog: GarrolinDialog.CustomDialog?) {
                                lifecycleActivity?.finish()
                            }

                            override fun onNegativeClick(dialog: GarrolinDialog.CustomDialog?) {
                                lifecycleActivity?.finish()
                            }
                        }
                    )
                }
            }
        }
        // Receives the result of updateVipStatus. The list is hidden while the unlock animation
        // plays, and startTutorial makes it visible again.
        viewModel.vipUpdateLiveData.observeNonNull(viewLifecycleOwner) { tutorialList ->
            binding.vipRecyclerView.visibility = View.INVISIBLE
            // The tier name at tutorialUnlockedItemPosition is read inside a try: an out-of-range
            // position or a missing adapter gives an empty name instead of a crash.
            val tierName = try {
                val adapter = (binding.vipRecyclerView.adapter as VipAdapter)
                adapter.items[viewModel.tutorialUnlockedItemPosition].tier
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }

            vipUnlockTierFragment = VipUnlockTierAnimationFragment.newInstance(
                viewModel.tutorialUnlockedItemPosition,
                tierName
            )
            // The animation fragment is targeted at this fragment so its callbacks reach this
            // instance; with isCancelable false, back presses and outside taps do not dismiss it.
            vipUnlockTierFragment?.setTargetFragment(this, VipUnlockTierAnimationFragment.REQUEST_CODE)
            vipUnlockTierFragment?.isCancelable = false
            // It is shown in the activity's fragment manager under its simple class name, which is
            // the tag onAttach uses to find it again.
            vipUnlockTierFragment?.show(requireActivity().supportFragmentManager, VipUnlockTierAnimationFragment::class.java.simpleName)
        }
        viewModel.errorLiveData.observeNonNull(viewLifecycleOwner) {
            // Any network error shows an error dialog built from the error's message, details and
            // type; both buttons finish the activity.
            GarrolinDialog.showBasicErrorOneButtonDialog(
                lifecycleActivity,
                it.mNetworkErrorMessage,
                object : GarrolinDialog.GarrolinDialogOnClickListener {
                    override fun onPositiveClick(dialog: GarrolinDialog.CustomDialog?) {
                        lifecycleActivity?.finish()
                    }

                    override fun onNegativeClick(dialog: GarrolinDialog.CustomDialog?) {
                        lifecycleActivity?.finish()
                    }
                },
                it.mDetails, it.mNetworkErrorMessage, it.mType
            )
        }
    }

    companion object {
        fun newInstance(): VipFragment {
            return VipFragment()
        }
    }

    /**
     * Finds any open unlock and tutorial dialog fragments by the tags they were shown with and
     * targets them at this instance, so their callbacks reach a recreated fragment. A missing
     * dialog leaves the field null, and lookup failures are only logged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            vipUnlockTierFragment =
                requireActivity().supportFragmentManager.findFragmentByTag(VipUnlockTierAnimationFragment::class.java.simpleName) as VipUnlockTierAnimationFragment?
            vipUnlockTierFragment?.setTargetFragment(this, VipUnlockTierAnimationFragment.REQUEST_CODE)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            tutorialScenario =
                requireActivity().supportFragmentManager.findFragmentByTag(VipTutorialFragment::class.java.simpleName) as VipTutorialFragment?
            tutorialScenario?.setTargetFragment(this, VipTutorialFragment.REQUEST_CODE)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds the adapter with an empty list. The unlock callback stores the tapped position before
     * calling updateVipStatus, so the vipUpdateLiveData observer and startTutorial can read which
     * tier was unlocked.
     */
    private fun initViews() {
        val onUnlockTheNextStateClick: (Int) -> Unit = { position ->
            viewModel.tutorialUnlockedItemPosition = position
            viewModel.updateVipStatus()
        }
        val onDeeplinkClick = { link: String ->
            onLinkClicked(link)
        }
        adapter = VipAdapter(requireContext(), emptyList(), onDeeplinkClick, onUnlockTheNextStateClick, null)
    }

    /**
     * Makes the list hidden by the vipUpdateLiveData observer visible again. Only if an update
     * result exists does it show the tutorial dialog 200 ms later; the second argument is false
     * only when the unlocked tier's name equals VipTier.BRONZE's name, so an empty fallback name
     * also gives true.
     */
    override fun startTutorial() {
        binding.vipRecyclerView.visibility = View.VISIBLE
        val value = viewModel.vipUpdateLiveData.value
        value?.let {
            mRunnable = Runnable {
                val tierName = try {
                    val adapter = (binding.vipRecyclerView.adapter as VipAdapter)
                    adapter.items[viewModel.tutorialUnlockedItemPosition].tier
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ""
                }
                tutorialScenario =
                    VipTutorialFragment.newInstance(
                        value,
                        tierName != VipAdapter.VipTier.BRONZE.name
                    )
                tutorialScenario?.setTargetFragment(this, VipTutorialFragment.REQUEST_CODE)
                tutorialScenario?.isCancelable = false
                tutorialScenario?.show(requireActivity().supportFragmentManager, VipTutorialFragment::class.java.simpleName)
            }

            // The runnable is kept in mRunnable so onStop can remove it if the fragment stops
            // before the delay ends.
            mHandler?.postDelayed(mRunnable!!, 200)
        }
    }

    /**
     * Maps a tutorial step to the part of the active tier card to highlight: step 0 the header
     * container, steps 1 and 2 the body, steps 3 to 5 header2, and any other step the header
     * container again.
     */
    private fun getViewIdForTutorialActiveStep(activeStep: Int, viewHolder: VipActiveViewHolder): View =
        when (activeStep) {
            0 -> viewHolder.headerContainer
            1, 2 -> viewHolder.bodyContainer
            3, 4, 5 -> viewHolder.header2
            else -> viewHolder.headerContainer
        }

    /**
     * Works out two screen rectangles for a tutorial step and passes them to the tutorial dialog:
     * the whole tier image, and the step's target view widened by dimension margins. If no holder
     * is bound at tutorialActiveItemPosition, or it has no tier container, the scenario is stopped
     * instead.
     */
    override fun getRects(activeStep: Int, step: VipTutorialStep) {
        tutorialScenario?.resetRects()
        val viewHolder = binding.vipRecyclerView.findViewHolderForAdapterPosition(viewModel.tutorialActiveItemPosition)
        if (viewHolder is VipViewHolder) {
            val vipTierImage = viewHolder.tierContainer
            val activeViewHolder = viewHolder as VipActiveViewHolder
            val titleContainer = getViewIdForTutorialActiveStep(activeStep, activeViewHolder)
            if (vipTierImage != null) {
                // Screen positions are only valid after layout. If either view is not laid out
                // yet, the same calculation runs once on the next global layout, and the listener
                // then removes itself.
                val imageReady = ViewCompat.isLaidOut(vipTierImage)
                val textReady = ViewCompat.isLaidOut(titleContainer)
                if (imageReady && textReady) {
                    val imageLocation = IntArray(2)
                    vipTierImage.getLocationOnScreen(imageLocation)
                    val rect =
                        Rect(
                            imageLocation[0], imageLocation[1], imageLocation[0] + vipTierImage.width,
                            imageLocation[1] + vipTierImage.height
                        )

                    val titleLocation = IntArray(2)
                    titleContainer.getLocationOnScreen(titleLocation)
                    // Padding: steps 1 and 2 extend margin_18 to the left and margin_16 to the
                    // right, other steps margin_2 on each side. The top always sits margin_6 above
                    // the view, and from step 3 on the bottom stops at half the view's height.
                    // Example: a 200 by 80 view at x 100, y 500 on step 4, with margin_2 of 4 px
                    // and margin_6 of 12 px, gives left 96, top 488, right 304, bottom 540.
                    val rect1 = Rect(
                        if (activeStep >= 1 && activeStep <= 2) titleLocation[0] - requireContext().resources.getDimensionPixelSize(
                            R.dimen.margin_18
                        ) else titleLocation[0] - requireContext().resources.getDimensionPixelSize(R.dimen.margin_2),
                        titleLocation[1] - requireContext().resources.getDimensionPixelSize(R.dimen.margin_6),
                        if (activeStep >= 1 && activeStep <= 2) titleLocation[0] + titleContainer.width + requireContext().resources.getDimensionPixelSize(
                            R.dimen.margin_16
                        ) else titleLocation[0] + titleContainer.width + requireContext().resources.getDimensionPixelSize(R.dimen.margin_2),
                        if (activeStep < 3) titleLocation[1] + titleContainer.height else titleLocation[1] + titleContainer.height / 2
                    )

                    // The card enters tutorial mode only on the first step; each step then fills
                    // its own content before the rectangles are set.
                    if (activeStep == 0) {
                        activeViewHolder.startTutorial()
                    }
                    activeViewHolder.fillTutorial(step)
                    tutorialScenario?.setRects(rect, rect1)
                } else {
                    val observer = vipTierImage.viewTreeObserver
                    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            JRGLog.d("Tutorial", "closeXButton.onGlobalLayout")
                            val imageLocation = IntArray(2)
                            vipTierImage.getLocationOnScreen(imageLocation)
                            val rect =
                                Rect(
                                    imageLocation[0], imageLocation[1], imageLocation[0] + vipTierImage.width,
                                    imageLocation[1] + vipTierImage.height
                                )

                            val titleLocation = IntArray(2)
                            titleContainer.getLocationOnScreen(titleLocation)
                            val rect1 = Rect(
                                if (activeStep >= 1 && activeStep <= 2) titleLocation[0] - requireContext().resources.getDimensionPixelSize(
                                    R.dimen.margin_18
                                ) else titleLocation[0] - requireContext().resources.getDimensionPixelSize(R.dimen.margin_2),
                                titleLocation[1] - requireContext().resources.getDimensionPixelSize(R.dimen.margin_6),
                                if (activeStep >= 1 && activeStep <= 2) titleLocation[0] + titleContainer.width + requireContext().resources.getDimensionPixelSize(
                                    R.dimen.margin_16
                                ) else titleLocation[0] + titleContainer.width + requireContext().resources.getDimensionPixelSize(
                                    R.dimen.margin_2
                                ),
                                if (activeStep < 3) titleLocation[1] + titleContainer.height else titleLocation[1] + titleContainer.height / 2
                            )

                            if (activeStep == 0) {
                                (viewHolder as VipActiveViewHolder).startTutorial()
                            }
                            (viewHolder as VipActiveViewHolder).fillTutorial(step)
                            tutorialScenario?.setRects(rect, rect1)
                            // Removing the listener keeps later layouts from recomputing the
                            // rectangles and filling the step again.
                            vipTierImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }

                    })
                }
            } else {
                // Without a tier image there is nothing to highlight, so the card's tutorial state
                // is cleared and the scenario is stopped.
                activeViewHolder.clearTutorial()
                tutorialScenario?.onStopScenario()
            }
        } else {
            tutorialScenario?.onStopScenario()
        }
    }

    override fun onStopTutorial() {
        // Clears the tutorial state of the active card only if its holder is still bound; a holder
        // scrolled out of view is left alone.
        val vipViewHolder = binding.vipRecyclerView.findViewHolderForAdapterPosition(viewModel.tutorialActiveItemPosition)
        if (vipViewHolder is VipActiveViewHolder) {
            vipViewHolder.clearTutorial()
        }
    }

    /**
     * Routes an adapter link by the kind that DeepLinkHandler reports. Each launch turns off the
     * activity transition animation with overridePendingTransition(0, 0).
     */
    private fun onLinkClicked(uri: String) {
        DeepLinkHandler.isDeepLinkURL(uri, object : DeepLinkHandler.IsDeepLinkURLListener {
            override fun isCampaignDeepLink(deepLink: DeepLinkHandler.CampaignDeepLink) {
                UriUtils.launchUri(lifecycleActivity, uri)
                lifecycleActivity!!.overridePendingTransition(0, 0)
            }

            override fun thisIsNotTheDeepLinkURLYouAreLookingFor() {
                UriUtils.launchUri(lifecycleActivity, uri)
                lifecycleActivity!!.overridePendingTransition(0, 0)
            }

            override fun isOpportunityDeepLink(deepLink: DeepLinkHandler.OpportunityDeepLink) {
                // Opportunity links first resolve a unique opportunity id with the link's
                // referrer. On success the opportunity screen opens with the referrer in its
                // bundle and request code 5772; on failure the raw URI is launched instead. Both
                // are skipped when isCanceled returns true for this fragment.
                val FROM_REFERRER = getReferrerFromUri(deepLink.uri)
                ClientContent.INSTANCE.getUniqueOppId(deepLink.opportunityID, FROM_REFERRER, object :
                    NetworkCallback<UniqueOppResponse>() {
                    override fun onSuccess(response: UniqueOppResponse) {
                        JRGLog.logKt(response)
                        if (!isCanceled(this@VipFragment)) {
                            val bundle = Bundle()
                            bundle.putString("referrer", FROM_REFERRER)
                            MelbeVoActivity.launchOpportunityIntent(
                                lifecycleActivity,
                                response.oppUniqueID,
                                response.oppID,
                                bundle,
                                OpportunityThumbnail.fromProfileUniqueOppResponse(response),
                                5772
                            )
                            lifecycleActivity!!.overridePendingTransition(0, 0)
                        }
                    }

                    override fun onFailure(error: NetworkError) {
                        JRGLog.logKt(error)
                        if (!isCanceled(this@VipFragment)) {
                            UriUtils.launchUri(lifecycleActivity, uri)
                            lifecycleActivity!!.overridePendingTransition(0, 0)
                        }
                    }
                })
            }

            override fun isNavigationDeepLink(deepLink: DeepLinkHandler.NavigationDeepLink) {
                val FROM_REFERRER = getReferrerFromUri(deepLink.uri)
                when (deepLink.destination) {
                    "REGISTER" -> {
                        // REGISTER opens the registration activity for a result with request code
                        // 7772, passing the referrer; every other destination falls back to
                        // launching the URI.
                        val intent = Intent(lifecycleActivity, RegisterLoginActivity::class.java)
                        intent.putExtra("EXTRA_FROM_DASH", false)
                        intent.putExtra("EXTRA_RETURN_TO_PREVIOUS", true)
                        intent.putExtra("EXTRA_SHOW_LOGIN_KEY", false)
                        intent.putExtra("referrer", FROM_REFERRER)
                        startActivityForResult(intent, 7772)
                        lifecycleActivity!!.overridePendingTransition(0, 0)
                    }
                    else -> {
                        UriUtils.launchUri(lifecycleActivity, uri)
                        lifecycleActivity!!.overridePendingTransition(0, 0)
                    }
                }
            }

        })
    }

    /**
     * Falls back to "VIP" when the referrer query parameter is absent or empty; for a link ending
     * in ?referrer=home the result is home.
     */
    private fun getReferrerFromUri(uri: Uri): String = if (TextUtils.isEmpty(uri.getQueryParameter("referrer")))
        "VIP"
    else
        uri.getQueryParameter("referrer")

    /**
     * Adds the name and id of the tier at index to this call's lists only if they were not
     * reported earlier. Names and ids are tracked separately, so a tier can still add its id when
     * its name was already seen. Any failure, such as index -1 from an empty layout, is logged and
     * skipped.
     */
    private fun addItemToImpression(
        index: Int,
        vipTierList: MutableList<String>,
        vipTierIdList: MutableList<String>
    ) {
        try {
            if (!vipImpressions.contains(adapter.items[index].tier)) {
                vipImpressions.add(adapter.items[index].tier)
                vipTierList.add(adapter.items[index].tier)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            if (!vipImpressionIds.contains(adapter.items[index].tier_id)) {
                vipImpressionIds.add(adapter.items[index].tier_id)
                vipTierIdList.add(adapter.items[index].tier_id)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun checkPartialVisibility(
        index: Int,
        vipTierList: MutableList<String>,
        vipTierIdList: MutableList<String>,
        layoutManager: RecyclerView.LayoutManager,
        isTop: Boolean
    ) {
        // findViewByPosition returns null for positions without a laid-out view, such as -1; the
        // !! then throws and the catch skips the check.
        try {
            // The list scrolls sideways, so a tier counts when more than half of its width lies
            // inside the list: the first one right of the left edge, the last one left of the
            // right edge.
            if (isTop) {
                // Example: a 400 px wide tier whose right edge is at 250 shows 250 px, more than
                // 200, so it counts; with its right edge at 150 it does not.
                if (layoutManager.findViewByPosition(index)!!.right > (layoutManager.findViewByPosition(index)!!.width / 2)) {
                    addItemToImpression(index, vipTierList, vipTierIdList)
                }
            } else {
                // Example: in a list 1000 px wide, a 400 px tier whose left edge is at 700 shows
                // 300 px, more than 200, so it counts.
                if (binding.vipRecyclerView.width - layoutManager.findViewByPosition(index)!!.left > (layoutManager.findViewByPosition(index)!!.width / 2)) {
                    addItemToImpression(index, vipTierList, vipTierIdList)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Collects tiers newly seen on screen and tags a single impression event with their names and
     * ids, but only when both lists gained entries.
     */
    private fun fireImpressionEvent(layoutManager: LinearLayoutManager) {
        val vipTierList = mutableListOf<String>()
        val vipTierIdList = mutableListOf<String>()
        var firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        var lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        var visibleFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        var visibleLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // Fire events based on fully visible tiers
        addItemToImpression(firstVisibleItemPosition, vipTierList, vipTierIdList)
        addItemToImpression(lastVisibleItemPosition, vipTierList, vipTierIdList)
        // Covers the tiers strictly between the first and last fully visible ones: with first 2
        // and last 4 the loop adds only 3, since 2 and 4 were added above; with no fully visible
        // tier both are -1 and the loop does not run.
        while (++firstVisibleItemPosition < lastVisibleItemPosition) {
            addItemToImpression(firstVisibleItemPosition, vipTierList, vipTierIdList)
        }

        // The following will fire events based on partially visible tiers
        checkPartialVisibility(visibleFirstVisibleItemPosition, vipTierList, vipTierIdList, layoutManager, true)
        checkPartialVisibility(visibleLastVisibleItemPosition, vipTierList, vipTierIdList, layoutManager, false)

        // If every visible tier was already reported, no event is sent.
        if (!EmptyUtils.isListEmpty(vipTierList) && !EmptyUtils.isListEmpty(vipTierIdList)) {
            EventHandler.getInstance().tagVIPProgramImpressionEvent(vipTierList, vipTierIdList)
        }
    }

    override fun onStop() {
        // Removes a pending tutorial launch so the dialog is not shown after the fragment stops;
        // the handler itself is kept for later posts.
        super.onStop()
        mHandler?.let {
            mRunnable?.let { runnable ->
                it.removeCallbacks(runnable)
            }
        }
    }
}
