/*
 * Listener for the prize wheel error dialog: both the positive and the negative button leave the
 * screen through the fragment's onBackPressed.
 */
package com.garrolin.prize_wheel

import com.melbevo.garrolin.core.core.utils.GarrolinDialog

class PrizeWheelErrorDialogListener (private val owner: PrizeWheelErrorObserver) : GarrolinDialog.GarrolinDialogOnClickListener {

    override fun onPositiveClick(dialog: GarrolinDialog.CustomDialog?) {
        owner.fragment.onBackPressed()
    }

    override fun onNegativeClick(dialog: GarrolinDialog.CustomDialog?) {
        owner.fragment.onBackPressed()
    }
}
