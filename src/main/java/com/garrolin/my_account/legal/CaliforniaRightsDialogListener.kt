package com.garrolin.my_account.legal

import android.os.Handler

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.base.InformDialog
import com.melbevo.garrolin.core.utils.JRGLog

class CaliforniaRightsDialogListener(private val fragment: SettingsLegalFragment) : InformDialog.TwoButtonDialogClickListener {
    /*
    * Submits the do-not-sell choice given by key to the ViewModel and stores it in the user profile
    * */
    override fun onPositiveClick(key: String) {
        // Only "true", in any letter case, gives true; any other key, including an empty one,
        // gives false.
        val status: Boolean = key.toBoolean()
        JRGLog.logKt("CaliforniaRights", status)
        fragment.showSpinningCloverDialog("Submitting")
        // In testing mode no request is sent; a fixed 1000 ms delay stands in for the response,
        // and the profile takes the choice at once. Otherwise it takes it once the request
        // succeeds.
        if (LeanplumVariables.FE_CCPA_MODE.value() == "CCPA_TESTING") {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    JRGLog.logKt(null, null)
                    // If the fragment was canceled during the delay, the spinner and next dialog
                    // are left alone.
                    if (!NetworkCallback.isCanceled(fragment)) {
                        fragment.let {
                            it.dismissSpinningCloverDialog()
                            it.showCaliforniaRightsDialog2()
                        }
                    }
                }
            }, 1000)
            fragment.saveDoNotSell(status)
        } else {
            fragment.pendingDoNotSell = status
            fragment.viewModel.optDns(status)
        }
    }

    /*
    * Returns to the data dialog
    * */
    override fun onNegativeClick() {
        fragment.showDataDialog(fragment.showCaliforniaRights);
    }
}
