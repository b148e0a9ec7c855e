/*
 * Builds the legal settings screen: the privacy policy and terms rows open WebViewActivity with an
 * ASSET_TYPE extra, and the data row opens a chain of data-rights dialogs for the do-not-sell
 * opt-out, requesting data and deleting data. There are two parallel dialog chains. One is made of
 * InformDialog-style dialogs that report back through click-listener objects created inline. The
 * other is made of DataBaseDialogFragment subclasses that report back through the listener
 * interfaces this class implements. Every submit shows a spinner and then, when FE_CCPA_MODE is
 * "CCPA_TESTING", waits 1000 ms instead of calling ClientContent. Every response handler checks
 * NetworkCallback.isCanceled before touching the UI. The user profile row is loaded lazily and
 * cached, and the cache is cleared on each resume.
 */
package com.garrolin.scratch

import android.graphics.Color
import android.os.Handler
import android.content.Intent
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI
import com.melbevo.garrolin.core.core.api.responses.OptDnsResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileCcpaResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileRtbfResponse
import com.melbevo.garrolin.core.core.base.InformDialog
import com.melbevo.garrolin.core.core.base.InformDialog.BodyConfig
import com.melbevo.garrolin.core.core.base.InformDialog.ButtonConfig
import com.melbevo.garrolin.core.core.base.InformDialog.FooterConfig
import com.melbevo.garrolin.core.core.base.InformDialog.HeaderConfig
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.lib.R

/**
 * Implements every data dialog-fragment listener so that each DataBaseDialogFragment subclass can
 * report its button presses here. Each show...DialogFragment method passes this fragment into
 * newInstance as that listener.
 */
class SettingsLegalFragment : GarrolinBaseFragment(), DataBaseDialogFragment.DataBaseDialogFragmentListener, DataDialogFragment.DataDialogFragmentListener, DataRequestMyDataDialogFragment1.DataRequestMyDataDialogFragment1Listener, DataRequestMyDataDialogFragment2.DataRequestMyDataDialogFragment2Listener, DataDeleteMyDataDialogFragment1.DataDeleteMyDataDialogFragment1DialogFragmentListener, DataDeleteMyDataDialogFragment2.DataDeleteMyDataDialogFragment2DialogFragmentListener, DataDeleteMyDataDialogFragment3.DataDeleteMyDataDialogFragment3DialogFragmentListener, DataCaliforniaRightsDialogFragment1.DataCaliforniaRightsDialogFragment1DialogFragmentListener, DataCaliforniaRightsDialogFragment2.DataCaliforniaRightsDialogFragment2DialogFragmentListener {

    /**
     * Root view inflated in onCreateView. It is lateinit, so the setup methods may only run after
     * onCreateView; onResume, which calls them, always comes later in the lifecycle.
     */
    private lateinit var mFragmentContainerView: View
    /**
     * Cache for the profile row. Null means either not loaded yet or no row in the table, so while
     * the table is empty every read of userProfile queries again.
     */
    private var _userProfile: UserProfileEntity? = null
    private val userProfile: UserProfileEntity?
        get() {
            if (_userProfile == null) {
                // The query runs synchronously on whichever thread reads the property. In this
                // class that is a click or response callback.
                _userProfile = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles()
            }

            return _userProfile
        }

    /**
     * Cached visibility decision for the do-not-sell option. onResume resets only _userProfile,
     * not this field, so once computed the value lasts for the life of this fragment instance.
     */
    private var _showCaliforniaRights: Boolean? = null
    private val showCaliforniaRights: Boolean
        get() {
            // Checks run in order: missing profile, null state, "CA", empty state. Examples: state
            // "CA" gives true, "" gives true, "NY" gives false.
            if (_showCaliforniaRights == null) {
                val userProfile: UserProfileEntity? = userProfile
                if (userProfile == null) {
                    // If no userProfile exists, show CaliforniaRights
                    _showCaliforniaRights = true
                }
                 else if (userProfile.state == null) {
                    // If State is null, show CaliforniaRights
                    _showCaliforniaRights = true
                }
                 else if (userProfile.state == "CA") {
                    // If State is CA, show CaliforniaRights
                    _showCaliforniaRights = true
                }
                 else if (userProfile.state!!.length == 0) {
                    // If State is empty, show CaliforniaRights
                    _showCaliforniaRights = true
                }
                 else {
                    // If State isn't CA, don't show CaliforniaRights
                    _showCaliforniaRights = false
                }
            }

            // The assertion holds because every branch above assigns the field before this point.
            return _showCaliforniaRights!!
        }

    /**
     * Lifecycle Methods
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mFragmentContainerView = inflater.inflate(R.layout.fragment_settings_legal, container, false)
        return mFragmentContainerView
    }

    override fun onResume() {
        super.onResume()
        // Dropping the cache makes the next read of userProfile reload the row, so changes made
        // while the fragment was paused are seen. The three setup calls after it replace the click
        // listeners on each resume rather than stacking them.
        _userProfile = null

        setupPrivacyPolicy()
        setupTermsAndConditions()
        setupData()
    }

    /**
     * Helper Methods
     */
    private fun setupPrivacyPolicy() {
        // Both legal rows open the same activity; only the ASSET_TYPE extra tells it which
        // document to load.
        mFragmentContainerView.findViewById<View>(R.id.settings_legal_privacy).setOnClickListener {
            startActivity(
                    Intent(lifecycleActivity, WebViewActivity::class.java)
                            .putExtra("ASSET_TYPE", WebViewActivity.AssetType.PRIVACY_POLICY)
            )
        }
    }

    private fun setupTermsAndConditions() {
        mFragmentContainerView.findViewById<View>(R.id.settings_legal_terms_and_conditions).setOnClickListener {
            startActivity(Intent(lifecycleActivity, WebViewActivity::class.java)
                    .putExtra("ASSET_TYPE", WebViewActivity.AssetType.TERMS_AND_CONDITIONS)
            )
        }
    }
    
    private fun setupData() {
        // Mode rule for the data row: only the exact value "CCPA_DISABLED" hides it. Any other
        // value, including one that is not recognised, leaves it visible. The check runs again on
        // every resume.
        val settingsDataView = mFragmentContainerView.findViewById<View>(R.id.settings_legal_data)
        settingsDataView.setOnClickListener {
            // showCaliforniaRights is read when the row is clicked, not at setup, so the profile
            // query happens on the first click.
            showDataDialog(showCaliforniaRights)
        }

        settingsDataView.visibility = if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_DISABLED") View.GONE else View.VISIBLE
    }

    /**
     * Data Dialog Methods
     */
    private fun showDataDialog(showCaliforniaRights: Boolean) {
        // Root of the inline-listener chain. The listener dispatches on the key string of the
        // chosen option, and keys other than the three handled here do nothing. A null dialog from
        // newInstance is skipped by the safe call below.
        val baseDialog = DataDialog.newInstance(showCaliforniaRights, null, null, null,
            object: InformDialog.BaseDialogClickListener {
                override fun onPositiveClick(sKey: String) {
                    when (sKey) {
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
            }, null)

        baseDialog?.show(requireFragmentManager(), DataDialog::class.java.simpleName)
    }

    private fun showCaliforniaRightsDialog1() {
        // The positive callback receives the checkbox state as text in sKey. toBoolean turns
        // "true" (in any letter case) into true and any other text into false.
        val baseDialog = DataDialogWithCheckbox.newInstance(
            SpannableString(getString(R.string.dialog_california_rights_text_confirmation)),
            object: InformDialog.TwoButtonDialogClickListener {
                override fun onPositiveClick(sKey: String) {
                    val value = sKey.toBoolean()

                    JRGLog.logKt("CaliforniaRights", value)

                    // The spinner opens before the mode check. Each path below closes it only when
                    // the fragment is not canceled.
                    showSpinningCloverDialog("Submitting")

                    // Testing mode saves the choice locally at once, makes no network request and
                    // fakes 1 second of latency.
                    if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_TESTING") {
                        saveDoNotSell(value)
                        // Handler() binds to the current thread's Looper. Here that is the main
                        // thread, because this runs from a click callback, so the delayed block
                        // can update dialogs.
                        Handler().postDelayed(
                            {
                                JRGLog.logKt(null, null)

                                // The delay can outlive the fragment. When it is canceled, both
                                // the spinner dismissal and the follow-up dialog are skipped.
                                if (!NetworkCallback.isCanceled(this@SettingsLegalFragment)) {
                                    dismissSpinningCloverDialog()

                                    showCaliforniaRightsDialog2()
                                }
                            },
                            1000
                        )
                    } else {
                        val callback = object: NetworkCallback<OptDnsResponse>() {
                            override fun onSuccess(optDnsResponse: OptDnsResponse) {
                                JRGLog.logKt(optDnsResponse, null)

                                // The local save happens before the canceled check, so the stored
                                // do-not-sell value is updated even if the screen is already gone.
                                saveDoNotSell(value)

                                if (!isCanceled(this@SettingsLegalFragment)) {
                                    dismissSpinningCloverDialog()

                                    showCaliforniaRightsDialog2()
                                }
                            }

                            override fun onFailure(networkError: NetworkError) {
                                JRGLog.logKt(null, networkError)

                                if (!isCanceled(this@SettingsLegalFragment)) {
                                    dismissSpinningCloverDialog()

                                    // The server message is passed both as the text shown to the
                                    // user and as the event message for the error dialog.
                                    showErrorDialog(networkError.mNetworkErrorMessage, networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType)
                                }
                            }
                        }
                        ClientContent.INSTANCE.optDns(value, callback)
                    }

                }

                override fun onNegativeClick() {
                    // Declining goes back to the root data dialog instead of just closing.
                    showDataDialog(showCaliforniaRights)
                }
            })
        baseDialog?.show(requireFragmentManager(), DataDialogWithCheckbox::class.java.simpleName)
    }

    private fun showCaliforniaRightsDialog2() {
        val headerConfig = HeaderConfig(left=true, sTitle = SpannableString(getString(R.string.dialog_title_california_rights)))
        val bodyConfig = BodyConfig(left=true, sText = SpannableString(getString(R.string.dialog_california_rights_text_done)))

        // LinkMovementMethod is passed so that links in the body text can receive taps.
        val baseDialog = InformDialog.newInstance(false, headerConfig, bodyConfig, null,
            object: InformDialog.BaseDialogClickListener {
                override fun onPositiveClick(sKey: String) {
                    showDataDialog(showCaliforniaRights)
                }
            }, LinkMovementMethod.getInstance())

        baseDialog?.show(requireFragmentManager(), InformDialog::class.java.simpleName)
    }

    private fun showRequestMyDataDialog1() {
        // The predicate compares the typed text with the upper-cased dialog title exactly and is
        // case-sensitive. For example, if the title string were "Request my data", only "REQUEST
        // MY DATA" would match. toUpperCase uses the device's default locale.
        val dismissFunction: (String) -> Boolean = { sCurrentText ->
            val sText = getString(R.string.settings_request_my_data).toUpperCase()

            sCurrentText == sText
        }

        // The body is the plain confirmation text followed by a bold instruction line, built by
        // prepareRequestMyDataMessage.
        val bodyText = prepareRequestMyDataMessage()

        val dialogClickListener = object: InformDialog.TwoButtonDialogClickListener {
            override fun onPositiveClick(sKey: String) {
                JRGLog.logKt(this)

                showSpinningCloverDialog("Requesting Your Data")

                // Testing mode builds the success dialog inline from local strings, with no click
                // listener, so Done only closes it and does not return to the root dialog.
                if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_TESTING") {
                    Handler().postDelayed(
                        {
                            JRGLog.logKt(null, null)

                            if (!NetworkCallback.isCanceled(this@SettingsLegalFragment)) {
                                dismissSpinningCloverDialog()

                                val headerConfig = HeaderConfig(left=true, sTitle = SpannableString(getString(R.string.settings_request_my_data)))
                                val bodyConfig = BodyConfig(left=true, sText = SpannableString(getString(R.string.dataRequestMyData2Body, getString(R.string.dataRequestMyData2Code))))
                                val footerConfig = FooterConfig(
                                    buttonConfigPositive=ButtonConfig(
                                        sText = getString(R.string.button_done)))

                                val baseDialog = InformDialog.newInstance(false, headerConfig, bodyConfig, footerConfig,null, LinkMovementMethod.getInstance())

                                baseDialog?.show(requireFragmentManager(), InformDialog::class.java.simpleName)
                            }
                        },
                        1000
                    )
                } else {
                    // In real mode the server's message becomes the body of
                    // showRequestMyDataDialog2, which splits it at its link.
                    val callback = object: NetworkCallback<ProfileCcpaResponse>() {
                        override fun onSuccess(profileCcpaResponse: ProfileCcpaResponse) {
                            JRGLog.logKt(profileCcpaResponse, null)

                            if (!isCanceled(this@SettingsLegalFragment)) {
                                dismissSpinningCloverDialog()

                                showRequestMyDataDialog2(profileCcpaResponse.message)
                            }
                        }

                        override fun onFailure(networkError: NetworkError) {
                            JRGLog.logKt(null, networkError)

                            if (!isCanceled(this@SettingsLegalFragment)) {
                                dismissSpinningCloverDialog()

                                showErrorDialog(networkError.mNetworkErrorMessage, networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType)
                            }
                        }
                    }
                    ClientContent.INSTANCE.profileCcpa(callback)
                }
            }

            override fun onNegativeClick() {
                showDataDialog(showCaliforniaRights)
            }
        }

        // A custom footer layout replaces the default footer, with Submit as the positive label.
        val footerConfig = InformDialog.FooterConfig(
            layoutId=R.layout.data_modals_edit_custom_dialog_footer,
            buttonConfigPositive=InformDialog.ButtonConfig(sText = getString(R.string.submit))
        )

        // The dialog is given the predicate above together with a title resource and a button
        // drawable.
        val baseDialog =
                DataDialogWithEditText.newInstance(bodyText, dialogClickListener, 1, null, null, footerConfig,null, R.string.dialog_title_request_data, R.drawable.btn_dialog_request, dismissFunction)

        baseDialog?.show(requireFragmentManager(), DataDialogWithEditText::class.java.simpleName)
    }

    private fun showRequestMyDataDialog2(sMessage: String) {
        val headerConfig = HeaderConfig(left=true, sTitle=SpannableString(getString(R.string.settings_request_my_data)))
        // The body comes from the server message via prepareRequestMyDataSuccessMessage, which
        // puts the link on its own line.
        val bodyConfig = BodyConfig(left=true, sText = prepareRequestMyDataSuccessMessage(sMessage))
        val footerConfig = FooterConfig(
            buttonConfigPositive=ButtonConfig(
                sText = getString(R.string.button_done))
            )

        val baseDialog = InformDialog.newInstance(false, headerConfig, bodyConfig, footerConfig, object: InformDialog.BaseDialogClickListener {
            override fun onPositiveClick(sKey: String) {
                showDataDialog(showCaliforniaRights)
            }
        },LinkMovementMethod.getInstance())

        baseDialog?.show(requireFragmentManager(), InformDialog::class.java.simpleName)
    }

    /**
     * First step of deletion: a warning with Continue, which leads to the typed confirmation, and
     * Go back, which returns to the root dialog.
     */
    private fun showDeleteMyDataDialog1() {
        val headerConfig = HeaderConfig(left=true, sTitle=SpannableString(getString(R.string.settings_delete_my_data)))
        val bodyConfig = BodyConfig(left=true, sText = prepareDeleteMyDataWarningMessage())
        val footerConfig = FooterConfig(
            buttonConfigPositive=ButtonConfig(
                sText = getString(R.string.dialog_continue)),
            buttonConfigNegative=ButtonConfig(
                sText = getString(R.string.dialog_go_back))
            )

        val baseDialog = InformDialog.newInstance(false, headerConfig, bodyConfig, footerConfig, object: InformDialog.TwoButtonDialogClickListener {
            override fun onPositiveClick(sKey: String) {
                showDeleteMyDataDialog2()
            }

            override fun onNegativeClick() {
                showDataDialog(showCaliforniaRights)
            }
        },LinkMovementMethod.getInstance())

        baseDialog?.show(requireFragmentManager(), DataDialogWithEditText::class.java.simpleName)
    }

    private fun showDeleteMyDataDialog2() {
        // Same typing rule as the request flow, but the text must match the upper-cased delete
        // title.
        val dismissFunction: (String) -> Boolean = { sCurrentText ->
            val sText = getString(R.string.dialog_title_delete_data).toUpperCase()

            sCurrentText == sText
        }

        val bodyText = prepareDeleteMyDataConfirmationMessage()

        val dialogClickListener = object: InformDialog.TwoButtonDialogClickListener {
            override fun onPositiveClick(sKey: String) {
                // From here on, the flow mirrors the request flow, except that the request sent is
                // profileRtbf and success leads to the deletion-done dialog.
                showSpinningCloverDialog("Deleting Your Data")

                if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_TESTING") {
                    Handler().postDelayed(
                        {
                            if (!NetworkCallback.isCanceled(this@SettingsLegalFragment)) {
                                dismissSpinningCloverDialog()

                                showDeleteMyDataDialog3()
                            }

                            if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_ENABLED") {
                                GarrolinCore.getInstance().logout()
                            }
                        },
                        1000
                    )
                } else {
                    val callback = object: NetworkCallback<ProfileRtbfResponse>() {
                        override fun onSuccess(profileRtbfResponse: ProfileRtbfResponse) {
                            JRGLog.logKt(profileRtbfResponse, null)

                            // The done dialog is shown only while the fragment is alive.
                            if (!isCanceled(this@SettingsLegalFragment)) {
                                dismissSpinningCloverDialog()

                                showDeleteMyDataDialog3()
                            }

                            // Logout sits outside the canceled check, so when the mode is
                            // "CCPA_ENABLED" it runs even if the screen has gone. The mode is read
                            // again at response time.
                            if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_ENABLED") {
                                GarrolinCore.getInstance().logout()
                            }
                        }

                        override fun onFailure(networkError: NetworkError) {
                            JRGLog.logKt(null, networkError)

                            if (!isCanceled(this@SettingsLegalFragment)) {
                                dismissSpinningCloverDialog()

                                showErrorDialog(networkError.mNetworkErrorMessage, networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType)
                            }
                        }
                    }
                    ClientContent.INSTANCE.profileRtbf(callback)
                }
            }

            override fun onNegativeClick() {
                showDataDialog(showCaliforniaRights)
            }
        }

        val footerConfig = InformDialog.FooterConfig(
            layoutId=R.layout.data_modals_edit_custom_dialog_footer,
            buttonConfigPositive=InformDialog.ButtonConfig(sText = getString(R.string.dialog_delete_data))
        )

        val baseDialog = DataDialogWithEditText.newInstance(bodyText, dialogClickListener, 3, null, null, footerConfig,null, R.string.dialog_title_delete_data, R.drawable.btn_dialog_delete, dismissFunction)

        baseDialog?.show(requireFragmentManager(), DataDialogWithEditText::class.java.simpleName)
    }

    /**
     * Final deletion dialog. Its positive button returns to the root data dialog.
     */
    private fun showDeleteMyDataDialog3() {
        val headerConfig = HeaderConfig(left=true, sTitle=SpannableString(getString(R.string.dialog_title_delete_data)))
        val bodyConfig = BodyConfig(left=true, sText=SpannableString(getString(R.string.dialog_delete_data_text_done)))
        val footerConfig = FooterConfig(
            buttonConfigPositive=ButtonConfig(play=false, googleSignIn=false),
            buttonConfigNegative=ButtonConfig(play=false, googleSignIn=false)
        )

        val baseDialog = InformDialog.newInstance(false, headerConfig, bodyConfig, footerConfig, object: InformDialog.BaseDialogClickListener {
            override fun onPositiveClick(sKey: String) {
                showDataDialog(showCaliforniaRights)
            }
        },LinkMovementMethod.getInstance())

        baseDialog?.show(requireFragmentManager(), InformDialog::class.java.simpleName)
    }

    /**
     * Show Dialog Methods
     */
    private fun showDataDialogFragment(showCaliforniaRights: Boolean) {
        // Root of the listener-interface chain. Each dialog created this way gets this fragment as
        // its listener and calls back into the override methods below.
        val baseDialog = DataDialogFragment.newInstance(showCaliforniaRights, this)

        baseDialog.show(requireFragmentManager(), DataDialogFragment::class.java.simpleName)
    }

    private fun showRequestMyDataDialogFragment1() {
        val baseDialog = DataRequestMyDataDialogFragment1.newInstance(this)

        baseDialog.show(requireFragmentManager(), DataRequestMyDataDialogFragment1::class.java.simpleName)
    }

    private fun showRequestMyDataDialogFragment2(sHeaderText: String?, sBodyText: String) {
        val baseDialog = DataRequestMyDataDialogFragment2.newInstance(sHeaderText, sBodyText, this)

        baseDialog.show(requireFragmentManager(), DataRequestMyDataDialogFragment2::class.java.simpleName)
    }

    private fun showDeleteMyDataDialogFragment1() {
        val baseDialog = DataDeleteMyDataDialogFragment1.newInstance(this)

        baseDialog.show(requireFragmentManager(), DataRequestMyDataDialogFragment2::class.java.simpleName)
    }

    private fun showDeleteMyDataDialogFragment2() {
        val baseDialog = DataDeleteMyDataDialogFragment2.newInstance(this)

        baseDialog.show(requireFragmentManager(), DataRequestMyDataDialogFragment2::class.java.simpleName)
    }

    private fun showDeleteMyDataDialogFragment3() {
        val baseDialog = DataDeleteMyDataDialogFragment3.newInstance(this)

        baseDialog.show(requireFragmentManager(), DataRequestMyDataDialogFragment2::class.java.simpleName)
    }

    private fun showCaliforniaRightsDialogFragment1(bChecked: Boolean) {
        val baseDialog = DataCaliforniaRightsDialogFragment1.newInstance(bChecked, this)

        baseDialog.show(requireFragmentManager(), DataRequestMyDataDialogFragment2::class.java.simpleName)
    }

    private fun showCaliforniaRightsDialogFragment2() {
        val baseDialog = DataCaliforniaRightsDialogFragment2.newInstance(this)

        baseDialog.show(requireFragmentManager(), DataRequestMyDataDialogFragment2::class.java.simpleName)
    }

    /**
     * DataBaseDialogFragmentListener Methods
     */
    override fun onCancel(dialogFragment: DataBaseDialogFragment) {
        JRGLog.logKt(dialogFragment)

        // The current dialog is dismissed before any next one is shown, so only one data dialog is
        // open at a time.
        dismissDialogFragment(dialogFragment)

        // Routing for a dismissed dialog. The root data dialog just closes. The deletion-done
        // dialog triggers smLogout, but only when the host activity is a DashboardActivity. Every
        // other step reopens the root data dialog.
        when (dialogFragment) {
            is DataDialogFragment -> return
            is DataRequestMyDataDialogFragment1 -> showDataDialogFragment(showCaliforniaRights)
            is DataRequestMyDataDialogFragment2 -> showDataDialogFragment(showCaliforniaRights)
            is DataDeleteMyDataDialogFragment1 -> showDataDialogFragment(showCaliforniaRights)
            is DataDeleteMyDataDialogFragment2 -> showDataDialogFragment(showCaliforniaRights)
            is DataDeleteMyDataDialogFragment3 -> {
                if (lifecycleActivity is DashboardActivity) {
                    (lifecycleActivity as DashboardActivity).smLogout()
                }
            }
            is DataCaliforniaRightsDialogFragment1 -> showDataDialogFragment(showCaliforniaRights)
            is DataCaliforniaRightsDialogFragment2 -> showDataDialogFragment(showCaliforniaRights)
        }
    }

    /**
     * DataDialogFragmentListener Methods
     */
    override fun onCaliforniaRightsClick(dialogFragment: DataDialogFragment) {
        // This handler and the next two only log and dismiss the root dialog; none of them opens a
        // next step.
        JRGLog.logKt(dialogFragment)

        dismissDialogFragment(dialogFragment)
    }

    override fun onRequestMyDataClick(dialogFragment: DataDialogFragment) {
        JRGLog.logKt(dialogFragment)

        dismissDialogFragment(dialogFragment)
    }

    override fun onDeleteMyDataClick(dialogFragment: DataDialogFragment) {
        JRGLog.logKt(dialogFragment)

        dismissDialogFragment(dialogFragment)
    }

    /**
     * DataRequestMyDataDialogFragment1Listener Methods
     */
    override fun onCancelClick(dialogFragment: DataRequestMyDataDialogFragment1) {
        JRGLog.logKt(dialogFragment)

        dismissDialogFragment(dialogFragment)

        // Cancelling the request step goes back to the root dialog with the current California
        // decision.
        showDataDialogFragment(showCaliforniaRights)
    }

    override fun onSubmitClick(dialogFragment: DataRequestMyDataDialogFragment1) {
        JRGLog.logKt(dialogFragment)

        dismissDialogFragment(dialogFragment)

        // Both branches below end in onProfileCcpaResponse. The testing branch calls it with a
        // null response and a null error, which that method treats as a simulated success.
        showSpinningCloverDialog("Requesting Your Data")

        if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_TESTING") {
            Handler().postDelayed(
                {
                    // Runs on the main thread after the delay, because the Handler was created
                    // from a click callback.
                    onProfileCcpaResponse(null, null)
                },
                1000
            )
        } else {
            val callback = object : NetworkCallback<ProfileCcpaResponse>() {
                override fun onSuccess(profileCcpaResponse: ProfileCcpaResponse) {
                    onProfileCcpaResponse(profileCcpaResponse, null)
                }

                override fun onFailure(networkError: NetworkError) {
                    onProfileCcpaResponse(null, networkError)
                }
            }
            ClientContent.INSTANCE.profileCcpa(callback)
        }
    }

    /**
     * DataRequestMyDataDialogFragment2Listener Methods
     */
    override fun onDoneClick(dialogFragment: DataRequestMyDataDialogFragment2) {
        JRGLog.logKt(dialogFragment)

        dismissDialogFragment(dialogFragment)

        showDataDialogFragment(showCaliforniaRights)
    }

    /**
     * DataDeleteMyDataDialogFragment1Listener Methods
     */
    override fun onGoBackClick(dialogFragment: DataDeleteMyDataDialogFragment1) {
        JRGLog.logKt(dialogFragment)

        dismissDialogFragment(dialogFragment)

        showDataDialogFragment(showCaliforniaRights)
    }

    override fun onContinueClick(dialogFragment: DataDeleteMyDataDialogFragment1) {
        JRGLog.logKt(dialogFragment)

        dismissDialogFragment(dialogFragment)

        // Continue moves from the warning to the typed delete confirmation.
        showDeleteMyDataDialogFragment2()
    }

    /**
     * DataDeleteMyDataDialogFragment2Listener Methods
     */
    override fun onDeleteDataClick(dialogFragment: DataDeleteMyDataDialogFragment2) {
        JRGLog.logKt(dialogFragment)

        dismissDialogFragment(dialogFragment)

        showSpinningCloverDialog("Deleting Your Data")

        // Testing mode calls onProfileRtbfResponse with two nulls after 1 second, which counts as
        // success and shows the done dialog.
        if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_TESTING") {
            Handler().postDelayed(
                { onProfileRtbfResponse(null, null) },
                1000
            )
        } else {
            val callback = object: NetworkCallback<ProfileRtbfResponse>() {
                override fun onSuccess(profileRtbfResponse: ProfileRtbfResponse) {
                    onProfileRtbfResponse(profileRtbfResponse, null)
                }

                override fun onFailure(networkError: NetworkError) {
                    onProfileRtbfResponse(null, networkError)
                }
            }

            ClientContent.INSTANCE.profileRtbf(callback)
        }
    }

    override fun onCancelClick(dialogFragment: DataDeleteMyDataDialogFragment2) {
        JRGLog.logKt(dialogFragment)

        dismissDialogFragment(dialogFragment)

        showDataDialogFragment(showCaliforniaRights)
    }

    /**
     * DataCaliforniaRightsDialogFragment1Listener Methods
     */
    override fun onSubmitClick(dialogFragment: DataCaliforniaRightsDialogFragment1, checked: Boolean) {
        JRGLog.logKt(dialogFragment, checked)

        dismissDialogFragment(dialogFragment)

        showSpinningCloverDialog("Submitting")

        // The testing path saves the checkbox value before the fake delay, while the network path
        // saves it only on success. So a failed request leaves the stored value unchanged.
        if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_TESTING") {
            saveDoNotSell(checked)
            Handler().postDelayed(
                { onCaliforniaRightsResponse(null, null) },
                1000
            )
        } else {
            val callback = object: NetworkCallback<OptDnsResponse>() {
                override fun onSuccess(optDnsResponse: OptDnsResponse) {
                    saveDoNotSell(checked)
                    onCaliforniaRightsResponse(optDnsResponse, null)
                }

                override fun onFailure(networkError: NetworkError) {
                    onCaliforniaRightsResponse(null, networkError)
                }
            }

            // The request carries the checkbox state from the dialog, and the same value is
            // written to the stored profile once the request succeeds.
            ClientContent.INSTANCE.optDns(checked, callback)
        }

    }

    /**
     * Changes the cached profile object in place and writes it back through insertUserProfiles, so
     * later reads in this fragment see the new value without a reload. The database write runs on
     * the calling thread.
     */
    private fun saveDoNotSell(value: Boolean) {
        // Nothing is stored when no profile row exists.
        val userProfile = userProfile ?: return
        userProfile.doNotSell = value
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().insertUserProfiles(userProfile)
    }

    /**
     * DataCaliforniaRightsDialogFragment2Listener Methods
     */
    override fun onOkayClick(dialogFragment: DataCaliforniaRightsDialogFragment2) {
        JRGLog.logKt(dialogFragment)

        dismissDialogFragment(dialogFragment)

        showDataDialogFragment(showCaliforniaRights)
    }

    /**
     * Network Callback Methods
     */
    private fun dismissDialogFragment(dialogFragment: DialogFragment) {
        // dismiss() can throw, for example once the fragment manager has saved its state. The
        // exception is printed and swallowed so that the caller's next step still runs.
        try {
            dialogFragment.dismiss()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Common end of the request flow for both modes. Both arguments null means simulated success:
     * a local header plus a body built from a code string. A real response uses the server message
     * with a null header. An error shows the error dialog.
     */
    private fun onProfileCcpaResponse(profileCcpaResponse: ProfileCcpaResponse?, networkError: NetworkError?) {
        JRGLog.logKt(profileCcpaResponse, networkError)

        if (!NetworkCallback.isCanceled(this)) {
            dismissSpinningCloverDialog()

            if (null == networkError) {
                var sHeaderText: String? = null
                var sBodyText: String?

                if (null == profileCcpaResponse) {
                    sHeaderText = getString(R.string.dataYourRequestHasBeenReceived)
                    sBodyText = getString(R.string.dataRequestMyData2Body, getString(R.string.dataRequestMyData2Code))
                } else {
                    sBodyText = profileCcpaResponse.message
                }

                showRequestMyDataDialogFragment2(sHeaderText, sBodyText)
            } else {
                showErrorDialog(networkError.mNetworkErrorMessage, networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType)
            }
        }
    }

    private fun onProfileRtbfResponse(profileRtbfResponse: ProfileRtbfResponse?, networkError: NetworkError?) {
        JRGLog.logKt(profileRtbfResponse, networkError)

        // If the fragment is canceled, nothing happens: no spinner dismissal, no dialog, no
        // logout.
        if (!NetworkCallback.isCanceled(this)) {
            dismissSpinningCloverDialog()

            if (null == networkError) {
                showDeleteMyDataDialogFragment3()

                // Logout happens only when the mode read now is "CCPA_ENABLED". In other modes the
                // done dialog stays and the session is kept.
                if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_ENABLED") {
                    GarrolinCore.getInstance().logout()
                }
            } else {
                showErrorDialog(networkError.mNetworkErrorMessage, networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType)
            }
        }
    }

    private fun onCaliforniaRightsResponse(optDnsResponse: OptDnsResponse?, networkError: NetworkError?) {
        JRGLog.logKt(optDnsResponse, networkError)

        // Either a success dialog or an error dialog follows. The do-not-sell value has already
        // been saved by the caller on success paths.
        if (!NetworkCallback.isCanceled(this)) {
            dismissSpinningCloverDialog()

            if (null == networkError) {
                showCaliforniaRightsDialogFragment2()
            } else {
                showErrorDialog(networkError.mNetworkErrorMessage, networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType)
            }
        }
    }

    /**
     * Show Error Dialog Methods
     */
    private fun showErrorDialog(errorMessage: String, eventDetails: Throwable, eventMessage: String,
                                eventType: GarrolinBaseAPI.NetworkStatus) {
        // Shows a one-button error dialog through the shared helper and passes the
        // "DISMISS_ON_PRESS" key with the error details and type.
        GarrolinDialog.showBasicErrorOneButtonDialog(lifecycleActivity, errorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", eventDetails, eventMessage, eventType)
    }

    private fun showErrorDialog(errorTitle: String, errorMessage: String) {
        GarrolinDialog.showBasicTwoButtonDialog(lifecycleActivity, errorTitle, errorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS")
    }

    /**
     * Prepare Dialog Methods
     */
    private fun prepareRequestMyDataMessage(): SpannableStringBuilder {
        // Bold covers the whole string. SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either edge
        // from taking on the style, and appending to the builder keeps the span.
        val linkSpannableString = SpannableString(getString(R.string.dialog_request_data_text))
        linkSpannableString.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, linkSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val messageSpannableStringBuilder = SpannableStringBuilder("")
        messageSpannableStringBuilder.append(getString(R.string.dialog_request_data_text_confirmation))
        messageSpannableStringBuilder.append(linkSpannableString)

        return messageSpannableStringBuilder
    }

    private fun prepareDeleteMyDataConfirmationMessage(): SpannableStringBuilder {
        // Body order: the styled prefix, then confirmation part 1, then bold part 2, then plain
        // part 3, then bold closing text.
        val messageSpannableStringBuilder = SpannableStringBuilder(prepareDeleteMyDataMessagePrefix())
        messageSpannableStringBuilder.append(getString(R.string.dialog_delete_data_text_confirmation1))
        messageSpannableStringBuilder.append(prepareDeleteDataMessageInner())
        messageSpannableStringBuilder.append(getString(R.string.dialog_delete_data_text_confirmation3))
        messageSpannableStringBuilder.append(prepareDeleteDataMessagePostfix())

        return messageSpannableStringBuilder
    }

    private fun prepareDeleteMyDataWarningMessage(): SpannableStringBuilder {
        // Shares the styled prefix with the confirmation message, so both delete dialogs open with
        // the same emphasised opening.
        val messageSpannableStringBuilder = SpannableStringBuilder(prepareDeleteMyDataMessagePrefix())
        messageSpannableStringBuilder.append(getString(R.string.dialog_delete_data_text_warning_text))

        return messageSpannableStringBuilder
    }

    private fun prepareDeleteDataMessagePostfix(): SpannableString {
        val linkSpannableString = SpannableString(getString(R.string.dialog_delete_data_text))
        linkSpannableString.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, linkSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return linkSpannableString
    }

    private fun prepareDeleteMyDataMessagePrefix(): SpannableString {
        val linkSpannableString = SpannableString(getString(R.string.dialog_delete_data_text_warning))

        // Colour and bold cover only characters 0 to 7 of the prefix string. setSpan throws if the
        // string is shorter than eight characters, so that resource must be at least that long.
        linkSpannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(),
            R.color.dialog_fragment_title)), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkSpannableString.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return linkSpannableString
    }

    private fun prepareDeleteDataMessageInner(): SpannableString {
        val linkSpannableString = SpannableString(getString(R.string.dialog_delete_data_text_confirmation2))
        linkSpannableString.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, linkSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return linkSpannableString
    }

    private fun prepareRequestMyDataSuccessMessage(sMessage: String): Spannable {
        // Insert a marker before the link so the text and the link can be split apart
        val sNewMessage = sMessage.replace("https", "abcdhttps")
        val messageArray = sNewMessage.split("abcd")
        val spannableStringBuilder = SpannableStringBuilder(messageArray[0])
                .append("\n")

        // The remainder is only underlined and coloured blue. No click span is added here.
        val linkSpannableString = SpannableString(messageArray[1])
        linkSpannableString.setSpan(UnderlineSpan(), 0, linkSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkSpannableString.setSpan(ForegroundColorSpan(Color.BLUE), 0, linkSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append(linkSpannableString)

        return spannableStringBuilder
    }
}
