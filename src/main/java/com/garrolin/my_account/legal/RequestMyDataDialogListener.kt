/*
 * Handles the buttons of the request-my-data confirmation for SettingsLegalFragment. The positive
 * button shows a spinner and, outside CCPA testing mode, asks the fragment's viewModel for
 * profileCcpa. In testing mode it instead waits 1000 ms, closes the spinner and builds an
 * InformDialog showing the request text. The negative button returns to the data dialog.
 */
package com.garrolin.my_account.legal

import android.os.Handler
import android.text.SpannableString
import android.text.method.LinkMovementMethod

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.base.InformDialog
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.lib.R

class RequestMyDataDialogListener(private val fragment: SettingsLegalFragment) : InformDialog.TwoButtonDialogClickListener {
    /*
    * Requests the user's data through the ViewModel; in CCPA testing mode shows the confirmation dialog after a delay instead
    * */
    override fun onPositiveClick(key: String) {
        JRGLog.logKt(this)
        fragment.showSpinningCloverDialog("Requesting Your Data")
        if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_TESTING") {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    JRGLog.logKt(null, null)
                    // The whole dialog step is skipped when NetworkCallback reports the fragment
                    // as canceled by the time the delay ends.
                    if (!NetworkCallback.isCanceled(fragment)) {
                        fragment.let {
                            it.dismissSpinningCloverDialog()
                            val headerConfig = InformDialog.HeaderConfig(isHeaderNeeded = true,
                                    headerText = SpannableString(it.getString(R.string.settings_request_my_data)))

                            // The body string is formatted with the dataRequestMyData2Code string
                            // as its one argument.
                            val body = it.getString(R.string.dataRequestMyData2Body, it.getString(
                                    R.string.dataRequestMyData2Code))

                            // Only a positive Done button is configured, so the dialog offers a
                            // single action.
                            val footerConfig = InformDialog.FooterConfig(
                                    positiveButton = InformDialog.ButtonConfig(it.getString(R.string.button_done)))
                            // LinkMovementMethod lets clickable spans inside the body text respond
                            // to taps. newInstance can return null, so show is reached through a
                            // ?. call.
                            val informDialog = InformDialog.newInstance(headerConfig = headerConfig,
                                    bodyConfig = InformDialog.BodyConfig(bodyText = SpannableString(body)),
                                    footerConfig = footerConfig, movementMethod = LinkMovementMethod.getInstance())
                            // The dialog's simple class name serves as its fragment tag.
                            informDialog?.show(fragment.requireFragmentManager(), InformDialog::class.java.simpleName)
                        }

                    }
                }
            }, 1000)

        } else {
            fragment.viewModel.profileCcpa()
        }
    }

    // Returns to the data dialog
    override fun onNegativeClick() {
        fragment.showDataDialog(fragment.showCaliforniaRights);
    }
}
