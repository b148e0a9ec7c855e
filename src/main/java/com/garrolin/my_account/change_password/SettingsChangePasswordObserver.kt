/*
 * Turns a change-password result pair into UI on the owning SettingsChangePasswordFragment. The
 * spinner is always closed first. Then either the success message replaces the password view, or
 * an error dialog is chosen by the error's type.
 */
package com.garrolin.my_account.change_password

import android.view.View

import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.garrolin.scratch.CannotChangePasswordFragment

class SettingsChangePasswordObserver(private val fragment: SettingsChangePasswordFragment) : (Pair<String, NetworkError?>) -> Unit {

    /*
    * Observes the change password result. If the result (pair.first) is "success" then show the success view, otherwise determine what error to display.
    * */
    override fun invoke(pair: Pair<String, NetworkError?>) {
        fragment.dismissSpinningCloverDialog()
        // Any first value other than exactly "success" takes the error path, and a null second
        // value then shows nothing more.
        if (pair.first == "success") {
            fragment.passwordView?.visibility = View.GONE
            fragment.flSuccessMessage?.visibility = View.VISIBLE
        } else {
            val error = pair.second
            if (error != null) {
                // This is an identity comparison on the enum value. CANT_CHANGE_PASSWORD gets its
                // own fragment, closed by the shared SettingsChangePasswordDismissListener.
                if (error.mNetworkErrorType === NetworkError.ErrorTypes.CANT_CHANGE_PASSWORD) {
                    CannotChangePasswordFragment.newInstance(error.mNetworkErrorMessage, SettingsChangePasswordDismissListener)
                            .show(fragment.requireFragmentManager(), null)
                } else {
                    // Every other error type gets a one-button dialog whose listener passes the
                    // same error back to checkNetworkError from either button.
                    GarrolinDialog.showBasicErrorOneButtonDialog(
                            fragment.getLifecycleActivity(),
                            error.mNetworkErrorMessage,
                            SettingsChangePasswordNetworkErrorListener(fragment, error),
                            error.mDetails,
                            error.mNetworkErrorMessage,
                            error.mType
                    )
                }
            }
        }
    }
}
