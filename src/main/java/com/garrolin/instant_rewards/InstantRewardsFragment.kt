/*
 * Shows the instant-rewards list inside DashboardActivity and keeps it current. onCreateView
 * builds a RecyclerView adapter with two callbacks, one for reward clicks and one for reward
 * update triggers, then attaches the view model observers and asks for the reward categories.
 * Category results replace the adapter data after its timers are stopped. An interval value
 * schedules a delayed re-fetch through the shared timeoutHandler and timeoutRunnable, and an
 * update trigger from the adapter cancels that pending re-fetch and fetches at once. The remaining
 * methods build span-styled dialog bodies and route navigation through the host activity while
 * recording the chosen destination in closeBtnNavigation.
 */
package com.garrolin.instant_rewards

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.base.InformDialog
import com.melbevo.garrolin.core.core.base.InformDialog.BodyConfig
import com.melbevo.garrolin.core.core.base.InformDialog.ButtonConfig
import com.melbevo.garrolin.core.core.base.InformDialog.FooterConfig
import com.melbevo.garrolin.core.core.base.InformDialog.HeaderConfig
import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantReward
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity
import com.melbevo.garrolin.core.core.dto.EventTrigger
import com.melbevo.garrolin.core.core.extentions.observeNonNull
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.utils.BundleUtils
import com.melbevo.garrolin.core.core.utils.DecimalFormatter
import com.melbevo.garrolin.core.core.utils.HtmlUtils
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.core.utils.Utils
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.instant_rewards.adapter.InstantRewardsAdapter
import com.garrolin.my_account.MyAccountFragment
import com.garrolin.my_account.MyAccountFragment.CloseNavigation
import com.garrolin.scratch.DashboardActivity
import com.garrolin.scratch.DataModalsNegativeButtonDialog
import com.garrolin.scratch.FragmentsEnum
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.utils.ActionBarUtils
import com.garrolin.vip.VipActivity
import java.util.regex.Pattern

/**
 * Must be hosted by a DashboardActivity, because dashboardActivity casts the host on every access
 * and setupViews already uses it during onCreateView.
 */
class InstantRewardsFragment : BaseFragment() {

    /**
     * Log tag that the observers pass to JRGLog.d.
     */
    val TAG: String = InstantRewardsFragment::class.java.simpleName

    /**
     * Action bar view taken from the activity when it already holds one, otherwise loaded for
     * REDEEM_INSTANTREWARDS; setupViews reads the profile images, home button and token views from
     * it.
     */
    private lateinit var mActionBarView: View
    private lateinit var mInstantRewardsViewModel: InstantRewardsViewModel
    private lateinit var mInstantRewardsVerticalRecyclerView: RecyclerView
    private lateinit var mInstantRewardsRowAdapter: InstantRewardsAdapter
    private lateinit var sunsetMessage: TextView
    /**
     * Nullable because the lookup on the action bar view may find nothing; the userBankLiveData
     * observer writes to it through a safe call.
     */
    private var tokenAmountTV: CustomAppCompatTextView? = null

    private lateinit var cloverLoader: ProgressBar

    /**
     * Its click listener only records TOKENS_CAPSULE in closeBtnNavigation and tags an
     * account-status event; it does not navigate.
     */
    private var tokenAmountContainer: FrameLayout? = null

    /**
     * Last reward that fired the adapter's update callback. A later trigger from a reward equal to
     * it is ignored, so repeated triggers from the same reward cause one re-fetch, not many.
     */
    var lastUpdateTrigger: InstantReward? = null

    /**
     * A Handler built with no Looper binds to the looper of the creating thread. Together with
     * timeoutRunnable it forms the one pending refresh that both the interval observer and the
     * update callback act on.
     */
    val timeoutHandler: Handler = Handler()

    /**
     * Kept as a single instance so that removeCallbacks can cancel exactly the refresh that
     * postDelayed queued.
     */
    val timeoutRunnable = Runnable {
        onUpdateTimerFinished()
    }

    /**
     * Destination used by handleCloseButtonNavigation. It starts at DASHBOARD, and each named
     * branch of handleRedirectionNavigation overwrites it; an action string matching no branch
     * leaves it unchanged.
     */
    private var closeBtnNavigation: MyAccountFragment.CloseNavigation = MyAccountFragment.CloseNavigation.DASHBOARD

    /**
     * Runs when the delayed refresh fires. If the fetch leads the view model to emit another
     * interval, that observer posts the next delayed refresh, so refreshing continues for as long
     * as intervals keep arriving.
     */
    fun onUpdateTimerFinished() {
        mInstantRewardsViewModel.getInstantRewardsCategory()
    }

    /**
     * The order matters. setupViews runs first, the adapter must exist before observeViewModel so
     * category data has somewhere to go, and the first fetch is requested only after the observers
     * are attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_instant_rewards, null)
        // Inline progress bar that showLoaderLiveData switches between VISIBLE and GONE.
        cloverLoader = view.findViewById(R.id.in_line_loader)

        setupViews(view)

        // Scoped to this fragment and built with the inherited viewModelFactory, so repeated
        // lookups on the same fragment return the same instance.
        mInstantRewardsViewModel = ViewModelProviders.of(this, viewModelFactory).get(InstantRewardsViewModel::class.java)

        sunsetMessage = view.findViewById(R.id.tvSunsetMessage)

        mInstantRewardsVerticalRecyclerView = view.findViewById(R.id.ir_vertical_rv)
        mInstantRewardsVerticalRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter receives the click callback, the update-trigger callback and an empty
        // starting list; rows arrive later through setData.
        mInstantRewardsRowAdapter = InstantRewardsAdapter(requireContext(),
                { reward ->
                    val actionString = reward.getOnClickEventString()
                    // A null or empty click event string means the reward opens a route. Any other
                    // string is treated as a JSON event trigger and is only tracked, never routed.
                    if (actionString.isNullOrEmpty()) {
                        // Only a reward that is enabled and not yet fulfilled starts a route.
                        // Every other reward shows its onClickMessage in a dialog with a single OK
                        // button.
                        if (reward.isEnabled && !reward.isFulfilled) {
                            val oppID = reward.oppID
                            val sysOppID = reward.sysOppID
                            // The reward name and audience fields travel with the route under
                            // these keys, so the destination can read them from the bundle.
                            val bundle = Bundle()
                            bundle.putString("instantRewardName", reward.instantRewardName)
                            bundle.putString("inventoryAudienceLabel", reward.inventoryAudienceLabel)
                            bundle.putString("inventoryAudienceSource", reward.inventoryAudienceSource)
                            // The click is tagged before routing, with the same name, audience and
                            // ID fields that go into the bundle plus the two state flags.
                            EventHandler.getInstance().tagInstantRewardsRewardClickEvent(reward.inventoryAudienceLabel, reward.inventoryAudienceSource, reward.instantRewardName, reward.sysOppID, reward.isEnabled, reward.isFulfilled)
                            // The route is chosen by oppID and sysOppID, and the thumbnail is
                            // built from the reward itself.
                            dashboardActivity.startRoute(oppID, sysOppID, bundle, OpportunityThumbnail.fromInstantReward(reward))
                        } else {
                            showErrorDialogOk(reward.onClickMessage)
                        }
                    } else {
                        try {
                            // A null parse result is skipped by the let block. A thrown parse
                            // error falls through to the catch block. Example: an EventTrigger
                            // whose EventType is "open", with properties a=1 and b=2, is tagged as
                            // ("open", {a=1, b=2}).
                            val eventTrigger = GsonUtils.getInstance().getGsonFromJson(actionString, EventTrigger::class.java)
                            eventTrigger?.let {
                                val params = HashMap<String, Any>()
                                if (it.EventProperties != null) {
                                    // The properties become a flat map. A duplicate Key keeps the
                                    // last Val, because a later put overwrites an earlier one.
                                    for (property in it.EventProperties) {
                                        params[property.Key] = property.Val
                                    }
                                }
                                EventHandler.getInstance().tagGenericEventTrackerEvent(eventTrigger.EventType, params)
                            }
                        } catch (e: Exception) {
                            // When the string does not parse, the raw string itself is tagged as
                            // the event type, with an empty parameter map.
                            EventHandler.getInstance().tagGenericEventTrackerEvent(reward.getOnClickEventString(), HashMap())
                        }
                    }
                },
                { reward ->
                    if (lastUpdateTrigger == null || reward != lastUpdateTrigger) {
                        // The pending interval refresh is cancelled before fetching now, so the
                        // two paths do not both fetch; any interval emitted after this fetch
                        // schedules the next refresh again.
                        timeoutHandler.removeCallbacks(timeoutRunnable)
                        lastUpdateTrigger = reward
                        mInstantRewardsViewModel.getInstantRewardsCategory()
                    }
                },
                emptyList()
        )

        // Attached before the observers, so category data can reach the list on its first
        // emission.
        mInstantRewardsVerticalRecyclerView.adapter = mInstantRewardsRowAdapter

        // The observers are registered before the first fetch so that no emission is missed.
        observeViewModel()
        mInstantRewardsViewModel.getInstantRewardsCategory()
        return view
    }

    /**
     * Any result, whatever its request or result code, triggers a fresh category fetch, so the
     * list is current after returning from a launched screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        mInstantRewardsViewModel.getInstantRewardsCategory()
    }

    /**
     * Cancels the pending refresh and stops the adapter timers before the view is torn down.
     * Without this, the runnable could still ask the view model to fetch after the view is gone,
     * and the adapter timers would keep running.
     */
    override fun onDestroyView() {
        timeoutHandler.removeCallbacks(timeoutRunnable)
        mInstantRewardsRowAdapter.stopTimers()
        super.onDestroyView()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so each is removed when the view is
     * destroyed, and a recreated view registers a fresh set without duplicates.
     */
    override fun observeViewModel() {
        mInstantRewardsViewModel.showLoaderLiveData.observeNonNull(viewLifecycleOwner) {
            cloverLoader.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // When the pair's first value is empty, the list is hidden and the sunset message is shown
        // instead; otherwise the list is visible and the message is hidden.
        mInstantRewardsViewModel.sunsetLiveData.observeNonNull(viewLifecycleOwner) {
            if (it.first.isEmpty()) {
                sunsetMessage.visibility = View.VISIBLE
                mInstantRewardsVerticalRecyclerView.visibility = View.GONE

                // Uses the pair's second value as HTML, falling back to sunset_message2 when that
                // value is null or empty.
                Utils.setTextFromHtmlLegacy(sunsetMessage, if (TextUtils.isEmpty(it.second)) {
                    getString(R.string.sunset_message2)
                } else {
                    it.second
                })
            } else {
                sunsetMessage.visibility = View.GONE
                mInstantRewardsVerticalRecyclerView.visibility = View.VISIBLE
            }
        }

        // Timers are stopped before setData so that the timers of the old rows do not outlive
        // their data.
        mInstantRewardsViewModel.instantRewardCategoryLiveData.observeNonNull(viewLifecycleOwner) {
            JRGLog.d(TAG, "Observed instantRewardCategoryLiveData ViewModel")

            mInstantRewardsRowAdapter.stopTimers()
            mInstantRewardsRowAdapter.setData(it)
        }

        // Used only for analytics. It reads the user bank row from Room and tags a view event with
        // the token, cash and crown totals, the list size and the referrer argument.
        mInstantRewardsViewModel.instantRewardOpportunityLiveData.observeNonNull(viewLifecycleOwner) {
            JRGLog.d(TAG, "Observed instantRewardOpportunityLiveData ViewModel")
            val userBankEntity = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
                    .userBankDao().queryUserBanks()
            // A missing bank row counts as zero in every field. A stored money value of 12.5F is
            // passed on as the Double 12.5.
            val tokensValue = userBankEntity?.tokens ?: 0
            val cashValue = (userBankEntity?.money ?: 0F).toDouble()
            val crownsValue = userBankEntity?.crowns ?: 0
            EventHandler.getInstance().tagInstantRewardsViewEvent(
                    tokensValue,
                    cashValue,
                    crownsValue,
                    it.size,
                    BundleUtils.getString(arguments, "referrer", null))
        }

        // The value is passed to postDelayed, so it is read as milliseconds; for example, 30000
        // schedules onUpdateTimerFinished 30 seconds later.
        mInstantRewardsViewModel.intervalRefreshTimeLiveData.observeNonNull(viewLifecycleOwner) {
            JRGLog.d(TAG, "Observed intervalRefreshTimeLiveData ViewModel")

            it?.let {
                timeoutHandler.postDelayed(timeoutRunnable, it.toLong())
            }
        }

        // Shows a one-button error dialog whose buttons both leave this screen: back navigation
        // when hosted in DashboardActivity, or finishing any other activity. The trailing
        // arguments pass a key string and the error's details, message and type.
        mInstantRewardsViewModel.errorLiveData.observeNonNull(viewLifecycleOwner) {
            JRGLog.d(TAG, "Observed errorLiveData ViewModel")
            GarrolinDialog.showBasicErrorOneButtonDialog(activity, it.mNetworkErrorMessage, object: GarrolinDialog.GarrolinDialogOnClickListener {
                override fun onPositiveClick(customDialog: GarrolinDialog.CustomDialog?) {
                    // The activity is read at click time, so it is null if the fragment was
                    // detached while the dialog was open, and the safe call then does nothing.
                    val activity = activity
                    if (activity is DashboardActivity) {
                        activity.onBackPressed()
                    } else {
                        activity?.finish()
                    }
                }

                override fun onNegativeClick(customDialog: GarrolinDialog.CustomDialog?) {
                    val activity = activity
                    if (activity is DashboardActivity) {
                        activity.onBackPressed()
                    } else {
                        activity?.finish()
                    }
                }
            }, "InstantRewardsViewModelError", it.mDetails, it.mNetworkErrorMessage, it.mType)
        }

        // Uses plain observe with a nullable type rather than observeNonNull, so a null bank still
        // updates the counter, which then shows the formatted value of 0.
        mInstantRewardsViewModel.userBankLiveData.observe(viewLifecycleOwner, Observer<UserBankEntity?> {
            JRGLog.d(TAG, "Observed userBankLiveData ViewModel")
            val tokensValue = it?.tokens ?: 0
            tokenAmountTV?.text = DecimalFormatter.format(tokensValue)

        })
    }

    /**
     * Needs the host DashboardActivity. It reuses the activity's custom action bar view if one
     * exists, wires the profile images to the "HOME" action and the home button to "DASHBOARD",
     * both without tagging events, and finds the token views.
     */
    private fun setupViews(view: View?) {
        // Reusing an existing custom action bar keeps a single action bar view shared across
        // fragments; REDEEM_INSTANTREWARDS is passed only when none exists yet.
        mActionBarView = if (dashboardActivity.customActionBarView == null) dashboardActivity.loadActionBar(FragmentsEnum.REDEEM_INSTANTREWARDS) else dashboardActivity.customActionBarView
        val myActionBar = dashboardActivity.actionBar
        val myAccountImageView = mActionBarView.findViewById<ImageView>(R.id.my_account_image_view)
        val myAccountVipImageView = mActionBarView.findViewById<ImageView>(R.id.my_account_vip_image_view)
        // "HOME" ends in onBackPressed, so tapping the profile image leaves this screen the same
        // way the back key does.
        val clickListener: View.OnClickListener = View.OnClickListener { handleRedirectionNavigation("HOME", false) }
        ActionBarUtils.setProfileImageURL(myActionBar, myAccountImageView, myAccountVipImageView, FragmentsEnum.REDEEM_INSTANTREWARDS.toString(), clickListener)
        val homeButtonImageView = mActionBarView.findViewById<ImageView>(R.id.home_button_image_view)
        // "DASHBOARD" loads the DASHBOARD fragment, unlike "HOME", which goes back.
        ActionBarUtils.showHomeButton(homeButtonImageView, View.OnClickListener {
            handleRedirectionNavigation("DASHBOARD", false)
        })

        // Both lookups may return null, so both fields stay nullable and are used only through
        // safe calls.
        tokenAmountTV = mActionBarView.findViewById<CustomAppCompatTextView>(R.id.token_val)
        tokenAmountContainer = mActionBarView.findViewById<FrameLayout>(R.id.wallet_token_new)
        tokenAmountContainer?.setOnClickListener {
            closeBtnNavigation = MyAccountFragment.CloseNavigation.TOKENS_CAPSULE
            EventHandler.getInstance().tagAccountStatusClickEvent("EARN_USE_TOKENS", EventHandler.ButtonClick.TOKENS)
        }
    }

    /**
     * Unchecked cast on every access: a null activity or a host of another type throws at the call
     * site.
     */
    private val dashboardActivity: DashboardActivity
        get() = activity as DashboardActivity


    /**
     * The body highlights the last number in exchangeValue. The positive button opens
     * GET_MORE_TOKENS with referrer "instant_rewards", and the negative handler is empty.
     */
    private fun showErrorDialogGetMoreTokens(exchangeValue: String) {
        val dialog = InformDialog.newInstance(
                headerConfig = HeaderConfig(isHeaderNeeded = false, isCloseNeeded = false),
                bodyConfig = BodyConfig(bodyText = prepareBodyGetMoreTokensMessage(exchangeValue)),
                footerConfig = FooterConfig(positiveButton = ButtonConfig(buttonText = getString(R.string.dialog_get_more_tokens)),
                        negativeButton = ButtonConfig(buttonText = getString(R.string.dialog_try_another))),
                listener = object : InformDialog.TwoButtonDialogClickListener {
                    override fun onPositiveClick(key: String) {
                        val bundle = Bundle()
                        bundle.putString("referrer", "instant_rewards")
                        dashboardActivity.loadFragment(bundle, FragmentsEnum.GET_MORE_TOKENS)
                    }

                    override fun onNegativeClick() {

                    }
                }
        )

        // newInstance returns a nullable dialog, and nothing is shown when it is null.
        // requireFragmentManager throws if the fragment is not attached.
        dialog?.let {
            dialog.show(requireFragmentManager(), InformDialog::class.java.simpleName)
        }
    }

    /**
     * Uses the same number-highlighting body and the same GET_MORE_TOKENS navigation as
     * showErrorDialogGetMoreTokens; only the positive button's label differs.
     */
    private fun showErrorDialogKeepPlaying(exchangeValue: String) {
        val dialog = InformDialog.newInstance(
                headerConfig = HeaderConfig(isHeaderNeeded = false, isCloseNeeded = false),
                bodyConfig = BodyConfig(bodyText = prepareBodyGetMoreTokensMessage(exchangeValue)),
                footerConfig = FooterConfig(positiveButton = ButtonConfig(buttonText = getString(R.string.dialog_keep_playing)),
                        negativeButton = ButtonConfig(buttonText = getString(R.string.dialog_try_another))),
                listener = object : InformDialog.TwoButtonDialogClickListener {
                    override fun onPositiveClick(key: String) {
                        val bundle = Bundle()
                        bundle.putString("referrer", "instant_rewards")
                        dashboardActivity.loadFragment(bundle, FragmentsEnum.GET_MORE_TOKENS)
                    }

                    override fun onNegativeClick() {

                    }
                })
        dialog?.let {
            dialog.show(requireFragmentManager(), InformDialog::class.java.simpleName)
        }
    }

    /**
     * The body places vipStatus between ir_error_vip_dialog1 and ir_error_vip_dialog2. The
     * positive button launches VipActivity with source "instant_rewards".
     */
    private fun showErrorDialogGoToVip(vipStatus: String) {
        val dialog = InformDialog.newInstance(
                headerConfig = HeaderConfig(isHeaderNeeded = false, isCloseNeeded = false),
                bodyConfig = BodyConfig(bodyText = prepareBodyGoToVipMessage(vipStatus)),
                footerConfig = FooterConfig(positiveButton = ButtonConfig(buttonText = getString(R.string.dialog_go_to_vip)),
                        negativeButton = ButtonConfig(buttonText = getString(R.string.dialog_try_another))),
                listener = object : InformDialog.TwoButtonDialogClickListener {
                    override fun onPositiveClick(key: String) {
                        VipActivity.launchVipActivity(dashboardActivity, "instant_rewards")
                    }

                    override fun onNegativeClick() {

                    }
                }
        )
        dialog?.let {
            dialog.show(requireFragmentManager(), InformDialog::class.java.simpleName)
        }
    }

    /**
     * The positive button opens registration with source "instant_rewards"; the negative button,
     * labelled keep playing, has an empty handler.
     */
    private fun showErrorDialogNeedToRegister() {
        val dialog = InformDialog.newInstance(
                headerConfig = HeaderConfig(isHeaderNeeded = false, isCloseNeeded = false),
                bodyConfig = BodyConfig(bodyText = prepareBodyNeedToRegisterMessage()),
                footerConfig = FooterConfig(positiveButton = ButtonConfig(buttonText = getString(R.string.button_register_my_account)),
                        negativeButton = ButtonConfig(buttonText = getString(R.string.dialog_keep_playing))),
                listener = object : InformDialog.TwoButtonDialogClickListener {
                    override fun onPositiveClick(key: String) {
                        dashboardActivity.showRegistrationScreen("instant_rewards")
                    }

                    override fun onNegativeClick() {

                    }
                }
        )
        dialog?.let {
            dialog.show(requireFragmentManager(), InformDialog::class.java.simpleName)
        }
    }

    /**
     * Uses DataModalsNegativeButtonDialog with the fellow-winners body, and its positive handler
     * is empty.
     */
    private fun showErrorDialogFellowWinners() {
        val dialog = DataModalsNegativeButtonDialog.newInstance(
                message = prepareBodyFellowWinnersMessage(),
                listener = object : InformDialog.BaseDialogClickListener {
                    override fun onPositiveClick(key: String) {
                    }
                }
        )
        dialog?.let {
            dialog.show(requireFragmentManager(), DataModalsNegativeButtonDialog::class.java.simpleName)
        }
    }

    /**
     * Shows the same fellow-winners body as showErrorDialogFellowWinners, with the negative button
     * labelled with the platform's OK string.
     */
    private fun showErrorDialogOk() {
        val dialog = DataModalsNegativeButtonDialog.newInstance(
                message = prepareBodyFellowWinnersMessage(),
                listener = object : InformDialog.BaseDialogClickListener {
                    override fun onPositiveClick(key: String) {
                    }
                },
                footerConfig = FooterConfig(negativeButton = ButtonConfig(buttonText = getString(android.R.string.ok)))
        )
        dialog?.let {
            dialog.show(requireFragmentManager(), DataModalsNegativeButtonDialog::class.java.simpleName)
        }
    }

    /**
     * Reached from the reward click path for rewards that are disabled or already fulfilled. The
     * body goes through the number-highlighting builder in bold museosans_900. Only the positive
     * OK button is visible, and both handlers are empty.
     */
    fun showErrorDialogOk(onClickMessage: String) {
        val dialog = InformDialog.newInstance(
                headerConfig = HeaderConfig(isHeaderNeeded = false, isCloseNeeded = false),
                bodyConfig = BodyConfig(bodyText = prepareBodyGetMoreTokensMessage(onClickMessage), bodyFontRes = R.font.museosans_900),
                footerConfig = FooterConfig(positiveButton = ButtonConfig(buttonText = getString(android.R.string.ok), isButtonVisible = true),
                        negativeButton = ButtonConfig(buttonText = getString(android.R.string.ok), isButtonVisible = false)),
                listener = object : InformDialog.TwoButtonDialogClickListener {
                    override fun onPositiveClick(key: String) {

                    }

                    override fun onNegativeClick() {

                    }
                }
        )
        dialog?.let {
            dialog.show(requireFragmentManager(), InformDialog::class.java.simpleName)
        }
    }

    /**
     * Builds the dialog body from the message, highlighting the last number found in it.
     */
    private fun prepareBodyGetMoreTokensMessage(exchangeValue: String): SpannableStringBuilder {
        // Each match is one run of the digits 0 to 9. The loop keeps overwriting token and
        // indexOfToken, so the last run wins. Example: "Need 1500, have 20" ends with token "20"
        // at index 16.
        val pattern = Pattern.compile("(\\d+)")
        // The text is parsed from HTML once and matched on the parsed form, so every index refers
        // to the characters that are actually displayed.
        val parsedValue = HtmlUtils.fromHtml(exchangeValue)
        val matcher = pattern.matcher(parsedValue)
        var token = ""
        var indexOfToken = 0
        while (matcher.find()) {
            token = matcher.group()
            indexOfToken = matcher.start()
        }

        // With no digits at all, the whole message is bold, black and 32dp, and no part of it is
        // highlighted.
        if (token.isEmpty()) {
            val message: SpannableString = SpannableString(HtmlUtils.fromHtml(exchangeValue))

            message.setSpan(
                    AbsoluteSizeSpan(32, true),
                    0,
                    message.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            message.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                    0,
                    message.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            message.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    message.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val body = SpannableStringBuilder(HtmlUtils.fromHtml(""))
            body.append(message)
            return body
        }

        // toIntOrNull returns null for a run too long for Int, such as "99999999999", so that run
        // is displayed as the formatted value of 0.
        val tokenNumber = token.toIntOrNull() ?: 0
        val formattedToken = DecimalFormatter.format(tokenNumber)
        // Only the last digit run is swapped for its formatted value, in the HTML-parsed text, so
        // the span ranges below are measured in the text that is shown.
        val messageWithToken = SpannableStringBuilder(parsedValue).replace(indexOfToken, indexOfToken + token.length, formattedToken)
        // token now holds the formatted text, so the span ends below use the length of what was
        // inserted. If formatting turns "1500" into "1,500" at index 5, the number spans [5,10)
        // rather than [5,9).
        token = formattedToken

        // Three ranges get styled: the text before the number is bold, black and 32dp; the number
        // is bold, 30dp and in dialog_fragment_title; the text after it is bold, black and 32dp.
        // Example: "Need 20 more" gives [0,5), [5,7) and [7,12).
        val message: SpannableString = SpannableString(messageWithToken)
        message.setSpan(
                AbsoluteSizeSpan(32, true),
                0,
                indexOfToken,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        message.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                0,
                indexOfToken,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        message.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                indexOfToken,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The number uses a smaller 30dp size and the title color, which sets it apart from the
        // 32dp black text around it.
        message.setSpan(
                AbsoluteSizeSpan(30, true),
                indexOfToken,
                indexOfToken + token.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        message.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dialog_fragment_title)),
                indexOfToken,
                indexOfToken + token.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        message.setSpan(
                StyleSpan(Typeface.BOLD),
                indexOfToken,
                indexOfToken + token.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The tail range begins right after the formatted number and runs to the end of the
        // replaced text, not the original one.
        message.setSpan(
                AbsoluteSizeSpan(32, true),
                indexOfToken + token.length,
                message.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        message.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                indexOfToken + token.length,
                message.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        message.setSpan(
                StyleSpan(Typeface.BOLD),
                indexOfToken + token.length,
                message.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val body = SpannableStringBuilder(HtmlUtils.fromHtml(""))
        body.append(message)
        return body

    }

    /**
     * Builds the body of the dialog that sends the user to VIP.
     */
    private fun prepareBodyGoToVipMessage(vipStatus: String): SpannableStringBuilder {
        // This styled copy of vipStatus is built here. The body below appends this styled copy.
        val message: SpannableString = SpannableString(
                HtmlUtils.fromHtml(vipStatus))
        // vipStatus gets the title color and bold but no size span, while the fixed pieces around
        // it are set at 32dp.
        message.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dialog_fragment_title)),
                0,
                message.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.setSpan(StyleSpan(Typeface.BOLD), 0, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val message1: SpannableString = SpannableString(
                HtmlUtils.fromHtml(getString(R.string.ir_error_vip_dialog1)))
        message1.setSpan(AbsoluteSizeSpan(32, true), 0, message1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message1.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                0,
                message1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message1.setSpan(StyleSpan(Typeface.BOLD), 0, message1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        val message2: SpannableString = SpannableString(
                HtmlUtils.fromHtml(getString(R.string.ir_error_vip_dialog2)))
        message2.setSpan(AbsoluteSizeSpan(32, true), 0, message2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message2.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                0,
                message2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message2.setSpan(StyleSpan(Typeface.BOLD), 0, message2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val body = SpannableStringBuilder(HtmlUtils.fromHtml(""))
        // The order is dialog1, then vipStatus, then dialog2, with a single space between each
        // piece.
        body.append(message1)
        body.append(" ")
        body.append(message)
        body.append(" ")
        body.append(message2)
        return body
    }


    /**
     * Builds the body of the dialog that asks the user to register.
     */
    private fun prepareBodyNeedToRegisterMessage(): SpannableStringBuilder {
        // message1 holds ir_error_nr_dialog2, the only piece in the title color; the body places
        // it second.
        val message1: SpannableString = SpannableString(
                HtmlUtils.fromHtml(getString(R.string.ir_error_nr_dialog2)))
        message1.setSpan(AbsoluteSizeSpan(32, true), 0, message1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message1.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dialog_fragment_title)),
                0,
                message1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message1.setSpan(StyleSpan(Typeface.BOLD), 0, message1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val message: SpannableString = SpannableString(
                HtmlUtils.fromHtml(getString(R.string.ir_error_nr_dialog1)))
        message.setSpan(AbsoluteSizeSpan(32, true), 0, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                0,
                message.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.setSpan(StyleSpan(Typeface.BOLD), 0, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val message2: SpannableString = SpannableString(
                HtmlUtils.fromHtml(getString(R.string.ir_error_nr_dialog3)))
        message2.setSpan(AbsoluteSizeSpan(32, true), 0, message2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message2.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                0,
                message2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message2.setSpan(StyleSpan(Typeface.BOLD), 0, message2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val body = SpannableStringBuilder(HtmlUtils.fromHtml(""))
        // The order is ir_error_nr_dialog1, ir_error_nr_dialog2, ir_error_nr_dialog3, with single
        // spaces between them.
        body.append(message)
        body.append(" ")
        body.append(message1)
        body.append(" ")
        body.append(message2)
        return body
    }

    /**
     * Builds the body of the fellow winners dialog.
     */
    private fun prepareBodyFellowWinnersMessage(): SpannableStringBuilder {
        val message1: SpannableString = SpannableString(
                HtmlUtils.fromHtml(getString(R.string.ir_error_fellow_winners_dialog1)))
        message1.setSpan(AbsoluteSizeSpan(32, true), 0, message1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message1.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
                0,
                message1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message1.setSpan(StyleSpan(Typeface.BOLD), 0, message1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // This piece has a size and bold but no color span, so its color comes from the HTML
        // markup or from the text view.
        val message2: SpannableString = SpannableString(
                HtmlUtils.fromHtml(getString(R.string.ir_error_fellow_winners_dialog2)))
        message2.setSpan(AbsoluteSizeSpan(32, true), 0, message2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        message2.setSpan(StyleSpan(Typeface.BOLD), 0, message2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val body = SpannableStringBuilder(HtmlUtils.fromHtml(""))
        // The two pieces are joined with no separator, unlike the VIP and register bodies.
        body.append(message1)
        body.append(message2)
        return body
    }

    /**
     * Tags the close click twice, then navigates without tagging again. The navigateHome flag
     * forces "HOME". Otherwise each listed CloseNavigation value maps to its action string, and
     * any other value does nothing.
     */
    private fun handleCloseButtonNavigation() {
        EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.MENU_CLOSE_CLICK.toString(), emptyMap())
        EventHandler.getInstance().tagMenuOnClickEvent("CLOSE")
        if (closeBtnNavigation.navigateHome) {
            handleRedirectionNavigation("HOME", false)
        } else {
            when (closeBtnNavigation) {
                CloseNavigation.DASHBOARD -> handleRedirectionNavigation("HOME", false)
                CloseNavigation.INSTANT_REWARDS -> handleRedirectionNavigation("INSTANT_REWARDS", false)
                CloseNavigation.CONTESTS -> handleRedirectionNavigation("CONTESTS", false)
                CloseNavigation.TODAYS_BONUS -> handleRedirectionNavigation("TODAYS_BONUS", false)
                CloseNavigation.EARN_MORE_TOKENS -> handleRedirectionNavigation("EARN_MORE_TOKENS", false)
                CloseNavigation.REGISTER -> handleRedirectionNavigation("REGISTER", false)
                CloseNavigation.LOGIN -> handleRedirectionNavigation("LOGIN", false)
                CloseNavigation.LOGOUT -> handleRedirectionNavigation("LOGOUT", false)
                // TOKENS_CAPSULE maps to a branch that only records the value and, since
                // shouldTagEvent is false here, neither tags nor navigates.
                CloseNavigation.TOKENS_CAPSULE -> handleRedirectionNavigation("TOKENS_CAPSULE", false)
                else -> {}
            }
        }
    }

    /**
     * Each branch records the matching closeBtnNavigation, tags events only when shouldTagEvent is
     * true, and then navigates. An unknown action changes nothing. The default is true, but every
     * call in this class passes false.
     */
    private fun handleRedirectionNavigation(action: String, shouldTagEvent: Boolean = true) {
        when (action) {
            "TODAYS_BONUS" -> {
                closeBtnNavigation = CloseNavigation.TODAYS_BONUS
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.MENU_TODAYS_BONUS_CLICK.toString(), emptyMap())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.TODAYS_BONUS.toString())
                dashboardActivity.TodaysBonus()
            }
            "HOME" -> {
                // "HOME" records DASHBOARD but goes back through onBackPressed, while "DASHBOARD"
                // below loads the DASHBOARD fragment; both leave closeBtnNavigation at DASHBOARD.
                closeBtnNavigation = CloseNavigation.DASHBOARD
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.MENU_HOME_CLICK.toString(), emptyMap())
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.MENU_SCRATCHCARDS_CLICK.toString(), emptyMap())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent("HOME")
                dashboardActivity.onBackPressed()
            }
            "LOGIN" -> {
                closeBtnNavigation = CloseNavigation.LOGIN
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.MENU_LOGIN_CLICK.toString(), emptyMap())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.LOGIN.toString())
                dashboardActivity.showLoginScreen("instant_rewards")
            }
            "REGISTER" -> {
                closeBtnNavigation = CloseNavigation.REGISTER
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.MENU_REGISTER_CLICK.toString(), emptyMap())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.REGISTER.toString())
                dashboardActivity.showRegistrationScreen("instant_rewards")
            }
            "CONTESTS" -> {
                closeBtnNavigation = CloseNavigation.CONTESTS
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.MENU_CONTESTS_CLICK.toString(), emptyMap())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.REDEEM_CONTESTS.toString())
                // Bundle.EMPTY is passed, so the loaded fragment gets no referrer, unlike the
                // get-more-tokens dialogs.
                dashboardActivity.loadFragment(Bundle.EMPTY, FragmentsEnum.REDEEM_CONTESTS)
            }
            "INSTANT_REWARDS" -> {
                closeBtnNavigation = CloseNavigation.INSTANT_REWARDS
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.MENU_REWARDS_CLICK.toString(), emptyMap())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.REDEEM_INSTANTREWARDS.toString())
                // Loads another instance of this same screen through the activity rather than
                // refreshing this one.
                dashboardActivity.loadFragment(Bundle.EMPTY, FragmentsEnum.REDEEM_INSTANTREWARDS)
            }
            "EARN_MORE_TOKENS" -> {
                closeBtnNavigation = CloseNavigation.EARN_MORE_TOKENS
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.MENU_GETMORETOKENS_CLICK.toString(), emptyMap())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.GET_MORE_TOKENS.toString())
                dashboardActivity.loadFragment(Bundle.EMPTY, FragmentsEnum.GET_MORE_TOKENS)
            }
            "DASHBOARD" -> {
                closeBtnNavigation = CloseNavigation.DASHBOARD
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(JrgTrackerHelper.EventType.MENU_HOME_CLICK.toString(), emptyMap())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent("DASHBOARD")
                dashboardActivity.loadFragment(Bundle.EMPTY, FragmentsEnum.DASHBOARD)
            }
            "TOKENS_CAPSULE" -> {
                // Only records the value and optionally tags it; this action does not navigate
                // anywhere.
                closeBtnNavigation = CloseNavigation.TOKENS_CAPSULE
                if (shouldTagEvent) EventHandler.getInstance().tagAccountStatusClickEvent("EARN_USE_TOKENS", EventHandler.ButtonClick.TOKENS)
            }
        }
    }
}
