/*
 * Shows the detail screen for one instant reward inside InstantPrizeActivity. onCreateView gets
 * the view model and starts observing the user bank. It then parses the step content JSON from the
 * "mStepContent" argument and only after that fills the views. If parsing gives null or throws, it
 * calls onStepNoFill on the activity and returns the empty layout. The presentation view decides
 * whether amounts are shown as tokens or as money, which drives the reward value, its icon and the
 * balance in the action bar. Tapping redeem logs an event, then completes the step, asks an
 * unregistered user to register, or shows the step's error message.
 */
package com.garrolin.instant_reward_detail

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.JsonParseException
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.base.InformDialog
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity
import com.melbevo.garrolin.core.core.models.OpportunityStep
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail
import com.melbevo.garrolin.core.core.steps.contents.PrizePreviewContent
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.utils.BundleUtils
import com.melbevo.garrolin.core.core.utils.DecimalFormatter
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.core.utils.Utils
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils
import com.garrolin.scratch.DataModalsNegativeButtonDialog
import com.garrolin.scratch.RegisterLoginActivity
import com.garrolin.scratch.lib.R

class InstantPrizeFragment : BaseFragment() {
    private val TAG = InstantPrizeFragment::class.java.simpleName
    /**
     * Assigned in onCreateView before observeViewModel runs, because the observer registration
     * reads it.
     */
    private lateinit var instantPrizeViewModel: InstantPrizeViewModel

    /**
     * Set only when parsing succeeds; setupViews and enter read it, so they must never run on the
     * no-fill path.
     */
    private lateinit var stepContent: PrizePreviewContent
    private var instantPrizeTitleTv: CustomAppCompatTextView? = null
    private var detailImageIv: ImageView? = null
    private var prizeRewardValueTV: CustomAppCompatTextView? = null
    private var prizeDetailTextTv: CustomAppCompatTextView? = null
    private var redeemNowBtn: FrameLayout? = null
    private var tokenAmountTV: CustomAppCompatTextView? = null
    private var backBtn: ImageView? = null

    private lateinit var mActionBarView: View
    /**
     * True when the presentation view matches MARKETPLACE_INSTANT_PRIZES; selects tokens and the
     * token icon, otherwise money with the bills icon.
     */
    private var isMpInstantPrizes = false
    private var prizeRewardTypeIV: ImageView? = null
    /**
     * Filled from stepContent.exchangeValue and shown as the reward value.
     */
    private var mTokensPerEntry = 0f

    /**
     * These three values are passed unchanged to both the detail-view event and the redeem-click
     * event.
     */
    private var spInventoryAudienceLabel: String? = null
    private var spInventoryAudienceSource: String? = null
    private var spInstantRewardName: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v: View = inflater.inflate(R.layout.fragment_instant_prize, null)
        // Built through the factory provided by the base class; this must precede
        // observeViewModel, which dereferences the lateinit field.
        instantPrizeViewModel = ViewModelProviders.of(
            this, viewModelFactory
        ).get(
            InstantPrizeViewModel::class.java
        )
        // Registered before isMpInstantPrizes is set. This works because the flag is read when
        // data is delivered, and LiveData delivers only once the view lifecycle is started, which
        // is after this method returns.
        observeViewModel()

        try {
            val parsedContent: PrizePreviewContent? = GsonUtils.getInstance().getGsonFromJson(
                arguments?.getString(
                    "mStepContent"
                ), PrizePreviewContent::class.java
            )
            // On null content the bare layout is returned, and setupViews and the detail event are
            // skipped.
            if (parsedContent == null) {
                getInstantPrizeActivity().onStepNoFill()
                return v
            } else {
                stepContent = parsedContent
                mTokensPerEntry = stepContent.exchangeValue.toFloat()
            }
        } catch (e: JsonParseException) {
            getInstantPrizeActivity().onStepNoFill()
            return v
        }

        // Compared against the enum constant's toString, so the raw string must match exactly.
        isMpInstantPrizes = stepContent.presentationView ==
            ClientContent.OpportunityView.MARKETPLACE_INSTANT_PRIZES.toString()

        // The reward name falls back to the step's oppDescription when the argument is absent;
        // label and source below fall back to null.
        spInstantRewardName = BundleUtils.getString(
            arguments,
            "instantRewardName",
            stepContent.oppDescription
        )
        spInventoryAudienceLabel = BundleUtils.getString(
            arguments,
            "inventoryAudienceLabel",
            null
        )
        spInventoryAudienceSource = BundleUtils.getString(
            arguments,
            "inventoryAudienceSource",
            null
        )

        // Needs stepContent, mTokensPerEntry and isMpInstantPrizes, which are all assigned above.
        setupViews(v)

        // Logged once per view creation; "mSystemOppID" is null when the argument is missing.
        EventHandler.getInstance().tagInstantRewardsDetailEvent(
            spInventoryAudienceLabel,
            spInventoryAudienceSource,
            spInstantRewardName,
            arguments?.getString("mSystemOppID")
        )

        return v
    }

    override fun observeViewModel() {
        instantPrizeViewModel.userBankLiveData.observe(viewLifecycleOwner, object : Observer<UserBankEntity?> {
            override fun onChanged(userBankEntity: UserBankEntity?) {
                // A null bank entity shows zero. For example, in non-marketplace mode it shows
                // DecimalFormatter.format(0.00f, true).
                if (isMpInstantPrizes) {
                    val tokenCount = userBankEntity?.tokens ?: 0
                    tokenAmountTV?.text =
                        DecimalFormatter.format(tokenCount)
                } else {
                    val walletBalance = userBankEntity?.money ?: 0.00f
                    tokenAmountTV?.text =
                        DecimalFormatter.format(
                            walletBalance,
                            true
                        )
                }
            }
        })
    }

    private fun setupViews(view: View) {
        // The back button and token_val live in the activity's action bar, not in this layout.
        // Until tokenAmountTV is bound here, the observer's safe-call writes do nothing.
        mActionBarView = getInstantPrizeActivity().loadActionBar()
        backBtn = mActionBarView.findViewById(R.id.action_bar_back_button)
        tokenAmountTV = mActionBarView.findViewById(R.id.token_val)

        backBtn?.setOnClickListener {
            lifecycleActivity?.onBackPressed()
        }

        instantPrizeTitleTv = view.findViewById(R.id.instant_prize_title)
        detailImageIv = view.findViewById(R.id.ir_detail_bg_iv)
        prizeRewardValueTV = view.findViewById(R.id.ir_detail_token_sum_tv)
        prizeRewardTypeIV = view.findViewById(R.id.icon_token_new)
        prizeDetailTextTv = view.findViewById(R.id.instant_prize_description)
        redeemNowBtn = view.findViewById(R.id.redeem_now_btn)

        // Passes !isMpInstantPrizes, the same flag used for the money balance, so the reward value
        // is formatted like the action bar amount.
        prizeRewardValueTV?.text =
            DecimalFormatter.format(
                mTokensPerEntry,
                !isMpInstantPrizes
            )
        // oppDescription is rendered as HTML, so markup in it becomes styled text.
        instantPrizeTitleTv?.text = Html.fromHtml(stepContent.oppDescription)

        if(isMpInstantPrizes) {
            prizeRewardTypeIV?.setImageResource(R.drawable.ic_tokens)
        } else {
            prizeRewardTypeIV?.setImageResource(R.drawable.ic_pack_of_bills)
        }

        // Null when the argument is absent; the blurb and both image URLs below are then derived
        // from a null opportunity.
        val mOpportunityStep = arguments?.getParcelable<OpportunityStep>("mOpportunityStep")

        // Without an "mOpportunityStep" argument, the blurb passed to Html.fromHtml is empty.
        if (null != prizeDetailTextTv) {
            prizeDetailTextTv!!.text =
                Html.fromHtml(mOpportunityStep?.opportunity?.oppPreviewBlurb ?: "")
        }
        Utils.setHyperlinksFromHtml(prizeDetailTextTv)

        // Try the reward icon first, falling back to the regular thumbnail
        GlideUtils.loadImage(
            GlideUtils.getRequestManager(this),
            OpportunityThumbnail.fromBaseOppDTO(mOpportunityStep?.opportunity)
                .replace("thumbnail.png", "icon-reward.png"),
            OpportunityThumbnail.fromBaseOppDTO(mOpportunityStep?.opportunity),
            detailImageIv,
            GlideUtils.getImageLoadingFailedEventMetaData(
                InstantPrizeFragment::class.simpleName.toString(),
                null
            ),
            object : GlideUtils.GlideCallback {
                // The image view becomes visible only after a successful load; onError leaves it
                // as the layout set it.
                override fun onSuccess() {
                    detailImageIv?.visibility = View.VISIBLE
                }

                override fun onError() {
                }
            })

        // The click event is logged before enter, whatever enter then decides.
        redeemNowBtn?.setOnClickListener {
            EventHandler.getInstance().tagInstantRewardsDetailClickEvent(
                spInventoryAudienceLabel,
                spInventoryAudienceSource,
                spInstantRewardName,
                arguments?.getString("mSystemOppID")
            )
            enter()
        }
    }

    /**
     * A disabled step shows its onClickMessage. An enabled step completes only if the user is
     * already registered.
     */
    private fun enter() {
        if (stepContent.isEnabled) {
            // false selects the general registration message; "reward screen" is forwarded as the
            // referrer.
            if (registerCheck(false, "reward screen")) {
                getInstantPrizeActivity().onStepComplete()
            }
        } else {
            showErrorDialog(stepContent.onClickMessage)
        }
    }

    private fun getInstantPrizeActivity(): InstantPrizeActivity {
        // The cast fails if the fragment is detached or hosted by any other activity.
        return lifecycleActivity as InstantPrizeActivity
    }

    /**
     * Returns the registration state at the time of the call and, when unregistered, also shows a
     * prompt. A later registration through RegisterLoginActivity arrives under request code 123,
     * after this method has already returned false.
     */
    private fun registerCheck(
        isCashClaim: Boolean,
        registrationReferrer: String
    ): Boolean {
        val registered: Boolean = ClientContent.INSTANCE.isRegistered()
        if (!registered) {
            var msg = "Register to submit entries into a contest and redeem prizes!"
            // The cash wording is used only when isCashClaim is true; the sole caller passes
            // false.
            if (isCashClaim) {
                msg = "Register to claim your cash!"
            }
            GarrolinDialog.showTwoButtonMessageDialog(
                getInstantPrizeActivity(),
                msg,
                "Cancel",
                "Ok",
                object : GarrolinDialog.GarrolinDialogOnClickListener {
                    override fun onPositiveClick(dialog: GarrolinDialog.CustomDialog) {
                        dialog.dismiss()
                        val intent =
                            Intent(getInstantPrizeActivity(), RegisterLoginActivity::class.java)
                        // Asks the login screen to return here and records where registration
                        // started.
                        intent.putExtra("EXTRA_RETURN_TO_PREVIOUS", true)
                        intent.putExtra("referrer", registrationReferrer)
                        startActivityForResult(intent, 123)
                    }

                    override fun onNegativeClick(dialog: GarrolinDialog.CustomDialog) {
                        dialog.dismiss()
                    }
                })
        }
        return registered
    }

    /**
     * Shows a single-OK dialog whose body is built by prepareErrorBodyMessage; if newInstance
     * returns null, nothing is shown.
     */
    private fun showErrorDialog(errorMessage: String) {
        val dialogFragment: DataModalsNegativeButtonDialog? =
            DataModalsNegativeButtonDialog.newInstance(
                prepareErrorBodyMessage(errorMessage),
                object : InformDialog.BaseDialogClickListener {
                    override fun onPositiveClick(key: String) {
                        // the OK button only closes the dialog
                    }
                },
                footerConfig = InformDialog.FooterConfig(
                    R.layout.data_modals_positive_button_footer,
                    positiveButton = InformDialog.ButtonConfig(getString(R.string.button_ok))
                )
            )
        dialogFragment?.show(
            requireFragmentManager(),
            DataModalsNegativeButtonDialog::class.java.simpleName
        )
    }

    /**
     * Builds the generic error title in the title colour, a blank line, then the given message in
     * grey. For a message "Closed", the result is "<title>\n\nClosed".
     */
    private fun prepareErrorBodyMessage(errorMessage: String): SpannableStringBuilder {
        val errorSpannable = SpannableString(
            getString(R.string.reward_error_dialog)
        )
        // The span covers 0 to length with SPAN_EXCLUSIVE_EXCLUSIVE, so the appended "\n\n" does
        // not inherit the title colour.
        errorSpannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dialog_fragment_title
                )
            ),
            0,
            errorSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val descriptionSpannable = SpannableString(errorMessage)
        descriptionSpannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dialog_fragment_grey_text
                )
            ),
            0,
            descriptionSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return SpannableStringBuilder(errorSpannable)
            .append("\n\n")
            .append(descriptionSpannable)
    }

    companion object {
        /**
         * Creates the fragment without arguments. The caller must set "mStepContent" and the other
         * keys, since onCreateView reads everything from them.
         */
        fun newInstance(): InstantPrizeFragment {
            return InstantPrizeFragment()
        }
    }
}
