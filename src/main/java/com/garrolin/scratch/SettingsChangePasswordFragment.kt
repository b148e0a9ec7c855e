/*
 * Runs a two-step password reset: one screen takes a phone number and its confirmation and asks
 * the server to send an SMS code, and the other takes that code plus a new password and submits
 * the reset. Which step is shown is held only in the visibility of two containers; every switch
 * sets both, and saved state, back handling and error routing all read or write them. A launch
 * intent carrying a non-empty "code" extra starts on the password step with the code filled in. A
 * successful reset runs updateProfile, which fetches the temporary user, shows a success dialog
 * and then closes the activity or opens the dashboard. Failed resets go through checkNetworkError,
 * which picks the step to return to.
 */
package com.garrolin.scratch

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.api.responses.PasswordResetResponse
import com.melbevo.garrolin.core.core.api.responses.SendSMSResponse
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.ui.ClickableSpan
import com.melbevo.garrolin.core.core.utils.EmptyUtils
import com.melbevo.garrolin.core.core.utils.IntentUtils
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper
import com.melbevo.garrolin.core.core.utils.Utils
import com.melbevo.garrolin.core.core.utils.ValidatorUtils
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.utils.WorkerUtils

class SettingsChangePasswordFragment : GarrolinBaseFragment() {
    private val TAG = SettingsChangePasswordFragment::class.java.simpleName

    /**
     * True when the launch intent carried a "code" extra, or when restored from saved state; it
     * decides whether the code is refilled and where the user goes after a successful reset.
     */
    var isDeepLink = false
    /**
     * Blocks repeat taps on the SMS submit button while a code request is in flight; it is set
     * before the request and cleared in both callbacks.
     */
    var processing = false
    /**
     * The deep-link code. It is cleared once a fresh SMS code is requested, so later refills leave
     * the code field empty.
     */
    var mCode: String? = null
    /**
     * Digits-and-periods form of the phone field, written by validSmsInput and sent with the SMS
     * request.
     */
    var phoneNumberFormatted: String? = null

    private lateinit var smsCodeVerified: ImageView
    private lateinit var mFragmentContainerView: View

    /**
     * Along with smsView, this container marks the current step: the password step when VISIBLE,
     * the SMS step when GONE.
     */
    lateinit var passwordView: View
    lateinit var smsView: View

    private lateinit var phoneNumber: TextView
    private lateinit var confirmPhoneNumber: TextView
    lateinit var smsCode: TextView
    lateinit var etNewPassword: TextView
    private lateinit var etConfirmNewPassword: TextView
    private lateinit var phoneNumberError: TextView
    lateinit var passwordError: TextView
    private lateinit var smsSkip: TextView
    private lateinit var resendCode: TextView
    private lateinit var submitSmsNumber: View
    private lateinit var submitResetPassword: View

    private lateinit var ibNewPassword: ImageButton
    private lateinit var ibConfirmNewPassword: ImageButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentContainerView = inflater.inflate(R.layout.fragment_settings_change_password, container, false)

        // Views of the sms screen
        smsView = mFragmentContainerView.findViewById(R.id.sms_view_container)
        phoneNumberError = mFragmentContainerView.findViewById(R.id.phone_number_error)
        phoneNumber = mFragmentContainerView.findViewById(R.id.et_phone_number)
        confirmPhoneNumber = mFragmentContainerView.findViewById(R.id.et_confirm_phone_number)
        submitSmsNumber = mFragmentContainerView.findViewById(R.id.submit_sms_number)
        smsSkip = mFragmentContainerView.findViewById(R.id.sms_skip)

        // Views of the password screen
        passwordView = mFragmentContainerView.findViewById(R.id.password_view_container)
        passwordError = mFragmentContainerView.findViewById(R.id.reset_password_error)
        smsCode = mFragmentContainerView.findViewById(R.id.sms_code)
        smsCodeVerified = mFragmentContainerView.findViewById(R.id.sms_code_verified)
        resendCode = mFragmentContainerView.findViewById(R.id.resend_code)
        etNewPassword = mFragmentContainerView.findViewById(R.id.et_new_password)
        ibNewPassword = mFragmentContainerView.findViewById(R.id.ib_new_password)
        etConfirmNewPassword = mFragmentContainerView.findViewById(R.id.et_confirm_new_password)
        ibConfirmNewPassword = mFragmentContainerView.findViewById(R.id.ib_confirm_new_password)
        submitResetPassword = mFragmentContainerView.findViewById(R.id.submit_reset_password)

        // Conditionals for Intents
        if (!EmptyUtils.isBundleEmpty(lifecycleActivity!!.intent.extras)) {
            if (!TextUtils.isEmpty(IntentUtils.getString(lifecycleActivity!!.intent, "code"))) {
                // Code exists, so start on the password screen
                isDeepLink = true
                mCode = IntentUtils.getString(lifecycleActivity!!.intent, "code")
                passwordView.visibility = View.VISIBLE
                smsView.visibility = View.GONE
            }
        }

        // Conditional for onSaveInstanceState()
        if (savedInstanceState != null) {
            isDeepLink = savedInstanceState.getBoolean("isDeepLink")
            mCode = savedInstanceState.getString("mCode")

            if (savedInstanceState.getBoolean("smsVisible")) {
                passwordView.visibility = View.GONE
                smsView.visibility = View.VISIBLE
            } else if (savedInstanceState.getBoolean("passwordVisible")) {
                passwordView.visibility = View.VISIBLE
                smsView.visibility = View.GONE
            }
        }

        // Autofill phone number from UserProfileDatabase if it exists
        if (!TextUtils.isEmpty(GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles()?.ContactNumber)) {
            phoneNumber?.text = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles()?.ContactNumber
        }

        // Autofill sms code if intent was deeplink
        if (isDeepLink) {
            smsCode.text = mCode
        }

        // Only the confirm field closes the keypad on the editor action, because it is the last
        // input of the SMS step.
        setTextViewListeners(phoneNumber, setOnFocusChangeListener = true)
        setTextViewListeners(confirmPhoneNumber, setOnEditorActionListener = true, setOnFocusChangeListener = true)

        submitSmsNumber.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // validSmsInput runs first and, as a side effect, sets phoneNumberFormatted, which
                // the request below reads.
                if (validSmsInput() && !processing) {
                    showSpinningCloverDialog("Please wait...")
                    processing = true

                    // A new code is being requested, so the deep-link code is no longer current
                    // and is not put back into the code field.
                    if (isDeepLink) mCode = null

                    ClientContent.INSTANCE.requestPasswordResetSMSCode(phoneNumberFormatted, object : NetworkCallback<SendSMSResponse>() {
                        override fun onSuccess(sendSMSResponse: SendSMSResponse) {
                            dismissSpinningCloverDialog()
                            processing = false
                            // The code is only sent here; the user switches to the password step
                            // on success and stays on the SMS step with an error dialog on
                            // failure.
                            passwordView.visibility = View.VISIBLE
                            smsView.visibility = View.GONE
                        }

                        override fun onFailure(error: NetworkError) {
                            dismissSpinningCloverDialog()
                            processing = false
                            GarrolinDialog.showBasicErrorOneButtonDialog(lifecycleActivity, error.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, error.mDetails, error.mNetworkErrorMessage, error.mType)
                        }
                    })
                }
            }
        })

        // Lets a user who already has a code go to the password step without a network request.
        // The deep-link code is put back only while mCode still holds it.
        smsSkip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showSpinningCloverDialog("Please wait...")

                if (isDeepLink) smsCode.text = mCode
                passwordView.visibility = View.VISIBLE
                smsView.visibility = View.GONE
                dismissSpinningCloverDialog()
            }
        })
        // The span covers the whole label, because its own text is passed as the content.
        setTextViewSpans(smsSkip.text.toString(), smsSkip, Color.TRANSPARENT, Color.parseColor("#0071BC"), Color.parseColor("#0071BC"), setUnderlineSpan = true)

        setTextViewListeners(smsCode, setOnEditorActionListener = false, setOnFocusChangeListener = true)

        // Clears every field and returns to the SMS step; no new code is requested until the user
        // submits the phone number again.
        resendCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showSpinningCloverDialog("Please wait...")
                resetFields()
                passwordView.visibility = View.GONE
                smsView.visibility = View.VISIBLE
                dismissSpinningCloverDialog()
            }
        })
        setTextViewSpans(resendCode.text.toString(), resendCode, Color.TRANSPARENT, Color.parseColor("#0071BC"), Color.parseColor("#0071BC"), setUnderlineSpan = false)

        setTextViewListeners(etNewPassword, setOnEditorActionListener = false, setOnFocusChangeListener = true)
        setImageButtonListeners(ibNewPassword, etNewPassword)

        setTextViewListeners(etConfirmNewPassword, setOnEditorActionListener = true, setOnFocusChangeListener = true)
        setImageButtonListeners(ibConfirmNewPassword, etConfirmNewPassword)

        submitResetPassword.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Both passwords must match and pass validation before any request is made.
                if (validPasswordInput()) {
                    passwordError.visibility = View.INVISIBLE
                    showSpinningCloverDialog("Please wait...")

                    ClientContent.INSTANCE.resetPassword(smsCode.text.toString(), etNewPassword.text.toString(),
                                    object : NetworkCallback<PasswordResetResponse>() {
                                        override fun onSuccess(passwordResetResponse: PasswordResetResponse) {
                                            // The spinner stays up here; updateProfile dismisses
                                            // it in either of its callbacks.
                                            updateProfile()
                                        }

                                        override fun onFailure(networkError: NetworkError) {
                                            dismissSpinningCloverDialog()
                                            // CANT_CHANGE_PASSWORD shows its own dialog and leaves
                                            // the screen as it is. Every other error shows an
                                            // error dialog, and either button passes the error to
                                            // checkNetworkError to pick the next step.
                                            if (networkError.mNetworkErrorType == NetworkError.ErrorTypes.CANT_CHANGE_PASSWORD) {
                                                //Show cant change password dialog
                                                CannotChangePasswordFragment.newInstance(
                                                        networkError.mNetworkErrorMessage,
                                                        CannotChangePasswordFragment.OnDismissListener { dialog ->
                                                            dialog.dismiss()
                                                        })
                                                        .show(fragmentManager!!, null)
                                            } else {
                                                GarrolinDialog.showBasicErrorOneButtonDialog(lifecycleActivity, networkError.mNetworkErrorMessage,
                                                        object : GarrolinDialog.GarrolinDialogOnClickListener {
                                                            override fun onPositiveClick(mCustomDialog: GarrolinDialog.CustomDialog) {
                                                                mCustomDialog.dismiss()
                                                                checkNetworkError(networkError)
                                                            }

                                                            override fun onNegativeClick(mCustomDialog: GarrolinDialog.CustomDialog) {
                                                                mCustomDialog.dismiss()
                                                                checkNetworkError(networkError)
                                                            }
                                                        }, networkError.mDetails,
                                                        networkError.mNetworkErrorMessage, networkError.mType)
                                            }
                                        }
                                    })
                }
            }
        })

        return mFragmentContainerView
    }

    /**
     * Stores the deep-link flag, the code and which container is visible, so onCreateView can
     * rebuild the same step.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isDeepLink", isDeepLink)
        outState.putString("mCode", mCode)

        // The isInitialized guards keep this from failing when state is saved before onCreateView
        // has assigned the views.
        if (this::smsView.isInitialized) {
            if (smsView.visibility == View.VISIBLE) {
                outState.putBoolean("smsVisible", true)
            } else {
                outState.putBoolean("smsVisible", false)
            }
        }

        if (this::passwordView.isInitialized) {
            if (passwordView.visibility == View.VISIBLE) {
                outState.putBoolean("passwordVisible", true)
            } else {
                outState.putBoolean("passwordVisible", false)
            }
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * The host must call this on back presses; true means the press was used to step back from the
     * password step to the SMS step. It reads passwordView, so it must only be called after
     * onCreateView.
     */
    fun onBackPressed(): Boolean {
        if (passwordView.visibility == View.VISIBLE) {
            // If passwordView is showing, go back to smsView
            resetFields()
            passwordView.visibility = View.GONE
            smsView.visibility = View.VISIBLE
            return true
        } else {
            // otherwise we're at smsView, so go back to previous activity
            return false
        }
    }

    /**
     * Refills the phone field from the stored profile, or empties it when no number is stored, and
     * clears every other input and error text. It changes neither mCode, isDeepLink nor the
     * visibility of the two steps.
     */
    private fun resetFields() {
        if (!TextUtils.isEmpty(GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles()?.ContactNumber)) {
            phoneNumber?.text = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles()?.ContactNumber
        } else {
            phoneNumber?.text = ""
        }
        confirmPhoneNumber.text = ""
        phoneNumberError.text = ""
        passwordError.text = ""
        smsCode.text = ""
        etNewPassword.text = ""
        etConfirmNewPassword.text = ""
    }

    /**
     * Match is checked before format, so a mismatch shows its own message without calling the
     * validators; for example, "abc123" against "abc124" returns false here.
     */
    fun validPasswordInput(): Boolean {
        // Check if the two password inputs match
        val match = etNewPassword.text.toString() == etConfirmNewPassword.text.toString()
        if (!match) {
            passwordError.text = "Those passwords don't match, try again."
            passwordError.visibility = View.VISIBLE
            return false
        } else {
            passwordError.visibility = View.INVISIBLE
        }

        // Check if all inputs are valid - smsCode, newPassword and the confirmation
        return (ValidatorUtils.validateSMS(smsCode) && ValidatorUtils.validatePassword(etNewPassword)
                && ValidatorUtils.validatePassword(etConfirmNewPassword))
    }

    /**
     * Both numbers are reduced to digits and periods before comparing, so "(555) 123-4567" and
     * "555 123 4567" both become "5551234567" and match.
     */
    fun validSmsInput(): Boolean {
        // Check if the two phone number inputs match
        phoneNumberFormatted = phoneNumber.text.toString().replace("[^\\d.]".toRegex(), "")
        val match = phoneNumberFormatted == confirmPhoneNumber.text.toString().replace("[^\\d.]".toRegex(), "")
        if (!match) {
            phoneNumberError.text = "The phone numbers entered don't match."
            phoneNumberError.visibility = View.VISIBLE
            return false
        } else {
            phoneNumberError.visibility = View.INVISIBLE
        }

        // Check if both phone number inputs are valid
        return (ValidatorUtils.validatePhone(phoneNumber)
                && ValidatorUtils.validatePhone(confirmPhoneNumber))
    }

    /**
     * Runs only after a successful reset, with the spinner still showing. The skip rule is read
     * from preferences before the user fetch starts.
     */
    fun updateProfile() {
        val passwordChange = SharedPreferencesHelper.getPasswordUpdate()
        //If passwordChange is true AND AllowSkip is false then disable back pressing the user and redirect to dashboard
        val nonSkippable: Boolean = passwordChange && !SharedPreferencesHelper.getPasswordUpdateAllowSkip()
        ClientContent.INSTANCE.getSecureTemporaryUser(object : NetworkCallback<UserProfileEntity>() {
            override fun onSuccess(userProfileEntity: UserProfileEntity) {
                dismissSpinningCloverDialog()
                GarrolinDialog.showBasicOneButtonDialog(lifecycleActivity, "Your password has successfully been updated!", "Ok",
                        object : GarrolinDialog.GarrolinDialogOnClickListener {
                            override fun onPositiveClick(mCustomDialog: GarrolinDialog.CustomDialog) {
                                mCustomDialog.dismiss()
                                // A normal settings visit closes the activity with no transition
                                // animation. A forced password update or a deep-link launch opens
                                // the dashboard instead.
                                if (!nonSkippable && !isDeepLink) {
                                    lifecycleActivity!!.finish()
                                    lifecycleActivity!!.overridePendingTransition(0, 0)
                                } else { // if non-skippable or DeepLink
                                    DashboardActivity.launchIntent(lifecycleActivity as Activity?, false, false)
                                    lifecycleActivity!!.overridePendingTransition(0, 0)
                                }
                            }

                            // Dismissing through the negative button only closes the dialog and
                            // leaves the user on this screen.
                            override fun onNegativeClick(
                                    mCustomDialog: GarrolinDialog.CustomDialog) {
                                mCustomDialog.dismiss()
                            }
                        })
            }

            // The password has already been reset at this point; only the follow-up fetch failed,
            // and the user stays on this screen.
            override fun onFailure(error: NetworkError) {
                dismissSpinningCloverDialog()
                GarrolinDialog.showBasicErrorOneButtonDialog(lifecycleActivity,
                        error.mNetworkErrorMessage,
                        GarrolinDialog.DISMISS_ON_PRESS,
                        error.mDetails,
                        error.mNetworkErrorMessage,
                        error.mType)
            }
        })
    }

    /**
     * Called after the user dismisses the reset error dialog; it maps the error type to a recovery
     * step.
     */
    fun checkNetworkError(networkError: NetworkError) {
        when (networkError.mNetworkErrorType) {
            // An expired code cannot be reused, so all fields are cleared and the user goes back
            // to request a new one.
            NetworkError.ErrorTypes.SMS_CODE_EXPIRED, NetworkError.ErrorTypes.PASSWORD_RESET_SMS_CODE_EXPIRED -> {
                // If SMS Code expired, go back to smsView to request a new one
                resetFields()
                passwordView.visibility = View.GONE
                smsView.visibility = View.VISIBLE
            }
            // The token errors restart the app through WorkerUtils rather than changing screens.
            NetworkError.ErrorTypes.PASSWORD_RESET_Z_TOKEN_EXPIRED, NetworkError.ErrorTypes.INVALID_OR_NO_Z_TOKEN -> {
                WorkerUtils.restartGarrolin(lifecycleActivity as Activity?)
            }
            // Only the two password fields are cleared, so the code can be used again with a
            // different password.
            NetworkError.ErrorTypes.PASSWORD_HISTORY, NetworkError.ErrorTypes.PASSWORD_WEAK -> {
                // If password is not strong enough or was used previously, prompt new password inputs
                etNewPassword.text = ""
                etConfirmNewPassword.text = ""
            }
            NetworkError.ErrorTypes.SMS_CODE_INVALID -> {
                // Stay on the password screen so the code can be corrected
            }
            else -> {
                // If error doesn't fall in the above categories, go back to smsView to retry
                resetFields()
                passwordView.visibility = View.GONE
                smsView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Switches the field between the input types 129 and 145 and swaps the toggle icon to match.
     * Any other input type is left unchanged, so the field must start as one of these two.
     */
    private fun setImageButtonListeners(imageButton: ImageButton, textView: TextView) {
        imageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (textView.inputType == 129) {
                    imageButton.setImageResource(R.drawable.ic_password_toggle_unchecked)
                    textView.inputType = 145
                } else if (textView.inputType == 145) {
                    imageButton.setImageResource(R.drawable.ic_password_toggle_checked)
                    textView.inputType = 129
                }
            }
        })
    }

    @SuppressLint("ResourceType")
    private fun setTextViewListeners(textView: TextView, setOnEditorActionListener: Boolean = false, setOnFocusChangeListener: Boolean = false) {
        // The keypad is hidden on DONE, NEXT or IME_NULL. Returning false lets the default editor
        // action still run.
        if (setOnEditorActionListener) {
            textView.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(mTextView: TextView, id: Int, event: KeyEvent?): Boolean {
                    if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_ACTION_NEXT || id == EditorInfo.IME_NULL) {
                        mTextView.clearFocus()
                        Utils.hideKeypad(context, mTextView)
                    }
                    return false
                }
            })
        }

        // When the field loses focus, its background shows whether it holds text: the plain input
        // drawable when empty, the pressed drawable otherwise.
        if (setOnFocusChangeListener) {
            textView.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val mText = (v as TextView).text
                    if (mText == null || mText.length == 0) {
                        v.setBackgroundResource(R.drawable.settings_input)
                    } else {
                        v.setBackgroundResource(R.drawable.settings_input_pressed)
                    }
                }
            }
        }
    }

    /**
     * @param content           Content of entire text within textView
     * @param textView          TextView that ClickableSpan and UnderlineSpan will be set upon
     * @param setClickableSpan  True if ClickableSpan should be set to the text
     */
    @SuppressLint("ResourceType")
    private fun setTextViewSpans(content: String, textView: TextView, highlightColor: Int, linkTextColor: Int,
                                 textColor: Int, setClickableSpan: Boolean = true, setUnderlineSpan: Boolean = true) {
        // The highlight, link color and movement method are set before the text is replaced, so
        // that taps reach the clickable span.
        textView.setHighlightColor(highlightColor)
        textView.setLinkTextColor(linkTextColor)
        textView.movementMethod = LinkMovementMethod.getInstance()

        val spannableString = SpannableString(textView.text)
        // Callers pass the view's own text as content, so the span starts at 0 and ends at the
        // text length.
        val spanStart = textView.text.toString().indexOf(content)
        val spanEnd = spanStart + content.length

        if (setClickableSpan) {
            // A tap on the span calls performClick, which runs whatever click listener the view
            // has at that moment.
            spannableString.setSpan(object : ClickableSpan(setUnderlineSpan) {
                override fun onClick(v: View) {
                    textView.performClick()
                }
            }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Flags of 0 are used here, while the clickable span uses SPAN_EXCLUSIVE_EXCLUSIVE.
        if (setUnderlineSpan) {
            spannableString.setSpan(UnderlineSpan(),
                    spanStart,
                    spanEnd,
                    0)
        }

        textView.text = spannableString
        // The text color is applied last, after the spanned text has replaced the old text.
        textView.setTextColor(textColor)
    }
}
