/*
 * Handles the two buttons of the delete-my-data confirmation for SettingsLegalFragment. The
 * positive button shows a spinner and then either asks the fragment's viewModel for profileRtbf
 * or, in CCPA testing mode, waits one second and shows the next dialog. The negative button goes
 * back to the data dialog.
 */
package com.garrolin.my_account.legal

import android.os.Handler

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.base.InformDialog

class DeleteMyDataDialogListener(private val fragment: SettingsLegalFragment) : InformDialog.TwoButtonDialogClickListener {
    /*
    * Requests deletion of the user's data through the ViewModel; in CCPA testing mode shows the next dialog after a delay instead
    * */
    override fun onPositiveClick(key: String) {
        fragment.let {
            it.showSpinningCloverDialog("Deleting Your Data")
            if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_TESTING") {
                // Handler() binds to the looper of the thread handling the click, so run executes
                // on that thread after 1000 ms.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        it.dismissSpinningCloverDialog()
                        it.showDeleteMyDataDialog3()
                        // FE_CCPA_MODE is read again when the delay ends. Logout runs only if the
                        // value is "CCPA_ENABLED" at that moment, although this branch was entered
                        // while it was "CCPA_TESTING".
                        when (LeanplumVariables.FE_CCPA_MODE.value()) {
                            "CCPA_ENABLED" -> {
                                GarrolinCore.getInstance().logout()
                            }
                        }
                    }
                }, 1000)
            } else {
                fragment.viewModel.profileRtbf()
            }
        }
    }

    /*
    * Returns to the data dialog
    * */
    override fun onNegativeClick() {
        fragment.showDataDialog(fragment.showCaliforniaRights);
    }
}
