/*
 * Runs a prize wheel screen: it binds the wheel, pointer and free spin buttons, feeds them from a
 * PrizeWheelViewModel, and turns each finished spin into a win dialog. A spin starts from a swipe
 * (onRunSpin) or a tap on the free spin button. Either path locks the buttons and asks the view
 * model for a spin; the winItemLiveData observer then sets the wheel target and starts rotation,
 * and onReachTarget reads the same win item back to build a PrizeWheelModalsDialog. Button
 * listeners and the wheel's two listeners are swapped as a pair, so either spin input or target
 * arrival is listened to, never both. tagSpinWheelType carries the spin's source (swipe, tap, auto
 * or empty) into every analytics event, and watching an ad opportunity sets it to auto.
 */
package com.garrolin.prize_wheel

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import com.melbevo.garrolin.ads.PlaylistCache
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.MelbeVoActivity
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.api.responses.UniqueOppResponse
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.base.EventObserver
import com.melbevo.garrolin.core.core.data.model.prize_wheel.PrizeWheelUIModel
import com.melbevo.garrolin.core.core.data.model.prize_wheel.PrizeWheelWinItem
import com.melbevo.garrolin.core.core.extentions.observeNonNull
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.utils.EmptyUtils
import com.melbevo.garrolin.core.core.utils.IntentUtils
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.core.utils.JRGLogMessages
import com.garrolin.prize_wheel.features.CustomStrokeTextView
import com.garrolin.prize_wheel.wheel.AwardType
import com.garrolin.prize_wheel.wheel.OnSpinRun
import com.garrolin.prize_wheel.wheel.OnWheelReachTheTarget
import com.garrolin.prize_wheel.wheel.PrizeWheel
import com.garrolin.prize_wheel.wheel.WheelItem
import com.garrolin.scratch.PrizeWheelModalsDialog
import com.garrolin.scratch.PrizeWheelModalsDialogCallback
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.lib.databinding.FragmentPrizeWheelBinding
import com.garrolin.scratch.utils.NumberFormatUtils
import com.garrolin.scratch.utils.QuantityStringUtils
import java.util.Locale

/**
 * Implements the wheel's spin and target callbacks, the win dialog callback and the click listener
 * itself, so every button, the wheel and the dialog report back to this one object.
 */
class PrizeWheelFragment : BaseFragment(), OnSpinRun, OnWheelReachTheTarget, PrizeWheelModalsDialogCallback,
    View.OnClickListener {

    /**
     * Log tag shared by every JRGLog call in this class.
     */
    internal val TAG = PrizeWheelFragment::class.java.simpleName

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter below
     * throws outside that window, so callbacks that may run after the view is gone use _binding?.
     * instead.
     */
    internal var _binding: FragmentPrizeWheelBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in onStart from getPrizeWheelViewModel; when the host is a PrizeWheelActivity the
     * instance is the activity's, so the wheel state outlives this fragment. Null before the first
     * start.
     */
    internal var viewModel: PrizeWheelViewModel? = null

    internal lateinit var modalContainer: ConstraintLayout
    internal lateinit var fragmentContainer: LinearLayout
    /**
     * Wheel target written under the "sw_wheel_target" key in onSaveInstanceState and read back in
     * the create callbacks, each of which reads it only once sw_wheel has been assigned.
     */
    internal var sw_wheel_target: Int? = null
    internal lateinit var tv_super_spin: CustomStrokeTextView
    internal lateinit var sw_wheel_container: ConstraintLayout
    internal lateinit var sw_wheel: PrizeWheel
    internal lateinit var iv_center: ImageView
    internal lateinit var iv_arrow: ImageView
    /**
     * The win dialog on screen, or one found again by tag in onAttach; it also receives the
     * cut-out rectangles from getCutOutViewRects.
     */
    internal var winDialog: PrizeWheelModalsDialog? = null
    /**
     * Cancelled and cleared in onStop.
     */
    internal var timer: CountDownTimer? = null
    internal lateinit var tv_time: CustomAppCompatTextView
    internal lateinit var central_container: LinearLayout
    private lateinit var cloverLoader: ProgressBar
    /**
     * True only while onReachTarget is replacing the win dialog; the rules button ignores clicks
     * for that time.
     */
    private var rulesBlocker = false
    /**
     * Makes the view analytics event fire only for the first spin count this instance receives.
     */
    private var tagSpinWheelViewEvent: Boolean = true
    /**
     * Source of the current spin: "swipe", "tap", "auto" after an ad opportunity, or empty once a
     * spin has completed. It is passed to the click, start and complete events.
     */
    private var tagSpinWheelType: String = ""

    /**
     * The opp id sent to getUniqueOppId on an ad button tap; when null or empty,
     * updateTheFreeSpinButtons offers only the unavailable ad button.
     */
    internal var freeSpinOpp: String? = null
    /**
     * When set, the ad button is offered only if PlaylistCache holds an ad for this placement.
     */
    internal var freeSpinPlacement: String? = null

    internal var shouldAnimate = true

    /**
     * Hands this fragment to the observer helpers (the playlist callback, the slide-in end listener).
     */
    class ObserveViewModelCallback(val fragment: PrizeWheelFragment)

    companion object {
        fun newInstance(): PrizeWheelFragment {
            return PrizeWheelFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved target only if the wheel view is already assigned at this point.
        if (savedInstanceState != null && this::sw_wheel.isInitialized) {
            sw_wheel_target = savedInstanceState.getInt("sw_wheel_target")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If a visible PrizeWheelFragment is registered under this class name, any win dialog
            // still held by the fragment manager is picked up and re-targeted at this instance, so
            // its callbacks reach the new fragment. Any failure is only printed.
            val fragment = requireActivity().supportFragmentManager.findFragmentByTag(PrizeWheelFragment::class.simpleName)
            if (fragment is PrizeWheelFragment && fragment.isVisible) {
                winDialog = requireActivity().supportFragmentManager.findFragmentByTag(
                    PrizeWheelModalsDialog::class.java.simpleName
                ) as PrizeWheelModalsDialog?
                winDialog?.setTargetFragment(this, PrizeWheelModalsDialog.REQUEST_CODE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates the layout and wires the back and rules buttons; the free spin button gets its
        // listener later, in onViewCreated.
        _binding = FragmentPrizeWheelBinding.inflate(inflater, container, false)
        val view = binding.root
        cloverLoader = binding.inLineLoader
        binding.ivBackBtn.setOnClickListener(this)
        binding.ivRulesBtn.setOnClickListener(this)
        // The lateinit view fields are filled here and must be set before onStart, the click
        // handlers or getCutOutViewRects read them.
        modalContainer = view.findViewById(R.id.ssw_modal_container)
        fragmentContainer = view.findViewById(R.id.fragment_prize_wheel_container)
        tv_super_spin = view.findViewById(R.id.ssw_wheel_text2)
        sw_wheel_container = view.findViewById(R.id.sw_wheel_container)
        sw_wheel = view.findViewById(R.id.sw_wheel)
        iv_center = view.findViewById(R.id.iv_center)
        iv_arrow = view.findViewById(R.id.iv_arrow)
        tv_time = view.findViewById(R.id.tv_time)
        central_container = view.findViewById(R.id.central_container)

        if (savedInstanceState != null && this::sw_wheel.isInitialized) {
            sw_wheel_target = savedInstanceState.getInt("sw_wheel_target")
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null && this::sw_wheel.isInitialized) {
            sw_wheel_target = savedInstanceState.getInt("sw_wheel_target")
        }
    }

    override fun onStart() {
        super.onStart()

        // Fetched on every start. The first request depends on what the model already holds: with
        // no UI model the wheel items are loaded, and with a UI model but no spin count only the
        // count is loaded.
        viewModel = getPrizeWheelViewModel()

        if (viewModel?.prizeWheelUIModelLiveData?.value == null) {
            viewModel?.getPrizeWheelItems(requireContext())
        } else if (viewModel?.spinCountLiveData?.value == null) {
            viewModel?.getSpinCount()
        } else {
            viewModel?.spinCountLiveData
        }
        // Observers are removed before they are added again, so repeated starts do not stack
        // duplicate observers on the same view lifecycle.
        removeViewModelObservers()
        observeViewModel()
        // Recomputes the cut-out rectangles when the display rotation differs from the one stored
        // in onPause.
        updateViewForOrientation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The free spin button listener is also reset by enableTheFreeSpinButtons and removed by
        // disableTheFreeSpinButtons during a spin.
        _binding?.flFreeSpinBtn?.setOnClickListener(this)

        if (savedInstanceState != null && this::sw_wheel.isInitialized) {
            sw_wheel_target = savedInstanceState.getInt("sw_wheel_target")
        }
    }

    override fun onPause() {
        // A spin that is still rotating is cancelled rather than left running. The current
        // rotation is stored so that updateViewForOrientation can detect a turn on the next start.
        if (sw_wheel?.isRotate!!) {
            sw_wheel?.cancelAnimation()
        }
        viewModel?.orientation = getOrientation()
        super.onPause()
    }

    override fun onStop() {
        // Stops the container animation and drops the timer, so neither runs while the fragment is
        // stopped.
        sw_wheel_container.clearAnimation()
        timer?.cancel()
        timer = null
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5772 is the request code passed to launchOpportunityIntent in onClick. A "breakopp"
        // label shows the unavailable ad button and any other label shows the available one.
        // Either way the next spin is tagged "auto", isWatchedAd is set, and the wheel items are
        // reloaded.
        if (requestCode == 5772) {
            val label = IntentUtils.getString(data, "label")
            if (label == "breakopp") {
                _binding?.flFreeSpinAdAvBtn?.visibility = View.GONE
                _binding?.flFreeSpinAdUnBtn?.visibility = View.VISIBLE
            } else {
                _binding?.flFreeSpinAdAvBtn?.visibility = View.VISIBLE
                _binding?.flFreeSpinAdUnBtn?.visibility = View.GONE
            }
            enableAutoSpin()
            viewModel?.getPrizeWheelItems(requireContext())
        }
    }

    fun onBackPressed() {
        // While the win dialog is visible, back only restores the central container; otherwise the
        // host activity is finished.
        if (winDialog?.isVisible == true) {
            central_container.visibility = View.VISIBLE
        } else {
            getLifecycleActivity()?.finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (this::sw_wheel.isInitialized) {
            // Saves the wheel's current target, which the create callbacks read back into
            // sw_wheel_target.
            outState.putInt("sw_wheel_target", sw_wheel.target)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive its view; later callbacks see null through
        // _binding.
        _binding = null
    }

    override fun observeViewModel() {
        // Does nothing when there is no view yet, since viewLifecycleOwner is only valid while the
        // view exists. Each stream is observed on the view lifecycle.
        view?.let {
            viewModel?.showLoaderLiveData?.observeNonNull(viewLifecycleOwner) { b: Boolean ->
                JRGLog.d(TAG, JRGLogMessages.getObservedViewModel("showLoaderLiveData"))
                if (b) cloverLoader.visibility = View.VISIBLE
                else cloverLoader.visibility = View.GONE
            }

            viewModel?.showSpinningCloverAlertDialogLiveData?.observeNonNull(viewLifecycleOwner) { b: Boolean ->
                JRGLog.d(TAG, JRGLogMessages.getObservedViewModel("showSpinningCloverAlertDialogLiveData"))
                if (b) showSpinningCloverDialog()
                else dismissSpinningCloverDialog()
            }

            // Each new UI model first clears the rotating flag and stops the win wedge animation,
            // then PrizeWheelModelObserver applies the model to the screen.
            viewModel?.prizeWheelUIModelLiveData?.observeNonNull(viewLifecycleOwner) { uiModel: PrizeWheelUIModel ->
                sw_wheel?.let { wheel ->
                    wheel.isRotate = false
                    wheel.cancelWinWedgeAnimation()
                }
                PrizeWheelModelObserver(this@PrizeWheelFragment).invoke(uiModel)
            }

            viewModel?.spinCountLiveData?.observeNonNull(viewLifecycleOwner) {
                JRGLog.d(TAG, JRGLogMessages.getObservedViewModel("spinCountLiveData"))
                // The count sets the counter text, picks which free spin button shows, and allows
                // spinning only when it is above zero. For example, 0 disables the wheel and shows
                // one of the two ad buttons instead of the free spin button.
                _binding?.tvFreeSpinBtnText1?.text = it?.toString()

                updateTheFreeSpinButtons(it)

                sw_wheel?.setSpinAvailability(0 < it)
                // Tags the view event once, with the first count and the wheel id, or the default
                // string when no model is loaded.
                if (tagSpinWheelViewEvent) {
                    EventHandler.getInstance().tagSpinWheelViewEvent(it, viewModel?.prizeWheelUIModelLiveData?.value?.wheelID ?: EmptyUtils.DEFAULT_STRING,
                        null)
                    tagSpinWheelViewEvent = false
                }
            }

            viewModel?.maxSpinCountLiveData?.observeNonNull(viewLifecycleOwner) {
                JRGLog.d(TAG, JRGLogMessages.getObservedViewModel("maxSpinCountLiveData"))
                // Shown after the count as "/max": a count of 3 with a maximum of 5 reads 3 and
                // /5.
                _binding?.tvFreeSpinBtnText2?.text = "/${it?.toString() ?: "null"}"
            }

            viewModel?.nextSpinInLiveData?.observeNonNull(viewLifecycleOwner, NextFreeSpinObserver(this@PrizeWheelFragment))
            viewModel?.winItemLiveData?.observe(
                viewLifecycleOwner,
                EventObserver { winItem: PrizeWheelWinItem ->
                    JRGLog.d(TAG, JRGLogMessages.getObservedViewModel("winItemLiveData"))
                    // Only a win for the spin now loaded in the UI model moves the wheel; a win
                    // carrying another spinUniqueID is ignored. The wheel target is the matched
                    // item's targetIndex, which the view model set to the item's position.
                    if (viewModel?.prizeWheelUIModelLiveData?.value?.spinUniqueID == winItem.spinUniqueID) {
                        viewModel?.prizeWheelUIModelLiveData?.value?.wheelItems?.forEach { item ->
                            if (item.id == winItem.index) {
                                sw_wheel?.target = item.targetIndex
                                sw_wheel?.startRotation()

                                // The start event carries the source recorded by the tap or swipe
                                // that requested this spin.
                                EventHandler.getInstance().tagSpinWheelStartEvent(tagSpinWheelType, null)
                            }
                        }
                    }
                })

            viewModel?.errorLiveData?.observeNonNull(viewLifecycleOwner, PrizeWheelErrorObserver(this@PrizeWheelFragment))

            // With no view model yet, one is fetched, its items are requested, and this method
            // runs again to attach the observers to it.
            if (viewModel == null) {
                viewModel = getPrizeWheelViewModel()
                viewModel?.getPrizeWheelItems(requireContext())
                observeViewModel()
            }
        }
    }

    override fun onRunSpin() {
        // The wheel calls this on a swipe. Buttons and the spin listener are dropped first so no
        // second spin can be requested. isRotate keeps a second request from going out while one
        // is pending; the wheel itself moves only once winItemLiveData delivers the win.
        JRGLog.d(TAG, "onRunSpin")
        tagSpinWheelType = "swipe"
        EventHandler.getInstance().tagSpinWheelClickEvent(_binding?.tvFreeSpinBtnText0?.text.toString().lowercase(Locale.US), tagSpinWheelType, null)
        sw_wheel?.cancelWinWedgeAnimation()
        disableTheFreeSpinButtons()
        if (context == null) return
        if (!sw_wheel?.isRotate!!) {
            sw_wheel?.isRotate = true
            viewModel?.getPrizeWheelSpin(type = tagSpinWheelType)
        }
    }

    override fun onReachTarget() {
        // The wheel calls this when it stops on its target. Input is re-enabled first. The last
        // win item is then read without consuming it and must match the current spinUniqueID. Its
        // wheel item supplies the text, unit label, popup drawable and flags for the dialog, and
        // any missing link in this chain shows the inconsistent data error.
        JRGLog.d(TAG, "onReachTarget")
        enableTheFreeSpinButtons()
        if (context == null) return
        var resultValue: String
        var asset: String
        var image: String
        var popup = 0
        var isCrowns: Boolean
        var winItem: PrizeWheelWinItem? = null

        // peekContent reads the event value even though the winItemLiveData observer has already
        // handled it.
        viewModel?.winItemLiveData?.value?.let { lData ->
            lData.peekContent().let { data ->
                winItem = data
            }
        }


        winItem?.let { data ->
            if (viewModel?.prizeWheelUIModelLiveData?.value?.spinUniqueID == data.spinUniqueID) {
                viewModel?.prizeWheelUIModelLiveData?.value?.wheelItems?.forEach { wheelItem ->
                    if (wheelItem.id == data.index) {
                        // The matching item's position is found with indexOf and the item is read
                        // back by that position before use.
                        viewModel?.prizeWheelUIModelLiveData?.value?.wheelItems?.indexOf(wheelItem)
                            ?.let { position ->
                                viewModel?.prizeWheelUIModelLiveData?.value?.wheelItems?.get(
                                    position
                                )?.let { item ->
                                    resultValue =
                                        if (item.awardType == AwardType.CASH) {
                                            // Cash awards always get one leading dollar sign: "25"
                                            // becomes "$25", and "$25" stays as it is.
                                            if (item.text.startsWith("$")) {
                                                item.text
                                            } else {
                                                "$${item.text}"
                                            }
                                        } else {
                                            item.text
                                        }

                                    // The image label is the award's plural string for its count,
                                    // cut from its first space onward and trimmed, so a plural
                                    // such as "5 tokens" yields "tokens". Award types not listed
                                    // fall back to the token plural.
                                    when (item.awardType) {
                                        AwardType.TOKENS -> {
                                            image = QuantityStringUtils.getQuantityString(resources,
                                                R.plurals.orders_tokens_count,
                                                NumberFormatUtils.toInt(item.text)
                                            )
                                                .substring(
                                                    QuantityStringUtils.getQuantityString(
                                                        resources,
                                                        R.plurals.orders_tokens_count,
                                                        NumberFormatUtils.toInt(item.text)
                                                    )
                                                        .indexOf(" ")
                                                )
                                                .trim()
                                        }
                                        AwardType.CROWNS -> {
                                            image = QuantityStringUtils.getQuantityString(resources,
                                                R.plurals.orders_crowns_count,
                                                NumberFormatUtils.toInt(item.text)
                                            )
                                                .substring(
                                                    QuantityStringUtils.getQuantityString(
                                                        resources,
                                                        R.plurals.orders_crowns_count,
                                                        NumberFormatUtils.toInt(item.text)
                                                    )
                                                        .indexOf(" ")
                                                )
                                                .trim()
                                        }
                                        AwardType.CASH -> {
                                            image = QuantityStringUtils.getQuantityString(resources,
                                                R.plurals.orders_dollars_count,
                                                NumberFormatUtils.toInt(item.text)
                                            )
                                                .substring(
                                                    QuantityStringUtils.getQuantityString(
                                                        resources,
                                                        R.plurals.orders_dollars_count,
                                                        NumberFormatUtils.toInt(item.text)
                                                    )
                                                        .indexOf(" ")
                                                )
                                                .trim()
                                        }
                                        AwardType.CONTEST_ENTRIES -> {
                                            image = QuantityStringUtils.getQuantityString(resources,
                                                R.plurals.orders_entries_count,
                                                NumberFormatUtils.toInt(item.text)
                                            )
                                                .substring(
                                                    QuantityStringUtils.getQuantityString(
                                                        resources,
                                                        R.plurals.orders_entries_count,
                                                        NumberFormatUtils.toInt(item.text)
                                                    )
                                                        .indexOf(" ")
                                                )
                                                .trim()
                                        }
                                        else -> {
                                            image = QuantityStringUtils.getQuantityString(resources,
                                                R.plurals.orders_tokens_count,
                                                NumberFormatUtils.toInt(item.text)
                                            )
                                                .substring(
                                                    QuantityStringUtils.getQuantityString(
                                                        resources,
                                                        R.plurals.orders_tokens_count,
                                                        NumberFormatUtils.toInt(item.text)
                                                    )
                                                        .indexOf(" ")
                                                )
                                                .trim()
                                        }
                                    }

                                    // A win item without an asset passes the default string to the
                                    // dialog.
                                    asset = data.asset ?: EmptyUtils.DEFAULT_STRING

                                    // Jackpot wins pick a popup drawable by award type.
                                    // Non-jackpot wins, and jackpot wins of an unlisted type, use
                                    // the plain popup.
                                    popup = if (data.isJackpotWin) {
                                        when (item.awardType) {
                                            AwardType.TOKENS -> {
                                                R.drawable.prize_wheel_modal_jackpot_t_popup
                                            }
                                            AwardType.CASH -> {
                                                R.drawable.prize_wheel_modal_jackpot_c_popup
                                            }
                                            AwardType.CROWNS -> {
                                                R.drawable.prize_wheel_modal_jackpot_d_popup
                                            }
                                            AwardType.CONTEST_ENTRIES -> {
                                                R.drawable.prize_wheel_modal_jackpot_r_popup
                                            }
                                            else -> R.drawable.prize_wheel_modal_popup
                                        }
                                    } else R.drawable.prize_wheel_modal_popup

                                    // Passed to the dialog as true only for contest entry awards.
                                    isCrowns = item.awardType == AwardType.CONTEST_ENTRIES

                                    // Awards other than a free spin open the win dialog. A free
                                    // spin award instead logs completion, clears auto spin and
                                    // reloads the items so the new spin count arrives. A null
                                    // result from this when shows the error dialog.
                                    val unit: Unit? = when {
                                        item.awardType != AwardType.FREE_SPIN -> {
                                            // The dialog path needs an activity. Without one, the
                                            // central container is simply made visible again.
                                            lifecycleActivity?.let {
                                                central_container.visibility =
                                                    View.INVISIBLE
                                                try {
                                                    // The dialog is replaced only when the fragment
                                                    // registered under this class name is a visible
                                                    // PrizeWheelFragment.
                                                    val fragment =
                                                        requireActivity().supportFragmentManager.findFragmentByTag(
                                                            PrizeWheelFragment::class.simpleName
                                                        )
                                                    if (fragment is PrizeWheelFragment && fragment.isVisible) {
                                                        // Blocks the rules button while the old dialog is
                                                        // dismissed and a new one is built.
                                                        rulesBlocker = true
                                                        winDialog?.dismiss()
                                                        winDialog = null

                                                        // The spin id is checked again before showing, so a
                                                        // newer spin loaded meanwhile gets no dialog.
                                                        if (viewModel?.prizeWheelUIModelLiveData?.value?.spinUniqueID == (data.spinUniqueID ?: EmptyUtils.DEFAULT_STRING)
                                                        ) {
                                                            winDialog = PrizeWheelModalsDialog.newInstance(
                                                                PrizeWheelFragmentReachTargetListener(data, this@PrizeWheelFragment), "YOU WON", resultValue, image, asset, popup, isCrowns, data.isJackpotWin)

                                                            winDialog?.setTargetFragment(
                                                                this,
                                                                PrizeWheelModalsDialog.REQUEST_CODE
                                                            )

                                                            // While shown is true, the rules button ignores
                                                            // clicks.
                                                            winDialog?.shown = true
                                                            lifecycleActivity?.let { activity ->
                                                                winDialog?.show(
                                                                    activity.supportFragmentManager,
                                                                    PrizeWheelModalsDialog::class.java.simpleName)
                                                            }

                                                            EventHandler.getInstance().tagSpinWheelCompleteEvent(item.awardType.key, item.awardValue, null, tagSpinWheelType, null)
                                                            // Cleared after completion so the next spin is not
                                                            // tagged as auto.
                                                            disableAutoSpin()
                                                        }
                                                        rulesBlocker = false
                                                    }
                                                    // Leaves onReachTarget whenever the dialog path ran
                                                    // without an exception, so the null check below runs
                                                    // only after a failure or on the other branches.
                                                    return
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            } ?: run {
                                                central_container.visibility = View.VISIBLE
                                            }
                                        }
                                        else -> {
                                            EventHandler.getInstance()
                                                .tagSpinWheelCompleteEvent(item.awardType.key, item.awardValue, null, tagSpinWheelType, null)
                                            disableAutoSpin()
                                            viewModel?.getPrizeWheelItems(requireContext())
                                        }
                                    }
                                    if (unit == null) showPrizeWheelInconsistentDataError()
                                } ?: showPrizeWheelInconsistentDataError()
                            } ?: showPrizeWheelInconsistentDataError()
                    }
                } ?: showPrizeWheelInconsistentDataError()
            } else showPrizeWheelInconsistentDataError()
        } ?: showPrizeWheelInconsistentDataError()
    }

    /**
     * Measures the wheel and the pointer on screen and hands both rectangles to the win dialog;
     * correction shifts their left and right edges, by the side bar width from
     * updateViewForOrientation. The pointer rectangle spans from a fifth of its height, less
     * margin_2, down to four fifths: a 100 px pointer at y 400 gives a top of 420 minus margin_2
     * and a bottom of 480.
     */
    override fun getCutOutViewRects(correction: Int) {
        // Old rectangles are reset first, so a dialog keeps none while the views are not laid out
        // yet.
        winDialog?.resetRects()
        sw_wheel?.let { wheelView ->
            iv_arrow.let { pointerView ->
                if (ViewCompat.isLaidOut(wheelView) && ViewCompat.isLaidOut(pointerView)) {

                    val wheelRect = IntArray(2)
                    wheelView.getLocationOnScreen(wheelRect)
                    val rect1 = Rect(
                        wheelRect[0] + resources.getDimensionPixelSize(R.dimen.margin_6) - correction,
                        wheelRect[1],
                        wheelRect[0] + wheelView.width - correction,
                        wheelRect[1] + wheelView.height
                    )

                    val pointerRect = IntArray(2)
                    pointerView.getLocationOnScreen(pointerRect)
                    val rect2 = Rect(
                        pointerRect[0] + resources.getDimensionPixelSize(R.dimen.margin_8) - correction,
                        pointerRect[1] + pointerView.height /
                                5 - resources.getDimensionPixelSize(R.dimen.margin_2),
                        pointerRect[0] + pointerView.width - correction,
                        pointerRect[1] + pointerView.height * 4 / 5
                    )
                    winDialog?.setRects(rect1, rect2)
                } else {
                    // When either view is not laid out yet, the same measurement runs on the next
                    // global layout pass.
                    wheelView?.let {
                        wheelView.viewTreeObserver.addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {

                                    val wheelRect = IntArray(2)
                                    wheelView.getLocationOnScreen(wheelRect)
                                    val rect1 = Rect(
                                        wheelRect[0] + resources.getDimensionPixelSize(R.dimen.margin_6) - correction,
                                        wheelRect[1],
                                        wheelRect[0] + wheelView.width - correction,
                                        wheelRect[1] + wheelView.height
                                    )

                                    val pointerRect = IntArray(2)
                                    pointerView.getLocationOnScreen(pointerRect)
                                    val rect2 = Rect(
                                        pointerRect[0] + resources.getDimensionPixelSize(R.dimen.margin_8) - correction,
                                        pointerRect[1] + pointerView.height / 5 - resources.getDimensionPixelSize(R.dimen.margin_2),
                                        pointerRect[0] + pointerView.width - correction,
                                        pointerRect[1] + pointerView.height * 4 / 5
                                    )
                                    winDialog?.setRects(rect1, rect2)
                                    // Removes itself after one pass, so the rectangles are set
                                    // once per call.
                                    wheelView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }
                            })
                    }
                }
            }
        }
    }

    override fun dialogDismissed() {
        // Restores the container that onReachTarget hid while the win dialog was shown.
        central_container.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        if (v?.id == _binding?.flFreeSpinAdAvBtn?.id) {
            JRGLog.d(TAG, "Clicked fl_free_spin_ad_av_btn")

            tagSpinWheelType = "tap"
            // Ad button: the click event records the button's own text, lowercased.
            EventHandler.getInstance().tagSpinWheelClickEvent(_binding?.tvFreeSpinAdAvBtnText0?.text.toString().lowercase(Locale.US), tagSpinWheelType, null)

            // Set before requesting the opp, so the spin granted after the ad is tagged "auto".
            enableAutoSpin()

            // Asks for a unique opp for freeSpinOpp. On success it launches that opportunity with
            // request code 5772, which onActivityResult handles. Both callbacks act only when
            // NetworkCallback.isCanceled reports false for this fragment.
            ClientContent.INSTANCE.getUniqueOppId(freeSpinOpp, "spin_wheel", object : NetworkCallback<UniqueOppResponse>() {
                override fun onSuccess(uniqueOppResponse: UniqueOppResponse) {
                    JRGLog.logKt(uniqueOppResponse)

                    if (!NetworkCallback.isCanceled(this@PrizeWheelFragment)) {

                        val bundle = Bundle()
                        bundle.putString("referrer", "spin_wheel")
                        MelbeVoActivity.launchOpportunityIntent(
                            lifecycleActivity,
                            uniqueOppResponse.oppUniqueID,
                            uniqueOppResponse.oppID,
                            bundle,
                            OpportunityThumbnail.fromProfileUniqueOppResponse(uniqueOppResponse),
                            5772
                        )

                        // Passing 0 for both animations launches the opportunity without a
                        // transition.
                        lifecycleActivity?.overridePendingTransition(0,0)
                    }
                }

                override fun onFailure(error: NetworkError) {
                    JRGLog.logKt(error)

                    if (!NetworkCallback.isCanceled(this@PrizeWheelFragment)) {
                        // On failure the unavailable ad button replaces the available one and the
                        // items are reloaded.
                        _binding?.flFreeSpinAdAvBtn?.visibility = View.GONE
                        _binding?.flFreeSpinAdUnBtn?.visibility = View.VISIBLE
                        viewModel?.getPrizeWheelItems(requireContext())
                    }
                }
            })
        }
        else if (v?.id == _binding?.flFreeSpinAdUnBtn?.id) {
            // The unavailable ad button only records the click.
            JRGLog.d(TAG, "Clicked fl_free_spin_ad_un_btn")
            tagSpinWheelType = "tap"
            EventHandler.getInstance().tagSpinWheelClickEvent(_binding?.tvFreeSpinAdUnBtnText0?.text.toString().lowercase(Locale.US), tagSpinWheelType, null)
        }
        else if (v?.id == _binding?.flFreeSpinBtn?.id) {
            // Same spin request as onRunSpin, but tagged as a tap.
            JRGLog.d(TAG, "Clicked fl_free_spin_btn")
            tagSpinWheelType = "tap"
            EventHandler.getInstance().tagSpinWheelClickEvent(_binding?.tvFreeSpinBtnText0?.text.toString().lowercase(Locale.US), tagSpinWheelType, null)
            sw_wheel?.cancelWinWedgeAnimation()
            disableTheFreeSpinButtons()
            if (!sw_wheel?.isRotate!!) {
                sw_wheel?.isRotate = true
                viewModel?.getPrizeWheelSpin(type = tagSpinWheelType)
            }
        }
        else if (v?.id == _binding?.ivBackBtn?.id) {
            JRGLog.d(TAG, "Clicked iv_back_btn")
            EventHandler.getInstance().tagSpinWheelCloseEvent(null)
            lifecycleActivity?.onBackPressed()
        }
        else if (v?.id == _binding?.ivRulesBtn?.id) {
            JRGLog.d(TAG, "Clicked iv_rules_btn")
            // Rules open only when the wheel is not rotating, no win dialog is marked shown, and
            // onReachTarget is not replacing the dialog. Any leftover dialog is dismissed first.
            if (!sw_wheel?.isRotate!! && winDialog?.shown != true && !rulesBlocker) {
                winDialog?.let {
                    it.dismiss()
                    winDialog = null
                }

                if (lifecycleActivity is PrizeWheelActivity) {
                    (lifecycleActivity as PrizeWheelActivity).showRulesFragment()
                }
            }
        }
    }

    /**
     * Drops every button listener and the wheel's spin listener, and listens only for the wheel
     * reaching its target. enableTheFreeSpinButtons reverses each of these assignments.
     */
    private fun disableTheFreeSpinButtons() {
        _binding?.flFreeSpinAdAvBtn?.setOnClickListener(null)
        _binding?.flFreeSpinAdUnBtn?.setOnClickListener(null)
        _binding?.flFreeSpinBtn?.setOnClickListener(null)
        _binding?.ivBackBtn?.setOnClickListener(null)
        _binding?.ivRulesBtn?.setOnClickListener(null)

        // Guards the case where this runs before onCreateView has assigned the wheel.
        if (this::sw_wheel.isInitialized) {
            sw_wheel.setRunSpinListener(null)
            sw_wheel.setWheelReachTheTarget(this)
        }
    }

    /**
     * Restores the button and swipe listeners and stops listening for the target until the next
     * spin starts.
     */
    private fun enableTheFreeSpinButtons() {
        _binding?.flFreeSpinAdAvBtn?.setOnClickListener(this)
        _binding?.flFreeSpinAdUnBtn?.setOnClickListener(this)
        _binding?.flFreeSpinBtn?.setOnClickListener(this)
        _binding?.ivBackBtn?.setOnClickListener(this)
        _binding?.ivRulesBtn?.setOnClickListener(this)

        if (this::sw_wheel.isInitialized) {
            sw_wheel.setRunSpinListener(this)
            sw_wheel.setWheelReachTheTarget(null)
        }
    }

    private fun updateTheFreeSpinButtons(freeSpinCount: Int = 0) {
        // Exactly one of the three buttons ends up visible: the free spin button while spins
        // remain, otherwise the ad button or its unavailable version.
        if (0 < freeSpinCount) {
            _binding?.flFreeSpinBtn?.visibility = View.VISIBLE
            _binding?.flFreeSpinAdAvBtn?.visibility = View.GONE
            _binding?.flFreeSpinAdUnBtn?.visibility = View.GONE
        } else {
            // The ad button is offered only when there is a free spin opp and, if a placement is set, a cached ad for it
            if (freeSpinOpp.isNullOrEmpty() ||
                (!freeSpinPlacement.isNullOrEmpty() && PlaylistCache.getAd(freeSpinPlacement ?: "") == null)) {
                _binding?.flFreeSpinBtn?.visibility = View.GONE
                _binding?.flFreeSpinAdAvBtn?.visibility = View.GONE
                _binding?.flFreeSpinAdUnBtn?.visibility = View.VISIBLE
            } else {
                _binding?.flFreeSpinBtn?.visibility = View.GONE
                _binding?.flFreeSpinAdAvBtn?.visibility = View.VISIBLE
                _binding?.flFreeSpinAdUnBtn?.visibility = View.GONE
            }
        }
    }

    private fun removeViewModelObservers() {
        // Returns early without a view, since viewLifecycleOwner may only be read while a view
        // exists.
        val owner = view?.let { viewLifecycleOwner } ?: return
        viewModel?.showLoaderLiveData?.removeObservers(owner)
        viewModel?.showSpinningCloverAlertDialogLiveData?.removeObservers(owner)
        viewModel?.prizeWheelUIModelLiveData?.removeObservers(owner)
        viewModel?.spinCountLiveData?.removeObservers(owner)
        viewModel?.maxSpinCountLiveData?.removeObservers(owner)
        viewModel?.nextSpinInLiveData?.removeObservers(owner)
        viewModel?.winItemLiveData?.removeObservers(owner)
        viewModel?.errorLiveData?.removeObservers(owner)
    }

    /**
     * Clears the spin source and the watched-ad flag together after a spin completes.
     */
    private fun disableAutoSpin() {
        tagSpinWheelType = ""
        viewModel?.isWatchedAd = false
    }

    /**
     * Marks the next spin as following an ad: the source becomes "auto" and the view model's
     * isWatchedAd is set.
     */
    private fun enableAutoSpin() {
        tagSpinWheelType = "auto"
        viewModel?.isWatchedAd = true
    }

    private fun getPrizeWheelViewModel(): PrizeWheelViewModel? {
        // Prefers the host PrizeWheelActivity's view model so both share one state; otherwise it
        // uses one scoped to this fragment and built by viewModelFactory.
        return if (lifecycleActivity is PrizeWheelActivity) {
            (lifecycleActivity as PrizeWheelActivity).prizeWheelViewModel
        } else {
            ViewModelProviders.of(this, viewModelFactory).get(PrizeWheelViewModel::class.java)
        }
    }

    internal fun formatJackpotValue(jackpotAward: Int): String {
        // Formats in thousands: 5000 gives "$5K", 2500 gives "$2.5K" through float division, and
        // 750 stays "$750".
        return if (jackpotAward >= 1000) {
            if (jackpotAward % 1000 == 0) {
                "\$${(jackpotAward / 1000)}K"
            } else {
                "\$${(jackpotAward / 1000f)}K"
            }
        } else {
            "\$$jackpotAward"
        }
    }

    private fun getOrientation(): Int {
        // Returns the display rotation constant; if the activity or window manager is unavailable,
        // it returns EmptyUtils.DEFAULT_INTEGER.
        return try {
            (requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        } catch (e: Exception) {
            e.printStackTrace()
            EmptyUtils.DEFAULT_INTEGER
        }
    }

    private fun getSoftButtonsBarHeight(): Int {
        // Compares real and usable display widths: a real width of 2340 and a usable width of 2208
        // give 132, and equal widths give 0. Failures give EmptyUtils.DEFAULT_INTEGER.
        return try {
            val metrics = DisplayMetrics()
            requireActivity().getWindowManager().defaultDisplay.getMetrics(metrics)
            val usableWidth = metrics.widthPixels
            requireActivity().getWindowManager().defaultDisplay.getRealMetrics(metrics)
            val realWidth = metrics.widthPixels

            if (realWidth > usableWidth) realWidth - usableWidth
            else 0
        } catch (e: Exception) {
            e.printStackTrace()
            EmptyUtils.DEFAULT_INTEGER
        }
    }

    private fun updateViewForOrientation() {
        val newOrientation = getOrientation()
        // Acts only after a rotation change since onPause. ROTATION_270 passes minus the bar
        // width, ROTATION_90 passes plus it, and other rotations leave the rectangles as they are.
        if (viewModel?.orientation != null && viewModel?.orientation != newOrientation) {
            if (newOrientation == Surface.ROTATION_270) getCutOutViewRects(-getSoftButtonsBarHeight())
            if (newOrientation == Surface.ROTATION_90) getCutOutViewRects(getSoftButtonsBarHeight())
        }
    }

    private fun showPrizeWheelInconsistentDataError() {
        // Both dialog buttons call onBackPressed, which restores the central container while the
        // win dialog is visible and otherwise finishes the activity. A failure to show the dialog
        // is only printed.
        JRGLog.e(TAG, "showPrizeWheelInconsistentDataError")

        try {
            GarrolinDialog.showBasicErrorOneButtonDialog(
                lifecycleActivity,
                "Whoops, someone spun too hard and broke the ticker. Please try again later.",
                object : GarrolinDialog.GarrolinDialogOnClickListener {
                    override fun onPositiveClick(dialog: GarrolinDialog.CustomDialog) {
                        onBackPressed()
                    }

                    override fun onNegativeClick(dialog: GarrolinDialog.CustomDialog) {
                        onBackPressed()
                    }
                },
                null,
                "Whoops, someone spun too hard and broke the ticker. Please try again later.",
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
