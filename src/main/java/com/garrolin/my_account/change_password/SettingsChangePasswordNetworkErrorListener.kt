package com.garrolin.my_account.change_password

import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.utils.GarrolinDialog

/**
 * Both buttons behave the same: the dialog closes first, then the error is handed back to the
 * fragment given at construction.
 */
class SettingsChangePasswordNetworkErrorListener(private val fragment: SettingsChangePasswordFragment, private val error: NetworkError) : GarrolinDialog.GarrolinDialogOnClickListener {

    /*
    * Dismiss the dialog and pass the error to checkNetworkError
    * */
    override fun onPositiveClick(dialog: GarrolinDialog.CustomDialog) {
        dialog.dismiss()
        fragment.checkNetworkError(error)
    }

    /*
    * Dismiss the dialog and pass the error to checkNetworkError
    * */
    override fun onNegativeClick(dialog: GarrolinDialog.CustomDialog) {
        dialog.dismiss()
        fragment.checkNetworkError(error)
    }

}
