/*
 * Runs the legal settings screen: the privacy policy and terms rows open a web view, and a data
 * row opens a chain of dialogs for California rights, requesting user data and deleting it. The
 * view model is created in onCreateView and its streams are observed from onViewCreated, so
 * observeViewModel relies on viewModel already being set. A user choice goes from DataDialog to
 * the first dialog of its flow, and step listeners receive this fragment. Results come back
 * through the view model's LiveData, where each observer closes the spinner and opens the matching
 * done dialog. The cached user profile supplies the checkbox state, the California rights choice
 * and the saved do-not-sell value.
 */
package com.garrolin.my_account.legal

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.base.InformDialog
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.extentions.observeNonNull
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.DataDialog
import com.garrolin.scratch.DataDialogWithCheckbox
import com.garrolin.scratch.DataDialogWithEditText
import com.garrolin.scratch.WebViewActivity
import com.garrolin.scratch.lib.R

import java.util.Locale

class SettingsLegalFragment : BaseFragment() {

    companion object {
        /**
         * End index, exclusive, of the colored bold span at the start of the delete warning
         * string; that string must be at least this long or setSpan throws
         * IndexOutOfBoundsException.
         */
        private const val WARNING_SPAN_END = 8
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsLegalViewModel

    /**
     * Root view from onCreateView; the setup methods dereference it with !!, which holds because
     * onResume runs after the view exists.
     */
    private var mFragmentContainerView: View? = null

    /**
     * Stays null until the view model delivers a profile; null emissions later keep the previous
     * value.
     */
    internal var userProfile: UserProfileEntity? = null
    // The do-not-sell choice sent last; the profile takes it once the request succeeds.
    internal var pendingDoNotSell = false
    /**
     * Backing cache for showCaliforniaRights; null means it has not been computed yet.
     */
    private var _showCaliforniaRights: Boolean? = null

    // Unknown, empty or Californian state shows the California rights option
    internal val showCaliforniaRights: Boolean get() {
        // Computed once on first read and kept for the fragment's life, so a profile that arrives
        // later does not change the answer. Example: State "NY" gives false, while State "" gives
        // true.
        if (_showCaliforniaRights == null) {
            if (userProfile == null) {
                _showCaliforniaRights = true
            } else {
                if (userProfile!!.State == null) {
                    _showCaliforniaRights = true
                } else if (userProfile!!.State == "CA"){
                    _showCaliforniaRights = true
                } else if (userProfile!!.State!!.isEmpty()) {
                    _showCaliforniaRights = true
                } else {
                    _showCaliforniaRights = false
                }
            }
        }
        return _showCaliforniaRights!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment. The profile request starts before any observer exists, and
        // LiveData hands its latest value to an observer when it attaches.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsLegalViewModel::class.java)
        viewModel.getUserProfile()
        mFragmentContainerView = inflater.inflate(R.layout.fragment_settings_legal, container, false)
        return mFragmentContainerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so viewModel is ready here.
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Listeners are set again and the data row's visibility is re-read from FE_CCPA_MODE each
        // time the screen resumes.
        setupPrivacyPolicy()
        setupTermsAndConditions()
        setupData()
    }

    override fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they are removed with the view and added
        // again when it is recreated.
        viewModel.userProfileLiveData.observe(viewLifecycleOwner, Observer {
            // A null emission is ignored and the last profile stays.
            it?.let {
                this.userProfile = it
            }
        })
        // Request-data result: its message becomes the body of the done dialog, split by
        // prepareRequestMyDataSuccessMessage.
        viewModel.profileCcpaLiveData.observeNonNull(viewLifecycleOwner) {
            JRGLog.logKt(it, null)
            dismissSpinningCloverDialog()
            showRequestMyDataDialog2(it.message)
        }
        // Delete result: the done dialog is shown first. Logout runs only when the mode is exactly
        // CCPA_ENABLED, and any other value leaves the session as it is.
        viewModel.profileRtbfLiveData.observeNonNull(viewLifecycleOwner) {
            JRGLog.logKt(it, null)
            dismissSpinningCloverDialog()
            showDeleteMyDataDialog3()
            if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_ENABLED") {
                viewModel.logout()
            }
        }
        // Saving happens before the spinner closes, so the done dialog opens with the profile
        // already updated; a failed request goes to errorLiveData instead and leaves DoNotSell
        // unchanged.
        viewModel.optDnsLiveData.observeNonNull(viewLifecycleOwner) {
            JRGLog.logKt(it, null)
            saveDoNotSell(pendingDoNotSell)
            dismissSpinningCloverDialog()
            showCaliforniaRightsDialog2()
        }
        // Failures end here: the spinner is closed and a one-button error dialog shows the network
        // message.
        viewModel.errorLiveData.observeNonNull(viewLifecycleOwner) {
            JRGLog.logKt(null, it)
            dismissSpinningCloverDialog()
            showErrorDialog(it.mNetworkErrorMessage, it.mDetails, it.mNetworkErrorMessage, it.mType)
        }
    }

    private fun setupPrivacyPolicy() {
        // The ASSET_TYPE extra tells WebViewActivity which asset to load.
        mFragmentContainerView!!.findViewById<View>(R.id.settings_legal_privacy).setOnClickListener {
            startActivity(Intent(lifecycleActivity, WebViewActivity::class.java)
                .putExtra("ASSET_TYPE", WebViewActivity.AssetType.PRIVACY_POLICY))
        }
    }

    private fun setupTermsAndConditions() {
        mFragmentContainerView!!.findViewById<View>(R.id.settings_legal_terms_and_conditions).setOnClickListener {
            startActivity(Intent(lifecycleActivity, WebViewActivity::class.java)
                .putExtra("ASSET_TYPE", WebViewActivity.AssetType.TERMS_AND_CONDITIONS))
        }
    }

    private fun setupData() {
        val tv = mFragmentContainerView!!.findViewById<View>(R.id.settings_legal_data)
        tv.setOnClickListener {
            // Passes the cached getter value, which is computed on the first tap if it has not
            // been read before.
            showDataDialog(showCaliforniaRights)
        }
        // The row is hidden only for CCPA_DISABLED; an unset or unknown mode value still shows it.
        tv.visibility = if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_DISABLED") View.GONE else View.VISIBLE
    }

    /**
     * Menu for the data flows: each key opens the first dialog of its flow, and an unknown key
     * does nothing. The done dialogs and the delete warning's Go back call this again, which
     * returns the user to this menu.
     */
    internal fun showDataDialog(showCaliforniaRights: Boolean) {
        var dialog = DataDialog.newInstance(showCaliforniaRights,
                listener = object : InformDialog.BaseDialogClickListener {
                    override fun onPositiveClick(key: String) {
                        when (key) {
                            "CALIFORNIA_RIGHTS_KEY" -> {
                                showCaliforniaRightsDialog1()
                            }
                            "REQUEST_MY_DATA_KEY" -> {
                                showRequestMyDataDialog1()
                            }
                            "DELETE_MY_DATA_KEY" -> {
                                showDeleteMyDataDialog1()
                            }
                        }
                    }
                })
        // newInstance may return null, in which case nothing is shown.
        dialog?.show(requireFragmentManager(), DataDialog::class.java.simpleName)
    }

    private fun showCaliforniaRightsDialog1() {
        var spannableBuilder = SpannableString(getString(R.string.dialog_california_rights_text_confirmation))
        // The checkbox starts from the stored DoNotSell; with no profile it gets null.
        var dialog = DataDialogWithCheckbox.newInstance(spannableBuilder,
                CaliforniaRightsDialogListener(this),
                isChecked = userProfile?.DoNotSell
        )
        dialog?.show(requireFragmentManager(), DataDialogWithCheckbox::class.java.simpleName)
    }

    internal fun showCaliforniaRightsDialog2() {
        val headerConfig = InformDialog.HeaderConfig(
                isHeaderNeeded = true,
                isCloseNeeded = true,
                headerText = SpannableString(getString(R.string.dialog_title_california_rights))
        )
        val bodyConfig = InformDialog.BodyConfig(
                bodyText = SpannableString(getString(R.string.dialog_california_rights_text_done))
        )
        val clickListener = object : InformDialog.BaseDialogClickListener {
            override fun onPositiveClick(key: String) {
                // Done returns to the data menu.
                showDataDialog(showCaliforniaRights)
            }
        }
        val instance = InformDialog.newInstance(
                headerConfig = headerConfig,
                bodyConfig = bodyConfig,
                listener = clickListener,
                movementMethod = LinkMovementMethod.getInstance()
        )
        instance?.show(requireFragmentManager(), InformDialog::class.java.simpleName)
    }

    private fun showRequestMyDataDialog1() {
        val requestData = getString(R.string.submit)
        // The positive click goes through only when the typed text exactly equals the
        // settings_request_my_data label uppercased in the default locale. For example, for a
        // label "Abc" the user must type "ABC".
        var isCanRequestData: (String) -> Boolean = {
            it == getString(R.string.settings_request_my_data).uppercase(Locale.getDefault())
        }
        var spannableBuilder = prepareRequestMyDataMessage()
        var dialog = DataDialogWithEditText.newInstance(
            spannableBuilder,
            listener = RequestMyDataDialogListener(this),
            editTextInputType = EditorInfo.TYPE_CLASS_TEXT,
            footerConfig = InformDialog.FooterConfig(
                footerLayoutRes = R.layout.data_modals_edit_custom_dialog_footer,
                positiveButton = InformDialog.ButtonConfig(
                    buttonText = requestData
                )),
            positiveButtonSecondStateBackground = R.drawable.btn_dialog_request,
            positiveButtonBackgroundChangeTrigger = R.string.dialog_title_request_data,
            isCanPositiveClick = isCanRequestData
        )
        dialog?.show(requireFragmentManager(), DataDialogWithEditText::class.java.simpleName)
    }

    private fun showRequestMyDataDialog2(message: String) {
        val headerConfig = InformDialog.HeaderConfig(
            isHeaderNeeded = true,
            isCloseNeeded = true,
            headerText = SpannableString(getString(R.string.settings_request_my_data))
        )
        val bodyConfig = InformDialog.BodyConfig(
            bodyText = prepareRequestMyDataSuccessMessage(message)
        )
        // A single Done button, whose click goes back to the data menu through clickListener.
        val buttonConfig = InformDialog.ButtonConfig(buttonText = getString(R.string.button_done))
        val footerConfig = InformDialog.FooterConfig(
            positiveButton = buttonConfig
        )
        val clickListener = object : InformDialog.BaseDialogClickListener {
            override fun onPositiveClick(key: String) {
                showDataDialog(showCaliforniaRights)
            }
        }
        InformDialog.newInstance(
            headerConfig = headerConfig,
            bodyConfig = bodyConfig,
            footerConfig =  footerConfig,
            listener = clickListener,
            movementMethod = LinkMovementMethod.getInstance()
        )?.show(requireFragmentManager(), InformDialog::class.java.simpleName)
    }

    /**
     * First delete step: a warning with Continue, which moves on to the typed confirmation, and Go
     * back, which reopens the menu.
     */
    private fun showDeleteMyDataDialog1() {
        val headerConfig = InformDialog.HeaderConfig(
            isHeaderNeeded = true,
            isCloseNeeded = true,
            headerText = SpannableString(getString(R.string.settings_delete_my_data))
        )
        val bodyConfig = InformDialog.BodyConfig(
            bodyText = prepareDeleteMyDataWarningMessage()
        )
        val positiveButtonConfig = InformDialog.ButtonConfig(getString(R.string.dialog_continue))
        val negativeButtonConfig = InformDialog.ButtonConfig(getString(R.string.dialog_go_back))
        val footerConfig = InformDialog.FooterConfig(
            positiveButton = positiveButtonConfig,
            negativeButton = negativeButtonConfig
        )
        val clickListener = object : InformDialog.TwoButtonDialogClickListener {
            override fun onPositiveClick(key: String) {
                showDeleteMyDataDialog2()
            }

            override fun onNegativeClick() {
                showDataDialog(showCaliforniaRights)
            }
        }
        InformDialog.newInstance(
            headerConfig = headerConfig,
            bodyConfig = bodyConfig,
            footerConfig =  footerConfig,
            listener = clickListener,
            movementMethod = LinkMovementMethod.getInstance()
        )?.show(requireFragmentManager(), DataDialogWithEditText::class.java.simpleName)
    }

    private fun showDeleteMyDataDialog2() {
        // The same typed gate as the request flow, checked against dialog_title_delete_data
        // uppercased; that string is also passed as the trigger for the button background change.
        var isCanDeleteData: (String) -> Boolean = {
            it == getString(R.string.dialog_title_delete_data).uppercase(Locale.getDefault())
        }
        var spannableBuilder = prepareDeleteMyDataConfirmationMessage()
        var dialog = DataDialogWithEditText.newInstance(
            spannableBuilder,
            listener = DeleteMyDataDialogListener(this),
            editTextInputType = EditorInfo.TYPE_CLASS_TEXT,
            footerConfig = InformDialog.FooterConfig(
                footerLayoutRes = R.layout.data_modals_edit_custom_dialog_footer,
                positiveButton = InformDialog.ButtonConfig(buttonText = getString(R.string.dialog_delete_data))
            ),
            positiveButtonSecondStateBackground = R.drawable.btn_dialog_delete,
            positiveButtonBackgroundChangeTrigger = R.string.dialog_title_delete_data,
            isCanPositiveClick = isCanDeleteData
        )
        dialog?.show(requireFragmentManager(), DataDialogWithEditText::class.java.simpleName)
    }

    /**
     * Shown after the deletion result arrives; in CCPA_ENABLED mode the observer calls logout
     * right after showing it.
     */
    internal fun showDeleteMyDataDialog3() {
        val headerConfig = InformDialog.HeaderConfig(
                isHeaderNeeded = true,
                isCloseNeeded = true,
                headerText = SpannableString(getString(R.string.dialog_title_delete_data))
        )
        val bodyConfig = InformDialog.BodyConfig(
                bodyText = SpannableString(getString(R.string.dialog_delete_data_text_done))
        )
        // Both footer buttons are hidden and outside touches do not dismiss the dialog. This
        // leaves the header exit button as the visible way to close it.
        val positiveButtonConfig = InformDialog.ButtonConfig(isButtonVisible = false)
        val negativeButtonConfig = InformDialog.ButtonConfig(isButtonVisible = false)
        val footerConfig = InformDialog.FooterConfig(
                positiveButton = positiveButtonConfig,
                negativeButton = negativeButtonConfig,
        )
        val clickListener = object : InformDialog.BaseDialogClickListener {
            override fun onPositiveClick(key: String) {
                showDataDialog(showCaliforniaRights)
            }
        }
        val instance = InformDialog.newInstance(
                cancelable = false,
                headerConfig = headerConfig,
                bodyConfig = bodyConfig,
                footerConfig =  footerConfig,
                listener = clickListener,
                movementMethod = LinkMovementMethod.getInstance()
        )
        instance?.show(requireFragmentManager(), InformDialog::class.java.simpleName)
    }

    /**
     * Passes the throwable and the network status along with the text, so the dialog helper
     * receives the event details as well as the message.
     */
    private fun showErrorDialog(errorMessage: String, eventDetails: Throwable, eventMessage: String, eventType: GarrolinBaseAPI.NetworkStatus) {
        GarrolinDialog.showBasicErrorOneButtonDialog(
            lifecycleActivity,
            errorMessage,
            GarrolinDialog.DISMISS_ON_PRESS,
            "DISMISS_ON_PRESS",
            eventDetails,
            eventMessage,
            eventType
        )
    }

    private fun showErrorDialog(errorTitle: String, errorMessage: String) {
        GarrolinDialog.showBasicTwoButtonDialog(
            lifecycleActivity,
            errorTitle,
            errorMessage,
            GarrolinDialog.DISMISS_ON_PRESS,
            "DISMISS_ON_PRESS")
    }

    /**
     * Plain confirmation text followed by the request text in bold; appending a SpannableString to
     * the builder keeps its span.
     */
    private fun prepareRequestMyDataMessage(): SpannableStringBuilder {
        var messagePostfix = SpannableString(getString(R.string.dialog_request_data_text))
        messagePostfix.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, messagePostfix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spannableBuilder = SpannableStringBuilder("")
        spannableBuilder.append(getString(R.string.dialog_request_data_text_confirmation))
        spannableBuilder.append(messagePostfix)
        return spannableBuilder
    }

    /**
     * Builds, in order: colored warning prefix, plain part 1, bold part 2, plain part 3 and the
     * bold delete text.
     */
    private fun prepareDeleteMyDataConfirmationMessage(): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(prepareDeleteMyDataMessagePrefix())
        spannableBuilder.append(getString(R.string.dialog_delete_data_text_confirmation1))
        spannableBuilder.append(prepareDeleteDataMessageInner())
        spannableBuilder.append(getString(R.string.dialog_delete_data_text_confirmation3))
        spannableBuilder.append(prepareDeleteDataMessagePostfix())
        return spannableBuilder
    }

    /**
     * Warning for the first delete step: the same colored prefix followed by plain warning text.
     */
    private fun prepareDeleteMyDataWarningMessage(): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(prepareDeleteMyDataMessagePrefix())
        spannableBuilder.append(getString(R.string.dialog_delete_data_text_warning_text))
        return spannableBuilder
    }

    private fun prepareDeleteDataMessagePostfix(): SpannableString {
        val messageSuffix = SpannableString(getString(R.string.dialog_delete_data_text))
        messageSuffix.setSpan(StyleSpan(Typeface.BOLD), 0, messageSuffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return messageSuffix
    }

    private fun prepareDeleteMyDataMessagePrefix(): SpannableString {
        val messagePrefix = SpannableString(getString(R.string.dialog_delete_data_text_warning))
        // The color is resolved through requireContext, so this must run while the fragment is
        // attached or it throws IllegalStateException.
        val color = ContextCompat.getColor(requireContext(), R.color.dialog_fragment_title)
        messagePrefix.setSpan(ForegroundColorSpan(color), 0, WARNING_SPAN_END, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        messagePrefix.setSpan(StyleSpan(Typeface.BOLD), 0, WARNING_SPAN_END, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return messagePrefix
    }

    private fun prepareDeleteDataMessageInner(): SpannableString {
        val messageBold = SpannableString(getString(R.string.dialog_delete_data_text_confirmation2))
        messageBold.setSpan(StyleSpan(Typeface.BOLD), 0, messageBold.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return messageBold
    }

    // Puts the link part of the message (starting at "https") on its own underlined blue line
    private fun prepareRequestMyDataSuccessMessage(message: String): Spannable {
        // Putting "abcd" before each "https" and splitting on "abcd" cuts the text just before the
        // link. Example: "Sent. httpsX" becomes "Sent. abcdhttpsX" and splits into "Sent. " and
        // "httpsX". More markers give more parts, and only the second part is appended. With no
        // https at all, the text is shown with a trailing line break.
        val messageArray = message.replace("https", "abcdhttps").split("abcd")
        val spannableBuilder = SpannableStringBuilder(messageArray[0])
        spannableBuilder.append("\n")
        if (messageArray.size > 1) {
            val messageColored = SpannableString(messageArray[1])
            messageColored.setSpan(UnderlineSpan(), 0, messageColored.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            messageColored.setSpan(ForegroundColorSpan(Color.BLUE), 0, messageColored.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.append(messageColored)
        }
        return spannableBuilder
    }

    // With no profile, nothing is stored.
    internal fun saveDoNotSell(status: Boolean) {
        // Updates the in-memory profile, then passes that same object to repositoryUpdate.
        userProfile?.DoNotSell = status
        userProfile?.let { viewModel.repositoryUpdate(it) }
    }
}
