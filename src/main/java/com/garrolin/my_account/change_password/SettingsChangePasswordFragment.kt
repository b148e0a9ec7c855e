/*
 * Runs a two-step password reset screen inside one inflated layout: a phone step that checks the
 * number twice and asks the view model for an SMS code, and a password step that sends that code
 * with a new password. The two steps are shown by swapping the visibility of smsView and
 * passwordView. A "code" extra in the activity intent pre-fills the code field and opens the
 * password step, and saved state restores the visible step and that code after recreation.
 * View-model results come back through observeViewModel, which moves between steps, shows error
 * dialogs, or passes errors on to checkNetworkError.
 */
package com.garrolin.my_account.change_password

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.extentions.observeNonNull
import com.melbevo.garrolin.core.core.utils.EmptyUtils
import com.melbevo.garrolin.core.core.utils.IntentUtils
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper
import com.melbevo.garrolin.core.core.utils.Utils
import com.melbevo.garrolin.core.core.utils.ValidatorUtils
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.lib.databinding.FragmentSettingsChangePassword1Binding
import com.garrolin.scratch.lib.databinding.FragmentSettingsChangePassword2Binding
import com.garrolin.scratch.lib.databinding.FragmentSettingsChangePasswordBinding
import com.garrolin.scratch.utils.WorkerUtils

/**
 * The view fields below are set from the bindings in onCreateView, and the listeners read them
 * with !!, so they are only filled in from onCreateView on.
 */
class SettingsChangePasswordFragment : BaseFragment() {

    private val TAG = SettingsChangePasswordFragment::class.java.simpleName
    /**
     * Each nullable backing field pairs with a getter that throws once onDestroyView has set it
     * back to null; _binding1 and _binding2 are the phone and password layouts nested in the root
     * binding.
     */
    private var _binding: FragmentSettingsChangePasswordBinding? = null
    private val binding get() = _binding!!
    private var _binding1: FragmentSettingsChangePassword1Binding? = null
    private val binding1 get() = _binding1!!
    private var _binding2: FragmentSettingsChangePassword2Binding? = null
    private val binding2 get() = _binding2!!

    private var mFragmentContainerView: View? = null
    internal var passwordView: View? = null
    private var smsView: View? = null
    private var submitResetPassword: FrameLayout? = null
    private var submitSmsNumber: FrameLayout? = null
    private var smsSkip: TextView? = null
    private var isDeepLink: Boolean = false
    private var passwordError: TextView? = null
    private var phoneNumberError: TextView? = null
    private var resendCode: TextView? = null
    private var ibNewPassword: ImageButton? = null
    private var ibConfirmNewPassword: ImageButton? = null
    internal var flSuccessMessage: FrameLayout? = null
    private var etNewPassword: TextView? = null
    private var etConfirmNewPassword: TextView? = null
    private var phoneNumber: TextView? = null
    /**
     * Digits-only copy of the phone number, written by validSmsInput and sent with the SMS code
     * request.
     */
    private var phoneNumberFormatted: String? = null
    private var confirmPhoneNumber: TextView? = null
    private var smsCode: TextView? = null
    private var smsCodeVerified: ImageView? = null

    /**
     * Stops repeated SMS requests: set when a request starts and cleared only by the
     * passwordResetSMSCodeLiveData observer.
     */
    private var processing = false

    private lateinit var viewModel: SettingsChangePasswordViewModel
    /**
     * SMS code taken from the deep link; kept in saved state and cleared when a new code is
     * requested.
     */
    private var mCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SettingsChangePasswordViewModel::class.java)
        // Inflated with attachToRoot false because the framework attaches the returned root view
        // itself.
        _binding = FragmentSettingsChangePasswordBinding.inflate(inflater, container, false)
        _binding1 = binding.smsViewContainer
        _binding2 = binding.passwordViewContainer
        mFragmentContainerView = binding.root
        smsView = binding1.root
        phoneNumberError = binding1.phoneNumberError
        phoneNumber = binding1.etPhoneNumber
        confirmPhoneNumber = binding1.etConfirmPhoneNumber
        submitSmsNumber = binding1.submitSmsNumber
        smsSkip = binding1.smsSkip
        passwordView = binding2.root
        passwordError = binding2.resetPasswordError
        smsCode = binding2.smsCode
        smsCodeVerified = binding2.smsCodeVerified
        resendCode = binding2.resendCode
        etNewPassword = binding2.etNewPassword
        ibNewPassword = binding2.ibNewPassword
        etConfirmNewPassword = binding2.etConfirmNewPassword
        ibConfirmNewPassword = binding2.ibConfirmNewPassword
        submitResetPassword = binding2.submitResetPassword
        flSuccessMessage = binding.flSuccessMessage


        // A deep link needs both non-empty intent extras and a non-empty "code" extra; then the
        // phone step is skipped.
        if (!EmptyUtils.isBundleEmpty(requireActivity().intent.extras) && !TextUtils.isEmpty(
                IntentUtils.getString(
                    requireActivity().intent,
                    "code"
                )
            )
        ) {
            isDeepLink = true
            mCode =
                IntentUtils.getString(requireActivity().intent, "code")
            passwordView!!.visibility = View.VISIBLE
            smsView!!.visibility = View.GONE
        }

        // Runs after the deep-link check, so a restored step overrides the deep-link default. For
        // example, rotating on the phone step after a deep link keeps the phone step, because
        // "smsVisible" is true. If both flags are false, the visibility set so far is kept.
        if (savedInstanceState != null) {
            isDeepLink = savedInstanceState.getBoolean("isDeepLink")
            mCode = savedInstanceState.getString("mCode")

            if (savedInstanceState.getBoolean("smsVisible")) {
                passwordView!!.visibility = View.GONE
                smsView!!.visibility = View.VISIBLE
            } else if (savedInstanceState.getBoolean("passwordVisible")) {
                passwordView!!.visibility = View.VISIBLE
                smsView!!.visibility = View.GONE
            }
        }

        // mCode may be null here after a new code was requested, and a TextView shows null text as
        // empty.
        if (isDeepLink) {
            smsCode!!.text = mCode
        }

        // The phone field gets only the focus listener, while its confirm field also hides the
        // keypad on next, done or an unspecified action.
        setTextViewListeners(phoneNumber!!, false, true)
        setTextViewListeners(confirmPhoneNumber!!, true, true)
        submitSmsNumber!!.setOnClickListener {
            if (validSmsInput() && !processing) {
                showSpinningCloverDialog("Please wait...")
                processing = true
                // A new code is being requested, so the deep-link code is no longer current and
                // is not put back into the code field.
                if (isDeepLink) mCode = null
                viewModel.requestPasswordResetSMSCode(phoneNumberFormatted)
            }
        }

        // Moves to the password step without asking for a code, and writes the deep-link code back
        // in case a resend cleared it. The dialog is shown and dismissed within the same click.
        smsSkip!!.setOnClickListener {
            showSpinningCloverDialog("Please wait...")
            if (isDeepLink) smsCode!!.text = mCode
            passwordView!!.visibility = View.VISIBLE
            smsView!!.visibility = View.GONE
            dismissSpinningCloverDialog()
        }
        // The view's own text is passed, so the span covers the whole label (spanStart 0); a
        // highlight color of 0 is transparent.
        setTextViewSpans(smsSkip!!.text.toString(), smsSkip!!, 0, Color.parseColor("#0071BC"), Color.parseColor("#0071BC"), true, true)

        // SMS Code View
        setTextViewListeners(smsCode!!, false, true)
        // Goes back to the phone step with the entries cleared; phoneNumber is not touched by
        // resetFields, so the entered number stays.
        resendCode!!.setOnClickListener {
            showSpinningCloverDialog("Please wait...")
            resetFields()
            passwordView!!.visibility = View.GONE
            smsView!!.visibility = View.VISIBLE
            dismissSpinningCloverDialog()
        }
        // Same clickable span as the skip label, but with false for underlining.
        setTextViewSpans(resendCode!!.text.toString(), resendCode!!, 0, Color.parseColor("#0071BC"), Color.parseColor("#0071BC"), true, false)
        setTextViewListeners(etNewPassword!!, false, true)
        setImageButtonListeners(ibNewPassword!!, etNewPassword!!)
        setTextViewListeners(etConfirmNewPassword!!, true, true)
        setImageButtonListeners(ibConfirmNewPassword!!, etConfirmNewPassword!!)
        // Sends whatever is in the code field, not mCode, so an edited code is what goes to the
        // server.
        submitResetPassword!!.setOnClickListener {
            if (validPasswordInput()) {
                passwordError!!.visibility = View.INVISIBLE
                showSpinningCloverDialog("Please wait...")
                viewModel.resetPassword(smsCode!!.text.toString(), etNewPassword!!.text.toString())
            }
        }

        return mFragmentContainerView
    }

    /**
     * Observers are bound to viewLifecycleOwner, which exists only once onCreateView has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * Once this has run, the binding getters throw, so no binding access may follow it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding2 = null
        _binding1 = null
        _binding = null
    }

    override fun observeViewModel() {
        val forcePasswordUpdateOnLogin = SharedPreferencesHelper.getPasswordUpdate()
        if (forcePasswordUpdateOnLogin) {
            val forcePasswordUpdateAllowSkip = SharedPreferencesHelper.getPasswordUpdateAllowSkip()
        }
        // Each profile emission puts the stored contact number in the phone field and clears every
        // other entry. A deep-link SMS code is written back afterwards.
        viewModel.userProfileLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) phoneNumber!!.setText(it.ContactNumber ?: "")
            resetFields()
            if (isDeepLink) smsCode!!.text = mCode
        })
        // Each emission is a status string and an optional NetworkError. Only "success" opens the
        // password step; a non-null error shows a dialog; any other pair leaves the dialog and the
        // processing flag as they are.
        viewModel.passwordResetSMSCodeLiveData.observeNonNull(viewLifecycleOwner, {
            if (it.first == "success") {
                dismissSpinningCloverDialog()
                processing = false
                passwordView!!.visibility = View.VISIBLE
                smsView!!.visibility = View.GONE
            } else if (it.second != null) {
                dismissSpinningCloverDialog()
                processing = false
                GarrolinDialog.showBasicErrorOneButtonDialog(
                    lifecycleActivity, it.second!!.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, it.second!!.mDetails, it.second!!.mNetworkErrorMessage, it.second!!.mType)
            }
        })
        // passwordView, flSuccessMessage and checkNetworkError are internal rather than private,
        // so other classes in this module can reach them.
        viewModel.secureTempUserLiveData.observeNonNull(
            viewLifecycleOwner, SettingsChangePasswordObserver(this)
        )
        // The safe calls pass null for each field when the emitted error is itself null.
        viewModel.showErrorLiveData.observeNonNull(viewLifecycleOwner, {
            dismissSpinningCloverDialog()
            GarrolinDialog.showBasicErrorOneButtonDialog(
                lifecycleActivity,  it?.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, it?.mDetails, it?.mNetworkErrorMessage, it?.mType
            )
        })
    }

    /**
     * Empties the error labels' text but leaves their visibility unchanged, and keeps the phone
     * number entered.
     */
    private fun resetFields() {
        confirmPhoneNumber?.text = ""
        phoneNumberError?.text = ""
        passwordError?.text = ""
        smsCode?.text = ""
        etNewPassword?.text = ""
        etConfirmNewPassword?.text = ""
    }

    /**
     * A flag is saved as false when its view is null, so both can be false and the layout default
     * then applies on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isDeepLink", isDeepLink)
        outState.putString("mCode", mCode)

        if (smsView != null && smsView!!.visibility == View.VISIBLE) {
            outState.putBoolean("smsVisible", true)
        } else {
            outState.putBoolean("smsVisible", false)
        }
        if (passwordView != null && passwordView!!.visibility == View.VISIBLE) {
            outState.putBoolean("passwordVisible", true)
        } else {
            outState.putBoolean("passwordVisible", false)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns false when it handled back itself by going from the password step to the phone step,
     * and true so the caller handles back otherwise. The deep-link code is not written back here.
     */
    fun onBackPressed(): Boolean {
        var onBackPress = true
        if (passwordView != null && passwordView!!.visibility == View.VISIBLE) {
            resetFields()
            passwordView?.visibility = View.GONE
            smsView?.visibility = View.VISIBLE
            onBackPress = false
        }
        return onBackPress
    }

    /**
     * The match check runs first and returns early. The validators run only on matching passwords,
     * and the empty-code marking is applied whatever they return. For example, "abc" typed twice
     * but rejected by validatePassword turns both password fields red and returns false.
     */
    private fun validPasswordInput(): Boolean {
        if (etNewPassword!!.text.toString() != etConfirmNewPassword!!.text.toString()) {
            passwordError!!.text = "Those passwords don't match, try again."
            passwordError!!.visibility = View.VISIBLE
            binding2.etNewPassword.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding2.etConfirmNewPassword.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            return false
        } else {
            passwordError!!.visibility = View.INVISIBLE
        }
        // && short-circuits, so if the code fails, the password validators are not called.
        val validInput = ValidatorUtils.validateSMS(smsCode) &&
            ValidatorUtils.validatePassword(etNewPassword) &&
            ValidatorUtils.validatePassword(etConfirmNewPassword)

        if (binding2.smsCode.text.isNullOrEmpty()) {
            binding2.smsCode.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding2.smsCodeVerified.visibility = View.INVISIBLE
        }

        if (!validInput) {
            binding2.etNewPassword.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding2.etConfirmNewPassword.background = resources.getDrawable(R.drawable.settings_edit_input_error)
        } else {
            binding2.smsCodeVerified.visibility = View.VISIBLE
            binding2.smsCode.background = resources.getDrawable(R.drawable.settings_edit_input_verified)
            binding2.etNewPassword.background = resources.getDrawable(R.drawable.settings_edit_input_verified)
            binding2.etConfirmNewPassword.background = resources.getDrawable(R.drawable.settings_edit_input_verified)
        }

        return validInput
    }

    /**
     * The match is tested on digits only, but validatePhone then checks the raw text of each
     * field. For example, "555-123-4567" and "5551234567" pass the match test, and each is then
     * judged as typed.
     */
    private fun validSmsInput(): Boolean {
        // Everything except digits is stripped before comparing. For example, "(555) 123-4567"
        // and "555.123.4567" both become "5551234567", so a formatting difference is not a
        // mismatch.
        phoneNumberFormatted = phoneNumber!!.text.toString().replace(("[^\\d]").toRegex(), "")
        val confirmNumberFormatted =
            confirmPhoneNumber!!.text.toString().replace(("[^\\d]").toRegex(), "")

        if (phoneNumberFormatted != confirmNumberFormatted) {
            phoneNumberError!!.text = "The phone numbers entered don't match."
            phoneNumberError!!.visibility = View.VISIBLE
            binding1.etPhoneNumber.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding1.etConfirmPhoneNumber.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            return false
        } else {
            phoneNumberError!!.visibility = View.INVISIBLE
        }
        // Both fields are set to verified first and changed back to error only if either phone
        // check failed.
        var validInput = true
        if (!ValidatorUtils.validatePhone(phoneNumber) || !ValidatorUtils.validatePhone(confirmPhoneNumber)) validInput = false
        binding1.etPhoneNumber.background = resources.getDrawable(R.drawable.settings_edit_input_verified)
        binding1.etConfirmPhoneNumber.background = resources.getDrawable(R.drawable.settings_edit_input_verified)
        if (!validInput) {
            binding1.etPhoneNumber.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding1.etConfirmPhoneNumber.background = resources.getDrawable(R.drawable.settings_edit_input_error)
        }
        return validInput
    }

    /**
     * networkError is dereferenced with !!, so null input throws. Expired codes and any unlisted
     * type go back to the phone step with fields cleared. Token errors restart the app. Password
     * history and weak-password errors clear only the two password fields, so the code entry stays
     * for a retry.
     */
    internal fun checkNetworkError(networkError: NetworkError?) {
        if (networkError!!.mNetworkErrorType == NetworkError.ErrorTypes.SMS_CODE_INVALID) {
            // Invalid code: the entered fields are left as they are
        } else if (networkError.mNetworkErrorType == NetworkError.ErrorTypes.SMS_CODE_EXPIRED ||
            networkError.mNetworkErrorType == NetworkError.ErrorTypes.PASSWORD_RESET_SMS_CODE_EXPIRED
        ) {
            resetFields()
            passwordView!!.visibility = View.GONE
            smsView!!.visibility = View.VISIBLE
        } else if (networkError.mNetworkErrorType == NetworkError.ErrorTypes.PASSWORD_RESET_Z_TOKEN_EXPIRED ||
            networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_Z_TOKEN
        ) {
            WorkerUtils.restartGarrolin(lifecycleActivity as Activity)
        } else if (networkError.mNetworkErrorType == NetworkError.ErrorTypes.PASSWORD_HISTORY ||
            networkError.mNetworkErrorType == NetworkError.ErrorTypes.PASSWORD_WEAK
        ) {
            etNewPassword!!.text = ""
            etConfirmNewPassword!!.text = ""
        } else {
            resetFields()
            passwordView!!.visibility = View.GONE
            smsView!!.visibility = View.VISIBLE
        }
    }


    /**
     * Each button and field pair gets its own toggle listener instance.
     */
    private fun setImageButtonListeners(imageButton: ImageButton, textView: TextView) {
        imageButton.setOnClickListener(SettingsChangePasswordToggleListener(textView, imageButton))
    }

    /**
     * editor adds keypad dismissal on next, done or IME_NULL. focus assigns the same
     * SettingsChangePasswordFocusListener reference to every field that asks for it.
     */
    private fun setTextViewListeners(
        textView: TextView,
        editor: Boolean = false,
        focus: Boolean = false
    ) {
        if (editor) {
            textView.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    v.clearFocus()
                    Utils.hideKeypad(context, v)
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                false
            })
        }
        if (focus) {
            textView.onFocusChangeListener = SettingsChangePasswordFocusListener
        }
    }

    private fun setTextViewSpans(
        text: String, textView: TextView,
        color: Int, linkColor: Int, textColor: Int,
        clickListener: Boolean = true,
        underlineSpan: Boolean = true
    ) {
        textView.highlightColor = color
        textView.setLinkTextColor(linkColor)
        // LinkMovementMethod is what sends touches on the text to the clickable span.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val wordToSpan = SpannableString(textView.text)

        // Only the first occurrence of text is spanned. If text is not found, spanStart is -1 and
        // setSpan throws, so text must be part of the view's current text.
        val spanStart = textView.text.toString().indexOf(text)
        // spanEnd is exclusive. For example, text "Skip" at index 0 gives the range 0 to 4.
        val spanEnd = spanStart + text.length

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside the span.
        if (clickListener) wordToSpan.setSpan(
            SettingsChangePasswordSpan(textView, underlineSpan, underlineSpan),
            spanStart,
            spanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (underlineSpan) wordToSpan.setSpan(UnderlineSpan(), spanStart, spanEnd, 0)

        // Setting the SpannableString as the text keeps the spans added above.
        textView.text = wordToSpan
        textView.setTextColor(textColor)
    }
}
