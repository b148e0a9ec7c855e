package com.garrolin.my_account.change_password

import com.garrolin.scratch.CannotChangePasswordFragment

/**
 * Stateless singleton, so one shared instance can be passed to every CannotChangePasswordFragment.
 */
object SettingsChangePasswordDismissListener : CannotChangePasswordFragment.OnDismissListener {

    /*
    * Calls dismiss() on the CannotChangePasswordFragment it is attached to.
    * */
    override fun onDismiss(dialog: CannotChangePasswordFragment) {
        dialog.dismiss()
    }
}
